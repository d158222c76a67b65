package barcode;

import java.util.Map;

import result.EncodedBarcode;

/**
 * Encodes text as the given barcode format; hints may be passed through to the writer.
 */
public interface BarcodeWriter {
    EncodedBarcode encode(String str, BarcodeFormat barcodeFormat, Map map) throws WriterException;
}

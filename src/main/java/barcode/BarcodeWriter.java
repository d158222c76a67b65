/*
 * Contract for turning a string into a barcode bit matrix in a given format, with a raw map of
 * hints.
 */
package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

public interface BarcodeWriter {
    BitMatrix encode(String str, BarcodeFormat barcodeFormat, Map map) throws WriterException;
}

package barcode;

import aztec.AztecWriter;

import java.util.Map;

import linear.CodabarWriter;
import linear.Code128Writer;
import linear.Code39Writer;
import linear.Code93Writer;
import linear.Ean13Writer;
import linear.Ean8Writer;
import linear.ItfWriter;
import linear.UpcEWriter;

import pdf.Pdf417Writer;

import result.EncodedBarcode;

import upc.UpcAWriter;

/**
 * Picks a writer by barcode format and hands the whole request to it.
 */
public final class MultiFormatWriter implements BarcodeWriter {
    @Override
    public final EncodedBarcode encode(String contents, BarcodeFormat format, Map hints) throws WriterException {
        BarcodeWriter writer = null;
        switch (format) {
            case PDF_417:
                writer = new Pdf417Writer(15);
                break;
            case UPC_E:
                writer = new UpcEWriter();
                break;
            case QR_CODE:
                // QR_CODE and DATA_MATRIX share one writer class, told apart only by the
                // constructor argument (13 versus 12).
                writer = new com.bumptech.glide.manager.b_2(13);
                break;
            case ITF:
                writer = new ItfWriter();
                break;
            case CODABAR:
                writer = new CodabarWriter();
                break;
            case EAN_8:
                writer = new Ean8Writer();
                break;
            case EAN_13:
                writer = new Ean13Writer();
                break;
            case CODE_93:
                writer = new Code93Writer();
                break;
            case CODE_39:
                writer = new Code39Writer();
                break;
            case DATA_MATRIX:
                writer = new com.bumptech.glide.manager.b_2(12);
                break;
            case UPC_A:
                writer = new UpcAWriter(13);
                break;
            case AZTEC:
                writer = new AztecWriter(9);
                break;
            case CODE_128:
                writer = new Code128Writer();
                break;
        }
        // A format with no case above leaves writer null and ends in IllegalArgumentException, not
        // WriterException.
        if (writer != null) {
            return writer.encode(contents, format, hints);
        }
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
}

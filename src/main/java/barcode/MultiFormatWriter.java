/*
 * Picks a ZXing writer from the requested barcode format and hands the encoding to it, so callers
 * can hold one object for all the formats listed in the switch. A new writer is built on each
 * call, so nothing is shared between calls. A format that no case matches leaves the writer unset
 * and ends in an IllegalArgumentException rather than a WriterException.
 */
package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCEWriter;

import com.google.zxing.pdf417.PDF417Writer;

import com.google.zxing.oned.UPCAWriter;

public final class MultiFormatWriter implements BarcodeWriter {
    @Override
    public final BitMatrix encode(String contents, BarcodeFormat format, Map hints) throws WriterException {
        // Stays null for any format the switch does not list, for example MAXICODE or RSS_14, and
        // that null selects the throw at the end.
        Writer writer = null;
        // A null format makes this enum switch throw NullPointerException before any writer is
        // chosen.
        switch (format) {
            case PDF_417:
                writer = new PDF417Writer();
                break;
            case UPC_E:
                writer = new UPCEWriter();
                break;
            case QR_CODE:
                writer = new QRCodeWriter();
                break;
            case ITF:
                writer = new ITFWriter();
                break;
            case CODABAR:
                writer = new CodaBarWriter();
                break;
            case EAN_8:
                writer = new EAN8Writer();
                break;
            case EAN_13:
                writer = new EAN13Writer();
                break;
            case CODE_93:
                writer = new Code93Writer();
                break;
            case CODE_39:
                writer = new Code39Writer();
                break;
            case DATA_MATRIX:
                writer = new DataMatrixWriter();
                break;
            case UPC_A:
                writer = new UPCAWriter();
                break;
            case AZTEC:
                writer = new AztecWriter();
                break;
            case CODE_128:
                writer = new Code128Writer();
                break;
        }
        // The hints map is passed to the writer unchanged, so any keys the chosen writer reads
        // must already be in it.
        if (writer != null) {
            // A width and height of 0 give the code at its own size, one module a cell.
            return writer.encode(contents, format, 0, 0, hints);
        }
        // Reached only when no case matched; the message names the refused format.
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
}

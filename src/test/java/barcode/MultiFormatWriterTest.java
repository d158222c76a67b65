/*
 * Encodes a two-character payload as a QR code through MultiFormatWriter and checks that the
 * matrix comes back at its natural size.
 */
package barcode;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;

/**
 * The writer picks ZXing's encoder by format and gives the code at its own size.
 */
public class MultiFormatWriterTest {

    @Test
    public void qrCodeComesAtItsOwnModuleSizeWithItsQuietZone() throws Exception {
        // Null hints mean no size is asked for, so the returned size is the encoder's own.
        BitMatrix matrix = new MultiFormatWriter().encode("42", BarcodeFormat.QR_CODE, null);
        // Version 1 is 21 modules wide, with a quiet zone of 4 on each side.
        assertEquals(29, matrix.getWidth());
        assertEquals(29, matrix.getHeight());
    }
}

/*
 * Builds a form payload with BarcodeUtils, shares it out over BarcodeModel slots with
 * Pdf417Filler, and draws each filled slot through BarcodeImage. ZXing's PDF417 reader then reads
 * each image back, and the tests check that the shares joined in order give back the payload.
 * After fill, each used model's min length holds its 1-based index and its max length holds the
 * count of barcodes used. A last test checks how a selectable matrix code's visibility follows its
 * record.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417Reader;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The data of a form goes into PDF417 barcodes: the payload is built, shared out over the form's
 * barcodes and each barcode is drawn from its share.
 */
class PrintReportPdf417Test {

    @BeforeAll
    static void initConfig() {
        // Runs once for the class, before any of its tests.
        AppConfig.initDummy("NE", TaxType.TYPE_NP);
    }

    /** Draws one barcode value as the barcode renderer sets it up, and reads it back. */
    private static byte[] drawAndRead(BarcodeModel model) throws Exception {
        // Mirrors the renderer's setup: the model's min length becomes startIndex, and its max
        // length minus one becomes endIndex.
        BarcodeImage barcode = new BarcodeImage();
        barcode.setData(model.getValue());
        barcode.startIndex = model.getMinLength();
        barcode.endIndex = model.getMaxLength() - 1;
        Dimension size = barcode.getPreferredSize();
        // The image is twice the preferred size plus a 10-pixel white margin on each side;
        // translate then scale draws the barcode at double size starting at (10, 10).
        BufferedImage image = new BufferedImage(size.width * 2 + 20, size.height * 2 + 20, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.translate(10, 10);
        g.scale(2, 2);
        barcode.setSize(size.width, size.height);
        barcode.paint(g);
        g.dispose();
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        String text = new PDF417Reader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        // ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so the decoded text turns
        // back into the raw bytes.
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }

    @Test
    void formDataIsDrawnAsPdf417BarcodesThatHoldIt() throws Exception {
        // form data that does not compress into one barcode
        StringBuilder data = new StringBuilder();
        // The fixed seed makes the 220 fields the same on each run, so the payload size is
        // repeatable.
        Random random = new Random(2014);
        for (int i = 0; i < 220; i++) {
            data.append("/NE/field").append(i).append('=').append(random.nextInt(1000000)).append(';');
        }
        byte[] payload = BarcodeUtils.buildPayload(data.toString(), "P", "1");
        assertTrue(payload.length > 800, "the data needs more than one barcode");

        BarcodeModel[] barcodes = { new BarcodeModel("bc1"), new BarcodeModel("bc2"), new BarcodeModel("bc3") };
        // Three slots are offered; the filler leaves the bytes of any slot it does not need null.
        new Pdf417Filler(payload, barcodes, 3, new DisplayField()).fill();

        ByteArrayOutputStream read = new ByteArrayOutputStream();
        int used = 0;
        for (BarcodeModel model : barcodes) {
            if (model.getBytes() == null) {
                continue;
            }
            used++;
            // Slots are filled from the first one on, so the n-th filled slot reports index n.
            assertEquals(used, model.getMinLength(), "index of the barcode");
            read.write(drawAndRead(model));
        }
        assertTrue(used > 1);
        assertEquals(used, barcodes[0].getMaxLength(), "count of the barcodes");
        // Joining the read-back shares in slot order must give back the exact payload.
        assertArrayEquals(payload, read.toByteArray());
        // The payload starts with "05" followed by the "P" passed to buildPayload.
        assertTrue(new String(payload, StandardCharsets.ISO_8859_1).startsWith("05P"));
    }

    @Test
    void dataFillingTheBarcodesExactlyGoesIntoAllOfThem() {
        // 1600 zero bytes exactly fill two barcodes of 800 bytes each; the first test relies on
        // the same 800-byte limit when it needs more than 800 bytes.
        byte[] payload = new byte[1600];
        BarcodeModel[] barcodes = { new BarcodeModel("bc1"), new BarcodeModel("bc2") };
        new Pdf417Filler(payload, barcodes, 2, new DisplayField()).fill();

        assertEquals(800, barcodes[0].getBytes().length);
        assertEquals(800, barcodes[1].getBytes().length);
    }

    /** A selectable matrix code on a page follows its record's visible flag; with no record it is shown. */
    @Test
    void aSelectableMatrixCodeWithoutRecordIsShown() {
        BarcodeElement control = new BarcodeElement((AbstractPage) null);
        control.setSelectable(true);
        BarcodeImageComponent code = new BarcodeImageComponent(null, control);
        DefaultValueRecord hidden = new DefaultValueRecord();
        hidden.setVisible(false);
        // assignDataItem takes the record's visible flag, so the code is hidden; setDataItem(null)
        // clears the record, and the code is shown again.
        code.assignDataItem(hidden);
        assertFalse(code.isVisible(), "hidden by its record");
        code.setDataItem(null);
        assertTrue(code.isVisible(), "shown without a record");
    }
}

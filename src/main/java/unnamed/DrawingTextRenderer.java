/*
 * Draws each text segment of a JasperReports text element as an attributed character iterator on
 * the Graphics2D passed to initialize, so initialize must run before draw.
 */
package unnamed;

import java.awt.Graphics2D;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.export.AwtTextRenderer;

class DrawingTextRenderer extends AwtTextRenderer {

    static final Logger logger = Logger.getLogger(DrawingTextRenderer.class.getName());
    private Graphics2D graphics;

    public DrawingTextRenderer(boolean minimizePrinterJobSize, boolean ignoreMissingFont) {
        super(minimizePrinterJobSize, ignoreMissingFont);
    }

    @Override
    public void initialize(Graphics2D grx, JRPrintText textElement, int x, int y) {
        super.initialize(grx, textElement, x, y);
        this.graphics = grx;
    }

    public void draw() {
        // segments, segmentIndex and the position offsets used below are inherited from
        // AwtTextRenderer.
        final Object object = segments.get(segmentIndex);

        // read the current segment's AttributedString via reflection:
        AttributedString s = new AttributedStringLocator(this, object).findAttributedString();

        // Falls back to the whole element's styled text when the segment yields no
        // AttributedString.
        if (s == null)
            s = getStyledText().getAttributedString();

        final AttributedCharacterIterator iterator = s.getIterator();
        // drawString treats y as the baseline, found by summing the element origin, the running
        // draw position, the top padding and the vertical-alignment offset.
        graphics.drawString(iterator, x + drawPosX, y + topPadding + verticalAlignOffset + drawPosY);
    }
}

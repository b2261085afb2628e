/*
 * Covers a form control with a box showing a field's path and value on one line. The field comes
 * from the FieldRef of the given FormulaNodeCell. The box takes the cell's depth and a tint built
 * from that depth: grey for ComponentPane controls, blue for the rest. Its bounds are the
 * control's rectangle in root pane coordinates, found the same way as for ComponentHighlight.
 * paint fills the box, outlines it, and draws the text left-aligned and roughly centred
 * vertically.
 */
package unnamed;

import com.beltavia.app.tool.ContextHolder;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Displays the path and value of a field over its control.
 */
class ControlLabel extends BoundedElement {
    private static final Logger LOG = Logger.getLogger(ControlLabel.class
            .getName());
    private static final Font FONT = new Font("Monospaced", Font.PLAIN, 11);
    /**
     * Null transform, no antialiasing and no fractional metrics. Text is measured once here,
     * independent of the Graphics it is later drawn into.
     */
    private static final FontRenderContext FONT_CONTEXT = new FontRenderContext(
            null, false, false);
    private FormulaNodeCell cell;
    private LineMetrics metrics;
    private TextLayout layout;
    private Color textColor;
    private Color backgroundColor;

    /**
     * Constructor.
     * @param cell cell
     * @param control control to cover
     */
    public ControlLabel(final FormulaNodeCell cell, final FormControl control) {

        this.cell = cell;

        setDepth(cell.getOrder());

        JComponent c = (JComponent) control;

        FieldRef n = cell.getNode();
        String p = n.getPath();
        // Concatenating with "" turns a null value into the text "null" instead of throwing.
        String v = n.getValue() + "";
        // Two spaces separate path and value, e.g. path "a.b" and value 5 give "a.b  5". The
        // string is therefore never empty, which TextLayout requires.
        String s = p + "  " + v;

        layout = new TextLayout(s, FONT, FONT_CONTEXT);
        metrics = FONT.getLineMetrics(s, FONT_CONTEXT);
        textColor = Color.BLACK;

        // ComponentPane controls get a grey base (100,100,100), all others a blue base
        // (65,95,255). Both are passed with the depth to makeColor.
        if (control instanceof ComponentPane) {
            backgroundColor = FormulaOverlay.makeColor(getOrder(), 100, 100,
                    100);
        } else {
            backgroundColor = FormulaOverlay.makeColor(getOrder(), 65, 95, 255);
        }

        Point location = SwingUtilities.convertPoint(c, new Point(),
                ((ContextHolder) control).getContext().getMainFrame()
                        .getRootPane());

        double x = location.getX();
        double y = location.getY();
        double w = c.getWidth();
        double h = c.getHeight();

        setBounds(new Rectangle2D.Double(x, y, w, h));
    }

    /**
     * Returns the formula node cell.
     * @return the cell
     */
    public FormulaNodeCell getCell() {
        return cell;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public void paint(final Graphics gr) {
        Graphics2D g = (Graphics2D) gr.create();
        g.translate(getBounds().getX(), getBounds().getY());

        // background
        g.setColor(backgroundColor);
        g.fill(new Rectangle2D.Double(0, 0, getBounds().getWidth(), getBounds()
                .getHeight()));

        g.setColor(Color.LIGHT_GRAY);
        // Subtracting 1 keeps the outline inside the filled area: for width 80, drawRect covers x
        // 0..79.
        g.drawRect(0, 0, (int) getBounds().getWidth() - 1,
                (int) getBounds().getHeight() - 1);

        // text
        g.setColor(textColor);
        // The baseline is (height + ascent - 2) / 2. For height 20 and ascent 10 it lands at 14,
        // centring the ascent part and nudging it up by one pixel. Text starts 2 pixels in and is
        // not clipped to the width.
        layout.draw(g, 2, (float) ((getBounds().getHeight() + metrics
                .getAscent() - 2) / 2));
        g.dispose();
    }
}

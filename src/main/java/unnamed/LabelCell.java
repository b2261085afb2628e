package unnamed;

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

/**
 * Label for a field reference, variable assignment etc.
 */
class LabelCell extends BoundedElement {
    private static final Logger LOG = Logger
            .getLogger(LabelCell.class.getName());
    private static final FontRenderContext FONT_CONTEXT = new FontRenderContext(
            null, false, false);
    private static final Font FONT = new Font(Font.MONOSPACED, Font.PLAIN, 20);
    private static final Color TEXT_COLOR = Color.WHITE;
    /**
     * Black at alpha 150 of 255, so the content below shows through partly.
     */
    private static final Color BACKGROUND_COLOR = new Color(0, 0, 0, 150);
    private String text;
    private TextLayout layout;
    private LineMetrics metrics;

    /**
     * Constructor for new labels.
     * @param text readable label text
     * @param origin topleft corner of the first label in the column
     * @param row actual row position
     * @param parent parent element (may be null)
     */
    public LabelCell(final String text, final Point origin, final int row,
            final Drawable parent) {

        this.text = text;

        layout = new TextLayout(text, FONT, FONT_CONTEXT);
        metrics = FONT.getLineMetrics(text, FONT_CONTEXT);

        // Without a parent the label starts at the column origin; with a parent it sits just right
        // of it.
        double x = parent != null ? parent.getBounds().getMaxX() : origin
                .getX();
        // Rows are 26 pixels apart; row 3 lies at origin y + 78.
        double y = origin.getY() + row * 26;
        // The width is the advance of the text alone, with no padding.
        double w = layout.getAdvance();

        // The height of 26 matches the row pitch, so rows next to each other touch without
        // overlapping.
        setBounds(new Rectangle2D.Double(x, y, w, 26));
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public void paint(final Graphics gr) {
        Graphics2D g = (Graphics2D) gr.create();

        g.translate(getBounds().getX(), getBounds().getY());
        g.setColor(BACKGROUND_COLOR);
        g.fill(new Rectangle2D.Double(0, 0, getBounds().getWidth(), getBounds()
                .getHeight()));

        g.setColor(TEXT_COLOR);
        // Drawing at the ascent puts the top of the text at the top edge of the cell.
        layout.draw(g, 0, metrics.getAscent());

        g.dispose();
    }
}

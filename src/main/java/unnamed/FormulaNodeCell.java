/*
 * A 26-pixel-high cell showing a FieldRef's name in 14-point type above its value in 11-point
 * type, both centred horizontally. The constructor lays the cell out in a column. x is the
 * parent's right edge when a parent is given, else the origin's x. y moves down 26 pixels per row.
 * The width is the wider of the two texts. The tint comes from makeColor with the given depth.
 * getNode lets ControlLabel read the same node's path and value.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.util.logging.Logger;

/**
 * Displays a formula node.
 */
class FormulaNodeCell extends BoundedElement {
    private static final Logger LOG = Logger
            .getLogger(FormulaNodeCell.class.getName());
    private static final FontRenderContext FONT_CONTEXT = new FontRenderContext(
            null, false, false);
    private static final Font LARGE_FONT = new Font(Font.MONOSPACED, Font.PLAIN, 14);
    private static final Font SMALL_FONT = new Font(Font.MONOSPACED, Font.PLAIN, 11);

    private FieldRef node;
    private TextLayout nameLayout;
    private TextLayout valueLayout;
    private Color textColor;
    private Color backgroundColor;

    /**
     * Constructor.
     * @param node field reference node
     * @param origin topleft corner of the first label in the column
     * @param row actual row position
     * @param parent parent element (may be null)
     * @param depth overlapping depth
     */
    public FormulaNodeCell(final FieldRef node, final Point origin, final int row,
            final Drawable parent, final int depth) {

        this.node = node;

        // Depth must be set before makeColor below, which reads it back through getOrder.
        setDepth(depth);

        textColor = Color.BLACK;

        backgroundColor = FormulaOverlay.makeColor(getOrder(), 90, 90, 200);


        String nname = this.node.getName();
        nameLayout = new TextLayout(nname, LARGE_FONT, FONT_CONTEXT);

        // String.valueOf(Object) gives "null" for a null value rather than throwing.
        String nvalue = String.valueOf(this.node.getValue()); 
        // TextLayout rejects an empty string, so an empty value is measured and drawn as a single
        // space.
        valueLayout = new TextLayout(nvalue.isEmpty() ? " " : nvalue, SMALL_FONT, FONT_CONTEXT);

        // With a parent the cell sits directly to its right, chaining cells along a row. Without
        // one it starts at the origin column.
        double x = parent != null
                ? parent.getBounds().getMaxX()
                : origin.getX();
        // Rows are 26 pixels apart, matching the cell height, e.g. origin y 10 and row 2 give y
        // 62.
        double y = origin.getY() + row * 26;
        // For a name 40 wide and a value 25 wide the cell is 40 wide.
        double w = Math.max(nameLayout.getAdvance(), valueLayout.getAdvance());

        setBounds(new Rectangle2D.Double(x, y, w, 26));
    }

    /**
     * Returns the displayed node.
     * @return the node
     */
    public FieldRef getNode() {
        return node;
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
        // The background fills the whole cell. Each text is then centred at x = (width - advance)
        // / 2, e.g. (40 - 25) / 2 = 7.5 for the narrower one, on fixed baselines 12 and 24 inside
        // the 26-pixel height.
        g.fill(new Rectangle2D.Double(0, 0,
                getBounds().getWidth(), getBounds().getHeight()));

        // text
        g.setColor(textColor);

        // name
        nameLayout.draw(g, (float) (
                (getBounds().getWidth() - nameLayout.getAdvance()) / 2), 12);

        // value
        valueLayout.draw(g, (float) (
                (getBounds().getWidth() - valueLayout.getAdvance()) / 2), 24);

        g.dispose();
    }
}

package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;

/**
 * Traces a formula over the main window: the control that holds the formula is highlighted, the
 * nodes of the formula are listed as a tree of cells below it, and each field reference is
 * connected to a label over the control that shows the referenced field, when it is on screen.
 * The drawing lies on the drag layer of the main frame's root pane, in root pane coordinates.
 */
public class FormulaOverlay {
    private static final Logger LOG = Logger.getLogger(FormulaOverlay.class.getName());

    /** Indentation of one tree level, in pixels. */
    private static final int INDENT = 20;

    private final InstanceContext context;
    private final AbstractControl control;
    private final FormulaNode formula;

    private final List<Drawable> elements = new ArrayList<Drawable>();
    private JComponent canvas;

    /**
     * Constructor.
     * @param context context
     * @param control control holding the formula
     * @param formula formula to trace (may be null)
     */
    public FormulaOverlay(final InstanceContext context, final AbstractControl control,
            final FormulaNode formula) {
        this.context = context;
        this.control = control;
        this.formula = formula;
    }

    /**
     * A colour whose tint grows lighter with the depth, half transparent so the form shows
     * through.
     * @param depth overlapping depth
     * @param r red part at depth 0
     * @param g green part at depth 0
     * @param b blue part at depth 0
     * @return the colour
     */
    public static Color makeColor(final int depth, final int r, final int g, final int b) {
        int shift = Math.min(depth * 20, 120);
        return new Color(Math.min(255, r + shift), Math.min(255, g + shift),
                Math.min(255, b + shift), 200);
    }

    /**
     * Builds the drawing and shows it over the main frame.
     */
    public void attach() {
        JRootPane rootPane = context.getMainFrame().getRootPane();
        List<FormControl> shown = new ArrayList<FormControl>();
        collectShownControls(rootPane, shown);

        elements.clear();
        Point origin = new Point(INDENT, INDENT);
        FormControl own = findControl(shown, control.getPath());
        Drawable highlight = null;
        if (own != null) {
            highlight = new ComponentHighlight(own);
            elements.add(highlight);
            // The tree starts just below the traced control.
            Rectangle2D b = highlight.getBounds();
            origin = new Point((int) b.getX(), (int) b.getMaxY() + INDENT);
        }

        if (formula != null) {
            int[] row = new int[] { 0 };
            Drawable top = addNode(formula, origin, row, 0, shown);
            if (highlight != null && top != null) {
                elements.add(new ConnectorLine(top, highlight));
            }
        }

        // Lower depths are painted first, so deeper nodes lie on top.
        Collections.sort(elements, new Comparator<Drawable>() {
            @Override
            public int compare(final Drawable a, final Drawable b) {
                return a.getOrder() - b.getOrder();
            }
        });

        if (canvas == null) {
            canvas = new JComponent() {
                @Override
                protected void paintComponent(final Graphics g) {
                    for (Drawable element : elements) {
                        element.paint(g);
                    }
                }
            };
            rootPane.getLayeredPane().add(canvas, JLayeredPane.DRAG_LAYER);
        }
        canvas.setBounds(0, 0, rootPane.getWidth(), rootPane.getHeight());
        canvas.setVisible(true);
        canvas.repaint();
    }

    /**
     * Hides the drawing; it stays on the frame until detach.
     */
    public void hide() {
        if (canvas != null) {
            canvas.setVisible(false);
        }
    }

    /**
     * Removes the drawing from the main frame.
     */
    public void detach() {
        if (canvas != null) {
            Container parent = canvas.getParent();
            if (parent != null) {
                parent.remove(canvas);
                parent.repaint();
            }
            canvas = null;
        }
        elements.clear();
    }

    /**
     * Adds the cell of one node in the next row, indented by its depth, then its children in
     * preorder, as the formula viewer lists them. Constants get no cell.
     * @return the cell of the node, or null for a constant
     */
    private Drawable addNode(final FormulaNode node, final Point origin, final int[] row,
            final int depth, final List<FormControl> shown) {
        if (node == null || node instanceof BooleanConstant || node instanceof NumberNode
                || node instanceof TextNode) {
            return null;
        }
        Point indented = new Point(origin.x + depth * INDENT, origin.y);

        if (node instanceof FieldRef) {
            FieldRef ref = (FieldRef) node;
            FormulaNodeCell cell = new FormulaNodeCell(ref, indented, row[0]++, null, depth);
            elements.add(cell);
            FormControl target = findControl(shown, ref.getPath());
            if (target != null) {
                ControlLabel label = new ControlLabel(cell, target);
                elements.add(label);
                elements.add(new ConnectorLine(cell, label));
            }
            return cell;
        }

        LabelCell cell = new LabelCell(node.toString(), indented, row[0]++, null);
        elements.add(cell);
        if (node instanceof BinaryExpression) {
            BinaryExpression c = (BinaryExpression) node;
            addNode(c.getLeftOperand(), origin, row, depth + 1, shown);
            addNode(c.getRight(), origin, row, depth + 1, shown);
        } else if (node instanceof FormulaFunction) {
            FormulaNode[] arguments = ((FormulaFunction) node).getArguments();
            for (int i = 0; i < arguments.length; i++) {
                addNode(arguments[i], origin, row, depth + 1, shown);
            }
        }
        return cell;
    }

    /** The shown control with the path, or null. */
    private static FormControl findControl(final List<FormControl> shown, final String path) {
        for (FormControl d : shown) {
            if (path != null && path.equals(d.getControlName())) {
                return d;
            }
        }
        return null;
    }

    /** Collects the controls of the forms that are on screen. */
    private static void collectShownControls(final Container parent, final List<FormControl> into) {
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component c = parent.getComponent(i);
            if (!c.isShowing()) {
                continue;
            }
            if (c instanceof FormControl && c instanceof JComponent) {
                into.add((FormControl) c);
            }
            if (c instanceof Container) {
                collectShownControls((Container) c, into);
            }
        }
    }
}

package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * Provides borders for the cells of a table built from components.
 * <br>
 */
public class TableBorders
{

    private static final Logger LOG = Logger.getLogger(TableBorders.class.getName());

    private static Border PADDING_BORDER = new EmptyBorder(1, 2, 1, 2);

    // --- define borders
    private static Color MATTE_COLOR = new Color(171, 173, 179);

    /**
     * Upper left corner of the table.
     */
    private static Border LEFT_TOP_BORDER = new MatteBorder(1, 1, 0, 0, MATTE_COLOR);

    /**
     * Left entry of the table.
     */
    private static Border LEFT_MIDDLE_BORDER = new MatteBorder(1, 1, 0, 0, MATTE_COLOR);

    /**
     * Lower left corner of the table.
     */
    private static Border LEFT_BOTTOM_BORDER = new MatteBorder(1, 1, 1, 0, MATTE_COLOR);

    /**
     * First row of the table.
     */
    private static Border CENTER_TOP_BORDER = new MatteBorder(1, 1, 0, 0, MATTE_COLOR);

    /**
     * Middle entries.
     */
    private static Border CENTER_MIDDLE_BORDER = new MatteBorder(1, 1, 0, 0, MATTE_COLOR);

    /**
     * Last row of the table.
     */
    private static Border CENTER_BOTTOM_BORDER = new MatteBorder(1, 1, 1, 0, MATTE_COLOR);

    /**
     * Upper right corner of the table.
     */
    private static Border RIGHT_TOP_BORDER = new MatteBorder(1, 1, 0, 1, MATTE_COLOR);

    /**
     * Right entry of the table.
     */
    private static Border RIGHT_MIDDLE_BORDER = new MatteBorder(1, 1, 0, 1, MATTE_COLOR);

    /**
     * Lower right corner of the table.
     */
    private static Border RIGHT_BOTTOM_BORDER = new MatteBorder(1, 1, 1, 1, MATTE_COLOR);

    /**
     * A cell of a single column table.
     */
    private static Border COLUMN_BORDER = new MatteBorder(1, 1, 0, 1, MATTE_COLOR);

    /**
     * The bottom cell of a single column table.
     */
    private static Border COLUMN_BOTTOM_BORDER = new MatteBorder(1, 1, 1, 1, MATTE_COLOR);

    /**
     * A cell with left and right lines only.
     */
    private static Border HEADLESS_BORDER = new MatteBorder(0, 1, 0, 1, MATTE_COLOR);

    /**
     * A lone standing cell in a table.
     */
    private static Border STANDALONE_BORDER = new MatteBorder(1, 1, 1, 1, MATTE_COLOR);

    /**
     * Same as standalone plus some padding.
     */
    private static Border PADDED_STANDALONE_BORDER = new CompoundBorder(new MatteBorder(1, 1, 1, 1, MATTE_COLOR), new EmptyBorder(2, 2, 2, 2));

    /**
     * Returns the insets for a the border of a specific table cell.
     * @param pane The cell's component.
     * @return The insets associated with the cell border we know about.
     */
    public static Insets getCellInsets(JComponent pane)
    {
        Insets insets = computeInsets(pane.getBorder(), pane);
        if (insets == null)
        {
            insets = new Insets(0, 0, 0, 0);
        }
        return insets;
    }

    private static Insets computeInsets(Border border, Component component)
    {
        if (border == null)
        {
            return null;
        }
        else if (border.isBorderOpaque())
        {
            return border.getBorderInsets(component); // done!
        }
        else if (border instanceof CompoundBorder)
        {
            CompoundBorder composite = (CompoundBorder)border;
            Insets compositeInsets = computeInsets(composite.getOutsideBorder(), component);
            // The inside border is only added when the outside border's insets were fully
            // resolved; otherwise the partial outside result is returned alone.
            if (compositeInsets != null && compositeInsets.equals(composite.getOutsideBorder().getBorderInsets(component)))
            {
                // and consider the inside border
                Insets insideInsets = computeInsets(composite.getInsideBorder(), component);
                if (insideInsets == null)
                {
                    return compositeInsets; // done!
                }
                else
                {
                    // Insets of outer and inner borders add up per side, for example a 1 pixel
                    // matte plus a 1,2,1,2 padding gives 2,3,2,3.
                    return new Insets(compositeInsets.top + insideInsets.top, compositeInsets.left + insideInsets.left, compositeInsets.bottom + insideInsets.bottom, compositeInsets.right + insideInsets.right);
                }
            }
            else
            {
                return compositeInsets;
            }
        }
        else
        {
            // Borders of other types that are not opaque count as unknown, and getCellInsets()
            // then reports zero insets.
            return null;
        }
    }

    /**
     * Convenience method approximates a border for individual cells, using the default padding.
     *
     * @param position
     *            The position to get the border.
     *
     *            <br>
     * @return The border approximating enclosing lines for one or more cells.
     */
    public static Border getCellBorder(CellPosition position)
    {
        return getCellBorder(position, PADDING_BORDER);
    }

    /**
     * Convenience method approximates a border for individual cells.
     *
     * @param position
     *            The position to get the border.
     * @param contentBorder
     *            This border is added as inner border of the selected position. To provide
     *            padding, specify an empty border with insets. If null, no extra border
     *            does get added.
     * <br>
     * @return The border approximating enclosing lines for one or more cells.
     */
    public static Border getCellBorder(CellPosition position, Border contentBorder)
    {
        // A null position makes the switch throw a NullPointerException.
        switch (position)
        {
            case LEFT_TOP_CELL:
                return new CompoundBorder(LEFT_TOP_BORDER, contentBorder);

            case LEFT_MIDDLE_CELL:
                return new CompoundBorder(LEFT_MIDDLE_BORDER, contentBorder);

            case LEFT_BOTTOM_CELL:
                return new CompoundBorder(LEFT_BOTTOM_BORDER, contentBorder);

            case CENTER_TOP_CELL:
                return new CompoundBorder(CENTER_TOP_BORDER, contentBorder);

            case CENTER_MIDDLE_CELL:
                return new CompoundBorder(CENTER_MIDDLE_BORDER, contentBorder);

            case CENTER_BOTTOM_CELL:
                return new CompoundBorder(CENTER_BOTTOM_BORDER, contentBorder);

            case RIGHT_TOP_CELL:
                return new CompoundBorder(RIGHT_TOP_BORDER, contentBorder);

            case RIGHT_MIDDLE_CELL:
                return new CompoundBorder(RIGHT_MIDDLE_BORDER, contentBorder);

            case RIGHT_BOTTOM_CELL:
                return new CompoundBorder(RIGHT_BOTTOM_BORDER, contentBorder);

            case COLUMN_CELL:
                return new CompoundBorder(COLUMN_BORDER, contentBorder);

            case COLUMN_BOTTOM_CELL:
                return new CompoundBorder(COLUMN_BOTTOM_BORDER, contentBorder);

            case HEADLESS_CELL:
                return new CompoundBorder(HEADLESS_BORDER, contentBorder);

            case STANDALONE_CELL:
                return new CompoundBorder(STANDALONE_BORDER, contentBorder);

            // The empty table gets only the shared padding, without any lines and without the
            // given content border.
            case EMPTY_TABLE_BORDER:
                return PADDING_BORDER;

            case NO_TABLE_BORDER:
                return null;

            // An unknown position is logged with a stack trace and falls back to the content
            // border alone.
            default:
                LOG.log(Level.WARNING, "Unexpected.", new Exception("Unknown border specification."));
                return contentBorder;
        }
    }

    /**
     * An entry with padding.
     *
     * @return A border to include additional padding to standalone.
     */
    public static Border getPaddedStandaloneBorder()
    {
        return PADDED_STANDALONE_BORDER;
    }

    /**
     *
     * @return A border without padding.
     */
    public static Border getStandaloneBorder()
    {
        return STANDALONE_BORDER;
    }
}

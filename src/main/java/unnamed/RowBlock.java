package unnamed;

import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.beltavia.app.tool.StringUtils;

/**
 * Describes a block of N consecutive rows of controls in a dialog.
 */
class RowBlock {

    /** The logger object. */
    private final static Logger LOGGER = Logger.getLogger(RowBlock.class.getName());
    /**
     * The spacing between rows.
     */
    private float spacing = 0f;
    /**
     * List of all the items in this page.
     */
    private List<AbstractControl> items = new ArrayList<AbstractControl>();
    /**
     * Whether rows are stacked vertically.
     */
    private boolean vertical = true;
    /**
     * Numbre of items shown per page.
     */
    private int pageSize = 0;
    /**
     * Used only to label the block; copyForPage sets it for each new page.
     */
    private int pageNumber;
    /**
     * List of all row numbers.
     */
    private List<Integer> rowNumbers = new ArrayList<Integer>();
    /**
     * For use when creating one label for all rows, or per page.
     */
    private FormattedControl headerLabel = null;
    /**
     * Determines to use one or two labels.
     */
    private boolean splitLabels = false;
    private String firstLabel = "";
    private String secondLabel = "";
    private String headerText = "";
    private String footerText = "";
    /**
     * For use when creating two labels.
     */
    private FormattedControl footerLabel = null;
    private String text = "";

    /**
     * Creates a RowBlock with the given parameters. Rows are added via addItem.
     *
     * @param pageNumber the current page number used for labeling
     * @param spacing spacing between rows
     * @param vertical whether rows are stacked vertically
     */
    public RowBlock(int pageNumber, int pageSize, float spacing, boolean vertical, String text) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.spacing = spacing;
        this.vertical = vertical;
        this.text = text;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getRowCount() {
        return items.size();
    }

    public String getText() {
        return text;
    }

    public void addItem(AbstractControl copy, int rowNumber) {
        addRow(copy);
        rowNumbers.add(new Integer(rowNumber));
    }

    private void addRow(AbstractControl copy) {
        // Works on a duplicate, so the caller's control keeps its bounds and visibility.
        copy = copy.duplicate();
        // Controls that are inactive or hidden now are kept as invisible, unselectable
        // placeholders, so row indexes still line up with rowNumbers.
        if (!copy.isConditionActive() || !copy.isVisibleNow()) {
            copy.setSelectable(false);
            copy.setVisible(false);
        }

        // Shift rows when a page size is set
        if (pageSize > 0) {
            if (vertical) {
                shiftDown(copy);
            } else {
                shiftRight(copy);
            }
        }
        items.add(copy);
    }

    public AbstractControl getItem(int index) {
        if (index < 0 || index >= items.size()) {
            return null;
        }
        return items.get(index);
    }

    /**
     * Returns a copy of this row block for a new page.
     */
    public RowBlock copyForPage(RowBlock rowBlock, int pageNumber, int pageSize) {
        // Items are re-added through addItem, so each is duplicated and shifted by spacing again
        // on the new page.
        int count = items.size();
        RowBlock page = new RowBlock(pageNumber, pageSize, spacing, vertical, rowBlock.getText());
        for (int i = 0; i < count; i++) {
            page.addItem(getItem(i), getRowNumber(i));
        }
        page.setSplitLabels(rowBlock.isSplitLabels());
        // Tests this block's splitLabels flag but copies label texts from the rowBlock argument;
        // the two can differ.
        if (isSplitLabels()) {
            page.setFirstLabel(rowBlock.getFirstLabel());
            page.setSecondLabel(rowBlock.getSecondLabel());
            page.setHeaderText(rowBlock.getHeaderText());
            page.setFooterText(rowBlock.getFooterText());
            // This block's own labels must be non-null here, or duplicate() throws.
            page.setHeaderAndFooter(headerLabel, footerLabel);
        } else if (hasLabels()) {
            page.setHeader(headerLabel);
        }

        return page;
    }

    /**
     * Shifts down by spacing.
     */
    private void shiftDown(AbstractControl control) {
        Rectangle2D.Float r = control.getBounds();
        r.y += spacing;
        control.setBounds(r);
    }

    /**
     * Shifts right by spacing.
     */
    private void shiftRight(AbstractControl control) {
        Rectangle2D.Float r = control.getBounds();
        r.x += spacing;
        control.setBounds(r);
    }

    /**
     * Returns the associated row number associated with the control at index.
     */
    public int getRowNumber(int index) {
        // Throws IndexOutOfBoundsException for a bad index; -1 is returned only for a stored null.
        Integer i = rowNumbers.get(index);
        if (i != null) {
            return i.intValue();
        }
        return -1;
    }

    private void setHeader(FormattedControl header) {
        headerLabel = (FormattedControl) header.duplicate();
        if (pageSize > 0) {
            if (vertical) {
                shiftDown(headerLabel);
            } else {
                shiftRight(headerLabel);
            }
        }
    }

    private void setHeaderAndFooter(FormattedControl header, FormattedControl footer) {
        headerLabel = (FormattedControl) header.duplicate();
        footerLabel = (FormattedControl) footer.duplicate();
        // Split labels always shift down, whatever the vertical flag.
        if (pageSize > 0) {
            shiftDown(headerLabel);
            shiftDown(footerLabel);
        }
    }

    void createHeaderLabel(TableControl control) {
        float offset = control.getMarginTop();
        List controls = control.getOrderedControls();
        // Needs at least one ordered control; an empty table throws.
        Rectangle2D r1 = ((AbstractControl) controls.get(0)).getBounds();
        float width, height, x, y;
        if (vertical) {
            // Vertical layout gives a square label of row height, placed left of the first control
            // by the margin plus that height.
            width = height = (float) r1.getHeight();
            x = (float) r1.getX() - offset - height;
            y = (float) r1.getY();
        } else {
            width = (float) r1.getWidth();
            height = (float) r1.getHeight();
            x = (float) r1.getX();
            y = (float) r1.getY() - offset - height;
        }

        headerLabel = new FormattedControl(control.getOwner());
        headerLabel.setStyle(control.findStyle(control.getGapX()));
        headerLabel.setBounds(new Rectangle2D.Float(x, y, width, height));
        headerLabel.setAlignment(0);
    }

    void createHeaderAndFooter(TableControl control) {
        float offset = 3f;
        float labelGap = 2f;
        Rectangle2D res = control.getBounds();
        List controls = control.getOrderedControls();
        Rectangle2D headerRect = ((AbstractControl) controls.get(0)).getBounds();
        float height = 9f;
        float width = 50f;
        float y = (float) headerRect.getY();
        // Header ends offset (3) left of the table; e.g. table x 100 gives headerX 100-3-50 = 47.
        float headerX = (float) res.getX() - offset - width;
        float footerX = computeLabelX(control) + labelGap;

        Theme style = control.findStyle(control.getGapY());
        // Changes the style returned by findStyle and registers it on the owner's sheet.
        style.setFontName("SansSerif");
        style.setFontSize(8);
        control.getOwner().getDocument().indexOfStyle(style);

        headerLabel = new FormattedControl(control.getOwner());
        headerLabel.setStyle(style);
        headerLabel.setBounds(new Rectangle2D.Float(headerX, y, width, height));
        headerLabel.setAlignment(11);

        footerLabel = new FormattedControl(control.getOwner());
        footerLabel.setStyle(style);
        footerLabel.setBounds(new Rectangle2D.Float(footerX, y, width, height));
        footerLabel.setAlignment(10);
    }

    /**
     * Computes table label x possition. The position is such that the distance
     * between table's last visible column and a label is less or equal to 2.
     */
    float computeLabelX(TableControl control) {
        float result = 0;
        List controls = control.getOrderedControls();
        boolean visibilityChanged = false;
        AbstractControl ac = null;
        // Scans from the last control back; hidden trailing controls set visibilityChanged, and
        // the first visible one supplies maxX + 2.
        for (int i = controls.size() - 1; i >= 0; --i) {
            ac = (AbstractControl) controls.get(i);
            if (!ac.isVisible()) {
                visibilityChanged = true;
                continue;
            }
            if (visibilityChanged) {
                result = (float) ac.getBounds().getMaxX() + 2.0f;
            }
            break;
        }
        // With no hidden trailing control, or all controls hidden, the table's own right edge is
        // used.
        if (!visibilityChanged) {
            result = (float) control.getBounds().getMaxX();
        }
        return result;
    }

    FormattedControl getHeaderLabel() {
        return headerLabel;
    }

    FormattedControl getFooterLabel() {
        return footerLabel;
    }

    boolean hasLabels() {
        return !splitLabels && (headerLabel != null);
    }

    void updateLabels(int rowNumber) {
        if (splitLabels) {
            if (headerLabel != null) {
                headerLabel.setText(formatRowNumber(getFirstLabel(), rowNumber));
            }
            if (footerLabel != null) {
                footerLabel.setText(formatRowNumber(getSecondLabel(), rowNumber));
            }
        } else {
            if (headerLabel != null) {
                StringBuffer label = new StringBuffer();
                if (StringUtils.isNotBlank(this.text)) {
                    label.append(this.text);
                    label.append(" ");
                }
                label.append(rowNumber);
                headerLabel.setText(label.toString());
            }
        }
    }

    void refreshLabels() {
        if (headerLabel != null) {
            headerLabel.setText(getHeaderText());
        }
        if (footerLabel != null) {
            footerLabel.setText(getFooterText());
        }
    }

    /**
     * Returns the bounding rectangle of all components in the row block. The
     * copies have the same y coordinates. We compute the height relative to
     * this.
     */
    public Rectangle2D getBounds(double height) {
        // Throws when the block is empty; r is changed by add, so the first item's getBounds must
        // return a copy.
        Rectangle2D r = items.get(0).getBounds();
        for (int i = 1; i < items.size(); i++) {
            r.add(items.get(i).getBounds());
        }
        // Centers the given height on the union; e.g. union y 10, height 6, target 10 gives y 8.
        return new Rectangle2D.Double(r.getX(), r.getY() - (height - r.getHeight()) / 2.0, r.getWidth(), height);
    }

    public boolean isSplitLabels() {
        return splitLabels;
    }

    public void setSplitLabels(boolean splitLabels) {
        this.splitLabels = splitLabels;
    }

    public String getFirstLabel() {
        return firstLabel;
    }

    public void setFirstLabel(String labelFormat) {
        this.firstLabel = labelFormat;
    }

    public String getSecondLabel() {
        return secondLabel;
    }

    public void setSecondLabel(String labelFormat) {
        this.secondLabel = labelFormat;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String text) {
        this.headerText = text;
    }

    public String getFooterText() {
        return footerText;
    }

    public void setFooterText(String text) {
        this.footerText = text;
    }

    /**
     * Formats row number to a given format (The given pattern should be
     * 'constant-ppp' where ppp represents row number).
     */
    public String formatRowNumber(String labelFormat, int rowNumber) {
        // Only a single "-" picks the suffix; "a-b-ppp" is matched whole and so is rejected.
        String[] split = labelFormat.split("-");
        String format;
        if (split.length == 2) {
            format = split[1];
        } else {
            format = labelFormat;
        }

        DecimalFormat decFormat = null;
        if (format.equals("ppp")) {
            decFormat = new DecimalFormat("000");
        } else if (format.equals("pp")) {
            decFormat = new DecimalFormat("00");
        } else if (format.equals("p")) {
            decFormat = new DecimalFormat("0");
        }
        if (decFormat != null) {
            // Only the last occurrence of the placeholder is replaced, so the constant part is kept;
            // 7 with "ppp" gives "007".
            int at = labelFormat.lastIndexOf(format);
            return labelFormat.substring(0, at) + decFormat.format(rowNumber) + labelFormat.substring(at + format.length());
        }
        LOGGER.log(Level.WARNING, "Unexpected.", new Exception("Expected pattern format is 'constant-ppp' where 'p[p[p]]' represents a row number placeholder."));
        // Unknown patterns yield an empty label after logging a warning.
        return "";
    }
}

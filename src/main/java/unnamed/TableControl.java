/*
 * Models a table control that owns child controls, gives each leaf its own ThemeColumn, and
 * carries many display, layout and data-binding settings. Children enter through addControl (from
 * attachChild, the copy constructor or readTail), which appends columns after the highest position
 * and drops the two transient caches: the position-sorted column list and the control list derived
 * from it. Settings come from the copy constructor through setters, or from copyFrom and readExtra
 * by direct field assignment. readTail then rebuilds children by tag byte, applies column settings
 * in one of two stream layouts chosen by the document's format version, and calls refreshLayout.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;
import java.awt.Image;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TableControl
extends AbstractControl
{
    private static final Logger logger = Logger.getLogger(TableControl.class.getName());

    private boolean listingVisible = true;
    /**
     * Recomputed and overwritten on each getLeafCount call, so a value from setLeafCount, copyFrom
     * or readExtra holds only until the next read.
     */
    private byte leafCount = 0;
    /**
     * getRowHeight divides the height by this value, so it also acts as the number of rows laid
     * out.
     */
    private byte layoutMode = 1;  // 1: single layout
    private float marginLeft = 0.0f;
    private float marginTop = 2.0f;
    private float marginBottom = 2.0f;
    private String caption = "";
    private String footer = "";

    private boolean fitToWidth = false;
    private boolean fixed2 = false;
    
    @Deprecated
    private boolean legacyFlag = false;
    
    /**
     * The byte fields below are set from int parameters by a narrowing cast, so a value outside
     * -128 to 127 wraps; for example, 200 is stored as -56.
     */
    private byte sortColumn = -1;
    private byte groupColumn = -1;
    private byte gapX = 0;
    private byte gapY = 0;
    private byte columnsPerRow = 1;
    private boolean showGrid = true;
    private boolean showLines = false;
    private String dataSource = "";
    private boolean multiSelect = false;
    private boolean printable = false;
    private String exportName = "";
    private boolean filterable = false;
    private boolean summaryRow = false;
    private String label4 = "";
    private String hint = "";
    private String tooltip2 = "";
    private String format = "";
    private String prefix = "";
    private String suffix = "";
    private String altText = "";
    private boolean rowNumbered = false;
    private String keyField = "";
    private String valueField = "";
    private String labelField = "";
    private String groupField = "";
    private String totalField = "";
    /**
     * Held as an int, but readExtra reads it as one signed byte, so a value loaded from a stream
     * lies between -128 and 127.
     */
    private int pageSize = -1;
    private boolean autoSize = true;
    private boolean wrapText = false;
    private byte headerRows = 0;
    private byte rowLimit = -1;

    /*
     * Children collection.
     */
    private List<AbstractControl> children = new ArrayList<AbstractControl>();

    /*
     * Column collection.
     */
    private List<ThemeColumn> columns = new ArrayList<ThemeColumn>();

    private boolean readOnly = false;
    private boolean collapsed = false;
    private boolean expanded = false;
    private float minHeight = 2.0f;
    private String iconName = "";
    private float maxHeight = 1.5f;
    /**
     * Set only by copyFrom, to the template it was last given.
     */
    private ReportSettings sourceTemplate;

    /**
     * Both caches are built from columns on first request and reset to null by invalidateCaches;
     * being transient, they are left out of Java serialization.
     */
    private transient List<ThemeColumn> sortedColumnInfos;
    private transient List<AbstractControl> orderedControls;
    /**
     * Every leaf that received a column, group elements included; containsChild uses membership
     * here to decide whether a column must be removed.
     */
    private transient List<AbstractControl> allControls = new ArrayList<AbstractControl>();

    /**
     * Package-visible and mutable. Both enums' fromCode return these for unknown codes, and new
     * tables read them when their field initialisers run, so a change affects only later
     * instances.
     */
    static ListingMode defaultListingMode = ListingMode.HIDDEN_INFO_OR_EXTRA_ROWS;
    static ExtraRowsMode defaultExtraRowsMode = ExtraRowsMode.HIDDEN_INFO_OR_EXTRA_ROWS;
    
    private ListingMode listingMode = TableControl.defaultListingMode;
    private ExtraRowsMode extraRowsMode = TableControl.defaultExtraRowsMode;
    
    public TableControl(AbstractPage page)
    {
        // The kind code 9 passed to the base class is the same tag readTail uses to recreate a
        // nested TableControl.
        super(page, (byte) 9);
    }
    
    public TableControl(TableControl other)
    {
        super(other);
        /*
         * Copies all properties, then clones the
         * sub-controls and copies their column infos.
         */
        setListingVisible(other.isListingVisible());
        // Copies the source's freshly recomputed count; this table recounts from its own children
        // on its next getLeafCount call anyway.
        setLeafCount(other.getLeafCount());
        // Setters with side effects run before the plain ones that can undo them. setLayoutMode
        // may turn the grid on and setFixed2 may turn fitToWidth on, so setShowGrid and
        // setFitToWidth come later and restore the source's stored values.
        setLayoutMode(other.getLayoutMode());
        setMarginLeft(other.getMarginLeft());
        setMarginTop( other.getMarginTop() );
        setMarginBottom(other.getMarginBottom());
        setMaxHeight( other.getMaxHeight() );
        setMinHeight( other.getMinHeight() );
        setCaption(other.getCaption());
        setFormat(other.getFormat());
        setFooter(other.getFooter());
        setFixed2(other.isFixed2());
        // Reads the raw field, because isFitToWidth can report false for a fixed table or true
        // under a bordered form document.
        setFitToWidth(other.fitToWidth);
        setSortColumn(other.getSortColumn());
        setGroupColumn(other.getGroupColumn());
        setGapX(other.getGapX());
        setGapY(other.getGapY());
        setShowGrid(other.isShowGrid());
        setColumnsPerRow(other.getColumnsPerRow());
        setDataSource(other.getDataSource());
        // Raw showLines, because isShowLines reports false whenever the grid is shown.
        setShowLines(other.showLines);
        setMultiSelect3(other.isMultiSelect3());
        // Raw printable and collapsed, because isPrintable and isCollapsed each depend on other
        // flags and could hide a stored true.
        setPrintable(other.printable);
        setCollapsed(other.collapsed);
        setExportName(other.getExportName());
        setFilterable(other.isFilterable());
        setSummaryRow(other.isSummaryRow());
        setLabel3(other.label4);
        setHint(other.getHint());
        setTooltip2(other.getTooltip2());
        setPrefix(other.getPrefix());
        setSuffix2(other.getSuffix2());
        setAltText(other.getAltText());
        setHeaderRows(other.getHeaderRows());
        setRowLimit(other.getRowLimit());
        setListingMode(other.getListingMode());
        setExtraRowsMode(other.getExtraRowsMode());
        setAutoSize(other.isAutoSize());
        setWrapText(other.isWrapText());
        setReadOnly4(other.isReadOnly6());
        setExpanded(other.isExpanded());
        // Assigned directly because the class has no setter for the icon name.
        this.iconName = other.iconName;
        // Copies row numbering, the five field names and the page size through their setters.
        copyTableSettings(other);

        // Each source child is cloned and passed through addControl, which builds this table's
        // columns in child order with positions counted up from the highest existing one.
        for (int i = 0; i < other.getChildCount(); i++) 
            addControl((AbstractControl) other.getChild(i).clone());

        // Must run after the loop, because it walks this table's new columns and pairs each with
        // the source column whose control has the same path.
        copyColumnInfoFrom(other);
    }

    @Override
    public Object clone()
    {
        return new TableControl(this);
    }

    @Override
    public void setOwner(AbstractPage owner)
    {
        // Calls the base first, then hands the same page to each direct child.
        super.setOwner(owner);
        for (int i = 0; i < getChildCount(); i++)
            getChild(i).setOwner(owner);
    }
    
    public boolean isListingVisible()
    {
        return listingVisible;
    }

    public void setListingVisible(boolean listingVisible)
    {
        this.listingVisible = listingVisible;
    }

    public byte getLeafCount()
    {
        // Counts leaves one level down. A container child contributes its own child count, and any
        // other child counts as one, so children [text, group of 3] give 4. The result is stored
        // in leafCount and, being a byte, wraps past 127.
        this.leafCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChild(i).isContainer()) {
                for (int j = 0; j < getChild(i).getChildCount(); j++) {
                    this.leafCount++;
                }
            } else {
                this.leafCount++;
            }
        }
        return this.leafCount;
    }

    public void setLeafCount(int leafCount)
    {
        this.leafCount = (byte) leafCount;
    }

    public byte getLayoutMode()
    {
        return layoutMode;
    }

    public void setLayoutMode(int layoutMode)
    {
        // Values below 1 are ignored and keep the previous mode. Values above 127 wrap on the byte
        // cast, so 128 is stored as -128.
        if (layoutMode < 1)
            return;

        this.layoutMode = (byte) layoutMode;

        /*
         * Ensure that in single layout mode
         * the grid is always drawn.
         */
        if (isSingleLayout())
            setShowGrid(true);
    }

    public boolean isSingleLayout()
    {
        return layoutMode == 1;
    }

    public float getMarginLeft()
    {
        return marginLeft;
    }

    public void setMarginLeft(float margin)
    {
        this.marginLeft = margin;
    }

    public float getMarginTop()
    {
        return marginTop;
    }

    public void setMarginTop(float margin)
    {
        this.marginTop = margin;
    }

    public float getMarginBottom()
    {
        return marginBottom;
    }

    public void setMarginBottom(float margin)
    {
        this.marginBottom = margin;
    }

    public float getMinHeight()
    {
        return minHeight;
    }

    public void setMinHeight(float height)
    {
        this.minHeight = height;
    }

    public float getMaxHeight()
    {
        return maxHeight;
    }

    public void setMaxHeight(float height)
    {
        this.maxHeight = height;
    }

    public String getCaption()
    {
        // copyFrom assigns this field directly, so the getter also guards against null; the same
        // holds for the other string getters with a null check.
        if (caption != null)
            return caption;
        return "";
    }

    public void setCaption(String caption)
    {
        if (caption != null)
            this.caption = caption;
        else
            this.caption = "";
    }

    public String getAltText()
    {
        if (altText != null)
            return altText;
        return "";
    }

    public void setAltText(String text)
    {
        if (text != null)
            this.altText = text;
        else
            this.altText = "";
    }

    public String getFormat()
    {
        if (this.format != null)
            return this.format;
        return "";
    }

    public void setFormat(String value)
    {
        if (value != null)
            this.format = value;
        else
            this.format = "";
    }

    public String getFooter()
    {
        if (footer != null)
            return footer;
        return "";
    }

    public void setFooter(String footer)
    {
        if (footer != null)
            this.footer = footer;
        else
            this.footer = "";
    }

    private boolean hasEditableParent()
    {
        // Needs an owner page; with none, the call throws NullPointerException. It returns true
        // only when the owner's document is a FormDocument whose border is shown.
        AbstractPage owner = getOwner();
        BaseDocument doc = owner.getDocument();
        if (doc instanceof FormDocument
            && ((FormDocument) doc).isShowBorder()
        ) {
            return true;
        }
        return false;
    }

    /*
     * A fixed table never fits to width.
     */
    public boolean isFitToWidth()
    {
        // With fixed2 set, the result is false even under a bordered form document, and even
        // though setFixed2 stored fitToWidth as true; clearing fixed2 later exposes that stored
        // true.
        if (isFixed2())
            return false;

        if (hasEditableParent())
            return true;

        return fitToWidth;
    }

    public void setFitToWidth(boolean fitToWidth)
    {
        this.fitToWidth = fitToWidth;
    }

    public boolean isFixed2()
    {
        return this.fixed2;
    }

    public void setFixed2(boolean fixed2)
    {
        this.fixed2 = fixed2;
        // Turning fixed2 on also stores fitToWidth as true, although isFitToWidth reports false
        // while fixed2 holds. Turning it off leaves fitToWidth unchanged.
        if (this.fixed2)
            this.fitToWidth = true;
    }

    public int getSortColumn()
    {
        return sortColumn;
    }

    public void setSortColumn(int column)
    {
        this.sortColumn = (byte) column;
    }

    public int getGroupColumn()
    {
        return groupColumn;
    }

    public void setGroupColumn(int column)
    {
        this.groupColumn = (byte) column;
    }

    public int getGapX()
    {
        return gapX;
    }

    public void setGapX(int gapX)
    {
        this.gapX = (byte) gapX;
    }

    public int getGapY()
    {
        return this.gapY;
    }

    public void setGapY(int gapY)
    {
        this.gapY = (byte) gapY;
    }

    public boolean isShowGrid()
    {
        return showGrid;
    }

    public void setShowGrid(boolean showGrid)
    {
        this.showGrid = showGrid;
    }

    public boolean isReadOnly6()
    {
        return readOnly;
    }

    public void setReadOnly4(boolean readOnly)
    {
        this.readOnly = readOnly;
    }

    /*
     * Important:
     * ==========
     * If the grid is to be drawn, then we should
     * NEVER draw the row separator, for all practical
     * purposes.
     */
    public boolean isShowLines()
    {
        // Since setLayoutMode turns the grid on for single layout, a single-layout table shows no
        // row lines unless setShowGrid(false) is called afterwards.
        if (isShowGrid())
            return false;

        return showLines;
    }

    public void setShowLines(boolean showLines)
    {
        this.showLines = showLines;
    }

    public byte getColumnsPerRow()
    {
        return columnsPerRow;
    }

    public void setColumnsPerRow(int columnsPerRow)
    {
        this.columnsPerRow = (byte) columnsPerRow;
    }

    public String getDataSource()
    {
        return dataSource;
    }

    public void setDataSource(String dataSource)
    {
        this.dataSource = dataSource;
    }

    public boolean isMultiSelect3()
    {
        return multiSelect;
    }

    public void setMultiSelect3(boolean multiSelect)
    {
        this.multiSelect = multiSelect;
    }

    public boolean isFilterable()
    {
        return filterable;
    }

    public void setFilterable(boolean filterable)
    {
        this.filterable = filterable;
    }

    public String getLabel7()
    {
        // Only single layout exposes the label. In layout mode 2 with the label "Name", this
        // returns an empty string while hasLabel still reports true, because it reads the field
        // directly.
        if (!isSingleLayout())
            return "";
        return label4;
    }

    public void setLabel3(String label)
    {
        this.label4 = label;
    }

    public boolean hasLabel()
    {
        return StringUtils.isNotBlank(this.label4);
    }
    
    public String getHint()
    {
        return hint;
    }
    
    public void setHint(String hint)
    {
        this.hint = hint;
    }

    public void setCollapsed(boolean collapsed)
    {
        this.collapsed = collapsed;
    }

    public String getTooltip2()
    {
        return tooltip2;
    }

    public void setTooltip2(String tooltip)
    {
        this.tooltip2 = tooltip;
    }

    public boolean hasTooltip2()
    {
        return StringUtils.isNotBlank(this.tooltip2);
    }
    
    public String getPrefix()
    {
        return prefix;
    }

    public void setPrefix(String prefix)
    {
        this.prefix = prefix;
    }

    public boolean hasPrefix()
    {
        return StringUtils.isNotBlank(this.prefix);
    }

    public String getSuffix2()
    {
        return suffix;
    }

    public void setSuffix2(String suffix)
    {
        this.suffix = suffix;
    }

    public byte getHeaderRows()
    {
        return headerRows;
    }

    public void setHeaderRows(int headerRows)
    {
        this.headerRows = (byte) headerRows;
    }

    public String getIconName()
    {
        return iconName;
    }

    @Override
    public boolean isContainer()
    {
        return true;
    }

    @Override
    public void attachChild(AbstractControl child)
    {
        addControl(child);
    }

    private void addControl(AbstractControl child)
    {
        // Only a control with no parent joins children. One that already has a parent is still
        // re-parented here and still gets columns, so it appears in columns and allControls but
        // not in children.
        if (child.getParent() == null)
            children.add(child);
        
        child.setParent(this);

        // Kind 7: the elements of a group each get their own column
        if (child.getKindCode() == 7) {
            // The group itself stays in children but gets no column. Each element is re-parented
            // to this table, and each gets its own column and an entry in allControls.
            for (int i = 0; i < child.getChildCount(); i++) {
                AbstractControl c = child.getChild(i);
                c.setParent(this);
                // Positions continue from the highest existing one, so a group of three added to
                // an empty table gets positions 1, 2 and 3.
                columns.add(ThemeColumn.create(c, nextColumnIndex()));
                allControls.add(c);
            }
        } else {
            columns.add(ThemeColumn.create(child, nextColumnIndex()));
            allControls.add(child);
        }

        // Both caches are derived from columns, so they must be dropped after any column change;
        // otherwise getSortedColumnInfos and getOrderedControls would return stale lists.
        invalidateCaches();
    }

    private void invalidateCaches()
    {
        this.sortedColumnInfos = null;
        this.orderedControls = null;
    }

    private int nextColumnIndex()
    {
        // Returns one more than the highest position, not the column count. Positions 1, 3 and 2
        // give 4, an empty list gives 1, and a gap left by a removed column below the maximum is
        // not reused.
        int position = 0;
        for (ThemeColumn column : columns)
            position = Math.max(position, column.getPosition());
        return position + 1;
    }

    @Override
    public int getChildCount()
    {
        if (children != null)
            return children.size();
        else
            return 0;
    }

    @Override
    public AbstractControl getChild(int index)
    {
        // Any out-of-range index, negative included, yields null instead of an exception.
        try {
            return children.get(index);
        } catch (IndexOutOfBoundsException ex) {
            return null;
        }
    }

    @Override
    public int indexOfChild(String childId)
    {
        // The index is into getOrderedControls, which follows column position rather than children
        // order, so it lines up with getColumnInfo. Matching is case-insensitive on path or id,
        // containers are logged and skipped, and -1 means no match.
        List list = getOrderedControls();
        for (int i = 0; i < list.size(); i++) {
            if (((AbstractControl) list.get(i)).isContainer()) {
                logger.log(Level.WARNING, "FindControl: Containers are not expected here. controlId: " + childId + ".");
            } else {
                if (((AbstractControl) list.get(i)).getPath().equalsIgnoreCase(childId)
                    || ((AbstractControl) list.get(i)).getId().equalsIgnoreCase(childId)
                ) return i;
            }
        }
        return -1;
    }

    @Override
    public void appendTo(List<AbstractControl> list)
    {
        // Flattens depth-first: first this table, then each direct child in children order, with
        // container children appending themselves and their own contents.
        list.add(this);
        for (int i = 0; i < getChildCount(); i++) {
            if (getChild(i).isContainer())
                getChild(i).appendTo(list);
            else
                list.add(getChild(i));
        }
    }

    @Override
    public boolean containsChild(AbstractControl child)
    {
        /*
         * First see if we are going
         * to remove a column that belongs
         * to us.
         */
        if (allControls.remove(child)) {
            // Column cleanup runs whenever the control is one of this table's leaves, including
            // group elements that never sit in children. The column is found by path, so the first
            // column whose control shares that path is removed.
            ThemeColumn info = findColumnInfo(child);
            if (info != null)
                columns.remove(info);
            invalidateCaches();
        }

        // A direct child is removed here and reported as found.
        if (children.indexOf(child) != -1) {
            children.remove(child);
            return true;
        }

        // Otherwise each child is asked in turn, and the first that reports true ends the search;
        // false means no level held the control.
        for (int i = 0; i < children.size(); i++)
            if (children.get(i).containsChild(child))
                return true;

        return false;
    }

    public void refreshChildren()
    {
        // Every direct child and each child of a container child gets the same sequence value,
        // this table's tab order. Deeper levels are not visited here.
        for (AbstractControl child : children) {
            if (child.isContainer()) {
                for (int i = 0; i < child.getChildCount(); i++) {
                    child.getChild(i).setSequence(getTabOrder());
                }
            }
            child.setSequence(getTabOrder());
        }
    }

    public List<ThemeColumn> getSortedColumnInfos()
    {
        // Builds a copy of columns sorted with PositionComparator once, then reuses it until
        // invalidateCaches runs. Callers receive the cached list itself, so changing it changes
        // what later calls see.
        if (sortedColumnInfos == null) {
            sortedColumnInfos = new ArrayList<ThemeColumn>(columns);
            Collections.sort(sortedColumnInfos, new PositionComparator());
        }
        return sortedColumnInfos;
    }

    public List<AbstractControl> getOrderedControls()
    {
        if (orderedControls == null) {
            final List<ThemeColumn> columns = getSortedColumnInfos();
            orderedControls = new ArrayList<AbstractControl>();
            // Built from the sorted columns, so while the caches stand, index i here and
            // getColumnInfo(i) refer to the same column.
            for (ThemeColumn column : columns)
                orderedControls.add(column.getTable());
        }
        return orderedControls;
    }

    public List<AbstractControl> getAllControls()
    {
        // Returns the live list; adding or removing through it does not update columns or either
        // cache.
        return allControls;
    }

    public final ThemeColumn getColumnInfo(int columnIndex)
    {
        try {
            // Indexes the position-sorted list. An out-of-range index is logged with its stack
            // trace and gives null.
            return getSortedColumnInfos().get(columnIndex);
        } catch (Exception e) {
            logger.log(Level.WARNING, "Unable to find column info for column index '" + columnIndex + "'.", e);
            return null;
        }
    }

    public final ThemeColumn findColumnInfo(AbstractControl ctrl)
    {
        return findColumnInfoByName(ctrl.getPath());
    }

    public final ThemeColumn findColumnInfoByName(String name)
    {
        ThemeColumn column = null;
        for (ThemeColumn next : columns) {
            // The first case-insensitive match on the control path wins, and name must be
            // non-null. A miss logs a warning, which also happens for each unmatched name read by
            // readTail.
            if (name.equalsIgnoreCase(next.getTable().getPath())) {
                column = next;
                break;
            }
        }
        if (column == null)
            logger.log(Level.WARNING, "Unable to find column info for control '" + name + "'.");
        return column;
    }

    private void copyColumnInfoFrom(TableControl other)
    {
        // Each of this table's columns takes the settings of the source column whose control has
        // the same path; unmatched columns keep their current settings and are logged.
        for (ThemeColumn column : columns) {
            final ThemeColumn sourceColumn = other.findColumnInfo(column.getTable());
            if (sourceColumn != null)
                column.copyFrom(sourceColumn);
            else
                logger.log(Level.WARNING, "Unable to find source column info for control '" + column.getTable() + "'.");
        }
    }

    /*
     * Legacy support for older format versions.
     */
    private void setColumnText(int index, String text)
    {
        // The legacy helpers address columns by index in the position-sorted order. An index with
        // no column is skipped after getColumnInfo logs it.
        ThemeColumn column = getColumnInfo(index);
        if (column != null)
            column.setName(text);
    }

    private void setColumnFlag(int index, boolean isPinned)
    {
        ThemeColumn column = getColumnInfo(index);
        if (column != null)
            column.setPinned(isPinned);
    }

    private void setColumnVisible(int index, boolean isVisible)
    {
        ThemeColumn column = getColumnInfo(index);
        if (column != null)
            column.setVisible(isVisible);
    }

    private void setColumnWidth(int index, float width)
    {
        ThemeColumn column = getColumnInfo(index);
        if (column != null)
            column.setWidth(width);
    }

    public boolean isPrintable()
    {
        // collapsed here is the raw field. With printable and collapsed both true and the table
        // not linked, isPrintable reports false, and isCollapsed also reports false because it
        // checks raw printable.
        if (isLinked())
            return false;
        if (collapsed)
            return false;
        return printable;
    }

    public void setPrintable(boolean printable)
    {
        this.printable = printable;
    }

    public boolean isCollapsed()
    {
        // A linked, printable or single-layout table never reports collapsed, whatever the field
        // holds.
        if (isLinked())
            return false;
        if (printable)
            return false;
        if (isSingleLayout())
            return false;

        return collapsed;
    }

    public boolean isExpanded()
    {
        // Checks the raw collapsed field, not isCollapsed. A single-layout table with both flags
        // set therefore reports expanded while isCollapsed reports false.
        if (!collapsed)
            return false;
        return expanded;
    }

    public void setExpanded(boolean expanded)
    {
        this.expanded = expanded;
    }

    public String getExportName()
    {
        return exportName;
    }

    public void setExportName(String title)
    {
        this.exportName = title;
    }

    public boolean isSummaryRow()
    {
        return summaryRow;
    }

    /**
     * The height of one row: the table's height shared by the rows it lays out.
     */
    public float getRowHeight()
    {
        // For a height of 60 and layout mode 3, the row height is 20; in single layout (1), it is
        // the full height.
        return getHeight() / getLayoutMode();
    }

    /**
     * Whether the listing of the table holds all its rows, and not just the rows past those the
     * form shows.
     */
    public boolean isFullListing()
    {
        // Any mode other than JUST_EXTRA_ROWS counts as a full listing, including null passed to
        // setExtraRowsMode.
        return getExtraRowsMode() != ExtraRowsMode.JUST_EXTRA_ROWS;
    }

    /**
     * Whether the last row the form shows carries the rows past it (a footer text is set).
     */
    public boolean hasFooterRow()
    {
        return getFooter().length() > 0;
    }

    public void setSummaryRow(boolean summaryRow)
    {
        this.summaryRow = summaryRow;
    }

    @Override
    public void copyFrom(BaseStyle model)
    {
        super.copyFrom(model);
        // model must be a ReportSettings, or the cast throws ClassCastException.
        this.sourceTemplate = (ReportSettings) model;

        // Fields are assigned directly, bypassing setters. Single layout does not force the grid
        // on here, fixed2 does not force fitToWidth, and strings are stored as given, null
        // included.
        listingVisible = this.sourceTemplate.isAutoScale();
        leafCount = this.sourceTemplate.getAnchor();
        layoutMode = this.sourceTemplate.getPosition();
        marginLeft = this.sourceTemplate.getPadding();
        marginTop = this.sourceTemplate.getMinWidth();
        marginBottom = this.sourceTemplate.getMaxWidth();
        caption = this.sourceTemplate.getPrefix();
        fitToWidth = this.sourceTemplate.isBordered();
        sortColumn = this.sourceTemplate.getMinRow();
        groupColumn = this.sourceTemplate.getMaxRow();
        legacyFlag = this.sourceTemplate.isRounded();
        gapX = this.sourceTemplate.getStartCol();
        gapY = this.sourceTemplate.getEndCol();
        showGrid = this.sourceTemplate.isShowTitle();
        columnsPerRow = this.sourceTemplate.getZIndex();
        dataSource = this.sourceTemplate.getTitleText();
        footer = this.sourceTemplate.getSuffix();
        showLines = this.sourceTemplate.isShowLegend();
        multiSelect = this.sourceTemplate.isWrap();
        printable = this.sourceTemplate.isMultiline();
        exportName = this.sourceTemplate.getExportName();
        filterable = this.sourceTemplate.isSortable();
        summaryRow = this.sourceTemplate.isSearchable();
        label4 = this.sourceTemplate.getEmptyText();
        hint = this.sourceTemplate.getUnitLabel();
        tooltip2 = this.sourceTemplate.getUnitSymbol();
        format = this.sourceTemplate.getGroupName();
        prefix = this.sourceTemplate.getGroupLabel();
        suffix = this.sourceTemplate.getHelpText();
        rowNumbered = this.sourceTemplate.isValid();
        keyField = this.sourceTemplate.getPlaceholder();
        valueField = this.sourceTemplate.getTooltipText();
        labelField = this.sourceTemplate.getIconName();
        groupField = this.sourceTemplate.getFontName();
        totalField = this.sourceTemplate.getThemeName();
        pageSize = this.sourceTemplate.getLimit();
        altText = this.sourceTemplate.getStyleName();
        headerRows = this.sourceTemplate.getPriority();
        rowLimit = this.sourceTemplate.getRank();
        // Codes go through fromCode, so a code with no matching mode becomes the current shared
        // default.
        listingMode = ListingMode.fromCode(this.sourceTemplate.getAnchorCode());
        extraRowsMode = ExtraRowsMode.fromCode(this.sourceTemplate.getModeCode());
        autoSize = this.sourceTemplate.isCompact();
        wrapText = this.sourceTemplate.isWrapText();
        fixed2 = this.sourceTemplate.isShaded();
        readOnly = this.sourceTemplate.isReadOnly();
        collapsed = this.sourceTemplate.isFocusable();
        minHeight = this.sourceTemplate.getScaleX();
        expanded = this.sourceTemplate.isHovered();
        iconName = this.sourceTemplate.getIconName();
        maxHeight = this.sourceTemplate.getScaleY();

        // Drops the cached column order so the next read re-sorts from columns.
        invalidateCaches();
    }

    @Override
    protected void readExtra(DataInputStream s)
    {
        try {
            // Fields are read in a fixed sequence, so adding, removing or reordering one read
            // shifts every later value. An IOException part way through ends reading silently,
            // leaving the fields already read updated and the rest at their previous values.
            listingVisible = s.readBoolean();
            leafCount = s.readByte();
            layoutMode = s.readByte();
            marginLeft = s.readFloat();
            marginTop = s.readFloat();
            marginBottom = s.readFloat();
            caption = s.readUTF();
            fitToWidth = s.readBoolean();
            sortColumn = s.readByte();
            groupColumn = s.readByte();
            legacyFlag = s.readBoolean();
            gapX = s.readByte();
            gapY = s.readByte();
            showGrid = s.readBoolean();
            columnsPerRow = s.readByte();
            dataSource = s.readUTF();
            footer = s.readUTF();
            showLines = s.readBoolean();
            multiSelect = s.readBoolean();
            printable = s.readBoolean();
            exportName = s.readUTF();
            filterable = s.readBoolean();
            summaryRow = s.readBoolean();
            label4 = s.readUTF();
            hint = s.readUTF();
            tooltip2 = s.readUTF();
            format = s.readUTF();
            prefix = s.readUTF();
            suffix = s.readUTF();
            rowNumbered = s.readBoolean();
            keyField = s.readUTF();
            valueField = s.readUTF();
            labelField = s.readUTF();
            groupField = s.readUTF();
            totalField = s.readUTF();
            // Read as a single signed byte and widened to int.
            pageSize = s.readByte();
            altText = s.readUTF();
            headerRows = s.readByte();
            rowLimit = s.readByte();
            // An unknown mode code falls back to the shared default through fromCode.
            listingMode = ListingMode.fromCode(s.readByte());
            extraRowsMode = ExtraRowsMode.fromCode(s.readByte());
            autoSize = s.readBoolean();
            wrapText = s.readBoolean();
            fixed2 = s.readBoolean();
            readOnly = s.readBoolean();
            collapsed = s.readBoolean();
            minHeight = s.readFloat();
            expanded = s.readBoolean();
            iconName = s.readUTF();
            maxHeight = s.readFloat();
        } catch (IOException ex) {
        }
    }

    @Override
    protected void readTail(DataInputStream s) throws IOException
    {
        AbstractControl ctrl;

        // The stream holds a child count, then for each child a tag byte followed by that
        // control's data. Every recognised control goes through addControl, so columns are rebuilt
        // in stream order.
        int childCount = s.readInt();
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            ctrl = null;

            // An unrecognised tag leaves ctrl null, so no control is added and nothing more is
            // read for that entry.
            switch (s.readByte()) {
                case 1:
                    ctrl = new BoxGroup(getOwner());
                    readControl(s, ctrl, true);
                    break;
                case 2:
                    ctrl = new ShapeLayout(getOwner());
                    readControl(s, ctrl, true);
                    break;
                case 3:
                    ctrl = new MaskControl(getOwner());
                    readControl(s, ctrl, true);
                    break;
                case 4:
                    ctrl = new TextControl(getOwner());
                    readControl(s, ctrl, true);
                    break;
                case 5:
                    ctrl = new MemoControl(getOwner());
                    readControl(s, ctrl, true);
                    break;
                case 6:
                    ctrl = new Anchor(getOwner());
                    readControl(s, ctrl, true);
                    break;
                case 7:
                    ctrl = new GroupElement(getOwner());
                    // Tags 7, 9 and 11 to 17 use the two-argument readControl; the others pass
                    // true as a third argument.
                    readControl(s, ctrl);
                    break;
                case 8:
                    ctrl = new ListControl(getOwner());
                    readControl(s, ctrl, true);
                    break;
                case 9:
                    ctrl = new TableControl(getOwner());
                    readControl(s, ctrl);
                    break;
                case 10:
                    ctrl = new FormattedControl(getOwner());
                    readControl(s, ctrl, true);
                    break;
                case 11:
                    ctrl = new ColorControl(getOwner());
                    readControl(s, ctrl);
                    break;
                case 12:
                    ctrl = new Pdf417Control(getOwner());
                    readControl(s, ctrl);
                    break;
                case 13:
                    ctrl = new BarcodeElement(getOwner());
                    readControl(s, ctrl);
                    break;
                case 14:
                    ctrl = new TextBarcodeControl(getOwner());
                    readControl(s, ctrl);
                    break;
                case 15:
                    ctrl = new CodeControl(getOwner());
                    readControl(s, ctrl);
                    break;
                case 16:
                    ctrl = new BorderElement(getOwner());
                    readControl(s, ctrl);
                    break;
                case 17:
                    ctrl = new LineControl(getOwner());
                    readControl(s, ctrl);
                    break;
            }
            if (ctrl != null)
                addControl(ctrl);
        }

        /*
         * Older format versions store the column
         * properties as separate lists.
         */
        if (getOwner().getDocument().getFormatVersion() < 267) {
            try {
                // Each legacy list is a count followed by that many values, applied by index into
                // the position-sorted columns. An index past the last column is read but dropped
                // by the helper.
                int childColumnTextCount = s.readInt();
                for (int columnIndex = 0; columnIndex < childColumnTextCount; columnIndex++)
                    setColumnText(columnIndex, s.readUTF());
                int childPinnedCount = s.readInt();
                for (int columnIndex = 0; columnIndex < childPinnedCount; columnIndex++)
                    setColumnFlag(columnIndex, s.readBoolean());
                // The width list exists only above version 263 and the visibility list only above
                // 264, so a version 264 document reads texts, pins and widths but no visibility.
                if (getOwner().getDocument().getFormatVersion() > 263) {
                    int columnWidthCount = s.readInt();
                    for (int columnIndex = 0; columnIndex < columnWidthCount; columnIndex++)
                        setColumnWidth(columnIndex, s.readFloat());
                }
                if (getOwner().getDocument().getFormatVersion() > 264) {
                    int columnVisibleCount = s.readInt();
                    for (int columnIndex = 0; columnIndex < columnVisibleCount; columnIndex++)
                        setColumnVisible(columnIndex, s.readBoolean());
                }
            } catch (Exception e) {
                // Any failure, a short stream included, is logged with the table's path; the
                // remaining legacy lists are skipped and refreshLayout still runs.
                logger.log(Level.WARNING, "ctrlTable: " + getPath() + "; " + e);
            }
        } else {
            // Column settings sit in a length-prefixed block parsed from an in-memory copy. The
            // outer stream therefore advances by the block length no matter how much of the block
            // the column parser consumes.
            final int byteLength = s.readInt();
            final byte[] barr = readBlock(s, byteLength);
            final DataInputStream inBuffer = new DataInputStream(new ByteArrayInputStream(barr));
            int columnCount = inBuffer.readInt();
            ThemeColumn info = null;
            String name;
            // Columns are matched by stored name against control paths, not by index, so the
            // stored order may differ from the current column order.
            for (int nextColumnIndex = 0; nextColumnIndex < columnCount; nextColumnIndex++) {
                name = inBuffer.readUTF();
                info = findColumnInfoByName(name);
                // A stored name that matches no current column has its entry read past, so the
                // columns after it still get theirs.
                if (info == null)
                    info = new ThemeColumn();
                info.readFrom(inBuffer);
            }
            inBuffer.close();
            info = null;
        }

        // Runs on both branches. For format versions below 267, it first sets column positions
        // from tab order, then it recomputes sequences and bounds.
        refreshLayout();
    }

    private static byte[] readBlock(DataInputStream s, int length) throws IOException
    {
        // Reads up to length bytes in chunks of at most 8192. A length of 20000 is read as 8192,
        // 8192 and 3616, and a negative length throws.
        if (length < 0)
            throw new IOException("Invalid block length: " + length);
        // Initial capacity is capped at 8192, so a large declared length does not allocate its
        // full size up front.
        final ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
        final byte[] buf = new byte[8192];
        int remaining = length;
        while (remaining > 0) {
            int n = s.read(buf, 0, Math.min(buf.length, remaining));
            // If the stream ends early, the loop stops, and the returned array is shorter than the
            // declared length.
            if (n < 0)
                break;
            out.write(buf, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }
    
    public final void refreshLayout()
    {
        // Only format versions below 267 set positions from tab order; later versions skip
        // syncColumnNames.
        if (getOwner().getDocument().getFormatVersion() < 267) {
            syncColumnNames();
        }
        refreshChildren();
        computeBounds();
    }

    @Deprecated
    public void computeBounds()
    {        
        // Starts from this control's bounds and adds each child's bounds. Whenever the running
        // rectangle is empty, it is replaced by a clone of the next child's bounds.
        Rectangle2D.Float r = getBounds();
        for (int i = 0; i < children.size(); i++) {
            if (r.isEmpty())
                r = (Rectangle2D.Float) children.get(i).getBounds().clone();
            else
                r.add(children.get(i).getBounds());
        }
    }

    public Map<String, Boolean> getControlVisibility()
    {
        final Map<String, Boolean> map = new HashMap<String, Boolean>();
        // Maps each ordered control's path to its isSelectable value; controls that share a path
        // keep only the last one in column order.
        for (AbstractControl c : getOrderedControls())
            map.put(c.getPath(), new Boolean(c.isSelectable()));        
        return map;
    }

    public boolean isAutoLayout()
    {
        // True in single layout whatever the fitting; otherwise true only when isFitToWidth is
        // false, so a fixed table in layout 2 is auto layout.
        return getLayoutMode() == 1 || !isFitToWidth();
    }

    public boolean isRowNumbered()
    {
        return rowNumbered;
    }

    public void setRowNumbered(boolean rowNumbered)
    {
        this.rowNumbered = rowNumbered;
    }

    public String getKeyField()
    {
        return this.keyField;
    }

    public void setKeyField(String keyField)
    {
        this.keyField = keyField;
    }
    
    public String getValueField()
    {
        return this.valueField;
    }

    public void setValueField(String valueField)
    {
        this.valueField = valueField;
    }
    
    public String getLabelField()
    {
        return this.labelField;
    }
    
    public void setLabelField(String labelField)
    {
        this.labelField = labelField;
    }

    public String getGroupField()
    {
        return this.groupField;
    }

    public void setGroupField(String groupField)
    {
        this.groupField = groupField;
    }

    public String getTotalField()
    {
        return this.totalField;
    }

    public void setTotalField(String totalField)
    {
        this.totalField = totalField;
    }
    
    public int getPageSize()
    {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void copyTableSettings(TableControl source)
    {
        // Called by the copy constructor and usable on its own; it copies only row numbering, the
        // five field names and the page size.
        setRowNumbered(source.isRowNumbered());
        setKeyField(source.getKeyField());
        setValueField(source.getValueField());
        setLabelField(source.getLabelField());
        setGroupField(source.getGroupField());
        setTotalField(source.getTotalField());
        setPageSize(source.getPageSize());
    }

    @Override
    public void setCustomName(boolean customPath)
    {
        super.setCustomName(customPath);
        // Applies to this control through the base, then to each direct child with the same flag.
        for (int i = 0; i < getChildCount(); i++)
            getChild(i).setCustomName(customPath);
    }
    
    public byte getRowLimit()
    {
        return this.rowLimit;
    }
    
    public void setRowLimit(int rowLimit)
    {
        this.rowLimit = (byte) rowLimit;   
    }

    public ListingMode getListingMode()
    {
        return this.listingMode;
    }

    public void setListingMode(ListingMode listing)
    {
        this.listingMode = listing;
    }

    public ExtraRowsMode getExtraRowsMode()
    {
        return this.extraRowsMode;
    }

    public void setExtraRowsMode(ExtraRowsMode displayMode)
    {
        this.extraRowsMode = displayMode;
    }

    public boolean isAutoSize()
    {
        return this.autoSize;
    }
    
    public void setAutoSize(boolean autoSize)
    {
        this.autoSize = autoSize;
    }

    public boolean isWrapText()
    {
        return this.wrapText;
    }

    public void setWrapText(boolean wrapText)
    {
        this.wrapText = wrapText;
    }

    public Image getIconImage()
    {
        // Needs an owner page and document; looks the icon up by its stored name in the document's
        // image library.
        return getOwner().getDocument().getImageLibrary().getImage(getIconName());
    }
    
    @Override
    public void setVisible(boolean visible)
    {
        super.setVisible(visible);
    }

    /**
     * Sets the position of each column from the
     * z-index of its control.
     */
    private void syncColumnNames()
    {
        // Sets each column's position to its control's z-index, then invalidates the sorted
        // cache so it picks up the new order.
        final Iterator<ThemeColumn> iter = getSortedColumnInfos().iterator();
        ThemeColumn column;
        while (iter.hasNext()) {
            column = iter.next();
            // Changing positions does not reorder the list during iteration, since it is re-sorted
            // only after invalidateCaches below.
            column.setPosition(column.getTable().getTabOrder());
        }
        invalidateCaches();
    }

}

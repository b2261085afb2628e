package unnamed;

import java.util.logging.Logger;

/**
 * Adds no equals or hashCode, so table contents and layout never affect equality.
 */
public class TableStyle extends BaseStyle {

    private static final Logger logger = Logger.getLogger(TableStyle.class.getName());

    private short columnCount = 0;
    private boolean gridVisible = false;
    private boolean zebra = true;
    private boolean headerRow = false;
    private boolean footerRow = false;
    /**
     * Initialised from RoundingType.ROUND_TO_0's id narrowed to byte; it wraps if the id is
     * outside -128..127.
     */
    private byte cellPadding = (byte) RoundingType.ROUND_TO_0.getId();
    /**
     * Arrays default to null, not empty; callers must handle null.
     */
    private String[] headers = null;
    private String[] bodyRows = null;
    private String emptyText = "";

    private boolean sortable = false;
    private boolean filterable = false;
    private boolean resizable = false;

    /**
     * columnWidths and rowHeights are not checked against columnCount or maxRows.
     */
    private float[] columnWidths = null;
    private float[] rowHeights = null;
    private short maxRows = 0;
    private boolean striped = false;

    private boolean selectable = true;
    private boolean draggable = false;
    
    private String sortKey = "";
    private String groupKey = "";

    private byte borderWidth = 2;
    private float zoom = 1.5f;
    
    // Getters and Setters
    public short getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(short columnCount) {
        this.columnCount = columnCount;
    }

    public boolean isGridVisible() {
        return gridVisible;
    }

    public void setGridVisible(boolean gridVisible) {
        this.gridVisible = gridVisible;
    }

    public boolean isZebra() {
        return zebra;
    }

    public void setZebra(boolean zebra) {
        this.zebra = zebra;
    }

    public boolean isHeaderRow() {
        return headerRow;
    }

    public void setHeaderRow(boolean headerRow) {
        this.headerRow = headerRow;
    }

    public boolean isFooterRow() {
        return footerRow;
    }

    public void setFooterRow(boolean footerRow) {
        this.footerRow = footerRow;
    }

    public byte getCellPadding() {
        return cellPadding;
    }

    public void setCellPadding(byte cellPadding) {
        this.cellPadding = cellPadding;
    }

    /**
     * Returns the stored array itself, so caller edits change this style.
     */
    public String[] getHeaders() {
        return headers;
    }

    /**
     * Keeps the caller's array reference; later changes by the caller show through.
     */
    public void setHeaders(String[] headers) {
        this.headers = headers;
    }

    public String[] getBodyRows() {
        return bodyRows;
    }

    public void setBodyRows(String[] bodyRows) {
        this.bodyRows = bodyRows;
    }

    public String getEmptyText() {
        return emptyText;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public boolean isSortable() {
        return sortable;
    }

    public void setSortable(boolean sortable) {
        this.sortable = sortable;
    }

    public boolean isFilterable() {
        return filterable;
    }

    public void setFilterable(boolean filterable) {
        this.filterable = filterable;
    }

    public boolean isResizable() {
        return resizable;
    }

    public void setResizable(boolean resizable) {
        this.resizable = resizable;
    }

    public float[] getColumnWidths() {
        return columnWidths;
    }

    public void setColumnWidths(float[] columnWidths) {
        this.columnWidths = columnWidths;
    }

    public float[] getRowHeights() {
        return rowHeights;
    }

    public void setRowHeights(float[] rowHeights) {
        this.rowHeights = rowHeights;
    }

    public short getMaxRows() {
        return maxRows;
    }

    public void setMaxRows(short maxRows) {
        this.maxRows = maxRows;
    }

    public boolean isStriped() {
        return striped;
    }

    public void setStriped(boolean striped) {
        this.striped = striped;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public byte getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(byte borderWidth) {
        this.borderWidth = borderWidth;
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }
}

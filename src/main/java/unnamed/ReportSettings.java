/*
 * Stores a wide set of display options on top of BaseStyle: size bounds, row and column positions,
 * labels and help texts, scale factors, and two codes copied from enum defaults. The constructor
 * sets every field. Most strings start empty, and several numbers start at -1. Each get/set pair
 * reads or replaces one field only, with no checks. As a result, this class never keeps related
 * values in order, such as minWidth and maxWidth or minRow and maxRow, and they may be set in any
 * sequence.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Wide settings bag. Several numeric fields use -1 as a default, and the two codes come from
 * static enum defaults.
 */
public class ReportSettings extends BaseStyle {

    private static final Logger logger = Logger.getLogger(ReportSettings.class.getName());
    /**
     * autoScale, showTitle and compact start true. Every other boolean field starts false.
     */
    private boolean   autoScale;
    /**
     * anchor starts at 0 and position at 1. Both are bytes that their setters store unchanged.
     */
    private byte    anchor;
    private byte    position;
    private float   padding;
    /**
     * setMinWidth and setMaxWidth never compare values, so minWidth 5.0 with maxWidth 2.0 is
     * accepted.
     */
    private float   minWidth;
    private float   maxWidth;
    private String  prefix;
    private String  suffix;
    private boolean bordered;
    private boolean shaded;
    private boolean rounded;
    /**
     * A byte holds -128 to 127, so a row number above 127 cannot be stored. A caller casting 130
     * would get -126.
     */
    private byte    minRow;
    private byte    maxRow;
    /**
     * startCol and endCol both start at 0, unlike the row fields, which start at -1.
     */
    private byte    startCol;
    private byte    endCol;
    /**
     * zIndex starts at 1 and priority at 0, both as bytes.
     */
    private byte    zIndex;
    private boolean showTitle;
    private boolean showLegend;
    private String  titleText;
    /**
     * wrap and wrapText are separate fields with separate accessors. Setting one leaves the other
     * as it was.
     */
    private boolean wrap;
    private boolean multiline;
    private String  exportName;
    private boolean sortable;
    private boolean searchable;
    private String  emptyText;
    private String  unitLabel;
    private String  unitSymbol;
    private String  groupName;
    private String  groupLabel;
    private String  helpText;
    private String  errorText;
    /**
     * valid starts false and changes only through setValid. Nothing here derives it from errorText
     * or any other field.
     */
    private boolean valid;
    private String  placeholder;
    private String  tooltipText;
    private String  iconName;
    private String  fontName;
    private String  themeName;
    /**
     * limit is the only int field and starts at -1. setLimit accepts the full int range.
     */
    private int     limit;
    private boolean compact;
    private boolean wrapText;
    private byte    priority;
    private byte    rank;
    private boolean readOnly;
    private boolean focusable;
    private boolean hovered;
    /**
     * scaleX starts at 2.0 and scaleY at 1.5, so the two axes differ by default.
     */
    private float   scaleX;
    private String  styleName;
    private float   scaleY;
    /**
     * After the constructor fills them from the enum defaults, anchorCode and modeCode are plain
     * bytes. Their setters accept any byte, whether or not an enum has that code.
     */
    private byte    anchorCode;
    private byte    modeCode;
    /**
     * These statics are read only in the constructor. Reassigning them changes the defaults of
     * instances built afterwards, not of existing ones.
     */
    private static ListingMode defaultAnchor = ListingMode.HIDDEN_INFO_OR_EXTRA_ROWS;
    private static ExtraRowsMode defaultMode = ExtraRowsMode.HIDDEN_INFO_OR_EXTRA_ROWS;

    public ReportSettings() {
        this.autoScale = true;
        this.anchor = (byte) 0;
        this.position = (byte) 1;
        this.padding = 0.0F;
        // Both minWidth and maxWidth start at 2.0, so the default range has zero width.
        this.minWidth = 2.0F;
        this.maxWidth = 2.0F;
        this.prefix = "";
        this.suffix = "";
        this.bordered = false;
        this.shaded = false;
        this.rounded = false;
        // minRow, maxRow, rank and limit start at -1 rather than 0, so code reading them must
        // treat negative values apart from real positions.
        this.minRow = (byte) -1;
        this.maxRow = (byte) -1;
        this.startCol = (byte) 0;
        this.endCol = (byte) 0;
        this.zIndex = (byte) 1;
        this.showTitle = true;
        this.showLegend = false;
        this.titleText = "";
        this.wrap = false;
        this.multiline = false;
        this.exportName = "";
        this.sortable = false;
        this.searchable = false;
        this.emptyText = "";
        this.unitLabel = "";
        this.unitSymbol = "";
        this.groupName = "";
        this.groupLabel = "";
        this.helpText = "";
        this.errorText = "";
        this.valid = false;
        this.placeholder = "";
        this.tooltipText = "";
        this.iconName = "";
        this.fontName = "";
        this.themeName = "";
        this.limit = -1;
        this.compact = true;
        this.wrapText = false;
        this.priority = (byte) 0;
        this.rank = (byte) -1;
        this.readOnly = false;
        this.focusable = false;
        this.hovered = false;
        this.scaleX = 2.0F;
        this.styleName = "";
        this.scaleY = 1.5F;
        // The enum codes are cast to byte. A code above 127 would wrap to a negative value.
        this.anchorCode = (byte) defaultAnchor.getCode();
        // modeCode is taken from defaultMode while anchorCode comes from defaultAnchor, a
        // different enum type.
        this.modeCode = (byte) defaultMode.getCode();
    }

    public boolean isAutoScale() {
        return autoScale;
    }

    public void setAutoScale(boolean autoScale) {
        this.autoScale = autoScale;
    }

    public byte getPosition() {
        return position;
    }

    public void setPosition(byte position) {
        this.position = position;
    }

    public float getPadding() {
        return padding;
    }

    public void setPadding(float padding) {
        this.padding = padding;
    }

    public float getMinWidth() {
        return minWidth;
    }

    /**
     * A NaN, negative or zero width is stored as is.
     */
    public void setMinWidth(float minWidth) {
        this.minWidth = minWidth;
    }

    public float getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * Null is stored as is and replaces the empty default. The same holds for every String setter
     * in this class.
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public boolean isBordered() {
        return bordered;
    }

    public void setBordered(boolean bordered) {
        this.bordered = bordered;
    }

    public boolean isShaded() {
        return shaded;
    }

    public void setShaded(boolean shaded) {
        this.shaded = shaded;
    }

    public boolean isRounded() {
        return rounded;
    }

    public void setRounded(boolean rounded) {
        this.rounded = rounded;
    }

    public byte getMinRow() {
        return minRow;
    }

    /**
     * Passing -1 restores minRow's starting value.
     */
    public void setMinRow(byte minRow) {
        this.minRow = minRow;
    }

    public byte getMaxRow() {
        return maxRow;
    }

    public void setMaxRow(byte maxRow) {
        this.maxRow = maxRow;
    }

    public byte getStartCol() {
        return startCol;
    }

    public void setStartCol(byte startCol) {
        this.startCol = startCol;
    }

    public byte getEndCol() {
        return endCol;
    }

    public void setEndCol(byte endCol) {
        this.endCol = endCol;
    }

    public byte getZIndex() {
        return zIndex;
    }

    public void setZIndex(byte zIndex) {
        this.zIndex = zIndex;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public boolean isShowLegend() {
        return showLegend;
    }

    public void setShowLegend(boolean showLegend) {
        this.showLegend = showLegend;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public boolean isWrap() {
        return wrap;
    }

    public void setWrap(boolean wrap) {
        this.wrap = wrap;
    }

    public boolean isMultiline() {
        return multiline;
    }

    public void setMultiline(boolean multiline) {
        this.multiline = multiline;
    }

    public String getExportName() {
        return exportName;
    }

    public void setExportName(String exportName) {
        this.exportName = exportName;
    }

    public boolean isSortable() {
        return sortable;
    }

    public void setSortable(boolean sortable) {
        this.sortable = sortable;
    }

    public boolean isSearchable() {
        return searchable;
    }

    public void setSearchable(boolean searchable) {
        this.searchable = searchable;
    }

    public String getEmptyText() {
        return emptyText;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public String getUnitLabel() {
        return unitLabel;
    }

    public void setUnitLabel(String unitLabel) {
        this.unitLabel = unitLabel;
    }

    public String getUnitSymbol() {
        return unitSymbol;
    }

    public void setUnitSymbol(String unitSymbol) {
        this.unitSymbol = unitSymbol;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupLabel() {
        return groupLabel;
    }

    public void setGroupLabel(String groupLabel) {
        this.groupLabel = groupLabel;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getTooltipText() {
        return tooltipText;
    }

    public void setTooltipText(String tooltipText) {
        this.tooltipText = tooltipText;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Other negative values are accepted too, so -1 is not the only negative value this field can
     * hold.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    public boolean isCompact() {
        return compact;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public boolean isWrapText() {
        return wrapText;
    }

    public void setWrapText(boolean wrapText) {
        this.wrapText = wrapText;
    }

    public byte getPriority() {
        return priority;
    }

    public void setPriority(byte priority) {
        this.priority = priority;
    }

    public byte getRank() {
        return rank;
    }

    public void setRank(byte rank) {
        this.rank = rank;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isFocusable() {
        return focusable;
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public boolean isHovered() {
        return hovered;
    }

    /**
     * hovered is a stored flag set by callers. Nothing in this class updates it on its own.
     */
    public void setHovered(boolean hovered) {
        this.hovered = hovered;
    }

    public float getScaleX() {
        return scaleX;
    }

    /**
     * No check is made, so a scale of 0 or a negative scale is kept.
     */
    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    /**
     * anchor, the raw byte, is separate from anchorCode, and setting one never updates the other.
     */
    public byte getAnchor() {
        return anchor;
    }

    public void setAnchor(byte anchor) {
        this.anchor = anchor;
    }

    public byte getAnchorCode() {
        return anchorCode;
    }

    /**
     * Changing anchorCode here does not change the static defaultAnchor, so instances built later
     * still start from the enum's code.
     */
    public void setAnchorCode(byte anchorCode) {
        this.anchorCode = anchorCode;
    }

    public byte getModeCode() {
        return modeCode;
    }

    /**
     * Likewise, defaultMode stays as it was, and later instances still start from its code.
     */
    public void setModeCode(byte modeCode) {
        this.modeCode = modeCode;
    }
}

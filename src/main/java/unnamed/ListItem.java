package unnamed;

/**
 * A column item of a table layout (TableMemento): its title, width, the table columns it shows
 * (indices), the value it is computed from (source) and the total values of its footer.
 */
public class ListItem implements Item {

    private final String title;
    private final double width;
    private final String[] names;
    private final int[] indices;
    private final FractionValue source;
    private final FractionValue columnTotal;
    private final FractionValue hiddenTotal;
    private final String helpKey;
    private String fieldId = "";

    public ListItem(String title, double width, String[] names, int[] indices, FractionValue source,
            FractionValue columnTotal, FractionValue hiddenTotal, String helpKey) {
        this.title = title;
        this.width = width;
        this.names = names == null ? new String[0] : names;
        this.indices = indices == null ? new int[0] : indices;
        this.source = source;
        this.columnTotal = columnTotal;
        this.hiddenTotal = hiddenTotal;
        this.helpKey = helpKey;
    }

    public String getText() {
        return title;
    }

    public double getWidthWeight() {
        return width;
    }

    /** The indices of the table columns the item shows. */
    public int[] getIndices() {
        return indices.clone();
    }

    /** The table columns the item shows. */
    public int[] getColumns() {
        return getIndices();
    }

    public AbstractValue getSource() {
        return source;
    }

    public AbstractValue getTargetValue() {
        return source;
    }

    public FractionValue getColumnTotal() {
        return columnTotal;
    }

    public FractionValue getHiddenTotal() {
        return hiddenTotal;
    }

    /** The cell of the column's total (its footer). */
    public AbstractValue getFooterCell() {
        return getColumnTotal();
    }

    /** The cell of the total of the column's hidden rows. */
    public AbstractValue getHiddenRowsTotal() {
        return getHiddenTotal();
    }

    public String getHelpKey() {
        return helpKey;
    }

    /** The key of the title in the tax data texts: none, the title is kept as text. */
    public String getTextKey() {
        return null;
    }

    /** Whether the item selects one choice of a group of check boxes: a column item does not. */
    public boolean hasChoice() {
        return false;
    }

    /** The choice the item selects; -1 for none (see hasChoice). */
    public int getChoice() {
        return -1;
    }

    /** The id of the field the column is exported as (e.g. "1/0029/1/R"). */
    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    /** Whether the column has an export field id (its barcode pattern). */
    public boolean hasNote() {
        return fieldId != null && fieldId.length() > 0;
    }

    public String getNote() {
        return fieldId;
    }

    public String getFieldName() {
        return fieldId;
    }

    public String getKey() {
        return names.length > 0 ? names[0] : title;
    }

    public String getName() {
        return getKey();
    }

    public String getId() {
        return getKey();
    }

    public String getTypeName() {
        return "column";
    }

    public String getQualifier() {
        return getKey();
    }

    /** A column item carries no extensions. */
    public <T extends Extension> T getExtension(Class<T> kind) {
        return null;
    }
}

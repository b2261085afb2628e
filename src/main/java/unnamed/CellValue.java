package unnamed;

/**
 * The amount in a cell of a table row.
 */
public class CellValue extends FractionValue {

    public CellValue(final String name) {
        super(name);
    }

    public CellValue(final String name, final boolean negative) {
        super(name, negative);
    }

    public CellValue(final CellValue other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new CellValue(this);
    }
}

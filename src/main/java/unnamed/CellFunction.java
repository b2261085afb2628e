package unnamed;

import java.util.List;
import java.util.logging.Logger;

/**
 * Returns a value out of a table.
 * 
 * Usage: Cell(tablename, columnPath, row)
 * 
 * tablename: required argument.
 * 
 * columnPath: can be a string which points to a column name in the table or the
 * integer index which points to the column.
 * 
 * Note: specifying an unknown column or row generates null values.
 */
public class CellFunction extends FormulaFunction {
	private static final Logger LOGGER = Logger.getLogger(CellFunction.class
			.getName());

	public CellFunction() {
	}

	public CellFunction(FormulaNode[] arguments) {
		super(arguments);

		// In our implementation arguments must be present
		if (arguments == null || arguments.length < 3 || arguments[0] == null
				|| arguments[1] == null || arguments[2] == null)
			throw new Error("Syntax: CELL(table, column, row)");
	}

	public FormulaFunction withArguments(FormulaNode[] arguments) {
		return new CellFunction(arguments);
	}

	/**
	 * Row and column arguments are 1-based; out-of-range rows, unknown columns and empty cells all
	 * give null.
	 */
	public Object getValue() {
		// The table argument is kept as a node and not evaluated, because its FieldRef gives
		// access to the table cell.
		FormulaNode o1 = arguments[0];
		Object o2 = null;
		Object o3 = arguments[2].getValue();

		// o2 can be the column name or a column index (starting at 1),
		// in both cases it can be an expression. In case of a reference
		// we must use the path of that reference; i.e. Cell(T1.Charge,A,1)
		// must work the same way as Cell(T1.Charge,T1.Charge1,1)
		if (arguments[1] instanceof FieldRef)
			o2 = ((FieldRef) arguments[1]).getPath();
		else
			o2 = arguments[1].getValue();

		if (isNull(o2) || isNull(o3))
			return null;

		if ((o1 instanceof FieldRef)
				&& ((o2 instanceof Number) || (o2 instanceof String))
				&& (o3 instanceof Number)) {
			FieldRef o1ref = (FieldRef) o1;
			Number o3num = (Number) o3;

			if (o1ref.getCell() instanceof Table) {
				Table table = (Table) o1ref.getCell();

				// Row and column indexes start at 1.

				int row = o3num.intValue() - 1;

				if ((row >= 0) && (row < table.getMaxLength())) {
					AbstractValue cell = null;
					int col = 0;

					// A numeric column is shifted to 0-based; a string is looked up by name, where
					// -1 means not found.
					if (o2 instanceof Number) // integer?
						col = ((Number) o2).intValue() - 1;
					else if (o2 instanceof String) // String?
						col = table.indexOf((String) o2);

					// Only the name lookup can produce exactly -1 here; a numeric column of 0 also
					// gives -1 and is rejected the same way.
					if (col == -1)
						return null;

					if ((cell = table.getCellAt(row, col)) != null)
						return cell.getValue();
				}
			}
		}
		return null;
	}

	public Object getDisplay() {
		Object o1 = arguments[0];
		Object o2 = arguments[1].getDisplay();
		Object o3 = arguments[2].getDisplay();

		if (!(o1 instanceof FieldRef)
				|| !(o2 instanceof Number) && !isOperandType(arguments[1])
				&& !(o2 instanceof String)
				|| !(o3 instanceof Number) && !isOperandType(arguments[2]))
			throw new Error(localize("WrongFunctionArg") + " '" + getSyntax()
					+ "'");

		else
			return getValue();
	}

	/**
	 * Besides collecting references, this sets the table reference's primary value to the column,
	 * so the column choice must match getValue's conversion.
	 */
	public void collectReferences(List refs) {
		if (arguments[0] instanceof FieldRef) {
			if (refs.indexOf(arguments[0]) == -1)
				refs.add(arguments[0]);

			// set primary value of reference. if args[1] is a reference then
			// this
			// will be the field name; otherwise it is the column number.
			if (arguments[1] instanceof FieldRef)
				((FieldRef) arguments[0])
						.setPrimaryValue(((FieldRef) arguments[1]).getPath());
			else {
				Object colnr = arguments[1].getValue();
				// Numeric columns are stored 0-based to match getValue; string names are stored
				// unchanged.
				if (colnr instanceof Number)
					((FieldRef) arguments[0])
							.setPrimaryValue(new Integer(
									((Number) colnr).intValue() - 1));
				else if (colnr instanceof String)
					((FieldRef) arguments[0]).setPrimaryValue(colnr);
			}
		} else
			arguments[0].collectReferences(refs);

		if (arguments[2] != null) {
			if (arguments[2] instanceof FieldRef) {
				if (refs.indexOf(arguments[2]) == -1)
					refs.add(arguments[2]);
			} else
				arguments[2].collectReferences(refs);
		}
	}

	public String getName() {
		return "Cell";
	}

	public String getSyntax() {
		return "Cell(table, column, row)";
	}
}

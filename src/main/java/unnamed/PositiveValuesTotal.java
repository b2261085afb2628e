package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implements the function "PositiveValuesTotal"
 * 
 * This implementation adds up all POSITIVE values in a table column. Unlike SUM, negative values are ignored.
 * 
 */
public class PositiveValuesTotal extends AbstractPageTotalFunction
{
	private static final Logger LOGGER = Logger.getLogger(PositiveValuesTotal.class.getName());

	/**
	 * Constructor
	 * 
	 */
	public PositiveValuesTotal()
	{
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param arguments
	 */
	public PositiveValuesTotal(FormulaNode[] arguments)
	{
		super(arguments);
	}

	@Override
	public FormulaFunction withArguments(FormulaNode[] arguments)
	{
		return new PositiveValuesTotal(arguments);
	}

	@Override
	public AbstractValue getColumnCell(Table table, int columnNr)
	{
		// No single footer cell exists for this total, so null is returned.
		return null;
	}
	
	/**
	 * returns a Double with the total or null
	 * @return value (calculated) of this function
	 */
	@Override
	public Object getValue()
	{
		FormulaNode tableRef = arguments[0];
		Object columnNameOrNumber = null;
		
		// An unresolved FieldRef would give no value, so its path is used as the column name.
		if( arguments[1] instanceof FieldRef ) {
			// the FieldRef is not resolved (if we access an unknown column), 
			// so we can't use getValue: columnName not available
			columnNameOrNumber = ((FieldRef)arguments[1]).getPath();
		} else {
			columnNameOrNumber = arguments[1].getValue();
		}
		
		//check last argument
		if( isNull(columnNameOrNumber) )
			return null; // do nothing

		//check argument types
		if (!(tableRef instanceof FieldRef) 
			|| !(columnNameOrNumber instanceof Number  || columnNameOrNumber instanceof String ) )
			return null; // do nothing

		if( ((FieldRef)tableRef).getCell() instanceof Table) {
			Table table = (Table)((FieldRef)tableRef).getCell();
			
			//check column existence; warn if not existing
			int columnNr = resolveColumnIndex(table, columnNameOrNumber);
			// resolveColumnIndex returns -1 for an unknown column; this is reported on standard
			// output, not through the logger.
			if( columnNr == -1 ) {
				System.out.println("WARN: ignoring page total formula for table " + table.getTableName() + ", as it refers to a non-existing column (parameter '" + columnNameOrNumber + "').");
				return null;
			}
			
			//now add up positive values
			double columnTotal = 0.0;
			try {
				if( table.hasRows() ) {
					// Walks up to getMaxLength, skipping empty or unused cells.
					for (int row = 0; row < table.getMaxLength(); row++) {
						AbstractValue cell = table.getCellAt(row, columnNr);
						if (cell.isEmpty() || !cell.isInUse()) 
							continue;
						double cellValue = DataTools.getDoubleOf(cell); 
						// Zero counts as well as positive values; for example 5, -3 and 2 give
						// 7.0.
						if( cellValue >= 0 ) 
							columnTotal += cellValue;
					}
				}
			} catch (Throwable e) {
				// On failure no total is returned.
				LOGGER.log(Level.WARNING, "PositiveValuesTotal. Unable to provide total for column " + columnNr + ". Error: " + e);
				return null;
			}
			return new Double(columnTotal);
		}
		return null;
	}

	/**
	 * returns the name of this function
	 * @return name of this function (non-localized)
	 */
	@Override
	public String getName() {
		return "PositiveValuesTotal";
	}

	/**
	 * returns the syntax of this function (non-localized)
	 * @return syntax of this function
	 */
	@Override
	public String getSyntax()
	    {return "PositiveValuesTotal(table, column)";}

}

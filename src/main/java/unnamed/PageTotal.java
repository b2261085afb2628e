package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implements the function "PageTotal"
 * 
 * Returns the footer cell of a table column to be used for rendering a page total.
 * 
 */
public class PageTotal extends AbstractPageTotalFunction 
{
	private static final Logger LOGGER = Logger.getLogger(PageTotal.class.getName());

	/**
	 * Constructor
	 */
	public PageTotal()
	{
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param arguments
	 */
	public PageTotal(FormulaNode[] arguments)
	{
		super(arguments);
	}

	/**
	 * returns a new instance of this function with the given arguments
	 */
	@Override
	public FormulaFunction withArguments(FormulaNode[] arguments)
	{
		return new PageTotal(arguments);
	}

	/**
	 * returns the footer cell of the given column of the table
	 * @param table the table that contains the column
	 * @param columnIndex the column within the table to get the footer cell for
	 * 
	 * @returns the footer cell, or null if it cannot be provided
	 */
	@Override
	public AbstractValue getColumnCell(Table table, int columnIndex) {
		// Any failure, including a null table, a missing column or a missing footer, is logged and
		// turns into null so that rendering continues.
		try {
			// The index is used as is, with no name lookup and no range check beyond the exception
			// handler.
			int columnNr = columnIndex;
			ListItem column = table.getMemento().getColumn(columnNr);
			AbstractValue footerCell = column.getFooterCell();
			return footerCell;
		} catch (Throwable e) {
			LOGGER.log(Level.WARNING, "failed to provide page total. table=" + table + ", column=" + columnIndex, e);
			return null;
		}
	}
	
	/**
	 * returns the name of this function
	 * @return name of this function (non-localized)
	 */
	@Override
	public String getName() {
		return "PageTotal";
	}

	/**
	 * returns the syntax of this function (non-localized)
	 * @return syntax of this function
	 */
	@Override
	public String getSyntax()
	    {return "PageTotal(table, column)";}

}

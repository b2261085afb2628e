/*
 * Holds the cells of an imported table field.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A table field of an imported form: the cell texts with their row and column counts.
 */
public class TableFormField extends ImportField
{
	private static final Logger logger = Logger.getLogger(TableFormField.class.getName());

	private String[][]	cells;

	public TableFormField( String name )
	{
		super( name );
	}

	@Override
	public void clear( )
	{
		// With cells dropped, both counts return 0 and getCell returns "".
		cells = null;
		super.clear();
	}
	public int getRowCount( )
	{
		if ( cells != null )
		{
			return cells.length;
		}
		return 0;
	}

	public int getColumnCount( )
	{
		if ( cells != null && cells.length > 0 && cells[0] != null )
		{
			return cells[0].length;
		}

		return 0;
	}

	public String getCell( int row, int column )
	{
		if ( row >= 0 && row < getRowCount( ) && column >= 0 && column < getColumnCount( ) )
		{
			return cells[row][column];
		}
		return "";
	}

	/**
	 * Parset die Daten für das Feld aus dem Ziel.
	 * 
	 * @param data Die Feldinhalte.
	 * @return true falls erfolgreich oder false.
	 */
	public boolean parseData( String data )
	{
		try
		{
			// Part 0 is the row count and part 1 is skipped; every later part is one row of
			// '|'-separated cells. "2¦x¦a|b¦c" gives a 2×2 table: a, b, then c and "".
			final String[] sa = data.split( "¦" );

			int numRows = 0;
			int numCols = -1;

			if ( sa[0] != null )
			{
				numRows = Integer.valueOf( sa[0] );
			}

			for ( int i = 2; i < sa.length; i++ )
			{
				if ( sa[i] == null || sa[i].length( ) == 0 )
				{
					continue;
				}

				final String[] arg = ( sa[i] + " " ).split( "\\|" );

				// The first non-empty row fixes the column count; wider rows are cut and shorter
				// rows are padded with "".
				if ( numCols == -1 )
				{
					numCols = arg.length;
					cells = new String[numRows][numCols];
				}

				for ( int x = 0; x < numCols; x++ )
				{
					try
					{
						// An empty part leaves its row as nulls. More rows than the count make the
						// fallback assignment throw as well, so the method returns false.
						cells[i - 2][x] = arg[x].trim( );
					}
					catch ( ArrayIndexOutOfBoundsException aioobe )
					{
						cells[i - 2][x] = "";
					}
				}
			}
			return true;
		}
		catch ( Exception e )
		{
			logger.log(Level.WARNING, "failed to parse string data '" + data + "'. " + e );
		}
		return false;
	}

	public String toString( )
	{
		final StringBuffer buf = new StringBuffer( );

		buf.append( "---- Table " );
		buf.append( name );
		buf.append( "\n" );
		// No rows are printed while cells is unset or empty.
		for ( int r = 0; r < getRowCount( ); r++ )
		{
			buf.append( "----- Row " );
			buf.append( r );
			buf.append( "\n" );
			for ( int c = 0; c < getColumnCount( ); c++ )
			{
				buf.append( c );
				buf.append( "\t" );
				buf.append( cells[r][c] );
				buf.append( "\n" );
			}
		}

		buf.append( "---- End Table\n" );

		return buf.toString( );
	}
}

/*
 * Holds the fields of one imported page in a map sorted by name, so a repeated name replaces the
 * earlier field and toString lists fields in name order. parseData reads a '¦'-separated record
 * whose first four parts give the last index of each kind (radios, checkboxes, buttons, tables)
 * and whose sixth part lists the field names separated by '|' in that order. Each non-empty name
 * becomes an ImportField tagged with kind 0 to 3. Any parse error is logged and gives false,
 * possibly after some fields were already added.
 */
package unnamed;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ImportPage
{
	private final static Logger				logger						= Logger.getLogger( ImportPage.class.getName() );
	/**
	 * Stays -1 unless the constructor sets it; ImportForm.newPage passes the current page count.
	 */
	private int								pageNumber					= -1;
	private SortedMap<String,ImportField>	fields						= new TreeMap<String,ImportField>( );

	public ImportPage( int num )
	{
		this.pageNumber = num;
	}

	public void clear( )
	{
		for ( Iterator<ImportField> iter = fields.values().iterator(); iter.hasNext(); )
		{
			ImportField field = iter.next( );

			field.clear( );
		}
		fields.clear( );
	}

	public boolean addField( ImportField field )
	{

		// A field whose name is already present replaces the old one; the method returns true in
		// every case.
		fields.put( field.getName() , field );

		return true;
	}

	public ImportField getField( String name )
	{
		return fields.get( name );
	}

	public boolean parseData( String data )
	{
		if (data==null|| data.length()==0) return true; // empty data counts as parsed
		int numRadios = 0;
		int numCheckBoxes = 0;
		int numButtons = 0;
		int numTables = 0;
		try
		{
			// Example: "1¦0¦-1¦-1¦x¦a|b|c" gives 2 radios a and b, 1 checkbox c and nothing else;
			// part 4 is not read. A record with fewer than six parts throws and leads to false.
			final String[] sa = data.split( "¦" );
			if ( sa[0] != null )
			{
				// Each count is the stored index plus one, so "2" means 3 radios and "-1" means
				// none.
				numRadios = Integer.valueOf( sa[0] ).intValue( ) + 1;
			}
			if ( sa[1] != null )
			{
				numCheckBoxes = Integer.valueOf( sa[1] ).intValue( ) + 1;
			}
			if ( sa[2] != null )
			{
				numButtons = Integer.valueOf( sa[2] ).intValue( ) + 1;
			}
			if ( sa[3] != null )
			{
				numTables = Integer.valueOf( sa[3] ).intValue( ) + 1;
			}

			// The appended space keeps a trailing empty entry, which split would otherwise drop,
			// so positions still match the counts.
			final String[] checks = ( sa[5] + " " ).split( "\\|" );

			// Names are read in consecutive blocks: radios first, then checkboxes, buttons and
			// tables, each offset by the sum of the earlier counts.
			for ( int i = 0; i < numRadios; i++ )
			{
				if ( checks[i] != null )
				{
					if ( checks[i] != null && checks[i].length( ) > 0 )
					{
						addField( new ImportField( 0, i, checks[i].trim( ) ) );
					}
				}
			}
			for ( int i = 0; i < numCheckBoxes; i++ )
			{
				if ( checks[i + numRadios] != null )
				{
					if ( checks[i + numRadios] != null && checks[i + numRadios].length( ) > 0 )
					{
						addField( new ImportField( 1, i, checks[i + numRadios].trim( ) ) );
					}
				}
			}
			for ( int i = 0; i < numButtons; i++ )
			{
				if ( checks[i + numRadios + numCheckBoxes] != null )
				{
					if ( checks[i + numRadios + numCheckBoxes] != null && checks[i + numRadios + numCheckBoxes].length( ) > 0 )
					{
						// Button indexes start at 1000, so the first button is index 1000.
						addField( new ImportField( 2, i+1000, checks[i + numRadios + numCheckBoxes].trim( ) ) );
					}
				}
			}
			for ( int i = 0; i < numTables; i++ )
			{
				if ( checks[i + numRadios + numCheckBoxes + numButtons] != null )
				{
					if ( checks[i + numRadios + numCheckBoxes + numButtons] != null
							&& checks[i + numRadios + numCheckBoxes + numButtons].length( ) > 0 )
					{
						addField( new ImportField( 3, i, checks[i + numRadios + numCheckBoxes + numButtons].trim( ) ) );
					}
				}
			}
			return true;
		}
		catch ( Exception e )
		{
			logger.log( Level.WARNING, "failed to parse string data '" + data + "'. " + e );
		}
		return false;
	}

	public String toString( )
	{
		StringBuffer buf = new StringBuffer( );

		buf.append( "--- Page " );

		buf.append( pageNumber );
		buf.append( "\n" );

		for ( Iterator<ImportField> iter = fields.values().iterator(); iter.hasNext(); )
		{
			ImportField field = iter.next( );

			buf.append( field.toString( ) );
		}
		buf.append( "--- End Page\n" );
		return buf.toString( );
	}

	/**
	 * Prüft, ob das Feld mit dem Namen ausgewählt ist.
	 * 
	 * @param fieldName
	 *            der Name des Feldes.
	 * @return true falls ausgewählt, false sonst oder falls nicht gefunden.
	 */
	public boolean isChecked( String fieldName )
	{
		ImportField field = getField( fieldName );
		if ( field != null )
		{
			// Returns the field's isSelectable result; an unknown name gives false.
			return field.isSelectable( );
		}
		return false;
	}
}

package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class ImportForm
{	
	private static final Logger			logger					= Logger.getLogger( ImportForm.class.getName() );
	private String						formName				= "";
	private List<ImportPage>			pages					= new ArrayList<ImportPage>();

	public ImportForm( String formName )
	{
		this.formName = formName;
	}

	/**
	 * Rückstellt und löscht das gesamte Formular. Alle Inhalte und Felder
	 * werden entfernt.
	 */
	public void clear( )
	{
		// Each page's own fields are cleared before the page list is emptied; after pages.clear()
		// the pages can no longer be reached to release their fields.
		for ( int i = 0; i < getPages( ).size(); i++ )
		{
			getPage( i ).clear( );
		}
		pages.clear( );
	}

	/**
	 * Returns the live list, not a copy, so changes made by callers show up in this form.
	 */
	public List<ImportPage> getPages( )
	{
		return pages;
	}

	/**
	 * Liefert die Seite mit Index index. Der Index bezeichnet die (0-basierende)
	 * Position an der dasZiel innerhalb des Steuerformulars steht.
	 * 
	 * @param index die (0-basierende) Position von Zielpage innerhalb des Formulars.
	 * @return Das Ziel or null falls nicht gefunden.
	 */
	public ImportPage getPage( int index )
	{
		if ( index >= 0 && index < pages.size( ) )
		{
			return pages.get( index );
		}

		return null;
	}

	/**
	 * Fügt ein neues Ziel am Ende des Formulars ein.
	 * 
	 * @param target Das Ziel.
	 */
	public void addPage( ImportPage target )
	{
		pages.add( target );
	}

	/**
	 * Liefert eine neue Instanz des Ziels.
	 * 
	 * @return Das Ziel.
	 */
	public ImportPage newPage( )
	{
		return new ImportPage( pages.size( ) );
	}

	public String toString( )
	{
		StringBuffer buf = new StringBuffer( );

		buf.append( "-- Form " );
		buf.append( formName );
		buf.append( "\n" );

		for ( Iterator<ImportPage> iter = pages.iterator(); iter.hasNext(); )
		{
			ImportPage target = iter.next( );

			buf.append( target.toString( ) );
		}
		buf.append( "-- End Form\n" );

		return buf.toString( );
	}
}

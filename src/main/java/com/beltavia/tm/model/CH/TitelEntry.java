/*
 * Immutable record of a security title with id, name, short name, sub-fund and place.
 * getTitelString builds a display text from the short name and sub-fund, while toString lists
 * every field for debugging.
 */
package com.beltavia.tm.model.CH;

public class TitelEntry
{
	private final int m_id;
	private final String m_bezeichnung;
	private final String m_kurBez;
	private final String m_subFonds;
	private final String m_ort;
	
	public TitelEntry( int id,
					String bezeichung,
					String kurBez,
					String subFunds,
					String ort )
	{
		m_id = id;
		m_bezeichnung = bezeichung;
		m_kurBez = kurBez;
		m_subFonds = subFunds;
		m_ort = ort;
	}

	public int getId()
	{
		return m_id;
	}

	public String getBezeichnung()
	{
		return m_bezeichnung;
	}
	public String getKurBez()
	{
		return m_kurBez;
	}

	public String getSubFonds()
	{
		return m_subFonds;
	}
	public String getOrt()
	{
		return m_ort;
	}

	/** Liefert einen String, der in einem Feld dem Anwender angezeigt werden kann.<br>
	  * KurzBez <br> SubFonds
	  */
	public String getTitelString()
	{
		StringBuffer tmp = new StringBuffer();
		tmp.append( getKurBez() );
		// The sub-fund goes on a second line only when it is non-null, and an empty sub-fund still
		// adds the newline; "ABC" with "Sub" gives "ABC\nSub", and with null gives "ABC".
		if( getSubFonds()!=null )
		{
			tmp.append( "\n" );
			tmp.append( getSubFonds() );
		}
		
		return( tmp.toString() );
	}
	
	/** Verfuegbare Daten.
	  */
	public String toString()
	{
		StringBuffer tmp = new StringBuffer();
		tmp.append( "ID: " );
		tmp.append( m_id );
		tmp.append( "\tBez: \"" );
		tmp.append( m_bezeichnung );
		tmp.append( "\"");
		tmp.append( "\tKBez: \"" );
		tmp.append( m_kurBez );
		tmp.append( "\"");
		tmp.append( "\tSF: \"" );
		tmp.append( m_subFonds );
		tmp.append( "\"" );
		tmp.append( "\tOrt: \"" );
		tmp.append( m_ort );
		tmp.append( "\"" );
		return tmp.toString();
	}
}

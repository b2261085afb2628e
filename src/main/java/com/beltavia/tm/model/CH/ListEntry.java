/*
 * Immutable pair of a numeric id and a display text; toString renders both as a tab-separated
 * debug line with the text quoted.
 */
package com.beltavia.tm.model.CH;

public class ListEntry
{
	private final int m_id;
	private final String m_text;

	public ListEntry( int id, String text )
	{
		m_id = id;
		m_text = text;
	}

	public int getId()
	{
		return m_id;
	}

	public String getText()
	{
		return m_text;
	}

	public String toString()
	{
		StringBuffer tmp = new StringBuffer();
		tmp.append( "ID: " );
		tmp.append( m_id );
		tmp.append( "\tText: \"" );
		tmp.append( m_text );
		tmp.append( "\"" );
		return tmp.toString();
	}
}

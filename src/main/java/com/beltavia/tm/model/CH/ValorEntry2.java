/*
 * Extends ValorEntry with ISIN, country and instrument type. The three constructors differ in how
 * many of these values they take. Values a constructor does not take are filled with empty
 * strings, so their getters return "" instead of null. All base-class handling, such as the bond
 * interest reset, still runs through the super constructor.
 */
package com.beltavia.tm.model.CH;

import java.util.Date;

@Deprecated
public class ValorEntry2 extends ValorEntry
{
	private final String m_isin;
	private final String m_country;
	private final String m_instrumentType;

	@Deprecated
	public ValorEntry2( int valor,
			String waehrungscode,
			double wert,
			double zins,
			Date datum,
			double steuerwert,
			int sequenznummer,
			int emissionsjahr,
			String wahrung,
			String kategorie,
			int titelgruppeId,
			String titelgruppe,
			String isin )
	{
		// Delegates to the 14-argument constructor with an empty country, which in turn sets an
		// empty instrument type.
		this( valor, waehrungscode, wert, zins, datum, steuerwert, sequenznummer, emissionsjahr, wahrung, kategorie, titelgruppeId, titelgruppe, isin, "", "" );
	}
	
	@Deprecated
	public ValorEntry2( int valor,
			String waehrungscode,
			double wert,
			double zins,
			Date datum,
			double steuerwert,
			int sequenznummer,
			int emissionsjahr,
			String wahrung,
			String kategorie,
			int titelgruppeId,
			String titelgruppe,
			String isin,
			String country )
	{
		// Calls the base constructor directly and sets the instrument type to an empty string
		// instead of delegating to the full form.
		super( valor, waehrungscode, wert, zins, datum, steuerwert, sequenznummer, emissionsjahr, wahrung, kategorie, titelgruppeId, titelgruppe );
		m_isin = isin;					   
		m_country = country;
		m_instrumentType = "";
	}

	/**
	 * The only non-deprecated form; stores all three extra values exactly as given, including
	 * null.
	 */
	public ValorEntry2( int valor,
			String waehrungscode,
			double wert,
			double zins,
			Date datum,
			double steuerwert,
			int sequenznummer,
			int emissionsjahr,
			String wahrung,
			String kategorie,
			int titelgruppeId,
			String titelgruppe,
			String isin,
			String country,
			String instrumentType )
	{
		super( valor, waehrungscode, wert, zins, datum, steuerwert, sequenznummer, emissionsjahr, wahrung, kategorie, titelgruppeId, titelgruppe );
		m_isin = isin;					   
		m_country = country;
		m_instrumentType = instrumentType;
	}

	
	public String getISIN()
	{
		return m_isin;
	}

	public String getCountry()
	{
		return m_country;
	}

	public String getInstrumentType()
	{
		return m_instrumentType;
	}
}

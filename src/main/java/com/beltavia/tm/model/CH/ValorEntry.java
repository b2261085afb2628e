/*
 * Describes one security with currency, nominal value, interest, repayment date, tax value and
 * title group, all fixed at construction except the interest. The title group id drives getType
 * and isMitVerrechnungSteuerAbzug. For groups 11 to 14, getType also depends on whether the
 * currency argument is CHF. The constructor calls getType to zero implausible bond interest rates,
 * so the fields that method reads must already be set at that point. getLaufzeit formats the issue
 * and repayment years as a term string.
 */
package com.beltavia.tm.model.CH;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

@Deprecated
public class ValorEntry
{
	private final int m_valorNummer;
	private final String m_waehrungscode;
	private final double m_nominalwert;
	/**
	 * Not final because the constructor may reset it to 0 after the bond check.
	 */
	private double m_zins;
	private final Date m_rueckzahlungsdatum;
	private final double m_steuerwert;
	private final int m_sequenznummer;
	private final int m_emissionsjahr;
	private final String m_kategorie;
	private final int m_titelgruppeId;
	private final String m_titelgruppe;
	private final boolean m_isCodeISO_CHF;
	
	public ValorEntry( int valor,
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
						String titelgruppe)
	{
		m_valorNummer = valor;
		m_kategorie = kategorie;
		m_waehrungscode = waehrungscode;
		m_nominalwert = wert;
		m_titelgruppeId = titelgruppeId;
		m_titelgruppe = titelgruppe;
		m_zins = zins;
		m_emissionsjahr = emissionsjahr;
		m_rueckzahlungsdatum = datum;
		m_steuerwert = steuerwert;
		m_sequenznummer = sequenznummer;

		// Compared case-insensitively against the wahrung argument, not waehrungscode, and a null
		// value gives false. This field and m_titelgruppeId must be assigned before the getType
		// call below.
		m_isCodeISO_CHF = "CHF".equalsIgnoreCase( wahrung );

		// Korrektur gegebener Daten um schlechte Daten (bei ART = Obligation) erkennen zu koennen.
		if( getType()==ICHKursliste.Obl )
		{
			// Applies only to bonds: a rate above 99 becomes 0, so 150 turns into 0 while 99 is
			// kept.
			if( m_zins>99 )
				m_zins = 0;
		}
	}

	public int getValornummer()
	{
		return m_valorNummer;
	}

	public String getKategorie()
	{
		return m_kategorie;
	}

	public String getWaehrungscode()
	{
		return m_waehrungscode;
	}

	public double getNominalwert()
	{
		return m_nominalwert;
	}

	public int getTitelgruppeId()
	{
		return m_titelgruppeId;
	}

	public String getTitelgruppe()
	{
		return m_titelgruppe;
	}

	public double getZins()
	{
		return m_zins;
	}


	public int getEmissionsjahr()
	{
		return m_emissionsjahr;
	}

	public Date getRueckzahlungsdatum()
	{
		return m_rueckzahlungsdatum;
	}

	public double getSteuerwert()
	{
		return m_steuerwert;
	}

	public int getSequenznummer()
	{
		return m_sequenznummer;
	}

	/** Liefert die Laufzeit im Format:  "JJJJ/JJJJ" */
	public String getLaufzeit()
	{
		// Needs both a non-zero issue year and a repayment date, otherwise returns an empty
		// string; issue year 2015 with a repayment date in 2025 gives "2015/2025".
		if( m_emissionsjahr!=0 && m_rueckzahlungsdatum!=null )
		{
			StringBuffer tmp = new StringBuffer();
			// Anfang der Laufzeit
			tmp.append( m_emissionsjahr );
			tmp.append( "/" );

			// Ende der Laufzeit (bzw. Faelligkeit)
			GregorianCalendar dat = new GregorianCalendar();
			// The year is read in the default time zone, so a date near the turn of the year can
			// map to a different year under another zone setting.
			dat.setTime( m_rueckzahlungsdatum );
			tmp.append( dat.get( Calendar.YEAR ) );

			return tmp.toString();
		}

		return "";
	}


	/** Liefert alles weitere herausgefundene.
	  */
	public String toString()
	{
		StringBuffer tmp = new StringBuffer();
		tmp.append( "Valor: " );
		tmp.append( m_valorNummer );
		tmp.append( "\tKat: \"" );
		tmp.append( m_kategorie );
		tmp.append( "\"" );
		tmp.append( "\tWähr: \"" );
		tmp.append( m_waehrungscode );
		tmp.append( "\"" );
		tmp.append( "\tWert: \"" );
		tmp.append( m_nominalwert );
		tmp.append( "\"" );
		tmp.append( "\tTId: \"" );
		tmp.append( m_titelgruppeId );
		tmp.append( "\"" );
		tmp.append( "\tTit: \"" );
		tmp.append( m_titelgruppe );
		tmp.append( "\"" );
		tmp.append( "\tZins: \"" );
		tmp.append( m_zins );
		tmp.append( "\"" );
		tmp.append( "\tJahr: \"" );
		tmp.append( m_emissionsjahr );
		tmp.append( "\"" );
		tmp.append( "\tRD: \"" );
		tmp.append( m_rueckzahlungsdatum );
		tmp.append( "\"" );
		tmp.append( "\tSW: \"" );
		tmp.append( m_steuerwert );
		tmp.append( "\"" );
		tmp.append( "\tSN: \"" );
		tmp.append( m_sequenznummer );
		tmp.append( "\"" );
		return tmp.toString();
	}

	/** Liefert die oeffentlich bekannt gemachte Type.<br>
	  * @see ICHKursliste
	  */
	public int getType()
	{
		switch( getTitelgruppeId() )
		{
			case 1:
			case 5:
				return ICHKursliste.Obl;
			case 2:
			case 6:
			case 15:
			case 16:
				return ICHKursliste.Akt;
			case 3:
			case 7:
			case 17:
			case 18:
				return ICHKursliste.Anl;
			case 4:
			case 8:
				return ICHKursliste.Opt;
			case 10:
				return ICHKursliste.Edelmetalle;
				
			case 11:		// Kassenobl in KHC Heimat
			case 12:		// Kassenobl in HWWFW Heimat
			case 13:		// Kassenobl in KHC Ausland
			case 14:		// Kassenobl in HWWFW Ausland
				// For these groups the result depends on currency: CHF maps to Akt and any other
				// currency maps to Obl.
				return isCodeISO_CHF() ? ICHKursliste.Akt : ICHKursliste.Obl;
		}

		// Any id not listed, such as 0 or 9, yields -1, which matches none of the ICHKursliste
		// type constants.
		return -1;
	}
	
	/** Liefert true, wenn die Wertschrift eine Verrechnungsteuer-Abzug besitzt.
	  */
	public boolean isMitVerrechnungSteuerAbzug()
	{
		// Depends only on the group id, not on currency; for example 15 yields true while 5 and 16
		// yield false.
		switch( getTitelgruppeId() )
		{
			case 1:  // obl
			case 2:  // akt
			case 3:  // anl
			case 4:  // option
			case 13: // kobl CH - Ausl
			case 14: // kobl CH - Ausl
			case 15:
			case 17: // anlage
				return true;
		}
		return false;
	}

	public boolean isCodeISO_CHF()
	{
		return m_isCodeISO_CHF;
	}
	
}

/*
 * Holds one distribution record of a security: identifiers, dates as strings, gross and tax
 * amounts, a rate and five flags, all fixed at construction. The only mutable state is the list of
 * extra remarks. addComment appends to that list, and getBemerkung joins the list after the main
 * remark. getBetrag_CHF and getBetrag_FrW choose between the gross and tax amount depending on
 * whether the tax amount is zero. toString gives a tab-separated debug line of most fields.
 */
package com.beltavia.tm.model.CH;

import java.util.ArrayList;

/** Eintrag einer Ausschuettung.
 */
public class AusschuettungEntry
{
	private final int m_id;
	private final String m_EX_Datum;
	private final String m_bemerkung;
	private final int m_valornummer;

	private final String m_zahlbar_bis;
	private final String m_coupon;
	private final double m_bruttobetrag_CHF;
	private final double m_steuerbetrag;
	private final int m_sequenznummer;
	private final String m_abkuerzung;
	private final double m_zinssatzAktuel;
	private final String m_zinsDatumAktuel;

	private final boolean m_withHoldingTax;
	private final boolean m_paymentAscertained;
	private final boolean m_taxEvent;
	private final boolean m_capitalGain;
	private final boolean m_gratis;
	/**
	 * Starts empty in both constructors and only grows through addComment; getBemerkung outputs
	 * the entries in the order they were added.
	 */
	private ArrayList<String> m_more_comments;

	/**
	 * Older form without the gratis flag; m_gratis is always set to false here.
	 */
	@Deprecated
	public AusschuettungEntry( int id,
								String exDatum,
								String bemerkung,
								int valornummer,
								String zahlbar_bis,
								String coupon,
								double bruttoBetrag_CHF,
								double steuerBetrag,
								int sequenznummer,
								String abkuerzung,
								double zinssatzAktuel,
								String zinsDatumAktuel,
								boolean withHoldingTax,
								boolean paymentAscertained,
								boolean taxEvent,
								boolean capitalGain)
	{
		m_id = id;
		m_EX_Datum = exDatum;
		m_bemerkung = bemerkung;
		m_valornummer = valornummer;
		m_zahlbar_bis = zahlbar_bis;
		m_coupon = coupon;
		m_bruttobetrag_CHF = bruttoBetrag_CHF;
		m_steuerbetrag = steuerBetrag;
		m_sequenznummer = sequenznummer;
		m_abkuerzung = abkuerzung;
		m_zinssatzAktuel = zinssatzAktuel;
		m_zinsDatumAktuel = zinsDatumAktuel;
		m_withHoldingTax = withHoldingTax;
		m_paymentAscertained = paymentAscertained;
		m_taxEvent = taxEvent;
		m_capitalGain = capitalGain;
		m_gratis = false;
		m_more_comments = new ArrayList<String>();
	}
	/**
	 * Same as the deprecated constructor but takes the gratis flag explicitly; all values are
	 * stored as given, with no checks or null handling.
	 */
	public AusschuettungEntry( int id,
			String exDatum,
			String bemerkung,
			int valornummer,
			String zahlbar_bis,
			String coupon,
			double bruttoBetrag_CHF,
			double steuerBetrag,
			int sequenznummer,
			String abkuerzung,
			double zinssatzAktuel,
			String zinsDatumAktuel,
			boolean withHoldingTax,
			boolean paymentAscertained,
			boolean taxEvent,
			boolean capitalGain,
			boolean gratis)
{
m_id = id;
m_EX_Datum = exDatum;
m_bemerkung = bemerkung;
m_valornummer = valornummer;
m_zahlbar_bis = zahlbar_bis;
m_coupon = coupon;
m_bruttobetrag_CHF = bruttoBetrag_CHF;
m_steuerbetrag = steuerBetrag;
m_sequenznummer = sequenznummer;
m_abkuerzung = abkuerzung;
m_zinssatzAktuel = zinssatzAktuel;
m_zinsDatumAktuel = zinsDatumAktuel;
m_withHoldingTax = withHoldingTax;
m_paymentAscertained = paymentAscertained;
m_taxEvent = taxEvent;
m_capitalGain = capitalGain;
m_gratis = gratis;
m_more_comments = new ArrayList<String>();
}

	public int getid(){
		return m_id;
	}

	public String getEX_Datum()
	{
		return m_EX_Datum;
	}

	public int getValornummer()
	{
		return m_valornummer;
	}

	public String getZahlbar_bis()
	{
		return m_zahlbar_bis;
	}

	public String getCoupon()
	{
		return m_coupon;
	}

	public double getSteuerbetrag()
	{
		return m_steuerbetrag;
	}

	public int getSequenznummer()
	{
		return m_sequenznummer;
	}

	public String getAbkuerzung()
	{
		return m_abkuerzung;
	}

	public String getZinsDatumAktuel()
	{
		return m_zinsDatumAktuel;
	}

	public double getZinssatzAktuel()
	{
		return m_zinssatzAktuel;
	}

	public boolean isWithHoldingTax()
	{
		return m_withHoldingTax;
	}

	public boolean isPaymentAscertained()
	{
		return m_paymentAscertained;
	}

	public boolean isTaxEvent()
	{
		return m_taxEvent;
	}

	public boolean isCapitalGain()
	{
		return m_capitalGain;
	}

	public boolean isGratis()
	{
		return m_gratis;
	}

	public double getBetrag_CHF()
	{
		// Exact comparison with 0.0: a tax amount of 0.0 yields the gross amount, and any other
		// value, including a negative one, yields the tax amount itself; gross 120.0 with tax 0.0
		// gives 120.0, and with tax 35.0 gives 35.0.
		if( m_steuerbetrag == 0.0 )
			return m_bruttobetrag_CHF;

		return m_steuerbetrag;
	}

	public double getBetrag_FrW()
	{
		// Mirror image of getBetrag_CHF: a tax amount of 0.0 yields 0.0, and any other tax amount
		// yields the gross amount; gross 120.0 with tax 35.0 gives 120.0.
		if( m_steuerbetrag == 0.0 )
			return m_steuerbetrag;

		return m_bruttobetrag_CHF;
	}

	public String getBemerkung()
	{
		// Defaults to the multi-line form, which keeps the line breaks of the main remark.
		return getBemerkung( true );
	}

	public String getBemerkung( boolean mehrzeilig )
	{
		String all = m_bemerkung;

		// In single-line form CRLF is first turned into LF, so each break becomes exactly one ",
		// "; replacing LF alone would leave stray CR characters in the text.
		if( ! mehrzeilig && all!=null )
			all = all.replaceAll( "\r\n", "\n" ).replaceAll( "\n", ", " );

		// Extra remarks are joined with a newline in multi-line form and with ", " otherwise; for
		// remark "a\r\nb" and extra "c", single-line gives "a, b, c" and multi-line gives
		// "a\r\nb\nc". Without extras the main remark is returned unchanged, so null stays null.
		if( m_more_comments.size()>0 )
		{
			StringBuffer tmp = new StringBuffer();
			tmp.append( all );
			for( int i=0; i<m_more_comments.size(); i++ )
			{
				tmp.append( mehrzeilig ? "\n" : ", " );
				tmp.append( m_more_comments.get( i ) );
			}
			all = tmp.toString();
		}
		return all;
	}

	/** Fuegt einen zusatzlichen Kommentar an.<br>
	 * Dieser wird an die anderen Kommentare angeschlossen und mit
	 * bzw. ohne Zeilenumbruch bei der Ausgabe der Kommentare abgetrennt.
	 * @param kommentar anzufuegender Kommentar
	 */
	public void addComment( String kommentar )
	{
		// No null or duplicate check; each call adds one more entry that getBemerkung will show.
		m_more_comments.add( kommentar );
	}

	public String toString()
	{
		// Shows only the main remark, not the extra remarks, and leaves out the five boolean
		// flags.
		StringBuffer tmp = new StringBuffer();
		tmp.append( "ID: " );
		tmp.append( m_id );
		tmp.append( "\tEXd: \"" );
		tmp.append( m_EX_Datum );
		tmp.append( "\"");
		tmp.append( "\tBem: \"" );
		tmp.append( m_bemerkung );
		tmp.append( "\"");
		tmp.append( "\tVal: \"" );
		tmp.append( m_valornummer );
		tmp.append( "\"");
		tmp.append( "\tBis: \"" );
		tmp.append( m_zahlbar_bis );
		tmp.append( "\"");
		tmp.append( "\tCoup: \"" );
		tmp.append( m_coupon );
		tmp.append( "\"");
		tmp.append( "\tErtr: \"" );
		tmp.append( m_bruttobetrag_CHF );
		tmp.append( "\"");
		tmp.append( "\tBetr: \"" );
		tmp.append( m_steuerbetrag );
		tmp.append( "\"");
		tmp.append( "\tSeq: \"" );
		tmp.append( m_sequenznummer );
		tmp.append( "\"");
		tmp.append( "\tAbk: \"" );
		tmp.append( m_abkuerzung );
		tmp.append( "\"");
		tmp.append( "\tZZ: \"" );
		tmp.append( m_zinssatzAktuel );
		tmp.append( "\"");
		tmp.append( "\tZD: \"" );
		tmp.append( m_zinsDatumAktuel );
		tmp.append( "\"");
		return tmp.toString();
	}
}

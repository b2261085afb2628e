/*
 * Holds one security's master data, read-only after construction, and classifies the security from
 * its instrument type. The constructor stores the values, turns the ISO currency code into a CHF
 * flag and the numeric quotation code into a QuotationType, then calls getType to decide whether
 * to clear the interest rate. getType maps the instrument type string to a ValorType by prefix or
 * exact match, and the CHF flag decides the combined-product case. getLaufzeit and toString format
 * the stored values for display.
 */
package com.beltavia.tm.model.CH;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Logger;

/**
  * Enthält die Daten eines Valor-Eintrags.
  */
public class ValorEntry3 {

	/**
	 * Shared with the nested QuotationType enum, whose find method logs unknown codes through it.
	 */
	static final Logger LOGGER = Logger.getLogger(ValorEntry3.class.getName());

	private final int m_valorNummer;
	private final String m_waehrungscode;
	private final double m_nominalwert;
	/**
	 * Not final because the constructor may reset it to 0.0 after classifying the entry; no other
	 * code writes it.
	 */
	private double m_zins;
	private final Date m_rueckzahlungsdatum;
	private final double m_steuerwert;
	private final int m_sequenznummer;
	private final int m_emissionsjahr;
	private final String m_kategorie;
	private final boolean m_isCodeISO_CHF;
	private final String m_isin;
	private final String m_country;				
	private final String m_instrumentType;			
	private final Date m_kotiertAb;
	private final QuotationType m_quotationType;
	private final double m_emissionspreis;
	private final double m_rueckzahlungspreis;

	
	/**
	 * Group keys end with a dot and are matched with startsWith, so "BOND.FIX" matches but "BONDS"
	 * does not; the DEVT keys below are matched exactly.
	 */
	private static final String BOND_GROUP = "BOND.";
	private static final String SHARE_GROUP = "SHARE.";
	private static final String FUND_GROUP = "FUND.";
	private static final String OPTION_GROUP = "OPTION.";
	private static final String COINBULL_GROUP = "COINBULL.";
	private static final String DEVT_COMBINED = "DEVT.COMBINEDPRODUCT";
	private static final String DEVT_INDEXBASKET = "DEVT.INDEXBASKET";
	private static final String DEVT_FUNDSIMILARASSET = "DEVT.FUNDSIMILARASSET";

	/**
	 * Erzeugt ein neues Entry mit den übergebenen Werten
	 */
	public ValorEntry3(int valorNummer, String waehrungscode, double nominalwert, 
		double zins, Date rueckzahlungsdatum, double steuerwert, int sequenznummer,
		int emissionsjahr, String waehrungscodeISO,
		String kategorie, String isin, String country, String instrumentType,
		Date kotiertAb, int theQuotationType, double emissionspreis, double rueckzahlungspreis) {
		
		m_valorNummer = valorNummer;
	
		m_kategorie = kategorie;
		this.m_waehrungscode = waehrungscode;
		m_nominalwert = nominalwert;
		m_zins = zins;
		m_emissionsjahr = emissionsjahr;
		m_rueckzahlungsdatum = rueckzahlungsdatum;
		m_steuerwert = steuerwert;
		m_sequenznummer = sequenznummer;
		
		// The ISO code is used only for this flag and is not stored; the comparison ignores case,
		// and a null code yields false.
		m_isCodeISO_CHF = "CHF".equalsIgnoreCase(waehrungscodeISO); 
		m_isin = isin;
		m_country = country;
		m_instrumentType = instrumentType;
		m_kotiertAb = kotiertAb;
		// Unknown codes log a warning and become NOT_DEFINED, so this field is never null and
		// toString can call name() on it.
		m_quotationType = QuotationType.find(theQuotationType);
		m_emissionspreis = emissionspreis;
		m_rueckzahlungspreis = rueckzahlungspreis;

		// Bei Obligationen wird ein Zins über 99 nicht als Zins geführt
		if ((getType() == ValorType.Obl) && (m_zins > 99)) {
			// Runs after all fields are set because getType reads the instrument type and the CHF
			// flag. Example: type "BOND.FIX" with zins 101 ends as 0.0, while 99 stays; a
			// DEVT.COMBINEDPRODUCT entry is affected only when its ISO code is not CHF.
			m_zins = 0.0;
		}

	}

	public int getValornummer() {
		return m_valorNummer;
	}

	public String getKategorie() {
		return m_kategorie;
	}

	public String getWaehrungscode() {
		return m_waehrungscode;
	}

	public double getNominalwert() {
		return m_nominalwert;
	}

	public double getZins() {
		return m_zins;
	}

	public int getEmissionsjahr() {
		return m_emissionsjahr;
	}

	public Date getRueckzahlungsdatum() {
		return m_rueckzahlungsdatum;
	}	
	
	public double getSteuerwert() {
		return m_steuerwert;
	}
	
	public int getSequenznummer() {
		return m_sequenznummer;
	}

	/**
	 * Joins the issue year and the repayment year as "year/year", e.g. 2015 and a date in 2025
	 * give "2015/2025"; returns "" when the year is 0 or the date is null. The repayment year is
	 * read in the default time zone, so a date near a year boundary can shift by one.
	 */
	public String getLaufzeit() {
		if ((m_emissionsjahr != 0) && (m_rueckzahlungsdatum != null)) {
			final StringBuffer buffer = new StringBuffer();
			
			buffer.append(m_emissionsjahr);
			buffer.append("/");
			
			final GregorianCalendar rd = new GregorianCalendar();
			rd.setTime(m_rueckzahlungsdatum);
			buffer.append(rd.get(Calendar.YEAR));					
			
			return buffer.toString();
		}
		return "";
	}
	
	@Override
	public String toString() {
		// Builds tab-separated label and value pairs with values in double quotes; null strings
		// print as "null" and dates in Date.toString form.
		final StringBuffer buffer = new StringBuffer();
		buffer.append("Valor: ");
		buffer.append(m_valorNummer);
		buffer.append("\tKat: \"");
		buffer.append(m_kategorie);
		buffer.append("\"");
		buffer.append("\tWähr: \"");
		buffer.append(m_waehrungscode);
		buffer.append("\"");		
		buffer.append("\tWert: \"");
		buffer.append(m_nominalwert);
		buffer.append("\"");
		buffer.append("\"");
		buffer.append("\tZins: \"");
		buffer.append(m_zins);
		buffer.append("\"");
		buffer.append("\tJahr: \"");
		buffer.append(m_emissionsjahr);
		buffer.append("\"");
		buffer.append("\tRD: \"");
		buffer.append(m_rueckzahlungsdatum);
		buffer.append("\"");
		buffer.append("\tSW: \"");
		buffer.append(m_steuerwert);
		buffer.append("\"");
		buffer.append("\tSN: \"");
		buffer.append(m_sequenznummer);
		buffer.append("\"");

		buffer.append("\tISIN: \"");
		buffer.append(m_isin);
		buffer.append("\"");

		buffer.append("\tCountry: \"");
		buffer.append(m_country);
		buffer.append("\"");

		buffer.append("\tInstrument Type: \"");
		buffer.append(m_instrumentType);
		buffer.append("\"");

		buffer.append("\tKotiertAb: \"");
		buffer.append(m_kotiertAb);
		buffer.append("\"");

		buffer.append("\tQT: \"");
		buffer.append(m_quotationType.name());
		buffer.append("\"");

		buffer.append("\tEP: \"");
		buffer.append(m_emissionspreis);
		buffer.append("\"");

		buffer.append("\tRP: \"");
		buffer.append(m_rueckzahlungspreis);
		buffer.append("\"");
		
		return buffer.toString();
	}

	/**
	 * Checks run in this order and the first match wins; a null instrument type is treated as
	 * empty and yields Undefined. DEVT.COMBINEDPRODUCT is the one case that depends on the
	 * currency: a CHF ISO code gives Akt, anything else gives Obl.
	 */
	public ValorType getType() {
		
		final String key = notNull(getInstrumentType());
		
		if (key.startsWith(BOND_GROUP)) {
			return ValorType.Obl;
		}

		if (key.equals(DEVT_COMBINED)) {
			return isCodeISO_CHF() ? ValorType.Akt : ValorType.Obl;
			
		}
		
		if (key.startsWith(SHARE_GROUP)) {
			return ValorType.Akt;
		}
		
		if (key.equals(DEVT_INDEXBASKET)) {
			return ValorType.Akt;
		}
		
		if (key.startsWith(FUND_GROUP)) {
			return ValorType.Anl;
		}
		
		if (key.equals(DEVT_FUNDSIMILARASSET)) {
			return ValorType.Anl;
		}
		
		if (key.startsWith(OPTION_GROUP)) {
			return ValorType.Opt;
		}

		if (key.startsWith(COINBULL_GROUP)) {
			return ValorType.Edelmetalle;
		}

		return ValorType.Undefined;
	}
	
	private String notNull(final String key) {
		return key != null ? key : "";
	}
	
	/**
	 * Delegates to isCHValor, so the result depends only on the country, not on the currency or
	 * instrument type.
	 */
	public boolean isMitVerrechnungSteuerAbzug() {
		return isCHValor();
	}
	
	public boolean isCHValor() {
		// The comparison ignores case, and a null country yields false.
		return "CH".equalsIgnoreCase(getCountry());
	}

	public boolean isCodeISO_CHF() {
		return m_isCodeISO_CHF;
	}
	
	public String getISIN() {
		return m_isin;
	}

	public String getCountry() {
		return m_country;
	}

	public String getInstrumentType() {
		return m_instrumentType;
	}

	public Date getKotiertAb() {
		return m_kotiertAb;
	}

	public QuotationType getQuotationType() {
		return m_quotationType;
	}

	public double getEmissionspreis() {
		return m_emissionspreis;
	}

	public double getRueckzahlungspreis() {
		return m_rueckzahlungspreis;
	}

	/**
	 * Enum für den QuotationType
	 */
	public enum QuotationType {
	    NOT_DEFINED(0), 
	    PERCENT(1),
	    PIECE(2);

		private int m_code;

		/**
		 * Konstruktor
		 * @param code Code des Enum-Eintrags.
		 */
	    private QuotationType(int code) {
	    	m_code = code;
	    }
	    
	    public int getCode() {
	    	return m_code;
	    }
	        
	    /**
	    * Findet den passenden Eintrag im QuotationType Enum wenn der Code als int übergeben wird
	    * @param code
	    * @return 
	    */
	    public static QuotationType find(int code) {
	    	// Linear search over the constants; codes 0, 1 and 2 map to NOT_DEFINED, PERCENT and
	    	// PIECE.
	    	for (QuotationType quotationType: QuotationType.values()) {
	    		if (quotationType.getCode() == code) {
	    			return quotationType;
	    		}
	    	}
	    	// Example: code 7 logs a warning and falls back to NOT_DEFINED instead of returning
	    	// null.
	    	ValorEntry3.LOGGER.warning("Unable to find QuotationType for code '" + code + "'.");
	        return QuotationType.NOT_DEFINED;
	    }        
	}
}

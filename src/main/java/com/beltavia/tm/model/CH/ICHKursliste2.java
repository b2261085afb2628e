package com.beltavia.tm.model.CH;

import java.awt.Frame;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Successor view of the price list: lookups take issuer sets instead of group ids and return
 * ValorEntry3 records.
 */
public interface ICHKursliste2
{
	/** Liefert alle zur Illustration der Verwendung fuer die Hauptwerte benoetigten Daten.
	 */
	List<ValorEntry3> getOneValor(final String valorNr);
	
	/** Liefert alle Ausschuettungen.
	 */
	List<AusschuettungEntry> getAusschuettung( int valorNr, int jahr );

	/** Liefert ein Währungsobjekt zum gegebenen Währungscode.
	  */
	Waehrung getWaehrung( String i_code );

	/** Liefert eine in die in nach Code sortierte Liste aller bekannten Währungen.
	  */
	List<Waehrung> getWaehrungSortedList();

	/** Prueft, ob alle noetigen Daten zugaenglich sind.
	  * @return	true falls Daten aktuell sind.
	  */
	boolean isValid( Frame i_dialogParent );

	void dispose();

	int getTaxYear();
	
	/**
	 * The three overloads differ only in the container used for the issuer codes.
	 */
	List<TitelEntry> getTitelList(String i_suche, final Set<String> i_emittenten, TitelGruppenFilter i_filter);
	List<TitelEntry> getTitelList(String i_suche, final List<String> i_emittenten, TitelGruppenFilter i_filter);
	List<TitelEntry> getTitelList(String i_suche, final String[] i_emittenten, TitelGruppenFilter i_filter);

	/**
	 * Same as getTitelList: Set, List and array forms of the issuer filter.
	 */
	List<ValorEntry3> getValoren(int i_finalArten, final Set<String> i_emittenten, TitelGruppenFilter i_filter);
	List<ValorEntry3> getValoren(int i_finalArten, final List<String> i_emittenten, TitelGruppenFilter i_filter);
	List<ValorEntry3> getValoren(int i_finalArten, final String[] i_emittenten, TitelGruppenFilter i_filter);
	
	Date getKLTimeStamp();

}

package com.beltavia.tm.model.CH;

import java.awt.Frame;
import java.util.Date;
import java.util.List;

/** Interface auf die in Schweizer Francs valorisierte Kurslisten. */
@Deprecated
public interface ICHKursliste
{
	/**
	 * Type codes returned by ValorEntry.getType; -1 there means none of these applies.
	 */
	public static final int Obl = 0;
	public static final int Akt = 1;
	public static final int Anl = 2;
	public static final int Opt = 3;
	public static final int KObl = 4;
	public static final int Edelmetalle = 5;

	public static class TitelGruppenId
	{
		/**
		 * Same number as the group id that ValorEntry.getType maps to Edelmetalle.
		 */
		public static final int GoldmuenzenUndEdelmetalle = 10;
	}
	
	/** Liefert alle Gruppen.
	  */
	@Deprecated
	List<ListEntry> getTitleGruppen();

	/** Liefert alle Final-Arten.
	  */
	List<ListEntry> getTitleArten( int i_finalArt );

	/** Liefert ein Liste von Titelnamen.
	 */
	@Deprecated
	List<TitelEntry> getTitelList( String i_suche,
								int i_titelGruppenId,
								int i_finalArt );
	
	/** Liefert alle zur Illustration der Verwendung fuer die Hauptwerte benoetigten Daten.
	 */
	@Deprecated
	List<ValorEntry> getValoren( int art, int jahr, int tagnummer );
	
	List<ValorEntry> getOneValor(final String valorNr);
	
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

	boolean isLicensed();
	int getTaxYear();
	
	/**
	 * The filter narrows the groups to all, Swiss only, foreign without US, or US only.
	 */
	List<ListEntry> getTitleGruppen(TitelGruppenFilter i_filter);

	List<TitelEntry> getTitelList(String i_suche, int i_titelGruppenId, int i_finalArt, TitelGruppenFilter i_filter);

	/**
	 * Unlike the deprecated overload, this one takes a maximum net annual yield.
	 */
	List<ValorEntry> getValoren(int i_finalArten, int i_datum, int i_maximaleNettoJahresrendite, TitelGruppenFilter i_filter);

	Date getKLTimeStamp();

}

package com.beltavia.tm.model.CH;

import java.sql.ResultSet;

/**
 * Tax-rate source keyed by tax period; most queries return a JDBC ResultSet that the caller reads
 * and closes.
 */
public interface ICHTaxRatesData
{
	/**Aktualisiert alle Steuerdaten der übergebenen Steuerperiode.
	 * @param	i_year	Steuerperiode.
	 * @return	true falls Daten vorhanden bzw. mit Erfolg geladen.
	 */
	boolean updateData( int i_year );

	/**
	 * @param	i_year	Steuerperiode.
	 * @return	Liste der Kantone oder LeerSet.
	 */
	ResultSet getKantons( int i_year );

	/**
	 * @param	i_year	Steuerperiode.
	 * @return	Liste der FussTypes oder LeerSet.
	 */
	ResultSet getFussTypes( int i_year );

	/** Liefert eine Liste der verschiedenen Fusse eines Kantons.
	 * @param	i_year		Steuerperiode.
	 * @param	i_canton	Canton (BE, TG, ...)
	 * @return	Liste der gefundenen Fusse oder LeerSet.
	 */
	ResultSet getKantonSteuerFuss( 	int i_year,
									String i_canton );

	/** Liefert eine Liste der Bezirke eines Kantons.
	 * @param	i_year		Steuerperiode.
	 * @param	i_canton	Canton (BE, TG, ...)
	 * @return	Liste der gefundenen Bezirke oder LeerSet.
	 */
	ResultSet getBezirkList( int i_year,
	 						 String i_canton );

	/** Liefert eine Liste der Fristbehoerden eines Kantons.
	 * @param	i_year		Steuerperiode.
	 * @param	i_canton	Canton (BE, TG, ...)
	 * @return	Liste der gefundenen Fristbehoerden oder LeerSet.
	 */
	ResultSet getKantonFristBehoerdenList(int i_year,
										  String i_canton);

	/** Liefert eine Liste der Vermoegenssteuergemeinden eines Kantons.
	 * @param	i_year		Steuerperiode.
	 * @param	i_canton	Canton (BE, TG, ...)
	 * @return	Liste der gefundenen Gemeinden oder LeerSet.
	 */
	ResultSet getKantonVGemeindenList( int i_year,
	 								   String i_canton );

	/** Liefert eine Liste der Stadtgemeinden eines Kantons.
	 * @param	i_year		Steuerperiode.
	 * @param	i_canton	Canton (BE, TG, ...)
	 * @return	Liste der gefundenen Gemeinden oder LeerSet.
	 */
	ResultSet getKantonSGemeindenList( int i_year,
	 								   String i_canton );

	/** Liefert eine Liste der Kirchengemeinden eines Kantons.
	 * @param	i_year		Steuerperiode.
	 * @param	i_canton	Canton (BE, TG, ...)
	 * @return	Liste der gefundenen Gemeinden oder LeerSet.
	 */
	ResultSet getKantonKGemeindenList( int i_year,
									   String i_canton );

	/** Liefert eine Liste der Wahlgemeinden eines Kantons.
	 * @param	i_year		Steuerperiode.
	 * @param	i_canton	Canton (BE, TG, ...)
	 * @return	Liste der gefundenen Gemeinden oder LeerSet.
	 */
	ResultSet getKantonWGemeindenList( int i_year,
									   String i_canton );

	/** Liefert Datum und Fuss ab dem Gemeinde(B) Parameter fuer die Vermoegenssteuer gueltig sind.
	 * @param	i_year		Steuerperiode.
	 * @param	i_canton	Canton (BE, TG, ...)
	 * @return	Liste der Datensaetze oder LeerSet.
	 */
	ResultSet getKantonVGemeindeFussList(	int i_year,
											String i_canton );

	/** Liefert Datum und Fuss ab dem Gemeinde(B) Parameter fuer die Einkommenssteuer gueltig sind.
	 * @param	i_year		Steuerperiode.
	 * @param	i_canton	Canton (BE, TG, ...)
	 * @return	Liste der Datensaetze oder LeerSet.
	 */
	ResultSet getKantonSGemeindeFussList(	int i_year,
											String i_canton );

	/** Liefert Datum und Fuss ab dem Gemeinde(B) Parameter fuer die Kirchensteuer gueltig sind.
	 * @param	i_year		Steuerperiode.
	 * @param	i_canton	Canton (BE, TG, ...)
	 * @return	Liste der Datensaetze oder LeerSet.
	 */
	ResultSet getKantonKGemeindeFussList(	int i_year,
											String i_canton );

	/** Liefert Tariftabelleninformationen zu einem Kanton.
	 * @param	i_year		Steuerperiode.
	 * @param	i_canton	Canton (BE, TG, ...)
	 * @param	i_tarif		Vermoegens oder E-Tarif.
	 * @return	Anzahl der Treffer fuer die gegebenen Daten.
	 */
	long getKantonalTarifCount( int i_year,
								String i_canton,
								int i_tarif );

	/** Liefert Tariftabelleninformationen zu einem Kanton.
	 * @param	i_year		Steuerperiode.
	 * @param	i_canton	Canton (BE, TG, ...)
	 * @param	i_tarif		Vermoegens oder E-Tarif.
	 * @return	Liste der gefundenen Daten oder LeerSet.
	 */
	ResultSet getKantonalTarifTable(int i_year,
									String i_canton,
									int i_tarif);

	/** Liefert die Anzahl alle nationale Tariftabelleninformationen fuer den Vermoegens oder E-Tarif.
	 * @param	i_year		Steuerperiode.
	 * @param	i_tarif		Vermoegens oder E-Tarif.
	 * @return	Anzahl der Treffer fuer das Jahr und den Tarif.
	 */
	long getBundesTarifCount( int i_year,
							  int i_tarif );

	/** Liefert alle nationale Tariftabelleninformationen fuer den Vermoegens oder E-Tarif.
	 * @param	i_year		Steuerperiode.
	 * @param	i_tarif		Vermoegens oder E-Tarif.
	 * @return	Liste der gefundenen Daten oder LeerSet.
	 */
	ResultSet getBundesTarifTable(int i_year,
								 int i_tarif);

	/** Liefert die Parameter fuer die Veraeusserungsgewinnbesteuerung.
	 * @param	i_year		Steuerperiode.
	 * @return	Liste der gefundenen Daten oder LeerSet.
	 */
	ResultSet getGETaxParameters( int i_year );
	  
	/** Liefert die Spezialfaktoren fuer die Veraeusserungsgewinnbesteuerung.
	 * @param	i_year		Steuerperiode.
	 * @return	Liste der gefundenen Daten oder LeerSet.
	 */
	ResultSet getVDEmwFactors( int i_year );
	  
}

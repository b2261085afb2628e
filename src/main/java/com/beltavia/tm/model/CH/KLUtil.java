package com.beltavia.tm.model.CH;

import java.util.regex.Pattern;

/**
 * Helpers for searching the Kursliste: recognising valor and ISIN numbers in a search text and
 * preparing them for the queries.
 */
public final class KLUtil {

	/**
	 * A valor number, optionally followed by a sequence number after '.', '-' or '/', or in
	 * brackets as Holding.formatValor writes it: "1234(2)".
	 */
	private static final Pattern VALOR = Pattern.compile( "\\d{1,12}([./-]\\d{1,4}|\\(\\d{1,4}\\))?" );

	/** Two letters of the country, nine alphanumerics and one check digit. */
	private static final Pattern ISIN = Pattern.compile( "[A-Za-z]{2}[A-Za-z0-9]{9}\\d" );

	private KLUtil() {
	}

	public static boolean isValorNumber( String text ) {
		return text != null && VALOR.matcher( text.trim() ).matches();
	}

	public static boolean isIsinNumber( String text ) {
		return text != null && ISIN.matcher( text.trim() ).matches();
	}

	public static boolean isValorOrIsinNumber( String text ) {
		return isValorNumber( text ) || isIsinNumber( text );
	}

	/**
	 * Splits a valor text into the valor number and, when given, the sequence number.
	 */
	public static String[] getValorCriteria( String text ) {
		if( text == null || text.trim().length() == 0 ) {
			return new String[0];
		}
		return text.trim().replace( ")", "" ).split( "[./(-]" );
	}

	/**
	 * Doubles single quotes so the text can stand inside a quoted SQL string.
	 */
	public static String escapeSqlStringParameter( String text ) {
		return text == null ? "" : text.replace( "'", "''" );
	}
}

/*
 * Reads the Swiss tax value listing from a read-only H2 file database and answers lookups of
 * titles, their valor entries, distributions, currencies and the listing timestamp. Table names
 * come from ColumnLabels for the tax year. Each query is built as an SQL string and run over one
 * lazily opened connection. Every public query first calls isValid. On first use, isValid checks
 * whether the listing is current, may show a notice, reads the version and caches the outcome
 * until close resets it. Failures are logged and yield empty lists or null instead of exceptions.
 */
package unnamed;

import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.IoUtils;
import com.beltavia.app.tool.MessageBox;
import com.beltavia.app.tool.StringUtils;
import com.beltavia.tm.model.CH.AusschuettungEntry;
import com.beltavia.tm.model.CH.ICHKursliste2;
import com.beltavia.tm.model.CH.KLUtil;
import com.beltavia.tm.model.CH.TitelEntry;
import com.beltavia.tm.model.CH.TitelGruppenFilter;
import com.beltavia.tm.model.CH.ValorEntry3;
import com.beltavia.tm.model.CH.Waehrung;

import java.awt.Frame;
import java.io.File;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Central class to access the Swiss Tax Value Listing (Kursliste).
 * 
 */
public final class Kursliste implements ICHKursliste2 {

    private static final Logger logger = Logger.getLogger( Kursliste.class.getName() );

    /**
     * Kept so that needNewVersion can rebuild the table names when it falls back to the previous
     * year.
     */
    private ModuleCode config;
    /**
     * May be decremented once by needNewVersion's fallback. getTaxYear then reports the adjusted
     * year, and close does not restore it.
     */
    private int taxYear;

    private File dataFolder = null;

    private String path = null;

    /**
     * Opened on first use by getConnection and cleared by close, so the next query opens a fresh
     * one.
     */
    private Connection connection = null;

    private ColumnLabels tableNames;
    private String valorTable; 
    private String titelTable;
    private String ausschuettungTable;
    private String kategorieTable;
    private String ausschuettungIndexTable;
    private String bemerkungTable;
    private String waehrungTable;
    private String auxTable;
    
    /**
     * Filled by loadCurrencies on first access and keyed by currency code. The map also serves as
     * the lock for all currency access.
     */
    private Map<String, Waehrung> currencies;
    
    /**
     * Rebuilt from the map on every getWaehrungSortedList call.
     */
    private List<Waehrung> sortedCurrencies;
	private boolean initialized = false;
    private boolean valid = false;
    /**
     * Set once the previous-year fallback has been tried. It is never reset, so each instance
     * falls back at most once.
     */
    private boolean retried;
    /**
     * Starts at 1 and is overwritten by readVersion during the first isValid.
     */
    private int version;

    /**
     * Only table names and empty caches are set up here. No database access happens until the
     * first query.
     */
    public Kursliste( ModuleCode config, int taxYear ) {
        this.config = config;
        this.taxYear = taxYear;

        retried = false;
        initTableNames( config, taxYear );

        currencies = new HashMap<String,Waehrung>();
        sortedCurrencies = null;
        version = 1;
    }

    /**
     * Read the version string from the Kursliste and extract the version number
     * from it. The version number is the text after the first '=' of the
     * version string. If something goes wrong, the method just reports a
     * message to the log and returns 1 which indicates the first version.
     * 
     * @return the version number or 1 if there is a problem retrieving the
     *         version number.
     */
    private int readVersion() {
 // Reads the text of the parameter row with number 2 and parses what follows the first '='. For
 // example, "Version=3" has '=' at index 7 and yields 3. "Version= 3" fails parseInt because of
 // the space, logs a warning and yields 1. Text starting with '=' is not parsed at all, since the
 // index must be above 0. A null statement from createStatement2 ends in the generic catch.
 Statement statement = null;
 ResultSet rs = null;

 try {

 statement = createStatement2();
 rs = statement.executeQuery("select Beschreibung from " + getParamTableName() + " where ParaNr = 2");

 if (rs.next()) {
 String SRet = rs.getString("Beschreibung");

 if (SRet != null) {
 int i = SRet.indexOf('=');

 if (i > 0) {
 try {
 return Integer.parseInt(SRet.substring(i + 1));
} catch (NumberFormatException wex) {
 logger.log(Level.WARNING,
"Version number is not recognised in the string '"
+ SRet + "'", wex);

			}
		}
	}

		}

 } catch (Exception ex) {
 logger.log(Level.SEVERE, "Kursliste.getAusschuettung", ex);

	} finally {

		// Result set and statement are closed separately, so a failure closing one does not keep
		// the other open.
		try {
 if (rs != null) {
 rs.close();
 }
 } catch (SQLException sex) {
 }
 rs = null;

 try {
 if (statement != null) {
 statement.close();
 }
 } catch (SQLException sex) {
 }
 statement = null;

}
 // Reached on every path that did not parse a number, including no row, null text or a failed
 // query.
 return 1;
}

/**
 * Called by the constructor and again after the tax year changes. Any change of taxYear must be
 * followed by this call, or queries keep using the old year's tables.
 */
private void initTableNames( ModuleCode config, int taxYear ) {
	tableNames = new ColumnLabels(config, taxYear );
	valorTable = tableNames.getValorLabel().getName();
	titelTable = tableNames.getGesellschaftLabel().getName();
	ausschuettungTable = tableNames.getAusschuettungLabel().getName();
	kategorieTable = tableNames.getCategoryLabel().getName();
	ausschuettungIndexTable = tableNames.getEintragLabel().getName();
	bemerkungTable = tableNames.getBemerkungLabel().getName();
	waehrungTable = tableNames.getWaehrungLabel().getName();
	auxTable = tableNames.getParamLabel().getName();
}

/**
 * Connects only once, to the file kl/kl under the application's data root. FILE_LOCK=NO and
 * ACCESS_MODE_DATA=r open the H2 database read-only without taking a file lock.
 */
private Connection getConnection() throws Exception {
 if (connection == null) {
	Connection con = null;
	Class.forName( "org.h2.Driver" );
	String path = AppConfig.getInstance().getDataRoot().getAbsolutePath();
	connection = DriverManager.getConnection( "jdbc:h2:file:" + path
			+ "/kl/kl;FILE_LOCK=NO;ACCESS_MODE_DATA=r"
			+ "", "KLDBAdmin", "kursliste" );
}
 return connection;
}

/**
 * Resets the validity state together with the connection, so the next query repeats the currency
 * and version check. Loaded currencies stay cached.
 */
public void close() {
		if (connection != null) {
 IoUtils.closeConnectionQuietly(connection);
 connection = null;
}
 initialized = false;
valid = false;
}

public boolean isInitialized() {
 return initialized;
}

@Override
public boolean isValid( Frame frame ) {
 // Runs the check only once per open connection. An outdated listing is shown to the user, and it
 // counts as valid only if the configuration accepts outdated listings.
 if( !isInitialized() ) {
 if( needNewVersion() ) {
 MessageBox.showInformation( outOfDateMessage() );
 valid = AppConfig.getInstance().isOutdatedKurslisteAccepted();

 } else {
 valid = true;
 }
 // Runs after needNewVersion, so the version is read from the tables of the year the fallback may
 // have chosen.
 version = readVersion();
 initialized = true;
 }

 return valid;
}

@Override
public int getTaxYear() {
 return taxYear;
}


@Override
public List<TitelEntry> getTitelList( String filterText, List<String> instrumentTypes, TitelGruppenFilter tf ) {
	// A null list stays null. Otherwise duplicates collapse in the set. Null and empty both end up
	// unfiltered, because countNonNull then returns 0.
	HashSet<String> set = null;
	if( instrumentTypes != null ) {
		set = new HashSet<String>( instrumentTypes );
	}
	return getTitelList( filterText, set, tf );
}

@Override
public List<TitelEntry> getTitelList( String filterText, String[] instrumentTypes, TitelGruppenFilter tf ) {
	// Null or empty arrays map to null, and null elements are dropped before delegating to the set
	// version.
	HashSet<String> set = null;
	if( instrumentTypes != null && instrumentTypes.length > 0 ) {
		set = new HashSet<String>( instrumentTypes.length );
		for( String s : instrumentTypes ) {
			if( s != null ) {
				set.add( s );
			}
		}
	}
	return getTitelList( filterText, set, tf );
}

@Override
public List<TitelEntry> getTitelList( String filtertext, Set<String> instrumentTypes, TitelGruppenFilter tf ) {
	List<TitelEntry> la = new ArrayList<TitelEntry>();

	if( !isValid(AppRuntime.getMainFrame()) ) {
		return la;
	}
	
    // Without search text no query is run and the empty list is returned.
    if( !StringUtils.isNotBlank( filtertext ) ) {
    	return la;
    }
	StringBuffer sb;

	sb = new StringBuffer();

	/*
	 * Check if valor number or ISIN number are contained in the
	 * filter text and treat that as a special case to make the search easier
	 * and faster.
	 */
    if( KLUtil.isValorOrIsinNumber( filtertext ) ) {
		// Valor or ISIN search. It selects titles whose id occurs among the valor rows matching
		// the number, so each title appears once even if several valors match.
		sb.append( "select distinct " );
        sb.append( this.titelTable + ".Gesellschafts_Id, " );
        sb.append( this.titelTable + ".Bezeichnung, " );
        sb.append( this.titelTable + ".KurBez, " );
        sb.append( this.titelTable + ".Sub_Fonds, " );
        sb.append( this.titelTable + ".Ort " );

        sb.append( "from " + this.titelTable + " " );

        sb.append( "where " + this.titelTable + ".Gesellschafts_Id in " );

        sb.append( "(select " + this.valorTable + ".Gesellschafts_Id " );
        sb.append( "from " + this.valorTable + " " );
        sb.append( "where " );

        if( KLUtil.isValorNumber( filtertext ) ) {
            // The first criterion is the valor number and the optional second one the sequence
            // number. For {"123456","2"} the clause reads Valornummer = 123456 and Sequenznummer =
            // 2. These values are inserted without quotes.
            String[] crits = KLUtil.getValorCriteria( filtertext );
            if (crits.length > 0) {
                sb.append( this.valorTable + ".Valornummer = " +
                    crits[0]);
            }
            if (crits.length > 1) {
                sb.append( " and " + this.valorTable +
                    ".Sequenznummer = " +
                    crits[1] );
			}
		} else {
            // The ISIN is compared as typed here, while getOneValor upper-cases it first.
            sb.append( this.valorTable + ".ISIN = '" +
                    KLUtil.escapeSqlStringParameter( filtertext ) +
                "'");
		}

		// only in case we specified a non empty set of instrument types
		// then filter on them
		if( countNonNull(instrumentTypes) > 0 ) {
            // Placed inside the subquery, so the type filter restricts which valors qualify a
            // title.
            sb.append( " and " + this.valorTable + ".InstrumentType IN (" );
			String sep = "";
			for( String s : instrumentTypes ) {
				if( s != null ) {
					sb.append( sep );
					sep = ", ";
					sb.append( sqlQuote(s) );
				}
			}			
            sb.append( ") " );
		}
		
		// Only these three filter values add a country condition, and any other value adds
		// nothing. tf must not be null: switching on null throws before the try block and reaches
		// the caller.
		switch( tf ) {
			case NurAuslaendisische:
                sb.append( " and " + this.valorTable + ".Land <> 'CH' " );
				break;
			case NurCH:
                sb.append( " and " + this.valorTable + ".Land = 'CH' " );
				break;
			case NurUS:
                sb.append( " and " + this.valorTable + ".Land = 'US' " );
				break;
		}

		// Closes the subquery opened before the valor conditions. Every condition added after it
		// would apply to the title table instead.
		sb.append( ") " );

        sb.append( "order by " );
        sb.append( this.titelTable + ".Bezeichnung, " );
        sb.append( this.titelTable + ".Sub_Fonds, " );
        sb.append( this.titelTable + ".Ort" );
	} else {
        // Free-text search. It matches the lower-cased text as a substring of name or sub-fund,
        // also lower-cased. The join with the valor table repeats a title once per valor, which
        // distinct collapses.
        sb.append( "select distinct " );
        sb.append( this.titelTable + ".Gesellschafts_Id, " );
        sb.append( this.titelTable + ".Bezeichnung, " );
        sb.append( this.titelTable + ".KurBez, " );
        sb.append( this.titelTable + ".Sub_Fonds, " );
        sb.append( this.titelTable + ".Ort " );
        sb.append( "from " + this.titelTable + " " );
        sb.append( "inner join " + this.valorTable + " on " );
        sb.append( this.titelTable + ".Gesellschafts_Id = " );
        sb.append( this.valorTable + ".gesellschafts_id " );
        sb.append( "where (lower(" + this.titelTable + ".Bezeichnung) like '%" );

        sb.append( KLUtil.escapeSqlStringParameter( filtertext.toLowerCase() ) );
        sb.append( "%' or lower(" + this.titelTable + ".Sub_Fonds) like '%" );
        sb.append( KLUtil.escapeSqlStringParameter( filtertext.toLowerCase() ) );
        sb.append( "%') " );

		// only in case we specified a non empty set of instrument types
		// then filter on them
		if( countNonNull(instrumentTypes) > 0 ) {

            // A separate subquery keeps the type filter from restricting the join rows. The two
            // closing parentheses below end the IN list and the subquery.
            sb.append( "and " + this.titelTable + ".Gesellschafts_Id in " +
                "(select distinct " + this.valorTable +
                ".gesellschafts_id " +
                "from " + this.valorTable + " where " );

            sb.append( this.valorTable + ".InstrumentType IN (" );

			String sep = "";
			for( String s : instrumentTypes ) {
				if( s != null ) {
					sb.append( sep );
					sep = ", ";
					sb.append( sqlQuote(s) );
				}
			}			

            sb.append( ") " );
            sb.append( ") " );
		}

		// Applies to the joined valor rows, so a title is listed if any one of its valors is in
		// the requested country.
		switch( tf ) {
			case NurAuslaendisische:
                sb.append( " and " + this.valorTable + ".Land<>'CH'" + " " );
				break;
			case NurCH:
                sb.append( " and " + this.valorTable + ".Land='CH' " );
				break;
			case NurUS:
                sb.append( " and " + this.valorTable + ".Land = 'US' " );
				break;
		}

        sb.append( "order by " );
        sb.append( this.titelTable + ".Bezeichnung, " );
        sb.append( this.titelTable + ".Sub_Fonds, " );
        sb.append( this.titelTable + ".Ort" );
	}

	String s = sb.toString();

    Statement statement = null;
    try {
		// Closing the statement also closes its result set. The explicit close and the one in
		// finally do not conflict, because closing a closed JDBC statement has no effect.
		statement = getConnection().createStatement();
        ResultSet rs = statement.executeQuery( s );
		while( rs.next() ) {
			// Columns 1 to 5 follow the select order: id, name, short name, sub-fund, place.
			la.add( new TitelEntry( rs.getInt( 1 ), rs.getString( 2 ), rs.getString( 3 ), rs.getString( 4 ), rs.getString( 5 ) ) );
		}

		statement.close();

    } catch (Exception ex) {
        logger.log(Level.WARNING, "Kursliste.getTitelList", ex);
	} finally {
		closeQuietly( statement );
	}

	return la;
}

@Override
public List<ValorEntry3> getValoren( int gesellschaftsId,  List<String> instrumentTypes, TitelGruppenFilter tf ) {
	HashSet<String> set = null;
	if( instrumentTypes != null ) {
		set = new HashSet<String>( instrumentTypes );
	}
	return getValoren( gesellschaftsId, set, tf );
}

@Override
public List<ValorEntry3> getValoren( int gesellschaftsId,  String[] instrumentTypes, TitelGruppenFilter tf ) {
	HashSet<String> set = null;
	if( instrumentTypes != null && instrumentTypes.length > 0 ) {
		set = new HashSet<String>( instrumentTypes.length );
		for( String s : instrumentTypes ) {
			if( s != null ) {
				set.add( s );
			}
		}
	}
	return getValoren( gesellschaftsId, set, tf );
}

@Override
public List<ValorEntry3> getValoren( int gesellschaftsId,  Set<String> instrumentTypes, TitelGruppenFilter tf ) {
	
	// Returns all valors of one title, each with its category name from the joined category table,
	// in ascending valor-number order.
	List<ValorEntry3> la = new LinkedList<ValorEntry3>();

	if( !isValid(AppRuntime.getMainFrame()) ) {
		return la;
	}
	
	StringBuffer sb = new StringBuffer();

    sb.append( "select " );
    sb.append( this.valorTable + ".Valornummer, " +
            this.valorTable + ".Waehrungscode, " );
    sb.append( this.valorTable + ".Nominalwert, " +
    		this.valorTable + ".Zins, " );
    sb.append( this.valorTable + ".Rueckzahlungsdatum, " +
    		this.valorTable + ".Steuerwert, " );
    sb.append( this.valorTable + ".Sequenznummer, " +
    		this.valorTable + ".Emissionsjahr, " );
    sb.append( this.valorTable + ".Isocode, " );
    sb.append( this.kategorieTable + ".Kategorie, " );
    sb.append( this.valorTable + ".ISIN, " );
    sb.append( this.valorTable + ".Land, " );
    sb.append( this.valorTable + ".InstrumentType, " );
    sb.append( this.valorTable + ".Datum_Kotiert_Ab, " );
    sb.append( this.valorTable + ".QuotationType, " );
    sb.append( this.valorTable + ".Emissionspreis, " );
    sb.append( this.valorTable + ".Rueckzahlungspreis " );
    sb.append( "from " + this.valorTable + " " );
    sb.append( "inner join " + this.kategorieTable + " on " );
    sb.append( this.valorTable + ".Kategorie_Id = " );
    sb.append( this.kategorieTable + ".Kategorie_Id " );
    sb.append( "where " );
    // The id is an int appended as a number, so no quoting is needed.
    sb.append( this.valorTable + ".Gesellschafts_Id = " );
    sb.append( gesellschaftsId );

	// only in case we specified a non empty set of instrument types
	// then filter on them
	if( countNonNull(instrumentTypes) > 0 ) {
        sb.append( " AND " + this.valorTable + ".InstrumentType IN (" );
		String sep = "";		
		for( String s : instrumentTypes ) {
			if( s != null ) {
				sb.append( sep );
				sep = ", ";
				sb.append( sqlQuote(s) );
			}
		}			
        sb.append( ") " );
	}
	
	switch( tf ) {
		case NurAuslaendisische:
            sb.append( " and " + this.valorTable + ".Land <> 'CH' " );
			break;
		case NurCH:
            sb.append( " and " + this.valorTable + ".Land = 'CH' " );
			break;
		case NurUS:
            sb.append( " and " + this.valorTable + ".Land = 'US' " );
			break;
	}

    sb.append( " order by " + this.valorTable + ".Valornummer" );

	String s = sb.toString();

    Statement statement = null;
    try {
		statement = getConnection().createStatement();
        ResultSet rs = statement.executeQuery( s );
		while( rs.next() ) {
            // The 17 columns are passed in select order, from Valornummer through
            // Rueckzahlungspreis.
            ValorEntry3 entry = new ValorEntry3( rs.getInt( 1 ),
					rs.getString( 2 ), rs.getDouble( 3 ), rs.getDouble( 4 ),
                rs.getDate( 5 ), rs.getDouble( 6 ), rs.getInt( 7 ), rs
                        .getInt( 8 ), rs.getString( 9 ), rs.getString( 10 ), rs
                        .getString( 11 ), rs.getString( 12 ), rs
                        .getString( 13 ), rs.getDate( 14 ), rs.getInt( 15 ), rs
                        .getDouble( 16 ), rs.getDouble( 17 ) );
			la.add( entry );
		}
    } catch (Exception ex) {
        logger.log(Level.WARNING, "Kursliste.getValoren", ex);
	} finally {
		closeQuietly( statement );
	}

	return la;
}

@Override
public List<ValorEntry3> getOneValor( String filtertext ) {
	// Looks up valors directly by valor number, with an optional sequence number, or by ISIN. No
	// type or country filter and no ordering are applied. Text that is neither a valor nor an ISIN
	// returns an empty list without querying.
	List<ValorEntry3> la = new LinkedList<ValorEntry3>();
	
	if( !isValid(AppRuntime.getMainFrame()) ) {
		return la;
	}

    if( !KLUtil.isValorOrIsinNumber( filtertext ) ) {
		return la;
	}

	StringBuffer sb = new StringBuffer();

    sb.append( "select " );
    sb.append( this.valorTable + ".Valornummer, " +
        this.valorTable + ".Waehrungscode, " );
    sb.append( this.valorTable + ".Nominalwert, " +
        this.valorTable + ".Zins, " );
    sb.append( this.valorTable + ".Rueckzahlungsdatum, " +
        this.valorTable + ".Steuerwert," );
    sb.append( this.valorTable + ".Sequenznummer, " +
        this.valorTable + ".Emissionsjahr, " );
    sb.append( this.valorTable + ".Isocode, " );
    sb.append( this.kategorieTable + ".Kategorie, " );
    sb.append( this.valorTable + ".ISIN, " );
    sb.append( this.valorTable + ".Land, " );
    sb.append( this.valorTable + ".InstrumentType, " );
    sb.append( this.valorTable + ".Datum_Kotiert_Ab, " );
    sb.append( this.valorTable + ".QuotationType, " );
    sb.append( this.valorTable + ".Emissionspreis, " );
    sb.append( this.valorTable + ".Rueckzahlungspreis " );
    sb.append( "from " + this.valorTable + " " );
    sb.append( "inner join " + this.kategorieTable + " on " );
    sb.append( this.valorTable + ".Kategorie_Id = " );
    sb.append( this.kategorieTable + ".Kategorie_Id " );

    sb.append( "where " );

    if( KLUtil.isValorNumber( filtertext ) ) {
        String[] crits = KLUtil.getValorCriteria( filtertext );
        if (crits.length > 0) {
            sb.append( this.valorTable + ".Valornummer = " + crits[0] );
        }
        if (crits.length > 1) {
            sb.append( " and " + this.valorTable + ".Sequenznummer = " +
                crits[1]);
		}
	} else {
        // Upper-casing makes input such as "ab12" compare as "AB12".
        sb.append( this.valorTable + ".ISIN = '" +
                KLUtil.escapeSqlStringParameter( filtertext.toUpperCase() ) +
            "'");
	}
	sb.append( ";" );

	String s = sb.toString();

    Statement statement = null;
    try {
		statement = getConnection().createStatement();
		ResultSet rs = statement.executeQuery(s);
		while( rs.next() ) {
            ValorEntry3 zb = new ValorEntry3( rs.getInt( 1 ),
					rs.getString( 2 ), rs.getDouble( 3 ), rs.getDouble( 4 ),
                rs.getDate( 5 ), rs.getDouble( 6 ), rs.getInt( 7 ), rs
                        .getInt( 8 ), rs.getString( 9 ), rs.getString( 10 ), rs
                        .getString( 11 ), rs.getString( 12 ), rs
                        .getString( 13 ), rs.getDate( 14 ), rs.getInt( 15 ), rs
                        .getDouble( 16 ), rs.getDouble( 17 ) );
			la.add( zb );
		}
    } catch (Exception ex) {
        logger.log(Level.WARNING, "Kursliste.getOneValor", ex);
	} finally {
		closeQuietly( statement );
	}
	return la;
}

@Override
public List<AusschuettungEntry> getAusschuettung(int Id, int seqNo) {
	// Id is matched against the index table's Valornummer and seqNo against its Sequenznummer.
	// Results are grouped into one entry per Ausschuettungs_Id.
	List<AusschuettungEntry> abl = new ArrayList<AusschuettungEntry>();

	if( !isValid(AppRuntime.getMainFrame()) ) {
		return abl;
	}

	StringBuffer sb = new StringBuffer();

    sb.append( "select " );
    		// The trailing numbers count from 0, while the getters below count from 1, so the
    		// column marked 0 is read with rs.getInt(1).
    		sb.append( this.ausschuettungTable + ".Ausschuettungs_Id, " ); // 0
    		sb.append( this.ausschuettungTable + ".EX_Datum, " ); // 1
    		sb.append( this.bemerkungTable + ".Bemerkung, " ); // 2
    		sb.append( this.ausschuettungTable + ".Valornummer, " ); // 3
    		sb.append( this.ausschuettungTable + ".Zahlbar_bis, " ); // 4
    		sb.append( this.ausschuettungTable + ".Coupon, " ); // 5
    		sb.append( this.ausschuettungTable + ".Bruttobetrag_CHF, " ); // 6
    		sb.append( this.ausschuettungTable + ".Steuerbetrag, " ); // 7
    		sb.append( this.ausschuettungTable + ".Sequenznummer, " ); // 8
    		sb.append( this.ausschuettungTable + ".Abkuerzung, " ); // 9
    		sb.append( this.ausschuettungTable + ".Zinssatz21, " ); // 10
    		sb.append( this.ausschuettungTable + ".ZinsDat21, " ); // 11
    		sb.append( this.ausschuettungTable + ".withHoldingTax, " ); // 12
    		sb.append( this.ausschuettungTable + ".paymentAscertained, " ); // 13
    		sb.append( this.ausschuettungTable + ".taxEvent, " ); // 14
    		sb.append( this.ausschuettungTable + ".capitalGain" ); // 15
    		sb.append(", " + this.ausschuettungTable + ".gratis"); // 16
	    // The index table drives the query. The inner join on five key columns keeps only index
	    // rows with a distribution. The left join keeps distributions that have no remark, with a
	    // null remark.
	    sb.append( " from " + this.ausschuettungIndexTable + " " );

	    sb.append( "inner join " + this.ausschuettungTable + " on " );
	    sb.append( "    (" + this.ausschuettungIndexTable + ".Gesellschafts_Id = " );
	sb.append( this.ausschuettungTable + ".Gesellschafts_Id) " );
	    sb.append( "AND (" + this.ausschuettungIndexTable + ".Valornummer = " );
	sb.append( this.ausschuettungTable + ".Valornummer) " );
	    sb.append( "AND (" + this.ausschuettungIndexTable + ".Sequenznummer = " );
	sb.append( this.ausschuettungTable + ".Sequenznummer) " );
	    sb.append( "AND (" + this.ausschuettungIndexTable + ".Eintragsnummer = " );
	sb.append( this.ausschuettungTable + ".Eintragsnummer) " );
	    sb.append( "AND (" + this.ausschuettungIndexTable + ".Jahr = " );
	sb.append( this.ausschuettungTable + ".Jahr) " );
	    sb.append( "left join " + this.bemerkungTable + " on " );
	    sb.append( "    (" + this.ausschuettungIndexTable + ".Gesellschafts_Id = " );
	sb.append( this.bemerkungTable + ".Gesellschafts_Id) " );
	    sb.append( "AND (" + this.ausschuettungIndexTable + ".Valornummer = " );
	sb.append( this.bemerkungTable + ".Valornummer) " );
	    sb.append( "AND (" + this.ausschuettungIndexTable + ".Sequenznummer = " );
	sb.append( this.bemerkungTable + ".Sequenznummer) " );
	    sb.append( "AND (" + this.ausschuettungIndexTable + ".Eintragsnummer = " );
	sb.append( this.bemerkungTable + ".Eintragsnummer) " );
	    sb.append( "AND (" + this.ausschuettungIndexTable + ".Jahr = " );
	sb.append( this.bemerkungTable + ".Jahr) " );

    sb.append( "where " );
	    sb.append( this.ausschuettungIndexTable + ".Valornummer = " );
	sb.append( Id );
	    sb.append( " AND " + this.ausschuettungIndexTable + ".Sequenznummer = " );
	sb.append( seqNo );
	
	// order by record id so that all rows of one record follow each other
    sb.append( " order by " + this.ausschuettungTable + ".Ausschuettungs_Id" );

	String s = sb.toString();

    Statement statement = null;
    try {
		statement = getConnection().createStatement();
        ResultSet rs = statement.executeQuery( s );
		
		// -1 serves as "no entry yet", so the first row always starts a new entry as long as ids
		// are not -1.
		int n = -1;
		AusschuettungEntry entry = null;
		// the left join returns one row per comment; rows of the same record
		// are pulled together here into one entry holding all comments.
		while( rs.next() ) {
			
			// For example, rows with ids 7, 7 and 9 and remarks A, B and null give two entries.
			// Entry 7 gets A from its constructor and B through addComment. Entry 9 keeps its null
			// remark.
			if( rs.getInt( 1 ) != n ) {
  AusschuettungEntry rec = new AusschuettungEntry( rs.getInt( 1 ),
rs.getString( 2 ), rs.getString( 3 ),
rs.getInt( 4 ), rs.getString( 5 ),
    rs.getString( 6 ), rs.getDouble( 7 ),
rs.getDouble( 8 ), rs.getInt( 9 ),
rs.getString( 10 ), rs.getDouble( 11 ),
rs.getString( 12 ), rs.getBoolean( 13 ),
rs.getBoolean( 14 ), rs.getBoolean( 15 ),
rs.getBoolean( 16 ), rs.getBoolean( 17 ) );

				abl.add( rec );
 entry = rec;
				n = entry.getid();
				
			} else {
				if( entry != null ) {
					entry.addComment( rs.getString( 3 ) );
				}
			}
		}

    } catch (Exception ex) {
        logger.log(Level.WARNING, "Kursliste.getAusschuettung", ex);
	} finally {
		closeQuietly( statement );
	}

	return abl;
}



	/**
	 * Provide a an out of date string message with references to the correct
	 * version.
	 * 
	 * @return Out of date string.
	 */

	public static String outOfDateMessage() {

		// replaceAll treats '#' as a literal, so every '#' becomes the configured tax year plus
		// one. A configured year Y shows Y+1. The year comes from the configuration, not from this
		// instance's possibly decremented taxYear.
		String msg = Messages2.getString( "Framework", "Kursliste.OutOfDate.text" );
		msg = msg.replaceAll( "#", String.valueOf( AppConfig.getInstance()
				.getTaxYear() + 1 ) );
		return msg;
	}

	@Override
	public void dispose() {
		close();
	}

	@Override
	public Waehrung getWaehrung( String sCode ) {
		
		// Loading happens under the lock, so concurrent first calls load only once. A load that
		// fails before reading a row, or is skipped because the listing is invalid, leaves the map
		// empty and is retried on the next call.
		synchronized( currencies ) {
			if( currencies.size() == 0 ) {
				loadCurrencies();
			}

			if( currencies.containsKey( sCode ) ) {
				return currencies.get( sCode );
			}
		}

		// Unknown codes, including null, are logged and answered with null.
		logger.warning( "Kursliste.getWaehrung. Unable to find currecy with code: " + sCode );
		return null;
	}

	@Override
	public List<Waehrung> getWaehrungSortedList() {
		
		synchronized( currencies ) {
			if( currencies.size() == 0 ) {
				loadCurrencies();
			}
			// Rebuilt under the lock on each call, so the returned list reflects the map at that
			// moment.
			sortedCurrencies = Waehrung.getSortedArray( currencies );
			return sortedCurrencies;
		}
	}
	
	/**
	 * Must be called while holding the currencies lock, as both callers do. Columns are read by
	 * name, so column order in the table does not matter. A later row with a duplicate code
	 * replaces the earlier one.
	 */
	private void loadCurrencies() {
		if( !isValid(AppRuntime.getMainFrame()) ) {
			return;
		}
		StringBuffer sb = new StringBuffer();
		sb.append( "select * from " + waehrungTable + " order by Waehrungscode;" );
		
		String code;
		double kurs;
		int factor;
		String name;
		String land;
		double yearEndPrice;
		Waehrung w;
		
		String s = sb.toString();
		Statement statement = null;
		
		try {

			statement = getConnection().createStatement();
			ResultSet rs;
			rs = statement.executeQuery( s );
			while( rs.next() ) {
				code = rs.getString( "Waehrungscode" );
				kurs = rs.getDouble( "Kurs" );
				factor = rs.getInt( "Pro" );
				land = rs.getString( "Land" );
				name = rs.getString( "Name" );
				yearEndPrice = rs.getDouble("YearEndPrice");
				w = new Waehrung( code, name, land, kurs, factor, yearEndPrice );
				currencies.put( code, w );
			}
			rs.close();
			statement.close();

            // The local currency is added only if the listing lacks it, so a listed rate is never
            // overwritten. If reading fails midway, the rows read so far stay in the map, and the
            // non-empty map is not reloaded.
            Waehrung local = Waehrung.prepareLocal();
			if( !currencies.containsKey( local.getCode() ) ) {
				currencies.put( local.getCode(), local );
			}

        } catch (Exception ex) {
            logger.log(Level.WARNING, "Kursliste.loadWaehrungMap", ex);
		} finally {
			closeQuietly( statement );
		}
	}

	/**
	 * Reads the mutation date of the parameter row with number 1. It reports a new version needed
	 * when the configured tax year exceeds that date's year minus one. A date in year Y+1 for tax
	 * year Y gives Y > Y, which is false, so the listing is current. A date in year Y gives true.
	 * A missing row gives false.
	 */
	private boolean needNewVersion() {
 Statement statement = null;
 try {
 statement = createStatement2();

 ResultSet rs = statement.executeQuery("select LMutDat from " + getParamTableName() + " where ParaNr = 1");
		java.sql.Date d;
		boolean res = false;

		if( rs.next() ) {
			GregorianCalendar cal;

			d = rs.getDate( 1 );

			cal = new GregorianCalendar();
			// A null date makes setTime throw, which the catch logs before false is returned.
			cal.setTime( d );

			int year = cal.get( GregorianCalendar.YEAR );

			res = AppConfig.getInstance().getTaxYear() > year - 1;
				}

		return res;

    } catch (Exception ex) {

		// table not found: retry once with the previous year
        if (ex instanceof SQLException && (((SQLException) ex).getErrorCode() == 42102) && !retried) {
			// The flag is set before the recursive call, so a second failure of the same kind is
			// logged instead of recursing again.
			retried = true;
			--taxYear;
            initTableNames(this.config, this.taxYear);

 try {
 if (statement != null) {
 statement.close();
 }
 } catch (SQLException sex) {
 }
 statement = null;

 // The retry compares against the configured tax year, not the decremented field. Only the table
 // names change. The finally block then finds the statement already null.
 return needNewVersion();

		} else {
            logger.log(Level.SEVERE, "Kursliste.needNewVersion", ex);
		}

	} finally {
 try {
 if (statement != null) {
 statement.close();
 }
 } catch (SQLException sex) {
 }
 statement = null;
	}

		return false;
	}

/**
 * Returns null when no connection or statement can be made. Callers then fail on executeQuery
 * inside their own catch, which logs and returns their default.
 */
private Statement createStatement2() {
 try {
 return getConnection().createStatement();
 } catch (Exception e) {
 logger.log(Level.SEVERE,
 "Kursliste. Unable to create statement", e);
 }

 return null;
}

/**
 * The Param table's name as initTableNames sets it for the current tax year, like the other
 * tables' names, so the fallback to the previous year reaches it too.
 */
public String getParamTableName() {
 return auxTable;
}

	@Override
	public java.util.Date getKLTimeStamp() {
 Statement statement = null;
 ResultSet rs = null;
 try {
 // Called first so that a fallback to the previous year's tables has already happened before the
 // parameter table is queried. Its result is ignored.
 needNewVersion();

 statement = createStatement2();
 rs = statement.executeQuery("select LMUTDAT from " + getParamTableName() + " where ParaNr = 1");

		if( rs.next() ) {
			// The timestamp is returned as the java.util.Date subclass it is. No row or any
			// failure yields null.
			java.sql.Timestamp d = rs.getTimestamp( 1 );
			return d;
		}
 } catch (Exception ex) {
        logger.log( Level.SEVERE, "Kursliste.timestamp", ex);

		} finally {
		try {
 if (rs != null) {
 rs.close();
 }
			} catch( SQLException e ) {
			}
 rs = null;

			try {
 if (statement != null) {
 statement.close();
 }
			} catch( SQLException e ) {
			}
 statement = null;

		}

		return null;
	}

	/**
	 * Counts elements other than null. A null set counts as 0, so callers skip the IN clause for
	 * null, empty or all-null sets alike.
	 */
	private int countNonNull( Set<String> set ) {
		int c = 0;
		if( set != null ) {
			for( String s : set ) {
				if( s != null ) {
					c++;
				}
			}
		}
		return c;
	}
	
	/**
	 * Doubles each single quote, so O'Neil becomes 'O''Neil'. A null argument throws, but callers
	 * pass only elements that are not null.
	 */
	private String sqlQuote( String s ) {
		String r = "'" + s.replaceAll("'","''") + "'";
		return r;
	}

	/**
	 * Close errors are swallowed, so cleanup in finally never replaces the original outcome.
	 */
	private static void closeQuietly( Statement statement ) {
		if( statement != null ) {
			try {
				statement.close();
			} catch( SQLException e ) {
			}
		}
	}
}

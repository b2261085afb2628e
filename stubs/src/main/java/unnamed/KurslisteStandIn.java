/*
 * Builds a file-based H2 database under the data root, from main or from create: create deletes
 * any old kl.h2.db file, connects with the fixed user and password, makes the eight tables and
 * then fills them one row at a time through insert, which binds each value by position to a fresh
 * prepared statement and always closes it. main exits with status 2 when no data root is given.
 * The lastChange text goes into the first Param row through Timestamp.valueOf, so text not in
 * yyyy-mm-dd form throws before any row is written and leaves the tables empty; the connection is
 * closed either way.
 */
package unnamed;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Stand-in for the tax administration's price list (Kursliste), the read-only H2 database that
 * unnamed.Kursliste opens at <dataRoot>/kl/kl with the user KLDBAdmin. The real list can't be had
 * here, so this creates a database with the tables and columns that Kursliste queries and a
 * handful of made-up securities, distributions and currency rates for the tax year 2014.
 * <p>
 * Usage: {@code java -cp <classpath> unnamed.KurslisteStandIn <dataRoot> [lastChange]}; the
 * optional last change date (yyyy-mm-dd, default 2015-01-20) decides whether the list counts as
 * up to date for the tax year 2014: a date in 2014 or earlier makes it out of date. Quotation type
 * 1 is a price in percent (bonds), 2 a price per piece.
 * A payout's Steuerbetrag is its amount in CHF when it is paid in another currency, and 0 for a
 * payout in CHF (AusschuettungEntry reads it so). A bond's payout (Bruttobetrag_CHF, Zinssatz21) is
 * its amount per denomination (Nominalwert): 1.75 % of 5000 is 87.50.
 */
public final class KurslisteStandIn {

    public static final String USER = "KLDBAdmin";
    public static final String PASSWORD = "kursliste";

    private KurslisteStandIn() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: KurslisteStandIn <dataRoot> [lastChange yyyy-mm-dd]");
            System.exit(2);
        }
        File db = create(new File(args[0]), args.length > 1 ? args[1] : "2015-01-20");
        System.out.println("price list stand-in written to " + db.getPath() + ".h2.db");
    }

    /**
     * Creates (or replaces) the stand-in price list under dataRoot and returns its path without
     * the file suffix.
     */
    public static File create(File dataRoot, String lastChange) throws Exception {
        File folder = new File(dataRoot, "kl");
        folder.mkdirs();
        File db = new File(folder, "kl");
        new File(folder, "kl.h2.db").delete();
        Class.forName("org.h2.Driver");
        Connection con = DriverManager.getConnection("jdbc:h2:file:" + db.getAbsolutePath(), USER, PASSWORD);
        try {
            createTables(con);
            fill(con, lastChange);
        } finally {
            con.close();
        }
        return db;
    }

    private static void createTables(Connection con) throws SQLException {
        Statement st = con.createStatement();
        st.execute("create table Param (ParaNr int primary key, Beschreibung varchar(200), LMutDat timestamp)");
        st.execute("create table Kategorie (Kategorie_Id int primary key, Kategorie varchar(100))");
        st.execute("create table Gesellschaft (Gesellschafts_Id int primary key, Bezeichnung varchar(200),"
                + " KurBez varchar(100), Sub_Fonds varchar(200), Ort varchar(100))");
        st.execute("create table Valor (Valornummer int, Sequenznummer int, Gesellschafts_Id int,"
                + " Kategorie_Id int, Waehrungscode varchar(3), Isocode varchar(3), Nominalwert double,"
                + " Zins double, Rueckzahlungsdatum date, Steuerwert double, Emissionsjahr int,"
                + " ISIN varchar(12), Land varchar(2), InstrumentType varchar(40), Datum_Kotiert_Ab date,"
                + " QuotationType int, Emissionspreis double, Rueckzahlungspreis double,"
                + " primary key (Valornummer, Sequenznummer))");
        st.execute("create table Eintrag (Gesellschafts_Id int, Valornummer int, Sequenznummer int,"
                + " Eintragsnummer int, Jahr int)");
        st.execute("create table Ausschuettung (Ausschuettungs_Id int primary key, Gesellschafts_Id int,"
                + " Valornummer int, Sequenznummer int, Eintragsnummer int, Jahr int, EX_Datum varchar(10),"
                + " Zahlbar_bis varchar(10), Coupon varchar(20), Bruttobetrag_CHF double, Steuerbetrag double,"
                + " Abkuerzung varchar(20), Zinssatz21 double, ZinsDat21 varchar(10), withHoldingTax boolean,"
                + " paymentAscertained boolean, taxEvent boolean, capitalGain boolean, gratis boolean)");
        st.execute("create table Bemerkung (Gesellschafts_Id int, Valornummer int, Sequenznummer int,"
                + " Eintragsnummer int, Jahr int, Bemerkung varchar(400))");
        st.execute("create table Waehrung (Waehrungscode varchar(3) primary key, Kurs double, Pro int,"
                + " Land varchar(60), Name varchar(60), YearEndPrice double)");
        st.close();
    }

    private static void fill(Connection con, String lastChange) throws SQLException {
        insert(con, "insert into Param values (?, ?, ?)",
                1, "Letzte Mutation", java.sql.Timestamp.valueOf(lastChange + " 00:00:00"));
        insert(con, "insert into Param values (?, ?, ?)", 2, "Version=3", null);

        insert(con, "insert into Kategorie values (?, ?)", 1, "Obligationen");
        insert(con, "insert into Kategorie values (?, ?)", 2, "Aktien");
        insert(con, "insert into Kategorie values (?, ?)", 3, "Anlagefonds");

        insert(con, "insert into Gesellschaft values (?, ?, ?, ?, ?)", 101, "Alpenfirn Holding AG", "ALPF N", "", "Neuchatel");
        insert(con, "insert into Gesellschaft values (?, ?, ?, ?, ?)", 102, "Lac Bleu Energie SA", "LBE", "", "La Chaux-de-Fonds");
        insert(con, "insert into Gesellschaft values (?, ?, ?, ?, ?)", 103, "Rheintal Kantonsanleihen", "RKA", "", "Chur");
        insert(con, "insert into Gesellschaft values (?, ?, ?, ?, ?)", 104, "Nordlicht Invest Fonds", "NIF", "Aktien Europa", "Luxembourg");
        insert(con, "insert into Gesellschaft values (?, ?, ?, ?, ?)", 105, "Hudson Valley Rail Corp", "HVR", "", "New York");

        String valor = "insert into Valor values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        insert(con, valor, 9100001, 0, 101, 2, "CHF", "CHF", 10.0, 0.0, null, 84.50, 1998,
                "CH0091000019", "CH", "SHARE.COMMON", java.sql.Date.valueOf("1998-06-02"), 2, 0.0, 0.0);
        insert(con, valor, 9100002, 0, 102, 2, "CHF", "CHF", 1.0, 0.0, null, 212.25, 2005,
                "CH0091000027", "CH", "SHARE.COMMON", java.sql.Date.valueOf("2005-03-14"), 2, 0.0, 0.0);
        insert(con, valor, 9100003, 0, 103, 1, "CHF", "CHF", 5000.0, 1.75, java.sql.Date.valueOf("2021-09-30"),
                101.40, 2011, "CH0091000035", "CH", "BOND.BOND", java.sql.Date.valueOf("2011-09-30"), 1, 100.0, 100.0);
        insert(con, valor, 9100004, 0, 104, 3, "EUR", "EUR", 0.0, 0.0, null, 152.80, 2009,
                "LU0091000041", "LU", "FUND.DISTRIBUTION", java.sql.Date.valueOf("2009-01-05"), 2, 0.0, 0.0);
        insert(con, valor, 9100005, 0, 105, 2, "USD", "USD", 0.0, 0.0, null, 57.35, 2001,
                "US0091000053", "US", "SHARE.COMMON", java.sql.Date.valueOf("2001-10-01"), 2, 0.0, 0.0);

        String entry = "insert into Eintrag values (?, ?, ?, ?, ?)";
        String payout = "insert into Ausschuettung values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        insert(con, entry, 101, 9100001, 0, 1, 2014);
        insert(con, payout, 1, 101, 9100001, 0, 1, 2014, "23.04.2014", "25.04.2014", "12", 2.40, 0.0,
                "DIV", 0.0, null, true, true, false, false, false);
        insert(con, entry, 102, 9100002, 0, 1, 2014);
        insert(con, payout, 2, 102, 9100002, 0, 1, 2014, "09.05.2014", "13.05.2014", "9", 6.50, 0.0,
                "DIV", 0.0, null, true, true, false, false, false);
        insert(con, entry, 103, 9100003, 0, 1, 2014);
        insert(con, payout, 3, 103, 9100003, 0, 1, 2014, "25.09.2014", "30.09.2014", "3", 87.50, 0.0,
                "ZINS", 87.50, "30.09.2014", true, true, false, false, false);
        insert(con, entry, 104, 9100004, 0, 1, 2014);
        insert(con, payout, 4, 104, 9100004, 0, 1, 2014, "15.12.2014", "19.12.2014", "5", 3.10, 3.73,
                "ERTR", 0.0, null, false, true, false, false, false);
        insert(con, "insert into Bemerkung values (?, ?, ?, ?, ?, ?)", 104, 9100004, 0, 1, 2014,
                "Ertrag in EUR, umgerechnet zum Tageskurs");

        String rate = "insert into Waehrung values (?, ?, ?, ?, ?, ?)";
        insert(con, rate, "CHF", 1.0, 1, "Schweiz", "Schweizer Franken", 1.0);
        insert(con, rate, "EUR", 1.2146, 1, "Europaeische Union", "Euro", 1.2024);
        insert(con, rate, "USD", 0.9153, 1, "USA", "US-Dollar", 0.9936);
        insert(con, rate, "GBP", 1.5097, 1, "Grossbritannien", "Pfund Sterling", 1.5487);
        insert(con, rate, "JPY", 0.8824, 100, "Japan", "Yen", 0.8293);
    }

    private static void insert(Connection con, String sql, Object... values) throws SQLException {
        PreparedStatement ps = con.prepareStatement(sql);
        try {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }
}

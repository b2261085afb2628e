/*
 * Holds shared locale constants, a parameter-name string and a helper that wraps one print in a
 * list for MultiReportPrinter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JasperPrint;

/**
 * Locale constants and small helpers used for report printing.
 */
public class PrintUtils2 {
    private static final Logger logger = Logger.getLogger(PrintUtils2.class.getName());

    /**
     * These fields are public, static and not final, so any caller can reassign them.
     */
    public static Locale GERMAN_SWISS = new Locale("de", "CH");
    public static Locale FRENCH_SWISS = new Locale("fr", "CH");
    public static Locale ITALIAN_SWISS = new Locale("it", "CH");
    public static Locale POLISH = new Locale("pl", "PL");
    public static Locale ENGLISH = new Locale("en", "EN");

    public static String TARGET_PAGE_NUMBER_PARAM = "TargetPageNumber";

    /**
     * Returns a new mutable ArrayList holding just the given print, which may be null.
     */
    public static List<JasperPrint> toList(JasperPrint print) {
        List<JasperPrint> list = new ArrayList<JasperPrint>();
        list.add(print);
        return list;
    }

}

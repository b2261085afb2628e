/*
 * Turns field values into export text by dispatching on each value's numeric type code to a
 * formatter for that kind. Counter, string and amount values can be rewritten by a ValueReplacer
 * found under the upper-cased field name. Amount text and page comments pass through sanitize,
 * which swaps the field separator, markup, currency and similar symbols and line breaks for plain
 * text. Dates use the long pattern only for fields whose pattern ends in "/D", and proxy values
 * are formatted through the value they wrap.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Format field values
 * Den Text für die zu exportierenden Festzellen-Werte beschaffen.
 */
public class ValueFormatter2 {
    private static final Logger logger = Logger.getLogger(ValueFormatter2.class.getName());

    private boolean numericBooleans; // whether formatBoolean returns '0' or '1'
    protected SimpleDateFormat dateFormat;
    private SimpleDateFormat shortDateFormat;
    /**
     * Keys must be upper case, because every lookup upper-cases the field name; a field named
     * "kids" matches only the key "KIDS".
     */
    private final Map<String, ValueReplacer> replacements = new HashMap<>(); // Map uppercased field names to ValueReplacer objects

    public ValueFormatter2() {
        this(true);
    }

    public ValueFormatter2(boolean numericBooleans) {
        this(numericBooleans, new SimpleDateFormat("yyyyMMdd"));
    }

    public ValueFormatter2(SimpleDateFormat dateFormat) {
        this(true, dateFormat);
    }

    public ValueFormatter2(boolean numericBooleans, SimpleDateFormat dateFormat) {
        this(numericBooleans, dateFormat, new SimpleDateFormat("dd.MM.yyyy"));
    }

    /**
     * Every other constructor ends here, so the defaults are numeric booleans, yyyyMMdd for the
     * long format and dd.MM.yyyy for the short one.
     */
    public ValueFormatter2(boolean numericBooleans, SimpleDateFormat dateFormat, SimpleDateFormat shortDateFormat) {
        this.numericBooleans = numericBooleans;
        this.dateFormat = dateFormat;
        this.shortDateFormat = shortDateFormat;
    }

    public final String formatValue( AbstractValue value ) {
        return formatValueWithDecimals(value, null);
    }
    /**
     * @param decimals decimal places for amount values; null uses the value's own setting.
     * @return formatted text for one field value, or null for unsupported types */
    public String formatValueWithDecimals( AbstractValue value, Integer decimals ) {
        // Type codes: 1 counter, 2 fraction value rendered as a string, 3 and 8 amount, 4 boolean,
        // 5 date, 11 page info and 12 proxy. Any other code gives null, and a value whose class
        // does not match its code raises ClassCastException at the cast.
        switch(value.getType()) {
            case 1: return formatNumeric((Counter)value, decimals);
            case 2: return formatString((FractionValue)value, decimals);
            case 3:
            case 8: return formatAmount((ComboValue)value, decimals);
            case 4: return formatBoolean((BooleanValue)value, decimals);
            case 5: return formatDateField((DateValue)value);
            case 11: return formatPageInfo((CellModel)value);
            // A proxy with nothing behind it breaks out of the switch and yields null. Otherwise
            // the call recurses with the same decimals, so nested proxies are unwrapped layer by
            // layer.
            case 12: { // Behandlung der PROXY-Typen
                ProxyValue proxy = (ProxyValue)value;
                if( proxy.hasProxiedValue() ) // nur wenn dahinter-liegender Wert gesetzt ist formatieren
                    return formatValueWithDecimals(proxy.getProxiedValue(), decimals);
                break;
            }
        }
        return null;
    }

    /**
     * The decimals argument is ignored, and only the flag chosen at construction decides between
     * 1/0 and true/false.
     */
    protected String formatBoolean( BooleanValue value, Integer decimals ) {
        if( this.numericBooleans ) return value.isTrue() ? "1" : "0";
        else return value.isTrue() ? "true" : "false";
    }

    protected String formatNumeric( Counter value, Integer decimals ) {
        ValueReplacer replacer = replacements.get(value.getName().toUpperCase());
        // The replacer receives the count as plain decimal text, so 3 is passed as "3".
        if( replacer != null )
            return replacer.convert(String.valueOf(value.getCount()));
        return String.valueOf(value.getCount());
    }

    protected String formatString( FractionValue value, Integer decimals ) {
        ValueReplacer replacer = replacements.get(value.getName().toUpperCase());
        if( replacer != null )
            return replacer.convert(value.formatValue());
        return value.formatValue();
    }

    protected String formatAmount( ComboValue value, Integer decimals ) {
        // An explicit decimals value wins, then a positive getKind, otherwise 0. For example,
        // decimals null with kind 2 gives 2, while decimals 0 with kind 2 gives 0.
        int places = 0;
        if( decimals != null ) places = decimals;
        else if( value.getKind() > 0 ) places = value.getKind();
        ValueReplacer replacer = replacements.get(value.getName().toUpperCase());
        if( replacer != null )
            return formatRounded(replacer.convert(value.getDisplayText()), places);
        return formatRounded(value.getDisplayText(), places);
    }

    public static String formatRounded(String text, int places) {
        String returnString = sanitize(text);
        // When places is 0 or negative, the result is just the sanitized text; otherwise the
        // sanitized text and places go to BasicTools.leftSubstring.
        if( places > 0 ) {
            returnString = BasicTools.leftSubstring(sanitize(text), places);
        }
        return returnString;
    }

    /** Substitute special characters in a string. */
    private static String sanitize(String s) {
        // Semicolons become spaces so a value cannot add fields to a semicolon-separated record.
        // Line breaks are replaced before the \p{C} pass, so they become spaces rather than '?',
        // while tabs and other control characters become '?'. For example, "a<b;c" yields
        // "akleiner alsb c".
        return s.replace(";", " ")
                .replace("<", "kleiner als").replace(">", "grösser als").replace("&", "und")
                .replace("$", "USD").replace("£", "GBP").replace("¥", "JPY").replace("€", "EUR")
                .replace("‰", "Promille").replace("‱", "pro zehntausend")
                .replace("Œ", "OE").replace("œ", "oe")
                .replace("′", "'").replace("‵", "'").replace("˴", "'").replace("″", "\"").replace("‶", "\"").replace("˵", "\"").replace("˶", "\"")
                .replace("\n", " ").replace("\r", " ") // no newline and CR!
                .replaceAll("\\p{C}", "?");
    }

    public String formatDateField( DateValue value ) {
        // A missing date gives an empty string rather than null.
        if( value.getDate() != null ) {
            // Only a pattern ending in "/D" selects the long format; every other pattern gets the
            // short format.
            if( value.getPattern().endsWith("/D") )
                return dateFormat.format(value.getDate());
            return shortDateFormat.format(value.getDate());
        }
        return "";
    }

    public String formatDate(Date date) {
        return dateFormat.format(date);
    }

    public String formatNow() {
        // Uses the current time with the long format, which under the default constructors gives
        // yyyyMMdd text.
        return formatDate(new Date());
    }

    public String formatPageInfo( CellModel value ) {
        String returnValue = "";
        returnValue += "Form: " + value.getFormName() + ", ";
        returnValue += "Index: " + value.getFormIndex() + ", ";
        // The page is shown 1-based, so getPage 0 prints "Page: 1".
        returnValue += "Page: " + (value.getPage() + 1) + ", ";
        // Only the comment is sanitized; the form name and index are inserted as they are.
        returnValue += "Comment: " + sanitize(value.getComment());
        return returnValue;
    }
}

/*
 * Formats dates as day.month.year with two-digit day and month, and parses the same pattern. Blank
 * input parses to null, and a parse failure is logged through ItemConverters.logger and also gives
 * null. The item type argument is ignored.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;

final class DateFormatter implements ValueFormatter {
    private final SimpleDateFormat formatter;

    public DateFormatter() {
        this.formatter = new SimpleDateFormat("dd.MM.yyyy");
    }

    @Override
    public String format(Object v) {
        return v==null ? null : formatter.format((Date)v);
    }

    @Override
    public Object parse(String v, ItemType type) {
        if (v==null || v.trim().length()==0)
            return null;
        try {
            return formatter.parse(v);
        } catch (ParseException e) {
            ItemConverters.logger.log(Level.WARNING, "unexpected", e);
            return null;
        }
    }
}

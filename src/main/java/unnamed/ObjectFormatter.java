/*
 * Formats values with toString and parses text by item type. STRING returns the input untouched,
 * even when it is null or blank; other blank input gives null. BOOLEAN is true only for "true" in
 * any case, DECIMAL parsing throws on text like "1,5", and DATE or LIST log a warning and give
 * null.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.logging.Level;

final class ObjectFormatter  implements ValueFormatter {
    @Override
    public String format(Object value) {
        return value==null ? null : value.toString();
    }

    @Override
    public Object parse(String v, ItemType type) {
        if (type==ItemType.STRING) {
            return v;
        } else if (v==null || v.trim().length()==0) {
            return null;
        }
        Object r;
        switch (type) {
            case BOOLEAN:
                r= new Boolean(v);
                break;
            case DECIMAL:
                r= new BigDecimal(v);
                break;
            default:
                ItemConverters.logger.log(Level.WARNING, "unexpected", new Exception("ItemType ["+type+"] not supported."));
                r=null;
                break;
        }
        return r;
    }
}

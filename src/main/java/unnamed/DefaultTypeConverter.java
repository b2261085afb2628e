/*
 * Converts loosely typed input to the Java type for an ItemType: Boolean, Date, BigDecimal or
 * String, while LIST always gives null. Each helper returns null for null or unsupported input
 * instead of throwing, and logs parse failures.
 */
package unnamed;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DefaultTypeConverter implements TypeConverter {
    private static final Logger logger=Logger.getLogger(DefaultTypeConverter.class.getName());

    /**
     * A null type throws from the switch; every other constant has a case.
     */
    @Override
    public Object convert(Object obj, ItemType type) {
        Object result=null;
        switch (type) {
            case BOOLEAN:
                result= toBoolean(obj);
                break;
            case DATE:
                result= toDate(obj);
                break;
            case DECIMAL:
                result= toBigDecimal(obj);
                break;
            case LIST:
                result=null;
                break;
            case STRING:
                result= toText(obj);
                break;
        }
        return result;
    }

    /**
     * Text follows Boolean.valueOf: "TRUE" gives true and "yes" gives false. Non-string input,
     * such as Integer 1, gives null.
     */
    public Boolean toBoolean(Object obj) {
        Boolean result;
        if (obj instanceof Boolean) {
            result= (Boolean)obj;
        } else if (obj instanceof String) {
            result= Boolean.valueOf((String)obj);
        } else {
            result=null;
        }
        return result;
    }

    /**
     * Numbers are epoch milliseconds, so 1.9 truncates to 1. Text uses the default locale's short
     * date-time pattern from DateFormat.getInstance.
     */
    public Date toDate(Object obj) {
        Date r;
        if (obj instanceof Date) {
            r= (Date)obj;
        } else if (obj instanceof Number) {
            r= new Date(((Number)obj).longValue());
        } else if (obj instanceof String) {
            try {
                r= DateFormat.getInstance().parse((String)obj);
            } catch (ParseException e) {
                logger.log(Level.WARNING, "unexpected", e);
                r=null;
            }
        } else {
            r=null;
        }
        return r;
    }

    /**
     * Double NaN is caught before parsing. Other values go through toString, so Double 0.1 becomes
     * exactly 0.1, while Infinity or a Boolean fails, is logged and gives null.
     */
    public BigDecimal toBigDecimal(Object obj) {
        BigDecimal result;
        if (obj==null) {
            result=null;
        } else {
            try {
                if (obj instanceof BigDecimal) {
                    result= (BigDecimal) obj;
                } else if (obj instanceof Double && ((Double)obj).isNaN() ) {
                    result=null;
                } else {
                    result= new BigDecimal(obj.toString());
                }
            } catch (Throwable t) {
                logger.log(Level.WARNING, "Cannot convert to BigDecimal: "+obj.getClass().getName()+"("+obj+")", t);
                result=null;
            }
        }
        return result;
    }

    /**
     * Anything non-null becomes text via String.valueOf, e.g. BigDecimal 2.50 gives "2.50".
     */
    public String toText(Object obj) {
        String r;
        if (obj==null) {
            r=null;
        } else if (obj instanceof String) {
            r=(String)obj;
        } else {
            r=String.valueOf(obj);
        }
        return r;
    }

}

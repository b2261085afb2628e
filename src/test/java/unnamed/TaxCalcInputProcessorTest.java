/*
 * Tests the text input processors and SourceTargetProcessor. Decimal and date texts are converted
 * to values and back, and text that is no valid number or date gives null. Bindings are checked
 * against the processor's allowed parameter names.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

class TaxCalcInputProcessorTest {

    /**
     * A binding that has only a name: its value is null and it is not optional.
     */
    private static ParameterBinding named(final String name) {
        return new ParameterBinding() {
            @Override
            public String getParameterName() {
                return name;
            }

            @Override
            public Object getValue(ScopeView root) {
                return null;
            }

            @Override
            public boolean isOptional() {
                return false;
            }

            @Override
            public ValueParameterBinding asValueBinding() {
                return null;
            }
        };
    }

    @Test
    void decimalTextRoundTrip() {
        DecimalStringInputProcessor p = new DecimalStringInputProcessor();
        // Surrounding spaces and the apostrophe used as thousands separator are dropped, and the
        // two decimal places are kept, since BigDecimal equality compares scale.
        assertEquals(new BigDecimal("12345.50"), p.toSource(" 12'345.50 "));
        assertEquals("12345.50", p.toTarget(new BigDecimal("12345.50")));
    }

    @Test
    void decimalTextThatIsNoNumberLeavesDecimalEmpty() {
        DecimalStringInputProcessor p = new DecimalStringInputProcessor();
        assertNull(p.toSource("abc"));
        // Blank text gives null as well, not zero.
        assertNull(p.toSource("  "));
    }

    @Test
    void dateTextIsStrict() {
        DateStringInputProcessor p = new DateStringInputProcessor();
        Date date = (Date) p.toSource("31.12.2014");
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        assertEquals(2014, cal.get(Calendar.YEAR));
        assertEquals(Calendar.DECEMBER, cal.get(Calendar.MONTH));
        assertEquals("31.12.2014", p.toTarget(date));
        // A day that does not exist in the month is refused instead of rolling over into the next
        // month.
        assertNull(p.toSource("31.02.2014"));
    }

    @Test
    void bindingsAreCheckedByParameterName() {
        SourceTargetProcessor p = new SourceTargetProcessor();
        p.addBinding(named("source"));
        // A second binding with the same parameter name is refused.
        assertThrows(IllegalArgumentException.class, () -> p.addBinding(named("source")));
        // A name outside the processor's parameters is refused.
        assertThrows(IllegalArgumentException.class, () -> p.addBinding(named("unknown")));
        // With only source bound, checking against every SourceCopyField fails, so at least one
        // required field is still unbound.
        assertThrows(IllegalStateException.class, () -> p.checkBindings(SourceCopyField.values()));
    }
}

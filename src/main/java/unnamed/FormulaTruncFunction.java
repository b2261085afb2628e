/*
 * Cuts a number to a given count of decimal digits, dropping the rest toward zero, and returns a
 * Double. A non-numeric first argument gives null. A missing, null or non-numeric digits argument
 * means 0 digits, and a fractional digits value is cut by intValue.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formel:<br>
 * =Trunc(value [, digits])<br>
 * Schneidet die Nachkommastellen ab.
 */
public class FormulaTruncFunction extends FormulaFunction {

    public FormulaTruncFunction() {
    }

    public FormulaTruncFunction(FormulaNode[] arguments) {
        super(arguments);
        if (arguments == null || arguments.length < 1 || arguments[0] == null) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new FormulaTruncFunction(arguments);
    }

    @Override
    public Object getValue() {
        Object value = arguments[0].getValue();
        Object digits = arguments.length > 1 && arguments[1] != null ? arguments[1].getValue() : null;
        if (!(value instanceof Number)) {
            return null;
        }
        // A negative scale cuts left of the point, so Trunc(1234.5, -2) gives 1200.0. The
        // BigDecimal is built from the number's toString, which keeps the digits as printed:
        // Trunc(0.29, 2) stays 0.29 instead of the binary value's 0.28.
        int scale = digits instanceof Number ? ((Number) digits).intValue() : 0;
        // cuts off towards zero: Trunc(-2.7) is -2
        return new Double(new BigDecimal(((Number) value).toString()).setScale(scale, RoundingMode.DOWN).doubleValue());
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "Trunc";
    }

    @Override
    public String getSyntax() {
        return "Trunc(value [, digits])";
    }
}

/*
 * Formula function that tests the check digits of an IBAN given as its single argument. It returns
 * null for a null argument and FALSE for text of the wrong shape. Otherwise it returns whether the
 * mod-97 remainder of the rearranged number is 1.
 */
package unnamed;

/**
 * Formel:<br>
 * =CheckIban(iban)<br>
 * Prueft die Pruefziffern einer IBAN.
 */
public class CheckIban extends FormulaFunction {

    public CheckIban() {
    }

    public CheckIban(FormulaNode[] arguments) {
        super(arguments);
        // A missing or null first argument fails at construction, so getValue can read
        // arguments[0] without a check.
        if (arguments == null || arguments.length < 1 || arguments[0] == null) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new CheckIban(arguments);
    }

    @Override
    public Object getValue() {
        Object value = arguments[0].getValue();
        if (isNull(value)) {
            return null;
        }
        // Spaces are removed and letters are upper-cased before the shape check, so "de89 3704"
        // and "DE893704" are tested the same way.
        String iban = value.toString().replaceAll("\\s", "").toUpperCase();
        if (iban.length() < 5 || !iban.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]+")) {
            return Boolean.FALSE;
        }
        // ISO 13616: the first four characters go to the end, letters count 10 to 35, the number
        // modulo 97 must be 1
        String moved = iban.substring(4) + iban.substring(0, 4);
        int remainder = 0;
        for (char c : moved.toCharArray()) {
            // For A to Z getNumericValue gives 10 to 35, so each letter stands for two digits of
            // the number.
            int digit = Character.getNumericValue(c);
            // A two-digit letter value shifts the remainder by 100, a digit by 10, and reducing
            // mod 97 after each step keeps the value small. Example: for "1A", '1' gives 1, then
            // 'A' gives 1*100+10=110, and 110 mod 97 = 13.
            remainder = (digit > 9 ? remainder * 100 : remainder * 10) + digit;
            remainder %= 97;
        }
        return new Boolean(remainder == 1);
    }

    @Override
    public Object getDisplay() {
        // The displayed value is the same Boolean (or null) as the computed value.
        return getValue();
    }

    @Override
    public String getName() {
        return "CheckIban";
    }

    @Override
    public String getSyntax() {
        return "CheckIban(iban)";
    }
}

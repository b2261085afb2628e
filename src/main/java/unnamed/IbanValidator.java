package unnamed;

import java.math.BigInteger;

/**
 * Checks an IBAN (ISO 13616): country code, two check digits and the account part, 15 to 34
 * characters; the check digits make the number, rearranged and read as digits, leave 1 modulo 97.
 * Blanks are ignored, letters may be given in either case. A Swiss (and Liechtenstein) IBAN has 21
 * characters. Where a country is given, a correct IBAN of another country is told apart.
 */
public class IbanValidator {

    private static final BigInteger NINETY_SEVEN = BigInteger.valueOf(97);

    private final String iban;
    private final IbanResult result;

    public IbanValidator(String input, IbanCountry country) {
        this.iban = input == null ? "" : input.replaceAll("\\s", "").toUpperCase();
        if (!hasValidChecksum(iban)) {
            result = IbanResult.INVALID;
        } else if (country != null && !iban.startsWith(country.getCode())) {
            result = IbanResult.VALID_BUT_WRONG_COUNTRY;
        } else {
            result = IbanResult.VALID;
        }
    }

    private static boolean hasValidChecksum(String iban) {
        if (!iban.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}")) {
            return false;
        }
        if ((iban.startsWith("CH") || iban.startsWith("LI")) && iban.length() != 21) {
            return false;
        }
        String rearranged = iban.substring(4) + iban.substring(0, 4);
        StringBuilder digits = new StringBuilder();
        for (char c : rearranged.toCharArray()) {
            digits.append(Character.digit(c, 36));
        }
        return new BigInteger(digits.toString()).mod(NINETY_SEVEN).intValue() == 1;
    }

    public boolean isValid() {
        return result == IbanResult.VALID;
    }

    public IbanResult getResult() {
        return result;
    }

    /**
     * The IBAN in groups of four characters separated by blanks, as it is printed.
     */
    public String getFormattedNumber() {
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < iban.length(); i += 4) {
            if (i > 0) {
                formatted.append(' ');
            }
            formatted.append(iban, i, Math.min(i + 4, iban.length()));
        }
        return formatted.toString();
    }
}

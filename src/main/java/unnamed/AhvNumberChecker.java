package unnamed;

import java.util.regex.Pattern;

/**
 * Checks a new (13-digit) AHV number: country prefix 756 and an EAN-13 check digit. The input may
 * contain periods and blanks, which are ignored.
 */
public class AhvNumberChecker {

    private static final Pattern NEW_AHV = Pattern.compile("756[0-9]{10}");

    private final String normalized;
    private final boolean valid;

    public AhvNumberChecker(String ahv) {
        this.normalized = ahv == null ? "" : ahv.replaceAll("[\\s.]", "");
        this.valid = NEW_AHV.matcher(normalized).matches() && checkDigit(normalized) == digit(normalized, 12);
    }

    private static int digit(String s, int i) {
        return Character.digit(s.charAt(i), 10);
    }

    /**
     * EAN-13: the first twelve digits weighted 1, 3, 1, 3 ... from the left; the check digit
     * completes the sum to a multiple of ten.
     */
    private static int checkDigit(String digits) {
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            sum += digit(digits, i) * (i % 2 == 0 ? 1 : 3);
        }
        return (10 - sum % 10) % 10;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * The number without periods and blanks (13 digits where it is valid).
     */
    public String getNormalized() {
        return normalized;
    }
}

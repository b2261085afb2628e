package unnamed;

import com.beltavia.app.tool.StringUtils;

import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * validates swiss uids.
 * <p>
 * such uids are formatted as CHE-123.456.789, where the last digit is a check
 * digit. To test such a uid against that check digit, use this class.
 * </p>
 */
public class UidValidator {
    private static final Logger logger = Logger.getLogger(UidValidator.class.getName());

    /**
     * the pattern to extract the numbers from a formatted uid. the separators
     * may also be spaces or missing.
     */
    private static final Pattern pattern = Pattern
            .compile("([a-zA-Z]{3})[- ]?([0-9]{3})[\\. ]?([0-9]{3})[\\. ]?([0-9]{3})");

    /** the original "uid" as string */
    private final String uid;

    /**
     * whether or not the prefix must be CHE
     */
    private final boolean requireChe;

    /** contains the number without separators, as "CHE123456789" */
    private String plainNumber;
    /** contains the formatted number, as "CHE-123.456.789" */
    private String formattedNumber;
    /** contains CHE-... MWST as "CHE-123.456.789 MWST" */
    @SuppressWarnings("unused")
    private String mwstNumber;
    /** contains CHE-... TVA as "CHE-123.456.789 TVA" */
    @SuppressWarnings("unused")
    private String tvaNumber;
    /** contains CHE-... IVA as "CHE-123.456.789 IVA" */
    @SuppressWarnings("unused")
    private String ivaNumber;

    /** whether or not this uid was valid. a mere format check is not enough */
    private boolean valid;

    /**
     * construct a new uid validator that checks the number format plus the
     * validity of the check number.
     * 
     * @param uid
     *            the uid to validate.
     * @param requireChe
     *            whether or not to require the CHE prefix.
     */
    public UidValidator(String uid, boolean requireChe) {
        this.uid = uid;
        this.requireChe = requireChe;
        try {
            this.valid = validate();
        } catch (Exception ex) {
            this.valid = false;
            logger.log(Level.WARNING, "unexpected failure to validate uid '" + this.uid + "'", ex);
        }
    }

    /**
     * is this uid valid?
     * 
     * @return <code>true</code> if the checksum was valid,
     *         <code>false</code> if the checksum mismatched or the uid had a
     *         syntactical error.
     */
    public boolean isValid() {
        return valid;
    }

    /**
     * get the "plain" number from the given uid, i.e. "CHE123456789".
     * 
     * @return the plain number, or something undefined if the uid was
     *         invalid.
     */
    public String getPlainNumber() {
        if (!isValid())
            logger.log(Level.WARNING, "this nr is not valid, which means the "
                    + "return value of this method is undefined");

        return plainNumber;
    }

    /**
     * get the "pretty" number from the given uid, i.e. "xxx-123.456.789".
     * 
     * @return the pretty number in format xxx-[0-9]{3}\.[0-9]{3}\.[0-9]{3}, or
     *         something undefined if the uid was invalid.
     */
    public String getFormattedNumber() {
        // Still returns the stored field; it is null when validation stopped before the numbers
        // were built.
        if (!isValid())
            logger.log(Level.WARNING, "this nr is not valid, which means the "
                    + "return value of this method is undefined");

        return formattedNumber;
    }

    /**
     * validate this uid. syntax first.
     * 
     * @return <code>true</code> if the uid was a valid swiss uid,
     *         <code>false</code> otherwise.
     */
    private boolean validate() {
        if (StringUtils.isBlank(uid)) return false;

        // Input is trimmed and upper-cased first, so "che 123 456 789" also matches.
        String value = uid.trim().toUpperCase();
        Matcher matcher = pattern.matcher(value);
        if (!matcher.matches()) return false;

        String org, p1, p2, check2;
        org = matcher.group(1);
        p1 = matcher.group(2);
        p2 = matcher.group(3);
        check2 = matcher.group(4);

        // Without requireChe any three letters pass as prefix.
        if (requireChe && !"CHE".equals(org)) return false;

        // These fields are set before the checksum test, so they are also filled for a uid with a
        // wrong check digit.
        plainNumber = "" + org + p1 + p2 + check2;
        formattedNumber = "" + org + "-" + p1 + "." + p2 + "." + check2;
        mwstNumber = formattedNumber + " MWST";
        tvaNumber = formattedNumber + " TVA";
        ivaNumber = formattedNumber + " IVA";

        // the nine digits
        int[] n = new int[9];
        n[0] = Integer.parseInt("" + p1.charAt(0));
        n[1] = Integer.parseInt("" + p1.charAt(1));
        n[2] = Integer.parseInt("" + p1.charAt(2));
        n[3] = Integer.parseInt("" + p2.charAt(0));
        n[4] = Integer.parseInt("" + p2.charAt(1));
        n[5] = Integer.parseInt("" + p2.charAt(2));
        n[6] = Integer.parseInt("" + check2.charAt(0));
        n[7] = Integer.parseInt("" + check2.charAt(1));
        n[8] = Integer.parseInt("" + check2.charAt(2));

        // Only the first eight digits are weighted; n[8] is the check digit. Example with
        // 12345678: 5+8+9+8+35+36+35+32 = 168.
        int[] scalar = new int[] { 5, 4, 3, 2, 7, 6, 5, 4 };
        int sum = 0;
        for (int i = 0; i < scalar.length; i++) {
            sum += scalar[i] * n[i];
        }

        // the check digit is eleven minus the weighted sum modulo eleven
        int r = sum % 11;
        int sub = 11 - r;

        // if sub == 11, then the check value should be 0...
        if (sub == 11) sub = 0;

        // if sub == 10, there is no valid check digit -> invalid UID.
        if (sub == 10) return false;

        if (sub != n[8]) return false;

        return true;
    }
}

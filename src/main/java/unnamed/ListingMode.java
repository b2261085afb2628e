/*
 * Maps the three listing modes to codes 0, 1 and 2. fromCode searches them in declaration order
 * and returns TableControl's shared default for any other code.
 */
package unnamed;

public enum ListingMode
{
    NO_LISTING(0),
    HIDDEN_INFO_OR_EXTRA_ROWS(1),
    JUST_EXTRA_ROWS(2)
    ;

    private final int m_code;

    private ListingMode(int code)
    {
        m_code = code;
    }

    public int getCode()
    {
        return this.m_code;
    }

    public static ListingMode fromCode(int code)
    {
        for (ListingMode mode : values()) {
            if (mode.getCode() == code)
                return mode;
        }
        // Our default...
        return TableControl.defaultListingMode;
    }

}

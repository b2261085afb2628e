/*
 * Maps the two extra-rows modes to codes 1 and 2. fromCode searches them in declaration order and
 * returns TableControl's shared default for any other code.
 */
package unnamed;

public enum ExtraRowsMode
{
    HIDDEN_INFO_OR_EXTRA_ROWS(1),
    JUST_EXTRA_ROWS(2)
    ;
    
    private final int m_code;
    
    private ExtraRowsMode(int code)
    {
        m_code = code;
    }

    public int getCode()
    {
        return this.m_code;
    }

    public static ExtraRowsMode fromCode(int code)
    {
        for (ExtraRowsMode mode : values()) {
            if (mode.getCode() == code)
                return mode;
        }
        // Our default...
        return TableControl.defaultExtraRowsMode;
    }

}

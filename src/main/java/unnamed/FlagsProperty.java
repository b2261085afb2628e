/*
 * Holds an int of flag bits built from letters: a non-zero value disables the property and zero
 * resets it and enables it again. The value is written to and read from the binary stream as a
 * four-byte int.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.logging.Logger;

public class FlagsProperty extends Property
{
    private static final Logger logger = Logger.getLogger(FlagsProperty.class.getName());
    // ---------------------------------------------------------------------------
    private int value = 0;

    // ---------------------------------------------------------------------------
    // Methods.

    public FlagsProperty(String name)
    {
        super(name);
    }

    public static boolean isSet(int flags)
    {
        // Any non-zero bit counts as set.
        return (flags != 0);
    }

    public int getValue()
    {
        return value;
    }

    public void setValue(int flags)
    {
        if (isSet(flags))
        {
            this.value = flags;
            setEnabled(false);
        }
        else
        {
            this.value = 0;
            setEnabled(true);
        }
    }

    @Override
    protected void applyValue(String value)
    {
        int flags = 0;
        // ORs in each character's flag from BitFlags, so order and repeated letters do not matter;
        // an empty string gives 0, which resets the property and enables it.
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            flags |= BitFlags.flagForLetter(chars[i]);
        }
        setValue(flags);
    }

    // ---------------------------------------------------------------------------
    // IO.

    protected void write(DataOutputStream out) throws IOException
    {
        out.writeInt(getValue());
    }

    protected void readFrom(DataInputStream in) throws IOException
    {
        setValue(in.readInt());
    }
}

/*
 * Holds a true/false setting together with the default given at construction. Every change goes
 * through setValue, which marks the property enabled exactly when the new value equals that
 * default, whether the value comes from XML text, the binary stream or a direct call.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.logging.Logger;

public class BooleanProperty extends Property
{
    private static final Logger logger = Logger.getLogger(BooleanProperty.class.getName());
    // ---------------------------------------------------------------------------
    private boolean value = false;
    private boolean defaultValue = false;

    // ---------------------------------------------------------------------------
    // Methods.

    public BooleanProperty(String name, boolean defaultValue)
    {
        super(name);
        this.defaultValue = defaultValue;
    }

    public boolean getValue()
    {
        return value;
    }

    public void setValue(boolean value)
    {
        this.value = value;
        // Enabled means "same as the default". For a default of true, setValue(false) leaves the
        // property disabled.
        setEnabled(value == defaultValue);
    }

    @Override
    protected void applyValue(String value)
    {
        if (! "true".equalsIgnoreCase(value) && ! "false".equalsIgnoreCase(value))
        {
            logger.severe("Property '" + getName() + "'. Unexpected value '" + value + "'. Should be either 'true' or 'false'.");
        }
        // Text other than true/false is logged but still applied; Boolean.valueOf yields false for
        // it, so "yes" becomes false.
        setValue(Boolean.valueOf(value).booleanValue());
    }

    // ---------------------------------------------------------------------------
    // IO.

    protected void write(DataOutputStream out) throws IOException
    {
        out.writeBoolean(getValue());
    }

    protected void readFrom(DataInputStream in) throws IOException
    {
        setValue(in.readBoolean());
    }
}

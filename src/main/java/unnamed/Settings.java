/*
 * Lazily created singleton whose two flags both start as true; no member changes them, so both
 * getters return true.
 */
package unnamed;

import java.util.logging.Logger;

public class Settings
{
    private final static Logger logger = Logger.getLogger(Settings.class.getName());
    private static Settings instance;

    private boolean flagOne;
    private boolean flagTwo;

    private Settings()
    {
        this.flagOne = true;
        this.flagTwo = true;
    }

    public static Settings getInstance()
    {
        if (instance == null)
        {
            instance = new Settings();
        }
        return instance;
    }

    public boolean isFlagOne()
    {
        return flagOne;
    }

    public boolean isFlagTwo()
    {
        return flagTwo;
    }
}

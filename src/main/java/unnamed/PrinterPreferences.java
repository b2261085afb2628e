/*
 * Stores a chosen printer name and its A4 and A3 tray values in a Preferences node, under keys
 * that begin with a given prefix. load reads the stored values back, and missing keys become an
 * empty name or -1. save writes the current values and removes the key of any unset value.
 * findTrayA4 and findTrayA3 map a stored value to one of the printer's trays, falling back to the
 * main tray.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.print.PrintService;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaTray;

import com.beltavia.app.tool.StringUtils;

public class PrinterPreferences
{
    private static final Logger logger = Logger.getLogger(PrinterPreferences.class.getName());

    private Preferences preferences;
    private String printerKeyPrefix;
    private String printerName;
    private int trayA4;
    private int trayA3;

    public PrinterPreferences(String printerKeyPrefix, Preferences preferences)
    {
        this.printerKeyPrefix = printerKeyPrefix;
        this.preferences = preferences;
        this.printerName = "";
        // -1 marks a tray that has not been chosen; save removes its key instead of storing it.
        this.trayA4 = -1;
        this.trayA3 = -1;
    }
    
    public String getPrinterName()
    {
        return printerName;
    }
    
    public void setPrinterName(String printerName)
    {
        this.printerName = printerName;
    }
    
    public MediaTray findTrayA4(PrintService printerService)
    {
        return findTray(printerService, true);
    }
    
    public MediaTray findTrayA3(PrintService printerService)
    {
        return findTray(printerService, false);
    }
    
    public int getTrayA4()
    {
        return trayA4;
    }
    
    public void setTrayA4(int trayA4)
    {
        this.trayA4 = trayA4;
    }
    
    public int getTrayA3()
    {
        return trayA3;
    }
    
    public void setTrayA3(int trayA3)
    {
        this.trayA3 = trayA3;
    }
    
    /**
     * Removing the keys of unset values means a later load reads the defaults back. Changes only
     * reach the preferences through this call.
     */
    public void save()
    {
        if (StringUtils.isNotBlank(getPrinterName()))
        {
            preferences.put(printerNameKey(), getPrinterName());
        }
        else
        {
            preferences.remove(printerNameKey());
        }

        if (getTrayA4() != -1)
        {
            preferences.putInt(trayA4Key(), getTrayA4());
        }
        else
        {
            preferences.remove(trayA4Key());
        }

        if (getTrayA3() != -1)
        {
            preferences.putInt(trayA3Key(), getTrayA3());
        }
        else
        {
            preferences.remove(trayA3Key());
        }
    }
    
    public void load()
    {
        setPrinterName(preferences.get(printerNameKey(), ""));
        setTrayA4(preferences.getInt(trayA4Key(), -1));
        setTrayA3(preferences.getInt(trayA3Key(), -1));
    }

    private String printerNameKey()
    {
        // Example: prefix "tax" gives the key "tax_printerName".
        return printerKeyPrefix + "_printerName";
    }

    private String trayA4Key()
    {
        return printerKeyPrefix + "_printerTrayA4";
    }

    private String trayA3Key()
    {
        return printerKeyPrefix + "_printerTrayA3";
    }
    
    /**
     * Returns the first tray whose value equals the stored value. When no tray matches or the
     * printer query fails, the main tray is returned.
     */
    private MediaTray findTray(PrintService printerService, boolean a4)
    {
        int trayValue = a4 ? getTrayA4() : getTrayA3();
        try
        {
            Media[] mediaList = (Media[]) printerService.getSupportedAttributeValues(Media.class, null, null);
            for (int k = 0; k < mediaList.length; k++)
            {
                if (mediaList[k] instanceof MediaTray)
                {
                    if (trayValue == ((MediaTray) mediaList[k]).getValue())
                    {
                        return (MediaTray) mediaList[k];
                    }
                }
            }
        }
        catch (Throwable t)
        {
            logger.log(Level.WARNING, "Error in getMediaTray: " + t);
        }
        return MediaTray.MAIN;
    }
}

package unnamed;

import com.beltavia.app.tool.ColorUtils;

import java.awt.Color;
import java.util.logging.Logger;

public final class ColorConverter
{
	private static final Logger LOGGER = Logger.getLogger(ColorConverter.class.getName());
	
	private static ColorConverter instance ;
	private boolean enabled = false;
	
	private ColorConverter() 
	{
		super();
	}
	
	/**
	 * Lazily created without synchronization, so concurrent first calls may create separate
	 * instances.
	 */
	public static ColorConverter getInstance()
	{
		if (instance == null)
		{
			instance = new ColorConverter();
		}
		
		return instance;
	}
	
	/**
	 * Drops the shared instance; the next getInstance call returns a new one with conversion
	 * disabled.
	 */
	public void reset()
	{
		instance = null;
	}

	/**
	 * @return the enabled changes the conversion to color / grayscale, returns true when colors have to be converted to grays
	 */
	public boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * @param enabled the enabled to set. If transformation has to be grayscale enabled has to be true.
	 */
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
		// Turning conversion off clears the shared formatter cache.
		if (!isEnabled())
		{
		    FormatterCache.getInstance().clear();
		}
	}
	
	/**
	 * Converts the color to a shade of grey when conversion is enabled or required by the configuration,
	 * otherwise returns it unchanged.
	 * 
	 * @param clr the color( in all colorspaces ) you wish to transfer to the gray value
	 * 
	 * @return the grey color created from your input, or the input itself
	 */
	public Color convertColor(Color clr) {
	    // Even when disabled, the configuration can force grayscale.
	    if (!isEnabled()) {
	        if (AppConfig.isUsingU()) {
	            return ColorUtils.toGrayscale(clr);
	        }
	        return clr;
	    }
		return ColorUtils.toGrayscale(clr);
	}
	
}

/*
 * Static factory methods that build square icons: each method creates a new icon instance and sets
 * its width and height to the requested size, so every call returns a separate object. createIcon
 * gives the same result as getAttachmentIcon.
 */
package unnamed;

import java.awt.Dimension;
import java.util.logging.Logger;

import javax.swing.Icon;

public class IconFactory 
{
	private static final Logger logger = Logger.getLogger(IconFactory.class.getName());

	public IconFactory()
	{
	}

	public static Icon getAttachmentIcon(int size)
	{
		AttachmentIcon icon = new AttachmentIcon();			
		icon.setSize(new Dimension(size, size));
		return icon;
	}
	
	public static Icon getPaperclipIcon(int size)
	{
		MuteMicIcon icon = new MuteMicIcon();			
		icon.setSize(new Dimension(size, size));
		return icon;
	}	
	
	public static Icon getSmallIcon(int size)
	{
		EyeIcon icon = new EyeIcon();			
		icon.setSize(new Dimension(size, size));
		return icon;
	}	

	/**
	 * The attachment icon in the given size.
	 */
	public static Icon createIcon(int size)
	{
		return getAttachmentIcon(size);
	}
}

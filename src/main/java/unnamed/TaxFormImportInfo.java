/*
 * Read-only record of one tax form offered for import: a type, a title, a position and a selected
 * flag. Its package-private constructor assigns nothing.
 */
package unnamed;

import java.util.logging.Logger;

public class TaxFormImportInfo
//============================
{

	private static final Logger LOGGER = Logger.getLogger(TaxFormImportInfo.class.getName());

	private byte type;
	private boolean selected;
	private String title;
	private int position;
	
	TaxFormImportInfo()
	{
	}
	
	public byte getType()
	{
		return type;
	}
	
	public boolean isSelected()
	{
		return selected;
	}

	public String getTitle()
	{
		return title;
	}
	
	public int getPosition()
	{
		return position;
	}

	@Override
	public String toString()
	{
		// Masking with 0xFF prints the byte type unsigned, so -1 shows as 255.
		return "TaxFormImportInfo. type: " + (getType() & 0xFF) + "; title: " + getTitle() + "; position: " + getPosition() + "; selected: " + isSelected();
	}

	

}

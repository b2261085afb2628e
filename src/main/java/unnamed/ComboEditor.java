/*
 * Extends the Swing combo box editor contract with scaling, a scale range, visible row count,
 * background, auto scroll, row selection, typed text and a settable owning control.
 */
package unnamed;

import java.awt.Color;

import javax.swing.ComboBoxEditor;

public interface ComboEditor extends ComboBoxEditor {
	
	public double getScale ();
	
	public void setScaleRange (double minScale, double maxScale);
	
	public void setVisibleRows (int rowCount);
	
	public void setBackground (Color bgColor);
	
	public void setAutoScroll (boolean value);
	
	public boolean isAutoScroll ();
	
	public void setSelectedRow (int index);
	
	public String getTypedText ();
	
	public EditableControl getOwner ();
	
	public void setOwner (EditableControl ctlxo);
	
}

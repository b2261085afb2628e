/*
 * Picks the combo box row for a typed key by accumulating typed characters in lowercase. It
 * matches them as a case-insensitive prefix of each item's string, searching from the selected
 * item onward and wrapping around.
 */
package unnamed;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

// selects combo box items by the prefix typed so far
class PrefixKeySelectionManager
	implements JComboBox.KeySelectionManager {
	
	String typedPrefix; //we need to maintain this state
	
	final EditableControl owner;
	
	PrefixKeySelectionManager (EditableControl owner) {
		
		this.owner = owner;
		
		typedPrefix = ""; //initialize the state
		
	}
	
	@Override
	public int selectionForKey (char aKey, ComboBoxModel aModel) {
		
		int startIndex = 0;
		
		Object selectedItem = aModel.getSelectedItem ();
		
		if (selectedItem != null) {
			
			for (int i = 0; i < aModel.getSize (); i++) {
				
				if (selectedItem.equals (aModel.getElementAt (i))) {
					
					startIndex = i;
					
					break;
					
				}
				
			}
			
		}
		
		typedPrefix = typedPrefix + ("" + aKey).toLowerCase ();
		
		int selIx = findMatch (startIndex, typedPrefix, aModel);
		
		if (selIx != -1) return selIx;
		
		// No item starts with the longer prefix, so the prefix restarts from this key alone. For
		// example, after "ab", typing x with no "abx" item searches for "x".
		typedPrefix = ("" + aKey).toLowerCase ();
		
		return findMatch (startIndex, typedPrefix, aModel);
		
	}
	
	/**
	 * Scans from startIndex to the end, then from 0 up to startIndex. Null elements are skipped,
	 * and -1 means no match.
	 */
	private int findMatch (int startIndex, String prefix, ComboBoxModel aModel) {
		
		for (int i = startIndex; i < aModel.getSize (); i++) {
			
			if (aModel.getElementAt (i) != null && aModel.getElementAt (i).toString ().toLowerCase ().startsWith (prefix))
				return i;
			
		}
		
		for (int i=0; i<startIndex; i++) {
			
			if (aModel.getElementAt (i) != null && aModel.getElementAt (i).toString ().toLowerCase ().startsWith (prefix))
				return i;
			
		}
		
		return -1;
		
	}
	
}

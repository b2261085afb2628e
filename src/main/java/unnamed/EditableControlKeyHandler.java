package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.text.JTextComponent;
import javax.swing.text.Position;

// define a class to handle key events on our combo box
class EditableControlKeyHandler
	extends KeyAdapter {
	
	// this defines whether typed keys select a matching item or not
	private boolean filterOnType;
	
	// the index of the currently highlighted row
	private int highlightedIndex = 0;
	
	// the combo box this handler belongs to
	final EditableControl owner;
	
	// constructor
	public EditableControlKeyHandler (EditableControl owner, boolean onType) {
		
		this.owner = owner;
		
		// -1 means nothing is highlighted yet; keyPressed ignores navigation keys until a row is
		// set.
		highlightedIndex = -1;
		
		filterOnType = onType;
		
	}
	
	// switch by keycode and compute the index result in order to access
	// the next item
	private int nextIndexForKey (KeyEvent ke) {
		
		// Any held modifier disables navigation here, including Alt with the up arrow.
		if (ke.getModifiers () != 0)
			return -1; //we don't use modifiers
			
		switch (ke.getKeyCode ()) {
			
			// if the key is the page down key, display the next n Items
			case KeyEvent.VK_PAGE_DOWN: {
					
					// With 50 items, index 45 and 8 visible rows this gives min(49, 53) = 49,
					// clamping at the last item.
					return Math.min (owner.getItemCount () - 1, highlightedIndex + owner.getMaximumRowCount ());
					
				}
				
				// if the key is the page up key, display the previous n Items
			case KeyEvent.VK_PAGE_UP: {
				
				// Clamps at the first item, so page up from index 3 with 8 rows gives 0.
				return Math.max (0, highlightedIndex - owner.getMaximumRowCount ());
				
			}
			
			// if the key is the end key, display the last Item
			case KeyEvent.VK_END: {
				
				return owner.getItemCount () - 1;
				
			}
			
			// if the key is the home key, display the first Item
			case KeyEvent.VK_HOME: {
				
				return 0;
				
			}
			
			// if the key is the up key, display the previous Item
			case KeyEvent.VK_UP: {
					
					return Math.max (0, highlightedIndex - 1);
					
				}
				
				// if the key is the Down key, display the next Item
			case KeyEvent.VK_DOWN: {
				
				return Math.min (owner.getItemCount () - 1, highlightedIndex + 1);
				
			}
			
		}
		
		return -1;
		
	}
	
	private void selectRow (int row) {
		
		selectAndShow (row, false);
		
	}
	
	// select and reposition the item in order to be displayed
	// at the row given in param
	private void selectAndShow (int row, boolean inTypedEvent) {
		
		// -1 means no match, so the list selection is cleared instead of selecting a row.
		if (row == -1) {
			
			owner.popup.getList ().getSelectionModel ().clearSelection ();
			
			return;
		}
		
		int sRow = -1;
		
		if (row == 0) {
			
			//first row
			sRow = 0;
			
		} else if (row >= (owner.getItemCount () - 1)) {
			
			//last row - this happens when row == combo.getItemCount() - 1
			sRow = owner.getItemCount () - 1;
			
		} else {
			
			// While typing, one extra row below the match is scrolled into view so the match is
			// not left on the popup's bottom edge.
			sRow = (inTypedEvent) ? (row + 1) : (row);
			
		}
		
		owner.popup.getList ().setSelectedIndex (row);
		
		owner.popup.getList ().ensureIndexIsVisible (sRow);
		
	}
	
	// handle the key typed event from the combo box in order to
	// select the item matching the typed text
	@Override
	public void keyTyped (KeyEvent ke) {
		
		// Action keys produce no character, so they are consumed here and left to keyPressed.
		if (ke.isActionKey ()) {
			
			ke.consume ();
			
			return;
			
		}
		
		if (filterOnType) {
			
			String prefix = (String)owner.getEditor ().getItem ();
			
			if (prefix == null || prefix.length () == 0) {
				
				prefix = String.valueOf (ke.getKeyChar ());
				
			} else {
				
				if (owner.getEditor () instanceof JTextComponent) {
					
					// When the whole editor text is selected, typing replaces it, so the search
					// restarts from the new character alone.
					if (prefix.equalsIgnoreCase (((JTextComponent)owner.getEditor ()).getSelectedText ())) {
						
						prefix = String.valueOf (ke.getKeyChar ());
						
					} else {
						
						prefix = prefix + String.valueOf (ke.getKeyChar ());
						
					}
					
				}
				
			}
			
			if (prefix != null && prefix.length () > 0 && owner.popup != null) {
				
				// search for exact match
				int row = owner.findIndex (prefix);
				
				// if no exact match search for inexact match
				if (row == -1) {
					
					// this is used for searching the combo box items in order to find
					// the next row based on the typed text
					try {
						
						// getNextMatch throws IllegalArgumentException for an empty list; row then
						// stays -1 and the selection is cleared.
						row = owner.popup.getList ().getNextMatch (prefix, 0, Position.Bias.Forward);
						
					} catch (IllegalArgumentException ignore) {}
					
				}
				
				if (!owner.isPopupVisible ()) {
					
					owner.showPopup ();
					
				}
				
				selectAndShow (row, true);
				
				highlightedIndex = row;
				
			}
			
		}
		
	}
	
	// handle the key pressed event from the combo box.
	@Override
	public void keyPressed (KeyEvent ke) {
		
		if (owner.isPopupVisible ()) {
			
			// if one of the keys to navigate in the list we take the compute the row and select
			// the corresponding value
			if (EditableControl.checkKey (ke) && owner.popup != null && highlightedIndex != -1) {
				
				// get the next corresponding list row
				int row = nextIndexForKey (ke);
				
				// if a row was found
				if (row != -1) {
					
					// select and show the computed row in the list
					selectRow (row);
					
					// store the orientation in the highlight index property
					highlightedIndex = row;
					
					// manually set the internal combobox selected index according
					// to the highlight index
					owner.setSelectedIndex (highlightedIndex);
					
				}
				
				// Navigation keys are consumed even when no row is found, so the default combo
				// handling never sees them.
				ke.consume ();
				
				return;
				
			} else if (ke.getKeyCode () == KeyEvent.VK_ESCAPE ||
				(ke.getKeyCode () == KeyEvent.VK_UP && ke.isAltDown ())) {
				
				owner.hidePopup ();
				
				ke.consume ();
				
				return;
				
			}
			
		} else {
			
			// With the popup closed, Down only opens it and does not change the selection.
			if (ke.getKeyCode () == KeyEvent.VK_DOWN) {
				
				ke.consume ();
				
				owner.showPopup ();
				
				return;
				
			}
			
		}
		
	}
	
}

package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SelectionChangeListener
	implements ItemListener {
	
	final EditableControl owner;
	
	// constructor
	SelectionChangeListener (EditableControl owner) {
		
		this.owner = owner;
		
	}
	
	// this function gets called when an item state is changed
	@Override
	public void itemStateChanged (ItemEvent ie) {
		
		// Without a handler, value holder, writable holder and auto commit, selection changes are
		// not passed on.
		if (owner.handler == null || owner.valueHolder == null) return;
		
		// a read-only record takes no choice
		if (owner.valueHolder.isReadOnly ()) return;
		
		if (!owner.autoCommit) return;
		
		// pass the newly selected index on if it has changed
		if (owner.isTracking () &&
				owner.getSelectedIndex () != owner.getLastIndex ()) {
			
			// A choice types over a value that follows a computed default (its link not selected),
			// as FormTextField.handleUpdate does for a typed text, so the choice is kept.
			SelectableExtension link = owner.valueHolder.getExtension (SelectableExtension.class);
			if (link != null) link.setSelected (true);
			
			// The stored value is one based, so the first item is stored as 1 and no selection as
			// 0.
			owner.valueHolder.setValue (owner.getSelectedIndex () + 1);
			
			// only reset and notify if no handling is in progress
			if (!owner.isHandling ()) {
				
				// State is reset and listeners are notified only outside an ongoing handling pass,
				// avoiding nested notification.
				owner.resetState ();
				
				// notify all the listeners
				owner.notifyChanged ();
				
			}
			
		}
		
	}
	
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

// define a class for holding the combo box items
class EditableControlItemModel
	extends AbstractListModel
	implements ComboBoxModel {
	
	// the list of combobox data items
	private List items;
	
	// this defines the selected index for the represented list of items
	private int selectedIndex;
	
	// this defines the selected Item for the represented list of items
	private Object selectedItem = null;
	
	// the combo box this model belongs to
	final EditableControl owner;
	
	// constructor storing an array of items as a list interally
	public EditableControlItemModel (EditableControl owner, Object[] anItems) {
		
		this.owner = owner;
		
		// clone the array of objects
		items = new ArrayList ();
		
		// The items are copied into a new list, so later changes to the passed array do not affect
		// the model.
		for (int i = 0; i<anItems.length; i++) {
			
			// copy object into list
			items.add (anItems[i]);
			
		}
		
		// With no items the index stays at 0, the int default, not -1.
		if (getSize () > 0) {
			
			// set the first selected index if any data is present, this is a default value
			selectedIndex = 0;
			
		}
		
	}
	
	// returns the size of the combo box data
	@Override
	public int getSize () {
		
		return items.size ();
		
	}
	
	// returns the currently selected item
	@Override
	public Object getSelectedItem () {
		
		// An out of range index yields null, so the last item set through setSelectedItem is
		// returned, which may be text absent from the list.
		Object selectedItem = getElementAt (selectedIndex);
		
		if (selectedItem == null) {
			
			return this.selectedItem;
			
		} else {
			
			return selectedItem;
			
		}
		
	}
	
	// returns the selected index
	public int getSelectedIndex () {
		
		return selectedIndex;
		
	}
	
	// sets the internal selected index variable
	public void setSelectedIndex (int aSelectedIndex) {
		
		// No range check and no change event is fired; callers must repaint or notify themselves.
		selectedIndex = aSelectedIndex;
		
	}
	
	// defines the currently selectedItem
	@Override
	public void setSelectedItem (Object aSelectedObject) {
		
		selectedItem = aSelectedObject;
		
		// An item not in the list gives index -1 while the object itself is still kept as
		// selectedItem.
		selectedIndex = indexOfItem (selectedItem);
		
		// tell the combo box, so it draws the selection and tells its item and action listeners
		fireContentsChanged (this, -1, -1);
		
	}
	
	// return the item with the given index
	@Override
	public Object getElementAt (int anIndex) {
		
		if (anIndex >= 0 && anIndex < getSize ()) {
			
			return items.get (anIndex);
			
		} else {
			
			return null;
			
		}
		
	}
	
	// return the items index for a given item
	public int indexOfItem (Object anItem) {
		
		return items.indexOf (anItem);
		
	}
	
}

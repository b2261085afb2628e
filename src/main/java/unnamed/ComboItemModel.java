package unnamed;

import java.util.ArrayList;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

		/**
		 * List model backed by a copy of the given array; the selected index may point outside the
		 * list, and the selected object then serves as fallback.
		 */
		class ComboItemModel extends AbstractListModel implements ComboBoxModel {
	private ArrayList items;

	private int selectedIndex;

	private Object selectedObject = null;

			/**
			 *  Construct a model holding the given items.
			 *  
			 *  @param comboBox  combo box that owns this model
			 *  @param items     the list items
			 */
			public ComboItemModel(SearchComboBox comboBox, Object[] items ) {
				super();
				this.comboBox = comboBox;
				
				this.items = new ArrayList();
				// The array must not be null; its length is read before the copy.
				this.items.ensureCapacity(items.length);
				for(int i=0; i<items.length; i++) {
					this.items.add(items[i]);
				}

				if ( getSize() > 0 ) {
					// An empty model keeps the default index 0, which getElementAt maps to null.
					selectedIndex = 0;
				}
			}
			
			/**
			 *  Returns the number of components in this list.
			 *
			 *  @return  the number of components in this list.
			 */
			@Override
			public int getSize() {
				return items.size();
			}

			/**
			 * Returns the item at the selected index, or the last object passed to
			 * setSelectedItem if the index is not in the list.
			 * 
			 * @return The selected item, may be null.
			 */
			@Override
			public Object getSelectedItem() {
				Object newValue = getElementAt(selectedIndex);
				// An object not found in the list gives index -1, so the object passed to
				// setSelectedItem is returned instead.
				if ( newValue == null ) newValue = selectedObject;
				return newValue;
			}

			public int getSelectedIndex() {
				return selectedIndex;
			}
			
			public void setSelectedIndex(int selectedIndex) {
				this.selectedIndex = selectedIndex;				
				// The index is not range-checked; an out-of-range value makes getSelectedItem fall
				// back to the last object given to setSelectedItem.
				fireContentsChanged(this, 0, getSize());
			}

			@Override
			public void setSelectedItem(Object anObject) {
				selectedObject = anObject;
				// Equality follows equals on the items; only the first equal item is found.
				selectedIndex = indexOf(anObject);
				fireContentsChanged( this, 0, getSize() );
			}

			/**
			 *  Returns the component at the specified index.
			 *
			 *  @param index  an index into this list
			 *  @return       the component at the specified index, or null if out of range
			 */
			@Override
			public Object getElementAt(int index) {
				if ( index >= 0 && index < getSize() ) {
					return items.get(index);
				}
				return null;
			}
			
			/**
			 *  Searches for the first occurrence of the given argument.
			 *
			 *  @param elem  an object
			 *  @return      the index of the first occurrence of the argument in this
			 *               list, or -1 if the list does not contain the value
			 */
			public int indexOf(Object elem) {
				return items.indexOf(elem);
			}

			final SearchComboBox comboBox;
		}

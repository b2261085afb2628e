package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.text.JTextComponent;
import javax.swing.text.Position;

/**
 * Key listener for a SearchComboBox editor: typed keys search the list and open the popup,
 * navigation keys move the selection only while the popup is visible.
 */
class AutoCompleteKeyListener extends KeyAdapter {
	private boolean autoComplete;


			// The current row selected in the list.
			private int selectedRow = -1;

			final SearchComboBox comboBox;
			
			public AutoCompleteKeyListener(SearchComboBox comboBox, boolean autoComplete) {
				super();
				this.comboBox = comboBox;
				this.autoComplete = autoComplete;
			}

			// Determine if we should process the key based on the
			// navigation keys used to navigate through the list.
			private boolean isNavigationKey(KeyEvent e) {
				if (e.getModifiers() == 0
						&& (e.getKeyCode() == KeyEvent.VK_UP
							|| e.getKeyCode() == KeyEvent.VK_DOWN
							|| e.getKeyCode() == KeyEvent.VK_PAGE_UP
							|| e.getKeyCode() == KeyEvent.VK_PAGE_DOWN
							|| e.getKeyCode() == KeyEvent.VK_HOME
							|| e.getKeyCode() == KeyEvent.VK_END)) {
					return true;
				}
				return false;
			}

			// Get the row to use to retrieve information about
			// from the ComboBox.
			private int getTargetRow(KeyEvent e) {
				// Stays -1 when a modifier is held or the key is not a navigation key; callers
				// treat -1 as nothing to select.
				int targetRow = -1;
				if (e.getModifiers() == 0) {
					switch (e.getKeyCode()) {
						case KeyEvent.VK_UP:
							// Clamped at 0, so UP on the first row stays there; DOWN and END give
							// -1 on an empty list.
							targetRow = Math.max(0, selectedRow - 1);
							break;
						case KeyEvent.VK_DOWN:
							targetRow = Math.min(comboBox.getItemCount() - 1, selectedRow + 1);
							break;
						case KeyEvent.VK_PAGE_UP:
							// A page is the combo box's maximum visible row count, e.g. row 12
							// with 8 rows per page moves to row 4.
							targetRow = Math.max(0, selectedRow - comboBox.getMaximumRowCount());
							break;
						case KeyEvent.VK_PAGE_DOWN:
							targetRow = Math.min(comboBox.getItemCount() - 1, selectedRow + comboBox.getMaximumRowCount());
							break;
						case KeyEvent.VK_HOME:
							targetRow = 0;
							break;
						case KeyEvent.VK_END:
							targetRow = comboBox.getItemCount() - 1;
							break;
						default:
							break;
					}
				}
				return targetRow;
			}

			// Select the indicated row in the list and scroll so that it,
			// or the row after it when skip is set, is visible.  A row of
			// -1 clears the selection.
			private void selectRow(int selectRow) {
				selectRow(selectRow, false);
			}

			private void selectRow(int selectRow, boolean skip) {
				if (selectRow == -1) {
					comboBox.popup.getList().getSelectionModel().clearSelection();
					return;
				}
				// Only the scroll target is clamped; the selection itself uses selectRow
				// unchanged.
				int selectIndex = 0;
				if (selectRow == 0) {
					selectIndex = 0;
				} else if (selectRow >= (comboBox.getItemCount() - 1)) {
					selectIndex = comboBox.getItemCount() - 1;
				} else {
					// With skip set, the following row is scrolled into view so the match is not
					// at the bottom edge, except on the first and last rows.
					selectIndex = selectRow + (skip ? 1 : 0);
				}
				comboBox.popup.getList().setSelectedIndex(selectRow);
				comboBox.popup.getList().ensureIndexIsVisible(selectIndex);
			}

			@Override
			public void keyTyped(KeyEvent e) {
				// Ignore extra messages.
				if (e.isActionKey()) {
					e.consume();
					return;
				}
				if (autoComplete) {
					// Build the search text from the editor contents and the typed key.
					String text = (String)comboBox.getEditor().getItem();
					// An empty editor starts the search text with the typed character alone.
					if (text == null || text.length() == 0) {
						text = String.valueOf(e.getKeyChar());
					} else if (comboBox.getEditor() instanceof JTextComponent){
						// If the whole text is selected, the typed key replaces it, otherwise it is appended.
						if (text.equalsIgnoreCase(((JTextComponent)comboBox.getEditor()).getSelectedText())){
							text = String.valueOf(e.getKeyChar());
						} else {
							text += String.valueOf(e.getKeyChar());
						}
					}
					// Find the text in the model.
					if (text != null && text.length() > 0) {
						int targetIndex = -1;
						// Check for a complete match first.
						if (comboBox.popup != null) {
							targetIndex = comboBox.indexOf(text);
							// Look for the next best match.
							if (targetIndex == -1) {
								try {
									// getNextMatch throws IllegalArgumentException for some
									// arguments, such as an empty list; the index then stays -1
									// and the selection is cleared.
									targetIndex = comboBox.popup.getList().getNextMatch(text, 0, Position.Bias.Forward);
								} catch (IllegalArgumentException iae) { 
								}
							}
							// Update the list, but do not select the item.
							if (!comboBox.isPopupVisible()) {
								comboBox.showPopup();
							}
							// A target of -1 clears the list selection, and selectedRow becomes
							// -1, which disables navigation keys until a later search finds a row.
							selectRow(targetIndex, true);
							selectedRow = targetIndex;
						}
					}
				}
			}

			@Override
			public void keyPressed(KeyEvent e) {
				// If the popup is not currently visible,
				// check to see if the user wishes to show
				// the popup.
				if (!comboBox.isPopupVisible()) {
					// While the popup is hidden, only DOWN is handled, by opening the popup; every
					// other key passes through untouched.
					if (e.getKeyCode() == KeyEvent.VK_DOWN) {
						e.consume();
						comboBox.showPopup();
					}
					return;
				}

				// Process the keys used to navigate through the list if the popup is visible.
				if ((isNavigationKey(e)) && (comboBox.popup != null) && (selectedRow != -1)) {
					int targetRow = getTargetRow(e);
					// If we have a row to seek, then select it,
					// set the new selected index and set the
					// selected row internally.
					if (targetRow != -1) {
						selectRow(targetRow);
						selectedRow = targetRow;
						comboBox.setSelectedIndex(selectedRow);
					}
					// Consumed even when no target row exists, so the key never reaches the editor
					// or the default combo box handling.
					e.consume();
				} else if (e.getKeyCode() == KeyEvent.VK_ESCAPE || (e.getKeyCode() == KeyEvent.VK_UP && e.isAltDown())) {
					// Hide the list.
					comboBox.hidePopup();
					e.consume();
				}
			}
}

/*
 * Listens for Tab, Enter and Escape; each one ends editing and moves the editor's selection to the
 * next cell.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EditorKeyAdapter extends KeyAdapter  {
	
	final BaseCellEditor editor;

	EditorKeyAdapter(BaseCellEditor editor) {
		super();
		this.editor = editor;
	}

	public void keyPressed(KeyEvent event) {
		
		boolean tabKey = (event.getKeyCode() == KeyEvent.VK_TAB) || (event.getKeyCode() == KeyEvent.VK_ENTER);
		boolean escKey = event.getKeyCode() == KeyEvent.VK_ESCAPE;

		if (tabKey || escKey) {

		    editor.stopCellEditing();
		    Direction direction = Direction.Forward;

		    // Escape always moves forward; Shift reverses only Tab and Enter.
		    if (tabKey && event.isShiftDown()) {
		    	direction = Direction.Backward;
		    }

		    editor.moveSelection(direction);
		}
	}	
}

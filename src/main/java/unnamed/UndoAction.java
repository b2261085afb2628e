/*
 * Undoes the last edit through the owning window's undo manager, then refreshes the enabled state
 * of this action, the redo item and the undo component from what the manager reports.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.undo.CannotUndoException;

/**
 * Undo action of the editor window.
 * 
 */
class UndoAction extends AbstractAction {

	final EditorWindow owner;

	public UndoAction(EditorWindow owner) {
		super("Undo");
		this.owner = owner;
		setEnabled(false);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			// A CannotUndoException is swallowed so that the enabled states below are still
			// recomputed.
			owner.undoManager.undo();
		} catch (CannotUndoException ex) {
		}

		setEnabled(owner.undoManager.canUndo());
		owner.redoItem.setEnabled(owner.undoManager.canRedo());
		owner.getUndoComponent().setEnabled(owner.undoManager.canUndo());
	}
}

package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Listen on Key press key used for override of data while locked
 *
 */
class ClearOnKeyListener extends KeyAdapter {
	/**
	 * the real field ref
	 */
	final NumberInputField owner;

	ClearOnKeyListener(NumberInputField o) {
		owner = o;
	}
	
	@Override
	public void keyPressed(KeyEvent e) {
		// Only while the field is locked and editable does typing a digit, deletion or, with
		// grouping, a minus sign, accept the calculation and clear the value.
		if (owner.dataRow != null) {
			if (owner.isLocked() && !owner.readOnly && !AppConfig.getInstance().isReadOnlyMode()) {
				if (Character.isDigit(e.getKeyChar())
						|| (owner.groupDigits && e.getKeyChar() == '-')
						|| e.getKeyChar() == KeyEvent.VK_DELETE
						|| e.getKeyChar() == KeyEvent.VK_BACK_SPACE) {
					
					owner.acceptCalc();
					owner.setDisplayedValue(null);
					owner.setCaretPosition(0);
				}
			}
		}
	}
	
}

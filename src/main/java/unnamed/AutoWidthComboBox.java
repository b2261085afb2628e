package unnamed;

import java.awt.Dimension;

import javax.swing.JComboBox;

/**
 * Combo box which reports at least its preferred width outside of layout.
 * 
 */
class AutoWidthComboBox extends JComboBox {

	/**
	 * Creates the combo box for the specified window.
	 */
	public AutoWidthComboBox(EditorWindow owner) {
		super();
		this.owner = owner;
	}

	private boolean laidOut = false;

	final EditorWindow owner;

	@Override
	public void doLayout() {
		try {
			// The flag makes getSize report the real width while Swing lays out the children.
			laidOut = true;
			super.doLayout();
		} finally {
			// Reset in finally so an exception during layout cannot leave the flag set.
			laidOut = false;
		}
	}

	@Override
	public Dimension getSize() {
		Dimension dim = super.getSize();
		if (!laidOut) {
			// Outside layout the width is widened to at least the preferred width.
			dim.width = Math.max(dim.width, getPreferredSize().width);
		}
		return dim;
	}

}

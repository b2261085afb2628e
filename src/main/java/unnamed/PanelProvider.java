package unnamed;

import javax.swing.JPanel;

/**
 * Supplies a primary and a secondary JPanel and can be disposed.
 */
public interface PanelProvider
{
	JPanel getPrimaryPanel();
	JPanel getSecondaryPanel();
	
	void dispose();
}

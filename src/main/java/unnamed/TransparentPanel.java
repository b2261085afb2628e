package unnamed;

import javax.swing.JPanel;
import javax.swing.plaf.basic.BasicPanelUI;

/**
 * A non-opaque panel that keeps the basic panel UI.
 */
class TransparentPanel extends JPanel
{

    /**
     * Constructs a blank panel.
     */
    public TransparentPanel()
    {
        // The basic UI is set once, and updateUI() is a no-op so later look and feel switches do
        // not replace it or its transparency.
        setUI(new BasicPanelUI());
        setOpaque(false);
    }

    /**
     * No looks theme update.
     * @see javax.swing.JComponent#updateUI()
     */
    @Override
    public void updateUI()
    {
        // no-op
    }
}

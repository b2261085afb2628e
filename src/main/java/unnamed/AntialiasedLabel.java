package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

/**
 * A JLabel that paints its text with antialiasing.
 */
class AntialiasedLabel extends JLabel {

    /**
     * Holds the header panel that created the label; painting does not use it.
     */
    final StepHeaderPanel owner;

    /**
     * Construct a new AntialiasedLabel from the specified component, and display the
     * specified text.
     */
    public AntialiasedLabel(StepHeaderPanel inOwner, String text) {
        super(text);
        owner = inOwner;
    }

    /**
     * Paints the component.
     */
    @Override
	public void paintComponent(Graphics g) {
        // Works on a copy of the Graphics so the antialiasing hint does not leak to later
        // painting; the copy is disposed afterwards.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        super.paintComponent(g2);
        g2.dispose();
    }


}

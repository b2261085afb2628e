/*
 * Paints the owning SplashWindow's background image at the panel origin; the null layout means
 * children such as the progress bar need explicit bounds.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

class CapturePanel extends JPanel {

	final SplashWindow owner;

	public CapturePanel(SplashWindow owner) {
		super(null);
		this.owner = owner;
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g.create();
		g2.drawImage(owner.background, 0, 0, null);
		g2.dispose();
	}

}

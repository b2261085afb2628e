/*
 * Paints the owning SplashWindow's icon at the panel origin; with the null layout, children such
 * as the progress bar are placed by explicit bounds.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

class SplashIconPanel extends JPanel {

	final SplashWindow owner;

	public SplashIconPanel(SplashWindow owner) {
		super(null);
		this.owner = owner;
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g.create();
		g2.drawImage(owner.icon.getImage(), 0, 0, null);
		g2.dispose();
	}

}

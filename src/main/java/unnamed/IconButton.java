/*
 * A flat, non-focusable button that paints its own face instead of the look and feel. The face
 * uses the supplied background normally and a fixed face colour while the mouse is over it. The
 * icon is drawn at the top-left corner and nudged down one pixel while pressed. Its preferred size
 * is the icon's size, or 14 by 14 in a design tool.
 */
package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.Beans;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/// Helper class for button UI
class IconButton extends JButton
{
	private static final Color faceColor		= new Color(0xECE9D8);

	private ImageIcon icon;
	private boolean hovered = false;
	private Color background;

	public IconButton(ImageIcon icon, Color background) {
		this.icon = icon;
		this.background = background;
		this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		this.setFocusable(false);

		this.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseEntered(MouseEvent evt) {
				setHovered(true);
			}
			@Override
			public void mouseExited(MouseEvent evt) {
				setHovered(false);
				// Repaints the parent so the area is drawn again without the hover face.
				getParent().repaint();
			}
		});
	}

	@Override
	public void paint(Graphics graphics) {
		Graphics g = graphics.create();

		int w = getSize().width;
		int h = getSize().height;
		boolean pressed = getModel().isPressed();

		if ( isHovered() ) {
			g.setColor(faceColor);
		} else {
			g.setColor(background);
		}

		g.fillRect(0, 0, w, h);

		// The icon is drawn only when at least one side is 5 pixels or more.
		if ( h >= 5 || w >= 5 ) {
			if ( pressed ) {
				g.translate(0, 1);
			}

			int cx = 0;
			int cy = 0;

			if ( icon != null ) {
				g.drawImage(icon.getImage(), cx, cy, this);
			}

			if ( pressed ) {
				g.translate(0, -1);
			}
		}

		g.dispose();
	}

	public boolean isHovered() {
		return hovered;
	}

	public void setHovered( boolean hovered ) {
		this.hovered = hovered;
	}

	@Override
	public Dimension getPreferredSize() {
		if ( Beans.isDesignTime() ) {
			return new Dimension(14, 14);
		}

		return new Dimension(icon.getIconWidth() + 0, icon.getIconHeight() + 0);
	}
}

/*
 * A label showing an image that runs an Action when clicked. It uses the action's short
 * description as its tooltip and shows a hand cursor while hovered. In scaled mode it paints the
 * icon's image itself within the margins via ImageUtil.paintFrame and reports only the image's
 * height as its size; otherwise normal JLabel painting and sizing apply.
 */
package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Implements an image link label.
 */
class ImageLinkLabel extends JLabel implements MouseListener {
	private Action action;
	private boolean scaled;
	private Insets margins = new Insets(3, 3, 3, 3);
	private Image image;

	// --------------
	// CTOR & HELPERS
	// --------------
	public ImageLinkLabel(InstanceContext context, boolean scaled) {
		// The image and the action both come from StartPanelBuilder, so branding settings can
		// replace them.
		this(StartPanelBuilder.loadTopImage(context), StartPanelBuilder.createHelpAction(context), scaled);
	}

	public ImageLinkLabel(ImageIcon icon, Action action, boolean scaled) {
		super(icon);
		this.action = action;
		this.scaled = scaled;
		if (this.scaled) {
			// Only scaled mode keeps the raw image, because only paint and getPreferredSize use
			// it, and only in that mode.
			this.image = icon.getImage();
		}
		setToolTipText((String) this.action.getValue(Action.SHORT_DESCRIPTION));
		addMouseListener(this);
	}

	// ------
	// PUBLIC
	// ------
	public void setMargins(Insets insets) {
		this.margins = insets;
	}
	
	// AWT events
	public void paint(Graphics graphics) {
		if (scaled) {
			// Drawing on a copy of the Graphics keeps the interpolation hint from leaking into
			// other painting; the copy is disposed afterwards.
			Graphics2D g2 = (Graphics2D) graphics.create();
			g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			ImageUtil.paintFrame(g2, this, margins, image);
			g2.dispose();
		}
		else {
			super.paint(graphics);
		}
	}

	public Dimension getPreferredSize() {
		if (scaled) {
			// A width of 1 leaves the width to the layout, while the height follows the image.
			return new Dimension(1, image.getHeight(null));
		}
		else {
			return super.getPreferredSize();
		}
	}

	// MouseListener events
	public void mouseClicked(MouseEvent e) {
		// Any click runs the action, with this label as the event source.
		this.action.actionPerformed(new ActionEvent(this, 0, ""));
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	public void mouseExited(MouseEvent e) {
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
}

package unnamed;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The attachment badge of a form field: a small paper-clip sign at the field's top right corner,
 * shown while documents are attached to the field's value. A click tells the field (its owner),
 * which opens the field's attachments on its page.
 */
public final class AttachmentsButton extends JComponent {

	private static final ImageIcon ICON = IconLoader.getIcon("attachments.icon");

	private ChangeListener owner;

	/** The field the badge belongs to. */
	private FormControl model;

	public AttachmentsButton(final ChangeListener owner) {
		this.owner = owner;
		setOpaque(false);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		setVisible(false);
		if (!AppConfig.isReadOnlyMode()) {
			addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(final MouseEvent e) {
					if (e.getButton() == MouseEvent.BUTTON1 && AttachmentsButton.this.owner != null) {
						AttachmentsButton.this.owner.stateChanged(new ChangeEvent(AttachmentsButton.this));
					}
				}
			});
		}
	}

	public void setModel(final FormControl model) {
		this.model = model;
	}

	public FormControl getModel() {
		return model;
	}

	/**
	 * Places the badge over the top right corner of the given field bounds (unscaled), as a square
	 * of half the field's height.
	 */
	public void placeAt(final Rectangle2D fieldBounds, final double scaleX, final double scaleY) {
		final double size = fieldBounds.getHeight() / 2;
		setBounds((int) ((fieldBounds.getMaxX() - size) * scaleX), (int) (fieldBounds.getY() * scaleY),
				(int) Math.ceil(size * scaleX), (int) Math.ceil(size * scaleY));
	}

	/** The tooltip names the number of documents attached. */
	public void updateTooltip(final int count) {
		setToolTipText(Messages.getString("Framework", "AttachmentsManager.MainTitle.text") + " (" + count + ")");
	}

	/** Detaches the badge from its field; it no longer reacts to clicks. */
	public void clear() {
		for (final MouseListener l : getMouseListeners()) {
			removeMouseListener(l);
		}
		owner = null;
		model = null;
	}

	@Override
	protected void paintComponent(final Graphics g) {
		if (ICON != null && ICON.getImage() != null) {
			g.drawImage(ICON.getImage(), 0, 0, getWidth(), getHeight(), this);
		}
	}
}

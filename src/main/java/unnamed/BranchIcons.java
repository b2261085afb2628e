package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The sign and text of a link that branches to another form: a right arrow. As a component it is
 * the small button a form page shows by a control with links; a left click tells the page through
 * a {@link ChangeEvent} whose source is this button, and the page follows the control's link.
 */
public final class BranchIcons extends JComponent {

	public static final String tooltipText = Messages.getMessage("Framework", "NavigationMenu.GoToForm.text");

	/** The unscaled size of the button. */
	private static final int SIZE = 12;

	private ChangeListener owner;

	/** The control whose link the button follows. */
	private FormControl control;

	private EntityKind entityKind = EntityKind.Default;

	private double scaleX = 1;
	private double scaleY = 1;

	public BranchIcons(final ChangeListener owner) {
		this.owner = owner;
		setOpaque(false);
		setVisible(false);
		setToolTipText(tooltipText);
		setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(final MouseEvent e) {
				if (e.getButton() == MouseEvent.BUTTON1 && BranchIcons.this.owner != null) {
					BranchIcons.this.owner.stateChanged(new ChangeEvent(BranchIcons.this));
				}
			}
		});
	}

	public FormControl getControl() {
		return control;
	}

	/** The kind of the link's other end; a link to several forms draws a double arrow. */
	public void setEntityKind(final EntityKind kind) {
		this.entityKind = kind == null ? EntityKind.Default : kind;
		repaint();
	}

	public EntityKind getEntityKind() {
		return entityKind;
	}

	/** Follows the page's zoom: the button keeps its size relative to the page. */
	public void setScaleRange(final double scaleX, final double scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		setSize((int) Math.round(SIZE * scaleX), (int) Math.round(SIZE * scaleY));
		repaint();
	}

	/** Detaches the button from its page: it no longer reacts to clicks. */
	public void release() {
		for (final MouseListener l : getMouseListeners()) {
			removeMouseListener(l);
		}
		owner = null;
		control = null;
		if (getParent() != null) {
			getParent().remove(this);
		}
	}

	@Override
	protected void paintComponent(final Graphics g) {
		final int size = Math.min(getWidth(), getHeight());
		final Icon icon = createIcon(size);
		icon.paintIcon(this, g, 0, 0);
		if (entityKind == EntityKind.DefaultPlural) {
			icon.paintIcon(this, g, size / 3, 0);
		}
	}

	/** A right arrow of the given size in pixels. */
	public static Icon createIcon(final int size) {
		return new Icon() {
			public int getIconWidth() {
				return size;
			}

			public int getIconHeight() {
				return size;
			}

			public void paintIcon(final Component c, final Graphics graphics, final int x, final int y) {
				final Graphics2D g = (Graphics2D) graphics.create();
				g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g.setColor(new Color(0x2B4F78));
				final int m = size / 2;
				g.fillPolygon(new int[] {x + size / 4, x + size - 2, x + size / 4}, new int[] {y + 2, y + m, y + size - 2}, 3);
				g.dispose();
			}
		};
	}
}

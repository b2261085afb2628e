package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Small square button placed on the layered pane beside a field (or beside a row of a control
 * row) that opens the field's detailed entry. A left click tells the owner through a
 * {@link ChangeEvent} whose source is this button.
 */
public final class OpenPopupButton extends JComponent {

	private static final Logger LOGGER = Logger.getLogger(OpenPopupButton.class.getName());

	/**
	 * One layer above the modal layer, so it draws over the form content in a layered pane.
	 */
	public static final Integer popupLayer = new Integer(JLayeredPane.MODAL_LAYER.intValue() + 1);

	public static final String tooltipText = Messages.getMessage("Framework", "NavigationMenu.OpenPopup.text");

	private ChangeListener owner;

	/** The field whose detailed entry this button opens. */
	private FormControl menuModel;

	/** 1 places the button left of the field, any other position right of it. */
	private byte position = 0;

	/** Distance between the field and the button, in unscaled units. */
	private double gap = 0;

	private boolean hovered;
	private boolean pressed;

	public OpenPopupButton(final ChangeListener owner) {
		this.owner = owner;
		setOpaque(false);
		setToolTipText(tooltipText);
		setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));

		if (!AppConfig.isReadOnlyMode()) {
			addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(final MouseEvent e) {
					if (e.getButton() == MouseEvent.BUTTON1 && OpenPopupButton.this.owner != null) {
						OpenPopupButton.this.owner.stateChanged(new ChangeEvent(OpenPopupButton.this));
					}
				}

				@Override
				public void mousePressed(final MouseEvent e) {
					if (e.getButton() == MouseEvent.BUTTON1) {
						pressed = true;
						repaint();
					}
				}

				@Override
				public void mouseReleased(final MouseEvent e) {
					if (e.getButton() == MouseEvent.BUTTON1) {
						pressed = false;
						repaint();
					}
				}

				@Override
				public void mouseEntered(final MouseEvent e) {
					hovered = true;
					repaint();
				}

				@Override
				public void mouseExited(final MouseEvent e) {
					hovered = false;
					pressed = false;
					repaint();
				}
			});
		}
	}

	public void setMenuModel(final FormControl menuModel) {
		this.menuModel = menuModel;
	}

	public FormControl getMenuModel() {
		return menuModel;
	}

	public void setPosition(final byte position) {
		this.position = position;
	}

	public void setGap(final double gap) {
		this.gap = gap;
	}

	/**
	 * Detaches the button from its owner and its mouse listeners; it no longer reacts to clicks.
	 */
	public void removeListeners() {
		for (final MouseListener l : getMouseListeners()) {
			removeMouseListener(l);
		}
		owner = null;
		menuModel = null;
	}

	/**
	 * Places the button beside the given field bounds (unscaled), as a square of the field's
	 * height.
	 */
	public void layoutBounds(final Rectangle2D fieldBounds, final double scaleX, final double scaleY) {
		final double size = fieldBounds.getHeight();
		final double x;
		if (position == 1) {
			x = fieldBounds.getX() - gap - size;
		} else {
			x = fieldBounds.getMaxX() + gap;
		}
		setBounds((int) (x * scaleX), (int) (fieldBounds.getY() * scaleY), (int) (size * scaleX),
				(int) (size * scaleY));
	}

	/**
	 * Places the button beside the field it was given through {@link #setMenuModel(FormControl)}.
	 */
	public void layoutInParent(final double scaleX, final double scaleY) {
		if (menuModel == null || menuModel.getStyle() == null) {
			return;
		}
		layoutBounds(menuModel.getStyle().getBounds(), scaleX, scaleY);
	}

	@Override
	public void paint(final Graphics graphics) {
		final Graphics2D g = (Graphics2D) graphics.create();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		final int offset = pressed ? 1 : 0;
		g.translate(offset, offset);
		new PopupIcon(Math.min(getWidth(), getHeight()), hovered).paintIcon(this, g, 0, 0);
		g.dispose();
	}

	/**
	 * The button's icon at the given size, drawn at the normal (not hovered) shade.
	 */
	public static Icon createIcon(final int size) {
		return new PopupIcon(size, false);
	}

	/**
	 * A rounded square with three dots, the sign for "more detail".
	 */
	private static final class PopupIcon implements Icon {
		private final int size;
		private final boolean darker;

		PopupIcon(final int size, final boolean darker) {
			this.size = size;
			this.darker = darker;
		}

		public int getIconWidth() {
			return size;
		}

		public int getIconHeight() {
			return size;
		}

		public void paintIcon(final Component c, final Graphics graphics, final int x, final int y) {
			if (size <= 2) {
				return;
			}
			final Graphics2D g = (Graphics2D) graphics.create();
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			final float s = size - 1;
			final RoundRectangle2D.Float box = new RoundRectangle2D.Float(x, y, s, s, s / 3f, s / 3f);
			g.setColor(darker ? new Color(0x3A6EA5) : new Color(0x5B8FC7));
			g.fill(box);
			g.setColor(new Color(0x2B4F78));
			g.setStroke(new BasicStroke(Math.max(1f, s / 16f)));
			g.draw(box);
			g.setColor(Color.WHITE);
			final float d = Math.max(1f, s / 8f);
			final float cy = y + s / 2f;
			final GeneralPath dots = new GeneralPath();
			for (int i = -1; i <= 1; i++) {
				final float cx = x + s / 2f + i * s / 4f;
				dots.append(new java.awt.geom.Ellipse2D.Float(cx - d / 2f, cy - d / 2f, d, d), false);
			}
			g.fill(dots);
			g.dispose();
		}
	}
}

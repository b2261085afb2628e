/*
 * Draws a small button whose integer state decides what it shows: state 0 keeps it hidden at zero
 * size, state 1 paints a scaled ModButtonIcon that changes on hover, and states 2 and 3 stretch
 * the green or orange icon over the component. setState and updateState change the state, resize
 * the component from the bounds stored by setScaledBounds, notify listeners and then apply
 * visibility. Visibility always passes through applyVisibility, which a configuration flag can
 * force off. Outside read-only mode, a mouse listener tracks hover and press for painting, and a
 * left click in state 1 resets the state to 0.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class SwingToggleButton extends JComponent {

	private static final Logger LOGGER = Logger
			.getLogger(SwingToggleButton.class.getName());

	/**
	 * Layer index two above JLayeredPane's modal layer.
	 */
	public static final Integer layer = new Integer(
			JLayeredPane.MODAL_LAYER.intValue() + 2);

	public static final ImageIcon greenIcon = ResourceLoader
			.loadIcon("mod_btn_green.icon");

	public static final ImageIcon orangeIcon = ResourceLoader
			.loadIcon("mod_btn_orange.icon");

	public static final String automatisierenTooltip = Messages
			.getMessage("Framework",
					"NavigationMenu.Automatisieren.tooltip.text");

	/**
	 * 0 means hidden and zero-sized, 1 the drawn icon, 2 the green icon, 3 the orange icon; any
	 * other non-zero value shows an empty component.
	 */
	private int state;

	private ChangeListener listener = null;

	private ChangeListener extraListener = null;

	/**
	 * When true, applyVisibility hides the button whatever flag it is given.
	 */
	private boolean suppressVisible = false;

	/**
	 * Filled by setScaledBounds and restored by applySize for any non-zero state; while null, a
	 * non-zero state leaves the current size unchanged.
	 */
	private java.awt.Rectangle savedBounds = null;

	// Icon-modification
	boolean hovered;
	boolean pressed;

	public SwingToggleButton(final ChangeListener listener) {
		super();

		// Any failure while reading the configuration leaves the button allowed to show.
		try {
			suppressVisible = AppConfig.getInstance().isButtonHidden();
		} catch (Throwable e) {
			// do nothing, suppressVisible stays false
		}
		this
				.setCursor(java.awt.Cursor
						.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));

		this.listener = listener;
		state = 0;

		applyVisibility(false);
		setOpaque(false);

		// In read-only mode no mouse listener is added, so there is no hover or press feedback and
		// clicks cannot reset the state.
		if(!AppConfig.isReadOnlyMode()) {
			this.addMouseListener(new MouseAdapter() {

				@Override
				public void mouseClicked(final MouseEvent e) {
					if (e.getButton() == MouseEvent.BUTTON1) {

						// A left click only acts in state 1; setState(0) notifies the listeners
						// and hides the button, and the repaint is queued on the event thread.
						if (getState() == 1) {
							if (getState() == 1) {
								setState(0);
							}

							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									SwingToggleButton.this.invalidate();
									SwingToggleButton.this.repaint();
								}
							});
						}
					}
				}

				@Override
				public void mousePressed(final MouseEvent e) {
					if (e.getButton() == MouseEvent.BUTTON1) {
						pressed = true;
						SwingToggleButton.this.invalidate();
						SwingToggleButton.this.repaint();
					}
				}

				@Override
				public void mouseReleased(final MouseEvent e) {
					if (e.getButton() == MouseEvent.BUTTON1) {
						pressed = false;
						SwingToggleButton.this.invalidate();
						SwingToggleButton.this.repaint();
					}
				}

				@Override
				public void mouseEntered(final MouseEvent e) {
					hovered = true;
					SwingToggleButton.this.invalidate();
					SwingToggleButton.this.repaint();
				}

				@Override
				public void mouseExited(final MouseEvent e) {
					hovered = false;
					pressed = false;
					SwingToggleButton.this.invalidate();
					SwingToggleButton.this.repaint();
				}

			});
		}
	}

	/**
	 * Removes every mouse listener on the component, not only the one added by the constructor;
	 * the extra listener keeps receiving events.
	 */
	public void detach() {
		final MouseListener[] mouseListeners = getMouseListeners();
		for (final MouseListener l : mouseListeners) {
			removeMouseListener(l);
		}

		// After this, any setState call that changes the state skips the main listener.
		listener = null;
	}

	/**
	 * State 0 stays hidden whatever flag is passed; for other states the flag applies, unless
	 * suppressVisible hides the button.
	 */
	public void setVisible(final boolean aFlag) {
		if (state == 0) {
			applyVisibility(false);
		} else {
			applyVisibility(aFlag);
		}
	}

	/**
	 * Does nothing when the state is unchanged. Size is applied before the listeners run, so they
	 * see the new bounds, and visibility comes last; the tooltip is not updated here.
	 */
	public void setState(final int aState) {
		if (aState != state) {
			this.state = aState;

			applySize();

			if (listener != null) {
				listener.stateChanged(new ChangeEvent(this));
			}
			if (extraListener != null) {
				extraListener.stateChanged(new ChangeEvent(this));
			}
			applyVisibility(state != 0);
		}
	}

	/**
	 * Setzt den State ohne Überprüfung; benachrichtigt nur den zusätzlichen
	 * Listener, nicht den Haupt-Listener
	 * 
	 * @param state neuer Zustand
	 */
	public void updateState(int state) {
		// Unlike setState, runs and notifies even when the state is unchanged.
		this.state = state;
		if (state == 1) {
			setToolTipText(automatisierenTooltip);
		} else {
			setToolTipText(null);
		}

		applySize();

		if (extraListener != null) {
			extraListener.stateChanged(new ChangeEvent(this));
		}
		applyVisibility(this.state != 0);
		revalidate();
	}

	public int getState() {
		return state;
	}

	private void applySize() {
		if (state == 0)
			setSize(0, 0);
		else if (savedBounds != null)
			setBounds(savedBounds);

	}

	public void paint(final Graphics graphics) {
		final Graphics2D g = (Graphics2D) graphics.create();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
				RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
				RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
		g.setRenderingHint(RenderingHints.KEY_RENDERING,
				RenderingHints.VALUE_RENDER_QUALITY);
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
				RenderingHints.VALUE_INTERPOLATION_BILINEAR);

		// While pressed, drawing moves one pixel right and down to give a pushed look.
		final float offset = pressed ? 1 : 0;
		final Dimension size = getSize();
		g.translate(offset, offset);

		switch (getState()) {
		case 1:
			// Only the width and height of the bounds are used; the icon is drawn at the origin.
			drawIcon(g, getBounds());
			break;
		case 2:
			g.drawImage(greenIcon.getImage(), 0, 0, size.width, size.height,
					null);
			break;
		case 3:
			g.drawImage(orangeIcon.getImage(), 0, 0, size.width, size.height,
					null);
			break;
		}

		g.dispose();
	}

	private void drawIcon(Graphics2D g, Rectangle bounds) {
		final ModButtonIcon icon = new ModButtonIcon(hovered);
		icon.setScaledIconDimension(new Dimension(bounds.width, bounds.height));
		icon.paintIcon(this, g, 0, 0);
	}

	public void setScaledBounds(
			final java.awt.geom.Rectangle2D rectangle2D,
			final double scaleX,
			final double scaleY) {

		// Makes a square with side equal to the rectangle's height, placed left of it with a 1.5
		// unit gap; e.g. x=100, y=20, height=10, scale 2 gives x=(100-10-1.5)*2=177, y=40,
		// width=height=20, with fractions truncated.
		final double adjustedHeight = rectangle2D.getHeight();

		setBounds(
				(int) ((rectangle2D.getX() - adjustedHeight - 1.5) * scaleX),
				(int) ((rectangle2D.getY()) * scaleY),
				(int) (adjustedHeight * scaleX),
				(int) (adjustedHeight * scaleY));

		// Bounds are stored before applySize, so state 0 collapses the button now while a later
		// non-zero state restores these bounds.
		savedBounds = getBounds();
		applySize();
	}

	public void setExtraListener(final ChangeListener extraListener) {
		this.extraListener = extraListener;
	}

	private void applyVisibility(final boolean aFlag) {
		if (suppressVisible) {
			super.setVisible(false);
		} else {
			super.setVisible(aFlag);
		}
	}

	/**
	 * Builds a square, non-hovered icon sized to the given row height.
	 */
	public static Icon createIcon(int rowheight) {
		final ModButtonIcon icon = new ModButtonIcon(false);
		icon.setScaledIconDimension(new Dimension(rowheight, rowheight));
		return icon;

	}
}

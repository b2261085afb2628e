package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.border.EmptyBorder;

/**
 * Flat, link-like button: no border and no button background; the text has the normal colour and
 * turns to the rollover colour while the mouse is over the button.
 */
public class ThemedButton extends JButton {

	private Color normalColor = new Color(0, 120, 171);

	private Color rolloverColor = new Color(0, 63, 144);

	/** Kept negative so that icons set by the super constructor are not hidden. */
	private boolean iconHidden;

	private boolean alwaysShowIcon = false;

	private boolean rollover = false;

	private Icon actualIcon;

	public ThemedButton() {
		super();
		init();
	}

	public ThemedButton(String text) {
		super(text);
		init();
	}

	public ThemedButton(Action action) {
		super(action);
		init();
	}

	private void init() {
		setContentAreaFilled(false);
		setBorderPainted(false);
		setFocusPainted(false);
		setOpaque(false);
		setBorder(new EmptyBorder(1, 1, 1, 1));
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter() {

			@Override
			public void mouseEntered(MouseEvent e) {
				rollover = true;
				updateColor();
			}

			@Override
			public void mouseExited(MouseEvent e) {
				rollover = false;
				updateColor();
			}
		});
		updateColor();
	}

	private void updateColor() {
		setForeground(rollover && isEnabled() ? rolloverColor : normalColor);
	}

	public void setNormalColor(Color color) {
		this.normalColor = color;
		updateColor();
	}

	public void setRolloverColor(Color color) {
		this.rolloverColor = color;
		updateColor();
	}

	/**
	 * Shows or hides the icon; a hidden icon is kept and comes back when shown again.
	 */
	public void setIconVisible(boolean visible) {
		this.iconHidden = !visible;
		super.setIcon(visible ? actualIcon : null);
		applyDisabledIcon();
	}

	/**
	 * When set, the disabled button shows its icon unchanged instead of greyed out.
	 */
	public void setAlwaysShowIcon(boolean always) {
		this.alwaysShowIcon = always;
		applyDisabledIcon();
	}

	@Override
	public void setIcon(Icon icon) {
		this.actualIcon = icon;
		super.setIcon(!iconHidden ? icon : null);
		applyDisabledIcon();
	}

	private void applyDisabledIcon() {
		if (alwaysShowIcon) {
			setDisabledIcon(!iconHidden ? actualIcon : null);
		}
	}
}

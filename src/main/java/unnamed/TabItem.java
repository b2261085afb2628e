package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * A tab of a {@link FlatTabbedPane}: the title with an optional icon in the tab row, an optional
 * header component below the title, and the content component that the owner shows while the tab
 * is selected. The selected tab is marked by a line in the theme's selection colour.
 */
public class TabItem extends JComponent implements ThemeRefreshable {

	private final FlatTabbedPane owner;

	private final JLabel titleLabel;

	private final JComponent component;

	private boolean selected;

	private boolean hidden;

	private boolean rollover;

	public TabItem(final FlatTabbedPane owner, String title, Icon icon, JComponent component, JComponent headerComponent) {
		this.owner = owner;
		this.component = component;
		setLayout(new BorderLayout());
		setOpaque(false);
		setBorder(new EmptyBorder(0, 8, 0, 8));
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		titleLabel = new JLabel(title, icon, SwingConstants.CENTER);
		// The tooltip goes on the tab: on the title label it would take the label's mouse presses,
		// which then never reach the tab's listener below.
		setToolTipText(title);
		add(titleLabel, BorderLayout.CENTER);
		if (headerComponent != null) {
			add(headerComponent, BorderLayout.SOUTH);
		}
		addMouseListener(new MouseAdapter() {

			@Override
			public void mousePressed(MouseEvent e) {
				// A disabled tab can not be selected by the mouse.
				if (isEnabled()) {
					owner.setSelectedTab(TabItem.this);
				}
			}

			@Override
			public void mouseEntered(MouseEvent e) {
				rollover = true;
				updateTextColor();
			}

			@Override
			public void mouseExited(MouseEvent e) {
				rollover = false;
				updateTextColor();
			}
		});
		updateTextColor();
	}

	public JComponent getComponent() {
		return component;
	}

	public JComponent getContent() {
		return component;
	}

	public void setTitle(String title) {
		titleLabel.setText(title);
		setToolTipText(title);
		revalidate();
		repaint();
	}

	void setSelected(boolean selected) {
		if (this.selected != selected) {
			this.selected = selected;
			updateTextColor();
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		titleLabel.setEnabled(enabled);
		updateTextColor();
	}

	public boolean isHidden() {
		return hidden;
	}

	/**
	 * A hidden tab does not show in the tab row; visibility follows this flag.
	 */
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
		setVisible(!hidden);
	}

	public int getTabWidth() {
		// Before the first layout the width is 0, so the preferred width stands in for it.
		int width = getWidth();
		if (width == 0) {
			width = getPreferredSize().width;
		}
		return width;
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension pref = super.getPreferredSize();
		return new Dimension(pref.width, Math.max(pref.height, FlatTabbedPane.getTabHeight(owner.isCompactDensity())));
	}

	/**
	 * Reads the text colour of the tab from the active theme again.
	 */
	@Override
	public void refresh() {
		updateTextColor();
	}

	private ThemeResource themeResource() {
		return owner.isCompactDensity() ? ThemeResource.TABBED_PANE_COMPACT : ThemeResource.TABBED_PANE;
	}

	private void updateTextColor() {
		AbstractTheme theme = ThemeManager.getActiveTheme();
		ColorResource resource;
		if (!isEnabled()) {
			resource = ColorResource.BUTTON_DISABLED_TEXT;
		} else if (selected) {
			resource = ColorResource.BUTTON_PRESSED_TEXT;
		} else if (rollover) {
			resource = ColorResource.BUTTON_ROLLOVER_TEXT;
		} else {
			resource = ColorResource.BUTTON_DEFAULT_TEXT;
		}
		Color color = theme.getColor(themeResource(), resource);
		if (color != null) {
			titleLabel.setForeground(color);
		}
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (selected) {
			Color color = ThemeManager.getActiveTheme().getColor(themeResource(), ColorResource.SELECTION);
			if (color != null) {
				g.setColor(color);
				int thickness = owner.isCompactDensity() ? 2 : 3;
				if (owner.tabPlacement == SwingConstants.BOTTOM) {
					g.fillRect(0, 0, getWidth(), thickness);
				} else {
					g.fillRect(0, getHeight() - thickness, getWidth(), thickness);
				}
			}
		}
	}

	@Override
	public String toString() {
		return "Tab '" + titleLabel.getText() + "'.";
	}
}

/*
 * Combo box look that draws its own arrow button with a hover highlight, shows optional
 * placeholder text while nothing is selected, and fills the value area with a shared disabled
 * color when the combo is disabled. The disabled color is resolved once by the first instance and
 * kept for the class; the arrow button reads it and the default color from here while painting.
 * Combos implementing PopupAware receive the popup when it is created.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

import com.beltavia.app.tool.StringUtils;
import com.beltavia.app.tool.SystemUtil;

public class StyledComboBoxUI extends BasicComboBoxUI {

	private static final Logger logger = Logger
			.getLogger(StyledComboBoxUI.class.getName());
	static final Color defaultBackground = new Color(236, 233, 216);
	static Color disabledBackground;
	ComboArrowButton arrowButton;
	private String labelText;
	private Color labelColor;
	private boolean useLabel;

	public StyledComboBoxUI() {
		super();
		// Which UI key is read depends on a system setting; a fixed light grey is used when that
		// key has no value.
		if (disabledBackground == null) {
			if (SystemUtil.useComboboxBackground()) {
				disabledBackground = UIManager.getColor("ComboBox.background");
			} else {
				disabledBackground = UIManager
						.getColor("TextField.disabledBackground");
			}
			if (disabledBackground == null) {
				disabledBackground = new Color(240, 240, 240);
			}
		}
	}

	@Override
	protected ComboPopup createPopup() {
		ComboPopup popup = super.createPopup();
		if (comboBox instanceof PopupAware) {
			((PopupAware) comboBox).setPopup(popup);
		}
		return popup;
	}

	@Override
	protected Insets getInsets() {
		return super.getInsets();
	}

	@Override
	protected JButton createArrowButton() {
		arrowButton = new ComboArrowButton(this);
		// Keeps the button's hover flag in step with the mouse; the button reads it when painting
		// its inner area.
		arrowButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				arrowButton.setHovered(true);
			}

			@Override
			public void mouseExited(MouseEvent e) {
				arrowButton.setHovered(false);
			}
		});
		return arrowButton;
	}

	@Override
	public void paintCurrentValue(Graphics g, Rectangle bounds, boolean focused) {
		Rectangle r = new Rectangle(bounds.x + 1, bounds.y + 1,
				bounds.width - 2, bounds.height - 2);
		Component c;
		// The placeholder replaces the renderer when a label is set and the selection is null or
		// renders as blank text; it sits 2 pixels further right inside the 1-pixel inset.
		if (useLabel
				&& (comboBox.getSelectedItem() == null || StringUtils
						.isBlank(String.valueOf(comboBox.getSelectedItem())))) {
			c = new JLabel(labelText);
			c.setForeground(labelColor);
			r.x += 2;
		} else {
			ListCellRenderer renderer = comboBox.getRenderer();
			if (hasFocus && !isPopupVisible(comboBox)) {
				c = renderer.getListCellRendererComponent(listBox, comboBox
						.getSelectedItem(), -1, true, false);
			} else {
				c = renderer.getListCellRendererComponent(listBox, comboBox
						.getSelectedItem(), -1, false, false);
				c.setBackground(UIManager.getColor("ComboBox.background"));
			}
			c.setFont(comboBox.getFont());
			if (hasFocus && !isPopupVisible(comboBox)) {
				c.setForeground(listBox.getSelectionForeground());
				c.setBackground(listBox.getSelectionBackground());
			} else {
				c.setEnabled(true);
				c.setForeground(comboBox.getForeground());
				if (comboBox.isEnabled()) {
					c.setBackground(comboBox.getBackground());
				} else {
					c.setBackground(disabledBackground);
				}
			}
		}
		boolean shouldValidate = false;
		// Validation is requested only for panel renderers, so their own children get laid out
		// before painting.
		if (c instanceof JPanel) {
			shouldValidate = true;
		}
		currentValuePane.paintComponent(g, c, comboBox, r.x, r.y, r.width,
				r.height, shouldValidate);
	}

	@Override
	public void paintCurrentValueBackground(Graphics g, Rectangle bounds,
			boolean hasFocus) {
		Color c = g.getColor();
		if (comboBox.isEnabled()) {
			g.setColor(comboBox.getBackground());
		} else {
			g.setColor(disabledBackground);
		}
		g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
		g.setColor(c);
	}

	@Override
	public Dimension getMinimumSize(JComponent c) {
		// Copies are returned, so callers cannot change the cached size.
		if (!isMinimumSizeDirty) {
			return new Dimension(cachedMinimumSize);
		}

		Dimension size = getDisplaySize();
		Insets insets = getInsets();

		// Example: display height 20 with top and bottom insets of 2 gives height 23 and a square
		// button 19 wide, which is added to the width with the side insets.
		size.height += insets.top + insets.bottom - 1;

		int buttonSize = size.height - (insets.top + insets.bottom);
		size.width += insets.left + insets.right + buttonSize;

		cachedMinimumSize.setSize(size.width, size.height);
		isMinimumSizeDirty = false;

		return new Dimension(size);
	}

	public void setLabelText(String labelText) {
		setLabel(labelText, Color.LIGHT_GRAY);
	}

	public void setLabel(String labelText, Color color) {
		this.labelText = labelText;
		this.labelColor = color;
		// Blank text turns the placeholder off, so the renderer is used again.
		this.useLabel = StringUtils.isNotBlank(this.labelText);
	}

}

/*
 * Captures a component's foreground, background and font at construction so restore can put them
 * back later, while applyDisabledStyle reuses the saved background and font but turns the text
 * gray.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JComponent;

class ComponentStyleSnapshot
{
	protected Color foreground;
	protected Color background;
	protected Font font;

	public ComponentStyleSnapshot(JComponent component) {
		foreground = component.getForeground();
		background = component.getBackground();
		font = component.getFont();
	}

	public void restore(JComponent component) {
		component.setForeground(foreground);
		component.setBackground(background);
		component.setFont(font);
	}

	public void applyDisabledStyle( JComponent component ) {
		component.setForeground(Color.GRAY);
		component.setBackground(background);
		component.setFont(font);
	}

}

package unnamed;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.plaf.basic.BasicToolBarUI;

/**
 * A tool bar of the main window and the navigation bars. With gradient it paints the gradient
 * background of the header tool bars; otherwise it shows only its buttons.
 */
public class Toolbar extends SpacedToolBar {

	private final ThemeResource resource;

	private final boolean gradient;

	public Toolbar(String name, ThemeResource resource) {
		this(name, resource, true);
	}

	public Toolbar(String name, ThemeResource resource, boolean gradient) {
		super(name);
		setName(name);
		this.resource = resource;
		this.gradient = gradient;
		if (gradient) {
			setUI(new GradientToolBarUI());
		} else {
			setUI(new BasicToolBarUI());
			setOpaque(false);
		}
	}

	public ThemeResource getResource() {
		return resource;
	}

	public boolean isGradient() {
		return gradient;
	}

	/**
	 * Prepares a tool bar that sits inside another one: no border and no background of its own.
	 */
	public void configure() {
		setBorder(null);
		setBorderPainted(false);
		setOpaque(false);
	}

	public void addGap(int width) {
		add(Box.createRigidArea(new Dimension(width, 1)));
	}

	public void addSpacer() {
		addSmallSpacer();
	}

	public void addDivider() {
		addSeparator();
	}

	public void addFiller() {
		addGlue();
	}
}

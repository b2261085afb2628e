package unnamed;

import java.awt.Dimension;

import javax.swing.border.EmptyBorder;

/**
 * The arrow of a {@link ShiftButton}: an icon only button in the text colours of the tabbed pane.
 */
class ArrowButton extends IndicatorButton {

	private final boolean compact;

	ArrowButton(boolean compact) {
		super(new ButtonColors(compact ? ThemeResource.TABBED_PANE_COMPACT : ThemeResource.TABBED_PANE), null);
		this.compact = compact;
		setFocusable(false);
		setBorder(new EmptyBorder(2, 2, 2, 2));
	}

	public void setIconName(IconName name) {
		int size = compact ? 12 : 16;
		setIcon(IconBindings.getInstance().createIcon(name, new Dimension(size, size)));
	}
}

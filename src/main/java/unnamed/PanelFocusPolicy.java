package unnamed;

import java.awt.Component;

import javax.swing.SortingFocusTraversalPolicy;

class PanelFocusPolicy extends SortingFocusTraversalPolicy
{
	final FormPanel panel;

	PanelFocusPolicy(final FormPanel panel) {
		super(new FormPanelFocusComparator(panel));
		this.panel = panel;
	}

	/**
	 * Only FormControl components with a control index other than -1 can take focus, and they must
	 * still pass the default rules.
	 */
	protected boolean accept(final	Component aComponent) {
		if (aComponent instanceof FormControl == true &&
				FormPanel.controlIndex((FormControl) aComponent) != -1) {
			return super.accept(aComponent);
		}
		return false;
	}

}

/*
 * Gathers the visible controls named by the context's message keys at one index, or the given
 * component if none are found. complete opens each Lifecycle member and registers the group as
 * pending with the navigator. revert closes them and ignores failures, and dispose reverts, clears
 * the list and drops the navigator.
 */
package unnamed;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

public class FocusGroup
{
	private Navigator controller;

	/**
	 * A control reached through more than one key is stored only once.
	 */
	private List components = new ArrayList();

	public FocusGroup(	final	FormPanel	panel,
										final	int			  index,
										final	Component component) {
		controller = panel.navigator();

		final List taxnames = panel.getContext().getTaxChecker().getMessageKeys();
		if (taxnames != null) {
			for (Object taxname : taxnames) {
				final String name = (String) taxname;
				if (name != null) {
					final Component cmp = panel.findControl(name, index);
					if (cmp != null && cmp.isVisible() && !components.contains(cmp)) {
						components.add(cmp);
					}
				}
			}
		}

		// Example: if every key names a hidden control, the list stays empty, so the passed
		// component becomes the only member.
		if (components.size() == 0 && component != null && !components.contains(component)) {
			components.add(component);
		}
	}

	/** The first component of the group, or null. */
	Component first() {
		return components.isEmpty() ? null : (Component) components.get(0);
	}

	public void dispose() {
		revert();
		components.clear();
		controller = null;
	}

	public void complete() {
		for (Object component1 : components) {
			final Component component = (Component) component1;
			if (component instanceof Lifecycle == true) {
				((Lifecycle) component).handleOpen();
			}
		}
		// dispose sets the controller to null, so complete must not run on a disposed group.
		controller.setPending(this);
	}

	public void revert() {
		for (Object component2 : components) {
			final Component component = (Component) component2;
			if (component instanceof Lifecycle == true) {
				try {
					((Lifecycle) component).handleClose();
				}
				catch (Exception ex) {
					// ignore
				}
			}
		}
	}

}

package unnamed;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * Tool bar button of an action: its icon only, the label as tool tip. Without an icon of its own,
 * the icon bound to the action's id is painted.
 */
public class ToolBarPushButton extends JButton {

	public ToolBarPushButton(Action action) {
		super(action);
		setHideActionText(true);
		setFocusable(false);
		setRolloverEnabled(true);
		if (getIcon() == null && action != null && action.getValue("actionId") != null) {
			IconName name = IconBindings.getInstance().findIconType((String) action.getValue("actionId"));
			if (name != null) {
				setIconName(name);
			}
		}
	}

	public void setIconName(IconName name) {
		setIcon(IconBindings.getInstance().createIcon(name));
	}
}

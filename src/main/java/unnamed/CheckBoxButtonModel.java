package unnamed;

import javax.swing.JToggleButton;

class CheckBoxButtonModel extends JToggleButton.ToggleButtonModel
{
	final FormCheckBox owner;

	public CheckBoxButtonModel(FormCheckBox owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void setPressed(boolean b)
	{
		// Active boxes ignore presses entirely.
		if (owner.isActive())
		{
			return;
		}

		if (owner.hasFocus() && getGroup() != null && getGroup() instanceof ToggleButtonGroup)
		{
			ToggleButtonGroup group = (ToggleButtonGroup) getGroup();
			// In a group that forbids deselecting, a focused selected box stays selected and the
			// group shows the states of its boxes again.
			if (!group.isClearable() && this.isSelected())
			{
				group.updateSelectionState();
				return;
			}
		}

		super.setPressed(b);
	}
}

/*
 * Pushes user toggles of the owning FormCheckBox into its ValueRecord. When the box's selection
 * differs from the stored Boolean and the record accepts the new value, it either commits a
 * negative SelectableExtension, or notifies value listeners, sends a synthetic key event to the
 * enclosing layered pane and refreshes the group's required flag.
 */
package unnamed;

import java.awt.KeyEventDispatcher;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;

class CheckBoxItemListener implements ItemListener
{
	private FormCheckBox owner;
	private boolean suppressed;

	public CheckBoxItemListener(FormCheckBox owner)
	{
		this.owner = owner;
	}

	/**
	 * Unhooks from the owner and drops the reference; a second call finds no owner and does
	 * nothing.
	 */
	public void detach()
	{
		if (owner != null)
		{
			owner.removeItemListener(this);
			owner = null;
		}
	}

	public boolean isSuppressed()
	{
		return suppressed;
	}

	public void setSuppressed(boolean suppressed)
	{
		this.suppressed = suppressed;
	}

	@Override
	public void itemStateChanged(ItemEvent e)
	{
		// Read-only or saved boxes are not written back, nor are changes FormCheckBox makes itself
		// while it holds the suppressed flag around loading a record.
		if (owner.isActive() || isSuppressed())
		{
			return;
		}
		ValueRecord val = owner.value;
		if (val != null)
		{
			Boolean v = null;
			// Only a record holding a Boolean is synced; a null or non-Boolean value leaves the
			// record untouched.
			if (val.getValue() instanceof Boolean)
				v = (Boolean) owner.value.getValue();
			if (v != null)
			{
				boolean b = false;
				// An event for any other item leaves b false.
				if (e.getItem() == owner)
					b = ((FormCheckBox) e.getItem()).isSelected();
				if (b != v.booleanValue())
				{
					if (val.setValue(Boolean.valueOf(b)))
					{
						// A negative SelectableExtension is promoted to positive on user change; otherwise
						// listeners get a synthetic KEY_TYPED event.
						if (owner.isCheckedNegative())
						{
							owner.commitValue();
						}
						else
						{
							owner.notifyListeners();
							JComponent comp = owner.findLayeredPane();
							if (comp != null && comp instanceof KeyEventDispatcher)
							{
								((KeyEventDispatcher) comp).dispatchKeyEvent(new KeyEvent((JComponent) e.getItem(), KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, '0'));
							}
							owner.refreshGroup();
						}
					}
				}
			}
		}
	}
}

package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CheckBoxKeyHandler extends KeyAdapter
{
	private boolean typedSuppressed = false;

	final FormCheckBox owner;

	CheckBoxKeyHandler(FormCheckBox owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void keyPressed(KeyEvent e)
	{
		// Active boxes swallow every key except Tab, so focus can still move.
		if (e.getKeyCode() != KeyEvent.VK_TAB && owner.isActive())
		{
			e.consume();
			return;
		}
		// These keys are handled by the button itself or change focus, and keys pressed with Ctrl,
		// Alt or Meta are shortcuts handled by the menu, so the next keyTyped must not toggle again.
		typedSuppressed = (
			e.getKeyCode() == KeyEvent.VK_TAB
			|| e.getKeyCode() == KeyEvent.VK_ENTER
			|| e.getKeyCode() == KeyEvent.VK_SPACE
			|| e.getKeyCode() == KeyEvent.VK_DELETE
			|| e.getKeyCode() == KeyEvent.VK_BACK_SPACE
			|| e.isControlDown() || e.isAltDown() || e.isMetaDown());
	}

	@Override
	public void keyTyped(KeyEvent e)
	{
		if (owner.isActive())
		{
			e.consume();
			return;
		}
		if (!typedSuppressed)
		{
			// Any other typed character toggles the selection.
			owner.setSelected(!owner.isSelected());
		}
	}

	public void suppressTyped()
	{
		typedSuppressed = true;
	}
}

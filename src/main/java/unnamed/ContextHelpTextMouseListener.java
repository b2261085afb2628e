/*
 * Handles mouse clicks on the context help text areas. In dev mode, a Ctrl+Alt double left click
 * opens the help editor and makes it visible. A plain double left click presses the owner's zoom
 * button if that button is visible. Any other click refreshes the text component's accessible
 * description from its current text.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.text.JTextComponent;

class ContextHelpTextMouseListener extends MouseAdapter
{
	/**
	 * Not final, so clearComponent can drop the reference when the owning window closes.
	 */
	private JTextComponent textComponent;

	final ContextHelpToolWindow owner;

	public ContextHelpTextMouseListener(ContextHelpToolWindow owner,
			JTextComponent textComponent)
	{
		super();
		this.owner=owner;
		this.textComponent = textComponent;
	}

	public void clearComponent()
	{
		textComponent = null;
	}

	@Override
	public void mouseClicked(MouseEvent e)
	{
		// The dev-mode combination is also a double left click, so it is tested first; tested
		// later, it would trigger the zoom branch instead.
		if ((AppConfig.getInstance().isDevMode() && e.getButton()==MouseEvent.BUTTON1 && e.getClickCount()==2 && e.isAltDown() && e.isControlDown()))
		{
			owner.contextHelp.getContext().getContextHelpEditor().open();
			owner.contextHelp.getContext().setContextHelpEditorVisible(true);
			
		}
		else if (e.getButton()==MouseEvent.BUTTON1 && e.getClickCount()==2)
		{
			// Doppelklick
			if (owner.zoomButton.isVisible())
			{
				owner.zoomButton.doClick();
			}
		}
		else
		{
			// Clearing the description first makes the second call a real value change, so
			// accessibility listeners are notified even when the text equals the old description.
			textComponent.getAccessibleContext().setAccessibleDescription(null);
			textComponent.getAccessibleContext().setAccessibleDescription(
					textComponent.getText());
		}
	}
}

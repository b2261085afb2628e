package unnamed;

import com.beltavia.app.tool.MainModule;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Listener für Form-Liste
 * @see ChangeListener
 *
 */
public class FormTreeChangeListener implements ChangeListener
{
	/** Tree. */
	private FormsTree tree;

	/** Konstruktor.
	 * @param tree Vorlagen-Baum.
	 */
	public FormTreeChangeListener(FormsTree tree)
	{
		this.tree = tree;
	}

	/** Räumt auf */
	public void clear()
	{
		tree = null;
	}

	/**
	 * Behandelt Änderungen der Forms-Liste
	 * @param e Changed Event
	 */
	public void stateChanged(ChangeEvent e)
	{
		if (e.getSource() instanceof FormList)
		{
			MainModule main = tree.getMainModule();
			FormList list = main.getFormList();
			// The listener returns early when a forced refresh is running, when there is no
			// declaration, or when forms can't be edited.
			if (list.isForcedRefresh())
			{
				return;
			}

			if (!main.hasTaxData())
				return;

			//Wenn keine Selektion möglich ist, soll der Listener nichts
			//tun.
			if (!main.isFormsEditable())
				return;

			FormItem form = list.getSelected();
			if (form == null)
			{
				return;
			}
			// Empty forms and forms with children are not opened.
			if (form.getItemCount() < 1)
				return;
			if (form.hasChildren())
				return;
			// The open form is matched by name against the description, ignoring case, so the same
			// form is not opened twice.
			if (main.getCurrentForm() != null
				&& main.getCurrentForm().getName()
					.equalsIgnoreCase(form.getDescription()))
				return;
			FormTreeSelector
				.selectForm(this.tree, form, list.getSelectedIndex());
			main.openForm(form);
		}
	}
}

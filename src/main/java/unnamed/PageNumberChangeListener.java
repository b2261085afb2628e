package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Listener auf den Seiten-Zähler
 * @see ChangeListener 
 *
 */
public class PageNumberChangeListener implements ChangeListener{


	/** Tree. */
	private FormsTree tree;

	/**
	 * Konstruktor
	 * @param tree Tree
	 */
	public PageNumberChangeListener(FormsTree tree)
	{
		this.tree = tree;
	}
	
	/** Räumt auf. */
	public void clear()
	{
		tree = null;
	}
	
	/**
	 * Selektiert die Form der angezeigten Seite im Baum
	 * @param e Change-Event
	 */
	public void stateChanged(ChangeEvent e)
	{
		PageNavigator pageNumbers = tree.getMainModule().getContext().getPageNumbers();
		FormList formList = tree.getMainModule().getFormList();
		// The tree follows the page only when the page navigator is marked dirty.
		if (formList.getSelected()!=null && pageNumbers.isDirty())
		{
			
			FormTreeSelector.selectForm(tree, formList.getSelected(),  pageNumbers.removeAllChangeListeners());
		}
	}
}

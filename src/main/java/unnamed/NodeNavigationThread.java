/*
 * Moves the application to the form and page of one tree node when run as a thread. With no form
 * selected, or another one, it navigates to the node's form at the 0-based page; when the node's
 * form is already selected it only goes to the page if that index differs from what
 * removeAllChangeListeners returns. Every branch clears the node reference.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Navigiert zum Formular bzw. zur Seite eines Knotens des Baums der Klasse
 * <code>FormsTree</code>.
 * 
 */
class NodeNavigationThread extends Thread {
	
	@SuppressWarnings("unused")
	private static final Logger logger = Logger.getLogger(NodeNavigationThread.class.getName()); 

	private FormTreeNode node;

	public NodeNavigationThread(FormTreeNode node) {
		super();
		this.node = node;
	}

	@Override
	public void run() {
		FormList forms = node.getForm().getContext();
		Navigator navigator = forms.getContext().getNavigator();
		PageNavigator pageNumbers = forms.getContext().getPageNumbers();
		if (forms.getSelected() == null) {
			navigator.navigateToForm(node.getForm(), node.getPageIndex()-1);
			this.node = null;
		} else if (forms.getSelected().equals(node.getForm())) {
			if ((node.getPageIndex() - 1) != pageNumbers.removeAllChangeListeners()) {
				navigator.goToPage(node.getPageIndex() - 1);
				this.node = null;
			} else {
				// the requested page is already shown
				this.node = null;
			}
		} else {
			navigator.navigateToForm(node.getForm(), node.getPageIndex()-1);
			this.node = null;
		}
	}
}

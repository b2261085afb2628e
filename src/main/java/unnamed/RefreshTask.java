/*
 * Applies a show or hide on the Swing event thread. It attaches or detaches the list panel's
 * listeners, sets the panel's visibility and revalidates, ignoring any exception.
 */
package unnamed;

class RefreshTask implements Runnable {

	final RefreshThread thread;
	
	RefreshTask(RefreshThread thread) {
		this.thread = thread;
	}
	
	@Override
	public void run() {
		try {
			if (thread.show) {
				thread.view.highlighter.addListeners();
			}
			else {
				thread.view.highlighter.removeListeners();
			}
			thread.view.panel.setVisible(thread.show);
			thread.view.panel.revalidate();
		}
		catch (Exception e) {
			// ignoriert
		}
	} 
	
}

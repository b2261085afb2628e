/*
 * Starts a thread whose only work is to queue a RefreshTask on the Swing event thread.
 */
package unnamed;

import javax.swing.SwingUtilities;

class RefreshThread extends Thread {

	final boolean show;
	final TaxCheckerView view;
	
	RefreshThread(TaxCheckerView view, boolean show) {
		this.view = view;
		this.show = show;
	}

	@Override
	public void run() {
		SwingUtilities.invokeLater(new RefreshTask(this));
	}

}

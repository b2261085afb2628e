/*
 * A one-shot gate between threads: signal sets a flag under the object's monitor and wakes all
 * waiters, and await blocks until the flag is set. The flag is never reset, so a signal sent
 * before await is not lost. main shows this with a worker that waits for a modal dialog shown six
 * seconds later, then works and hides it.
 */
package unnamed;

import java.awt.Frame;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

/**
 * Utility for signaling that an object became visible
 */
public class VisibilityHandshake {

	@SuppressWarnings("unused")
	private static final Logger logger = Logger.getLogger(VisibilityHandshake.class.getName());
	
	private boolean signaled = false;

	public synchronized void signal() {
		signaled = true;

		notifyAll();
	}

	public synchronized void await() throws InterruptedException {
		// The loop checks the flag again after each wake-up, so a spurious wake-up does not end
		// the wait.
		while (!signaled) {
			wait();
		}
	}

	public static void main(String[] args) throws Exception {
		final VisibilityHandshake handshake = new VisibilityHandshake();
		final JDialog dialog = new JDialog((Frame) null, true);
		JProgressBar progressBar = new JProgressBar();
		progressBar.setIndeterminate(true);
		dialog.getContentPane().add(progressBar);
		dialog.pack();
		dialog.setLocationRelativeTo(null);

		dialog.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentShown(ComponentEvent e) {
				System.out.println(Thread.currentThread().getName() + ": signaling dialog became visible");
				handshake.signal();
			}
		});

		Thread bgThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					System.out.println(Thread.currentThread().getName() + ": waiting for dialog to become visible");
					handshake.await();
					System.out.println(Thread.currentThread().getName() + ": received signal that dialog became visible");

					// Hintergrundarbeit
					System.out.println(Thread.currentThread().getName() + ": doing background work (fast)...");
					Thread.sleep(3000L);
				} catch (Exception ex) {
					ex.printStackTrace();
				} finally {
					System.out.println(Thread.currentThread().getName() + ": finished work, hiding dialog");
					// In finally, so the dialog is hidden and the main thread released even if the
					// wait or the work fails.
					dialog.setVisible(false);
				}
			}
		});

		System.out.println(Thread.currentThread().getName() + ": starting worker thread");
		bgThread.start();

		// Sicherstellen, dass wir den Fall simulieren, dass der Dialog erst später sichtbar wird
		Thread.sleep(6000L);
		
		System.out.println(Thread.currentThread().getName() + ": making dialog visible (delayed)");
		// The modal setVisible blocks this thread until the worker hides the dialog, about three
		// seconds after it was shown.
		dialog.setVisible(true); // blockiert bis bgThread finished

		System.out.println(Thread.currentThread().getName() + ": after modal dialog");
		System.exit(0);
	}
}

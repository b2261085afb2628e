package unnamed;

import java.util.logging.Logger;

import javax.swing.SwingUtilities;

/**
 * Thread for background-updating of a TaxCheckerView, i.e. checks forms and
 * applies marker image.
 */
class FormInfoUpdater extends Thread {

	private static final Logger logger = Logger.getLogger(FormInfoUpdater.class.getName());
	volatile TaxCheckerView form;
	private volatile SignalQueue signals;

	public FormInfoUpdater(TaxCheckerView form, SignalQueue signals) {
		super("FormInfoUpdater");
		this.form = form;
		this.signals = signals;
	}

	public void shutdown() {
		form = null;
		signals = null;
		this.interrupt();
	}

	@Override
	public void run() {
		Object signal = null;
		Object prevSignal = null;

		try {
			while (true) {
				// in order to aggregate multiple signals of the same kind to one operation,
				// we alternate between blocking retrieval and polling
				final SignalQueue signals = this.signals;
				if (signals == null) {
					return;
				}
				if (prevSignal == null) {
					signal = signals.take();
				} else {
					signal = signals.poll();
				}

				if (UpdaterSignal.SHUTDOWN == signal) {
					return;
				}
				// No signal pending ?
				else if (signal == null) {
					if (prevSignal != null) {

						// depending on signal-type
						// apply marker
						if (UpdaterSignal.START == prevSignal) {
							// Runs on this background thread; only the tree refresh is posted to
							// the Swing event thread.
							final TaxCheckerView form = this.form;
							if (form == null) {
								return;
							}
							form.applyMarkers();

							// refresh forms tree
							SwingUtilities.invokeLater(new Runnable() {
								@Override
								public void run() {
									FormsTree formsTree = form.getContext().getMainModule().getFormsTree();
									formsTree.invalidate();
									formsTree.repaint();
								}
							});
						}
					}
				}
				// A null poll resets prevSignal, so the next pass blocks again.
				prevSignal = signal;
				// The half-second pause gives repeated requests time to pile up into one batch.
				sleep(500);
			}
		} catch (InterruptedException e) {

		}
	}

}

package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.util.logging.Logger;

import javax.swing.SwingUtilities;

public class MainWindowStarter {
	private static final Logger logger = Logger.getLogger(MainWindowStarter.class.getName());

	/**
	 * Both steps are queued on the event thread; the checker task is queued first, so it runs
	 * before the dialog opens.
	 */
	public void start(final InstanceContext context) {
		context.getMainModule().releaseFocus();

		// show the checker view if the check result has entries
		if (AppConfig.getInstance().isO() && context.getTaxChecker().getResult().getProblemCount() > 0) {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					// only if the view is not shown already
					if (!context.getTaxChecker().isVisibleView()) {
						context.getTaxChecker().toggleView();
					}
				}
			});
		}

		SwingUtilities.invokeLater(new Runnable() {
			// defer the transfer result dialog to yet later stage
			@Override
			public void run() {
				TransferDialog dialog;
				if (AppConfig.getInstance().isKantonVersion()) {
					dialog = new WizardTransferDialog(context.getMainModule());
					// open() is expected to block until the dialog closes, because dispose follows
					// it right away.
					dialog.open();
				} else {
					dialog = new ClassicTransferDialog(context.getMainModule());
					dialog.open();
				}
				if (dialog != null) dialog.dispose();
			}
		});
	}
}

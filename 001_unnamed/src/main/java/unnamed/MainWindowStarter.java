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

		// start the checker in background if the check result has entries
		if (AppConfig.getInstance().isO() && context.getTaxChecker().getResult().getCount() > 0) {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					// start the checker only if it hasn't started itself already
					if (!context.getTaxChecker().isRunning()) {
						context.getTaxChecker().start();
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
					dialog = new ReportPanel2(context.getMainModule());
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

package unnamed;

import com.beltavia.app.tool.DesktopOpener;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.IoUtils;

import java.awt.Dimension;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.Border;

/**
 * netviewer download dialog, downloads the netviewer file and displays the progress
 */
public abstract class AbstractDownloadDialog extends BaseDialog {

	private static final Logger log = Logger.getLogger(AbstractDownloadDialog.class.getName());

	private static final DecimalFormat sizeFormat = new DecimalFormat("#,##0.00"); //$NON-NLS-1$

	private InstanceContext context;

	private String downloadUrl = null;

	private File targetFile = null;

	private volatile Thread worker = null;

	private boolean succeeded = false;

	private ProxySettings proxyHandle;

	/**
	 * creates the dialog
	 * 
	 * @param context
	 *            the context
	 * @param downloadUrl
	 *            the url to download from
	 * @param targetFile
	 *            the file to write the download to
	 */
	public AbstractDownloadDialog(InstanceContext context, String downloadUrl, File targetFile) {
		super(context.getMainFrame());
		this.context = context;
		this.downloadUrl = downloadUrl;
		this.targetFile = targetFile;
		checkSizes();
		initComponents();
		getMessageLabel().setText(Messages.getMessage("Framework", "dlgDownloadNetviewer.description.text")); // $NON-NLS-1$
		getCancelButton().setText(Messages.getMessage("Framework", "dlgDownloadNetviewer.btnCancel.text")); // $NON-NLS-1$
		setDefaultButton(getCancelButton());
		setDefaultFocus(getCancelButton());
		setPreferredSize(new Dimension(400, 250));
	}

	@Override
	protected Border createBorder() {
		return null;
	}

	@Override
	protected JComponent createMainPanel() {
		return getUsableScreenArea();
	}

	protected abstract void checkSizes();

	protected abstract void initComponents();

	protected abstract JProgressBar getProgressBar();

	protected abstract JPanel getUsableScreenArea();

	protected abstract JLabel getMessageLabel();

	protected abstract JButton getCancelButton();

	/**
	 * starts the download
	 */
	public void startDownload() {
		// The download runs on its own thread because open blocks until the dialog closes; the
		// worker is started first so it is running while the dialog is shown.
		worker = new Thread("download netviewer") { // $NON-NLS-1$
			/**
			 * @see java.lang.Thread#run()
			 */
			@Override
			public void run() {
				runDownload();
			}
		};
		worker.start();
		open();
	}

	/**
	 * Any outcome closes the window in finally, which ends the blocking open in startDownload;
	 * succeeded stays false unless the whole copy finished.
	 */
	final void runDownload() {
		try {
			waitForResize();
			// run download
			downloadFile();
			// set success status
			succeeded = true;
		} catch (InterruptedException e) {
			// remove the partial download
			deleteFile();
		} catch (Throwable e) {
			// remove the partial download
			deleteFile();
			// open the join page instead
			DesktopOpener.openUrl("http://support.example/join"); // $NON-NLS-1$
		} finally {
			worker = null;
			closeWindow();
		}
	}

	private void downloadFile() throws Exception {
		InputStream input = null;
		OutputStream output = null;
		try {
			targetFile.getParentFile().mkdirs();
			// obtain the input stream
			HttpURLConnection connection = (HttpURLConnection) new URL(downloadUrl).openConnection(createProxy());
			input = connection.getInputStream();
			// open the output stream
			output = new FileOutputStream(targetFile);
			// without a content length the progress bar is indeterminate
			int contentLength = connection.getContentLength();
			// With no content length, or -1 when unknown, the bar is indeterminate and only the
			// megabytes received are shown.
			getProgressBar().setIndeterminate(contentLength <= 0);
			// copy the file
			byte[] buffer = new byte[10240];
			int count = 0;
			int downloaded = 0;
			while ((count = input.read(buffer)) > 0) {
				// stop working thread
				if (Thread.interrupted()) {
					throw new InterruptedException();
				}
				// write bytes to output
				output.write(buffer, 0, count);
				// update progress
				downloaded += count;
				// if we have a content length, display progress and bar
				if (contentLength > 0) {
					// Percent is computed in double to avoid int overflow and truncation, e.g.
					// 5242880 of 10485760 bytes gives 50 % (5.00 / 10.00 MB).
					int percent = (int) ((double) downloaded / (double) contentLength * 100);
					getProgressBar().setValue(percent);
					getProgressBar().setString(percent + " %  (" + sizeFormat.format(downloaded / 1024.0 / 1024.0)
							+ " / " + sizeFormat.format(contentLength / 1024.0 / 1024.0) + " MB)");
				} else {
					getProgressBar().setString(sizeFormat.format(downloaded / 1024.0 / 1024.0) + " MB");
				}
			}
			// flush output
			output.flush();
		} finally {
			// The proxy settings are reset before the streams close, on success and on failure
			// alike.
			releaseProxy();
			IoUtils.closeInputQuietly(input);
			IoUtils.closeOutputQuietly(output);
		}
	}

	private Proxy createProxy() {
		if (AppConfig.getInstance() == null) {
			return Proxy.NO_PROXY;
		}
		Credentials credentials = AppConfig.getInstance().getStorage();
		// A ProxySettings handle is kept only in this branch so releaseProxy can undo it; other
		// paths leave it null.
		if (credentials.isProxyEnabled()) {
			proxyHandle = new ProxySettings(credentials);
			return proxyHandle.apply(true);
		}
		return Proxy.NO_PROXY;
	}

	private void releaseProxy() {
		if (proxyHandle != null) {
			proxyHandle.apply(false);
			proxyHandle = null;
		}
	}

	private void deleteFile() {
		try {
			if (targetFile != null && targetFile.exists()) {
				targetFile.delete();
			}
		} catch (Throwable e) {
			log.log(Level.WARNING, "failed to delete netviewer file: " + targetFile, e);
		}
	}

	/**
	 * checks if the download is successfull
	 * 
	 * @return true if the download is successful, false otherwise
	 */
	public boolean isSucceeded() {
		return succeeded;
	}

	/**
	 * cancels the download
	 */
	@Override
	public void cancel() {
		// Cancelling only interrupts the worker; the worker then deletes the partial file and
		// closes the window.
		Thread current = worker;
		if (current != null) {
			current.interrupt();
		}
	}

	/**
	 * cancels the download
	 */
	protected void initDialog() {
		cancel();
	}
}

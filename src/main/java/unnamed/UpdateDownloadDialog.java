/*
 * Shows a progress dialog while an installer is downloaded on a background thread, then launches
 * the downloaded file. startDownload starts that thread, which calls
 * UpdateDownloader.downloadInstaller with the dialog itself as the DownloadObserver, and then
 * opens the dialog. The downloader calls back onProgress, onStage and onError, while the cancel
 * button only sets a flag that the download polls through isCancelled. When the download ends,
 * initDialog either launches the installer or deletes the file and calls cancel() on cancellation.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.InstanceContext;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.Border;

public class UpdateDownloadDialog extends BaseDialog
  implements DownloadObserver
{
  private static final Logger logger = Logger.getLogger(UpdateDownloadDialog.class.getName());
  private UpdateDownloader downloader;
  private UpdateInfo updateInfo;
  private boolean cancelled = false;
  private Thread downloadThread = null;
  private File downloadedFile = null;
  private JPanel contentPanel;
  private JPanel progressPanel;
  private JLabel titleLabel;
  private JProgressBar progressBar;
  private DialogFooter footer;
  private JButton cancelButton;

  public UpdateDownloadDialog(InstanceContext paramInstanceContext, UpdateDownloader paramUpdateDownloader, UpdateInfo paramUpdateInfo)
  {
    super(paramInstanceContext.getMainFrame());

    this.downloader = paramUpdateDownloader;
    this.updateInfo = paramUpdateInfo;

    // Widgets exist from construction; createMainPanel builds them again and returns the new
    // panel, so later calls reach the newer widgets.
    initComponents();
  }

  public JComponent createMainPanel()
  {
    initComponents();

    setCloseAllowed(false);

    this.titleLabel.setText(localize("MainTitle"));

    this.cancelButton.setText(localize("ButtonCancel"));

    return this.contentPanel;
  }

  /**
   * The thread starts before open() so the transfer is already running while the dialog shows.
   */
  public void startDownload() {
    this.downloadThread = new Thread("download installer")
    {
      public void run()
      {
        initDialog();
      }
    };
    this.downloadThread.start();

    open();
  }

  /**
   * Runs on the download thread. A Throwable escaping the download or launch steps deletes any
   * downloaded file, and downloadThread is cleared in finally whatever the outcome.
   */
  final void initDialog()
  {
    try {
      waitForResize();

      this.downloadedFile = this.downloader.downloadInstaller(this.updateInfo, this);
      // Cancelled downloads return null or a file that is deleted below, so the installer is
      // launched only while the flag is still clear.
      if (!this.cancelled)
        checkSizes();
    }
    catch (Throwable localThrowable) {
      getUsableScreenArea(); } finally {
      this.downloadThread = null;
    }

    // Checked after the work finishes, so a cancel that arrived late still removes the file before
    // cancel() is called.
    if (this.cancelled) {
      getUsableScreenArea();
      cancel();
    }
  }

  protected Border createBorder()
  {
    return null;
  }

  /**
   * The downloader sends 0 to 100, and the cast drops the fraction, e.g. 42.7 shows as 42.
   */
  public void onProgress(double paramDouble) {
    this.progressBar.setValue((int)paramDouble);
  }

  public void onStage(UpdateStep paramUpdateStep) {
    // Verification runs only after the whole file is written, so the bar is set to 100 even when
    // an unknown length left it without progress updates.
    if (paramUpdateStep == UpdateStep.VerifyDownload)
      this.progressBar.setValue(100);
  }

  /**
   * Called on the event thread through the downloader's reportError, so any failure, such as a bad
   * HTTP status or a hash mismatch, shows its text and then calls cancel().
   */
  public void onError(String paramString)
  {
    com.beltavia.app.tool.MessageBox.showError(paramString);
    cancel();
  }

  public boolean isCancelled()
  {
    return this.cancelled;
  }

  /**
   * Only sets the flag; the download thread notices it at its next isCancelled check, and
   * disabling the button stops repeated clicks.
   */
  private void onCancel(ActionEvent paramActionEvent)
  {
    this.cancelled = true;
    this.cancelButton.setEnabled(false);
  }

  /**
   * Logs and launches the downloaded installer; a null file from a failed or cancelled download
   * does nothing.
   */
  private void checkSizes()
  {
    if (this.downloadedFile != null) {
      logger.info("Downloaded update file " + this.downloadedFile.getAbsolutePath());

      logger.info("Starting installer " + this.downloadedFile.getAbsolutePath());
      // If launchInstaller throws, the exception is logged, the failure is logged, and the file is
      // deleted.
      try {
        this.downloader.launchInstaller(null, this.downloadedFile);

        closeWindow();
      }
      catch (Exception localException) {
        logger.info("Exception when trying to start installer: " + localException);
      }

      logger.info("Failed to start installer");

      getUsableScreenArea();
    }
  }

  /**
   * Deletes the downloaded file when one exists on disk; used on failure and cancellation.
   */
  private void getUsableScreenArea() {
    if ((this.downloadedFile != null) && (this.downloadedFile.exists()))
      this.downloadedFile.delete();
  }

  private static String localize(String paramString)
  {
    // Keys take the form DlgDownloadProgress.<name>.text, e.g. MainTitle gives
    // DlgDownloadProgress.MainTitle.text.
    return Messages.getString("Framework", "DlgDownloadProgress." + paramString + ".text");
  }

  private void initComponents()
  {
    this.contentPanel = new JPanel();
    this.progressPanel = new JPanel();
    this.titleLabel = new JLabel();
    this.progressBar = new JProgressBar();
    this.footer = new DialogFooter();
    this.cancelButton = new JButton();

    CellConstraints localCellConstraints = new CellConstraints();

    this.contentPanel.setBorder(null);
    this.contentPanel.setBackground(Color.white);
    this.contentPanel.setName("contentPanel");
    this.contentPanel.setLayout(new FormLayout("[200dlu,pref]:grow", "default, $lgap, default"));

    this.progressPanel.setBackground(Color.white);
    this.progressPanel.setBorder(Borders.DLU4_BORDER);
    this.progressPanel.setName("panelProgress");
    this.progressPanel.setLayout(new FormLayout("pref:grow", "default, [20dlu,default]"));

    this.titleLabel.setText("text");
    // Clearing bit 1 (Font.BOLD) makes the title plain while keeping italic if set.
    this.titleLabel.setFont(this.titleLabel.getFont().deriveFont(this.titleLabel.getFont().getStyle() & 0xFFFFFFFE));

    // 0 is SwingConstants.CENTER.
    this.titleLabel.setHorizontalAlignment(0);
    this.titleLabel.setName("labelTitle");

    this.progressPanel.add(this.titleLabel, localCellConstraints.xy(1, 1));

    // Paints the percentage text inside the bar.
    this.progressBar.setStringPainted(true);
    this.progressBar.setName("progressBar");

    this.progressPanel.add(this.progressBar, localCellConstraints.xy(1, 2));

    this.contentPanel.add(this.progressPanel, localCellConstraints.xy(1, 1));

    this.footer.setName("drTaxDialogFooter1");

    Container localContainer = this.footer.getContentPanel();
    // The growing first column pushes the cancel button in column 3 to the right edge.
    localContainer.setLayout(new FormLayout("default:grow, $lcgap, default", "default"));

    this.cancelButton.setText("[buttonCancel]");
    this.cancelButton.setName("buttonCancel");
    this.cancelButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent paramActionEvent)
      {
        UpdateDownloadDialog.this.onCancel(paramActionEvent);
      }
    });
    localContainer.add(this.cancelButton, localCellConstraints.xy(3, 1));

    this.contentPanel.add(this.footer, localCellConstraints.xy(1, 3));
  }
}

/*
 * Runs the wizard's transfer step. A background worker builds a DataSender from the tax data,
 * tests that it is available, tests that sending is enabled, then sends with a progress bar, and
 * each stage updates its own status row (icon plus text). The outcome is kept in transferJob, and
 * updateResultView puts either a receipt panel or an error panel into contentPanel and relabels
 * the forward button. The finished and failed flags report the outcome to the wizard through
 * isComplete and isOptional, while onLeave and onRefresh drop an errored job so the next visit
 * starts over. After a good transfer, onEnter registers on the event bus and exports the latest
 * snapshot as PDF.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.swing.util.Worker;
import com.beltavia.app.tool.BusyCursor;
import com.beltavia.app.tool.MessageBox;
import com.beltavia.app.tool.StringUtils;
import com.beltavia.eventbus.Subscribe;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.html.HTMLEditorKit;

public class TransferStepPanel extends Step implements Validatable {

    static final Logger logger =
            Logger.getLogger(TransferStepPanel.class.getName());
    private static final ImageIcon transferIcon =
            IconLoader.loadIcon("eFiling.SideBar.StepTransfer.icon");
    private static final ImageIcon okIcon =
            IconLoader.loadIcon("eFiling.StatusOK.icon");
    private static final ImageIcon errorIcon =
            IconLoader.loadIcon("eFiling.StatusErrors.icon");
    private static final ImageIcon questionIcon =
            IconLoader.loadIcon("eFiling.StatusQuestion.icon");
    private static final ImageIcon spinnerIcon =
            IconLoader.loadIcon("eFiling.Spinner.icon");
    /**
     * Built once from the bundle's ReceiptFormat pattern and shared by every instance;
     * buildReceiptText uses it to format the transfer timestamp.
     */
    private static SimpleDateFormat receiptFormat = new SimpleDateFormat(getText("ReceiptFormat"));
    // --- CONNECTION  TEST -----------------------------
    TransferResult transferJob = null;
    private JLabel connectionStatusIcon;
    private JTextPane connectionStatusText;
    private JLabel checkIdStatusIcon;
    private JTextPane checkIdStatusText;
    private JLabel transferStatusIcon;
    private JTextPane transferStatusText;
    /**
     * Hidden at creation, handed to TransferProgress while sending, and hidden again by
     * showTransferResult.
     */
    JProgressBar progressBar;
    /**
     * Holds at most one child, the receipt panel or the error panel, because updateResultView
     * removes index 0 before it adds one.
     */
    private JPanel contentPanel;
    // ---------------- RECEIPT PANEL -----------------------
    private JPanel receiptPanel;
    private JScrollPane receiptScroll;
    private JTextPane receiptPane;
    private JButton receiptButton;
    // ---------------- ERROR MESSAGE PANEL -----------------
    private JPanel errorPanel;
    JScrollPane errorScroll;
    private JTextPane errorPane;
    /**
     * True only after a worker run ends with failed false; isComplete returns it, and
     * configureButtons uses it to rebuild the result view instead of offering Start.
     */
    boolean finished;
    /**
     * Set by the worker when creating the sender, either test, or the send fails, or when the
     * result is missing or has an error; onLeave clears it after using it to reset finished.
     */
    boolean failed;
    /**
     * Read once per instance from AppConfig, so a config change after construction does not affect
     * an existing step.
     */
    private boolean receiptEnabled = AppConfig.getInstance().isReceiptEnabled();

    public TransferStepPanel(
            TransferDialog dialog, AbstractTaxData taxData) {

        // Components are built after the superclass constructor, so createPanel, which places
        // connectionStatusText, contentPanel and the other fields, must not be reached before
        // initComponents has run.
        super(dialog, StepType.TRANSFER, taxData);
        initComponents();
    }

    private void initComponents() {

        initConnectionFields();
        initCheckIdFields();
        initTransferFields();
        // initPanels comes last because it creates contentPanel and the receipt and error panels,
        // which are independent of the status rows.
        initPanels();
    }

    @Override
    public void configureButtons() {

        if (finished) {
            // updateResultView sets the forward label itself (Open receipt or Finish), so only the
            // unfinished case needs Start here.
            updateResultView();
        } else {
            setForwardLabel(getText("ButtonStart"));
        }

        setBackLabel(getText("ButtonBack"));
    }

    private void initConnectionFields() {

        connectionStatusIcon = new JLabel(questionIcon);
        connectionStatusText = createTextPane(getText("ConnectionNotTested"));
    }

    private void initCheckIdFields() {

        checkIdStatusIcon = new JLabel(questionIcon);
        checkIdStatusText = createTextPane(getText("CheckIdNotTested"));
    }

    private void initTransferFields() {

        transferStatusIcon = new JLabel(questionIcon);
        transferStatusText = createTextPane(getText("TransferNotDone"));
        progressBar = new JProgressBar();
        progressBar.setStringPainted(true);
        progressBar.setVisible(false);
    }

    private void initPanels() {

        contentPanel = new JPanel(new BorderLayout());
        contentPanel.setOpaque(false);

        initReceiptPane();
        initErrorPane();
    }

    private void initReceiptPane() {

        receiptPane = new JTextPane();
        receiptPane.setEditable(false);

        // The editor kit is chosen once from the ReceiptTimestamp template, which is the text
        // buildReceiptText later puts into this pane, so both agree on HTML or plain text.
        if (isHtmlReceipt()) {
            receiptPane.setEditorKit(new HTMLEditorKit());

        } else {
            receiptPane.setContentType("text/plain");
        }

        receiptScroll = new JScrollPane(receiptPane);
        receiptScroll.setOpaque(false);
        receiptScroll.getViewport().setOpaque(false);
        receiptButton = new JButton(getText("ReceiptOpen"));
        receiptButton.setOpaque(false);
        receiptButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent event) {
                startReceiptProcessing();
            }
            
        });
        // Must follow creation of receiptScroll and receiptButton, which createReceiptPanel places
        // in its layout.
        receiptPanel = createReceiptPanel();
    }

    private void initErrorPane() {

        errorPane = new JTextPane();
        errorPane.setEditable(false);
        errorPane.setEditorKit(new HTMLEditorKit());
        errorScroll = new JScrollPane(errorPane);
        errorScroll.setOpaque(false);
        errorScroll.getViewport().setOpaque(false);
        errorPanel = createErrorPanel();
    }

    @Override
    public void onEnter() {

        // With no job yet: if the data is not printable, return without starting a transfer and
        // without calling super.onEnter; otherwise schedule startTransfer on the event thread and
        // also skip super.onEnter.
        if (transferJob == null) {
            if (!getData().isPrintable()) {
                return;
            }
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    startTransfer();
                }
            });
            return;
        }

        // After a successful transfer with receipts enabled and a last snapshot not restored, the
        // step subscribes to snapshot events before starting the PDF export, so
        // processReceiptPrintedEvent can relabel the buttons when the event arrives.
        if (transferJob != null &&
                !transferJob.isError() &&
                receiptEnabled &&
                !getTaxResult().getLast().hasRestoredAt()) {
            getData().getContext().getApplicationEventBus().get(
                    TaxDataSnapshot.class).register(this);
            startReceiptProcessing();

        } else {
            super.onEnter();
        }
    }

    /**
     * Handles snapshot events from the bus registration made in onEnter, and unregisters at once
     * so each registration handles one event. The button labels follow the same rule as
     * updateResultView; revalidate and pack let the dialog resize to the changed content.
     */
    @Subscribe
    public void processReceiptPrintedEvent(SnapshotEvent event) {

        getData().getContext().getApplicationEventBus().get(
                TaxDataSnapshot.class).remove(this);

        if (receiptEnabled && !getTaxResult().getLast().hasRestoredAt()) {
            getForwardButton().setText(getText("ReceiptOpen"));
            receiptButton.setVisible(false);

        } else {
            getForwardButton().setText(getText("ButtonFinish"));
            receiptButton.setVisible(true);
        }

        contentPanel.revalidate();
        getWizard().pack();

    }

    @Override
    public void onLeave() {

        /*
         * If there was an error with the transfer,
         * remove the link to the old transfer job.
         */
        if (failed) {
            // A failed run cannot count as complete, so finished is cleared before failed is
            // reset; otherwise an earlier success would stay marked complete.
            finished = false;
        }

        failed = false;

        // Dropping an errored job makes onEnter start a new transfer and onRefresh reset the
        // status rows on the next visit; a successful job is kept.
        if ((transferJob != null) && transferJob.isError()) {
            setTransferJob((TransferResult) null);
        }

        super.onLeave();
    }

    @Override
    protected JPanel createPanel() {

        // Nine rows: custom message, connection, gap, check id, gap, transfer, gap, the content
        // slot, bottom margin. Only row 8 grows, so a receipt or error panel takes the extra
        // height.
        FormLayout layout = new FormLayout(
                "pref:grow",
                "pref, pref, 15dlu, pref, 15dlu, pref, 15dlu, "
                + "fill:pref:grow, 4dlu");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints constraints = new CellConstraints();
        builder.setBorder(Borders.DIALOG_BORDER);

        builder.add(createCustomMessagePanel(), constraints.xy(1, 1));
        builder.add(createConnectionPanel(), constraints.xy(1, 2));
        builder.add(createCheckIdPanel(), constraints.xy(1, 4));
        builder.add(createTransferPanel(), constraints.xy(1, 6));
        builder.add(contentPanel, constraints.xy(1, 8));

        builder.getPanel().setOpaque(false);

        return builder.getPanel();
    }

    private Component createCustomMessagePanel() {

        PanelBuilder builder = new PanelBuilder(new FormLayout("F:P:G", ""));
        builder.setOpaque(false);

        // The message area and its 15dlu gap are added only when the bundle defines the key;
        // otherwise the panel has no rows.
        if (Messages.hasKey(
                "Framework",
                "eFiling.StepTransfer.CustomMessageBeforeTransfer.text")) {
            String message = getText("CustomMessageBeforeTransfer");
            JTextArea area = new JTextArea(message);
            area.setEditable(false);
            area.setBackground(Color.WHITE);
            area.setLineWrap(true);
            area.setWrapStyleWord(true);
            builder.appendRow("P");
            builder.add(area);
            builder.nextRow();
            builder.appendRow("15dlu");
        }

        return builder.getPanel();
    }

    private JPanel createConnectionPanel() {

        // Columns: 4dlu indent, status text that takes the spare width, 10dlu gap, right-aligned
        // icon; the separator title spans all four.
        FormLayout layout =
                new FormLayout("4dlu, 1dlu:grow, 10dlu, right:pref",
                "pref, 4dlu, pref");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints constraints = new CellConstraints();
        builder.addSeparator(getText("TitleConnection"),
                constraints.xyw(1, 1, 4));
        builder.add(connectionStatusText, constraints.xy(2, 3));
        builder.add(connectionStatusIcon, constraints.xy(4, 3));
        builder.getPanel().setOpaque(false);

        return builder.getPanel();
    }

    private JPanel createCheckIdPanel() {

        FormLayout layout =
                new FormLayout("4dlu, 1dlu:grow, 10dlu, right:pref",
                "pref, 4dlu, pref");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints constraints = new CellConstraints();

        builder.addSeparator(getText("TitleCheckId"),
                constraints.xyw(1, 1, 4));
        builder.add(checkIdStatusText, constraints.xy(2, 3));
        builder.add(checkIdStatusIcon, constraints.xy(4, 3));
        builder.getPanel().setOpaque(false);

        return builder.getPanel();
    }

    private JPanel createTransferPanel() {

        // Same columns as the other status rows, plus a fifth row that puts the progress bar under
        // the status text.
        FormLayout layout =
                new FormLayout("4dlu, 1dlu:grow, 10dlu, right:pref",
                "pref, 4dlu, pref, 4dlu, pref");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints constraints = new CellConstraints();
        builder.addSeparator(getText("TitleTransfer"),
                constraints.xyw(1, 1, 4));
        builder.add(transferStatusText, constraints.xy(2, 3));
        builder.add(transferStatusIcon, constraints.xy(4, 3));
        builder.add(progressBar, constraints.xy(2, 5));
        builder.getPanel().setOpaque(false);

        return builder.getPanel();
    }

    private JPanel createReceiptPanel() {

        // The receipt scroll spans columns 2 to 4 and grows with row 3; the Open button sits alone
        // in the right column below it.
        FormLayout layout =
                new FormLayout("4dlu, 1dlu:grow, 10dlu, right:default",
                "pref, 4dlu, fill:pref:grow, 2dlu, pref");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints constraints = new CellConstraints();
        builder.addSeparator(getText("TitleReceipt"),
                constraints.xyw(1, 1, 4));
        builder.add(receiptScroll, constraints.xyw(2, 3, 3));
        builder.add(receiptButton, constraints.xy(4, 5));
        builder.getPanel().setOpaque(false);

        return builder.getPanel();
    }

    private JPanel createErrorPanel() {

        // A single growing column and growing content row, so the error text fills whatever height
        // contentPanel gives it.
        FormLayout layout =
                new FormLayout("fill:1dlu:grow", "pref, 4dlu, fill:1dlu:grow");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints constraints = new CellConstraints();
        builder.addSeparator(getText("TitleErrorDescr"),
                constraints.xy(1, 1));
        builder.add(errorScroll, constraints.xy(1, 3));
        builder.getPanel().setOpaque(false);

        return builder.getPanel();
    }

    @Override
    public String getCommand() {
        return "CMD_STEP_TRANSFER";
    }

    @Override
    public ImageIcon getIcon() {
        return transferIcon;
    }

    @Override
    public String getTitle() {
        return getText("MainTitle");
    }

    static String getText(String key) {

        // Keys are prefixed and suffixed in the Framework bundle, e.g. "MainTitle" is read as
        // "eFiling.StepTransfer.MainTitle.text".
        return Messages.getString(
                "Framework", "eFiling.StepTransfer." + key + ".text");
    }

    /**
     * Shows the result of a connection test
     *
     * @param success the result of the test
     */
    final void showConnectionResult(boolean success, String details) {

        // Success restores the UIManager text color and font, since a previous failure left the
        // text red; failure shows the header, a blank line and the details, and offers Finish
        // instead of Start.
        if (success) {
            connectionStatusText.setText(getText("ConnectionNoErrors"));
            connectionStatusIcon.setIcon(okIcon);
            connectionStatusText.setForeground(
                    UIManager.getColor("TextArea.foreground"));
            connectionStatusText.setFont(
                    UIManager.getFont("TextArea.font"));
            getForwardButton().setText(getText("ButtonStart"));

        } else {
            String header = getText("ConnectionHasErrors");
            String message = header + "\n\n" + details;
            connectionStatusText.setText(message);
            connectionStatusIcon.setIcon(errorIcon);
            connectionStatusText.setForeground(Color.RED);
            getForwardButton().setText(getText("ButtonFinish"));
        }
    }

    private void showCheckIdResult(boolean success) {

        // Mirrors showConnectionResult without a details line: success resets color and font and
        // offers Start, failure turns the text red and offers Finish.
        if (success) {
            checkIdStatusText.setText(getText("CheckIdNoErrors"));
            checkIdStatusIcon.setIcon(okIcon);
            checkIdStatusText.setForeground(
                    UIManager.getColor("TextArea.foreground"));
            checkIdStatusText.setFont(
                    UIManager.getFont("TextArea.font"));
            getForwardButton().setText(getText("ButtonStart"));

        } else {
            checkIdStatusText.setText(getText("CheckIdHasErrors"));
            checkIdStatusIcon.setIcon(errorIcon);
            checkIdStatusText.setForeground(Color.RED);
            getForwardButton().setText(getText("ButtonFinish"));
        }
    }

    private void showTransferResult(boolean success) {

        // The bar is hidden on both outcomes; the forward button, disabled by showTransferRunning,
        // is re-enabled at the end with Print on success or Feedback on failure.
        progressBar.setVisible(false);

        if (success) {
            transferStatusText.setText(getText("TransferComplete"));
            transferStatusIcon.setIcon(okIcon);
            transferStatusText.setForeground(UIManager.getColor("TextArea.foreground"));
            transferStatusText.setFont(UIManager.getFont("TextArea.font"));
            getForwardButton().setText(getText("ButtonPrint"));

        } else {
            transferStatusText.setText(getText("TransferFailed"));
            transferStatusIcon.setIcon(errorIcon);
            transferStatusText.setForeground(Color.RED);
            getForwardButton().setText(getText("ButtonFeedback"));
        }

        getForwardButton().setEnabled(true);
    }

    private void resetConnectionStatus() {

        connectionStatusText.setForeground(UIManager.getColor("TextArea.foreground"));
        connectionStatusText.setFont(UIManager.getFont("TextArea.font"));
        connectionStatusText.setText(getText("ConnectionNotTested"));
        connectionStatusIcon.setIcon(questionIcon);
        // Each reset and show method revalidates the step panel because longer text or a different
        // icon can change the row's size.
        getPanel().revalidate();
    }

    private void resetCheckIdStatus() {

        checkIdStatusText.setForeground(UIManager.getColor("TextArea.foreground"));
        checkIdStatusText.setFont(UIManager.getFont("TextArea.font"));
        checkIdStatusText.setText(getText("CheckIdNotTested"));
        checkIdStatusIcon.setIcon(questionIcon);
        getPanel().revalidate();
    }

    final void showConnectionTesting() {

        connectionStatusText.setForeground(UIManager.getColor("TextArea.foreground"));
        connectionStatusText.setFont(UIManager.getFont("TextArea.font"));
        connectionStatusText.setText(getText("ConnectionTest"));
        connectionStatusIcon.setIcon(spinnerIcon);
        getPanel().revalidate();
    }

    final void showCheckIdTesting() {

        checkIdStatusText.setForeground(UIManager.getColor("TextArea.foreground"));
        checkIdStatusText.setFont(UIManager.getFont("TextArea.font"));
        checkIdStatusText.setText(getText("CheckIdTest"));
        checkIdStatusIcon.setIcon(spinnerIcon);
        getPanel().revalidate();
    }

    private void resetTransferStatus() {

        transferStatusText.setForeground(UIManager.getColor("TextArea.foreground"));
        transferStatusText.setFont(UIManager.getFont("TextArea.font"));
        transferStatusText.setText(getText("TransferNotDone"));
        transferStatusIcon.setIcon(questionIcon);
        getForwardButton().setEnabled(true);
        getPanel().revalidate();
    }

    final void showTransferRunning() {

        transferStatusText.setForeground(UIManager.getColor("TextArea.foreground"));
        transferStatusText.setFont(UIManager.getFont("TextArea.font"));
        transferStatusText.setText(getText("TransferRun"));
        transferStatusIcon.setIcon(spinnerIcon);
        // Disabled here so the step cannot be started or left while the send runs;
        // showTransferResult and resetTransferStatus enable it again.
        getForwardButton().setEnabled(false);
        getPanel().revalidate();
    }

    @Override
    public void onRefresh() {

        /*
         * if job is not yet there or it was started before with error,
         * then reset transfer
         */
        if (transferJob == null ||
                (transferJob != null && transferJob.isError())) {
            transferJob = null;
            getForwardButton().setText(getText("ButtonStart"));
            resetConnectionStatus();
            resetCheckIdStatus();
            resetTransferStatus();
        }

        getWizard().setupButton(getForwardButton());
    }

    public TransferResult getTransferJob() {
        return transferJob;
    }

    /**
     * Runs on the worker thread: the spinner state and the result are posted to the event thread,
     * and isAvailable may block between them. The sender's name is passed as the details shown on
     * failure.
     */
    private boolean testConnection(final DataSender sender) {

        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                showConnectionTesting();
            }
        });

        final boolean available = sender.isAvailable();

        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                showConnectionResult(available, sender.getName());
            }
        });

        return available;
    }

    private boolean testCheckId(final DataSender sender) {

        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                showCheckIdTesting();
            }
        });

        // Like testConnection, but checks isEnabled; it runs only after a successful connection
        // test, so the check-id row stays Not tested when the connection fails.
        final boolean enabled = sender.isEnabled();

        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                showCheckIdResult(enabled);
            }
        });

        return enabled;
    }

    /**
     * Creates the data sender and runs the connection test, the check-id
     * test and the data transfer in a background worker.
     */
    public void startTransfer() {

        // construct does the blocking work and posts every UI change through invokeLater; finished
        // hides the busy cursor, rebuilds the result view and turns failed into finished and the
        // forward button state.
        new Worker(){

            @Override
            public Object construct() {

                BusyCursor.showBusyCursor(getWizard());
                Object result = null;
                failed = false;
                DataSender sender;

                try {
                    // Cleared before the sender is built so a failure at this point leaves no
                    // earlier result for updateResultView to show.
                    transferJob = null;
                    sender = DataSenderFactory.createSender(getData());

                } catch (ValueException ex) {
                    failed = true;

                    // A damaged attachment is reported to the user with four values of its entry
                    // (parent, MIME type, modification time as dd.MM.yyyy HH:mm, and kind) placed
                    // into the DamagedAttachment template; any other ValueException is only
                    // logged.
                    if (ex instanceof AttachmentDamagedException) {
                        AttachmentDamagedException attachmentEx = (AttachmentDamagedException)ex;
                        logger.log(Level.WARNING,"Failed to create data sender.",attachmentEx); // NOI18N
                        ResourceEntry entry = attachmentEx.getAttachment();
                        String message = MessageFormat.format(getText("DamagedAttachment"),
                                        entry.parent(),
                                        entry.mimeType(),
                                        new SimpleDateFormat("dd.MM.yyyy HH:mm").format(entry.modifiedTime()),
                                        entry.kind());

                        MessageBox.showMessage(getWizard(), message);
                    } else {
                        logger.log(Level.WARNING,"Failed to create data sender.",ex); // NOI18N
                    }
                    // Returning here still leads to finished, which sees failed true and leaves
                    // the forward button disabled.
                    return null;
                }

                // Short-circuit: testCheckId runs only when testConnection returned true, and
                // either false ends in failed.
                if (testConnection(sender) && testCheckId(sender)) {

                    SwingUtilities.invokeLater(new Runnable() {

                        @Override
                        public void run() {
                            showTransferRunning();
                        }
                    });

                    TransferProgress progress = new TransferProgress(sender, progressBar);

                    // When the sender refuses to send, failed is set, so finished does not mark
                    // the step complete.
                    if (sender.canSend(progress)) {
                        // A missing result counts as a failure just as an errored one does; only a
                        // non-null result without error leaves failed false.
                        transferJob = progress.getResult();

                        if (transferJob != null) {
                            failed = transferJob.isError();

                            SwingUtilities.invokeLater(new Runnable() {

                                @Override
                                public void run() {

                                    // transferJob is read again on the event thread;
                                    // showTransferResult updates the transfer row, then the wizard
                                    // is told the transfer is over, whatever the outcome.
                                    showTransferResult(!transferJob.isError());

                                    getWizard().finishTransfer();
                                }
                            });

                        } else {
                            failed = true;
                        }
                    } else {
                        logger.log(Level.WARNING, "Failed to start data transfer.",new Exception(sender.getName())); // NOI18N
                        failed = true;
                    }

                } else {
                    failed = true;
                }
                return null;
            }

            @Override
            public void finished() {
                BusyCursor.hideBusyCursor(getWizard());
                updateResultView();
                // The forward button's enabled state follows the outcome, e.g. a run where
                // isEnabled returned false ends with finished false and the button disabled.
                finished = !failed;
                setNextEnabled(finished);
            }
        }.start(1);

    }

    protected void setNextEnabled(boolean enabled) {
        getForwardButton().setEnabled(enabled);
    }

    private String buildReceiptText() {

        // Needs a non-null transferJob; the formatted timestamp is the {0} argument of the
        // ReceiptTimestamp template, which may be HTML (see isHtmlReceipt).
        String timestamp = receiptFormat.format(transferJob.getTimestamp());
        return MessageFormat.format(getText("ReceiptTimestamp"), timestamp);
    }

    private boolean isHtmlReceipt() {
        // Case-insensitive, so a template starting "<HTML>" also selects the HTML editor kit in
        // initReceiptPane.
        return StringUtils.startsWithIgnoreCase(getText("ReceiptTimestamp"), "<html>"); // NOI18N
    }

    public void setTransferJob(TransferResult transferJob) {
        this.transferJob = transferJob;
    }

    /**
     * Resets the tax result before exporting, so loadData works on a snapshot taken before
     * the reset; with no receipt nothing happens.
     */
    final void startReceiptProcessing() {

        // With no last snapshot nothing is exported; otherwise the tax result index is reset
        // before loadData reads the snapshot, which was fetched before the reset.
        TaxDataSnapshot receipt = getTaxResult().getLast();

        if (receipt != null) {
            getTaxResult().resetIndex();
            PdfExportHelper.exportPdf(loadData(receipt));
        }
    }

    final void updateResultView() {

        // Removing the current child first keeps contentPanel at one child, so switching between
        // receipt and error views never stacks panels.
        if (contentPanel.getComponentCount() > 0) {
            contentPanel.remove(0);
        }

        // With no job nothing is added, leaving the content slot empty while the button is still
        // set up and the panel revalidated.
        if (transferJob != null) {
            if (!transferJob.isError()) {
                // only if there is no error (no matter if receipt exists or not)
                receiptPane.setText(buildReceiptText());
                contentPanel.add(receiptPanel, BorderLayout.CENTER);

                // When the receipt is enabled and the last snapshot is not restored, the forward
                // button opens the receipt and the in-panel button is hidden; otherwise Finish is
                // offered and the in-panel button stays visible.
                if (receiptEnabled && !getTaxResult().getLast().hasRestoredAt()) {
                    getForwardButton().setText(getText("ReceiptOpen"));
                    receiptButton.setVisible(false);
                } else {
                    getForwardButton().setText(getText("ButtonFinish"));
                    receiptButton.setVisible(true);
                }
            } else {

                String message = transferJob.getMessage();
                // A bundle text for the result code takes the place of the result's own message;
                // e.g. code 42 is looked up as "eFiling.StepTransfer.Error42.text", and a missing
                // or blank text keeps getMessage().
                String lookedUp = lookupMessage(transferJob.getCode());

                if (StringUtils.isNotBlank(lookedUp)) {
                    message = lookedUp;
                }

                // the message may be plain text or HTML
                if (StringUtils.startsWithIgnoreCase(message, "<html>")) { // NOI18N
                    errorPane.setEditorKit(new HTMLEditorKit());
                    // HTML content is wrapped in a BorderLayout panel that becomes the viewport
                    // view, and the later scroll to an empty rectangle at the origin shows the top
                    // of the text once layout has run.
                    JPanel panel = new JPanel(new BorderLayout());
                    errorScroll.setViewportView(panel);
                    panel.add(errorPane);

                    SwingUtilities.invokeLater(new Runnable() {

                        @Override
                        public void run() {
                            errorPane.scrollRectToVisible(
                                    new Rectangle());
                        }
                    });
                } else {
                    // Plain text is shown red, and the pane itself goes back into the viewport in
                    // case an earlier HTML message left the wrapper panel there.
                    errorPane.setContentType("text/plain");
                    errorPane.setForeground(Color.red);
                    errorScroll.setViewportView(errorPane);
                }

                errorPane.setText(message);
                contentPanel.add(errorPanel, BorderLayout.CENTER);
                getForwardButton().setText(getText("ButtonFinish"));
            }
        }
        getWizard().setupButton(getForwardButton());
        contentPanel.revalidate();
    }

    @Override
    public boolean isComplete() {
        return finished;
    }

    @Override
    public boolean isOptional() {
        // The step reports itself optional while the last attempt failed, so the wizard sees it as
        // not complete yet optional.
        return failed;
    }

    @Override
    public boolean isSkippable() {
        // No snapshot means skippable; otherwise the last snapshot's restored state decides. Any
        // exception is logged and the step is treated as not skippable.
        try {
            if (getTaxResult().getLast() == null) {
                return true;
            }
            return getTaxResult().getLast().hasRestoredAt();
        } catch (Exception ex) {
            logger.log(Level.WARNING, "unexpected", ex); // NOI18N
            return false;
        }
    }

    @Override
    public void dispose() {
        // Unregisters from the snapshot event bus in case onEnter registered and no event arrived;
        // failures are logged so super.dispose still runs.
        if (getData() != null) {
            try {
                getData().getContext().getApplicationEventBus().get(TaxDataSnapshot.class).remove(this);
            } catch (Exception ex) {
                logger.log(Level.WARNING, "unexpected", ex); // NOI18N
            }
        }
        super.dispose();
    }

    /**
     * The text the "Framework" bundle holds for an error code of the hub, as
     * "eFiling.StepTransfer.Error<code>.text"; null when it holds none, so the hub's own message
     * is shown.
     */
    static String lookupMessage(int code) {

        // Returns the bundle text only when the key exists, so callers get null rather than a
        // missing-key result and keep the result's own message.
        String key = "eFiling.StepTransfer.Error" + code + ".text";
        if (Messages.hasKey("Framework", key)) {
            return Messages.getString("Framework", key);
        }
        return null;
    }

}

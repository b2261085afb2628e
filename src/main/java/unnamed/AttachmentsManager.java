/*
 * Shows the attachments of documents in a sortable FileTable backed by a FileTableModel, and shows
 * or hides that view inside the main module. AppConfig.isKantonVersion chooses the setup: a
 * framed, titled table with a close button plus an AttachmentDetailsPanel for the main module's
 * details pane, or a content panel with an AttachmentButtons row plus a status-bar toggle button.
 * Table selection changes go through updateSelection, which maps the selected row to an
 * attachment, resolves currentDocument from it and passes the attachment to the details panel or
 * the buttons. initView and onEmpty switch between shown (initialized) and hidden, and the close
 * button, the toggle and actionPerformed call them. File imports run under a FrameProgressWait and
 * then select the first imported file; dispose detaches the listeners and drops the references.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.uif.component.UIFButton;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.StringUtils;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Panel for managing imported files with documents.
 */
public class AttachmentsManager extends AbstractAttachmentsPanel implements ActionListener, ListSelectionListener {

    private static final Logger logger = Logger.getLogger(AttachmentsManager.class.getName());

    /**
     * Loaded once, when the class is initialized.
     */
    private static final ImageIcon CLOSE_ICON = IconLoader.load("CloseAttachmentsManager.icon");

    private UIFButton closeButton;


    // Fields *****************************************************************

    FileTableModel tableModel;

    FileTable table;

    /**
     * Result of the latest insertFiles call. It is reset to null at the start of each call, so a
     * cancelled chooser returns null.
     */
    String[] lastImported = null;

    AttachmentDetailsPanel detailsPanel;

    AttachmentButtons buttons;

    private RowDoubleClickListener doubleClickListener;

    /* The currently opened document. */
    EntryInfo currentDocument;

    private ActionListener toggleListener;

    StatusBarButton toggleButton;

    /**
     * Creates a new AttachmentsManager.
     *
     * @param context the instance context
     */
    public AttachmentsManager(InstanceContext context) {
        super(context);
        // This check only logs a warning, with an Error attached for its stack trace; construction
        // goes on.
        if (!AppConfig.getInstance().isUsingAttachments()) {
            logger.log(Level.WARNING, "Unexpected.", new Error("Attachments cannot be used without configuration. See 'Config.setUsingAttachments'."));
        }
        // Must run before the panel is built, because both panel builders use table, closeButton
        // or buttons.
        initComponents();
        if (AppConfig.getInstance().isKantonVersion()) {
            setComponent(createFramedPanel());
        }
        else {
            setComponent(createContentPanel());
        }
        // The view starts hidden; initView shows it.
        getComponent().setVisible(false);
    }


    // Initialization *********************************************************

    private void initComponents() {
        closeButton = new UIFButton(CLOSE_ICON);
        closeButton.setToolTipText(AttachmentsHelper.getText("ButtonCloseTooltip"));
        closeButton.addActionListener(this);
        closeButton.setOpaque(false);
        // 14 by 14 as minimum, preferred and maximum size, so the layout cannot stretch the close
        // button.
        setFixedSize(closeButton);
        tableModel = new FileTableModel();
        table = new FileTable(this, tableModel);
        // Every selection change, including clearSelection and changeSelection calls below, goes
        // through valueChanged to updateSelection.
        table.getSelectionModel().addListSelectionListener(this);
        // RowDoubleClickListener adds itself to table in its constructor, so table must already
        // exist.
        doubleClickListener = new RowDoubleClickListener(this);
        // detailsPanel is created only when isKantonVersion holds, and buttons and the toggle only
        // when isNotKantonVersion holds; otherwise those fields stay null.
        if (AppConfig.getInstance().isKantonVersion()) {
            detailsPanel = new AttachmentDetailsPanel(this);
        }
        if (AppConfig.getInstance().isNotKantonVersion()) {
            buttons = new AttachmentButtons(this);
            createToggleButton();
        }
    }

    // Implementation of commonly overridden methods **********************************************

    /** {@inheritDoc}
     */
    @Override
    public void loadDocument(EntryInfo document) {
        initView();
        // initView queues the first-row selection before this task is queued, and the event queue
        // runs tasks in order. So the row matching the document title is selected afterwards, and
        // currentDocument is set to the document after any update made by that selection.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                table.sortSelectedColumn();
                table.selectRowByName(document.getTitle());
                currentDocument = document;
            }
        });
    }

    @Override
    public boolean canAddFiles() {
        // Always false for this panel.
        return false;
    }

    @Override
    public void initView() {
        // The tax checker view is hidden while attachments are shown and is not shown again here.
        if (getContext().getTaxChecker().isVisibleView()) {
            getContext().getTaxChecker().hideView();
        }
        // Show and revalidate the view, mark it initialized, select the first row if there is one,
        // then let the main module show the attachments.
        getComponent().setVisible(true);
        getComponent().revalidate();
        setInitialized(true);
        if (!isEmpty()) {
            selectFirstRow();
        }
        getContext().getMainModule().showAttachments();
    }

    @Override
    public void onEmpty() {
        // Reverses initView: mark it uninitialized, hide, clear the details pane, hide in the main
        // module, then clear the table selection.
        setInitialized(false);
        getComponent().setVisible(false);
        getComponent().revalidate();
        getContext().getMainModule().getDetailsPane().setDetails(null);
        getContext().getMainModule().hideAttachments();
        table.clearSelection();
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // Temp files are deleted from the event queue, after events already queued have
                // run.
                deleteTempFiles();
            }
        });
    }

    private void selectFirstRow() {
        selectEdgeRow(false);
    }

    /**
     * When last is true, the last row is selected; otherwise the first.
     */
    private void selectEdgeRow(final boolean last) {
        if (table != null) SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                table.sortSelectedColumn();
                // The row count is read after sortSelectedColumn, so the index matches the refreshed rows.
                // For example, 5 rows with last true gives index 4.
                final int index = last ? table.getRowCount() -1 : 0;
                table.requestFocusInWindow();
                // With toggle and extend both false, the selection is replaced by this single row,
                // which fires valueChanged.
                table.changeSelection(index, index, false, false);
            }
        });
    }

    /** {@inheritDoc}
     */
    @Override
    public void setAttachments(AttachmentList attachments) {
        super.setAttachments(attachments);
        // The model is loaded from getAttachments() after super has stored the list, not from the
        // argument directly.
        tableModel.setRows(getAttachments());
    }

    // Appearance *************************************************************

    private JComponent createContentPanel() {
        final FormLayout layout = new FormLayout(
                "fill:1dlu:grow", // columns
                "4dlu, fill:pref, 4dlu, fill:pref:grow");
        final BasePanel panel = new BasePanel(layout);
        final PanelBuilder builder = new PanelBuilder(layout, panel);
        final CellConstraints cc = new CellConstraints();
        // Title and buttons.
        builder.add(buttons.createButtonPanel(), cc.xy(1, 2));
        // Content.
        builder.add(table.createPreviewComponent(), cc.xy(1, 4));
        // Return the created panel.
        return builder.getPanel();
    }

    /**
     * Framed attachment
     */
    private JComponent createFramedPanel() {
        final FormLayout layout = new FormLayout(
                "fill:1dlu:grow", // columns
                "fill:pref:grow");
        final PanelBuilder builder = new PanelBuilder(layout);
        final CellConstraints cc = new CellConstraints();
        builder.add(createTitledPanel(), cc.xy(1, 1));
        // The framed variant takes the look-and-feel "window" colour and a PanelBorder.
        builder.getPanel().setBackground(UIManager.getColor("window"));
        builder.getPanel().setBorder(new PanelBorder());
        return builder.getPanel();
    }

    private JComponent createTitledPanel() {
        final FormLayout layout = new FormLayout(
                "fill:1dlu:grow",     // columns
                "fill:pref:grow");  // rows
        final PanelBuilder builder = new PanelBuilder(layout);
        builder.setBorder(BorderFactory.createTitledBorder(getText("MainTitle")));
        final CellConstraints cc = new CellConstraints();
        // The close button is placed here, inside the table's scroll panel.
        builder.add(table.createScrollPanel(closeButton), cc.xy(1, 1));
        builder.getPanel().setOpaque(false);
        return builder.getPanel();
    }

    private void setFixedSize(JComponent component) {
        Dimension size = new Dimension(14, 14);
        component.setMinimumSize(size);
        component.setPreferredSize(size);
        component.setMaximumSize(size);
    }

    /** {@inheritDoc}
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // The close button always hides the view; any other source toggles it, showing the view
        // when it is not initialized and hiding it otherwise.
        if (e.getSource().equals(this.closeButton)) {
            onEmpty();
        }
        else {
            if (!isInitialized())
                initView();
            else
                onEmpty();
        }
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        updateSelection();
    }

    private void updateSelection() {
        if (!isEmpty()) {
            // -1 means no selected row. Otherwise the row index is used directly as the index into
            // the attachment list.
            int selectedIndex = table.getSelectedRow();
            if (selectedIndex != -1) {
                Attachment selected = getAttachments().getAttachment(selectedIndex);
                // The attachment's description is used as the key for looking up its document in
                // the repository's document index.
                currentDocument = getDocumentRepository().getDocumentIndex().findByKey(selected.getDescription());
                if (AppConfig.getInstance().isKantonVersion()) {
                    detailsPanel.setAttachment(selected);
                    getContext().getMainModule().getDetailsPane().setDetails(detailsPanel);
                }
                if (AppConfig.getInstance().isNotKantonVersion()) {
                    buttons.setAttachment(selected);
                }
            }
            else if (AppConfig.getInstance().isKantonVersion())
                getContext().getMainModule().getDetailsPane().setDetails(null);
        }
    }

    // Update *****************************************************************

    @Override
    public void refreshView() {
        // Listeners are always notified; scrolling and selecting the last row happen only while
        // the view is shown.
        tableModel.fireTableDataChanged();
        if (isInitialized()) {
            scrollToLastRow();
            selectEdgeRow(true);
        }
    }

    void scrollToLastRow() {
        // Any exception while scrolling is logged as a warning and not passed on.
        try {
            if (tableModel.getRowCount() > 0) {
                // With 5 rows this scrolls to row index 4.
                TableRows.scrollToRow(table, tableModel.getRowCount() -1);
            }
        }
        catch (Exception ex) {
            logger.log(Level.WARNING, "AttachmentsManager.scrollToLastRow.", ex);
        }
    }

    // Import *****************************************************************

    @Override
    protected String[] importFiles(File[] sourceFiles, String category, String comment, String indexKeywords, String indexContact1, String indexContact2) {
        String[] targetFiles = AttachmentsHelper.importFiles(getContext(), sourceFiles, category, comment, indexKeywords, indexContact1, indexContact2);
        tableModel.fireTableDataChanged();
        table.sortSelectedColumn();
        String id = null;
        // The first non-blank target path is selected; for {"", "b.pdf", "c.pdf"} that is "b.pdf".
        // If all are blank, id stays null.
        for (int i = 0; i < targetFiles.length; i++) {
            if (StringUtils.isNotBlank(targetFiles[i])) {
                id = targetFiles[i];
                break;
            }
        }
        selectAttachment(id);
        return targetFiles;
    }

    private void selectAttachment(String id) {
        // A negative row means the model has no row with this name, and nothing is selected.
        final int row = tableModel.findRowByName(id);
        if (row < 0)
            return;
        // The selection is made on the event queue, after the table has processed the refreshed
        // data.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                table.changeSelection(row, row, false, false);
            }
        });
    }

    /**
     * Returns true if at least one attachment has no category.
     */
    @Override
    public boolean isEditable() {
        // Returns true at the first attachment without a category; an empty list gives false.
        Iterator iterator = getAttachments().iterator();
        while (iterator.hasNext()) {
            Attachment attachment = (Attachment)iterator.next();
            if (!attachment.hasCategory())
                return true;
        }
        return false;
    }

    @Override
    public String[] insertFiles(final String category, final String comment, final String indexKeywords, final String indexContact1, final String indexContact2) {
        // A null result means the chooser was cancelled, and the import is skipped.
        File[] importedFiles = AttachmentsHelper.chooseFiles(getContext().getMainFrame());
        lastImported = null;
        if (importedFiles != null) {
            final File[] files = importedFiles;
            new FrameProgressWait(getContext().getMainFrame()) {
                @Override
                protected void doWork() {
                    // The result is stored in a field because doWork cannot return a value to this
                    // method.
                    lastImported = importFiles(files, category, comment, indexKeywords, indexContact1, indexContact2);
                }
            }.showAndWait();
            // After an import, the view is shown if it was hidden.
            if (!isInitialized())
                initView();// Displays the attachments panel.
        }
        // If the chooser is cancelled, null is returned.
        return lastImported;
    }

    final ActionRegistry getActionRegistry() {
        return getContext().getActionManager();
    }

    /**
     * Formats an action title with a text. Uses the MessageFormat class to insert
     * the text at the braces "{0}" that are contained within the name of the action.
     *
     * @param fileName the text string to insert
     * @param action the action with a title for formatting
     * @return a formatted action title
     */
    public static String formatTitle(String fileName, Action action) {
        // The action's Action.NAME value is the pattern; for example, "Add {0}" with "Invoice"
        // gives "Add Invoice". MessageFormat treats single quotes in the name as quoting
        // characters.
        return MessageFormat.format((String)action.getValue(Action.NAME), fileName);
    }

    // Dispose ****************************************************************

    @Override
    public void dispose() {
        // The double-click listener is detached first, while table is still set, because detach
        // removes itself through manager.table.
        doubleClickListener.detach();
        doubleClickListener = null;
        closeButton.removeActionListener(this);
        closeButton = null;
        table.getSelectionModel().removeListSelectionListener(this);
        tableModel = null;
        if (table != null) {
            table.removeHoverTracker();
            table = null;
        }
        // clear drops the details panel's attachment and its buttons.
        if (detailsPanel != null) {
            detailsPanel.clear();
            detailsPanel = null;
        }
        // The toggle exists only in the non-isKantonVersion setup, hence the null check.
        if (toggleButton != null) {
            toggleButton.removeActionListener(toggleListener);
            toggleButton = null;
        }
        toggleListener = null;
        currentDocument = null;
        // Fields are cleared before the superclass disposes its own state.
        super.dispose();
    }

    // StatusBar **************************************************************

    private void createToggleButton() {
        toggleButton = new StatusBarButton();
        toggleButton.setText(getText("MainTitle"));
        // The icon comes from IconBindings under IconName.ATTCHMENTS_ICON_STATUS_BAR.
        toggleButton.setIcon(
                IconBindings.checkMissingIcons().createIcon(IconName.ATTCHMENTS_ICON_STATUS_BAR));
        toggleListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The button's selected state is set only here, so it matches the view's
                // visibility only for changes made through this button.
                if (isInitialized()) {
                    toggleButton.setSelected(false);
                    onEmpty();
                }
                else {
                    toggleButton.setSelected(true);
                    initView();
                }
            }
        };
        toggleButton.addActionListener(toggleListener);
    }

    public StatusBarButton getToggleButton() {
        return toggleButton;
    }

    @Override
    public void refresh() {
    }

    public void addAttachment(final Attachment attachment, final EntryInfo document) {
        final File[] files = AttachmentsHelper.chooseFiles(getContext().getMainFrame());
        // The chooser opens before these checks; a null attachment or a cancelled chooser returns
        // without importing.
        if (attachment == null || files == null)
            return;
        new FrameProgressWait(getContext().getMainFrame()) {
            @Override
            protected void doWork() {
                // The template attachment supplies the category and comment, its subcategory as
                // index keywords, its first name as the first contact, and an empty second
                // contact.
                String[] targetFiles = importFiles(files, attachment.getCategory(), attachment.getComment(), attachment.getSubCategory(), attachment.getFirstName(), "");
                // The imported paths are linked to the given document at the template's index.
                AttachmentsHelper.linkToDocument(getDocumentRepository(), document, targetFiles, attachment.getIndex());
            }
        }.showAndWait();
    }
}

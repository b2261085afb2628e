/*
 * Dialog that lists the records of a VbDataSource, lets the user mark which to take over, and then
 * hands the source to DataTransferPanel. The constructor builds the widgets in initComponents,
 * then wires a DataTableModel and a DataTable that both read transferSource through this dialog.
 * Model change events drive the continue button, and typed search text selects a matching row.
 * Loading runs either directly in finishTransfer or inside an ImportTask progress window via
 * runTransfer, and both refresh the table afterwards. Continue checks the main module's entry
 * limit before hiding the dialog and opening the panel.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MessageBox;
import com.beltavia.app.tool.StringUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Proposes data from previous year to be imported.
 */
public final class DataTransferDialog extends BaseDialog implements ContextHolder {

    static final Logger LOGGER = Logger.getLogger(DataTransferDialog.class.getName());

    /**
     * Read directly by DataTableModel and ImportTask. When null the table shows no rows.
     */
    VbDataSource transferSource;
    private DataTable table;
    DataTableModel tableModel;
    private InstanceContext context;
    private boolean isUJ;

    public DataTransferDialog(InstanceContext context, VbDataSource source, boolean isUJ) {
        super(context.getMainFrame());
        this.context = context;
        this.transferSource = source;
        this.isUJ = isUJ;

        // Must run first, since every widget used below is created there.
        initComponents();

        titleLabel.setTitle(getLocalizedText(isUJ ? "MainTitleUJ" : "MainTitle"));
        titleLabel.setIcon(Messages2.getIcon("Resource", isUJ ? "dlgDatauebernameUJ.icon" : "dlgDatauebername.icon"));

        // The model must exist before updateContinueButton and the table, as both read it.
        tableModel = new DataTableModel(this);
        // Any change to the active flags (clicks, select all/none or a reload) re-checks whether
        // continue may be enabled.
        tableModel.addTableModelListener(new TableModelListener() {

            @Override
            public void tableChanged(TableModelEvent e) {
                updateContinueButton();
            }
        });
        updateContinueButton();
        table = new DataTable(this, tableModel);
        tableHolder.add(ScrollPaneFactory.create(table, 100), BorderLayout.CENTER);

        searchColumnLabel.setText(getLocalizedText("SuchenIn"));
        // The combo lists the names of columns 1–6 in order, so combo index + 1 is the table
        // column that applySearch searches. Selecting the last item makes the last column the
        // default search column.
        searchColumnCombo.setModel(new DefaultComboBoxModel<>(tableModel.getColumnNames()));
        searchColumnCombo.setSelectedIndex(searchColumnCombo.getItemCount() - 1);
        searchLabel.setText(getLocalizedText("SuchenNach"));

        // Searches again on every insert or removal in the field, so the selection follows each
        // keystroke.
        searchField.getDocument().addDocumentListener(new AbstractDocumentListener() {

            @Override
            public void onDocumentChange(DocumentEvent documentEvent) {
                applySearch();
            }
        });

        dataPathLabel.setText("");

        browseButton.setText(getLocalizedText("btnBrowse"));
        // The path row with the browse button appears only for a DataImportModel, the one source
        // type for which ImportTask opens a chooser.
        pathPanel.setVisible(transferSource instanceof DataImportModel);

        selectAllButton.setText(getLocalizedText("AlleMark"));
        selectNoneButton.setText(getLocalizedText("MarkAufh"));
        continueButton.setText(getLocalizedText("Weiter"));
        // Overrides the earlier check, so the dialog opens with continue disabled until the
        // listener sees the next table change.
        continueButton.setEnabled(false);
        cancelButton.setText(getLocalizedText("Abbrechen"));

        setDefaultButton(continueButton);
        setDefaultFocus(searchField);

        setPreferredSize(new Dimension(700, 550));
    }

    @Override
    protected Border createBorder() {
        return null;
    }

    @Override
    public JComponent createMainPanel() {
        return contentPanel;
    }

    final void updateContinueButton() {
        continueButton.setEnabled(tableModel.hasAnySelected());
    }

    /**
     * Asks the user about continuing without data.
     */
    public boolean confirmNoData() {
        // Only a DataImportModel asks, and an answer of 0 from askConfirm counts as yes. Any other
        // source returns false without asking.
        if (transferSource instanceof DataImportModel) {
            return 0 == MessageBox.askConfirm(Messages2.getMessage("Framework", "datauebername.NoData.text"), 0);
        }

        return false;
    }

    public boolean proceed() {
        // A VbStammdataLoader loads in the calling thread without a progress window. Other sources
        // run a non-interactive ImportTask.
        if (transferSource instanceof VbStammdataLoader) {
            // simply load the data in one go
            return finishTransfer();
        } else {
            return runTransfer(false);
        }
    }

    public void initDialog() {
        MessageBox.showMessage(getLocalizedText("NoData"));
    }

    private boolean runTransfer(boolean interactive) {
        // runAndClose returns ImportTask's imported flag. doWork sets it to true only when the
        // source then holds records, and it stays false if doWork did not run.
        ImportTask task = new ImportTask(this, getContext().getMainFrame(), interactive);
        task.showAndWait();
        boolean ret = task.runAndClose();
        task.dispose();
        task = null;

        return ret;
    }

    private boolean finishTransfer() {
        // Refreshing the model shows the new rows and, through the listener, re-checks the
        // continue button.
        transferSource.importStammdata();
        tableModel.fireTableDataChanged();

        if (transferSource.count() == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * An interactive run: for a DataImportModel this opens its chooser instead of a plain import.
     */
    public boolean checkSizes() {
        return runTransfer(true);
    }

    final void onContinue() {
        int n = 0,
                m = 0;

        n = getContext().getMainModule().getMaxEntries();
        m = getContext().getMainModule().getEntryCount();

        // A -1 from either getter skips the check. With n = 100, m = 95 and 6 rows marked, 100 -
        // 95 - 6 = -1 < 0, so the message is shown with every % replaced by 100 and the dialog
        // stays open.
        if (n != -1 && m != -1 && (n - m - tableModel.countSelected() < 0)) {
            MessageBox.showMessage(getLocalizedText("OverLimit").replaceAll("%", String.valueOf(n)));
        } else {
            // Hidden, not disposed, so it can reappear with the user's marks intact.
            setVisible(false);

            DataTransferPanel dt = new DataTransferPanel(getContext(), transferSource, isUJ);
            dt.open();

            // A panel not cancelled closes this dialog through accept(); a cancelled one brings
            // this dialog back so the selection can be changed.
            if (!dt.wasCancelled()) {
                accept();
            } else {
                setVisible(true);
            }
        }
    }

    protected static String getLocalizedText(String key) {
        // Looks up keys in the Framework bundle as dlgDatauebername.<key>.text, e.g. "Weiter"
        // becomes dlgDatauebername.Weiter.text. Being static, it is callable from DataTableModel's
        // field initializers.
        return Messages2.getString("Framework", "dlgDatauebername." + key + ".text");
    }

    // things that affect search/selection
    final void applySearch() {
        String s = searchField.getText();
        // Blank text clears the selection instead of searching.
        if (StringUtils.isBlank(s)) {
            table.clearSelection();
        } else {
            // +1 skips the checkbox column: combo index 0 is table column 1.
            table.selectRowByPrefix(searchColumnCombo.getSelectedIndex() + 1, s);
        }
    }

    // Events
    private void scheduleContinue(ActionEvent e) {
        // Defers onContinue until the current action event has been handled. onContinue hides this
        // dialog and opens DataTransferPanel.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                onContinue();
            }
        });
    }

    private void onCancel(ActionEvent e) {
        cancel();
    }

    private void onSelectAll(ActionEvent e) {
        tableModel.setAllSelected(true);
    }

    private void onSelectNone(ActionEvent e) {
        tableModel.setAllSelected(false);
    }

    private void onContinueClicked(ActionEvent e) {
        // Bound to browseButton: reruns an interactive import, which for a DataImportModel goes
        // through its chooser, then refreshes the table.
        runTransfer(true);
    }

    private void onSearchFocus(FocusEvent e) {
        // Selecting all text on focus lets the next typed prefix replace the previous search.
        searchField.selectAll();
    }

    final void onSearchColumnChanged(ActionEvent e) {
        applySearch();
    }

    @Override
    public InstanceContext getContext() {
        return context;
    }

    @Override
    public void dispose() {
        // Drops the context after disposal, so getContext returns null from then on.
        super.dispose();
        context = null;
    }

    /**
     * Creates and lays out the components of the dialog.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initComponents() {

        contentPanel = new JPanel();
        titleLabel = new DialogHeader();
        searchPanel = new JPanel();
        searchColumnLabel = new IndicatorLabel();
        searchLabel = new IndicatorLabel();
        searchColumnCombo = new javax.swing.JComboBox();
        searchField = new javax.swing.JTextField();
        tableHolder = new TableBorderPanel();
        pathPanel = new javax.swing.JPanel();
        browseButton = new javax.swing.JButton();
        dataPathLabel = new IndicatorLabel();
        buttonBar = new DialogFooter();
        selectAllButton = new javax.swing.JButton();
        selectNoneButton = new javax.swing.JButton();
        continueButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();

        CellConstraints cc = new CellConstraints();

        // One growing column. The rows are the header, a searchPanel row that takes the spare
        // height, and the footer.
        FormLayout contentPanelLayout = new FormLayout("default:grow", "default, fill:default:grow, default");
        contentPanel.setBorder(null);
        contentPanel.setLayout(contentPanelLayout);

        // The bracketed texts are placeholders that the constructor replaces with localized texts.
        titleLabel.setTitle("[Data transfer from previous year]");
        contentPanel.add(titleLabel, cc.xy(1, 1));

        searchPanel.setBorder(Borders.DLU7_BORDER);
        searchPanel.setBackground(Color.white);

        // The combo and its label sit in column 1, and the field and its label in column 5, which
        // takes the spare width. Row 5 holds the table and grows; row 6 holds the path panel.
        FormLayout searchPanelLayout = new FormLayout("pref, $lcgap, 20dlu, $lcgap, default:grow",
                "fill:default, $lgap, default, $lgap, fill:default:grow, default");

        searchPanel.setLayout(searchPanelLayout);

        searchColumnLabel.setText("[searchColumnLabel]");
        searchPanel.add(searchColumnLabel, cc.xy(1, 1));

        searchLabel.setText("[searchLabel]");
        searchPanel.add(searchLabel, cc.xy(5, 1));

        searchColumnCombo.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent ae) {
                onSearchColumnChanged(ae);
            }
        });
        searchPanel.add(searchColumnCombo, cc.xy(1, 3));

        searchField.addFocusListener(new java.awt.event.FocusAdapter() {

            @Override
            public void focusGained(java.awt.event.FocusEvent fe) {
                onSearchFocus(fe);
            }
        });
        searchPanel.add(searchField, cc.xy(5, 3));

        tableHolder.setBackground(Color.white);
        tableHolder.setLayout(new BorderLayout());
        searchPanel.add(tableHolder, cc.xywh(1, 5, 5, 1));

        pathPanel.setBackground(Color.white);
        pathPanel.setLayout(new FormLayout("pref:grow, $lcgap, default", "$lgap, default"));

        browseButton.setText("[selectDataPathButton]");
        browseButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent ae) {
                onContinueClicked(ae);
            }
        });
        pathPanel.add(browseButton, cc.xy(3, 2));

        dataPathLabel.setText("[dataPathLabel]");
        pathPanel.add(dataPathLabel, cc.xywh(1, 2, 2, 1));

        searchPanel.add(pathPanel, cc.xywh(1, 6, 5, 1));

        contentPanel.add(searchPanel, cc.xy(1, 2));

        Container buttonBarContent = buttonBar.getContentPanel();
        // Select all and select none sit in columns 1 and 3, which setColumnGroups sizes alike.
        // Column 5 grows and pushes continue (column 7, at least 100dlu) and cancel (column 9) to
        // the right.
        FormLayout buttonBarLayout = new FormLayout("2*($button, $lcgap), default:grow, $lcgap, [100dlu,default], $lcgap, default", "default");
        buttonBarContent.setLayout(buttonBarLayout);
        ((FormLayout) buttonBarContent.getLayout()).setColumnGroups(new int[][]{{1, 3}});

        selectAllButton.setText("[selectAllButton]");
        selectAllButton.setOpaque(false);

        selectAllButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent ae) {
                onSelectAll(ae);
            }
        });
        buttonBarContent.add(selectAllButton, cc.xy(1, 1));

        selectNoneButton.setText("[selectNoneButton]");
        selectNoneButton.setOpaque(false);

        selectNoneButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent ae) {
                onSelectNone(ae);
            }
        });
        buttonBarContent.add(selectNoneButton, cc.xy(3, 1));

        continueButton.setText("[continueButton]");
        // Adds bold to whatever style the current font already has.
        continueButton.setFont(continueButton.getFont().deriveFont(continueButton.getFont().getStyle() | java.awt.Font.BOLD));
        continueButton.setOpaque(false);

        continueButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent ae) {
                scheduleContinue(ae);
            }
        });
        buttonBarContent.add(continueButton, cc.xy(7, 1));

        cancelButton.setText("[cancelButton]");
        cancelButton.setOpaque(false);

        cancelButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent ae) {
                onCancel(ae);
            }
        });
        buttonBarContent.add(cancelButton, cc.xy(9, 1));

        contentPanel.add(buttonBar, cc.xy(1, 3));

    }
    private DialogHeader titleLabel;
    private JPanel searchPanel;
    private IndicatorLabel searchColumnLabel;
    private IndicatorLabel searchLabel;
    private javax.swing.JComboBox searchColumnCombo;
    private javax.swing.JTextField searchField;
    private TableBorderPanel tableHolder;
    private javax.swing.JPanel pathPanel;
    private javax.swing.JButton browseButton;
    /**
     * ImportTask writes a canonical path here when an import ends in error.
     */
    IndicatorLabel dataPathLabel;
    private javax.swing.JButton cancelButton;
    private javax.swing.JButton continueButton;
    private javax.swing.JPanel contentPanel;
    private DialogFooter buttonBar;
    private javax.swing.JButton selectAllButton;
    private javax.swing.JButton selectNoneButton;
}

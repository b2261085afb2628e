/*
 * Shows a searchable, checkable table of declarations from an SteDataSource and lets the user
 * confirm a selection. The constructor unchecks every row in the data source, builds the
 * components, then wires up SteTableModel and SteTable, whose changes call updateButtons so
 * Continue is enabled only while some row is checked. Typing a search or picking a column
 * highlights the first row whose text in that column starts with the typed text. Continue runs an
 * optional quota check on the number of checked rows before accepting, and the checked rows stay
 * marked in the data source for the caller.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MessageBox;
import com.beltavia.app.tool.StringUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * <tt>SelectSteDialog</tt> implements
 * a dialog for selecting tax declarations.
 */
public class SelectSteDialog extends BaseDialog {

    private static final Logger logger = Logger.getLogger(SelectSteDialog.class.getName());

    /**
     * Shared with SteTableModel, which reads and writes each row's active flag through it; when
     * null, the table shows no rows.
     */
    SteDataSource model;

    private SteTable table;
    private SteTableModel tableModel;

    /**
     * Off by default, so the quota check in onContinue runs only after a caller passes true to
     * setLimitEnabled.
     */
    private boolean limitEnabled = false;
    private int limit;
    private int currentCount;

    public SelectSteDialog(InstanceContext ctx, SteDataSource ssm) {
        super(ctx.getMainFrame());

        // Both values are read once from the main module at construction and are not refreshed
        // while the dialog is open.
        this.limit = ctx.getMainModule().getLimit();
        this.currentCount = ctx.getMainModule().getCurrentCount();

        this.model = ssm;

        // Runs before the components exist, which works because it touches only the data source;
        // it unchecks every row so the dialog opens with nothing selected.
        initDialog();
        getUsableScreenArea();

        // The model must exist before updateButtons and the table; its listener keeps the buttons
        // in step with each fireTableDataChanged.
        tableModel = new SteTableModel(this);
        tableModel.addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                updateButtons();
            }
        });
        updateButtons();

        // The table must exist before the combo box is set up below, since selecting an index can
        // fire the combo's action listener, which runs checkSizes against the table.
        table = new SteTable(this, tableModel);
        tablePanel.add(ScrollPaneFactory.createScrollPane(table, 100), BorderLayout.CENTER);

        columnLabel.setText(localize("SuchenIn"));
        columnCombo.setModel(new DefaultComboBoxModel<String>(tableModel.getColumnNames()));
        // The combo lists the five text column names, so preselecting the last one (index 4) makes
        // searches use table column 5.
        columnCombo.setSelectedIndex(columnCombo.getItemCount() - 1);

        searchLabel.setText(localize("SuchenNach"));
        searchField.getDocument().addDocumentListener(new AbstractDocumentListener() {
            @Override
            public void onDocumentChange(DocumentEvent e) {
                checkSizes();
            }
        });

        selectAllButton.setText(localize("AlleMark"));
        selectNoneButton.setText(localize("MarkAufh"));

        continueButton.setText(localize("Weiter"));
        continueButton.setEnabled(false);
        cancelButton.setText(localize("Abbrechen"));

        setDefaultButton(continueButton);
        setDefaultFocus(searchField);
        setPreferredSize(new Dimension(700, 550));
    }

    @Override
    protected Border createBorder() {
        // we use a custom border,
        // not the standard one of BaseDialog
        return null;
    }

    @Override
    public JComponent createMainPanel() {
        return contentPanel;
    }

    public DialogHeader getHeader() {
        return header;
    }

    /**
     * Select-all and select-none need at least one row; Continue needs at least one checked row,
     * which hasSelection finds by scanning the data source.
     */
    final void updateButtons() {
        boolean hasRows = tableModel.getRowCount() > 0;
        selectAllButton.setEnabled(hasRows);
        selectNoneButton.setEnabled(hasRows);
        continueButton.setEnabled(tableModel.hasSelection());
    }

    public void setLimitEnabled(boolean limit) {
        this.limitEnabled = limit;
    }

    private void initDialog() {
        if (model != null) {
            for (int i = 0; i < model.count(); i++) {
                model.setActive(i, false);
            }
        }
    }

    protected static String localize(String suffix) {
        return Messages.getString("Framework", "dlgSelectSTE." + suffix + ".text");
    }

    /**
     * An empty or whitespace-only search clears the highlight. Otherwise the combo index is
     * shifted by one because table column 0 holds the checkboxes, so entry 0 searches column 1.
     * Only the row highlight changes, not the checked flags that Continue uses.
     */
    final void checkSizes() {
        String search = searchField.getText();
        if (StringUtils.isBlank(search)) {
            table.clearSelection();
        } else {
            table.selectRowStartingWith(columnCombo.getSelectedIndex() + 1, search);
        }
    }

    /**
     * Selecting the whole text on focus lets the next keystrokes replace the previous search.
     */
    private void onSearchFocus(FocusEvent evt) {
        searchField.selectAll();
    }

    /**
     * Changes every row's checked flag; the model then fires a change, which updates the buttons
     * through the listener.
     */
    private void selectAllRows(ActionEvent evt) {
        tableModel.setAllSelected(true);
    }

    private void deselectAllRows(ActionEvent evt) {
        tableModel.setAllSelected(false);
    }

    private void onContinue(ActionEvent evt) {
        // A value of -1 for either the limit or the current count skips the check. Example: limit
        // 10, current count 8 and 3 checked rows give 10 - 8 - 3 = -1, so a message is shown and
        // the dialog stays open; with 2 checked rows the result is 0 and the dialog accepts.
        if (limitEnabled && limit != -1 && currentCount != -1) {
            if (limit - currentCount - tableModel.countSelected() < 0) {
                // Every "%" in the localized text is replaced by the limit value.
                String error = localize("OverLimit").replaceAll("%", String.valueOf(limit));
                MessageBox.showMessage(error);
                return;
            }
        }
        accept();
    }

    private void onCancel(ActionEvent evt) {
        cancel();
    }

    private void onSearch(ActionEvent evt) {
        checkSizes();
    }

    /**
     * Creates and lays out every component; the bracketed texts are placeholders replaced in the
     * constructor.
     */
    private void getUsableScreenArea() {
        // initialize all components
        contentPanel = new JPanel();
        header = new DialogHeader();
        searchPanel = new JPanel();
        columnLabel = new IndicatorLabel();
        searchLabel = new IndicatorLabel();
        columnCombo = new JComboBox<String>();
        searchField = new JTextField();
        tablePanel = new TableBorderPanel();
        buttonBar = new DialogFooter();
        selectAllButton = new JButton();
        selectNoneButton = new JButton();
        continueButton = new JButton();
        cancelButton = new JButton();

        // this variable is used to place
        // the controls in the layout cells
        CellConstraints cc = new CellConstraints();

        // build layout
        contentPanel.setBorder(null);
        contentPanel.setLayout(new FormLayout(
                "default:grow", // columns
                "default, fill:default:grow, default")); // rows

        header.setTitle("[export / import tax declarations]");
        contentPanel.add(header, cc.xy(1, 1));

        searchPanel.setBorder(Borders.DLU7_BORDER);
        searchPanel.setBackground(Color.white);
        // Columns 1 and 5 hold the combo box and the search field, with a fixed 20dlu spacer
        // between them; the table panel in row 5 spans all five columns and takes the remaining
        // height.
        searchPanel.setLayout(new FormLayout(
                "pref, $lcgap, 20dlu, $lcgap, default:grow", // columns
                "fill:default, $lgap, default, $lgap, fill:default:grow")); // rows

        columnLabel.setText("[searchColumnLabel]");
        searchPanel.add(columnLabel, cc.xy(1, 1));
        searchLabel.setText("[searchLabel]");
        searchPanel.add(searchLabel, cc.xy(5, 1));
        columnCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onSearch(evt);
            }
        });
        searchPanel.add(columnCombo, cc.xy(1, 3));
        searchField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                onSearchFocus(evt);
            }
        });
        searchPanel.add(searchField, cc.xy(5, 3));

        tablePanel.setOpaque(false);
        tablePanel.setLayout(new BorderLayout());
        searchPanel.add(tablePanel, cc.xywh(1, 5, 5, 1));

        contentPanel.add(searchPanel, cc.xy(1, 2));

        // --------- buttons in the button bar -------------

        Container cnt = buttonBar.getContentPanel();
        // The spec expands to nine columns: buttons at 1 and 3 share a width through the group,
        // column 5 grows to push the rest right, Continue at 7 is at least 100dlu wide, and Cancel
        // sits at 9.
        cnt.setLayout(new FormLayout(
                "2*($button, $lcgap), default:grow, $lcgap, [100dlu,default], $lcgap, default", // columns <- first two columns are linked
                "default")); // rows
        ((FormLayout) cnt.getLayout()).setColumnGroups(new int[][]{{1, 3}});

        selectAllButton.setText("[selectAllButton]");
        selectAllButton.setOpaque(false);
        selectAllButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                selectAllRows(evt);
            }
        });
        cnt.add(selectAllButton, cc.xy(1, 1));

        selectNoneButton.setText("[selectNoneButton]");
        selectNoneButton.setOpaque(false);
        selectNoneButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deselectAllRows(evt);
            }
        });
        cnt.add(selectNoneButton, cc.xy(3, 1));

        continueButton.setText("[continueButton]");
        // Derives a bold variant of the current font and keeps any style bits it already has.
        continueButton.setFont(continueButton.getFont().deriveFont(continueButton.getFont().getStyle() | Font.BOLD));
        continueButton.setOpaque(false);
        continueButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onContinue(evt);
            }
        });
        cnt.add(continueButton, cc.xy(7, 1));

        cancelButton.setText("[cancelButton]");
        cancelButton.setOpaque(false);
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onCancel(evt);
            }
        });
        cnt.add(cancelButton, cc.xy(9, 1));
        // --------- end buttons in the button bar -------------

        contentPanel.add(buttonBar, cc.xy(1, 3));
    }

    //
    // DIALOG COMPONENTS
    //

    private JPanel contentPanel;

    private DialogHeader header;
    private JPanel searchPanel;
    private IndicatorLabel columnLabel;
    private IndicatorLabel searchLabel;
    private JComboBox columnCombo;
    private JTextField searchField;
    private TableBorderPanel tablePanel;

    private DialogFooter buttonBar;
    private JButton selectAllButton;
    private JButton selectNoneButton;
    private JButton continueButton;
    private JButton cancelButton;
}

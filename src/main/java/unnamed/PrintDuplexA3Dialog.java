/*
 * Shows a dialog where the user picks forms in a table and sets options for A3 duplex printing.
 * The constructor creates the shared PrintSettings and a FormSelectionModel shown through a
 * PrintFormTable, then calls buildLayout to create and wire every component and populate to fill
 * in localized texts, today's date, the place and the option states. Radio and check box actions
 * copy control states into the settings through saveSettings, and updateControls copies them back
 * after the printer setup dialog. Printing needs an A3-capable printer, then saves the settings
 * and print info and accepts. checkSizes and getUsableScreenArea run FormListLoadTask and
 * FormLoadTask, which read this dialog's model, settings and context.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.DefaultComponentFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MessageBox;
import com.beltavia.app.tool.StringUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * This dialog offers features to print forms A3 duplex.
 */

public class PrintDuplexA3Dialog extends BaseDialog {

    private static final Logger logger = Logger
            .getLogger(PrintDuplexA3Dialog.class.getName());

    /**
     * The one settings object this dialog edits. It is package-visible because FormListLoadTask
     * and FormLoadTask read its printer items, and the printer setup dialogs receive it too.
     */
    PrintSettings settings;
    /**
     * Package-visible so that the load tasks can reach the main frame and main module through it.
     */
    InstanceContext context;

    /**
     * Holds which forms are selected. The load tasks build print data from it, and the listener
     * added in populate turns the print button on or off from hasSelection().
     */
    FormSelectionModel tableModel;
    /**
     * The table view over tableModel. populate puts it into tableHolder inside a scroll pane.
     */
    private PrintFormTable tableHandler;

    /**
     * Builds a key of the form "DlgPrintDuplexA3.<key>.text" in the "Framework" texts. For
     * example, "btnPrint" becomes "DlgPrintDuplexA3.btnPrint.text".
     */
    private static String localize(String key) {
        return Messages.getText("Framework", "DlgPrintDuplexA3." + key
                + ".text");
    }

    /**
     * Order matters here: context and settings must be assigned before populate, because populate
     * reaches getSetupPrinterLabel and updateControls, which read settings. buildLayout must run
     * before populate, because populate writes into the components buildLayout creates.
     */
    public PrintDuplexA3Dialog(InstanceContext ic) {
        super(ic.getMainFrame());

        context = ic;
        settings = new PrintSettings(ic);

        tableModel = new FormSelectionModel(ic.getMainModule());
        tableHandler = new PrintFormTable(tableModel);

        buildLayout();
        populate();
    }

    /**
     * Returns the same object that the controls write to, so callers see later option changes.
     */
    public PrintSettings getSettings() {
        return settings;
    }

    /**
     * FormListLoadTask passes this value to buildPrintRequests. Here it is always null.
     */
    Locale getPrintLocale() {
        return null;
    }

    private void populate() {
        // Sets the header title and replaces the placeholder texts from buildLayout with localized
        // ones before the controls are filled.
        headerPanel.setTitle(localize("MainTitle"));
        applyLabels();

        // Panel mit Tabelle anbinden
        tableHolder.add(ScrollPaneFactory.createScrollPane(tableHandler, 1), BorderLayout.CENTER);

        // The date pattern comes from the application's storage settings, so the date field starts
        // with today's date written in that configured pattern.
        String date_fmt = AppConfig.getInstance().getStorage().getDateFormatPattern();
        SimpleDateFormat sdf = new SimpleDateFormat(date_fmt);
        // Tages-Datum als Wert in Eingabefeld setzen
        dateField.setText(sdf.format(new Date()));
        // Prefills the place with the one stored in the main module's tax data. The user may edit
        // it, and startPrint trims it.
        locationField.setText(context.getMainModule().getTaxData()
                .getPlace());
        // Selected by default. Its state goes to savePrintInfo in startPrint.
        timestampCheckBox.setSelected(true);

        // Falls Rand angezeigt wird, Checkbox ausblenden
        if (PrintSettings2.getInstance().isShowBorder()) {
            // When the border is shown, the box is hidden but stays selected, so startPrint still
            // passes true.
            timestampCheckBox.setVisible(false);
        }

        // Selects the radios and check boxes from settings and sets the printer button label.
        updateControls();

        // Keeps the print button in step with the selection after any later table event from the
        // model.
        tableModel.addTableModelListener(new TableModelListener() {

            @Override
            public void tableChanged(TableModelEvent e) {
                PrintDuplexA3Dialog.this.printButton.setEnabled(PrintDuplexA3Dialog.this.tableModel
                        .hasSelection());
            }
        });

        // Sets the starting state directly, because the listener reacts only to events fired after
        // it was added.
        printButton.setEnabled(tableModel.hasSelection());
    }

    /**
     * Sets every separator, label, button and option text from localize. The printer setup button
     * gets its text from getSetupPrinterLabel instead, because that text also contains the printer
     * name.
     */
    private void applyLabels() {
        // Panel Formular-Liste
        Messages.setSeparatorText(formListSeparator, localize("separatorFormList"));
        // Panel Druck Ort und Datum
        Messages.setSeparatorText(locationSeparator, localize("separatorPrintOrtDatum"));
        // Panel Markieren
        Messages.setSeparatorText(markSeparator, localize("separatorMarkieren"));
        // Panel Adresse
        Messages.setSeparatorText(addressSeparator, localize("separatorAdresse"));
        // Panel Druckoptionen
        Messages.setSeparatorText(printOptionsSeparator, localize("separatorPrintOptions"));

        // Ort und Datum Panel
        dateLabel.setText(localize("labelDatum"));
        locationLabel.setText(localize("labelOrt"));
        timestampCheckBox.setText(localize("checkBoxTimestampOnlyIfEmpty"));
        // Markieren Panel
        selectRecordedButton.setText(localize("btnErfasste"));
        selectAllButton.setText(localize("btnAlle"));
        clearMarkButton.setText(localize("btnAufheben"));
        // Adresse Panel
        printAddressesRadio.setText(localize("radioButtonPrintAddresses"));
        noAddressesRadio.setText(localize("radioButtonNotPrintAddresses"));
        // Druck Panel
        questionRadio.setText(localize("radioButtonWithQuestion"));
        noQuestionRadio.setText(localize("radioButtonWithoutQuestion"));
        printOthersCheckBox.setText(localize("checkBoxPrintOthers"));
        rotate180CheckBox.setText(localize("checkBoxRotate180"));
        // unterster Button Panel
        setupPrinterButton.setText(getSetupPrinterLabel());
        printButton.setText(localize("btnPrint"));
        closeButton.setText(localize("btnClose"));
    }

    /** Takes Escape out of the component's input maps, so the key closes the dialog instead. */
    private void clearEscapeBindings(JComponent component) {
        // All three input map conditions are cleared because Swing looks up key bindings in each
        // of them; a binding left in any one would still catch Escape.
        KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        component.getInputMap(JComponent.WHEN_FOCUSED).remove(escape);
        component.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).remove(escape);
        component.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).remove(escape);
    }

    /**
     * Returns contentPanel, which buildLayout already filled, as the dialog body. It first clears
     * the print button's Escape bindings and sets the preferred size to 850 by 600 pixels.
     */
    @Override
    protected JComponent createMainPanel() {
        clearEscapeBindings(printButton);
        setPreferredSize(new Dimension(850, 600));
        return contentPanel;

    }

    @Override
    protected Border createBorder() {
        return null; // no border used
    }

    /**
     * Drops context and settings. After this call, any path that reads them (the load tasks,
     * saveSettings, updateControls, onPrint, getSetupPrinterLabel) throws NullPointerException, so
     * it must come only after the dialog's use has ended.
     */
    public void initDialog() {
        context = null;
        settings = null;
    }

    // ===================================================================================================

    private void onSelectRecorded(ActionEvent e) {
        // Selection buttons change only the model. The print button follows through the listener
        // added in populate, so it updates only if the model fires a table event.
        tableModel.invertSelection();
    }

    private void onSelectAll(ActionEvent e) {
        tableModel.setAllSelected(true);
    }

    private void onClearMarks(ActionEvent e) {
        tableModel.setAllSelected(false);
    }

    private void onPrintAddressesChanged(ActionEvent e) {
        // Both address radios call saveSettings, which writes all four options at once. Which
        // radio fired does not matter.
        saveSettings();
    }

    private void onNoAddressesChanged(ActionEvent e) {
        saveSettings();
    }

    /**
     * Both question radios, like the other option controls, just call saveSettings.
     */
    final void onQuestionChanged(ActionEvent e) {
        saveSettings();
    }

    final void onNoQuestionChanged(ActionEvent e) {
        saveSettings();
    }

    final void onPrintOthersChanged(ActionEvent e) {
        saveSettings();
    }

    final void onRotateChanged(ActionEvent e) {
        saveSettings();
    }

    final void onSetupPrinter(ActionEvent e) {

        PrinterSetupDialog dialog;
        // The setup dialog class depends on the application configuration. Both variants receive
        // this dialog and the shared settings object.
        if (AppConfig.getInstance().isKantonVersion()) {

            dialog = new PrintSetupDialog2(this, settings);

        } else {
            dialog = new PrintSetupDialog(this, settings);
        }
        // Only after open returns does updateControls read the settings back.
        dialog.open();
        // Refreshes the printer label and the options from settings, so changes made in the setup
        // dialog show here.
        updateControls();
    }

    final void onPrint(ActionEvent e) {
        // The A3 check uses the printer stored in settings. If it fails, an error box is shown and
        // the dialog stays open with nothing saved.
        if (PrintUtils.isA3Capable(settings.getPrinterOrg())) {
            // The order is: persist the settings, then store place, date and timestamp flag, then
            // close with accept.
            settings.save();
            startPrint();
            accept();
        } else {
            MessageBox.showError(Messages.getMessage(
                    "Framework", "Printing.NotSupportedA3.text"));
        }
    }

    final void onClose(ActionEvent e) {
        // Closes through cancel. This method itself saves nothing, although option changes are
        // already in the settings object because of saveSettings.
        cancel();
    }

    private void updateControls() {

        setupPrinterButton.setText(getSetupPrinterLabel());
        // Each pair of radios is in a ButtonGroup, so selecting one clears the other. For example,
        // isAddresses() false selects noAddressesRadio, and the group deselects
        // printAddressesRadio.
        if (settings.isAddresses())
            printAddressesRadio.setSelected(true);
        else
            noAddressesRadio.setSelected(true);

        if (settings.isAdjustment())
            questionRadio.setSelected(true);
        else
            noQuestionRadio.setSelected(true);

        rotate180CheckBox.setSelected(settings.isRotateA3());

        printOthersCheckBox.setSelected(settings.isListings());
    }

    private void saveSettings() {
        // Only the first radio of each pair is read. This is enough because the ButtonGroup lets
        // at most one radio of the pair be selected.
        settings.setAddresses(printAddressesRadio.isSelected());
        settings.setAdjustment(questionRadio.isSelected());
        settings.setListings(printOthersCheckBox.isSelected());
        settings.setRotateA3(rotate180CheckBox.isSelected());
    }

    private void startPrint() {
        // Place and date are trimmed before saving. For example, " Muster " is stored as "Muster".
        // The timestamp flag is taken as it is, even when its box is hidden.
        PrintUtils.savePrintInfo(context.getMainModule().getTaxData(), locationField
                .getText().trim(), dateField.getText().trim(),
                timestampCheckBox.isSelected());
    }

    // Auxiliary -----------------------------------------------------------
    public PrintSectionWithOrientation[] checkSizes() {
        // A new task is created for each call. Its doWork stores the built print requests, and
        // runAndClose only returns that stored field, so the result is null if doWork never ran or
        // failed.
        FormListLoadTask loader = new FormListLoadTask(this);
        loader.showAndWait();
        PrintSectionWithOrientation[] section1 = loader.runAndClose();
        // The result is copied out before clearResult clears the task's field, and dispose then
        // releases the task's window.
        loader.clearResult();
        loader.dispose();
        loader = null;

        return section1;
    }

    public PrintSection getUsableScreenArea() {
        // Same sequence as checkSizes, but it uses FormLoadTask and yields a single PrintSection.
        FormLoadTask loader = new FormLoadTask(this);
        loader.showAndWait();
        PrintSection section = loader.runAndClose();
        loader.clearResult();
        loader.dispose();
        loader = null;

        return section;
    }

    public boolean isPrintOthers() {
        // Reads the live check box rather than settings. It matches the settings only because
        // every change of the box calls saveSettings.
        return printOthersCheckBox.isSelected();
    }

    public boolean isQuestionEnabled() {
        // Reads the live radio. The other radio is then not selected, because both are in the same
        // ButtonGroup.
        return questionRadio.isSelected();
    }

    private String getSetupPrinterLabel() {
        PrinterPreferences printerPreferences = settings.getPrinterOrg();
        // The localized pattern gets the printer name as argument {0} through MessageFormat.
        String labelPattern = localize("SetupPrinter");
        String printerName = printerPreferences.getPrinterName();
        // When no name is stored, a print service is looked up with the stored blank name. Its
        // name is saved into the preferences, so later calls skip the lookup.
        if (StringUtils.isBlank(printerName)) {
            // Kein Druckername gespeichert: Namen ermitteln und speichern
            printerName = PrintUtils.findPrintService(printerPreferences
                    .getPrinterName()).getName();
            printerPreferences.setPrinterName(printerName);
            printerPreferences.save();
        }
        // For example, the pattern "Drucker: {0}" with the name "PrinterA" becomes "Drucker:
        // PrinterA".
        return MessageFormat.format(labelPattern, printerName);
    }

    // -------------------------------------------------------------------------------------------------
    // @formatter:off
    private JPanel contentPanel;
    private DialogHeaderPanel headerPanel;
    private JPanel mainPanel;
    private JComponent formListSeparator;
    private JPanel tableHolder;
    private JPanel optionsPanel;
    private JPanel locationPanel;
    private JComponent locationSeparator;
    private JLabel dateLabel;
    private DateField dateField;
    private JLabel locationLabel;
    private JTextField locationField;
    private JCheckBox timestampCheckBox;
    private JPanel markPanel;
    private JComponent markSeparator;
    private JButton selectRecordedButton;
    private JButton selectAllButton;
    private JButton clearMarkButton;
    private JPanel addressPanel;
    private JComponent addressSeparator;
    private JRadioButton printAddressesRadio;
    private JRadioButton noAddressesRadio;
    private JPanel printOptionsPanel;
    private JComponent printOptionsSeparator;
    private JRadioButton questionRadio;
    private JRadioButton noQuestionRadio;
    private JCheckBox rotate180CheckBox;
    private JCheckBox printOthersCheckBox;
    private SeparatedPanel footer;
    private ThemedButton setupPrinterButton;
    /**
     * Package-visible, unlike the other components. It is enabled in populate and in the table
     * listener.
     */
    StyledButton printButton;
    private StyledButton closeButton;

    /**
     * Creates every component, sets the layouts, adds the components to their cells and attaches
     * the action listeners. The texts set here are placeholders, which applyLabels later
     * overwrites with localized ones.
     */
    private void buildLayout() {
        DefaultComponentFactory dcf = DefaultComponentFactory.getInstance();
        contentPanel = new JPanel();
        headerPanel = new DialogHeaderPanel();
        mainPanel = new JPanel();
        // The separators are created with placeholder titles. applyLabels replaces them through
        // Messages.setSeparatorText.
        formListSeparator = dcf.createSeparator("Formular-Liste");
        tableHolder = new JPanel();
        optionsPanel = new JPanel();
        locationPanel = new JPanel();
        locationSeparator = dcf.createSeparator("Ausdruck Ort und Datum");
        dateLabel = new JLabel();
        dateField = new DateField();
        locationLabel = new JLabel();
        locationField = new JTextField();
        timestampCheckBox = new JCheckBox();
        markPanel = new JPanel();
        markSeparator = dcf.createSeparator("Formulare markieren");
        selectRecordedButton = new JButton();
        selectAllButton = new JButton();
        clearMarkButton = new JButton();
        addressPanel = new JPanel();
        addressSeparator = dcf.createSeparator("Kundenadresse und ausgeblendete Felder");
        printAddressesRadio = new JRadioButton();
        noAddressesRadio = new JRadioButton();
        printOptionsPanel = new JPanel();
        printOptionsSeparator = dcf.createSeparator("Druckoptionen");
        questionRadio = new JRadioButton();
        noQuestionRadio = new JRadioButton();
        rotate180CheckBox = new JCheckBox();
        printOthersCheckBox = new JCheckBox();
        footer = new SeparatedPanel();
        setupPrinterButton = new ThemedButton();
        printButton = new StyledButton();
        closeButton = new StyledButton();
        CellConstraints cc = new CellConstraints();

        //======== contentPanel ========
        {
            contentPanel.setBackground(Color.white);
            contentPanel.setName("contentPanel");
            // Three rows: the header, the main panel taking all spare height, and the footer.
            contentPanel.setLayout(new FormLayout(
                "default:grow",
                "default, fill:default:grow, default"));

            //---- headerPanel ----
            headerPanel.setName("dialogHeader");
            contentPanel.add(headerPanel, cc.xy(1, 1));

            //======== mainPanel ========
            {
                mainPanel.setOpaque(false);
                mainPanel.setBorder(Borders.DLU4_BORDER);
                mainPanel.setName("mainPanel");
                // Rows: the form list separator, a line gap, the table holder growing to fill, a
                // paragraph gap, then the options panel.
                mainPanel.setLayout(new FormLayout(
                    "default:grow",
                    "default, $lgap, fill:default:grow, $pgap, default"));

                //---- formListSeparator ----
                formListSeparator.setName("separatorFormList");
                mainPanel.add(formListSeparator, cc.xy(1, 1));

                //======== tableHolder ========
                {
                    tableHolder.setOpaque(false);
                    tableHolder.setName("tableHolder");
                    tableHolder.setLayout(new BorderLayout());
                }
                mainPanel.add(tableHolder, cc.xy(1, 3));

                //======== optionsPanel ========
                {
                    optionsPanel.setOpaque(false);
                    optionsPanel.setName("optionsPanel");
                    // A two-by-two grid whose columns share the extra width, with 7dlu between
                    // them. Place and date sit top left, marking top right, address bottom left
                    // and print options bottom right.
                    optionsPanel.setLayout(new FormLayout(
                        "default:grow, 7dlu, default:grow",
                        "fill:default, $lgap, fill:default"));

                    //======== locationPanel ========
                    {
                        locationPanel.setOpaque(false);
                        locationPanel.setName("panelOrtDatum");
                        // Columns 1 to 7 are: date label, date field (at least 50dlu), place
                        // label, place field (at least 150dlu, growing), with gaps in between.
                        // Rows are separator, fields and check box.
                        locationPanel.setLayout(new FormLayout(
                            "default, $lcgap, [50dlu,default], $lcgap, default, $lcgap, [150dlu,default]:grow",
                            "2*(default, $lgap), default"));

                        //---- locationSeparator ----
                        locationSeparator.setName("separatorPrintOrtDatum");
                        // Spans all 7 columns, so the separator line runs across the whole panel.
                        locationPanel.add(locationSeparator, cc.xywh(1, 1, 7, 1));

                        //---- dateLabel ----
                        dateLabel.setText("Datum:");
                        dateLabel.setName("labelDatum");
                        locationPanel.add(dateLabel, cc.xy(1, 3));

                        //---- dateField ----
                        dateField.setColumns(8);
                        dateField.setName("fieldDatum");
                        locationPanel.add(dateField, cc.xy(3, 3));

                        //---- locationLabel ----
                        locationLabel.setText("Ort:");
                        locationLabel.setName("labelOrt");
                        locationPanel.add(locationLabel, cc.xy(5, 3));

                        //---- locationField ----
                        locationField.setName("fieldOrt");
                        locationPanel.add(locationField, cc.xy(7, 3));

                        //---- timestampCheckBox ----
                        timestampCheckBox.setText("Nur drucken, falls Felder leer sind");
                        timestampCheckBox.setOpaque(false);
                        timestampCheckBox.setName("checkBoxTimestampOnlyIfEmpty");
                        // Spans columns 3 to 7, so the check box starts under the date field.
                        locationPanel.add(timestampCheckBox, cc.xywh(3, 5, 5, 1));
                    }
                    optionsPanel.add(locationPanel, cc.xy(1, 1));

                    //======== markPanel ========
                    {
                        markPanel.setOpaque(false);
                        markPanel.setName("panelMarkieren");
                        // Columns: 1 default, 2 at least 60dlu, 3 gap, 4 at least 60dlu, 5 gap, 6
                        // pref, 7 growing. The column group {2, 4} gives the first two buttons the
                        // same width.
                        markPanel.setLayout(new FormLayout(
                            "default, 2*([60dlu,default], $ugap), pref, default:grow",
                            "2*(default, $lgap), default"));
                        ((FormLayout)markPanel.getLayout()).setColumnGroups(new int[][] {{2, 4}});

                        //---- markSeparator ----
                        markSeparator.setName("separatorMarkieren");
                        markPanel.add(markSeparator, cc.xywh(1, 1, 7, 1));

                        //---- selectRecordedButton ----
                        selectRecordedButton.setText("Erfasste");
                        selectRecordedButton.setName("btnErfasste");
                        selectRecordedButton.addActionListener(new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                onSelectRecorded(e);
                            }
                        });
                        markPanel.add(selectRecordedButton, cc.xy(2, 3));

                        //---- selectAllButton ----
                        selectAllButton.setText("Alle");
                        selectAllButton.setName("btnAlle");
                        selectAllButton.addActionListener(new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                onSelectAll(e);
                            }
                        });
                        markPanel.add(selectAllButton, cc.xy(4, 3));

                        //---- clearMarkButton ----
                        clearMarkButton.setText("Markierung aufheben");
                        clearMarkButton.setName("btnAufheben");
                        clearMarkButton.addActionListener(new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                onClearMarks(e);
                            }
                        });
                        markPanel.add(clearMarkButton, cc.xy(6, 3));
                    }
                    optionsPanel.add(markPanel, cc.xy(3, 1));

                    //======== addressPanel ========
                    {
                        addressPanel.setOpaque(false);
                        addressPanel.setName("panelAdresse");
                        // Two radios side by side in columns 1 and 3, under a separator spanning
                        // all three columns.
                        addressPanel.setLayout(new FormLayout(
                            "default, $lcgap, default:grow",
                            "default, $lgap, default"));

                        //---- addressSeparator ----
                        addressSeparator.setName("separatorAdresse");
                        addressPanel.add(addressSeparator, cc.xywh(1, 1, 3, 1));

                        //---- printAddressesRadio ----
                        printAddressesRadio.setText("Drucken");
                        printAddressesRadio.setOpaque(false);
                        printAddressesRadio.setName("radioButtonPrintAddresses");
                        printAddressesRadio.addActionListener(new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                onPrintAddressesChanged(e);
                            }
                        });
                        addressPanel.add(printAddressesRadio, cc.xy(1, 3));

                        //---- noAddressesRadio ----
                        noAddressesRadio.setText("Nicht drucken");
                        noAddressesRadio.setOpaque(false);
                        noAddressesRadio.setName("radioButtonNotPrintAddresses");
                        noAddressesRadio.addActionListener(new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                onNoAddressesChanged(e);
                            }
                        });
                        addressPanel.add(noAddressesRadio, cc.xy(3, 3));
                    }
                    optionsPanel.add(addressPanel, cc.xy(1, 3));

                    //======== printOptionsPanel ========
                    {
                        printOptionsPanel.setOpaque(false);
                        printOptionsPanel.setName("panelPrintOptions");
                        // Column 4 is a growing 3dlu spacer, which pushes the rotate check box in
                        // column 5 to the right edge.
                        printOptionsPanel.setLayout(new FormLayout(
                            "default, $lcgap, default, 3dlu:grow, default",
                            "2*(default, $lgap), default"));

                        //---- printOptionsSeparator ----
                        printOptionsSeparator.setName("separatorPrintOptions");
                        printOptionsPanel.add(printOptionsSeparator, cc.xywh(1, 1, 5, 1));

                        //---- questionRadio ----
                        questionRadio.setText("Erweiterte Abfrage");
                        questionRadio.setOpaque(false);
                        questionRadio.setName("radioButtonWithQuestion");
                        questionRadio.addActionListener(new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                onQuestionChanged(e);
                            }
                        });
                        printOptionsPanel.add(questionRadio, cc.xy(1, 3));

                        //---- noQuestionRadio ----
                        noQuestionRadio.setText("Ohne Abfrage");
                        noQuestionRadio.setOpaque(false);
                        noQuestionRadio.setName("radioButtonWithoutQuestion");
                        noQuestionRadio.addActionListener(new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                onNoQuestionChanged(e);
                            }
                        });
                        printOptionsPanel.add(noQuestionRadio, cc.xy(3, 3));

                        //---- rotate180CheckBox ----
                        rotate180CheckBox.setText("A3: 180\u00b0 drehen");
                        rotate180CheckBox.setOpaque(false);
                        rotate180CheckBox.setName("checkBoxRotate180");
                        rotate180CheckBox.addActionListener(new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                onRotateChanged(e);
                            }
                        });
                        printOptionsPanel.add(rotate180CheckBox, cc.xy(5, 3));

                        //---- printOthersCheckBox ----
                        printOthersCheckBox.setText("Aufstellungen bzw. Formulare auf neutrales Papier drucken");
                        printOthersCheckBox.setOpaque(false);
                        printOthersCheckBox.setName("checkBoxPrintOthers");
                        printOthersCheckBox.addActionListener(new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                onPrintOthersChanged(e);
                            }
                        });
                        // Spans all five columns because its text is long.
                        printOptionsPanel.add(printOthersCheckBox, cc.xywh(1, 5, 5, 1));
                    }
                    optionsPanel.add(printOptionsPanel, cc.xy(3, 3));
                }
                mainPanel.add(optionsPanel, cc.xy(1, 5));
            }
            contentPanel.add(mainPanel, cc.xy(1, 2));

            //======== footer ========
            {
                footer.setName("dialogFooter");
                Container footerContent = footer.getContentContainer();
                // Columns: 1 setup button, 2 growing spacer, 3 close, 4 gap, 5 print. The setup
                // button stays left, and close and print stay right.
                footerContent.setLayout(new FormLayout(
                    "[60dlu,default], 3dlu:grow, [60dlu,default], $lcgap, [100dlu,default]",
                    "default"));

                //---- setupPrinterButton ----
                setupPrinterButton.setText("Drucker einrichten");
                setupPrinterButton.setName("btnSetupPrinter");
                setupPrinterButton.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        onSetupPrinter(e);
                    }
                });
                footerContent.add(setupPrinterButton, cc.xy(1, 1));

                //---- printButton ----
                printButton.setText("Drucken");
                // Marked as the primary button in the footer.
                printButton.setStyle(ButtonStyle.PRIMARY);
                printButton.setName("btnPrint");
                printButton.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        onPrint(e);
                    }
                });
                footerContent.add(printButton, cc.xy(5, 1));

                //---- closeButton ----
                closeButton.setText("Schlissen");
                closeButton.setName("btnClose");
                closeButton.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        onClose(e);
                    }
                });
                footerContent.add(closeButton, cc.xy(3, 1));
            }
            contentPanel.add(footer, cc.xy(1, 3));
        }

        //---- buttonGroup1 ----
        ButtonGroup buttonGroup1 = new ButtonGroup();
        // The radio groups keep each pair mutually exclusive. Both updateControls and saveSettings
        // depend on this, because they set or read only one radio per pair.
        buttonGroup1.add(printAddressesRadio);
        buttonGroup1.add(noAddressesRadio);

        //---- buttonGroup2 ----
        ButtonGroup buttonGroup2 = new ButtonGroup();
        buttonGroup2.add(questionRadio);
        buttonGroup2.add(noQuestionRadio);
    }
    // @formatter:on
}

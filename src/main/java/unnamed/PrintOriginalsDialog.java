/*
 * Shows a table of form originals and lets the user print them page by page. Selecting a row shows
 * up to six page buttons, and each button's icon depends on whether the row's flag for that page
 * is set. Clicking a page button can first open an adjust dialog. It then runs a PrintPageTask,
 * which calls back into printSelectedPage behind a wait dialog, and finally marks the page as
 * printed. The option radios and the listings checkbox write into one PrintSettings instance and
 * save it on every change, and updateControls reloads the controls from that instance after any
 * dialog that may have changed it. Subclasses supply the surrounding frame: the constructor calls
 * init, and createMainPanel builds every control before handing over to initDialog.
 */
package unnamed;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.uif.component.UIFButton;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.StringUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Logger;

import javax.print.PrintService;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public abstract class PrintOriginalsDialog extends BaseDialog implements ContextHolder, ActionListener, ListSelectionListener {
    private static final Logger logger = Logger.getLogger(PrintOriginalsDialog.class.getName());

    /**
     * Unprinted page icons, loaded once when the class is initialised and shared by all instances;
     * getPageIcon maps page numbers 1 to 6 onto them.
     */
    private static ImageIcon page1Icon = IconLoader.load("Page1.icon");
    private static ImageIcon page2Icon = IconLoader.load("Page2.icon");
    private static ImageIcon page3Icon = IconLoader.load("Page3.icon");
    private static ImageIcon page4Icon = IconLoader.load("Page4.icon");
    private static ImageIcon page5Icon = IconLoader.load("Page5.icon");
    private static ImageIcon page6Icon = IconLoader.load("Page6.icon");

    /**
     * Printed variants of the page icons, which refreshPageButtons swaps in when a page's flag is
     * true.
     */
    private static ImageIcon printedPage1Icon = IconLoader.load("PrintedPage1.icon");
    private static ImageIcon printedPage2Icon = IconLoader.load("PrintedPage2.icon");
    private static ImageIcon printedPage3Icon = IconLoader.load("PrintedPage3.icon");
    private static ImageIcon printedPage4Icon = IconLoader.load("PrintedPage4.icon");
    private static ImageIcon printedPage5Icon = IconLoader.load("PrintedPage5.icon");
    private static ImageIcon printedPage6Icon = IconLoader.load("PrintedPage6.icon");

    private InstanceContext context;
    private FormHistoryTable originalsTable;
    /**
     * Supplies the per-row page flags, form code and form name. onPageButton writes true into the
     * array that getRowFlags returns for the selected row and then refreshes the buttons.
     */
    private FormHistoryTableModel originalsModel;

    /**
     * Every page button starts hidden; refreshPageButtons shows only as many as the selected row
     * has pages.
     */
    private UIFButton page1Button;
    private UIFButton page2Button;
    private UIFButton page3Button;
    private UIFButton page4Button;
    private UIFButton page5Button;
    private UIFButton page6Button;

    private DateField dateField;
    private JTextField placeField;
    private JCheckBox labelOnlyIfBox;

    /**
     * Mirrors settings.isAddresses: printRadio selected means addresses are printed.
     */
    private JRadioButton printRadio;
    private JRadioButton notPrintRadio;

    /**
     * Mirrors settings.isAdjustment. When printWithAdjustRadio is selected, onPageButton opens the
     * adjust dialog before it prints.
     */
    private JRadioButton printWithAdjustRadio;
    private JRadioButton printDirectRadio;
    private JCheckBox listingsCheck;

    private ThemedButton printerButton;

    /**
     * Created per dialog from the context. updateControls reads it, saveOptions writes it, and it
     * is saved on close or on any option click; dispose sets it to null.
     */
    private PrintSettings settings;
    /**
     * Loaded in createMainPanel from the main module. It provides the default place and is passed
     * to PrintManager and PrintUtils when printing.
     */
    private AbstractTaxData document;
    private SimpleDateFormat dateFormat;
    private boolean forceOriginals;

    /**
     * The fields are assigned before init runs, so the subclass's init already sees the context,
     * the settings and forceOriginals.
     */
    public PrintOriginalsDialog(InstanceContext context, boolean forceOriginals) {
        super(context.getMainFrame());
        this.context = context;
        this.settings = new PrintSettings(context);
        this.forceOriginals = forceOriginals;
        init();
    }

    @Override
    public InstanceContext getContext() {
        return context;
    }

    @Override
    public void dispose() {
        // After the base disposal the context and settings references are dropped, so getContext
        // returns null from then on.
        super.dispose();
        context = null;
        settings = null;
    }

    @Override
    protected Border createBorder() {
        return null;
    }

    @Override
    protected JComponent createMainPanel() {
        // Order matters here: document must be loaded before placeField is prefilled, and every
        // control must exist before updateControls sets their selection.
        setMainTitle(getLabel("MainTitle"));
        document = getContext().getMainModule().getTaxData();

        // Building the label reads the forms printer from settings and may store and save a
        // printer name (see buildPrinterLabel).
        printerButton = new ThemedButton(buildPrinterLabel());
        printerButton.addActionListener(this);
        getCloseButton().setText(getLabel("btnClose"));
        getCloseButton().addActionListener(this);

        page1Button = createPageButton(1);
        page2Button = createPageButton(2);
        page3Button = createPageButton(3);
        page4Button = createPageButton(4);
        page5Button = createPageButton(5);
        page6Button = createPageButton(6);

        dateField = new DateField("date");
        placeField = new JTextField();
        labelOnlyIfBox = new JCheckBox(getLabel("LabelOnlyIf"));
        labelOnlyIfBox.setOpaque(false);

        String pattern = AppConfig.getInstance().getStorage().getDatePattern();
        this.dateFormat = new SimpleDateFormat(pattern);
        // Prefills today's date, formatted with the date pattern from the app configuration.
        dateField.setText(dateFormat.format(new Date()));
        placeField.setText(document.getPlace());
        // Checked by default; its state is passed to savePrintInfo on every print.
        labelOnlyIfBox.setSelected(true);

        printRadio = new JRadioButton(getLabel("Print"));
        notPrintRadio = new JRadioButton(getLabel("NotPrint"));
        printRadio.setOpaque(false);
        notPrintRadio.setOpaque(false);

        // The group makes the two choices mutually exclusive. Both radios report to
        // actionPerformed, which copies the options into settings and saves them.
        ButtonGroup hideGroup = new ButtonGroup();
        hideGroup.add(printRadio);
        hideGroup.add(notPrintRadio);
        printRadio.addActionListener(this);
        notPrintRadio.addActionListener(this);

        printWithAdjustRadio = new JRadioButton(getLabel("PrintWithAdjust"));
        printDirectRadio = new JRadioButton(getLabel("PrintDirect"));
        printWithAdjustRadio.setOpaque(false);
        printDirectRadio.setOpaque(false);
        ButtonGroup openGroup = new ButtonGroup();
        openGroup.add(printWithAdjustRadio);
        openGroup.add(printDirectRadio);
        printWithAdjustRadio.addActionListener(this);
        printDirectRadio.addActionListener(this);

        listingsCheck = new JCheckBox(getLabel("PrintListings"));
        listingsCheck.addActionListener(this);
        listingsCheck.setOpaque(false);

        // The listings checkbox is hidden unless fonts are embedded. Its selection is still loaded
        // from settings, and settings.isListings still drives printSelectedPage.
        if (!PrintSettings2.getInstance().isEmbedFonts()) listingsCheck.setVisible(false);

        originalsModel = new FormHistoryTableModel(getContext().getMainModule(), "dlgPrintOriginals", forceOriginals);
        originalsTable = new FormHistoryTable(originalsModel);
        originalsTable.getSelectionModel().addListSelectionListener(this);

        // Programmatic setSelected on these buttons fires no ActionEvent, so loading the saved
        // state here does not trigger a save in actionPerformed.
        updateControls();

        // Both builders fill panels supplied by the subclass (checkSizes and getUsableScreenArea),
        // so these calls populate those panels in place.
        createTablePanel();
        createButtonPanel();

        setPreferredSize(new Dimension(800, 600));

        return initDialog();
    }

    /**
     * The preferred size is derived from the button's natural height: width equals that height,
     * and height is 1.2 times it. For example, a natural height of 30 gives 30 by 36.
     */
    private UIFButton createPageButton(int i) {
        UIFButton button = new UIFButton(getPageIcon(i));
        button.setToolTipText(getLabel("Page") + " " + i);
        button.addActionListener(this);
        Dimension d = button.getPreferredSize();
        button.setPreferredSize(new Dimension(d.height, (int) (d.height * 1.2)));
        button.setVisible(false);
        return button;
    }

    /**
     * Any number outside 1 to 6 yields null.
     */
    private ImageIcon getPageIcon(int i) {
        switch (i) {
            case 1:
                return page1Icon;
            case 2:
                return page2Icon;
            case 3:
                return page3Icon;
            case 4:
                return page4Icon;
            case 5:
                return page5Icon;
            case 6:
                return page6Icon;
            default:
                return null;
        }
    }

    /**
     * Fills the checkSizes panel with a titled separator, a growing table row and then the
     * selection panel below it.
     */
    private JComponent createTablePanel() {

        FormLayout layout = new FormLayout(
                "400dlu:grow",
                "pref, 1dlu, fill:pref:grow, 8dlu, fill:pref, 4dlu");

        PanelBuilder builder = new PanelBuilder(layout, checkSizes());
        builder.setBorder(Borders.DLU4_BORDER);
        CellConstraints cc = new CellConstraints();

        builder.addSeparator(getLabel("TableTitle"), cc.xy(1, 1));

        builder.add(createTableScrollPane(), cc.xy(1, 3));

        builder.add(createSelectionPanel(), cc.xy(1, 5));

        return builder.getPanel();
    }

    /**
     * Two-by-two grid: date/place and address on the left, which take 60% of the extra width, and
     * options and pages on the right, which take 40%.
     */
    private JComponent createSelectionPanel() {

        FormLayout layout = new FormLayout(
                "fill:pref:grow(0.6), 8dlu, fill:pref:grow(0.4)",
                "fill:pref, 8dlu, fill:pref");

        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();

        builder.add(createDatePlacePanel(), cc.xy(1, 1));
        builder.add(createAddressPanel(), cc.xy(1, 3));
        builder.add(createOptionsPanel(), cc.xy(3, 1));
        builder.add(createPagesPanel(), cc.xy(3, 3));

        builder.getPanel().setOpaque(false);
        return builder.getPanel();
    }

    /**
     * With the footer shown, the panel offers date and place, plus the label checkbox only when no
     * border is shown; otherwise it offers the date alone. saveDateAndPlace reads placeField and
     * the checkbox either way.
     */
    private JComponent createDatePlacePanel() {

        FormLayout layout = new FormLayout(
                "2dlu, right:pref, 2dlu, fill:max(pref;70dlu), 6dlu, right:pref, 2dlu, left:pref:grow, 2dlu",
                "pref, 2dlu, pref, 2dlu, pref");

        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();

        if (PrintSettings2.getInstance().isShowFooter()) {
            builder.addSeparator(getLabel("TitleDatePlace"), cc.xyw(1, 1, 9));

            builder.addLabel(getLabel("LabelDate"), cc.xy(2, 3));
            builder.add(dateField, cc.xy(4, 3));
            builder.addLabel(getLabel("LabelPlace"), cc.xy(6, 3));
            builder.add(placeField, cc.xyw(8, 3, 2));

            if (!PrintSettings2.getInstance().isShowBorder()) {
                builder.add(labelOnlyIfBox, cc.xyw(4, 5, 5));
            }
        } else {
            builder.addSeparator(getLabel("TitleDate"), cc.xyw(1, 1, 9));
            builder.addLabel(getLabel("LabelDate"), cc.xy(2, 3));
            builder.add(dateField, cc.xy(4, 3));
        }

        builder.getPanel().setOpaque(false);
        return builder.getPanel();
    }

    private JComponent createAddressPanel() {

        FormLayout layout = new FormLayout(
                "2dlu, pref, 6dlu, pref:grow, 2dlu",
                "pref, 2dlu, pref");

        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();

        builder.addSeparator(getLabel("TitleAddress"), cc.xyw(1, 1, 5));
        builder.add(printRadio, cc.xy(2, 3));
        builder.add(notPrintRadio, cc.xy(4, 3));

        builder.getPanel().setOpaque(false);
        return builder.getPanel();
    }

    private JComponent createPagesPanel() {

        FormLayout layout = new FormLayout(
                "2dlu, fill:pref:grow, 2dlu",
                "pref, 2dlu, pref");

        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();

        builder.addSeparator(getLabel("TitlePages"), cc.xyw(1, 1, 3));
        builder.add(createPageButtonsPanel(), cc.xy(2, 3));

        builder.getPanel().setOpaque(false);
        
        return builder.getPanel();
    }

    private JComponent createOptionsPanel() {

        FormLayout layout = new FormLayout(
                "2dlu, pref, 6dlu, pref:grow, 2dlu",
                "pref, 2dlu, pref, 4dlu, pref");

        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();

        builder.addSeparator(getLabel("TitleOptions"), cc.xyw(1, 1, 5));
        builder.add(printWithAdjustRadio, cc.xy(2, 3));
        builder.add(printDirectRadio, cc.xy(4, 3));
        // The listings checkbox spans columns 2 to 5, under both radios.
        builder.add(listingsCheck, cc.xyw(2, 5, 4));

        builder.getPanel().setOpaque(false);
        return builder.getPanel();
    }

    /**
     * Fills the getUsableScreenArea panel: the printer button on the left, glue, then the close
     * button on the right.
     */
    private JComponent createButtonPanel() {
        ButtonBarBuilder builder = new ButtonBarBuilder(getUsableScreenArea());

        builder.addFixed(printerButton);
        builder.addGlue();
        builder.addRelatedGap();
        builder.addFixed(getCloseButton());

        return builder.getPanel();
    }

    /**
     * Glue on both sides keeps the visible page buttons centred.
     */
    private JComponent createPageButtonsPanel() {
        ButtonBarBuilder builder = new ButtonBarBuilder();

        builder.addGlue();
        builder.addFixed(page1Button);
        builder.addUnrelatedGap();
        builder.addFixed(page2Button);
        builder.addUnrelatedGap();
        builder.addFixed(page3Button);
        builder.addUnrelatedGap();
        builder.addFixed(page4Button);
        builder.addUnrelatedGap();
        builder.addFixed(page5Button);
        builder.addUnrelatedGap();
        builder.addFixed(page6Button);
        builder.addGlue();
        builder.getPanel().setOpaque(false);
        return builder.getPanel();
    }

    private JComponent createTableScrollPane() {
        originalsTable.getTableHeader().setReorderingAllowed(false);
        JScrollPane scrollPane = new JScrollPane(originalsTable);
        // The tiny preferred viewport (1 by 75) lets the growing table row in createTablePanel
        // decide the actual size.
        originalsTable.setPreferredScrollableViewportSize(new Dimension(1, 75));
        originalsTable.configureColumns();

        Color background = UIManager.getColor("window");

        scrollPane.getViewport().setOpaque(false);
        scrollPane.getViewport().setBackground(background);
        scrollPane.setOpaque(false);

        // Plain panels fill the right-hand corners so that they do not show a different background
        // next to the header and the scroll bar.
        scrollPane.setCorner("UPPER_RIGHT_CORNER", new JPanel());
        scrollPane.setCorner("LOWER_RIGHT_CORNER", new JPanel());

        // keeps the window background after a look-and-feel change
        JPanel tablePanel = new JPanel(new GridLayout(0, 1)) {
            @Override
            public void updateUI() {
                super.updateUI();
                this.setBackground(UIManager.getColor("window"));
            }
        };

        tablePanel.add(scrollPane);
        return tablePanel;
    }


    /**
     * Reloads the printer label and all three option selections from settings. It runs at start-up
     * and after each dialog that shares settings.
     */
    private void updateControls() {
        printerButton.setText(buildPrinterLabel());

        if (settings.isAddresses()) {
            printRadio.setSelected(true);
        } else {
            notPrintRadio.setSelected(true);
        }

        if (settings.isAdjustment()) {
            printWithAdjustRadio.setSelected(true);
        } else {
            printDirectRadio.setSelected(true);
        }

        listingsCheck.setSelected(settings.isListings());

    }

    /**
     * Copies only the three print options; date and place are saved separately, at print time, by
     * saveDateAndPlace.
     */
    private void saveOptions() {
        settings.setAddresses(printRadio.isSelected());
        settings.setAdjustment(printWithAdjustRadio.isSelected());
        settings.setListings(listingsCheck.isSelected());
    }

    /**
     * Dispatches on the identity of the event source. Close saves the settings before dismissing.
     * Any option control saves immediately, so the settings on disk always match the current
     * selection.
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        if (evt.getSource() == printerButton) {
            PrinterSetupDialog dlg = null;

            // The configuration flag picks which setup dialog is used. Both receive the same
            // settings object, so updateControls afterwards shows any printer change.
            if (AppConfig.getInstance().isKantonVersion()) {
                dlg = new PrintSetupDialog2(this, settings);
            } else {
                dlg = new PrintSetupDialog(this, settings);
            }

            dlg.open();
            updateControls();
        } else if (evt.getSource() == getCloseButton()) {
            settings.save();
            dismiss();
        } else if (evt.getSource() == printRadio || evt.getSource() == notPrintRadio
                || evt.getSource() == printWithAdjustRadio
                || evt.getSource() == printDirectRadio
                || evt.getSource() == listingsCheck) {
            saveOptions();
            settings.save();
        } else if (evt.getSource() == page1Button) {
            onPageButton(1);
        } else if (evt.getSource() == page2Button) {
            onPageButton(2);
        } else if (evt.getSource() == page3Button) {
            onPageButton(3);
        } else if (evt.getSource() == page4Button) {
            onPageButton(4);
        } else if (evt.getSource() == page5Button) {
            onPageButton(5);
        } else if (evt.getSource() == page6Button) {
            onPageButton(6);
        }
    }

    protected abstract void init();

    protected abstract JPanel initDialog();

    /**
     * Defaults to null; subclasses may override it. The value is passed to buildPrintData for
     * every printed section.
     */
    protected Locale getPrintLocale() {
        return null;
    }

    /**
     * Looks up "dlgPrintOriginals.<key>.text" in the Framework bundle; for example, key "Print"
     * becomes "dlgPrintOriginals.Print.text".
     */
    protected final String getLabel(String key) {
        return Messages.getString("Framework", "dlgPrintOriginals." + key + ".text");
    }

    protected abstract JPanel checkSizes();

    protected abstract JPanel getUsableScreenArea();

    protected abstract JButton getCloseButton();

    protected abstract void setMainTitle(String labelTitle);

    /**
     * When the stored forms-printer name is blank, it asks PrintUtils.findPrintService for a
     * service, stores that service's name in the preferences and saves them, so later calls find
     * the name already set. The name is then inserted into the label pattern at {0}.
     */
    private String buildPrinterLabel() {
        PrinterPreferences printer = settings.getPrinterOrg();
        String printerLabel = getLabel("SetupPrinter");
        String printerName = printer.getPrinterName();

        if (StringUtils.isBlank(printerName)) {
            PrintService printService = PrintUtils.findPrintService(printer.getPrinterName());
            printerName = printService.getName();
            printer.setPrinterName(printerName);
            printer.save();
        }
        return MessageFormat.format(printerLabel, printerName);
    }

    @Override
    public void valueChanged(ListSelectionEvent event) {
        refreshPageButtons();
    }

    /**
     * Hides all six buttons, then shows the first min(pages, 6) with an icon chosen by each flag.
     * For example, flags {true, false, false} show buttons 1 to 3, with only button 1 using its
     * printed icon; flags beyond the sixth are not shown.
     */
    private void refreshPageButtons() {
        // getSelectedRow returns -1 when no row is selected, and that value goes to the model
        // unchanged.
        int row = originalsTable.getSelectedRow();
        // one flag per page, set once the page has been printed
        boolean[] flags = originalsModel.getRowFlags(row);
        int pages = flags.length;
        page1Button.setVisible(false);
        page2Button.setVisible(false);
        page3Button.setVisible(false);
        page4Button.setVisible(false);
        page5Button.setVisible(false);
        page6Button.setVisible(false);

        if (pages > 0) {
            page1Button.setVisible(true);
            page1Button.setIcon(flags[0] ? printedPage1Icon : page1Icon);
        }

        if (pages > 1) {
            page2Button.setVisible(pages > 1);
            page2Button.setIcon(flags[1] ? printedPage2Icon : page2Icon);
        }

        if (pages > 2) {
            page3Button.setVisible(pages > 2);
            page3Button.setIcon(flags[2] ? printedPage3Icon : page3Icon);
        }

        if (pages > 3) {
            page4Button.setVisible(pages > 3);
            page4Button.setIcon(flags[3] ? printedPage4Icon : page4Icon);
        }
        
        if (pages > 4) {
            page5Button.setVisible(pages > 4);
            page5Button.setIcon(flags[4] ? printedPage5Icon : page5Icon);
        }
        
        if (pages > 5) {
            page6Button.setVisible(pages > 5);
            page6Button.setIcon(flags[5] ? printedPage6Icon : page6Icon);
        }        
    }

    /**
     * In adjust mode, the adjust dialog runs first; if it is cancelled, direct printing is
     * skipped. Otherwise the page is printed behind a wait dialog and then marked as printed.
     */
    private void onPageButton(int page) {
        int row = originalsTable.getSelectedRow();
        BaseDialog dlg;
        
        if (printWithAdjustRadio.isSelected()) {
            String formCode = originalsModel.getFormCode(row);
            String formTitle = originalsModel.getFormName(row);
            
            if (AppConfig.getInstance().isKantonVersion()) {
                dlg = new PlainSaveAndPrintDialog(this, settings, formCode, formTitle, page);
            } else {
                dlg = new SaveAndPrintDialog(this, settings, formCode, formTitle, page);
            }
            
            dlg.open();
            // The adjust dialog shares settings and may change them, so the controls are reloaded
            // before the cancel check.
            updateControls();

            if (dlg.wasCancelled()) {
                return;
            }
        }
        // showAndWait runs the task's doWork, which calls printSelectedPage(page) on this dialog;
        // the task is disposed once it returns.
        PrintPageTask task = new PrintPageTask(this, this, page);
        task.showAndWait();
        task.dispose();
        task = null;
        // Page numbers are 1-based and the flags are 0-based, so page 3 sets flags[2].
        boolean[] flags = originalsModel.getRowFlags(originalsTable.getSelectedRow());
        flags[page - 1] = true;
        refreshPageButtons();
    }

    /**
     * Called from PrintPageTask. Date and place are stored in the document first, so that the
     * print data built next includes them. The page is printed once without listings and, when
     * listings are enabled, built and printed again with the listing flag set.
     */
    void printSelectedPage(int page) {
        
        saveDateAndPlace();
        boolean listing = false;
        PrintSection section = originalsTable.buildPrintData(page - 1, getPrintLocale());
        new PrintManager(document).printOriginalPage(section, listing);

        if (settings.isListings()) {
            listing = true;
            section = originalsTable.buildPrintData(page - 1, getPrintLocale());
            new PrintManager(document).printOriginalPage(section, listing);
        }
    }

    /**
     * Both texts are trimmed before they are stored together with the checkbox state.
     */
    private void saveDateAndPlace() {
        PrintUtils.savePrintInfo(document, placeField.getText().trim(),
                dateField.getText().trim(), labelOnlyIfBox.isSelected());
    }

}

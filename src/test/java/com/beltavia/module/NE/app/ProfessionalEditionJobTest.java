package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.function.Predicate;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.standard.PrinterIsAcceptingJobs;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.beltavia.app.tool.CalculatorDialog;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;
import com.beltavia.module.NE.tax.data.PanelFactory;
import com.beltavia.module.NE.tax.data.TaxData;

import unnamed.AppConfig;
import unnamed.BlankPaperSettings;
import unnamed.CloseDialog;
import unnamed.ControlRowPanel;
import unnamed.DataStorageDb;
import unnamed.DataTools;
import unnamed.DateValue;
import unnamed.DateTextField;
import unnamed.EditableControl;
import unnamed.ErrorDialog;
import unnamed.Kursliste;
import unnamed.KurslisteStandIn;
import unnamed.FormPanel;
import unnamed.FormTextField;
import unnamed.MessageDialog2;
import unnamed.Messages;
import unnamed.NumberInputField;
import unnamed.PrintManager;
import unnamed.PrintPageFactory;
import unnamed.SelectSteDialog;
import unnamed.Table;

/**
 * The professional edition (started without kantonVersion): a new declaration opens in the form view,
 * and the start page's export writes the declarations to a GZIP file that its import brings back (keeping a typed salutation, FB's postal IBAN
 * not beginning with "CH", WH's cost
 * type chosen from its drop-down and a WH row's Cb007 ticked in its "..." entry; its barcode data
 * without blocks for its empty annex 5.1 entries); an operator
 * typed in a number field, or the tool bar's calculator, opens the calculator for the field (without a price
 * list), whose result lands in the field; GH page 1 prints without the box its page leaves off (also where the canton edition saved it shown), and a print
 * to a blank-paper printer that takes no jobs says it failed; a security the
 * workbench takes over from the price list into a WH row follows the row's quantity (tax value and yield); over an
 * out-of-date price list the workbench only says so and closes raising nothing; the assistant's bar offers "Aller au formulaire", except in a declaration with a note;
 * the status bar's errors toggle names the checks' count and shows and hides their findings under the form; KI's children's table leaves the
 * canton's columns off in a declaration the canton edition saved (the forms tree's "Ajouter un formulaire" adds a child), and the canton edition opens GH's adult children's dates typed here as stored. (One start a JVM, one class.)
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ProfessionalEditionJobTest {

    private static InstanceContext context;

    private static MainModule main;

    private static String path;

    private static int entries;

    @BeforeAll
    static void start() throws Exception {
        context = startProfessional();
        main = context.getMainModule();
    }

    static InstanceContext startProfessional() throws Exception {
        InstanceContext context = null;
        System.setProperty("java.util.prefs.userRoot", Files.createTempDirectory("ne-prefs").toString());
        System.setProperty("custom.data.root", Files.createTempDirectory("ne-pro").toString());
        System.clearProperty("kantonVersion");
        StartupClass.main(new String[] { "new_data_file_please" });
        StartupClass.main(new String[0]);
        for (int i = 0; i < 100 && context == null; i++) {
            Thread.sleep(200);
            for (Frame frame : Frame.getFrames()) {
                if (frame instanceof ContextHolder && frame.isShowing()) {
                    context = ((ContextHolder) frame).getContext();
                }
            }
        }
        assertNotNull(context, "the main window did not show");
        return context;
    }

    @AfterAll
    static void stop() {
        NewDeclarationJobTest.stop();
    }

    private static <T extends Component> T find(Container container, Class<T> type, Predicate<T> test) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c) && test.test(type.cast(c))) {
                return type.cast(c);
            }
            T found = c instanceof Container ? find((Container) c, type, test) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static <T extends Component> T waitFor(Class<T> type) throws Exception {
        return waitFor(type, c -> true);
    }

    /** Waits for a showing window that holds a component of the given type (or is one). */
    static <T extends Component> T waitFor(Class<T> type, Predicate<T> test) throws Exception {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(200);
            for (Window window : Window.getWindows()) {
                if (window.isShowing()) {
                    T found = type.isInstance(window) ? type.cast(window) : find(window, type, test);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /** Marks all declarations of the selection dialog and continues. */
    static void selectAll() throws Exception {
        SelectSteDialog select = waitFor(SelectSteDialog.class);
        assertNotNull(select, "no selection of the declarations");
        for (String key : new String[] { "AlleMark", "Weiter" }) {
            String text = Messages.getString("Framework", "dlgSelectSTE." + key + ".text");
            SwingUtilities.invokeLater(() -> find(select, AbstractButton.class, b -> text.equals(b.getText())).doClick());
        }
    }

    static void choose(File file) throws Exception {
        JFileChooser chooser = waitFor(JFileChooser.class);
        assertNotNull(chooser, "no file chooser");
        SwingUtilities.invokeLater(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    /** Waits for the closing message ("exported"/"imported") and closes it. */
    private static void closeMessage() throws Exception {
        MessageDialog2 message = waitFor(MessageDialog2.class);
        assertNotNull(message, "no closing message");
        SwingUtilities.invokeAndWait(message::dispose);
    }

    @Test
    @Order(1)
    void aNewDeclarationOpensInTheFormView() throws Exception {
        NewDeclarationJobTest.fire(context, "newDocument");
        NewDeclarationJobTest.waitForFormView(main, true);
        assertTrue(main.isFormMode() && main.getTaxData() instanceof TaxData, "the form view did not open");

        FormTextField field = waitFor(FormTextField.class, f -> f.isShowing() && f.getFieldName().startsWith("GH/"));
        assertNotNull(field, "the form view shows no field");
        path = field.getFieldName();
        SwingUtilities.invokeAndWait(() -> {
            field.setText("Dupont");
            field.handleUpdate();
        });
        // a married couple whose salutation ("Monsieur et Madame") is typed over
        TaxCalculationJobTest.choose("PD/Zivilstand", "Marié(e)");
        FormTextField salutation = (FormTextField) PageFieldsJobTest.waitFor("PD/Post_Anrede");
        SwingUtilities.invokeAndWait(() -> {
            salutation.setText("Chère famille Dupont");
            salutation.handleUpdate();
        });
        // A row typed into WH's securities table and an entry added to annex 5.1 (business property in the canton).
        TableRowsJobTest.typeSecurityName(main, "Nestlé SA");
        // its Cb007 (lottery gain) ticked in the row's "..." entry, and WH's cost type chosen from its drop-down
        CloseDialog entry = TaxCalculationJobTest.openEntry("WH/Table000");
        SwingUtilities.invokeAndWait(() -> {
            ((JCheckBox) TableRowsJobTest.entryCell(entry, "Cb007")).doClick();
            TaxCalculationJobTest.button(entry, "Fermer").doClick();
        });
        AnnexAmountColumnsJobTest.show(main, "WH");
        TaxCalculationJobTest.choose("WH/LiAdminCostType", "Effectif");
        SwingUtilities.invokeAndWait(() -> ((TaxData) main.getTaxData()).getRentIncome().addNewEntry());
        entries = ((TaxData) main.getTaxData()).getRentIncome().getCount();
        // An income taxed in Neuchâtel: the tool bar's tax amount is the calculation's tax payable (SB's Nr050).
        SwingUtilities.invokeAndWait(() -> {
            TaxData data = (TaxData) main.getTaxData();
            data.linkCommonFields().getTaxPlace().getSecond().applyText("Neuchâtel");
            data.findValue("GH/NrRevenuImposable", -1).setValue(60000.0);
            data.findValue("GH/NrRevenuTaux", -1).setValue(60000.0);
            data.findValue("FM/Li002", 0).setValue("Le Locle");
            data.findValue("PD/Name_ST", -1).setValue("Rossel");
            data.findValue("PD/Vorname_ST", -1).setValue("Paul");
            data.findValue("PD/IBANPostkontoNr", -1).setValue("DE89370400440532013000");
        });
        assertTrue(payable() > 0, "no tax payable");
        assertEquals(payable(), DataTools.getDoubleValue(main.getTaxPayable()), 0.001, "the tool bar's tax amount");
        NewDeclarationJobTest.fire(context, "closeDocument");
        NewDeclarationJobTest.waitForFormView(main, false);
        assertEquals(1, ((DataStorageDb) main.getFileStorage()).getViewCount());
    }

    @Test
    @Order(2)
    void exportedDeclarationsComeBackByImport() throws Exception {
        File file = new File(Files.createTempDirectory("ne-export").toFile(), "export");
        NewDeclarationJobTest.fire(context, "exportData");
        selectAll();
        choose(file);
        closeMessage();
        File[] written = file.getParentFile().listFiles();
        assertEquals(1, written.length, "no export file");
        try (DataInputStream in = new DataInputStream(new FileInputStream(written[0]))) {
            assertEquals(0x1f8b, in.readUnsignedShort(), "the export is not a GZIP file");
        }

        NewDeclarationJobTest.fire(context, "importData");
        choose(written[0]);
        selectAll();
        closeMessage();
        DataStorageDb storage = (DataStorageDb) main.getFileStorage();
        assertEquals(2, storage.getViewCount(), "the import added no declaration");
        assertEquals("Dupont", storage.getDocumentAt(1).findValue(path, -1).getValue());
        assertEquals("Le Locle", storage.getDocumentAt(1).findValue("FM/Li002", 0).getValue(), "the import lost annex 6's commune");
        assertEquals("Chère famille Dupont", storage.getDocumentAt(1).findValue("PD/Post_Anrede", -1).getValue(), "the import reset the typed salutation");
        assertEquals("DE89370400440532013000", storage.getDocumentAt(1).findValue("PD/IBANPostkontoNr", -1).getValue(), "the import emptied FB's IBAN");

        // The imported declaration opened from the list holds the typed WH row and the annex 5.1 entries.
        SwingUtilities.invokeAndWait(() -> storage.closeAt(1));
        NewDeclarationJobTest.fire(context, "openDocument");
        NewDeclarationJobTest.waitForFormView(main, true);
        assertEquals("Nestlé SA", TableRowsJobTest.cell(main, "TxDesignation"), "the opened import's WH row is empty");
        assertEquals(Boolean.TRUE, TableRowsJobTest.cell(main, "Cb007"), "the opened import's WH row lost its Cb007");
        TableRowsJobTest.showSecuritiesTable(main);
        CloseDialog entry = TaxCalculationJobTest.openEntry("WH/Table000");
        assertTrue(((JCheckBox) TableRowsJobTest.entryCell(entry, "Cb007")).isSelected(), "the row's entry shows Cb007 unticked");
        SwingUtilities.invokeAndWait(TaxCalculationJobTest.button(entry, "Fermer")::doClick);
        AnnexAmountColumnsJobTest.show(main, "WH");
        assertEquals("Effectif", ((EditableControl) PageFieldsJobTest.waitFor("WH/LiAdminCostType")).getSelectedItem(), "WH's cost type");
        assertEquals(entries, ((TaxData) main.getTaxData()).getRentIncome().getCount(), "the opened import's annex 5.1 entries differ");
        assertEquals(payable(), DataTools.getDoubleValue(main.getTaxPayable()), 0.001, "the opened import's tool bar tax amount");
        // its names are joined again: the title (as the window's) names the payer
        assertTrue(main.getTaxData().getTitle().contains(", Rossel Paul"), main.getTaxData().getTitle());
        assertTrue(!((TaxData) main.getTaxData()).describe().contains("<FB>120;"), "the opened import's barcode holds annex 5.1 blocks");
    }

    /** The tax payable of the shown declaration's calculation (SB's Nr050). */
    private static double payable() {
        return DataTools.getDoubleValue(((TaxData) main.getTaxData()).getPrintModule().getField(PanelFactory.NR050));
    }

    /** Waits for the calculator, types the formula into it and takes its result, which the field then shows. */
    private static void calculate(NumberInputField target, String shown, String formula, double result) throws Exception {
        CalculatorDialog calculator = waitFor(CalculatorDialog.class);
        assertNotNull(calculator, "no calculator opened");
        JTextComponent field = find(calculator, JTextComponent.class, c -> "fieldFormula".equals(c.getName()));
        assertEquals(shown, field.getText());
        SwingUtilities.invokeAndWait(() -> field.setText(formula));
        SwingUtilities.invokeAndWait(() -> find(calculator, AbstractButton.class, b -> "btnOk".equals(b.getName())).doClick());
        final Object[] value = new Object[1];
        SwingUtilities.invokeAndWait(() -> value[0] = target.getValue());
        assertEquals(result, ((Number) value[0]).doubleValue());
    }

    @Test
    @Order(3)
    void theCalculatorOpensForTheNumberField() throws Exception {
        // The declaration opened last is shown, on annex 3 (KK); the cursor is put into a number field.
        AnnexAmountColumnsJobTest.show(main, "KK");
        NumberInputField field = (NumberInputField) PageFieldsJobTest.waitFor("KK/Nr007");
        KeyboardFocusManager focus = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        for (int i = 0; i < 50 && focus.getPermanentFocusOwner() != field; i++) {
            SwingUtilities.invokeAndWait(field::requestFocus);
            Thread.sleep(100);
        }
        assertSame(field, focus.getPermanentFocusOwner(), "the field does not take the cursor");
        SwingUtilities.invokeAndWait(() -> field.setText("1200"));
        SwingUtilities.invokeLater(() -> field.dispatchEvent(
            new KeyEvent(field, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, '+')));
        calculate(field, "1200+", "1200+300", 1500);

        // The tool bar's calculator opens it for the focused field, with the formula the field keeps.
        for (int i = 0; i < 50 && focus.getPermanentFocusOwner() != field; i++) {
            Thread.sleep(100);
        }
        NewDeclarationJobTest.fire(context, "inlineCalculator");
        calculate(field, "1200+300", "1200+300+500", 2000);

        // "=" typed in the calculator takes its result as "Reprendre" does and stores it (the focus doesn't come back
        // to the field to leave it); the field keeps the value and its formula, also when the declaration is opened again;
        // under French (the README's -Duser.language=fr) the formula's decimals are written with ','
        Locale system = Locale.getDefault();
        Locale.setDefault(Locale.FRENCH);
        try {
            for (int i = 0; i < 50 && focus.getPermanentFocusOwner() != field; i++) {
                Thread.sleep(100);
            }
            NewDeclarationJobTest.fire(context, "inlineCalculator");
            CalculatorDialog calculator = waitFor(CalculatorDialog.class);
            JTextComponent formula = find(calculator, JTextComponent.class, c -> "fieldFormula".equals(c.getName()));
            SwingUtilities.invokeAndWait(() -> {
                formula.setText("1200,5+350*3");
                formula.dispatchEvent(new KeyEvent(formula, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_EQUALS, '='));
            });
            Object stored = null;
            for (int i = 0; i < 50 && !(stored instanceof Number && ((Number) stored).doubleValue() == 2250.5); i++) {
                Thread.sleep(100);
                stored = main.getTaxData().findValue("KK/Nr007", -1).getValue();
            }
            assertEquals(2250.5, ((Number) stored).doubleValue(), "the result taken with \"=\" is not stored");
            // GH's Cb037 and IF's Nr001 stored shown, as the canton edition saves them: opened again here, they are left off all the same (below)
            SwingUtilities.invokeAndWait(() -> {
                main.getTaxData().findValue("GH/Cb037", -1).setVisible(true);
                main.getTaxData().findValue("IF/Nr001", -1).setVisible(true);
            });
            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            SwingUtilities.invokeAndWait(() -> ((DataStorageDb) main.getFileStorage()).closeAt(1));
            NewDeclarationJobTest.fire(context, "openDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            AnnexAmountColumnsJobTest.show(main, "KK");
            NumberInputField reopened = (NumberInputField) PageFieldsJobTest.waitFor("KK/Nr007");
            assertEquals(2250.5, ((Number) reopened.getValue()).doubleValue(), "the value opened again");
            for (int i = 0; i < 50 && focus.getPermanentFocusOwner() != reopened; i++) {
                SwingUtilities.invokeAndWait(reopened::requestFocus);
                Thread.sleep(100);
            }
            NewDeclarationJobTest.fire(context, "inlineCalculator");
            calculate(reopened, "1200,5+350*3", "1200,5+350*3", 2250.5);
        } finally {
            Locale.setDefault(system);
        }

        // IF's cantonal gross total (Nr001) is shown in the canton edition only: its page leaves it off, as its row
        // does once a value is taken into it
        AnnexAmountColumnsJobTest.show(main, "IF");
        NumberInputField federal = (NumberInputField) PageFieldsJobTest.waitFor("IF/Nr000");
        assertNull(PageFieldsJobTest.find(federal.getParent(), "IF/Nr001"), "IF's cantonal total is on the page");

        // so is GH page 1's check box Cb037, which its page leaves off too, whichever edition saved the declaration
        AnnexAmountColumnsJobTest.show(main, "GH");
        Component box = PageFieldsJobTest.waitFor("GH/Cb035");
        assertNull(PageFieldsJobTest.find(box.getParent(), "GH/Cb037"), "GH's Cb037 is on the page");
        // and its print: Cb035 ticked prints ticked (the cross's black middle at 339,343 points), Cb037 prints no (grey) box at 339,364
        SwingUtilities.invokeAndWait(((AbstractButton) box)::doClick);
        File pdf = new File(Files.createTempDirectory("ne-print").toFile(), "gh.pdf");
        PrintManager printer = new PrintManager(main.getCurrentTaxData(), main.getFormSnapshot(), true, main.isFormsLoaded());
        printer.setFilePath(pdf.getPath());
        printer.setDeleteFileAfter(false);
        assertTrue(printer.printToFile(PrintPageFactory.toSection(main.getFormSnapshot())));
        try (PDDocument document = PDDocument.load(pdf)) {
            BufferedImage page = new PDFRenderer(document).renderImageWithDPI(0, 72);
            assertEquals(0x000000, page.getRGB(339, 343) & 0xffffff, "GH's ticked Cb035 as printed");
            assertEquals(0xffffff, page.getRGB(339, 364) & 0xffffff, "GH's Cb037 is printed");
        }

        // printed on the blank-paper printer, which takes no jobs, it says so, also where the eFiling test settings allow untrusted certificates
        PrintService rejecting = (PrintService) Proxy.newProxyInstance(PrintService.class.getClassLoader(), new Class<?>[] { PrintService.class },
            (proxy, method, args) -> "getName".equals(method.getName()) ? "Rejecting"
                : "getAttribute".equals(method.getName()) ? (args[0] == PrinterIsAcceptingJobs.class ? PrinterIsAcceptingJobs.NOT_ACCEPTING_JOBS : null)
                : method.getReturnType() == boolean.class ? Boolean.valueOf(!"equals".equals(method.getName()) || proxy == args[0])
                : method.getReturnType() == int.class ? 0 : null);
        PrintServiceLookup.registerService(rejecting);
        BlankPaperSettings blank = new BlankPaperSettings(context);
        blank.getStandardPaper().setPrinterName("Rejecting");
        blank.save();
        Field untrusted = AppConfig.class.getDeclaredField("allowUntrustedCerts");
        untrusted.setAccessible(true);
        untrusted.set(AppConfig.getInstance(), true);
        PrintManager onPrinter = new PrintManager(main.getCurrentTaxData(), main.getFormSnapshot(), true, main.isFormsLoaded());
        new Thread(() -> onPrinter.printPages(false, PrintPageFactory.toSection(main.getFormSnapshot()), -1)).start();
        ErrorDialog error = waitFor(ErrorDialog.class);
        untrusted.set(AppConfig.getInstance(), false);
        blank.getStandardPaper().setPrinterName("");
        blank.save();
        assertNotNull(error, "the failed print said nothing");
        SwingUtilities.invokeAndWait(error::dispose);
    }

    @Test
    @Order(4)
    void aSecurityTakenOverFollowsItsQuantity() throws Exception {
        // The opened import's WH row (quantity 100) takes a share of the price list over in the securities
        // workbench ("Reprendre"): tax value 100 x 212.25, yield 100 x 6.50; then its quantity is changed to 40.
        KurslisteStandIn.create(new File(System.getProperty("custom.data.root")), "2015-01-20");
        ControlRowPanel table = TableRowsJobTest.showSecuritiesTable(main);
        NumberInputField quantity = (NumberInputField) SecuritiesLookupJobTest.control(table, "WH/Nr005");
        PageFieldsJobTest.type(quantity, "100");
        SwingUtilities.invokeAndWait(() -> main.openHelpFor(table.getControl(0)));
        AbstractButton list = waitFor(AbstractButton.class, b -> b.isEnabled() && "Liste des cours".equals(b.getText()));
        assertNotNull(list, "'Liste des cours' is off on the WH row");
        SwingUtilities.invokeLater(list::doClick);
        Container criteria = waitFor(JComponent.class, c -> "txtCriteria".equals(c.getName()));
        assertNotNull(criteria, "the securities workbench did not open");
        SwingUtilities.invokeAndWait(() -> {
            find(criteria, JTextComponent.class, c -> true).setText("CH0091000027");
            find(criteria.getParent(), AbstractButton.class, b -> "buttonSearch".equals(b.getName())).doClick();
        });
        AbstractButton apply = waitFor(AbstractButton.class, b -> b.isEnabled() && "buttonApply".equals(b.getName()));
        assertNotNull(apply, "the editor of the security did not open");
        SwingUtilities.invokeLater(apply::doClick);
        for (int i = 0; i < 50 && TableRowsJobTest.cell(main, "Nr006") == null; i++) {
            Thread.sleep(100);
        }
        assertEquals(650.0, ((Number) TableRowsJobTest.cell(main, "Nr006")).doubleValue(), 1e-9);
        // The tax value and the yield follow the quantity typed into the row.
        SecuritiesLookupJobTest.changeQuantityTo40(main, quantity);
        JTextComponent yield = (JTextComponent) SecuritiesLookupJobTest.control(table, "WH/Nr006");
        for (int i = 0; i < 50 && !"260".equals(yield.getText().replaceAll("[^0-9]", "")); i++) {
            Thread.sleep(100);
        }
        assertEquals("260", yield.getText().replaceAll("[^0-9]", ""), "the page's row shows another yield");

        // Over a price list changed in 2014 (out of date) the workbench, opened again, says so, and the message's
        // "Fermer" closes it raising nothing.
        KurslisteStandIn.create(new File(System.getProperty("custom.data.root")), "2014-06-30");
        Thread.UncaughtExceptionHandler logged = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] raised = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            raised[0] = e;
            logged.uncaughtException(thread, e);
        });
        SwingUtilities.invokeAndWait(() -> main.openHelpFor(table.getControl(0)));
        SwingUtilities.invokeLater(waitFor(AbstractButton.class, b -> b.isEnabled() && "Liste des cours".equals(b.getText()))::doClick);
        MessageDialog2 message = waitFor(MessageDialog2.class);
        assertNotNull(message, "no message");
        assertNotNull(find(message, JLabel.class, l -> Kursliste.outOfDateMessage().equals(l.getText())), "the price list was not reported out of date");
        SwingUtilities.invokeLater(find(message, AbstractButton.class, b -> "Fermer".equals(b.getText()))::doClick);
        Thread.sleep(1000);
        Thread.setDefaultUncaughtExceptionHandler(logged);
        assertNull(raised[0], "closing the workbench raised " + raised[0]);
    }

    @Test
    @Order(5)
    void theAssistantsBarGoesToTheStepsForm() throws Exception {
        // The opened declaration in the assistant (the side bar's "Assistant"): its bar offers "Aller au formulaire"
        // on step 2, also when the step is shown again, and on step 4 the button opens annex 2 with the amount typed.
        AbstractButton side = waitFor(AbstractButton.class, b -> b.isShowing()
            && Messages.getString("Framework", "SideBar.PrimaryTitle.Assistent.text").equals(b.getToolTipText()));
        SwingUtilities.invokeLater(side::doClick);
        for (int i = 0; i < 150 && !(main.isAssistentMode() && main.getAssistentStep() != null); i++) {
            Thread.sleep(200);
        }
        assertEquals("NE_step_1.astx", AssistantJobTest.step(main, null, 0).getFilePath());
        javax.swing.Action goToForm = context.getActionManager().getAction("astGoToForm");
        for (String[] step : new String[][] { { "astNextStep", "2" }, { "astNextStep", "3" }, { "astPrevStep", "2" } }) {
            assertEquals("NE_step_" + step[1] + ".astx", AssistantJobTest.step(main, step[0], 50).getFilePath());
        }
        AbstractButton bar = AssistantJobTest.printButton(context.getMainFrame(), goToForm);
        assertTrue(bar != null && bar.isEnabled(), "step 2 shown again shows no \"Aller au formulaire\" to click");
        AssistantJobTest.step(main, "astNextStep", 50);
        assertEquals("NE_step_4.astx", AssistantJobTest.step(main, "astNextStep", 50).getFilePath());
        NumberInputField stepField = (NumberInputField) AssistantJobTest.field("BA/Pilier_3a_ST");
        KeyboardFocusManager focus = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        for (int i = 0; i < 50 && focus.getFocusOwner() != stepField; i++) {
            SwingUtilities.invokeAndWait(stepField::requestFocus);
            Thread.sleep(100);
        }
        SwingUtilities.invokeAndWait(() -> stepField.setText("1200"));
        SwingUtilities.invokeLater(AssistantJobTest.printButton(context.getMainFrame(), goToForm)::doClick);
        Component formField = null;
        for (int i = 0; i < 100 && !(main.isFormMode() && formField != null && formField != stepField); i++) {
            Thread.sleep(200);
            formField = AssistantJobTest.field("BA/Pilier_3a_ST");
        }
        assertEquals(1200.0, main.getTaxData().findValue("BA/Pilier_3a_ST", -1).getValue());
        assertTrue(main.isFormMode() && formField != null && formField != stepField, "the form view does not show annex 2");
    }

    @Test
    @Order(6)
    void theAssistantsBarFollowsTheNotesOfTheDeclarationShown() throws Exception {
        // The opened declaration with a note on annex 2: its assistant leaves "Aller au formulaire" out; a new
        // declaration (no note), after it, offers it on steps 2 to 5.
        NotesJobTest.placeNote(context, waitFor(FormPanel.class, Component::isShowing), "Rappel");
        javax.swing.Action goToForm = context.getActionManager().getAction("astGoToForm");
        for (boolean noted : new boolean[] { true, false }) {
            AbstractButton side = waitFor(AbstractButton.class, b -> b.isShowing()
                && Messages.getString("Framework", "SideBar.PrimaryTitle.Assistent.text").equals(b.getToolTipText()));
            SwingUtilities.invokeLater(side::doClick);
            for (int i = 0; i < 150 && !(main.isAssistentMode() && main.getAssistentStep() != null); i++) {
                Thread.sleep(200);
            }
            // back to the first step (the assistant shows the step it showed last), then steps 2 to 5
            for (int i = 0; i < 6 && !"NE_step_1.astx".equals(AssistantJobTest.step(main, i == 0 ? null : "astPrevStep", 50).getFilePath()); i++) {
            }
            for (int step = 2; step <= 5; step++) {
                assertEquals("NE_step_" + step + ".astx", AssistantJobTest.step(main, "astNextStep", 50).getFilePath());
                assertEquals(!noted, AssistantJobTest.printButton(context.getMainFrame(), goToForm) != null,
                    "step " + step + (noted ? " of the declaration with a note" : " of the new declaration") + ", \"Aller au formulaire\" shown");
            }
            if (noted) {
                NewDeclarationJobTest.fire(context, "closeDocument");
                NewDeclarationJobTest.waitForFormView(main, false);
                NewDeclarationJobTest.fire(context, "newDocument");
                NewDeclarationJobTest.waitForFormView(main, true);
            }
        }
    }

    @Test
    @Order(7)
    void theChecksFindingsOpenFromTheStatusBar() throws Exception {
        // The new declaration's status bar shows the checks' errors toggle with their count ("23 erreurs"); a click
        // shows the list of findings under the form, a wrong IBAN typed on FB adds one there, a second click hides it.
        SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateTo("FB/Cb012", -1, -1, false));
        FormTextField iban = (FormTextField) PageFieldsJobTest.waitFor("PD/IBANkontoNr");
        String errors = " " + Messages.getText("Framework", "TaxChecker.Link_Many_Errors.text");
        int count = context.getTaxChecker().getResult().getErrorCount();
        AbstractButton toggle = waitFor(AbstractButton.class, b -> b.isShowing() && (count + errors).equals(b.getText()));
        assertNotNull(toggle, "the status bar shows no \"" + count + errors + "\"");
        JComponent list = context.getTaxChecker().getPanel();
        SwingUtilities.invokeAndWait(toggle::doClick);
        // (the split under the form makes room for it: both it and the toggle are seen)
        Predicate<AbstractButton> seen = b -> list.isShowing() && list.getVisibleRect().height > 50 && b.getVisibleRect().height > 0;
        for (int i = 0; i < 50 && !seen.test(toggle); i++) {
            Thread.sleep(100);
        }
        assertTrue(seen.test(toggle), "the list of findings does not show under the form");
        SwingUtilities.invokeAndWait(() -> {
            iban.setText("CH9300762011623852950");
            iban.handleUpdate();
        });
        for (int i = 0; i < 50 && find(list, JLabel.class, l -> String.valueOf(l.getText()).contains("CH9300762011623852950")) == null; i++) {
            Thread.sleep(100);
        }
        assertEquals((count + 1) + errors, toggle.getText());
        assertNotNull(find(list, JLabel.class, l -> String.valueOf(l.getText()).contains("CH9300762011623852950")), "the wrong IBAN is not listed");
        SwingUtilities.invokeAndWait(toggle::doClick);
        for (int i = 0; i < 50 && list.isShowing(); i++) {
            Thread.sleep(100);
        }
        assertTrue(!list.isShowing(), "the list of findings does not hide");
    }

    /** "Fermer la déclaration", then the list's last declaration (the new one) opened again. */
    private static void reopen() throws Exception {
        NewDeclarationJobTest.fire(context, "closeDocument");
        NewDeclarationJobTest.waitForFormView(main, false);
        DataStorageDb storage = (DataStorageDb) main.getFileStorage();
        SwingUtilities.invokeAndWait(() -> storage.closeAt(storage.getViewCount() - 1));
        NewDeclarationJobTest.fire(context, "openDocument");
        NewDeclarationJobTest.waitForFormView(main, true);
    }

    @Test
    @Order(8)
    void theChildrensTableShowsThisEditionsColumns() throws Exception {
        // KI's children's table with a child, stored shown, as the canton edition saves it: opened again here, its row
        // and a row added after opening leave the canton's columns (Cb025, NrKinderabzug_K/_B) off
        SwingUtilities.invokeAndWait(() -> {
            Table table = (Table) main.getTaxData().findValue("KI_H/Table000", -1);
            table.getRow(0).findColumn("Tx023").setValue("Anna");
            table.setVisible(true);
            main.getTaxData().setDirty(true);
        });
        reopen();
        Table children = (Table) main.getTaxData().findValue("KI_H/Table000", -1);
        assertEquals("Anna", children.getRow(0).findColumn("Tx023").getValue());
        // the table hidden here, the forms tree's "Ajouter un formulaire" (its directory's commit) adds a child: its entry and its table's row
        SwingUtilities.invokeAndWait(() -> main.getTaxData().getDirectory("KI", -1).commit());
        assertEquals("[Enfant 1, Enfant 2]", AnnexTotalsJobTest.entries(context, "KI").toString(), "the children the forms tree lists");
        assertEquals(2, children.getRowCount(), "the children's table's rows");
        for (int row = 0; row < children.getRowCount(); row++) {
            assertTrue(!children.getRow(row).findColumn("Cb025").isVisible(), "row " + row + " shows Cb025");
        }
    }

    @Test
    @Order(9)
    void theCantonEditionOpensGhsAdultChildrensDatesAsStored() throws Exception {
        // GH's adult children's birth dates typed here (no age check), 12.08.2014 and 13.09.1990: the canton edition
        // opens the declaration with both, without a message; a date typed there after opening is still refused
        AnnexAmountColumnsJobTest.show(main, "GH");
        for (String[] typed : new String[][] { { "GH/Dt012", "12.08.2014" }, { "GH/Dt014", "13.09.1990" } }) {
            DateTextField field = (DateTextField) PageFieldsJobTest.waitFor(typed[0]);
            SwingUtilities.invokeAndWait(() -> {
                field.setText(typed[1]);
                field.handleUpdate();
            });
        }
        System.setProperty("kantonVersion", "true");
        try {
            reopen();
            for (Window window : Window.getWindows()) {
                assertTrue(!window.isShowing() || find(window, JOptionPane.class, c -> true) == null, "a message showed as the declaration opened");
            }
            SimpleDateFormat date = new SimpleDateFormat("dd.MM.yyyy");
            assertEquals("12.08.2014", date.format(((DateValue) main.getTaxData().findValue("GH/Dt012", -1)).getDate()), "GH's Dt012 as opened");
            assertEquals("13.09.1990", date.format(((DateValue) main.getTaxData().findValue("GH/Dt014", -1)).getDate()), "GH's Dt014 as opened");
            SwingUtilities.invokeLater(() -> main.getTaxData().findValue("GH/Dt013", -1).setValue("14.10.2014"));
            JOptionPane message = waitFor(JOptionPane.class, Component::isShowing);
            assertNotNull(message, "no message for a date typed after opening");
            SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(message).dispose());
            assertTrue(main.getTaxData().findValue("GH/Dt013", -1).isEmpty(), "the date typed after opening is kept");
        } finally {
            System.clearProperty("kantonVersion");
        }
    }

    @Test
    @Order(10)
    void aChildTypedOnItsPageIsTheChildOfItsRow() throws Exception {
        // "Ajouter un formulaire", a name and an adult's birth date typed on the new child's page, no school: its row holds
        // them and the children's checks find the school missing; a name typed in a row shows on its page; both stay stored
        TaxData data = (TaxData) main.getTaxData();
        Table children = (Table) data.findValue("KI_H/Table000", -1);
        int errors = context.getTaxChecker().getResult().getErrorCount();
        SwingUtilities.invokeAndWait(() -> data.getDirectory("KI", -1).commit());
        int child = children.getRowCount() - 1;
        SwingUtilities.invokeAndWait(() -> {
            data.findValue("KI/TxName", child).setValue("Luc Dupont");
            data.findValue("KI/DtGeburtsdatum", child).setValue("12.05.1994");
            children.getRow(0).findColumn("Tx023").setValue("Anne Dupont");
            data.setDirty(true);
        });
        assertEquals("Luc Dupont", children.getRow(child).findColumn("Tx023").getValue(), "the name typed on the page in its row");
        for (int i = 0; i < 50 && context.getTaxChecker().getResult().getErrorCount() == errors; i++) {
            Thread.sleep(100);
        }
        assertEquals(errors + 1, context.getTaxChecker().getResult().getErrorCount(), "the errors with an adult child without school");
        reopen();
        Table stored = (Table) main.getTaxData().findValue("KI_H/Table000", -1);
        assertEquals("12.05.1994", new SimpleDateFormat("dd.MM.yyyy").format(((DateValue) stored.getRow(child).findColumn("Dt000")).getDate()));
        assertEquals("Luc Dupont", main.getTaxData().findValue("KI/TxName", child).getValue());
        assertEquals("Anne Dupont", main.getTaxData().findValue("KI/TxName", 0).getValue(), "the name typed in the row on its page");
    }

    @Test
    @Order(11)
    void anExportOverAnExistingFileAsksFirst() throws Exception {
        // The name typed without its extension names the file an earlier export wrote: the export asks, "Non" keeps it.
        NewDeclarationJobTest.fire(context, "closeDocument");
        NewDeclarationJobTest.waitForFormView(main, false);
        File file = new File(Files.createTempDirectory("ne-export").toFile(), "export");
        File written = new File(file.getPath() + ".NENP2014");
        Files.write(written.toPath(), new byte[] { 1, 2, 3 });
        NewDeclarationJobTest.fire(context, "exportData");
        selectAll();
        choose(file);
        String no = Messages.getText("Framework", "BaseDialog.button.no.text");
        AbstractButton button = waitFor(AbstractButton.class, b -> b.isShowing() && no.equals(b.getText()));
        assertNotNull(button, "the export asked nothing before it replaced " + written.getName());
        SwingUtilities.invokeAndWait(button::doClick);
        Thread.sleep(1000);
        assertEquals(3, written.length(), "the export replaced the file");
    }
}

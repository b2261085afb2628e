package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.Inflater;

import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.rendering.PageDrawer;
import org.apache.pdfbox.rendering.PageDrawerParameters;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.util.Matrix;
import org.apache.pdfbox.util.Vector;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417Reader;

import com.beltavia.app.tool.MainModule;

import unnamed.AbstractTaxData;
import unnamed.BarcodeModel;
import unnamed.Calculator;
import unnamed.CloseDialog;
import unnamed.ComboValue;
import unnamed.DataStorageDb;
import unnamed.FormCheckBox;
import unnamed.FormTextField;
import unnamed.FractionValue;
import unnamed.NumberInputField;
import unnamed.PrintManager;
import unnamed.PrintOptionsTableModel;
import unnamed.PrintSection;

/**
 * A new declaration of the started canton edition with names, postal code and city typed on GH page 1
 * (the representative's street too, which its address lines hold) and a value typed on annex 3, printed to a PDF
 * file as the print jobs do (the declaration is asked whether it is printable before the forms are
 * listed): the forms listed are the main form, annex 3 and the barcode sheets, and the first barcode
 * sheet holds its PDF417 code, which ZXing reads back as the data of Bcp001 (GH's block with the
 * joined full names and postal code with city, and annex 3's block, as it is printed with values), and the text of Bc000,
 * which BC shows on screen too (onPrepare sets it, the forms' layouts, loaded after it, gave it
 * none). Annex 5.1's pages show their person's full name (the taxpayer's, the spouse's); annex 5.1's page and
 * annex 5's "Immeuble 1" show the canton (and code) their entries preset,
 * which alone doesn't get them printed; "Immeuble 1" with an amount prints it, and annex 5.1's
 * "Immeuble 1" (its list's entry 0) with an amount has its block, with the rubric, in the barcode.
 * A new declaration opened next lists its own forms, without annex 3; with a second row added to
 * annex 4's one-row table in its "..." entry, both rows and their amounts print on a listing page, and GH's two
 * children's years of birth on theirs without a thousands separator, as the page shows them, and annex 2's meal table's two
 * rows their types as the page's list shows them, also once the declaration is closed and reopened. GH's CbMarie ticked
 * prints a cross in its box. Annex 5's total pages are listed once an entry holds an amount. UB's child alimony
 * with two rows of 7-digit amounts and dates prints them on its listing whole, no digit cut by its cell, as D1 page 2 its row's
 * tax value 9'999'999.99 and WH page 3 its row's yield 8'024'685.5 and tax value 262'036'845, and its phone (Tx017) the
 * private phone typed on GH, shown there too. It starts the program
 * as NewDeclarationJobTest does, in a JVM of its own.
 */
class PrintDeclarationJobTest {

    @Test
    void aNewDeclarationPrintsItsFormsAndBarcodeToAPdfFile(@TempDir Path folder) throws Exception {
        try {
            MainModule main = NewDeclarationJobTest.start().getMainModule();
            NewDeclarationJobTest.fire(main.getContext(), "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            assertTrue(main.isFormMode(), "the form view did not open");
            AbstractTaxData data = main.getCurrentTaxData();
            for (String[] typed : new String[][] { { "PD/Name_ST", "Rossel" }, { "PD/Vorname_ST", "Jean" }, { "PD/Name_EG", "Rossel" },
                    { "PD/Vorname_EG", "Marie" }, { "PD/Post_PLZ", "2400" }, { "PD/Post_Wohnort", "Le Locle" },
                    { "PD/Vertreter_Adresse", "Rue du Seyon 12" } }) {
                FormTextField field = (FormTextField) PageFieldsJobTest.waitFor(typed[0]);
                SwingUtilities.invokeAndWait(() -> {
                    field.setText(typed[1]);
                    field.handleUpdate();
                });
            }
            // the box CbMarie ticked on GH page 1
            FormCheckBox married = (FormCheckBox) PageFieldsJobTest.waitFor("GH/CbMarie");
            SwingUtilities.invokeAndWait(married::doClick);
            // the tool bar's title names the payer and the place
            assertTrue(data.getTitle().endsWith(", Rossel Jean, 2400 Le Locle"), data.getTitle());
            // the representative's address lines hold the street typed
            for (String group : new String[] { "RepAddr7", "RepAddr6", "RepNameAddr3" }) {
                assertTrue(Arrays.stream(((Calculator) data.findModule((byte) 1)).getRepresentative().getGroup(group).getFields())
                    .anyMatch(line -> "Rue du Seyon 12".equals(line.getValue())), group);
            }
            AnnexAmountColumnsJobTest.show(main, "BC");
            FormTextField filer = (FormTextField) PageFieldsJobTest.waitFor("BC/Bc000");
            assertEquals("Cantonal Filer", filer.getText(), "Bc000 shown on BC");
            // the canton and its code that annex 5.1 and annex 5's "Immeuble 1" preset show on their pages
            SwingUtilities.invokeAndWait(() -> main.getContext().getNavigator().navigateToEntry("A51CN", 0));
            assertEquals("Neuchâtel", shown("A51CN/Li000"));
            // each annex 5.1 page's name field shows its person's full name
            SwingUtilities.invokeAndWait(() -> main.getContext().getNavigator().navigateTo("A51CN/Tx000", 0, -1, false));
            assertEquals("Rossel Jean", shown("A51CN/Tx000"));
            assertEquals("Rossel Marie", data.findValue("A51EH/Tx000", 0).getValue());
            assertEquals("Rossel Marie", data.findValue("SB/Tx001", -1).getValue(), "the calculation names the spouse");
            SwingUtilities.invokeAndWait(() -> main.getContext().getNavigator().navigateToEntry("A5N", 0));
            assertEquals("Neuchâtel NE", shown("A5N/Li000") + " " + shown("A5N/CantonCode"));
            SwingUtilities.invokeAndWait(() -> ((FractionValue) data.findValue("KK/Nr007", -1)).setDouble(1500));
            assertTrue(data.isPrintable());
            PrintOptionsTableModel forms = new PrintOptionsTableModel(main, "dlgPrintAll");
            List<Object> titles = titles(forms);
            assertTrue(titles.contains("Déclaration d'impôt"), titles.toString());
            assertTrue(titles.contains("Annexe 3 (Frais médicaux et frais liés à un handicap)"), titles.toString());
            assertTrue(titles.contains("Feuilles à codes-barres"), titles.toString());
            assertTrue(!titles.contains("Annexe 4 (Intérêts passifs et dettes)"), titles.toString());
            assertTrue(!titles.toString().contains("Annexe 5"), titles.toString());
            forms.setAllSelected(true);
            PrintSection section = new PrintSection();
            forms.printAll(section);
            PrintManager printer = new PrintManager(data, true, false);
            File pdf = folder.resolve("declaration.pdf").toFile();
            printer.setFilePath(pdf.getPath());
            printer.setDeleteFileAfter(false);
            assertTrue(printer.printToFile(section));
            try (PDDocument document = PDDocument.load(pdf)) {
                // the last six pages are the barcode sheets; the code Bcp001 of the first stands at
                // 330,92 (200 x 18 points) of its page: read at 300 dpi, it holds the declaration's data
                int first = document.getNumberOfPages() - 6;
                assertTrue(first >= 5, "pages: " + document.getNumberOfPages());
                String read = read(document);
                byte[] bytes = ((BarcodeModel) data.findValue("BC/Bcp001", -1)).getBytes();
                assertTrue(bytes.length > 100, "Bcp001: " + bytes.length + " bytes");
                assertEquals(new String(bytes, "ISO-8859-1"), read, "the printed Bcp001");
                // the data read holds a block for each form printed that holds values: annex 3 too
                String described = described(read);
                assertTrue(described.contains("<FB>106;1;1;ANNEXE 3 2014;"), described);
                // GH's block carries the full names typed on its page 1 and the postal code with the city
                assertTrue(described.contains("<WB>1;0012;1;A;Rossel Jean;<WE>") && described.contains("<WB>1;0012;2;A;Rossel Marie;<WE>")
                    && described.contains("<WB>1;0016;7;A;2400 Le Locle;<WE>"), described);
                PDFTextStripper stripper = new PDFTextStripper();
                stripper.setStartPage(first + 1);
                stripper.setEndPage(first + 1);
                assertTrue(stripper.getText(document).contains("Cantonal Filer"), "Bc000 not printed on the first barcode sheet");
                // the ticked CbMarie (330,1038 of GH page 1) prints a cross in its box, not a black bar over its row
                BufferedImage page = new PDFRenderer(document).renderImageWithDPI(0, 72);
                int dark = 0;
                for (int x = 330; x < 530; x++) {
                    for (int y = 1038; y < 1056; y++) {
                        dark += (page.getRGB(x, y) & 0xff) < 100 ? 1 : 0;
                    }
                }
                assertTrue(dark > 20 && dark < 200, "dark points in CbMarie's row: " + dark);
            }

            // closed, a new, empty declaration prints its own forms, not annex 3 of the one printed before
            NewDeclarationJobTest.fire(main.getContext(), "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            NewDeclarationJobTest.fire(main.getContext(), "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            assertTrue(main.getCurrentTaxData() != data && main.getCurrentTaxData().isPrintable());
            titles = titles(new PrintOptionsTableModel(main, "dlgPrintAll"));
            assertTrue(titles.contains("Déclaration d'impôt"), titles.toString());
            assertTrue(!titles.contains("Annexe 3 (Frais médicaux et frais liés à un handicap)"), titles.toString());
            // the private phone typed on GH page 1, prefix and number
            PageFieldsJobTest.type((NumberInputField) PageFieldsJobTest.waitFor("PD/TelP_Prefix"), "32");
            PageFieldsJobTest.type((NumberInputField) PageFieldsJobTest.waitFor("PD/TelP_Number"), "7654321");

            // annex 4's table, whose box on the page holds one row, with a second row added in its "..." entry:
            // printed, the rows its box doesn't hold stand on a listing page after the form's page
            AnnexAmountColumnsJobTest.show(main, "ZW");
            PageFieldsJobTest.waitFor("ZW/Tx001");
            NumberInputField amount = AnnexAmountColumnsJobTest.amount("ZW/Table000", "ZW/Nr003");
            SwingUtilities.invokeAndWait(() -> {
                for (char c : "1000".toCharArray()) {
                    amount.dispatchEvent(new KeyEvent(amount, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
                }
                amount.handleUpdate();
            });
            CloseDialog entry = TaxCalculationJobTest.openEntry("ZW/Table000");
            SwingUtilities.invokeAndWait(() -> {
                type(TaxCalculationJobTest.entryField(entry, "Tx001"), "BanqueA");
                TaxCalculationJobTest.button(entry, "Ajouter une ligne").doClick();
                type(TaxCalculationJobTest.entryField(entry, "Tx001"), "CreditB");
                type(TaxCalculationJobTest.entryField(entry, "Nr003"), "2500");
                TaxCalculationJobTest.button(entry, "Fermer").doClick();
            });
            // and two children's years of birth (whole numbers) in GH's table print on its listing as the page shows them
            SwingUtilities.invokeAndWait(() -> main.getContext().getNavigator().navigateTo("GH/Tx035", 0, -1, false));
            PageFieldsJobTest.waitFor("GH/Tx035");
            CloseDialog children = TaxCalculationJobTest.openEntry("GH/Table001");
            SwingUtilities.invokeAndWait(() -> {
                type(TaxCalculationJobTest.entryField(children, "Nr001_Annee"), "2008");
                TaxCalculationJobTest.button(children, "Ajouter une ligne").doClick();
                type(TaxCalculationJobTest.entryField(children, "Nr001_Annee"), "2011");
                TaxCalculationJobTest.button(children, "Fermer").doClick();
            });
            // and annex 5's "Immeuble 1" with an estimate typed prints its preset canton
            SwingUtilities.invokeAndWait(() -> main.getContext().getNavigator().navigateToEntry("A5N", 0));
            PageFieldsJobTest.type((NumberInputField) PageFieldsJobTest.waitFor("A5N/Nr006"), "250000");
            // and annex 5.1's "Immeuble 1" (the list's entry 0) with an amount typed has its block in the barcode
            SwingUtilities.invokeAndWait(() -> main.getContext().getNavigator().navigateToEntry("A51CN", 0));
            PageFieldsJobTest.type((NumberInputField) PageFieldsJobTest.waitFor("A51CN/Nr008"), "12000");
            // and annex 2's meal table, whose box holds one row, with days and a type in two rows of its "..." entry
            TableRowsJobTest.showTable(main, "BA", 1, "BA/Table004");
            CloseDialog meals = TaxCalculationJobTest.openEntry("BA/Table004");
            SwingUtilities.invokeAndWait(() -> {
                type(TaxCalculationJobTest.entryField(meals, "Nr017"), "10");
                choices(meals).get(0).setSelectedIndex(2);
                TaxCalculationJobTest.button(meals, "Ajouter une ligne").doClick();
                type(TaxCalculationJobTest.entryField(meals, "Nr017"), "5");
                choices(meals).get(1).setSelectedIndex(1);
                TaxCalculationJobTest.button(meals, "Fermer").doClick();
            });
            assertTrue(main.getCurrentTaxData().isPrintable());
            forms = new PrintOptionsTableModel(main, "dlgPrintAll");
            assertTrue(titles(forms).contains("Annexe 4 (Intérêts passifs et dettes)"), titles(forms).toString());
            forms.setAllSelected(true);
            section = new PrintSection();
            forms.printAll(section);
            printer = new PrintManager(main.getCurrentTaxData(), true, false);
            pdf = folder.resolve("listing.pdf").toFile();
            printer.setFilePath(pdf.getPath());
            printer.setDeleteFileAfter(false);
            assertTrue(printer.printToFile(section));
            try (PDDocument document = PDDocument.load(pdf)) {
                String text = new PDFTextStripper().getText(document);
                assertTrue(text.contains("BanqueA") && text.contains("CreditB") && text.contains("2'500"), text);
                assertTrue(text.contains("2011") && !text.contains("2'011") && !text.contains("2'008"), text);
                assertTrue(text.contains("Li000 Neuchâtel") && text.contains("CantonCode NE"), text);
                assertTrue(text.contains("10 2 repas midi CHF 15") && text.contains("et soir CHF 30") && text.contains("5 1 repas midi CHF 15"), text);
                String described = described(read(document));
                assertTrue(described.contains("<FB>120;3;1;ANNEXE 5.1 Contribuable 2014 (code 240);"), described);
            }

            // annex 5's total pages, whose sums follow their entries' amounts, are listed with them
            SwingUtilities.invokeAndWait(() -> main.getContext().getNavigator().navigateToEntry("A5F", 0));
            PageFieldsJobTest.type((NumberInputField) PageFieldsJobTest.waitFor("A5F/Nr006"), "1484567");
            assertTrue(main.getCurrentTaxData().isPrintable());
            titles = titles(new PrintOptionsTableModel(main, "dlgPrintAll"));
            assertTrue(titles.contains("Annexe 5 (Total, immeubles dans le canton)")
                && titles.contains("Annexe 5 (Total, immeubles à l'étranger)"), titles.toString());

            // UB's child alimony, whose many columns share the listing's width: two rows with 7-digit amounts and
            // dates print on its listing each whole, no digit cut by its cell's edge
            AnnexAmountColumnsJobTest.show(main, "UB_1");
            PageFieldsJobTest.type(AnnexAmountColumnsJobTest.amount("UB_1/TbKinderAlimente", "UB_1/NrKindBeitrag1"), "1234567");
            CloseDialog alimony = TaxCalculationJobTest.openEntry("UB_1/TbKinderAlimente");
            SwingUtilities.invokeAndWait(() -> {
                for (String row : new String[] { "Paul", "Anne" }) {
                    if (row.equals("Anne")) {
                        TaxCalculationJobTest.button(alimony, "Ajouter une ligne").doClick();
                    }
                    type(TaxCalculationJobTest.entryField(alimony, "TxVorname"), row);
                    for (String column : new String[] { "DtKindGeburtstag", "DtKindVom1", "DtKindBis1", "DtKindVom2", "DtKindBis2" }) {
                        type(TaxCalculationJobTest.entryField(alimony, column), "31.12.2014");
                    }
                    for (String column : new String[] { "NrKindBeitrag1", "NrKindGeleistet1", "NrKindGeleistet1Adult", "NrKindBeitrag2",
                        "NrKindGeleistet2", "NrKindGeleistet2Adult" }) {
                        type(TaxCalculationJobTest.entryField(alimony, column), "1234567");
                    }
                }
                TaxCalculationJobTest.button(alimony, "Fermer").doClick();
            });
            // and D1's tax value and WH's yield (7 digits with decimals) and tax value (9 digits) typed into their pages' rows
            char point = new DecimalFormatSymbols().getDecimalSeparator();
            SwingUtilities.invokeAndWait(() -> main.getContext().getNavigator().navigateTo("D1/Tx009", -1, -1, false));
            PageFieldsJobTest.type(AnnexAmountColumnsJobTest.amount("D1/Table000", "D1/Steuerwert"), "9999999" + point + "99");
            TableRowsJobTest.showSecuritiesTable(main);
            assertEquals("0327654321", shown("WH/Tx017"), "WH's phone shown");
            PageFieldsJobTest.type(AnnexAmountColumnsJobTest.amount("WH/Table000", "WH/Nr006"), "8024685" + point + "5");
            PageFieldsJobTest.type(AnnexAmountColumnsJobTest.amount("WH/Table000", "WH/Nr009"), "262036845");
            assertTrue(main.getCurrentTaxData().isPrintable());
            forms = new PrintOptionsTableModel(main, "dlgPrintAll");
            forms.setAllSelected(true);
            section = new PrintSection();
            forms.printAll(section);
            printer = new PrintManager(main.getCurrentTaxData(), true, false);
            pdf = folder.resolve("alimony.pdf").toFile();
            printer.setFilePath(pdf.getPath());
            printer.setDeleteFileAfter(false);
            assertTrue(printer.printToFile(section));
            try (PDDocument document = PDDocument.load(pdf)) {
                String text = new PDFTextStripper().getText(document);
                assertTrue(text.contains("1'234'567") && text.contains("9'999'999.99") && text.contains("8'024'685.5")
                    && text.contains("262'036'845") && text.contains("Tx017 0327654321"), text);
                List<String> cut = new ArrayList<String>();
                for (int page = 0; page < document.getNumberOfPages(); page++) {
                    new PDFRenderer(document) {
                        @Override
                        protected PageDrawer createPageDrawer(PageDrawerParameters parameters) throws IOException {
                            return new PageDrawer(parameters) {
                                @Override
                                protected void showFontGlyph(Matrix at, PDFont font, int code, Vector displacement) throws IOException {
                                    // a black digit (a value's, not a header's) reaching past the clip of its cell
                                    Rectangle2D clip = getGraphicsState().getCurrentClippingPath().getBounds2D();
                                    double x = at.getTranslateX(), width = displacement.getX() * at.getScalingFactorX();
                                    if (String.valueOf(font.toUnicode(code)).matches("[0-9]") && getGraphicsState().getNonStrokingColor().toRGB() == 0
                                        && (x < clip.getMinX() - .5 || x + width > clip.getMaxX() + .5)) {
                                        cut.add(font.toUnicode(code) + " at " + Math.round(x) + "," + Math.round(at.getTranslateY()));
                                    }
                                    super.showFontGlyph(at, font, code, displacement);
                                }
                            };
                        }
                    }.renderImage(page);
                }
                assertTrue(cut.isEmpty(), "digits cut: " + cut);
            }

            // closed and reopened, the meal table's listing prints the types as before
            NewDeclarationJobTest.fire(main.getContext(), "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            SwingUtilities.invokeAndWait(() -> ((DataStorageDb) main.getFileStorage()).closeAt(1));
            NewDeclarationJobTest.fire(main.getContext(), "openDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            forms = new PrintOptionsTableModel(main, "dlgPrintAll");
            forms.setAllSelected(true);
            section = new PrintSection();
            forms.printAll(section);
            printer = new PrintManager(main.getCurrentTaxData(), true, false);
            pdf = folder.resolve("reopened.pdf").toFile();
            printer.setFilePath(pdf.getPath());
            printer.setDeleteFileAfter(false);
            assertTrue(printer.printToFile(section));
            try (PDDocument document = PDDocument.load(pdf)) {
                String text = new PDFTextStripper().getText(document);
                assertTrue(text.contains("10 2 repas midi CHF 15") && text.contains("et soir CHF 30") && text.contains("5 1 repas midi CHF 15"), text);
            }
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    /**
     * BC page 4's list of the documents to enclose (Ml000, one paragraph each, built as the declaration is printed), in a
     * new declaration with a wage, both pensions, training costs and lottery winnings, prints whole on that page and
     * shows whole there on screen, wrapped within its field. With rents typed into annex 5's "Immeuble 1" (Nr009) and a
     * yield into a row of WH's securities, it names the property account detail and the bank statements, also once the
     * declaration is closed and reopened.
     */
    @Test
    void theListOfDocumentsToEnclosePrintsAndShowsWhole(@TempDir Path folder) throws Exception {
        try {
            MainModule main = NewDeclarationJobTest.start().getMainModule();
            NewDeclarationJobTest.fire(main.getContext(), "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            AbstractTaxData data = main.getCurrentTaxData();
            SwingUtilities.invokeAndWait(() -> {
                for (String amount : new String[] { "GH/Nrz120_ST", "BA/Pilier_2_ST", "BA/Pilier_3a_ST", "BA/Nr025", "WH/Nr023" }) {
                    ((FractionValue) data.findValue(amount, -1)).setDouble(1000);
                }
            });
            SwingUtilities.invokeAndWait(() -> main.getContext().getNavigator().navigateToEntry("A5N", 0));
            PageFieldsJobTest.type((NumberInputField) PageFieldsJobTest.waitFor("A5N/Nr009"), "12000");
            TableRowsJobTest.showSecuritiesTable(main);
            PageFieldsJobTest.type(AnnexAmountColumnsJobTest.amount("WH/Table000", "WH/Nr006"), "500");
            PrintOptionsTableModel forms = new PrintOptionsTableModel(main, "dlgPrintAll");
            forms.setAllSelected(true);
            PrintSection section = new PrintSection();
            forms.printAll(section);
            PrintManager printer = new PrintManager(data, true, false);
            File pdf = folder.resolve("enclosures.pdf").toFile();
            printer.setFilePath(pdf.getPath());
            printer.setDeleteFileAfter(false);
            assertTrue(printer.printToFile(section));
            String list = ((ComboValue) data.findValue("BC/Ml000", -1)).getDisplayText();
            assertTrue(list.split("\u2022").length > 5, list);
            assertTrue(list.contains("tail du compte revenu immobilier") && list.contains("Relevés fiscaux bancaires"), list);
            try (PDDocument document = PDDocument.load(pdf)) {
                // the glyphs BC page 4, the fourth of the last six pages, prints within the clip of their field
                StringBuilder printed = new StringBuilder();
                new PDFRenderer(document) {
                    @Override
                    protected PageDrawer createPageDrawer(PageDrawerParameters parameters) throws IOException {
                        return new PageDrawer(parameters) {
                            @Override
                            protected void showFontGlyph(Matrix at, PDFont font, int code, Vector displacement) throws IOException {
                                Rectangle2D clip = getGraphicsState().getCurrentClippingPath().getBounds2D();
                                double x = at.getTranslateX(), width = displacement.getX() * at.getScalingFactorX();
                                if (x >= clip.getMinX() - .5 && x + width <= clip.getMaxX() + .5) {
                                    printed.append(font.toUnicode(code));
                                }
                                super.showFontGlyph(at, font, code, displacement);
                            }
                        };
                    }
                }.renderImage(document.getNumberOfPages() - 3);
                assertTrue(printed.toString().replaceAll("\\s+", "").contains(list.replaceAll("\\s+", "")), printed.toString());
            }
            SwingUtilities.invokeAndWait(() -> main.getContext().getNavigator().navigateTo("BC/Ml000", -1, -1, false));
            JTextArea shown = (JTextArea) PageFieldsJobTest.waitFor("BC/Ml000");
            assertEquals(list, shown.getText());
            assertTrue(shown.getPreferredSize().height <= shown.getHeight(), shown.getPreferredSize() + " in " + shown.getSize());

            // closed and reopened, printed again: the same two
            NewDeclarationJobTest.fire(main.getContext(), "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            SwingUtilities.invokeAndWait(() -> ((DataStorageDb) main.getFileStorage()).closeAt(0));
            NewDeclarationJobTest.fire(main.getContext(), "openDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            forms = new PrintOptionsTableModel(main, "dlgPrintAll");
            forms.setAllSelected(true);
            section = new PrintSection();
            forms.printAll(section);
            printer = new PrintManager(main.getCurrentTaxData(), true, false);
            printer.setFilePath(folder.resolve("reopened.pdf").toString());
            printer.setDeleteFileAfter(false);
            assertTrue(printer.printToFile(section));
            list = ((ComboValue) main.getCurrentTaxData().findValue("BC/Ml000", -1)).getDisplayText();
            assertTrue(list.contains("tail du compte revenu immobilier") && list.contains("Relevés fiscaux bancaires"), list);
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    /**
     * Annex 6's first entry with an amount on its page 2 and 1'089 in its table Tb001's row (Nr013): printed, the
     * barcode decodes and holds GH's block and annex 6's with the row's amount (1/0060/1/N).
     */
    @Test
    void anAmountInAnnex6sTableIsInThePrintedBarcode(@TempDir Path folder) throws Exception {
        try {
            MainModule main = NewDeclarationJobTest.start().getMainModule();
            NewDeclarationJobTest.fire(main.getContext(), "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            SwingUtilities.invokeAndWait(() -> main.getContext().getNavigator().navigateTo("FM/Nr045", 0, -1, false));
            PageFieldsJobTest.type((NumberInputField) PageFieldsJobTest.waitFor("FM/Nr045"), "500");
            PageFieldsJobTest.type(AnnexAmountColumnsJobTest.amount("FM/Tb001", "FM/Nr013"), "1089");
            assertTrue(main.getCurrentTaxData().isPrintable());
            PrintOptionsTableModel forms = new PrintOptionsTableModel(main, "dlgPrintAll");
            forms.setAllSelected(true);
            PrintSection section = new PrintSection();
            forms.printAll(section);
            PrintManager printer = new PrintManager(main.getCurrentTaxData(), true, false);
            File pdf = folder.resolve("annex6.pdf").toFile();
            printer.setFilePath(pdf.getPath());
            printer.setDeleteFileAfter(false);
            assertTrue(printer.printToFile(section));
            try (PDDocument document = PDDocument.load(pdf)) {
                String described = described(read(document));
                assertTrue(described.contains("<FB>010;1;1;") && described.contains("<FB>030;1;1;ANNEXE 6 ")
                    && described.contains("<WB>1;0060;1;N;1089;<WE>"), described);
            }
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    /** The PDF417 code Bcp001 of the first of the last six pages (the barcode sheets), read at 300 dpi at 330,92. */
    private static String read(PDDocument document) throws Exception {
        BufferedImage code = new PDFRenderer(document).renderImageWithDPI(document.getNumberOfPages() - 6, 300)
            .getSubimage(1290, 350, 1000, 140);
        int[] pixels = code.getRGB(0, 0, code.getWidth(), code.getHeight(), null, 0, code.getWidth());
        return new PDF417Reader().decode(new BinaryBitmap(new HybridBinarizer(
            new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
    }

    /** The declaration's data in a code read: deflated past its header (05, P, the length in 7 digits, 1). */
    private static String described(String read) throws Exception {
        Inflater inflater = new Inflater();
        inflater.setInput(read.getBytes("ISO-8859-1"), 11, read.length() - 11);
        byte[] text = new byte[20000];
        return new String(text, 0, inflater.inflate(text), "ISO-8859-1");
    }

    private static String shown(String field) throws Exception {
        return ((FormTextField) PageFieldsJobTest.waitFor(field)).getText();
    }

    /** The drop-downs of the entry, one a row. */
    private static List<JComboBox<?>> choices(Container container) {
        List<JComboBox<?>> choices = new ArrayList<JComboBox<?>>();
        for (Component c : container.getComponents()) {
            if (c instanceof JComboBox) {
                choices.add((JComboBox<?>) c);
            } else if (c instanceof Container) {
                choices.addAll(choices((Container) c));
            }
        }
        return choices;
    }

    private static void type(JTextField field, String text) {
        field.setText(text);
        field.postActionEvent();
    }

    private static List<Object> titles(PrintOptionsTableModel forms) {
        List<Object> titles = new ArrayList<Object>();
        for (int row = 0; row < forms.getRowCount(); row++) {
            titles.add(forms.getValueAt(row, 0));
        }
        return titles;
    }
}

/*
 * Builds and drives a JGoodies FormLayout form for one securities record. The form has
 * identification fields at the top, a tax-value section, an income section, and a section for
 * administration costs and savings interest. The constructor creates the widgets, sets the
 * flag-dependent visibility, and then lays everything out. bindRecord connects each widget to a
 * field of a SecurityAccountForm and re-registers two listeners. The statement flag (holding)
 * drives updateFieldVisibility, and the category value (valuation) drives updateIncomeVisibility.
 * Both methods write the visibility of the income-with-withholding-tax row, so that row shows
 * whatever the method that ran last decided.
 */
package unnamed;

import com.beltavia.app.tool.DateRange;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.DefaultComponentFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class SecurityDetailPanel extends JPanel {

    private SearchComboBox wertschriftenArtField;
    private SearchComboBox staatCombo;
    private SearchComboBox kontoArtCombo;

    private JLabel pauschSteuerLabel;
    private SearchComboBox pauschSteuerAnrProzentField;

    private TextInputField depotNrField;
    private JLabel depotSchweizLabel;
    private BoundCheckBox depotSchweizBox;

    private DisplayLabel bankField;

    private TextInputField bankNameField;

    private SearchComboBox waehrungCombo;

    private DisplayLabel zugangsdatumField;
    private DateField zugangsdatumDateField;

    private DisplayLabel abgangsdatumField;
    private DateField abgangsdatumDateField;

    private SearchComboBox herkunftCombo;
    private SearchComboBox herkunftSecondCombo;

    /**
     * Heading components of the tax-value section: title, currency and CHF. buildLayout fills this
     * array, and updateIncomeVisibility hides them together. It stays null until buildLayout has
     * run.
     */
    private Component[] sumSeparators;
    /**
     * Spacer panels sit in their own pref rows instead of layout gap rows. Each is hidden together
     * with the row it belongs to, so a hidden row leaves no fixed gap behind.
     */
    private JPanel spacerTop;

    private DisplayLabel steuerwertWaehrungField;
    private JLabel devisenkursSteuerwertLabel;
    private RoundedNumberField devisenkursSteuerwertField;
    private JPanel spacerDevisenkurs;
    private DisplayLabel steuerwertField;
    private RoundedNumberField steuerwertOriginalField;
    private RoundedNumberField steuerwertChfField;
    private JPanel spacerAfterSteuerwert;

    /**
     * Heading components of the income section. buildLayout fills this array the same way as
     * sumSeparators.
     */
    private Component[] ertragSeparators;
    private DisplayLabel ertragWaehrungField;

    private JPanel spacerErtrag;

    private JLabel devisenkursErtragLabel;
    private RoundedNumberField devisenkursErtragField;
    private JPanel spacerErtragKurs;
    private JLabel ertragMitVstLabel;
    private RoundedNumberField ertragMitVstOriginalField;
    private RoundedNumberField ertragMitVstChfField;
    private JPanel spacerOhneVst;
    private JLabel ertragOhneVstLabel;
    private RoundedNumberField ertragOhneVstOriginalField;
    private RoundedNumberField ertragOhneVstChfField;
    private JPanel spacerGratis;
    private JLabel gratisAktienLabel;
    private RoundedNumberField gratisAktienOriginalField;
    private RoundedNumberField gratisAktienChfField;
    private JPanel spacerPauschal;
    private JLabel pauschSteuerBetragLabel;
    private RoundedNumberField pauschSteuerBetragOriginalField;
    private RoundedNumberField pauschSteuerBetragChfField;
    private JPanel spacerRueckbehalt;
    private JLabel rueckbehaltUsaLabel;
    private RoundedNumberField rueckbehaltOriginalField;
    private RoundedNumberField rueckbehaltChfField;
    private JPanel spacerVerwaltung;
    private JPanel spacerZinsen;
    /**
     * Only its end date is read, and only once in buildLayout, to build the tax-value heading
     * text.
     */
    private DateRange periodSource;

    private RoundedNumberField effVerwKostenField;

    private BoundCheckBox pauschVerwKostenBox;
    private RoundedNumberField pauschVerwKostenBetragField;

    private JLabel zinsenSparkapitalienLabel;
    private RoundedNumberField zinsenSparkapitalienField;

    /**
     * Statement flag of the bound record. It is null until the first bindRecord, and both
     * visibility methods treat null as not set.
     */
    private BooleanValue holding;

    private FieldVisibilityListener fieldVisibilityListener;
    /**
     * Category value of the bound record, the same field wertschriftenArtField is bound to.
     * updateIncomeVisibility reads its display text.
     */
    private ComboValue valuation;
    private VisibilityUpdateListener visibilityUpdateListener;

    public SecurityDetailPanel(DateRange period) {
        this.periodSource = period;
        initComponents();
        // This runs before buildLayout because it only toggles widget visibility. holding is still
        // null here, so every flag-only widget starts hidden. updateIncomeVisibility is not called
        // here because sumSeparators does not exist yet.
        updateFieldVisibility();
        buildLayout();
        // Not opaque, so the parent container's background shows through the form.
        setOpaque(false);
    }

    private void initComponents() {
        wertschriftenArtField = new SearchComboBox("WsArt", null, null, false);
        staatCombo = new SearchComboBox("Staat", null, null, false);
        kontoArtCombo = new SearchComboBox("KtoArt", null, null, false);

        pauschSteuerLabel = new JLabel(FrameworkText.getText("Panels.PauschSteueranr"));
        pauschSteuerAnrProzentField = new SearchComboBox("PauschSteueranrProz", null, null, true, true, true, RoundingType.ROUND_TO_0_1);

        depotNrField = new TextInputField("KtoDepotNr");
        depotSchweizLabel = new JLabel(FrameworkText.getText("Panels.Depot.Schweiz"), SwingConstants.RIGHT);
        // The checkbox gets no text of its own. Its caption is the separate depotSchweizLabel so
        // updateFieldVisibility can hide both, and setName gives it an identifier instead.
        depotSchweizBox = new BoundCheckBox("");
        depotSchweizBox.setName("DepotSchweiz");

        bankField = new DisplayLabel("BankOderGesellschaft");
        // bankField and bankNameField share one name. bindRecord gives the caption widget its text
        // from the record, and the input widget gets a different field.
        bankNameField = new TextInputField("BankOderGesellschaft");

        waehrungCombo = new SearchComboBox("OriginalWaehrung", null, null, true);

        zugangsdatumField = new DisplayLabel("Zugangsdatum");
        zugangsdatumDateField = new DateField("Zugangsdatum");

        abgangsdatumField = new DisplayLabel("Abgangsdatum");
        abgangsdatumField.setHorizontalAlignment(SwingConstants.RIGHT);
        abgangsdatumDateField = new DateField("Abgangsdatum");

        herkunftCombo = new SearchComboBox("Herkunft", null, null, true);
        // A second combo with the same name sits beside herkunftCombo in createCategoryPanel.
        // bindRecord binds it to the owner-type field rather than the origin field.
        herkunftSecondCombo = new SearchComboBox("Herkunft", null, null, true);

        steuerwertWaehrungField = new DisplayLabel("OriginalWaehrungSteuerwert", "CHF");
        steuerwertWaehrungField.setHorizontalAlignment(SwingConstants.LEFT);

        spacerTop = PanelFactory.createPanel("2dlu");

        devisenkursSteuerwertLabel = new JLabel(FrameworkText.getText("Panels.Devisenkurs"));
        // Exchange-rate fields use NOT_ROUND, while every amount field below uses ROUND_TO_0.
        devisenkursSteuerwertField = new RoundedNumberField("DevisenKursSteuerwert", RoundingType.NOT_ROUND);

        spacerDevisenkurs = PanelFactory.createPanel("2dlu");

        steuerwertField = new DisplayLabel("Steuerwert");
        steuerwertOriginalField = new RoundedNumberField("SteuerwertOriginalWaehrung", RoundingType.ROUND_TO_0);
        steuerwertChfField = new RoundedNumberField("SteuerwertCHF", RoundingType.ROUND_TO_0);

        spacerAfterSteuerwert = PanelFactory.createPanel("4dlu");

        ertragWaehrungField = new DisplayLabel("OriginalWaehrungErtrag", "CHF");
        ertragWaehrungField.setHorizontalAlignment(SwingConstants.LEFT);

        spacerErtrag = PanelFactory.createPanel("2dlu");

        devisenkursErtragLabel = new JLabel(FrameworkText.getText("Panels.Devisenkurs"));
        devisenkursErtragField = new RoundedNumberField("DevisenKursErtrag", RoundingType.NOT_ROUND);

        spacerErtragKurs = PanelFactory.createPanel("2dlu");

        ertragMitVstLabel = new JLabel(FrameworkText.getText("Panels.ErtragMitVerrechnungssteuer"));
        ertragMitVstOriginalField = new RoundedNumberField("ErtragMitVstOriginalWaehrung", RoundingType.ROUND_TO_0);
        ertragMitVstChfField = new RoundedNumberField("ErtragMitVstCHF", RoundingType.ROUND_TO_0);

        spacerOhneVst = PanelFactory.createPanel("2dlu");

        ertragOhneVstLabel = new JLabel(FrameworkText.getText("Panels.ErtragOhneVerrechnungssteuer"));
        ertragOhneVstOriginalField = new RoundedNumberField("ErtragOhneVstOriginalWaehrung", RoundingType.ROUND_TO_0);
        ertragOhneVstChfField = new RoundedNumberField("ErtragOhneVstCHF", RoundingType.ROUND_TO_0);

        spacerGratis = PanelFactory.createPanel("2dlu");

        gratisAktienLabel = new JLabel(FrameworkText.getText("Panels.DavonGratisaktien"));
        gratisAktienOriginalField = new RoundedNumberField("GratisAktienOriginalWaehrung", RoundingType.ROUND_TO_0);
        gratisAktienChfField = new RoundedNumberField("GratisAktienCHF", RoundingType.ROUND_TO_0);

        spacerPauschal = PanelFactory.createPanel("2dlu");

        pauschSteuerBetragLabel = new JLabel(FrameworkText.getText("Panels.PauschSteueranr1"));
        pauschSteuerBetragOriginalField = new RoundedNumberField("PauschSteueranrBetragOriginalWaehrung", RoundingType.ROUND_TO_0);
        pauschSteuerBetragChfField = new RoundedNumberField("PauschSteueranrBetragCHF", RoundingType.ROUND_TO_0);

        spacerRueckbehalt = PanelFactory.createPanel("2dlu");

        rueckbehaltUsaLabel = new JLabel(FrameworkText.getText("Panels.RueckbehaltUSA"));
        rueckbehaltOriginalField = new RoundedNumberField("RueckbehaltUsaOriginalWaehrung", RoundingType.ROUND_TO_0);
        rueckbehaltChfField = new RoundedNumberField("RueckbehaltUsaCHF", RoundingType.ROUND_TO_0);

        spacerVerwaltung = PanelFactory.createPanel("2dlu");
        spacerZinsen = PanelFactory.createPanel("2dlu");
        effVerwKostenField = new RoundedNumberField("EffVerwKosten", RoundingType.ROUND_TO_0);

        pauschVerwKostenBox = new BoundCheckBox("");
        pauschVerwKostenBox.setName("PauschVerwKosten");

        pauschVerwKostenBetragField = new RoundedNumberField("PauschVerwKostenBetrag", RoundingType.ROUND_TO_0);

        zinsenSparkapitalienLabel = new JLabel(FrameworkText.getText("Panels.ZinsenAufSparkapitalien"));
        zinsenSparkapitalienField = new RoundedNumberField("ZinsenAufSparkapitalien", RoundingType.ROUND_TO_0);

        // Each listener is created once so bindRecord can remove exactly the instance it added for
        // the previous record.
        fieldVisibilityListener = new FieldVisibilityListener(this);
        visibilityUpdateListener = new VisibilityUpdateListener(this);
    }

    private void buildLayout() {
        // Odd columns hold content and even columns are gaps; column 9 is sized between 30dlu and
        // its preferred width. The income section's row counter ends at row 42. Gap rows 39 and 41
        // separate the last three rows, and the final grow row takes any leftover height.
        FormLayout layout = new FormLayout(
                "pref, 2dlu, fill:60dlu, 2dlu, fill:60dlu, 2dlu, fill:60dlu, 2dlu:grow, fill:[30dlu,pref], 2dlu, fill:60dlu, 2dlu, fill:58dlu",
                "pref, 2dlu, fill:pref, 2dlu, fill:pref, 2dlu, pref, 2dlu, pref, 2dlu, fill:pref, 2dlu, pref, 2dlu, fill:pref, 4dlu, pref, pref, pref, pref, pref, pref, pref, pref, pref, pref, pref, pref, pref, pref, pref, pref, pref, pref, pref, pref, pref, pref, 2dlu, pref, 2dlu, pref, fill:pref:grow");
        // Gives the input rows 3 through 15 the same height, so combos, text fields and date
        // fields line up evenly.
        layout.setRowGroups(new int[][]{{3, 5, 7, 9, 11, 13, 15}});
        PanelBuilder builder = new PanelBuilder(layout, this);
        CellConstraints cc = new CellConstraints();

        // The heading spans all 13 columns, from the caption column to the last field column.
        builder.addSeparator(FrameworkText.getText("WertpapierAngaben"), cc.xyw(1, 1, 13));

        builder.addLabel(FrameworkText.getText("lblWertschriftenart"), cc.xy(1, 3));
        builder.add(wertschriftenArtField, cc.xyw(3, 3, 5));
        // The country caption is right-aligned in column 9 so it ends next to the combo, which
        // spans columns 11 to 13.
        builder.addLabel(FrameworkText.getText("Panels.Staat"), cc.xy(9, 3, CellConstraints.RIGHT, CellConstraints.CENTER));
        builder.add(staatCombo, cc.xyw(11, 3, 3));

        builder.addLabel(FrameworkText.getText("Panels.Kontoart"), cc.xy(1, 5));
        builder.add(kontoArtCombo, cc.xyw(3, 5, 5));

        // These are added as field objects instead of through addLabel, because
        // updateFieldVisibility must hide them when the statement flag is off.
        builder.add(pauschSteuerLabel, cc.xy(9, 5));
        builder.add(pauschSteuerAnrProzentField, cc.xy(11, 5));

        builder.addLabel(FrameworkText.getText("Panels.KontoDepotNr"), cc.xy(1, 7));
        builder.add(depotNrField, cc.xyw(3, 7, 5));
        builder.add(depotSchweizLabel, cc.xy(9, 7));
        builder.add(depotSchweizBox, cc.xy(11, 7));
        builder.add(bankField, cc.xy(1, 9));
        builder.add(bankNameField, cc.xyw(3, 9, 11));
        builder.addLabel(FrameworkText.getText("Panels.OriginalWaehrung"), cc.xy(1, 11));
        builder.add(waehrungCombo, cc.xy(3, 11));

        builder.add(zugangsdatumField, cc.xy(1, 13));
        builder.add(zugangsdatumDateField, cc.xy(3, 13));
        // The exit-date caption spans columns 5 to 9 and is right-aligned, so it sits directly
        // left of the date field in column 11.
        builder.add(abgangsdatumField, cc.xyw(5, 13, 5, CellConstraints.RIGHT, CellConstraints.CENTER));
        builder.add(abgangsdatumDateField, cc.xy(11, 13));

        builder.addLabel(FrameworkText.getText("Panels.Wertschriftenkategorie"), cc.xy(1, 15));
        builder.add(createCategoryPanel(), cc.xy(3, 15));

        // The heading shows the period end date in day.month.year form. It is built once, so later
        // changes to the period object do not update it, and getTo must return a date here.
        DateFormat df = new SimpleDateFormat("dd.MM.yyyy");
        // Collects the three heading components so updateIncomeVisibility can hide the whole
        // heading in one loop.
        List list = new ArrayList();
        list.add(builder.addSeparator(FrameworkText.getText("Panels.SteuerwertPer") + " " + df.format(periodSource.getTo()), cc.xy(1, 17)));
        // The currency heading wraps steuerwertWaehrungField, so the text bound to that label
        // appears as the column title above the original-currency values.
        list.add(builder.add(DefaultComponentFactory.getInstance().createSeparator(steuerwertWaehrungField), cc.xy(3, 17)));
        // The CHF heading spans columns 5 to 13 over the CHF value column.
        list.add(builder.addSeparator("CHF", cc.xyw(5, 17, 9)));
        sumSeparators = (Component[]) list.toArray(new Component[list.size()]);

        builder.add(spacerTop, cc.xy(1, 18));
        builder.add(devisenkursSteuerwertLabel, cc.xy(1, 19));
        builder.add(devisenkursSteuerwertField, cc.xy(5, 19));
        builder.add(spacerDevisenkurs, cc.xy(1, 20));
        builder.add(steuerwertField, cc.xy(1, 21));
        builder.add(steuerwertOriginalField, cc.xy(3, 21));
        builder.add(steuerwertChfField, cc.xy(5, 21));
        builder.add(spacerAfterSteuerwert, cc.xy(1, 22));

        // the remaining rows are placed with a running row counter
        int row = 21;
        List ertragList = new ArrayList();

        String ertraegeTitle = FrameworkText.getText("Panels.Ertraege");

        row += 2;

        // A span of one column is the same as xy(1, row). It keeps the title in the caption column
        // only.
        ertragList.add(builder.addSeparator(ertraegeTitle, cc.xyw(1, row, 1)));
        ertragList.add(builder.add(DefaultComponentFactory.getInstance().createSeparator(ertragWaehrungField), cc.xy(3, row)));
        ertragList.add(builder.addSeparator("CHF", cc.xyw(5, row, 9)));
        ertragSeparators = (Component[]) ertragList.toArray(new Component[ertragList.size()]);

        JPanel panel = spacerErtrag;
        // Rows from here follow one per step: spacer 24, exchange rate 25, spacer 26, income with
        // tax 27, spacer 28, income without tax 29, spacer 30 and free shares 31.
        row++;

        builder.add(panel, cc.xy(1, row));

        JLabel label = devisenkursErtragLabel;
        row++;

        builder.add(label, cc.xy(1, row));
        builder.add(devisenkursErtragField, cc.xy(5, row));

        panel = spacerErtragKurs;
        row++;

        builder.add(panel, cc.xy(1, row));

        label = ertragMitVstLabel;
        row++;
        builder.add(label, cc.xy(1, row));
        builder.add(ertragMitVstOriginalField, cc.xy(3, row));
        builder.add(ertragMitVstChfField, cc.xy(5, row));

        JPanel panel2 = spacerOhneVst;
        row++;

        // This spacer spans columns 1 to 11. Its visibility is tied to the with-tax row, not to
        // the row it precedes.
        builder.add(panel2, cc.xyw(1, row, 11));

        label = ertragOhneVstLabel;
        row++;
        builder.add(label, cc.xy(1, row));
        builder.add(ertragOhneVstOriginalField, cc.xy(3, row));
        builder.add(ertragOhneVstChfField, cc.xy(5, row));

        panel = spacerGratis;
        row++;
        builder.add(panel, cc.xy(1, row));

        label = gratisAktienLabel;
        row++;
        builder.add(label, cc.xy(1, row));
        builder.add(gratisAktienOriginalField, cc.xy(3, row));
        builder.add(gratisAktienChfField, cc.xy(5, row));
        // The spacer goes into row 32 without moving the counter. The following += 2 then places
        // the lump-sum credit row on 33, US retention follows on 35, and spacers fill rows 34, 36
        // and 37.
        builder.add(spacerPauschal, cc.xy(1, row + 1));

        label = pauschSteuerBetragLabel;
        row += 2;
        builder.add(label, cc.xy(1, row));
        builder.add(pauschSteuerBetragOriginalField, cc.xy(3, row));
        builder.add(pauschSteuerBetragChfField, cc.xy(5, row));

        panel = spacerRueckbehalt;
        row++;

        builder.add(panel, cc.xyw(1, row, 11));

        label = rueckbehaltUsaLabel;
        row++;
        builder.add(label, cc.xy(1, row));
        builder.add(rueckbehaltOriginalField, cc.xy(3, row));
        builder.add(rueckbehaltChfField, cc.xy(5, row));

        panel = spacerVerwaltung;
        row++;
        builder.add(panel, cc.xyw(1, row, 11));

        panel = spacerZinsen;
        row++;

        builder.add(panel, cc.xy(1, row));

        String zinsenSeparatorText = FrameworkText.getText("Panels.Verwaltungskosten.ZinsenAufSparkapitalien");

        row++;

        // The cost and interest heading lands on row 38. Its component is not stored, so neither
        // visibility method hides it.
        builder.addSeparator(zinsenSeparatorText, cc.xyw(1, row, 13));

        String effLabelText = FrameworkText.getText("Panels.VerwaltungskostenEff");

        // Skips the 2dlu gap row 39 and places the cost row on 40. The next += 2 puts the
        // savings-interest row on 42, skipping gap row 41.
        row += 2;

        builder.addLabel(effLabelText, cc.xy(1, row));
        builder.add(effVerwKostenField, cc.xy(3, row));
        // The lump-sum cost caption spans columns 5 to 9 and is right-aligned, so it sits next to
        // the checkbox-and-amount panel in column 11.
        builder.addLabel(FrameworkText.getText("Panels.VerwaltungskostenPauschal"), cc.xyw(5, row, 5, CellConstraints.RIGHT, CellConstraints.CENTER));
        builder.add(createFeePanel(), cc.xy(11, row));

        label = zinsenSparkapitalienLabel;
        row += 2;
        builder.add(label, cc.xy(1, row));
        builder.add(zinsenSparkapitalienField, cc.xy(3, row));

        builder.getPanel();
    }

    private JPanel createCategoryPanel() {
        // Two columns that grow equally put the two origin combos side by side at equal width
        // within one form cell.
        FormLayout layout = new FormLayout("10dlu:grow, 2dlu, 10dlu:grow", "fill:pref:grow");
        PanelBuilder builder = new PanelBuilder(layout);
        // Without constraints, this goes into the builder's first cell (1, 1). The second combo is
        // placed explicitly in column 3 after the gap.
        builder.add(herkunftCombo);
        builder.add(herkunftSecondCombo, "3, 1");
        JPanel panel = builder.getPanel();
        panel.setOpaque(false);
        return panel;
    }

    private JPanel createFeePanel() {
        // The checkbox keeps its preferred width, and the amount field fills the rest of the cell.
        FormLayout layout = new FormLayout("pref, 2dlu, fill:pref:grow", "fill:pref:grow");
        PanelBuilder builder = new PanelBuilder(layout);

        builder.add(pauschVerwKostenBox);
        builder.add(pauschVerwKostenBetragField, "3, 1");

        JPanel panel = builder.getPanel();
        panel.setOpaque(false);
        return panel;
    }

    /**
     * The panel can be re-bound to another record. Each widget is pointed at a field of the new
     * form, then both listeners are moved from the old values to the new ones.
     */
    public void bindRecord(SecurityAccountForm accountForm) {
        wertschriftenArtField.bindRecord(accountForm.getCategoryField());
        staatCombo.bindRecord(accountForm.getCountryField());
        kontoArtCombo.bindRecord(accountForm.getAccountKindField());
        pauschSteuerAnrProzentField.bindRecord(accountForm.getInterestRateField());
        depotNrField.applyModel(accountForm.getBankField());
        depotSchweizBox.setModel(accountForm.getTaxStatementFlag());
        bankField.applyModel(accountForm.getFirstLabelField());
        bankNameField.applyModel(accountForm.getOwnerField());
        waehrungCombo.bindRecord(accountForm.getCurrencyField());
        zugangsdatumField.applyModel(accountForm.getSecondLabelField());
        zugangsdatumDateField.attachModel(accountForm.getOpenDateField());
        abgangsdatumField.applyModel(accountForm.getThirdLabelField());
        // The exit-date caption also receives the form's static date labels in addition to its
        // bound field.
        abgangsdatumField.setItems(SecurityAccountForm.getDateLabels());
        abgangsdatumDateField.attachModel(accountForm.getPaymentDateField());
        herkunftCombo.bindRecord(accountForm.getOriginField());
        herkunftSecondCombo.bindRecord(accountForm.getOwnerTypeField());
        // Both currency headings use the same remark field, so the tax-value and income sections
        // show the same currency text.
        steuerwertWaehrungField.applyModel(accountForm.getRemarkField());
        devisenkursSteuerwertField.setValueFromObject(accountForm.getYearEndRateField());
        steuerwertField.applyModel(accountForm.getTotalLabelField());
        steuerwertOriginalField.setValueFromObject(accountForm.getGrossAmountField());
        steuerwertChfField.setValueFromObject(accountForm.getTaxValueField());
        ertragWaehrungField.applyModel(accountForm.getRemarkField());
        devisenkursErtragField.setValueFromObject(accountForm.getYearAverageRateField());
        ertragMitVstOriginalField.setValueFromObject(accountForm.getInterestField());
        ertragMitVstChfField.setValueFromObject(accountForm.getInterestTaxField());
        ertragOhneVstOriginalField.setValueFromObject(accountForm.getYieldField());
        ertragOhneVstChfField.setValueFromObject(accountForm.getYieldTaxField());
        gratisAktienOriginalField.setValueFromObject(accountForm.getBonusField());
        gratisAktienChfField.setValueFromObject(accountForm.getBonusTaxField());
        effVerwKostenField.setValueFromObject(accountForm.getAmountField());
        pauschVerwKostenBox.setModel(accountForm.getCheckedFlagField());
        pauschVerwKostenBetragField.setValueFromObject(accountForm.getConvertedValueField());
        zinsenSparkapitalienField.setValueFromObject(accountForm.getTaxDeductibleField());
        pauschSteuerBetragOriginalField.setValueFromObject(accountForm.getCapitalField());
        pauschSteuerBetragChfField.setValueFromObject(accountForm.getReserveField());
        rueckbehaltOriginalField.setValueFromObject(accountForm.getDividendField());
        rueckbehaltChfField.setValueFromObject(accountForm.getDividendTaxField());

        // The listener is detached from the previous record's flag first, so flag changes on a
        // record no longer shown do not change this panel.
        if (holding != null) {
            holding.removeListener(fieldVisibilityListener);
        }

        holding = accountForm.getStatementField();
        // Visibility is applied before the listener is attached, so the widgets match the new flag
        // at once. getStatementField must return a non-null value, because addListener is called
        // on it.
        updateFieldVisibility();
        holding.addListener(fieldVisibilityListener);

        if (valuation != null) {
            valuation.removeListener(visibilityUpdateListener);
        }

        valuation = accountForm.getCategoryField();
        // This runs after holding has been replaced, because the with-tax row also depends on the
        // flag. It is the last call during binding, so its combined rule decides that row. It
        // relies on buildLayout having filled both separator arrays.
        updateIncomeVisibility();
        valuation.addListener(visibilityUpdateListener);
    }

    final void updateIncomeVisibility() {
        // The category comes from the combo's display text. Every comparison below is written as
        // constant.equals(category), so a null category matches none of the constants.
        AccountCategory category = AccountCategory.fromValue(valuation == null ? null : valuation.getDisplayText());
        // The tax-value block is shown for every category except the two listed here. For example,
        // Lotteriegewinn hides the tax-value heading, exchange rate, both tax-value amounts and
        // their spacers.
        boolean incomeVisible = !AccountCategory.Lotteriegewinn.equals(category) && !AccountCategory.VerguetungsAusgleichszins.equals(category);
        List list = new ArrayList();
        list.addAll(Arrays.asList(sumSeparators));
        list.add(spacerTop);
        list.add(devisenkursSteuerwertLabel);
        list.add(devisenkursSteuerwertField);
        list.add(spacerDevisenkurs);
        list.add(steuerwertField);
        list.add(steuerwertOriginalField);
        list.add(steuerwertChfField);
        list.add(spacerAfterSteuerwert);
        for (Component component : (List<Component>) list) {
            component.setVisible(incomeVisible);
        }

        // The free-shares row and the spacer after it appear only for Uebrige and
        // SteuerauszugDepot. Every other category, including a null one, hides them.
        boolean gratisVisible = AccountCategory.Uebrige.equals(category) || AccountCategory.SteuerauszugDepot.equals(category);
        gratisAktienLabel.setVisible(gratisVisible);
        gratisAktienOriginalField.setVisible(gratisVisible);
        gratisAktienChfField.setVisible(gratisVisible);
        spacerPauschal.setVisible(gratisVisible);

        boolean ertragOhneVstVisible = !AccountCategory.ErtragloseKapitalie.equals(category);
        Component[] componentArray = {ertragOhneVstLabel, ertragOhneVstOriginalField, ertragOhneVstChfField, spacerGratis};
        for (Component component : componentArray) {
            component.setVisible(ertragOhneVstVisible);
        }

        // The row is also switched by updateFieldVisibility, so it stays hidden here for holding
        // records as well.
        boolean ertragMitVstVisible = !AccountCategory.ErtragloseKapitalie.equals(category) && !(holding != null && holding.isSet());
        Component[] componentArray2 = {ertragMitVstLabel, ertragMitVstOriginalField, ertragMitVstChfField, spacerOhneVst};
        for (Component c : componentArray2) {
            c.setVisible(ertragMitVstVisible);
        }

        // ErtragloseKapitalie hides the whole income block: heading, both spacers around the
        // exchange rate, the rate itself, both income rows and the spacer before the cost heading.
        // The free-shares row is hidden for it by the rule above. The lump-sum credit and US
        // retention rows are not touched here.
        boolean devisenkursVisible = !AccountCategory.ErtragloseKapitalie.equals(category);
        Component[] componentArray3 = {devisenkursErtragLabel, devisenkursErtragField, spacerErtragKurs};
        for (Component componentx : componentArray3) {
            componentx.setVisible(devisenkursVisible);
        }

        boolean ertragSeparatorsVisible = !AccountCategory.ErtragloseKapitalie.equals(category);
        Component[] componentArray4 = ertragSeparators;
        for (Component t : componentArray4) {
            t.setVisible(ertragSeparatorsVisible);
        }

        spacerErtrag.setVisible(ertragSeparatorsVisible);
        spacerZinsen.setVisible(ertragSeparatorsVisible);

        // Savings interest is hidden for Lotteriegewinn, VerguetungsAusgleichszins and
        // ErtragloseKapitalie. For example, Uebrige shows it together with the tax-value block and
        // the free-shares row.
        boolean zinsenVisible = !AccountCategory.Lotteriegewinn.equals(category) && !AccountCategory.VerguetungsAusgleichszins.equals(category) && !AccountCategory.ErtragloseKapitalie.equals(category);
        zinsenSparkapitalienLabel.setVisible(zinsenVisible);
        zinsenSparkapitalienField.setVisible(zinsenVisible);
    }

    /**
     * This ignores the category entirely. When the flag changes on its own, the with-tax row
     * follows only the flag until updateIncomeVisibility runs again.
     */
    final void updateFieldVisibility() {
        boolean holdingSet = holding != null && holding.isSet();
        pauschSteuerLabel.setVisible(holdingSet);
        pauschSteuerAnrProzentField.setVisible(holdingSet);
        depotSchweizLabel.setVisible(holdingSet);
        depotSchweizBox.setVisible(holdingSet);
        // When the flag is set, the without-tax row uses the plain "Ertrag" caption while the
        // with-tax row is hidden. Otherwise it keeps its full caption.
        ertragOhneVstLabel.setText(holdingSet ? FrameworkText.getText("Ertrag") : FrameworkText.getText("Panels.ErtragOhneVerrechnungssteuer"));
        ertragMitVstLabel.setVisible(!holdingSet);
        ertragMitVstOriginalField.setVisible(!holdingSet);
        ertragMitVstChfField.setVisible(!holdingSet);
        spacerOhneVst.setVisible(!holdingSet);
        // With the flag set, the lump-sum credit row, the US retention row and the spacers before
        // each appear. With the flag cleared or null, they all disappear.
        pauschSteuerBetragLabel.setVisible(holdingSet);
        pauschSteuerBetragOriginalField.setVisible(holdingSet);
        pauschSteuerBetragChfField.setVisible(holdingSet);
        spacerRueckbehalt.setVisible(holdingSet);
        rueckbehaltUsaLabel.setVisible(holdingSet);
        rueckbehaltOriginalField.setVisible(holdingSet);
        rueckbehaltChfField.setVisible(holdingSet);
        spacerVerwaltung.setVisible(holdingSet);
    }
}

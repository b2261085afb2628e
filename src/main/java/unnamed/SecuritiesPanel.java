/*
 * Lays out and binds the Swing form for one security record: identity fields, tax-value rows and a
 * card panel that holds either a share or a bond income table. The constructor builds the models,
 * fields and layout once, and each bind call then points the widgets at a new
 * SecurityFormController. The panel listens to seven record models, and any change from them
 * reruns updateValues, which toggles rows, switches the income card and relabels table columns.
 * The listeners are detached before each rebuild and reattached after it. A queued WriteBackTask
 * later copies the currently bound record into an IncomeRecord.
 */
package unnamed;

import com.beltavia.app.tool.DateRange;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.DefaultComponentFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutFocusTraversalPolicy;

public class SecuritiesPanel extends JPanel implements PropertyChangeListener {
   private ModelBinding binding;
   RoundedNumberField valorField;
   private TextInputField isinField;
   TextInputField companyTitleField;
   private TextInputField additionalInfoField;
   private SearchComboBox securityTypeField;
   private SearchComboBox countryField;
   private JLabel interestRateLabel;
   private RoundedNumberField interestRateField;
   private SearchComboBox interestRateTypeField;
   private JPanel spacerPanel1;
   private JLabel issueYearLabel;
   private DateField issueYearField;
   private JLabel redemptionDateLabel;
   private DateField redemptionDateField;
   private TextInputField depotBankField;
   private JLabel swissDepotLabel;
   private BoundCheckBox swissDepotCheckBox;
   SearchComboBox originField;
   private SearchComboBox ownerField;
   private BoundCheckBox qualifiedStakeCheckBox;
   private SearchComboBox lumpSumTaxField;
   private BoundCheckBox usCitizenCheckBox;
   private SearchComboBox valueTypeField;
   private SearchComboBox originalCurrencyField;
   private DisplayLabel originalCurrencyValue;
   private RoundedNumberField exchangeRateField;
   private DisplayLabel quantityOrFaceValueLabel;
   private RoundedNumberField quantityOrFaceValueField;
   private DisplayLabel taxValuePerUnitLabel;
   private RoundedNumberField taxValuePerUnitField;
   private RoundedNumberField taxValueOriginalCurrencyField;
   private RoundedNumberField taxValueChfField;
   private DisplayLabel nominalOrMinNominalLabel;
   private RoundedNumberField nominalOrMinNominalField;
   private JLabel sperrExpiryLabel;
   private DateField sperrExpiryField;
   private JLabel discountLabel;
   private RoundedNumberField discountField;
   private JPanel spacerPanel2;
   private JPanel cardPanel;
   private RoundedNumberField effVerwaltungskostenField;
   private BoundCheckBox flatFeeCheckBox;
   private RoundedNumberField flatManagementFeeField;
   private CalcEngineHolder stkWrapper;
   private CalcEngineHolder nwWrapper;
   private ErtragBinding stkIncomePanel;
   private ErtragBinding nwIncomePanel;
   private JLabel savingsInterestLabel;
   private RoundedNumberField savingsInterestField;
   private JLabel bonusShareLabel;
   private RoundedNumberField bonusShareIncomeField;
   /**
    * Null until the first bind. collectModels, updateVisibility and isZ4 check for null, but
    * updateValues and WriteBackTask dereference it directly, so they need a prior bind.
    */
   SecurityFormController securityRecord;
   /**
    * Read only once, in buildLayout, to print the end date in the tax-value separator. Later
    * changes to the range do not relabel it.
    */
   private DateRange dateSource;
   /**
    * Panel-owned models for the interest rate. bind ties both to the record's rate field, so the
    * number field and the fraction combo show one shared value.
    */
   private ComboValue percentModel;
   private FractionValue quantityModel;
   /**
    * Besides feeding the share and bond table views, these tables map column ids to indexes when
    * updateVisibility shows or hides income columns.
    */
   private Table stkSource;
   private Table nwSource;

   /**
    * Order matters here. The tables must be stored before initFields, which builds the views from
    * them. updateVisibility must run after initFields because it touches the income panels. With
    * no record bound yet, it shows the standard columns and hides the Swiss depot row.
    */
   public SecuritiesPanel(MainModule module, Table stkTable, Table bondTable, DateRange range) {
      this.dateSource = range;
      this.stkSource = stkTable;
      this.nwSource = bondTable;
      this.initModels();
      this.initFields(module);
      this.buildLayout();
      this.updateVisibility();
      this.setOpaque(false);
      // Because the panel is a policy provider rather than a focus cycle root, the custom
      // default-component rule applies when focus enters this panel.
      this.setFocusTraversalPolicy(new DefaultFieldFocusPolicy());
      this.setFocusTraversalPolicyProvider(true);
   }

   /**
    * Rebinds the widgets to a new record. detachAll runs while securityRecord still holds the
    * previous record, so listeners come off the old models; on the first bind nothing is detached.
    * Listeners are attached only after the field is reassigned, because collectModels reads it.
    */
   public void bind(InstanceContext context, SecurityFormController record) {
      this.detachAll();
      this.valorField.setValueFromObject(record.getValorNrField());
      this.isinField.bindValue(record.getIsinField());
      this.companyTitleField.bindValue(record.getGesellschaftField());
      this.additionalInfoField.bindValue(record.getZusAngabenField());
      this.securityTypeField.setSelectedValue(record.getWsArtField());
      this.countryField.setSelectedValue(record.getStaatIsoCodeField());
      // The interest rate widgets are bound to the panel's own models, not to a record field; the
      // ValueSync below links them to the record.
      this.interestRateField.setValueFromObject(this.quantityModel);
      this.interestRateTypeField.setSelectedValue(this.percentModel);
      // Syncs the record's interest rate with both local models. The plain number field and the
      // fraction combo then edit the same rate, whichever one setStkMode shows.
      new ValueSync(record.getZinsSatzField(), new AbstractValue[]{this.quantityModel, this.percentModel}, new StateSet(SyncState.SyncReadOnlyState));
      this.issueYearField.setValueOrClear(record.getEmissionsJahrField());
      this.redemptionDateField.setValueOrClear(record.getRueckzahlungsDatumField());
      this.originField.setSelectedValue(record.getHerkunftField());
      this.ownerField.setSelectedValue(record.getEigentuemerField());
      this.qualifiedStakeCheckBox.bindModel(record.getQualifiziertBeteiligungField());
      this.lumpSumTaxField.setSelectedValue(record.getPauschSteueranrProzField());
      this.usCitizenCheckBox.bindModel(record.getUsBuergerField());
      this.swissDepotCheckBox.bindModel(record.getDepotSchweizField());
      this.valueTypeField.setSelectedValue(record.getWertArtField());
      this.originalCurrencyField.setSelectedValue(record.getOriginalWaehrungField());
      this.originalCurrencyValue.bindValue(record.getOriginalWaehrungLblText());
      this.exchangeRateField.setValueFromObject(record.getDevisenKursSteuerwertField());
      this.quantityOrFaceValueLabel.bindValue(record.getStkOderNennwertLblText());
      this.quantityOrFaceValueField.setValueFromObject(record.getStkOderNennwertField());
      this.taxValuePerUnitLabel.bindValue(record.getSteuerwertProStkOderProzentLblText());
      this.taxValuePerUnitField.setValueFromObject(record.getSteuerwertProStkOderProzentField());
      this.taxValueOriginalCurrencyField.setValueFromObject(record.getSteuerwertOriginalWaehrungField());
      this.taxValueChfField.setValueFromObject(record.getSteuerwertCHFField());
      this.nominalOrMinNominalLabel.bindValue(record.getNennwertOderMindNennwertLblText());
      this.nominalOrMinNominalField.setValueFromObject(record.getNennwertOderMindNennwertField());
      this.sperrExpiryField.setValueOrClear(record.getAblaufSperrfristField());
      this.discountField.setValueFromObject(record.getDiskontwertField());
      this.effVerwaltungskostenField.setValueFromObject(record.getEffVerwaltungskosten());
      this.flatFeeCheckBox.bindModel(record.getPauschVerwaltungskosten());
      this.flatManagementFeeField.setValueFromObject(record.getPauschVerwKostenBetrag());
      this.savingsInterestField.setValueFromObject(record.getZinsenAufSparkapitalienField());
      this.bonusShareIncomeField.setValueFromObject(record.getErtraegeGAField());
      this.securityRecord = record;
      // Applies the mode-dependent layout for the new record before listeners are attached, so
      // this first refresh does not re-enter propertyChange.
      this.updateValues();
      this.attachAll();
      // A new ModelBinding is created on every bind and replaces the previous reference.
      this.binding = new ModelBinding(context, this, record);
   }

   private void attachAll() {
      // Registers the panel on every model returned by collectModels. A change to any of them ends
      // up in propertyChange and a full refresh.
      AbstractValue[] models = this.collectModels();

      for (int index = 0; index < models.length; ++index) {
         AbstractValue model = models[index];
         model.addUpdateListener(this);
      }

   }

   private void detachAll() {
      AbstractValue[] models = this.collectModels();

      for (int index = 0; index < models.length; ++index) {
         AbstractValue model = models[index];
         model.removeUpdateListener(this);
      }

   }

   /**
    * Lists the record models whose changes affect layout: security type, value type, the four
    * income column header texts and the DA/RUS mode flag. With no record it returns an empty
    * array, so attach and detach then do nothing.
    */
   private AbstractValue[] collectModels() {
      if (this.securityRecord == null) {
         return new AbstractValue[0];
      } else {
         AbstractValue[] models = new AbstractValue[]{this.securityRecord.getWsArtField(), this.securityRecord.getWertArtField(), this.securityRecord.getRueckzKepProStkColHeaderText(), this.securityRecord.getErtragProStkColHeaderText(), this.securityRecord.getNennwertWcColHeaderText(), this.securityRecord.getErtragProzOderBetragColHeaderText(), this.securityRecord.getDaOrRusMode()};
         return models;
      }
   }

   private void updateVisibility() {
      // False when no record is bound, so the constructor's call yields the standard (non-DA/RUS)
      // layout.
      boolean daOrRus = this.securityRecord != null && this.securityRecord.getDaOrRusMode().getBooleanValue();
      this.swissDepotLabel.setVisible(daOrRus);
      this.swissDepotCheckBox.setVisible(daOrRus);
      // Each pair of column ids is looked up in its table and set visible opposite to the other
      // pair. In DA/RUS mode the two DA/RUS columns show and the two standard columns hide;
      // otherwise the reverse.
      this.stkIncomePanel.setColumnVisible(this.stkSource.indexOf(SecurityFormController.STK_COL_STANDARD_1), !daOrRus);
      this.stkIncomePanel.setColumnVisible(this.stkSource.indexOf(SecurityFormController.STK_COL_STANDARD_2), !daOrRus);
      this.stkIncomePanel.setColumnVisible(this.stkSource.indexOf(SecurityFormController.STK_COL_DA_RUS_1), daOrRus);
      this.stkIncomePanel.setColumnVisible(this.stkSource.indexOf(SecurityFormController.STK_COL_DA_RUS_2), daOrRus);
      this.nwIncomePanel.setColumnVisible(this.nwSource.indexOf(SecurityFormController.NW_COL_STANDARD_1), !daOrRus);
      this.nwIncomePanel.setColumnVisible(this.nwSource.indexOf(SecurityFormController.NW_COL_STANDARD_2), !daOrRus);
      this.nwIncomePanel.setColumnVisible(this.nwSource.indexOf(SecurityFormController.NW_COL_DA_RUS_1), daOrRus);
      this.nwIncomePanel.setColumnVisible(this.nwSource.indexOf(SecurityFormController.NW_COL_DA_RUS_2), daOrRus);
      // The income column heading also follows the mode, taking one of two text keys for both the
      // bond and share tables.
      this.nwIncomePanel.setColumnLabel(SecurityFormController.NW_COL_ERTRAG, daOrRus ? FrameworkText.getText("Panels.Ertrag") : FrameworkText.getText("Panels.ErtragOhneVSt"));
      this.stkIncomePanel.setColumnLabel(SecurityFormController.STK_COL_ERTRAG, daOrRus ? FrameworkText.getText("Panels.Ertrag") : FrameworkText.getText("Panels.ErtragOhneVSt"));
   }

   /**
    * Requires a bound record. It is reached only from bind after the record is assigned, and from
    * refreshAll, which runs only through listeners attached by bind.
    */
   private void updateValues() {
      // The record's nominal-mode flag drives the show/hide rules in setStkMode; true means
      // nominal mode.
      this.setStkMode(this.securityRecord.isNominalModeValue());
      CardLayout layout = (CardLayout)this.cardPanel.getLayout();
      // Case-insensitive match, so "NW" or "nw" shows the bond income card. Any other value type,
      // including empty text, shows the share card. These card names must match those used in
      // buildLayout.
      String cardName = this.securityRecord.getWertArtField().getDisplayText().equalsIgnoreCase("NW") ? "CARD_WsDefaultNwErtrag" : "CARD_WsDefaultStkErtrag";
      layout.show(this.cardPanel, cardName);
      // Column headers come from record text models that are also in collectModels, so a header
      // text change triggers a refresh that relabels the column.
      this.stkIncomePanel.setColumnLabel(SecurityFormController.STK_COL_RUECKZ_KEP_PRO_STK, this.securityRecord.getRueckzKepProStkColHeaderText().getDisplayText());
      this.stkIncomePanel.setColumnLabel(SecurityFormController.STK_COL_ERTRAG_PRO_STK, this.securityRecord.getErtragProStkColHeaderText().getDisplayText());
      this.nwIncomePanel.setColumnLabel(SecurityFormController.NW_COL_NENNWERT, this.securityRecord.getNennwertWcColHeaderText().getDisplayText());
      this.nwIncomePanel.setColumnLabel(SecurityFormController.NW_COL_ERTRAG_PROZ_ODER_BETRAG, this.securityRecord.getErtragProzOderBetragColHeaderText().getDisplayText());
      // Run last so the mode-based income label overrides any header set above for the same
      // column.
      this.updateVisibility();
   }

   private boolean isZ4() {
      // Compares the security type's display text to "Z4" ignoring case. With no record, it
      // returns false.
      return this.securityRecord != null && "Z4".equalsIgnoreCase(this.securityRecord.getWsArtField().getDisplayText());
   }

   /**
    * Rows are paired so cells never show two widgets. In nominal mode the interest, issue-year,
    * redemption and savings-interest rows appear and the bonus-share row hides; outside nominal
    * mode it is the other way round. The savings and bonus rows share a grid cell in buildLayout.
    */
   private void setStkMode(boolean nominalMode) {
      JComponent[] stkOnly = new JComponent[]{this.bonusShareLabel, this.bonusShareIncomeField};
      JComponent[] components = stkOnly;
      int count = stkOnly.length;

      int index;
      JComponent component;
      for(index = 0; index < count; ++index) {
         component = components[index];
         component.setVisible(!nominalMode);
      }

      components = new JComponent[]{this.interestRateLabel, this.spacerPanel1, this.issueYearLabel, this.issueYearField, this.redemptionDateLabel, this.redemptionDateField, this.savingsInterestLabel, this.savingsInterestField};
      count = components.length;

      for(index = 0; index < count; ++index) {
         component = components[index];
         component.setVisible(nominalMode);
      }

      // Nominal value, lock-up and discount rows are hidden in nominal mode when the record is in depot mode
      boolean isDepotMode = true;
      // The name reads inverted: isDepotMode holds true when the rows should be shown. It becomes
      // false only when a record is bound, the mode is nominal and the record reports depot mode.
      if (this.securityRecord != null && nominalMode && this.securityRecord.isDepotModeValue()) {
         isDepotMode = false;
      }

      JComponent[] nw4Display = new JComponent[]{this.nominalOrMinNominalLabel, this.nominalOrMinNominalField, this.sperrExpiryLabel, this.sperrExpiryField, this.discountLabel, this.discountField, this.spacerPanel2};

      for(int i = 0; i < nw4Display.length; ++i) {
         JComponent item = nw4Display[i];
         item.setVisible(isDepotMode);
      }

      // Both interest widgets sit in the same cell. In nominal mode a Z4 security gets the
      // fraction combo and any other type gets the free number field; outside nominal mode both
      // are hidden.
      this.interestRateField.setVisible(nominalMode && !this.isZ4());
      this.interestRateTypeField.setVisible(nominalMode && this.isZ4());
   }

   private void initModels() {
      this.quantityModel = new FractionValue();
      this.percentModel = new ComboValue();
      // Labels and stored values are kept as parallel lists. The first entry is a blank label with
      // a blank value, so the combo can show no rate.
      List<String> labels = new ArrayList();
      List values = new ArrayList();
      labels.add(" ");
      values.add(" ");

      // Interest rate choices in steps of 1/8, from 1/8 up to 9 7/8
      for(int i = 0; i <= 9; ++i) {
         // The offset restarts at zero for each whole number and grows by 0.125 across the eight
         // fractions. For example, i = 2 with " 3/8" gives the label "2 3/8" and the value
         // "2.375".
         double offset = 0.0;

         for(String frac : new String[]{"", " 1/8", " 1/4", " 3/8", " 1/2", " 5/8", " 3/4", " 7/8"}) {
            double value = (double)i + offset;
            // Only the whole-number-zero case (i = 0, no fraction) is skipped. That leaves 79 rate
            // entries plus the blank, and the first real entry is "0 1/8" with the value "0.125".
            if (value != 0.0) {
               labels.add(Integer.toString(i) + frac);
               // Values are stored as Double.toString text, so whole numbers appear as "1.0" and
               // "2.0", not "1" and "2".
               values.add(Double.toString(value));
            }

            offset += 0.125;
         }
      }

      this.percentModel.setOptionsQuiet((String[])labels.toArray(new String[0]), (String[])values.toArray(new String[0]));
   }

   /**
    * Creates each widget with the field name it is bound by. The rounding type chosen here sets
    * how each number field rounds, for example whole numbers for the valor number and tax values,
    * and no rounding for the exchange rate and interest rate.
    */
   private void initFields(MainModule mainModule) {
      this.valorField = new RoundedNumberField("ValorNr", RoundingType.ROUND_INTEGER);
      this.isinField = new TextInputField("IsinNr");
      this.companyTitleField = new TextInputField("GesellschaftTitelWsBet");
      this.securityTypeField = new SearchComboBox("WsArt", null, null, false);
      this.countryField = new SearchComboBox("Staat", null, null, false);
      this.issueYearLabel = new JLabel(FrameworkText.getText("Panels.Emissions.Ausgabejahr"));
      this.issueYearField = new DateField("EmissionsJahr", "yyyy");
      this.redemptionDateLabel = new JLabel(FrameworkText.getText("Panels.Rueckzahlungsdatum"));
      this.redemptionDateField = new DateField("RueckzahlungsDatum");
      this.interestRateLabel = new JLabel(FrameworkText.getText("Panels.Zinssatz"));
      this.interestRateField = new RoundedNumberField("Zinssatz", RoundingType.NOT_ROUND);
      this.interestRateTypeField = new SearchComboBox("Zinssatz", null, null, false);
      // Starts hidden because both interest widgets share one cell. setStkMode decides later which
      // one is visible.
      this.interestRateTypeField.setVisible(false);
      this.spacerPanel1 = PanelFactory.createPanel("2dlu");
      this.depotBankField = new TextInputField("Depotbank");
      this.depotBankField.setLocked(true);
      this.swissDepotLabel = new JLabel(FrameworkText.getText("Panels.Depot.Schweiz"));
      this.swissDepotCheckBox = new BoundCheckBox("");
      this.swissDepotCheckBox.setName("DepotSchweiz");
      this.originField = new SearchComboBox("Herkunft", null, null, true);
      this.ownerField = new SearchComboBox("EigentuemerPG", null, null, true);
      this.qualifiedStakeCheckBox = new BoundCheckBox(FrameworkText.getText("Panels.Qualifizierte.Beteiligung"));
      this.qualifiedStakeCheckBox.setName("QualifizierteBeteiligung");
      this.lumpSumTaxField = new SearchComboBox("PauschSteueranrProz", null, null, true, true, true, RoundingType.ROUND_TO_0_1);
      this.usCitizenCheckBox = new BoundCheckBox("");
      this.usCitizenCheckBox.setName("UsBuerger");
      this.additionalInfoField = new TextInputField("ZusAngaben");
      this.valueTypeField = new SearchComboBox("WertArt", null, null, false);
      this.originalCurrencyField = new SearchComboBox("OriginalWaehrung", null, null, true);
      this.originalCurrencyValue = new DisplayLabel("OriginalWaehrung");
      // The value 2 is SwingConstants.LEFT, so the currency text is left-aligned inside its
      // separator.
      this.originalCurrencyValue.setHorizontalAlignment(2);
      this.exchangeRateField = new RoundedNumberField("kurs", RoundingType.NOT_ROUND);
      this.quantityOrFaceValueLabel = new DisplayLabel("StkOderNennwert");
      this.quantityOrFaceValueField = new RoundedNumberField("StkOderNennwert", RoundingType.ROUND_TO_0);
      this.taxValuePerUnitLabel = new DisplayLabel("SteuerwertProStkOderProzent");
      this.taxValuePerUnitLabel.setItems(SecurityFormController.getCurrencyLabels("WWW"));
      this.taxValuePerUnitField = new RoundedNumberField("SteuerwertProStkOderProzent", RoundingType.NOT_ROUND);
      this.taxValueOriginalCurrencyField = new RoundedNumberField("SteuerwertOriginalWaehrung", RoundingType.ROUND_TO_0);
      this.taxValueChfField = new RoundedNumberField("SteuerwertCHF", RoundingType.ROUND_TO_0);
      this.nominalOrMinNominalLabel = new DisplayLabel("NwOderMindestNW");
      this.nominalOrMinNominalField = new RoundedNumberField("NennwertOderMindNennwert", RoundingType.NOT_ROUND);
      this.sperrExpiryLabel = new JLabel(FrameworkText.getText("Panels.AblaufjahrDerSperrfrist"));
      this.sperrExpiryField = new DateField("AblaufSperrfrist", "yyyy");
      this.discountLabel = new JLabel(FrameworkText.getText("Panels.Diskontwert"));
      this.discountField = new RoundedNumberField("Diskontwert", RoundingType.ROUND_TO_0_0_1);
      this.spacerPanel2 = PanelFactory.createPanel("2dlu");
      this.cardPanel = new JPanel(new CardLayout());
      this.cardPanel.setOpaque(false);
      // Each income view is created from its table, wrapped with a calculation engine, and
      // connected back through setCallback. The casts require the factory to return objects that
      // implement Application and ControlRowPanel, or they throw ClassCastException.
      ComponentPane shareView = ShareTableFactory.createShareView(mainModule, this.stkSource);
      this.stkWrapper = new CalcEngineHolder(mainModule.getContext(), (Application)shareView, this.stkSource);
      this.stkIncomePanel = new ErtragBinding(this.stkWrapper.getCalcEngine(), shareView);
      this.stkIncomePanel.setMode(4);
      ((ControlRowPanel)shareView).setCallback(this.stkIncomePanel);
      ComponentPane bondView = ShareTableFactory.createBondView(mainModule, this.nwSource);
      this.nwWrapper = new CalcEngineHolder(mainModule.getContext(), (Application)bondView, this.nwSource);
      this.nwIncomePanel = new ErtragBinding(this.nwWrapper.getCalcEngine(), bondView);
      this.nwIncomePanel.setMode(4);
      ((ControlRowPanel)bondView).setCallback(this.nwIncomePanel);
      this.effVerwaltungskostenField = new RoundedNumberField("EffVerwaltungskosten");
      this.flatFeeCheckBox = new BoundCheckBox("");
      this.flatManagementFeeField = new RoundedNumberField("PauschVerwKostenBetrag", RoundingType.ROUND_TO_0);
      this.savingsInterestLabel = new JLabel(FrameworkText.getText("Panels.ZinsenAufSparkapitalien"));
      this.savingsInterestField = new RoundedNumberField("ZinsenAufSparkapitalien", RoundingType.ROUND_TO_0);
      this.bonusShareLabel = new JLabel(FrameworkText.getText("Panels.ErtraegeAusGratisaktien"));
      this.bonusShareIncomeField = new RoundedNumberField("ErtraegeGA", RoundingType.ROUND_TO_0);
   }

   private void buildLayout() {
      // The grid has 13 columns and 28 rows. Rows 3, 9, 13 and 15 are grouped to one height, and
      // the last row grows so the income card takes any spare height.
      FormLayout layout = new FormLayout("pref, 4dlu, fill:60dlu, 4dlu, pref:grow, 4dlu, fill:60dlu, 4dlu, pref:grow, 2dlu, fill:60dlu, 2dlu, fill:60dlu", "fill:pref, 2dlu, fill:pref, 2dlu, fill:pref, 2dlu, fill:pref, 2dlu, fill:pref, 2dlu, fill:pref, pref, fill:pref, 2dlu, fill:pref, 4dlu, fill:pref, 2dlu, fill:pref, 2dlu, fill:pref, 2dlu, fill:pref, fill:pref, fill:pref, 4dlu, fill:pref, fill:pref:grow");
      layout.setRowGroups(new int[][]{{3, 9, 13, 15}});
      PanelBuilder builder = new PanelBuilder(layout, this);
      CellConstraints cc = new CellConstraints();
      builder.addSeparator(FrameworkText.getText("WertpapierAngaben"), cc.xyw(1, 1, 13));
      builder.addLabel(FrameworkText.getText("lblValorenNr"), cc.xy(1, 3));
      builder.add(this.valorField, cc.xy(3, 3));
      builder.addLabel(FrameworkText.getText("ISIN"), cc.xy(5, 3));
      builder.add(this.isinField, cc.xy(7, 3));
      builder.addLabel(FrameworkText.getText("lblGesTitel"), cc.xy(1, 5));
      builder.add(this.companyTitleField, cc.xyw(3, 5, 11));
      builder.addLabel(FrameworkText.getText("Panels.ZusaetzlAngaben"), cc.xy(1, 7));
      builder.add(this.additionalInfoField, cc.xyw(3, 7, 11));
      builder.addLabel(FrameworkText.getText("lblWertschriftenart"), cc.xy(1, 9));
      builder.add(this.securityTypeField, cc.xyw(3, 9, 5));
      builder.addLabel(FrameworkText.getText("Panels.Staat"), cc.xy(9, 9));
      builder.add(this.countryField, cc.xyw(11, 9, 3));
      builder.add(this.issueYearLabel, cc.xy(1, 11));
      builder.add(this.issueYearField, cc.xy(3, 11));
      builder.add(this.redemptionDateLabel, cc.xy(5, 11));
      builder.add(this.redemptionDateField, cc.xy(7, 11));
      // The interest number field and the Z4 fraction combo share cell (11, 11); setStkMode keeps
      // at most one of them visible.
      builder.add(this.interestRateLabel, cc.xyw(9, 11, 1));
      builder.add(this.interestRateField, cc.xy(11, 11));
      builder.add(this.interestRateTypeField, cc.xy(11, 11));
      builder.add(this.spacerPanel1, cc.xy(1, 12));
      builder.addLabel(FrameworkText.getText("Panels.Wertschriftenkategorie"), cc.xy(1, 13));
      builder.add(this.buildTaxPanel(), cc.xy(3, 13));
      builder.add(this.qualifiedStakeCheckBox, cc.xy(5, 13));
      builder.addLabel(FrameworkText.getText("Panels.PauschSteueranr"), cc.xy(9, 13));
      builder.add(this.lumpSumTaxField, cc.xy(11, 13));
      builder.add(this.buildUsPanel(), cc.xy(13, 13));
      builder.addLabel(FrameworkText.getText("Panels.Depotbank"), cc.xy(1, 15));
      builder.add(this.depotBankField, cc.xyw(3, 15, 5));
      builder.add(this.swissDepotLabel, cc.xy(9, 15));
      builder.add(this.swissDepotCheckBox, cc.xyw(11, 15, 3));
      DateFormat format = new SimpleDateFormat("dd.MM.yyyy");
      // The section title appends the range end date as dd.MM.yyyy. It is fixed here, and
      // dateSource must be non-null when the panel is built.
      builder.addSeparator(FrameworkText.getText("Panels.SteuerwertPer") + " " + format.format(this.dateSource.getTo()), cc.xyw(1, 17, 9));
      // The currency column heading is the bound DisplayLabel wrapped as a separator, so it
      // follows the record's original-currency text while CHF stays fixed.
      builder.add(DefaultComponentFactory.getInstance().createSeparator(this.originalCurrencyValue), cc.xy(11, 17));
      builder.addSeparator("CHF", cc.xy(13, 17));
      builder.addLabel(FrameworkText.getText("Panels.Wertart"), cc.xy(1, 19));
      builder.add(this.valueTypeField, cc.xy(3, 19));
      builder.addLabel(FrameworkText.getText("Panels.OriginalWaehrung"), cc.xy(5, 19));
      builder.add(this.originalCurrencyField, cc.xy(7, 19));
      builder.addLabel(FrameworkText.getText("Panels.Devisenkurs"), cc.xy(9, 19));
      builder.add(this.exchangeRateField, cc.xy(13, 19));
      builder.add(this.quantityOrFaceValueLabel, cc.xy(1, 21));
      builder.add(this.quantityOrFaceValueField, cc.xy(3, 21));
      builder.add(this.taxValuePerUnitLabel, cc.xy(5, 21));
      builder.add(this.taxValuePerUnitField, cc.xy(7, 21));
      builder.addLabel(FrameworkText.getText("Steuerwert"), cc.xy(9, 21));
      builder.add(this.taxValueOriginalCurrencyField, cc.xy(11, 21));
      builder.add(this.taxValueChfField, cc.xy(13, 21));
      builder.add(this.nominalOrMinNominalLabel, cc.xy(1, 23));
      builder.add(this.nominalOrMinNominalField, cc.xy(3, 23));
      builder.add(this.sperrExpiryLabel, cc.xy(5, 23));
      builder.add(this.sperrExpiryField, cc.xy(7, 23));
      builder.add(this.discountLabel, cc.xy(9, 23));
      builder.add(this.discountField, cc.xy(11, 23));
      builder.add(this.spacerPanel2, cc.xy(1, 24));
      builder.addLabel(FrameworkText.getText("Panels.VerwaltungskostenEff"), cc.xy(1, 25));
      builder.add(this.effVerwaltungskostenField, cc.xy(3, 25));
      builder.addLabel(FrameworkText.getText("Panels.VerwaltungskostenPauschal"), cc.xy(5, 25));
      builder.add(this.buildFeePanel(), cc.xy(7, 25));
      // The savings-interest and bonus-share rows share both their label cell and their field
      // cell; nominal mode chooses which pair is visible.
      builder.add(this.savingsInterestLabel, cc.xyw(9, 25, 3));
      builder.add(this.bonusShareLabel, cc.xyw(9, 25, 3));
      builder.add(this.savingsInterestField, cc.xy(13, 25));
      builder.add(this.bonusShareIncomeField, cc.xy(13, 25));
      builder.addSeparator(FrameworkText.getText("Panels.Ertraege"), cc.xyw(1, 27, 13));
      // These card names are the keys updateValues passes to CardLayout.show; renaming either one
      // in only one place would leave the card unreachable.
      this.cardPanel.add(PanelFactory.wrapComponent(this.nwIncomePanel.getComponent()), "CARD_WsDefaultNwErtrag");
      this.cardPanel.add(PanelFactory.wrapComponent(this.stkIncomePanel.getComponent()), "CARD_WsDefaultStkErtrag");
      builder.add(this.cardPanel, cc.xyw(1, 28, 13));
      // The builder was created on this panel, so the components are already added; the returned
      // panel is this instance and needs no further handling.
      builder.getPanel();
   }

   private JPanel buildUsPanel() {
      // The check box takes the first cell and its text label the third, with a 2dlu gap, so the
      // label sits beside the box rather than inside it.
      FormLayout layout = new FormLayout("pref, 2dlu, pref", "fill:pref:grow");
      PanelBuilder builder = new PanelBuilder(layout);
      builder.add(this.usCitizenCheckBox);
      builder.addLabel(FrameworkText.getText("Panels.USBuerger"), "3, 1");
      JPanel panel = builder.getPanel();
      panel.setOpaque(false);
      return panel;
   }

   private JPanel buildTaxPanel() {
      // Both combos get equal growing columns, so origin and owner split the category cell evenly.
      FormLayout layout = new FormLayout("10dlu:grow, 2dlu, 10dlu:grow", "fill:pref:grow");
      PanelBuilder builder = new PanelBuilder(layout);
      builder.add(this.originField);
      builder.add(this.ownerField, "3, 1");
      JPanel panel = builder.getPanel();
      panel.setOpaque(false);
      return panel;
   }

   private JPanel buildFeePanel() {
      FormLayout layout = new FormLayout("pref, 2dlu, 10dlu:grow", "fill:pref:grow");
      PanelBuilder builder = new PanelBuilder(layout);
      builder.add(this.flatFeeCheckBox);
      builder.add(this.flatManagementFeeField, "3, 1");
      JPanel panel = builder.getPanel();
      panel.setOpaque(false);
      return panel;
   }

   /**
    * Detaches first so that events fired by the watched models during the update do not re-enter
    * propertyChange. The finally block reattaches listeners even when updateValues throws, so the
    * panel keeps following the record.
    */
   private void refreshAll() {
      this.detachAll();

      try {
         this.updateValues();
      } finally {
         this.attachAll();
      }

   }

   @Override
   public void propertyChange(PropertyChangeEvent event) {
      // The event's content is ignored; any change to a watched model rebuilds the whole
      // mode-dependent layout.
      this.refreshAll();
   }

   /**
    * Queues the write-back on the context's event collector instead of saving at once. The task
    * reads securityRecord when it runs, so it saves whichever record is bound at that time.
    */
   public void dispatchLater(InstanceContext ctx, IncomeRecord target) {
      ctx.getEventCollector().enqueue(new SecuritiesPanel.WriteBackTask(ctx, target));
   }

   // Puts the initial focus on the first editable or enabled of the key input fields
   class DefaultFieldFocusPolicy extends LayoutFocusTraversalPolicy {
      @Override
      public Component getDefaultComponent(Container container) {
         // Candidates are tried in this fixed order. A text field counts only if it is editable
         // and a combo box only if it is enabled, on top of the policy's own accept check. If none
         // qualifies, the inherited default is used.
         for (Component component : new Component[]{SecuritiesPanel.this.valorField, SecuritiesPanel.this.companyTitleField, SecuritiesPanel.this.originField}) {
            if (this.accept(component)) {
               if (component instanceof JTextField) {
                  if (((JTextField)component).isEditable()) {
                     return component;
                  }
               } else if (component instanceof JComboBox && ((JComboBox)component).isEnabled()) {
                  return component;
               }
            }
         }
         return super.getDefaultComponent(container);
      }
   }

   /**
    * Created only through dispatchLater, as its constructor is private. It carries the context and
    * the target record until the collector runs it.
    */
   class WriteBackTask implements Runnable {
      private InstanceContext ic;
      private IncomeRecord record;

      private WriteBackTask(InstanceContext ctx, IncomeRecord record) {
         this.ic = ctx;
         this.record = record;
      }

      @Override
      public void run() {
         // Copies the bound form record into the target IncomeRecord; this fails if no record has
         // been bound by the time the task runs.
         SecuritiesPanel.this.securityRecord.saveToBean(this.record);
      }
   }
}

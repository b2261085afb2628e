/*
 * Binds a security's form fields and two booking tables, one for piece-based rows (stk) and one
 * for nominal-value rows (nw), to an IncomeRecord, and recalculates derived values when a watched
 * input changes. handleEvent loads a record into the fields and saveToBean writes them back.
 * onRefresh is the central recalculation: it adjusts option lists, read-only flags and labels,
 * derives tax values from the kursliste exchange rates, and computes each row's income into a
 * ValueGroups kept in rowResults under the row identifier. Field and table notifications run
 * through handleChange, which removes all listeners around onRefresh so that its own assignments
 * do not trigger it again. setParentModel links a ZuAbgangModel whose start balance and entries
 * supply the holdings used for each row.
 */
package unnamed;

import com.beltavia.app.tool.DateRange;

import com.beltavia.tm.model.CH.ICHKursliste2;
import com.beltavia.tm.model.CH.Waehrung;
import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.domain.ModuleType;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Form controller for a security entry with its share income and nominal value income tables.
 */
public class SecurityFormController extends DeferredEventHandler implements PropertyChangeListener {

    /**
     * Percent label that onRefresh shows instead of the currency-dependent per-piece label when
     * the unit is NW; getCurrencyLabels also returns it.
     */
    private static final String steuerwertProzLabel = FrameworkText.getText("Panels.SteuerwertProz");

    /**
     * Column keys are built by joining a "WsDefault" prefix with a control name, and are always
     * turned into indices through Table.indexOf before a cell is read. The keys from here down to
     * the next table belong to the stk table.
     */
    public static final String stkErtragTable = AbstractControl.join("WsDefault", "tblWsDefaultStkErtrag");
    public static final String stkExDatumColumn = AbstractControl.join("WsDefault", "colStkExDatum");
    public static final String stkAuszahlDatumColumn = AbstractControl.join("WsDefault", "colStkAuszahlDatum");
    public static final String stkStueckZahlColumn = AbstractControl.join("WsDefault", "colStkStueckZahl");
    public static final String stkGratisAktieColumn = AbstractControl.join("WsDefault", "colStkGratisAktie");
    public static final String stkRueckzKepProStueckColumn = AbstractControl.join("WsDefault", "colStkRueckzKepProStueck");
    public static final String stkErtragProStueckColumn = AbstractControl.join("WsDefault", "colStkErtragProStueck");
    public static final String stkKursColumn = AbstractControl.join("WsDefault", "colStkKurs");
    public static final String stkVstAbzugColumn = AbstractControl.join("WsDefault", "colStkVstAbzug");
    public static final String stkErtragMitVstColumn = AbstractControl.join("WsDefault", "colStkErtragMitVst");
    public static final String stkErtragOhneVstColumn = AbstractControl.join("WsDefault", "colStkErtragOhneVst");
    public static final String stkPauschStAnrBetragColumn = AbstractControl.join("WsDefault", "colStkPauschStAnrBetragName");
    public static final String stkRueckbehaltUsaColumn = AbstractControl.join("WsDefault", "colStkRueckbehaltUsaName");

    /**
     * Keys of the nw table. The nominal column is hidden and filled by onRefresh with the computed
     * balance, which readNwRows then stores as the record's minValue.
     */
    public static final String nwErtragTable = AbstractControl.join("WsDefault", "tblWsDefaultNwErtrag");
    public static final String nwZinsterminColumn = AbstractControl.join("WsDefault", "colNwZinstermin");
    public static final String nwNennwertColumn = AbstractControl.join("WsDefault", "colNwNennwert");
    public static final String nwErtragProzOrBetragColumn = AbstractControl.join("WsDefault", "colNwErtragProzOrBetrag");
    public static final String nwKursColumn = AbstractControl.join("WsDefault", "colNwKurs");
    public static final String nwVstAbzugColumn = AbstractControl.join("WsDefault", "colNwVstAbzug");
    public static final String nwErtragMitVstColumn = AbstractControl.join("WsDefault", "colNwErtragMitVst");
    public static final String nwErtragOhneVstColumn = AbstractControl.join("WsDefault", "colNwErtragOhneVst");
    public static final String nwPauschStAnrBetragColumn = AbstractControl.join("WsDefault", "colNwPauschStAnrBetrag");
    public static final String nwRueckbehaltUsaColumn = AbstractControl.join("WsDefault", "colNwRueckbehaltUsa");
    public static final String nwErtragProMindestNwColumn = AbstractControl.join("WsDefault", "colNwErtragProMindestNw");

    /** Columns shown outside DA/RUS mode (withholding tax), the pair shown in it, and the income column. */
    public static final String STK_COL_STANDARD_1 = stkVstAbzugColumn;
    public static final String STK_COL_STANDARD_2 = stkErtragMitVstColumn;
    public static final String STK_COL_DA_RUS_1 = stkPauschStAnrBetragColumn;
    public static final String STK_COL_DA_RUS_2 = stkRueckbehaltUsaColumn;
    public static final String STK_COL_ERTRAG = stkErtragOhneVstColumn;
    public static final String STK_COL_RUECKZ_KEP_PRO_STK = stkRueckzKepProStueckColumn;
    public static final String STK_COL_ERTRAG_PRO_STK = stkErtragProStueckColumn;
    public static final String NW_COL_STANDARD_1 = nwVstAbzugColumn;
    public static final String NW_COL_STANDARD_2 = nwErtragMitVstColumn;
    public static final String NW_COL_DA_RUS_1 = nwPauschStAnrBetragColumn;
    public static final String NW_COL_DA_RUS_2 = nwRueckbehaltUsaColumn;
    public static final String NW_COL_ERTRAG = nwErtragOhneVstColumn;
    public static final String NW_COL_NENNWERT = nwNennwertColumn;
    public static final String NW_COL_ERTRAG_PROZ_ODER_BETRAG = nwErtragProzOrBetragColumn;

    /**
     * Rate source: it supplies the currency options in initFields, and onRefresh reads each
     * selected currency's year-end and average rates from it.
     */
    private ICHKursliste2 kursliste;
    /**
     * Parent model; it stays null until setParentModel is called, so handleEvent, onRefresh,
     * removeListeners and addListeners all check for null first.
     */
    private ZuAbgangModel wsContainer;
    /**
     * Maps each security type code to its label. refreshWsArtOptions rebuilds it, and onRefresh
     * uses it to fill wsArtTextField, which gets null for a code that is not in the map.
     */
    private HashMap<String,String> lookupTexts;
    /**
     * Obtained once in the constructor for the configured tax year and module. onRefresh asks it
     * whether the flat management-cost option applies and uses applyBrackets to compute that
     * amount.
     */
    private BracketCapService taxCalcService;
    private Counter valorNrField;
    private ComboValue isinField;
    private ComboValue gesellschaftField;
    private ComboValue zusAngabenField;
    private ComboValue wsArtField;
    private ComboValue wsArtTextField;
    private ComboValue staatIsoCodeField;
    private FractionValue zinsSatzField;
    private DateValue emissionsJahrField;
    private DateValue rueckzahlungsDatumField;
    private ComboValue herkunftField;
    private ComboValue eigentuemerField;
    private BooleanValue qualifizierteBeteiligungField;
    private ComboValue pauschSteueranrProzField;
    private BooleanValue depotSchweizField;
    private BooleanValue usBuergerField;
    private ComboValue depotBankField;
    private ComboValue wertArtField;
    private ComboValue originalWaehrungField;
    private ComboValue originalWaehrungLblText;
    private FractionValue devisenKursSteuerwertField;
    /**
     * Internal value that is not created through a factory key. It serves as the default for each
     * row's price cell: 1.0 outside depot mode, and the currency's average rate divided by its pro
     * in depot mode.
     */
    private FractionValue unitRate;
    private ComboValue stkOderNennwertLblText;
    private FractionValue stkOderNennwertField;
    private ComboValue steuerwertProStkOderProzentLblText;
    private FractionValue steuerwertProStkOderProzentField;
    /**
     * Holds the redemption percent from calcRedemptionPercent for type Z4. In depot mode with Z4
     * it becomes the connected default of steuerwertProStkOderProzentField.
     */
    private FractionValue steuerwertProCalcField;
    private FractionValue steuerwertOriginalWaehrungField;
    /**
     * Calculated default behind steuerwertOriginalWaehrungField; the visible field shows this
     * value until it is detached by an override.
     */
    private FractionValue steuerwertOriginalWaehrungCalcField;
    private FractionValue steuerwertCHFField;
    /**
     * Calculated default behind steuerwertCHFField. It is computed from the visible
     * original-currency field, so an override there flows into the CHF value.
     */
    private FractionValue steuerwertCHFCalcField;
    private ComboValue nennwertOderMindNennwertLblText;
    private FractionValue nennwertOderMindNennwertField;
    private DateValue ablaufSperrfristField;
    private FractionValue diskontwertField;
    private ComboValue rueckzKepProStkColHeaderText;
    private ComboValue ertragProStkColHeaderText;
    private Table stkTableModel;
    /**
     * Per-row results keyed by the table row identifier. onRefresh creates an entry lazily for
     * each row and fills it. nwListener removes an entry when its row is about to be deleted.
     * readStkRows copies each entry's value into the saved record, and a row that onRefresh never
     * reached yields null there.
     */
    HashMap<String, ValueGroups> rowResults;
    private ComboValue nennwertWcColHeaderText;
    private ComboValue ertragProzOderBetragColHeaderText;
    private Table nwTableModel;
    /**
     * stkListener watches the parent model's data table. nwListener watches both of this form's
     * own tables, despite its name.
     */
    private RowChangeListener stkListener;
    private RowChangeListener nwListener;
    /**
     * Date range for the tax period. A row contributes a balance only if its date lies inside the
     * range. Its end date also decides whether the tax value is calculated at all.
     */
    private DateRange calcContext;
    /**
     * Set from flagL in handleEvent. Most fields and both tables are editable only while it is
     * true, and several labels use the selected currency instead of "CHF".
     */
    private boolean isDepotMode = false;
    /**
     * Set from typeZ in handleEvent. It selects the bond or share type list, and sumErtragValues
     * and hasVerrechnungssteuerRow use it to choose a table; isNominalUnit uses wertArt instead.
     */
    private boolean isNominalMode = false;
    private FractionValue effVerwaltungskostenField;
    private BooleanValue pauschVerwaltungskostenField;
    private FractionValue pauschVerwKostenBetragField;
    private FractionValue zinsenAufSparkapitalienField;
    private FractionValue zinsenAufSparkapitalienCalcField;
    private FractionValue ertraegeGAField;
    private BooleanValue daOrRusModeField;
    private DateValue klTimeStampField;
    /**
     * Type@country@US-flag key for which updateTaxRates last ran. onRefresh compares it against
     * the current key, so the credit options reload only when one of those three inputs changes.
     */
    private String securityKey;

    public SecurityFormController(ITaxRegistry registry, Table stkTableModel, Table nwTableModel, ICHKursliste2 kursliste, DateRange calcContext) {
        this.kursliste = kursliste;
        this.calcContext = calcContext;
        lookupTexts = new HashMap<>();
        rowResults = new HashMap<>();
        // The tax service is looked up in the registry under the configured tax year and module
        // code, and the constructor depends on the registry returning an entry for that pair.
        taxCalcService = registry.get(AppConfig.getInstance().getTaxYear(), ModuleType.fromValue(AppConfig.getInstance().getModuleCode())).
                getTaxCalcService(BracketCapService.class);

        // Fields must exist before the listeners are created and before handleEvent, since both of
        // those dereference them.
        this.initFields(stkTableModel, nwTableModel);
        this.createListeners();
        // Loading an empty record runs the normal load path once, so every field gets its initial
        // flags, options and labels. handleEvent's finally block then registers the listeners for
        // the first time.
        handleEvent(new IncomeRecord());
    }

    @Override
    protected void handleEvent(SerializableRecord data) {
        // Listeners are removed so that each assignment below does not trigger a refresh. The
        // finally block re-adds them even if the cast or a later step throws.
        this.removeListeners();
        try {
            IncomeRecord securityParam = (IncomeRecord) data;
            this.daOrRusModeField.setValue(securityParam.isDaOrRusMode());
            this.herkunftField.applyText(securityParam.getHerkunft());
            this.eigentuemerField.applyText(securityParam.getDescription());
            this.qualifizierteBeteiligungField.setValue(securityParam.isQualifiziert());
            // Both modes must be set before refreshWsArtOptions and updateUnitType, which read
            // them, and before updateEnabledStates.
            this.isDepotMode = securityParam.isFlagL();
            this.isNominalMode = securityParam.isTypeZ();
            this.valorNrField.assignValue(securityParam.getCode());
            this.isinField.applyText(securityParam.getName());
            this.gesellschaftField.applyText(securityParam.getDesignation());
            this.zusAngabenField.applyText(securityParam.getType());

            // The options are reloaded for the new modes before the stored type code is applied,
            // so that the code is among the available options.
            this.refreshWsArtOptions();
            this.wsArtField.applyText(securityParam.getIdentifier());
            this.staatIsoCodeField.applyText(securityParam.getCountry());
            this.zinsSatzField.assignValue(securityParam.getTotal());
            this.emissionsJahrField.assignValue(securityParam.getStartDate());
            this.rueckzahlungsDatumField.assignValue(securityParam.getEndDate());
            this.pauschSteueranrProzField.assignValue(securityParam.getPauschSteueranr());
            this.usBuergerField.setValue(securityParam.isUsBuerger());
            // Runs after the stored credit value and the US flag are assigned, with no
            // preselection, so the loaded value is kept. It also records the security key, so the
            // later onRefresh does not reload and overwrite that value.
            this.updateTaxRates(false);
            this.depotSchweizField.setValue(securityParam.isDepotSchweiz());
            // The unit type is derived from the type code and the modes, so it must follow them.
            // writeNwRows and saveToBean later depend on it through isNominalUnit.
            this.updateUnitType();
            this.originalWaehrungField.applyText(securityParam.getCurrency());
            this.devisenKursSteuerwertField.assignValue(securityParam.getAmountA());
            this.stkOderNennwertField.assignValue(securityParam.getAmountB());
            this.steuerwertProStkOderProzentField.assignValue(securityParam.getAmountC());
            // For Z4 with flagD set, the per-piece/percent value is marked detached after loading,
            // so it stays an override instead of following steuerwertProCalcField. saveToBean
            // writes this state back as flagD.
            if ("Z4".equalsIgnoreCase(this.wsArtField.getDisplayText()) && securityParam.isFlagD()) {
                this.steuerwertProStkOderProzentField.detach();
            }
            // Stored tax-value overrides are restored only in depot mode. In each case the field
            // is detached before its value is assigned, so the value is kept as an override;
            // outside depot mode updateSteuerwertEnabled would reattach these fields anyway.
            if (securityParam.isFlagL()) {
                if (securityParam.isFlagF()) {
                    this.steuerwertOriginalWaehrungField.detach();
                    this.steuerwertOriginalWaehrungField.assignValue(securityParam.getAmountE());
                }
                if (securityParam.isFlagH()) {
                    this.steuerwertCHFField.detach();
                    this.steuerwertCHFField.assignValue(securityParam.getAmountG());
                }
            }
            this.nennwertOderMindNennwertField.assignValue(securityParam.getAmountI());
            this.ablaufSperrfristField.assignValue(securityParam.getDateJ());
            this.diskontwertField.assignValue(securityParam.getAmountK());
            // Both tables receive the same item list. Each writer keeps only its own record
            // subclass, so one table usually ends up empty.
            this.writeStkRows(securityParam.getItems());
            this.writeNwRows(securityParam.getItems());
            // No parent exists while the constructor runs, so the extras are imported only once a
            // parent has been set.
            if (this.getParentModel() != null) {
                this.getParentModel().importEntries(securityParam.getExtras());
            }
            this.effVerwaltungskostenField.assignValue(securityParam.getEffVerwaltungskosten());
            this.pauschVerwaltungskostenField.setValue(securityParam.isPauschVerwaltungskosten());
            // The flag marks a stored override; the field is detached first so the value is not
            // replaced by zinsenAufSparkapitalienCalcField.
            if (securityParam.isZinsenAufSparkapitalien()) {
                this.zinsenAufSparkapitalienField.detach();
                this.zinsenAufSparkapitalienField.assignValue(securityParam.getZinsenAufSparkapitalien());
            }
            this.klTimeStampField.assignValue(securityParam.getKlTimeStamp());
            // The read-only flags come first; the refresh then runs with a null event, which makes
            // onRefresh recompute everything, including the type options.
            this.updateEnabledStates();
            this.onRefresh(null);
        } finally {
            this.addListeners();
        }
    }

    private void refreshWsArtOptions() {
        CurrencyOptions securityTypes;
        // The list depends on both isNominalMode and the daOrRus flag, so callers must set those
        // before calling this method.
        if (this.isNominalModeValue()) {
            securityTypes = ShareTableFactory.loadBondTypes(daOrRusModeField.getBooleanValue());
        } else {
            securityTypes = ShareTableFactory.loadShareTypes(daOrRusModeField.getBooleanValue());
        }
        // The map is cleared so that codes from the other list do not linger. The loop assumes the
        // code and label arrays line up index by index.
        this.lookupTexts.clear();
        for (int index = 0; index < securityTypes.getLabels().length; index++) {
            this.lookupTexts.put(securityTypes.getCodes()[index], securityTypes.getLabels()[index]);
        }
        this.wsArtField.setOptionsQuiet(securityTypes.getLabels(), securityTypes.getCodes());
    }

    /**
     * Copies the form state into the transfer object. Empty fields become null, and each
     * isDetached flag records which values were entered as overrides. getParentModel is
     * dereferenced without a check, so a parent must be set before this is called.
     */
    public void saveToBean(IncomeRecord transferObject) {
        transferObject.setDaOrRusMode(this.daOrRusModeField.getBooleanValue());
        transferObject.setFlagL(this.isDepotMode);
        // The counter's number is boxed to Integer; an empty counter gives null rather than zero.
        transferObject.setCode(this.valorNrField.isEmpty() ? null : Integer.valueOf(this.valorNrField.getNumber()));
        transferObject.setName(this.isinField.isEmpty() ? null : this.isinField.getDisplayText());
        transferObject.setDesignation(this.gesellschaftField.isEmpty() ? null : this.gesellschaftField.getDisplayText());
        transferObject.setType(this.zusAngabenField.isEmpty() ? null : this.zusAngabenField.getDisplayText());
        transferObject.setIdentifier(this.wsArtField.isEmpty() ? null : this.wsArtField.getDisplayText());
        transferObject.setCountry(this.staatIsoCodeField.isEmpty() ? null : this.staatIsoCodeField.getDisplayText());
        transferObject.setTotal(this.zinsSatzField.isEmpty() ? null : Double.valueOf(this.zinsSatzField.getDoubleValue()));
        transferObject.setStartDate(this.emissionsJahrField.isEmpty() ? null : this.emissionsJahrField.getDate());
        transferObject.setEndDate(this.rueckzahlungsDatumField.isEmpty() ? null : this.rueckzahlungsDatumField.getDate());
        // The credit percent is parsed from the combo's display text; blank or non-numeric text is
        // saved as null.
        transferObject.setPauschSteueranr(getPauschSteueranrValue());

        transferObject.setDepotSchweiz(this.depotSchweizField.getBooleanValue());
        transferObject.setUsBuerger(this.usBuergerField.getBooleanValue());
        transferObject.setCategory(ValueTypeParser.parseValueType(this.wertArtField.isEmpty() ? null : this.wertArtField.getDisplayText()));
        transferObject.setCurrency(this.originalWaehrungField.isEmpty() ? null : this.originalWaehrungField.getDisplayText());
        transferObject.setAmountA(this.devisenKursSteuerwertField.isEmpty() ? null : Double.valueOf(this.devisenKursSteuerwertField.getDoubleValue()));
        transferObject.setAmountE(this.steuerwertOriginalWaehrungField.isEmpty() ? null : Double.valueOf(this.steuerwertOriginalWaehrungField.getDoubleValue()));
        transferObject.setFlagF(this.steuerwertOriginalWaehrungField.isDetached());
        transferObject.setAmountG(this.steuerwertCHFField.isEmpty() ? null : Double.valueOf(this.steuerwertCHFField.getDoubleValue()));
        transferObject.setFlagH(this.steuerwertCHFField.isDetached());
        transferObject.setAmountB(this.stkOderNennwertField.isEmpty() ? null : Double.valueOf(this.stkOderNennwertField.getDoubleValue()));
        transferObject.setAmountC(this.steuerwertProStkOderProzentField.isEmpty() ? null : Double.valueOf(this.steuerwertProStkOderProzentField.getDoubleValue()));
        // flagD is only ever true for type Z4, which mirrors the condition handleEvent uses when
        // it restores the override.
        transferObject.setFlagD("Z4".equalsIgnoreCase(this.wsArtField.getDisplayText()) && this.steuerwertProStkOderProzentField.isDetached());
        transferObject.setAmountI(this.nennwertOderMindNennwertField.isEmpty() ? null : Double.valueOf(this.nennwertOderMindNennwertField.getDoubleValue()));
        transferObject.setDateJ(this.ablaufSperrfristField.isEmpty() ? null : this.ablaufSperrfristField.getDate());
        transferObject.setAmountK(this.diskontwertField.isEmpty() ? null : Double.valueOf(this.diskontwertField.getDoubleValue()));
        // The items are replaced only with rows from the table that matches the current unit (NW
        // gives nw rows, anything else gives stk rows), so rows left in the other table are not
        // saved.
        transferObject.getItems().clear();
        transferObject.getItems().addAll(this.isNominalUnit() ? readNwRows() : readStkRows());

        getParentModel().exportEntries(transferObject.getExtras());

        transferObject.setEffVerwaltungskosten(this.effVerwaltungskostenField.isEmpty() ? null :
                Double.valueOf(this.effVerwaltungskostenField.getDoubleValue()));
        transferObject.setPauschVerwaltungskosten(this.pauschVerwaltungskostenField.getBooleanValue());
        transferObject.setHerkunft(this.herkunftField.isEmpty() ? null : this.herkunftField.getDisplayText());
        transferObject.setDescription(this.eigentuemerField.isEmpty() ? null : this.eigentuemerField.getDisplayText());
        transferObject.setQualifizierteBeteiligung(this.qualifizierteBeteiligungField.getBooleanValue());
        transferObject.setZinsenAufSparkapitalien(this.zinsenAufSparkapitalienField.isEmpty() ? null : Double.valueOf(this.zinsenAufSparkapitalienField.getDoubleValue()));
        transferObject.setZinsenAufSparkapitalienFlag(this.zinsenAufSparkapitalienField.isDetached());
        transferObject.setRange(this.calcContext == null ? null : (DateRange) this.calcContext.clone());
        // isDefault on these two fields is saved as well, alongside their detached flags.
        transferObject.setPauschDefault(this.pauschVerwaltungskostenField.isDefault());
        transferObject.setZinsenDefault(this.zinsenAufSparkapitalienField.isDefault());
        transferObject.setKlTimeStamp(this.klTimeStampField.isEmpty() ? null : this.klTimeStampField.getDate());
    }

    private void updateEnabledStates() {
        // Outside depot mode the identifying fields, the currency, the tax value per piece and
        // both tables are read-only.
        this.gesellschaftField.setReadOnlyFlag(!isDepotMode);
        this.zusAngabenField.setReadOnlyFlag(!isDepotMode);
        this.wsArtField.setReadOnlyFlag(!isDepotMode);
        // The interest rate, issue date and redemption date are editable only when both depot mode
        // and nominal mode are set.
        this.zinsSatzField.setReadOnlyFlag(!isDepotMode || !isNominalMode);
        this.emissionsJahrField.setReadOnlyFlag(!isDepotMode || !isNominalMode);
        this.rueckzahlungsDatumField.setReadOnlyFlag(!isDepotMode || !isNominalMode);
        this.originalWaehrungField.setReadOnlyFlag(!isDepotMode);
        this.steuerwertProStkOderProzentField.setReadOnlyFlag(!isDepotMode);
        this.updateSteuerwertEnabled();
        this.stkTableModel.setReadOnlyFlag(!isDepotMode);
        // The piece-count and nominal columns are always hidden; onRefresh fills them with the
        // computed balance for each row.
        this.stkTableModel.setColumnHidden(this.stkTableModel.indexOf(stkStueckZahlColumn), true);
        this.nwTableModel.setReadOnlyFlag(!isDepotMode);
        this.nwTableModel.setColumnHidden(this.nwTableModel.indexOf(nwNennwertColumn), true);
    }

    /**
     * The flag is passed directly to setReadOnlyFlag, so true locks the component and also resets
     * it, while false only unlocks it and keeps its value.
     */
    private void applyEditable(AbstractValue component, boolean editable) {
        component.setReadOnlyFlag(editable);
        if (editable) {
            component.reset();
        }
    }

    private void updateSteuerwertEnabled() {
        // This flag holds the read-only state. The original-currency tax value is locked outside
        // depot mode, and a locked field that was detached is reattached so that it shows its
        // calculated default again.
        boolean valueModified = !this.isDepotMode;
        this.steuerwertOriginalWaehrungField.setReadOnlyFlag(valueModified);
        if (valueModified && this.steuerwertOriginalWaehrungField.isConnected() &&
                this.steuerwertOriginalWaehrungField.isDetached()) {
            this.steuerwertOriginalWaehrungField.attach();
        }
        // The CHF tax value is also locked when the currency is CHF, because it then follows the
        // original-currency value multiplied by the exchange rate.
        valueModified = !this.isDepotMode || this.originalWaehrungField.getDisplayText().equalsIgnoreCase("CHF");
        this.steuerwertCHFField.setReadOnlyFlag(valueModified);
        if (valueModified && this.steuerwertCHFField.isConnected() && this.steuerwertCHFField.isDetached()) {
            this.steuerwertCHFField.attach();
        }
    }

    /**
     * Example key: type B1, country DE, not a US citizen gives "B1@DE@false".
     */
    private String buildSecurityKey() {
        return this.wsArtField.getDisplayText() + "@" + this.staatIsoCodeField.getDisplayText() + "@"
                + this.usBuergerField.getBooleanValue();
    }

    private void updateSecurityKey() {
        this.securityKey = buildSecurityKey();
    }

    private void updateUnitType() {
        // In depot mode, B5 or B6 gives NW. Otherwise the result is ST unless nominal mode is on
        // and the type is not Z6. So nominal mode with Z6 gives ST, nominal mode with B1 gives NW,
        // and share mode with any type other than B5 or B6 gives ST. Outside depot mode the result
        // simply follows isNominalMode.
        String newWertArt;
        if (isDepotMode) {
            String header = this.wsArtField.getDisplayText();
            newWertArt = !"B5".equalsIgnoreCase(header) && !"B6".equalsIgnoreCase(header) &&
                    (!this.isNominalModeValue() || "Z6".equalsIgnoreCase(header)) ? "ST" : "NW";
        } else {
            newWertArt = this.isNominalMode ? "NW" : "ST";
        }
        this.wertArtField.applyText(newWertArt);
    }

    private void createListeners() {
        // Listens on the parent's data table. Only changes to its date or amount column trigger a
        // recalculation, because only those affect the balances that onRefresh derives from the
        // parent's entries.
        stkListener = new RowChangeListener() {
            private Object lastSource = null;

            @Override
            public void propertyChange(PropertyChangeEvent arg0) {
                // onRowChanged receives only indices, so the event source is kept here while the
                // base class dispatches and cleared afterwards. The check in onRowChanged
                // therefore only sees a table during this call.
                this.lastSource = arg0.getSource();
                super.propertyChange(arg0);
                this.lastSource = null;
            }

            @Override
            protected void onRowChanged(int rowIdx, int colIdx) {
                if (this.lastSource instanceof Table) {
                    Table table = (Table) this.lastSource;
                    if ((colIdx == table.indexOf(ZuAbgangModel.COL_DATE)) || (colIdx == table.indexOf(ZuAbgangModel.COL_AMOUNT))) {
                        handleChange(null);
                    }
                }
            }

            @Override
            protected void onRefresh() {
                handleChange(null); }
        };
        // Any cell change in either of this form's tables recalculates, since every column can
        // feed the per-row income.
        nwListener = new RowChangeListener() {
            @Override
            protected void onRowChanged(int rowIdx, int colIdx) {
                handleChange(null); }

            @Override
            protected void onRowWillBeDeleted(int rowIdx, String rowKey) {
                // Drops the deleted row's cached results so that rowResults does not keep entries
                // for rows that no longer exist.
                rowResults.remove(rowKey); }

            @Override
            protected void onRefresh() {
                handleChange(null); }
        };
    }

    private void initFields(Table stkTableModel, Table nwTableModel) {
        // The create methods bind each value to a control key. Option lists are loaded once here,
        // except the type options and the credit options, which change with the modes and are
        // reloaded later.
        this.valorNrField = createCounter("valorNr");
        this.isinField = createComboValue("isin");
        this.gesellschaftField = createComboValue("gesellschaftTitel");
        this.zusAngabenField = createComboValue("zusAngaben");
        this.wsArtField = createComboValue("wsArt");
        this.wsArtTextField = createComboValue("wsArtText");
        this.wsArtTextField.setReadOnlyFlag(true);
        this.staatIsoCodeField = createOptionValue("staatIsoCode");
        // Countries, origins and owners come from filtered lists, while wertArt uses the
        // unfiltered list and is locked until onRefresh opens it for certain types.
        CurrencyOptions countries = ShareTableFactory.loadOptionsFiltered("SYS.Countries", true);
        this.staatIsoCodeField.setOptionsQuiet(countries.getLabels(), countries.getCodes());
        this.zinsSatzField = createFractionValue("zinsSatz");
        this.emissionsJahrField = createDateField("emissionsJahr");
        this.rueckzahlungsDatumField = createDateField("rueckzahlungsDatum");
        this.herkunftField = createOptionValue("herkunft");
        CurrencyOptions herkunfte = ShareTableFactory.loadOptionsFiltered("KL.WsHerkunft", true);
        this.herkunftField.setOptionsQuiet(herkunfte.getLabels(), herkunfte.getCodes());
        this.eigentuemerField = createOptionValue("eigentuemerPG");
        CurrencyOptions eigentuemer = ShareTableFactory.loadOptionsFiltered("KL.WsEigentuemerPG", true);
        this.eigentuemerField.setOptionsQuiet(eigentuemer.getLabels(), eigentuemer.getCodes());
        this.qualifizierteBeteiligungField = createBooleanValue("qualifizierteBeteiligung");
        this.pauschSteueranrProzField = createComboValue("pauschSteueranrProz");
        this.depotSchweizField = createBooleanValue("depotSchweiz");
        this.usBuergerField = createBooleanValue("usBuerger");
        this.wertArtField = createOptionValue("wertArt");
        CurrencyOptions wertarten = ShareTableFactory.loadOptions("KL.WertArt");
        this.wertArtField.setOptionsQuiet(wertarten.getLabels(), wertarten.getCodes());
        this.wertArtField.setReadOnlyFlag(true);
        this.originalWaehrungField = createOptionValue("originalWaehrung");
        // Currency options come from the kursliste, so only currencies it knows can be selected.
        CurrencyOptions waehrungen = ShareTableFactory.currencyOptions(this.kursliste);
        this.originalWaehrungField.setOptionsQuiet(waehrungen.getLabels(), waehrungen.getCodes());
        this.originalWaehrungLblText = createComboValue("originalWaehrungLblText");
        this.devisenKursSteuerwertField = createFractionValue("devisenKursSteuerwert");
        this.devisenKursSteuerwertField.setReadOnlyFlag(true);
        this.unitRate = new FractionValue();
        this.stkOderNennwertLblText = createComboValue("stkOderNennwertLblText");
        this.stkOderNennwertField = createFractionValue("stkOderNennwert");
        this.steuerwertProStkOderProzentLblText = createComboValue("steuerwertProStkOderProzentLblText");
        this.steuerwertProStkOderProzentField = createFractionValue("steuerwertProStkOderProzent");
        this.steuerwertProCalcField = createFractionValue("steuerwertPro_calc");
        this.steuerwertOriginalWaehrungField = createFractionValue("steuerwertOriginalWaehrung");
        this.steuerwertOriginalWaehrungCalcField = createFractionValue("steuerwertOriginalWaehrung_calc");
        // After connectAsDefault, the visible field shows the calc field's value until it is
        // detached; the CHF and savings-interest fields are linked the same way below.
        this.steuerwertOriginalWaehrungField.connectAsDefault(this.steuerwertOriginalWaehrungCalcField);
        this.steuerwertCHFField = createFractionValue("steuerwertCHF");
        this.steuerwertCHFCalcField = createFractionValue("steuerwertCHF_calc");
        this.steuerwertCHFField.connectAsDefault(this.steuerwertCHFCalcField);
        this.nennwertOderMindNennwertLblText = createComboValue("nennwertOderMindNennwertLblText");
        this.nennwertOderMindNennwertField = createFractionValue("nennwertOderMindNennwert");
        this.nennwertOderMindNennwertField.setReadOnlyFlag(true);
        this.ablaufSperrfristField = createDateField("ablaufSperrfrist");
        this.diskontwertField = createFractionValue("diskontwert");
        this.diskontwertField.setReadOnlyFlag(true);
        this.rueckzKepProStkColHeaderText = createComboValue("rueckzKepProStkColHeaderText");
        this.ertragProStkColHeaderText = createComboValue("ertragProStkColHeaderText");
        // Both tables start read-only; updateEnabledStates unlocks them in depot mode.
        this.stkTableModel = stkTableModel;
        this.stkTableModel.setReadOnlyFlag(true);
        this.nennwertWcColHeaderText = createComboValue("nennwertWcColHeaderText");
        this.ertragProzOderBetragColHeaderText = createComboValue("ertragProzOderBetragColHeaderText");
        this.nwTableModel = nwTableModel;
        this.nwTableModel.setReadOnlyFlag(true);
        this.effVerwaltungskostenField = createFractionValue("effVerwaltungskosten");
        this.pauschVerwaltungskostenField = createBooleanValue("pauschVerwaltungskosten");
        this.pauschVerwKostenBetragField = createFractionValue("pauschVerwKostenBetrag");
        this.pauschVerwKostenBetragField.setReadOnlyFlag(true);
        this.zinsenAufSparkapitalienField = createFractionValue("zinsenAufSparkapitalien");
        this.zinsenAufSparkapitalienCalcField = createFractionValue("zinsenAufSparkapitalien_Calculated");
        this.zinsenAufSparkapitalienField.connectAsDefault(this.zinsenAufSparkapitalienCalcField);
        this.ertraegeGAField = createFractionValue("ertraegeGA");
        this.ertraegeGAField.setReadOnlyFlag(true);
        this.daOrRusModeField = createBooleanValue("daOrRusMode");
        this.klTimeStampField = createDateField("klTimeStamp");
        this.depotBankField = createComboValue("depotBank");
    }

    private void writeStkRows(List<StoredRecord> bookings) {
        // Only DetailedPayment items belong in this table; other record types in the shared list
        // are skipped.
        List<DetailedPayment> detailedPayments = new ArrayList<>();
        for (StoredRecord bookingRecord : bookings) {
            if ((bookingRecord instanceof DetailedPayment)) {
                detailedPayments.add((DetailedPayment) bookingRecord);
            }
        }
        // Unmatched rows are removed and the row count is adjusted to the number of payments
        // before the rows are filled by position, so row i gets the i-th payment.
        stkTableModel.removeUnmatchedRows();
        stkTableModel.ensureRowCount(detailedPayments.size());
        int rowIdx = 0;
        for (DetailedPayment stkPayment : detailedPayments) {
            stkTableModel.getCellAt(rowIdx, stkTableModel.indexOf(stkExDatumColumn)).assignValue(stkPayment.getExDate());
            stkTableModel.getCellAt(rowIdx, stkTableModel.indexOf(stkAuszahlDatumColumn)).assignValue(stkPayment.getPayoutDate());
            stkTableModel.getCellAt(rowIdx, stkTableModel.indexOf(stkGratisAktieColumn)).
                    assignValue(Boolean.valueOf(stkPayment.isFreeShare()));
            stkTableModel.getCellAt(rowIdx, stkTableModel.indexOf(stkRueckzKepProStueckColumn)).
                    assignValue(stkPayment.getRedemptionPerShare());
            stkTableModel.getCellAt(rowIdx, stkTableModel.indexOf(stkErtragProStueckColumn)).
                    assignValue(stkPayment.getIncomePerShare());
            stkTableModel.getCellAt(rowIdx, stkTableModel.indexOf(stkVstAbzugColumn)).
                    assignValue(Boolean.valueOf(stkPayment.isWithholdingDeducted()));
            // Optional amounts are written only when the record says they were overridden.
            // setCellValue then detaches the cell, so applyRowResult's calculated default does not
            // replace the value.
            if (stkPayment.hasPrice()) {
                setCellValue(stkTableModel.getCellAt(rowIdx, stkTableModel.indexOf(stkKursColumn)), stkPayment.getPrice());
            }
            if (stkPayment.hasIncomeWithVst()) {
                setCellValue(stkTableModel.getCellAt(rowIdx, stkTableModel.indexOf(stkErtragMitVstColumn)), stkPayment.getIncomeWithVst());
            }
            if (stkPayment.hasIncomeWithoutVst()) {
                setCellValue(stkTableModel.getCellAt(rowIdx, stkTableModel.indexOf(stkErtragOhneVstColumn)), stkPayment.getIncomeWithoutVst());
            }
            if (stkPayment.hasPauschStAnr()) {
                setCellValue(stkTableModel.getCellAt(rowIdx, stkTableModel.indexOf(stkPauschStAnrBetragColumn)), stkPayment.getPauschStAnr());
            }
            if (stkPayment.hasRueckbehaltUsa()) {
                setCellValue(stkTableModel.getCellAt(rowIdx, stkTableModel.indexOf(stkRueckbehaltUsaColumn)), stkPayment.getRueckbehaltUsa());
            }
            rowIdx++;
        }
    }

    /**
     * The cell is detached before the value is assigned, so the value is held as an override. The
     * readers save isDetached as the has* flag, so a load and save keeps that flag.
     */
    private void setCellValue(AbstractValue fillable, Object thing) {
        fillable.detach();
        fillable.assignValue(thing);
    }

    /**
     * @return table of specific bookings
     */
    private List<DetailedPayment> readStkRows() {
        List<DetailedPayment> bookings = new ArrayList<>();
        // One record per row up to getMaxLength; empty cells become null, and each has* flag is
        // taken from whether the cell is detached.
        for (int rowIdx = 0; rowIdx < stkTableModel.getMaxLength(); rowIdx++) {
            DetailedPayment bookingRecord = new DetailedPayment();
            DateValue exDateCell = (DateValue) stkTableModel.getCellAt(rowIdx, stkTableModel.indexOf(stkExDatumColumn));
            bookingRecord.setExDate(exDateCell.isEmpty() ? null : exDateCell.getDate());
            DateValue payoutDateCell = (DateValue) stkTableModel.getCellAt(rowIdx, stkTableModel.indexOf(stkAuszahlDatumColumn));
            bookingRecord.setPayoutDate(payoutDateCell.isEmpty() ? null : payoutDateCell.getDate());
            // The piece count comes from the hidden column that onRefresh fills with the computed
            // balance, not from user input.
            FractionValue sharesCell = (FractionValue) stkTableModel.getCellAt(rowIdx, stkTableModel.indexOf(stkStueckZahlColumn));
            bookingRecord.setShareCount(sharesCell.isEmpty() ? null : Double.valueOf(sharesCell.getDoubleValue()));
            BooleanValue freeIssueCell = (BooleanValue) stkTableModel.getCellAt(rowIdx, stkTableModel.indexOf(stkGratisAktieColumn));
            bookingRecord.setFreeShare(freeIssueCell.getBooleanValue());
            FractionValue redemptionCell = (FractionValue) stkTableModel.getCellAt(rowIdx, stkTableModel.indexOf(stkRueckzKepProStueckColumn));
            bookingRecord.setRedemptionPerShare(redemptionCell.isEmpty() ? null : Double.valueOf(redemptionCell.getDoubleValue()));
            FractionValue dividendCell = (FractionValue) stkTableModel.getCellAt(rowIdx, stkTableModel.indexOf(stkErtragProStueckColumn));
            bookingRecord.setIncomePerShare(dividendCell.isEmpty() ? null : Double.valueOf(dividendCell.getDoubleValue()));
            FractionValue priceCell = (FractionValue) stkTableModel.getCellAt(rowIdx, stkTableModel.indexOf(stkKursColumn));
            bookingRecord.setPrice(priceCell.isEmpty() ? null : Double.valueOf(priceCell.getDoubleValue()));
            bookingRecord.setHasPrice(priceCell.isDetached());
            BooleanValue vatCell = (BooleanValue) stkTableModel.getCellAt(rowIdx, stkTableModel.indexOf(stkVstAbzugColumn));
            bookingRecord.setWithholdingDeducted(vatCell.getBooleanValue());
            FractionValue vatIncomeCell = (FractionValue) stkTableModel.getCellAt(rowIdx, stkTableModel.indexOf(stkErtragMitVstColumn));
            bookingRecord.setIncomeWithVst(vatIncomeCell.isEmpty() ? null : Double.valueOf(vatIncomeCell.getDoubleValue()));
            bookingRecord.setHasIncomeWithVst(vatIncomeCell.isDetached());
            FractionValue nonVatIncomeCell = (FractionValue) stkTableModel.getCellAt(rowIdx, stkTableModel.indexOf(stkErtragOhneVstColumn));
            bookingRecord.setIncomeWithoutVst(nonVatIncomeCell.isEmpty() ? null : Double.valueOf(nonVatIncomeCell.getDoubleValue()));
            bookingRecord.setHasIncomeWithoutVst(nonVatIncomeCell.isDetached());
            FractionValue pauschStAnrCell = (FractionValue) stkTableModel.getCellAt(rowIdx, stkTableModel.indexOf(stkPauschStAnrBetragColumn));
            bookingRecord.setPauschStAnr(pauschStAnrCell.isEmpty() ? null : Double.valueOf(pauschStAnrCell.getDoubleValue()));
            bookingRecord.setHasPauschStAnr(pauschStAnrCell.isDetached());
            FractionValue rueckbehaltCell = (FractionValue) stkTableModel.getCellAt(rowIdx, stkTableModel.indexOf(stkRueckbehaltUsaColumn));
            bookingRecord.setRueckbehaltUsa(rueckbehaltCell.isEmpty() ? null : Double.valueOf(rueckbehaltCell.getDoubleValue()));
            bookingRecord.setHasRueckbehaltUsa(rueckbehaltCell.isDetached());

            // The group value is the redemption amount that onRefresh stored for this row.
            ValueGroups summaries = rowResults.get(this.stkTableModel.getRow(rowIdx).getIdentifier());
            bookingRecord.setGroupValue(summaries == null ? null : summaries.getValue());
            bookings.add(bookingRecord);
        }
        return bookings;
    }

    private void writeNwRows(List<StoredRecord> records) {
        // Same filtering and positional fill as writeStkRows, but for DoubleRangeSetting items.
        List<DoubleRangeSetting> bookings = new ArrayList<>();
        for (StoredRecord record : records) {
            if ((record instanceof DoubleRangeSetting)) {
                bookings.add((DoubleRangeSetting) record);
            }
        }
        nwTableModel.removeUnmatchedRows();
        nwTableModel.ensureRowCount(bookings.size());
        int rowIdx = 0;
        for (DoubleRangeSetting bookingRecord : bookings) {
            nwTableModel.getCellAt(rowIdx, nwTableModel.indexOf(nwZinsterminColumn)).assignValue(bookingRecord.getPaymentDate());
            // For depot Z4, onRefresh links the income cell to the interest rate, so an inverted
            // record's value must be written as a detached override to survive; otherwise it is
            // assigned plainly.
            if (this.isDepotModeValue() && "Z4".equals(this.wsArtField.getDisplayText()) && bookingRecord.isInverted()) {
                setCellValue(nwTableModel.getCellAt(rowIdx, nwTableModel.indexOf(nwErtragProzOrBetragColumn)), bookingRecord.getMaxValue());
            } else {
                nwTableModel.getCellAt(rowIdx, nwTableModel.indexOf(nwErtragProzOrBetragColumn)).assignValue(bookingRecord.getMaxValue());
            }
            nwTableModel.getCellAt(rowIdx, nwTableModel.indexOf(nwVstAbzugColumn)).assignValue(Boolean.valueOf(bookingRecord.isWithholdingDeducted()));
            if (bookingRecord.hasPrice()) {
                setCellValue(nwTableModel.getCellAt(rowIdx, nwTableModel.indexOf(nwKursColumn)), bookingRecord.getPrice());
            }
            if (bookingRecord.hasIncomeWithVst()) {
                setCellValue(nwTableModel.getCellAt(rowIdx, nwTableModel.indexOf(nwErtragMitVstColumn)), bookingRecord.getIncomeWithVst());
            }
            if (bookingRecord.hasIncomeWithoutVst()) {
                setCellValue(nwTableModel.getCellAt(rowIdx, nwTableModel.indexOf(nwErtragOhneVstColumn)), bookingRecord.getIncomeWithoutVst());
            }
            if (bookingRecord.hasPauschStAnr()) {
                setCellValue(nwTableModel.getCellAt(rowIdx, nwTableModel.indexOf(nwPauschStAnrBetragColumn)), bookingRecord.getPauschStAnr());
            }
            if (bookingRecord.hasRueckbehaltUsa()) {
                setCellValue(nwTableModel.getCellAt(rowIdx, nwTableModel.indexOf(nwRueckbehaltUsaColumn)), bookingRecord.getRueckbehaltUsa());
            }
            nwTableModel.getCellAt(rowIdx, nwTableModel.indexOf(nwErtragProMindestNwColumn)).assignValue(Boolean.valueOf(bookingRecord.isEnabled()));
            rowIdx++;
        }
        // The header follows only the first record's enabled flag. An empty list gives the percent
        // header "Ausschüttung (%)".
        boolean hasMinNw = (bookings.size() > 0) && bookings.get(0).isEnabled();
        this.ertragProzOderBetragColHeaderText.applyText(hasMinNw ? getErtragProNominalLabel() : "Ausschüttung (%)");
    }

    private List<DoubleRangeSetting> readNwRows() {
        List<DoubleRangeSetting> bookings = new ArrayList<>();
        for (int rowIdx = 0; rowIdx < nwTableModel.getMaxLength(); rowIdx++) {
            DoubleRangeSetting bookingRecord = new DoubleRangeSetting();
            DateValue paymentDateCell = (DateValue) nwTableModel.getCellAt(rowIdx, nwTableModel.indexOf(nwZinsterminColumn));
            bookingRecord.setPaymentDate(paymentDateCell.isEmpty() ? null : paymentDateCell.getDate());
            FractionValue nominalCell = (FractionValue) nwTableModel.getCellAt(rowIdx, nwTableModel.indexOf(nwNennwertColumn));
            // minValue is the computed balance from the hidden nominal column, and the inverted
            // flag records whether the income cell was overridden.
            bookingRecord.setMinValue(nominalCell.isEmpty() ? null : Double.valueOf(nominalCell.getDoubleValue()));
            FractionValue returnCell = (FractionValue) nwTableModel.getCellAt(rowIdx, nwTableModel.indexOf(nwErtragProzOrBetragColumn));
            bookingRecord.setMaxValue(returnCell.isEmpty() ? null : Double.valueOf(returnCell.getDoubleValue()));
            bookingRecord.setInverted(returnCell.isDetached());
            FractionValue priceCell = (FractionValue) nwTableModel.getCellAt(rowIdx, nwTableModel.indexOf(nwKursColumn));
            bookingRecord.setPrice(priceCell.isEmpty() ? null : Double.valueOf(priceCell.getDoubleValue()));
            bookingRecord.setHasPrice(priceCell.isDetached());
            BooleanValue vatCell = (BooleanValue) nwTableModel.getCellAt(rowIdx, nwTableModel.indexOf(nwVstAbzugColumn));
            bookingRecord.setWithholdingDeducted(vatCell.getBooleanValue());
            FractionValue vatIncomeCell = (FractionValue) nwTableModel.getCellAt(rowIdx, nwTableModel.indexOf(nwErtragMitVstColumn));
            bookingRecord.setIncomeWithVst(vatIncomeCell.isEmpty() ? null : Double.valueOf(vatIncomeCell.getDoubleValue()));
            bookingRecord.setHasIncomeWithVst(vatIncomeCell.isDetached());
            FractionValue nonVatIncomeCell = (FractionValue) nwTableModel.getCellAt(rowIdx, nwTableModel.indexOf(nwErtragOhneVstColumn));
            bookingRecord.setIncomeWithoutVst(nonVatIncomeCell.isEmpty() ? null : Double.valueOf(nonVatIncomeCell.getDoubleValue()));
            bookingRecord.setHasIncomeWithoutVst(nonVatIncomeCell.isDetached());
            FractionValue pauschStAnrCell = (FractionValue) nwTableModel.getCellAt(rowIdx, nwTableModel.indexOf(nwPauschStAnrBetragColumn));
            bookingRecord.setPauschStAnr(pauschStAnrCell.isEmpty() ? null : Double.valueOf(pauschStAnrCell.getDoubleValue()));
            bookingRecord.setHasPauschStAnr(pauschStAnrCell.isDetached());
            FractionValue rueckbehaltCell = (FractionValue) nwTableModel.getCellAt(rowIdx, nwTableModel.indexOf(nwRueckbehaltUsaColumn));
            bookingRecord.setRueckbehaltUsa(rueckbehaltCell.isEmpty() ? null : Double.valueOf(rueckbehaltCell.getDoubleValue()));
            bookingRecord.setHasRueckbehaltUsa(rueckbehaltCell.isDetached());
            BooleanValue minNominalCell = (BooleanValue) nwTableModel.getCellAt(rowIdx, nwTableModel.indexOf(nwErtragProMindestNwColumn));
            bookingRecord.setEnabled(minNominalCell.getBooleanValue());
            bookings.add(bookingRecord);
        }
        return bookings;
    }

    /**
     * Links the four calculated cells of a row to the matching groups of the row's ValueGroups.
     * The table is chosen by the current unit.
     */
    private void applyRowResult(int rowIdx, ValueGroups summary) {
        AbstractValue vatIncome;
        AbstractValue nonVatIncome;
        AbstractValue pauschStAnr;
        AbstractValue rueckbehalt;
        if (this.isNominalUnit()) {
            vatIncome = nwTableModel.getCellAt(rowIdx, nwTableModel.indexOf(nwErtragMitVstColumn));
            nonVatIncome = nwTableModel.getCellAt(rowIdx, nwTableModel.indexOf(nwErtragOhneVstColumn));
            pauschStAnr = this.nwTableModel.getCellAt(rowIdx, nwTableModel.indexOf(nwPauschStAnrBetragColumn));
            rueckbehalt = this.nwTableModel.getCellAt(rowIdx, this.nwTableModel.indexOf(nwRueckbehaltUsaColumn));
        } else {
            vatIncome = stkTableModel.getCellAt(rowIdx, stkTableModel.indexOf(stkErtragMitVstColumn));
            nonVatIncome = stkTableModel.getCellAt(rowIdx, stkTableModel.indexOf(stkErtragOhneVstColumn));
            pauschStAnr = this.stkTableModel.getCellAt(rowIdx, this.stkTableModel.indexOf(stkPauschStAnrBetragColumn));
            rueckbehalt = this.stkTableModel.getCellAt(rowIdx, this.stkTableModel.indexOf(stkRueckbehaltUsaColumn));
        }
        // A link is made only once per cell, so repeated refreshes do not rewire it and an
        // existing detached override is kept.
        if (!vatIncome.isConnected()) {
            vatIncome.connectAsDefault(summary.getGroupOne());
        }
        if (!nonVatIncome.isConnected()) {
            nonVatIncome.connectAsDefault(summary.getGroupTwo());
        }

        if (!pauschStAnr.isConnected()) {
            pauschStAnr.connectAsDefault(summary.getGroupThree());
        }
        if (!rueckbehalt.isConnected()) {
            rueckbehalt.connectAsDefault(summary.getGroupFour());
        }
    }

    /**
     * Reloads the flat-rate tax credit options for the selected security type and country.
     *
     * @param defaultTax select the second option as value if there is one
     */
    private void updateTaxRates(boolean defaultTax) {
        // Acts as a flag recording whether the options were filled.
        int taxPurpose = 0;
        boolean bond1type = "B1".equalsIgnoreCase(wsArtField.getDisplayText());
        boolean bond4type = "B4".equalsIgnoreCase(wsArtField.getDisplayText());
        // Types Z1 and Z5 select the interest rate category; every other type uses dividend rates.
        int incomeType = !"Z1".equalsIgnoreCase(wsArtField.getDisplayText())
                && !"Z5".equalsIgnoreCase(wsArtField.getDisplayText()) ? 0 : 1;
        // Credit options are loaded only for B1, B4, Z1 or Z5, only when the holder is not a US
        // citizen, and only for a country that has a rate table.
        if ((bond1type || bond4type || incomeType != 0) && !usBuergerField.getBooleanValue()
                && CountryTaxRates.findCountryRates(this.staatIsoCodeField.getDisplayText()) != null) {
            Set<RateSubtype> taxArea = null;
            if (bond1type || bond4type) {
                // B1 restricts the rates to the Other subtype and B4 to ParticipationCertificate;
                // for Z1 and Z5 no subtype filter is passed.
                taxArea = Collections.singleton(bond1type ? RateSubtype.Other : RateSubtype.ParticipationCertificate);
            }
            RecipientScope taxScope = RecipientScope.ALL;
            // The recipient scope narrows to NP or JP when the configuration says so; otherwise it
            // stays ALL.
            if (AppConfig.getInstance().isNpType()) {
                taxScope = RecipientScope.NP;
            } else if (AppConfig.getInstance().isJpType()) {
                taxScope = RecipientScope.JP;
            }
            CountryTaxRates.fillRatesInContext(pauschSteueranrProzField, staatIsoCodeField.getDisplayText(),
                    (incomeType != 0) ? TaxRateCategory.TaxRateForInterests : TaxRateCategory.TaxRateForDividends, false,
                    true, taxArea, taxScope);
            taxPurpose = 1;
        }
        // Without applicable rates the option list is emptied, so an old country's rates cannot
        // stay selectable.
        if (taxPurpose == 0) {
            this.pauschSteueranrProzField.setOptionsQuiet(new String[0], new String[0]);
        }

        if (this.pauschSteueranrProzField.getLabels() != null
                && this.pauschSteueranrProzField.getLabels().length != 0) {
            this.pauschSteueranrProzField.setReadOnlyFlag(false);
            // The preselection takes the label at index 1, skipping the first entry, and happens
            // only when there are at least two labels.
            if (defaultTax && this.pauschSteueranrProzField.getLabels().length > 1) {
                this.pauschSteueranrProzField.applyText(this.pauschSteueranrProzField.getLabels()[1]);
            }
        } else {
            // With no options the combo is locked and reset.
            this.applyEditable(this.pauschSteueranrProzField, true);
        }
        // Recording the key here makes onRefresh skip the next reload until the type, country or
        // US flag changes.
        this.updateSecurityKey();
    }

    /**
     * Redemption value in percent: 100 up to 1 July of the year after the tax year,
     * then reduced per year by a step that depends on the rate.
     */
    private double calcRedemptionPercent(Date redemptionDate, double rate) {
        // The threshold is 1 July of the year after the tax year; any redemption before it counts
        // at full value.
        Calendar cal = new GregorianCalendar(AppConfig.getInstance().getTaxYear() + 1, Calendar.JULY, 1);
        if (redemptionDate.before(cal.getTime())) {
            return 100.0;
        }
        // The percent is kept in thousandths, so 100000 is 100.0. Example: rate 0.25 gives a step
        // of -500. For a redemption date in the third year after the tax year, before 1 July, the
        // first pass moves to 1 July of tax year + 2 with 99500 (date not yet before it), and the
        // second pass moves to 1 July of tax year + 3 with 99000, which returns 99.0.
        int startPct = 100000;
        int step;
        if (com.beltavia.app.tool.DoubleEquality.approxEquals(rate, 0.125)) {
            step = -625;
        } else if (com.beltavia.app.tool.DoubleEquality.approxEquals(rate, 0.25)) {
            step = -500;
        } else if (com.beltavia.app.tool.DoubleEquality.approxEquals(rate, 0.375)) {
            step = -375;
        } else if (com.beltavia.app.tool.DoubleEquality.approxEquals(rate, 0.5)) {
            step = -250;
        } else if (com.beltavia.app.tool.DoubleEquality.approxEquals(rate, 0.625)) {
            step = -125;
        } else {
            return 100.0;
        }
        // There are at most eight steps. For rate 0.125 the lowest result is 100 − 8 × 0.625 =
        // 95.0. A date on or after 1 July of tax year + 9 falls through and returns 100.
        for (int year = 0; year < 8; year++) {
            cal.add(Calendar.YEAR, 1);
            startPct += step;
            if (redemptionDate.before(cal.getTime())) {
                return startPct / 1000.0;
            }
        }
        return 100.0;
    }

    /**
     * Based on the wertArt text, not on isNominalMode. In depot mode the two can differ, for
     * example nominal mode with Z6 gives ST.
     */
    private boolean isNominalUnit() {
        return wertArtField.getDisplayText().equalsIgnoreCase("NW");
    }

    public FractionValue getEffVerwaltungskosten() {
        return this.effVerwaltungskostenField;
    }

    public BooleanValue getPauschVerwaltungskosten() {
        return this.pauschVerwaltungskostenField;
    }

    public FractionValue getPauschVerwKostenBetrag() {
        return this.pauschVerwKostenBetragField;
    }

    public BooleanValue getDaOrRusMode() {
        return daOrRusModeField;
    }

    public boolean isNominalModeValue() {
        return isNominalMode;
    }

    /**
     * Only sets the flag; no refresh or option reload follows.
     */
    void setNominalMode(boolean nominalMode) {
        this.isNominalMode = nominalMode;
    }

    public boolean isDepotModeValue() {
        return isDepotMode;
    }

    private String getNennwertLabel() {
        // In depot mode the selected currency code is used, otherwise "CHF"; it is passed as the
        // first format argument of the text resource. The other label helpers below follow the
        // same rule.
        return formatNennwertLabel(isDepotMode ? this.originalWaehrungField.getDisplayText() : "CHF");
    }

    private static String formatNennwertLabel(String unitOfAccount) {
        return MessageFormat.format(FrameworkText.getText("lblNennwert"), unitOfAccount);
    }

    private String getNominellLabel() {
        return MessageFormat.format(FrameworkText.getText("lblNominell"), isDepotMode ? originalWaehrungField.getDisplayText() : "CHF");
    }

    private String getSteuerwertProStkLabel() {
        return formatSteuerwertProStkLabel(isDepotMode ? this.originalWaehrungField.getDisplayText() : "CHF");
    }

    private static String formatSteuerwertProStkLabel(String unitOfAccount) {
        return MessageFormat.format(FrameworkText.getText("lblSteuerwertProStkWc"), unitOfAccount);
    }

    private String getErtragProNominalLabel() {
        return MessageFormat.format(FrameworkText.getText("colErtragProNominalWert"),
                isDepotMode ? originalWaehrungField.getDisplayText() : "CHF");
    }

    /**
     * Removes listeners, runs onRefresh, and always re-adds the listeners in finally, so a failed
     * refresh does not leave the form without notifications.
     */
    private void handleChange(PropertyChangeEvent evt) {
        this.removeListeners();
        try {
            this.onRefresh(evt);
        } finally {
            this.addListeners();
        }
    }

    public void setParentModel(ZuAbgangModel model) {
        // Listeners are removed while wsContainer still points to the old parent, so the old
        // parent's listeners are the ones detached.
        this.removeListeners();
        // The old parent's values are disconnected before the new links are made, so they no
        // longer follow this form.
        if (this.wsContainer != null) {
            this.wsContainer.getColumnSettings().disconnect();
            this.wsContainer.getSortSettings().disconnect();
            this.wsContainer.getEndBalance().disconnect();
        }
        this.wsContainer = model;
        // The new parent's column settings, sort settings and end balance take valorNr,
        // gesellschaft and stkOderNennwert as defaults. model must be non-null here.
        wsContainer.getColumnSettings().connectAsDefault(this.getValorNrField());
        wsContainer.getSortSettings().connectAsDefault(this.getGesellschaftField());
        wsContainer.getEndBalance().connectAsDefault(this.getStkOderNennwertField());
        // The refresh runs before the listeners are re-added, and addListeners then registers the
        // listeners on the new parent.
        this.onRefresh(null);
        this.addListeners();
    }

    public ZuAbgangModel getParentModel() {
        return wsContainer;
    }

    /**
     * @param unitOfAccount security currency
     * @return currency-dependent label and the static percent label
     */
    public static String[] getCurrencyLabels(String unitOfAccount) {
        return new String[] {formatSteuerwertProStkLabel(unitOfAccount), steuerwertProzLabel};
    }

    public Counter getValorNrField() { return valorNrField; }
    public ComboValue getIsinField() { return isinField; }
    public ComboValue getGesellschaftField() { return gesellschaftField; }
    public ComboValue getZusAngabenField() { return zusAngabenField; }
    public ComboValue getWsArtField() { return wsArtField; }
    public ComboValue getWsArtTextField() { return wsArtTextField; }
    public ComboValue getStaatIsoCodeField() { return staatIsoCodeField; }
    public FractionValue getZinsSatzField() { return zinsSatzField; }
    public DateValue getEmissionsJahrField() { return emissionsJahrField; }
    public DateValue getRueckzahlungsDatumField() { return rueckzahlungsDatumField; }
    public ComboValue getHerkunftField() { return herkunftField; }
    public ComboValue getEigentuemerField() { return eigentuemerField; }
    public BooleanValue getQualifiziertBeteiligungField() { return qualifizierteBeteiligungField; }
    public ComboValue getPauschSteueranrProzField() { return pauschSteueranrProzField; }
    public BooleanValue getDepotSchweizField() { return depotSchweizField; }
    public BooleanValue getUsBuergerField() { return usBuergerField; }
    public ComboValue getWertArtField() { return wertArtField; }
    public ComboValue getOriginalWaehrungField() { return originalWaehrungField; }
    public ComboValue getOriginalWaehrungLblText() { return originalWaehrungLblText; }
    public FractionValue getDevisenKursSteuerwertField() { return devisenKursSteuerwertField; }
    public ComboValue getStkOderNennwertLblText() { return stkOderNennwertLblText; }
    public FractionValue getStkOderNennwertField() { return stkOderNennwertField; }
    public ComboValue getSteuerwertProStkOderProzentLblText() { return steuerwertProStkOderProzentLblText; }
    public FractionValue getSteuerwertProStkOderProzentField() { return steuerwertProStkOderProzentField; }
    public FractionValue getSteuerwertOriginalWaehrungField() { return steuerwertOriginalWaehrungField; }
    public FractionValue getSteuerwertCHFField() { return steuerwertCHFField; }
    public ComboValue getNennwertOderMindNennwertLblText() { return nennwertOderMindNennwertLblText; }
    public FractionValue getNennwertOderMindNennwertField() { return nennwertOderMindNennwertField; }
    public DateValue getAblaufSperrfristField() { return ablaufSperrfristField; }
    public FractionValue getDiskontwertField() { return diskontwertField; }
    public ComboValue getNennwertWcColHeaderText() { return nennwertWcColHeaderText; }
    public ComboValue getErtragProStkColHeaderText() { return ertragProStkColHeaderText; }
    public ComboValue getRueckzKepProStkColHeaderText() { return rueckzKepProStkColHeaderText; }
    public ComboValue getErtragProzOderBetragColHeaderText() { return ertragProzOderBetragColHeaderText; }
    public FractionValue getZinsenAufSparkapitalienField() { return zinsenAufSparkapitalienField; }
    public FractionValue getErtraegeGAField() { return ertraegeGAField; }
    public ComboValue getDepotBankField() { return depotBankField; }

    /**
     * Every watched field notifies here, and the change is routed through handleChange so the
     * event source can narrow what onRefresh updates.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        this.handleChange(evt);
    }

    public void syncIsinFromParent() {
        // Copies the parent's start balance into the piece/nominal field; a parent must be set.
        this.getStkOderNennwertField().assignValue(this.getParentModel().getStartBalance().getDoubleValue());
    }

    /**
     * Used to calculate sum of bond/dividend mit/ohne verrechnungssteuer from table
     * @param subTypeMitVst true for "mit" param
     * @return sum of bond/dividend mit/ohne verrechnungssteuer in table
     */
    public Double sumErtragValues(boolean subTypeMitVst) {
        Table tableModel;
        int columnIdx;
        // The table is chosen by isNominalMode rather than by the wertArt unit.
        if (isNominalMode) {
            tableModel = nwTableModel;
        } else {
            tableModel = stkTableModel;
        }
        if (isNominalMode) {
            columnIdx = tableModel.indexOf( (subTypeMitVst ? nwErtragMitVstColumn : nwErtragOhneVstColumn) );
        } else {
            columnIdx = tableModel.indexOf( (subTypeMitVst ? stkErtragMitVstColumn : stkErtragOhneVstColumn) );
        }
        // Returns null when there is no table or the column is unknown.
        if (tableModel == null || columnIdx == -1) {
            return null;
        }
        // The sum stays null while every cell is empty, so callers can tell "no values" from zero.
        // Example: cells 10, empty and 5.5 give 15.5.
        Double sum = null;
        for (int rowIdx = 0; rowIdx < tableModel.getMaxLength(); rowIdx++) {
            FractionValue dividendCell = (FractionValue) tableModel.getCellAt(rowIdx, columnIdx);
            if (!dividendCell.isEmpty()) {
                if (sum == null) {
                    sum = dividendCell.getDoubleValue();
                } else {
                    sum += dividendCell.getDoubleValue();
                }
            }
        }
        return sum;
    }

    public boolean hasVerrechnungssteuerRow() {
        Table bookingTable;
        int columnIdx;
        // Returns true at the first row whose deduction flag is set. A missing table, an unknown
        // column or a table without rows gives false.
        if (isNominalMode) {
            bookingTable = nwTableModel;
            columnIdx = nwTableModel.indexOf(nwVstAbzugColumn);
        } else {
            bookingTable = this.stkTableModel;
            columnIdx = stkTableModel.indexOf(stkVstAbzugColumn);
        }
        if (bookingTable == null || columnIdx == -1) {
            return false;
        }
        for (int rowIdx = 0; rowIdx < bookingTable.getMaxLength(); rowIdx++) {
            BooleanValue bookingCell = (BooleanValue) bookingTable.getCellAt(rowIdx, columnIdx);
            if (bookingCell.getBooleanValue()) {
                return true;
            }
        }
        return false;
    }

    private boolean isEigentuemerExempt() {
        // An owner code that AssetOwnership does not recognise counts as not exempt.
        AssetOwnership assetOwnership = AssetOwnership.fromValue(eigentuemerField.getDisplayText());
        if (assetOwnership == null)    { return false; }
        return assetOwnership.isBusiness();
    }

    public boolean isEmptyParentCalc() {
        // True without a parent, when the parent's closing delta is approximately zero, or when it
        // has no entries.
        if (getParentModel() == null)  { return true; }
        return com.beltavia.app.tool.DoubleEquality.approxEquals(this.getParentModel().getClosingDelta().getDoubleValue(), 0.0) ||
                (this.getParentModel().collectEntries(true, true).size() == 0);
    }

    @Override
    public ScopeHolder createView(AbstractValue component) { return null; }

    @Override
    public void setProperty(ListenerRegistry registry, Object value) {}

    Double getPauschSteueranrValue() {
        return this.parseDoubleField(this.pauschSteueranrProzField);
    }

    Double parseDoubleField(ComboValue comboValueField) {
        // Blank or non-numeric text gives null; for example, "15" gives 15.0.
        if (com.beltavia.app.tool.StringUtils.isNotBlank(comboValueField.getDisplayText())) {
            try {
                return Double.parseDouble(comboValueField.getDisplayText());
            } catch (NumberFormatException nfe) {
                return null;
            }
        }
        return null;
    }

    /**
     * Recalculates labels, editability, defaults and the per-row income values.
     * @param evt the triggering change, or null for a full refresh
     */
    private void onRefresh(PropertyChangeEvent evt) {
        // A full refresh or a change to the daOrRus flag reloads the type options, because the
        // list depends on that flag.
        if (evt == null || evt.getSource().equals(daOrRusModeField)) {
            this.refreshWsArtOptions();
        }
        this.wsArtTextField.applyText(this.lookupTexts.get(this.wsArtField.getDisplayText()));
        // True outside depot mode or for type Z1, Z3 or Z4. In depot mode it goes to
        // applyEditable, which for those types locks and resets valor and ISIN; outside depot mode
        // the fields are only locked.
        boolean isAlterableId = !this.isDepotMode
                || "Z1".equalsIgnoreCase(this.wsArtField.getDisplayText())
                || "Z3".equalsIgnoreCase(this.wsArtField.getDisplayText())
                || "Z4".equalsIgnoreCase(this.wsArtField.getDisplayText());
        if (this.isDepotModeValue()) {
            this.applyEditable(valorNrField, isAlterableId);
            this.applyEditable(isinField, isAlterableId);
        } else {
            this.valorNrField.setReadOnlyFlag(isAlterableId);
            this.isinField.setReadOnlyFlag(isAlterableId);
        }
        // In depot mode with the daOrRus flag and type B4, the country is forced to DE and locked.
        if (this.isDepotModeValue() && this.daOrRusModeField.getBooleanValue()
                && "B4".equalsIgnoreCase(this.wsArtField.getDisplayText())) {
            if (!"DE".equalsIgnoreCase(this.staatIsoCodeField.getDisplayText())) {
                this.staatIsoCodeField.applyText("DE");
            }
            this.staatIsoCodeField.setReadOnlyFlag(true);
        } else {
            this.staatIsoCodeField.setReadOnlyFlag(!isDepotMode);
        }
        // The credit options reload with the second option preselected only when the type, country
        // or US flag has changed since the last load.
        if (!buildSecurityKey().equals(securityKey)) {
            this.updateTaxRates(true);
        }
        // With the daOrRus flag and type B1, B4 or Z5, a US country sets this to false. When the
        // change came from the type or the country, the field is first set to true. The flag then
        // goes to applyEditable, so in that US case the field stays editable; in every other case
        // it is locked and reset.
        boolean depotSchweizEnabled = true;
        if (this.daOrRusModeField.getBooleanValue() && ("B1".equalsIgnoreCase(wsArtField.getDisplayText()) ||
                "B4".equalsIgnoreCase(wsArtField.getDisplayText()) ||
                "Z5".equalsIgnoreCase(wsArtField.getDisplayText()))) {
            depotSchweizEnabled = !"US".equalsIgnoreCase(staatIsoCodeField.getDisplayText());
            if (!depotSchweizEnabled && evt != null && (evt.getSource().equals(wsArtField) || evt.getSource().equals(staatIsoCodeField))) {
                this.depotSchweizField.setValue(true);
            }
        }
        applyEditable(this.depotSchweizField, depotSchweizEnabled);
        // In depot mode the unit type follows the type code, so it is recomputed only when the
        // type changes.
        if (evt != null && evt.getSource().equals(this.wsArtField) && this.isDepotMode) {
            updateUnitType();
        }
        // wertArt is editable only for B5, B6, Z2 and Z6.
        this.wertArtField.setReadOnlyFlag(!"B5".equalsIgnoreCase(this.wsArtField.getDisplayText()) &&
                !"B6".equalsIgnoreCase(this.wsArtField.getDisplayText()) &&
                !"Z2".equalsIgnoreCase(this.wsArtField.getDisplayText()) &&
                !"Z6".equalsIgnoreCase(this.wsArtField.getDisplayText()));
        // Outside depot mode, an NW unit uses the selected currency's year-end rate divided by its
        // pro, while ST shows CHF with rate 1.0; the per-row price default is always 1.0 there.
        // Example: a year-end rate of 110 per 100 units gives 1.1. An unknown currency gives null.
        if (!this.isDepotMode) {
            if (this.isNominalUnit()) {
                this.originalWaehrungLblText.applyText(this.originalWaehrungField.getDisplayText());
                Waehrung currency = null;
                if (com.beltavia.app.tool.StringUtils.isNotBlank(this.originalWaehrungField.getDisplayText())) {
                    currency = this.kursliste.getWaehrung(this.originalWaehrungField.getDisplayText());
                }
                this.devisenKursSteuerwertField.assignValue(currency == null ? null : new Double(currency.getYearEndRate() / currency.getPro()));
            } else {
                this.originalWaehrungLblText.applyText("CHF");
                this.devisenKursSteuerwertField.assignValue(1.0);
            }
            this.unitRate.assignValue(1.0);
        } else {
            this.originalWaehrungLblText.applyText(this.originalWaehrungField.getDisplayText());
            Waehrung currency = null;
            if (com.beltavia.app.tool.StringUtils.isNotBlank(this.originalWaehrungField.getDisplayText())) {
                currency = this.kursliste.getWaehrung(this.originalWaehrungField.getDisplayText());
            }
            this.devisenKursSteuerwertField.assignValue(currency == null ? null : new Double(currency.getYearEndRate() / currency.getPro()));
            this.unitRate.assignValue(currency == null ? null : new Double(currency.getYearAverageRate() / currency.getPro()));
        }
        this.stkOderNennwertLblText.applyText(this.isNominalUnit() ? this.getNennwertLabel() :
                FrameworkText.getText("Stueckzahl"));
        this.steuerwertProStkOderProzentLblText.applyText(this.isNominalUnit() ? steuerwertProzLabel :
                this.getSteuerwertProStkLabel());
        this.nennwertOderMindNennwertLblText.applyText(this.getNominellLabel());
        // The lock-out date stays editable for type B1; for every other type it is locked and
        // cleared.
        this.applyEditable(this.ablaufSperrfristField, !"B1".equalsIgnoreCase(this.wsArtField.getDisplayText()));
        Double diskont = null;
        if (!this.ablaufSperrfristField.isEmpty()) {
            // discount of 6 % per remaining blocked year, at most ten years
            int years = Math.min(
                    Math.max(0, this.ablaufSperrfristField.getYear() - AppConfig.getInstance().getTaxYear()), 10
            );
            // Example: a lock-out ending three years after the tax year gives 100 / 1.06³, about
            // 83.96 before rounding. A lock-out at or before the tax year gives no discount, and
            // more than ten years counts as ten, about 55.84.
            if (years > 0) {
                final double discountFactor = 100.0 / Math.pow(1.06, years);
                diskont = FractionValue.round(discountFactor, RoundingType.ROUND_TO_0_0_1);
            }
        }
        this.diskontwertField.assignValue(diskont);
        Double stkAbl;
        // The redemption percent is calculated only for Z4 and only when both the redemption date
        // and the rate are set; otherwise the calc field is cleared.
        if (!"Z4".equalsIgnoreCase(this.wsArtField.getDisplayText()) ||
                this.rueckzahlungsDatumField.isEmpty() || this.zinsSatzField.isEmpty()) {
            this.steuerwertProCalcField.reset();
        } else {
            stkAbl = this.calcRedemptionPercent(this.rueckzahlungsDatumField.getDate(), this.zinsSatzField.getDoubleValue());
            this.steuerwertProCalcField.assignValue(stkAbl);
        }

        // Outside depot Z4, the default link is removed, and a detached field is reattached first
        // so that its override state is cleared.
        if (isDepotModeValue() && "Z4".equalsIgnoreCase(wsArtField.getDisplayText())) {
            if (!steuerwertProStkOderProzentField.isConnected()) {
                this.steuerwertProStkOderProzentField.connectAsDefault(this.steuerwertProCalcField);
            }
        }
        else {
            if (steuerwertProStkOderProzentField.isConnected()) {
                if (steuerwertProStkOderProzentField.isDetached()) {
                    steuerwertProStkOderProzentField.attach();
                }
                steuerwertProStkOderProzentField.disconnect();
            }
        }
        // The tax value is count × value per piece; for NW the result is divided by 100 because
        // the value is a percent of the nominal. Example: nominal 10000 at 98.5 gives 9850, and
        // with a discount of 83.96 gives 8270.06. Nothing is calculated when the redemption date
        // falls on or before the end of calcContext.
        if (!this.stkOderNennwertField.isEmpty() && !this.steuerwertProStkOderProzentField.isEmpty()
                && (this.rueckzahlungsDatumField.isEmpty() ||
                this.rueckzahlungsDatumField.getDate().after(this.calcContext.getTo()))) {
            stkAbl = this.stkOderNennwertField.getDoubleValue() * this.steuerwertProStkOderProzentField.getDoubleValue();
            if (this.isNominalUnit()) {
                stkAbl = stkAbl / 100.0;
            }
            if (!this.diskontwertField.isEmpty()) {
                stkAbl = stkAbl * this.diskontwertField.getDoubleValue() / 100.0;
            }
        } else {
            stkAbl = null;
        }
        this.steuerwertOriginalWaehrungCalcField.assignValue(stkAbl);
        // The CHF value uses the visible field, so an override there carries through. Example:
        // 1000 × rate 1.1 = 1100.
        this.steuerwertCHFCalcField.assignValue(this.steuerwertOriginalWaehrungField.isEmpty() ?
                null : Double.valueOf(steuerwertOriginalWaehrungField.getDoubleValue() * this.devisenKursSteuerwertField.getDoubleValue())
        );
        // The locks are re-evaluated after the new calculated values are in place, so a field that
        // becomes locked reattaches to a current default.
        this.updateSteuerwertEnabled();

        // The flat management-cost option is locked and reset unless the configuration is NP type,
        // the service applies, the type is not Z1 and the owner is not exempt.
        this.applyEditable(this.pauschVerwaltungskostenField, !AppConfig.getInstance().isNpType()
                || !this.taxCalcService.isApplicable() || "Z1".equalsIgnoreCase(this.wsArtField.getDisplayText())
                || this.isEigentuemerExempt());

        // The amount comes from the service's brackets applied to the CHF tax value. It is
        // rounded, and it stays null unless the option is set and a CHF value exists.
        stkAbl = null;
        if (this.pauschVerwaltungskostenField.getBooleanValue() && !this.steuerwertCHFField.isEmpty()) {
            stkAbl = this.taxCalcService.applyBrackets(Double.valueOf(this.steuerwertCHFField.getDoubleValue()), false);
            if (stkAbl != null) {
                stkAbl = FractionValue.round(stkAbl.doubleValue(), RoundingType.ROUND_TO_0);
            }
        }
        this.pauschVerwKostenBetragField.assignValue(stkAbl);
        this.rueckzKepProStkColHeaderText.applyText(
                MessageFormat.format(FrameworkText.getText("colRueckzKepProStk"),
                        this.isDepotMode ? this.originalWaehrungField.getDisplayText() : "CHF"));
        this.ertragProStkColHeaderText.applyText(
                MessageFormat.format(FrameworkText.getText("colErtragProStk"),
                        this.isDepotMode ? this.originalWaehrungField.getDisplayText() : "CHF"));
        this.nennwertWcColHeaderText.applyText(
                MessageFormat.format(FrameworkText.getText("colNennwert"),
                        !this.isDepotMode && !this.isNominalUnit() ? "CHF" : this.originalWaehrungField.getDisplayText()));
        // With a parent start balance, the position uses the parent's opening balance plus its
        // entries. Otherwise the form's own count or nominal serves as a fixed balance, and
        // without either the balance stays unset.
        SecurityPosition position = new SecurityPosition();
        if (this.wsContainer != null && !this.wsContainer.getStartBalance().isEmpty()) {
            if (!this.wsContainer.getOpeningBalance().isEmpty()) {
                position.setBalance(Double.valueOf(this.wsContainer.getOpeningBalance().getDoubleValue()));
            }
            position.getTransactions().addAll(this.wsContainer.collectEntries(false, true));
        } else if (!this.stkOderNennwertField.isEmpty()) {
            position.setBalance(Double.valueOf(this.stkOderNennwertField.getDoubleValue()));
        }

        Double naturalDividends = null;
        // Only the table that matches the current unit is processed.
        int rowCount = this.isNominalUnit() ? this.nwTableModel.getMaxLength() : this.stkTableModel.getMaxLength();
        for (int rowIdx = 0; rowIdx < rowCount; rowIdx++) {
            DateValue dateCell;
            Date balanceDate;
            if (this.isNominalUnit()) {
                dateCell = (DateValue) this.nwTableModel.getCellAt(rowIdx, this.nwTableModel.indexOf(nwZinsterminColumn));
                balanceDate = dateCell.getDate();
            } else {
                DateValue exDateCell = (DateValue) this.stkTableModel.getCellAt(rowIdx, this.stkTableModel.indexOf(stkExDatumColumn));
                dateCell = (DateValue) this.stkTableModel.getCellAt(rowIdx, this.stkTableModel.indexOf(stkAuszahlDatumColumn));
                balanceDate = dateCell.getDate();
                if (!exDateCell.isEmpty()) {
                    // holdings count as of the day before the ex date
                    Calendar balanceCal = new GregorianCalendar();
                    balanceCal.setTime(exDateCell.getDate());
                    balanceCal.add(5, -1);
                    balanceDate = balanceCal.getTime();
                }
            }
            // A balance is read only for rows whose date lies inside calcContext; a negative
            // balance is clamped to zero.
            Double balance = null;
            if (!dateCell.isEmpty() && this.calcContext.contains(dateCell.getDate())) {
                balance = position.getBalanceOn(balanceDate);
            }
            if ((balance != null) && (balance < 0.0)) {
                balance = 0.0;
            }
            FractionValue stkRueckzahlProStueck = null;
            BooleanValue stkGratisaktie = null;
            FractionValue nwErtragProzentBetrag = null;
            boolean minNw = false;
            boolean isCHF = "CHF".equalsIgnoreCase(this.originalWaehrungField.getDisplayText());
            FractionValue income;
            BooleanValue vstAbzug;
            String rowKey;
            FractionValue price;
            FractionValue mitVst;
            FractionValue ohneVst;
            FractionValue pauschSteueranr;
            FractionValue rueckbehalt;
            if (this.isNominalUnit()) {
                // The hidden nominal or count column receives the computed balance, which the
                // readers later save.
                this.nwTableModel.getCellAt(rowIdx, this.nwTableModel.indexOf(nwNennwertColumn)).assignValue(balance);
                income = (FractionValue) this.nwTableModel.getCellAt(rowIdx, this.nwTableModel.indexOf(nwErtragProzOrBetragColumn));
                vstAbzug = (BooleanValue) this.nwTableModel.getCellAt(rowIdx, this.nwTableModel.indexOf(nwVstAbzugColumn));
                nwErtragProzentBetrag = (FractionValue) this.nwTableModel.getCellAt(rowIdx, this.nwTableModel.indexOf(nwErtragProzOrBetragColumn));
                rowKey = this.nwTableModel.getRow(rowIdx).getIdentifier();
                price = (FractionValue) this.nwTableModel.getCellAt(rowIdx, this.nwTableModel.indexOf(nwKursColumn));
                mitVst = (FractionValue) this.nwTableModel.getCellAt(rowIdx, this.nwTableModel.indexOf(nwErtragMitVstColumn));
                ohneVst = (FractionValue) this.nwTableModel.getCellAt(rowIdx, this.nwTableModel.indexOf(nwErtragOhneVstColumn));
                pauschSteueranr = (FractionValue) this.nwTableModel.getCellAt(rowIdx, this.nwTableModel.indexOf(nwPauschStAnrBetragColumn));
                rueckbehalt = (FractionValue) this.nwTableModel.getCellAt(rowIdx, this.nwTableModel.indexOf(nwRueckbehaltUsaColumn));
                minNw = ((BooleanValue) this.nwTableModel.getCellAt(rowIdx, this.nwTableModel.indexOf(nwErtragProMindestNwColumn))).getBooleanValue();
                // In depot mode the price column is hidden for CHF, and a detached price override
                // is dropped so that the row uses the default rate again.
                if (this.isDepotModeValue()) {
                    this.nwTableModel.setColumnHidden(this.nwTableModel.indexOf(nwKursColumn), isCHF);
                    if (isCHF && price.isDetached()) {
                        price.attach();
                    }
                }
            } else {
                this.stkTableModel.getCellAt(rowIdx, this.stkTableModel.indexOf(stkStueckZahlColumn)).assignValue(balance);
                income = (FractionValue) this.stkTableModel.getCellAt(rowIdx, this.stkTableModel.indexOf(stkErtragProStueckColumn));
                stkRueckzahlProStueck = (FractionValue) this.stkTableModel.getCellAt(rowIdx, this.stkTableModel.indexOf(stkRueckzKepProStueckColumn));
                stkGratisaktie = (BooleanValue) this.stkTableModel.getCellAt(rowIdx, this.stkTableModel.indexOf(stkGratisAktieColumn));
                vstAbzug = (BooleanValue) this.stkTableModel.getCellAt(rowIdx, this.stkTableModel.indexOf(stkVstAbzugColumn));
                rowKey = this.stkTableModel.getRow(rowIdx).getIdentifier();
                price = (FractionValue) this.stkTableModel.getCellAt(rowIdx, this.stkTableModel.indexOf(stkKursColumn));
                mitVst = (FractionValue) this.stkTableModel.getCellAt(rowIdx, this.stkTableModel.indexOf(stkErtragMitVstColumn));
                ohneVst = (FractionValue) this.stkTableModel.getCellAt(rowIdx, this.stkTableModel.indexOf(stkErtragOhneVstColumn));
                pauschSteueranr = (FractionValue) this.stkTableModel.getCellAt(rowIdx, this.stkTableModel.indexOf(stkPauschStAnrBetragColumn));
                rueckbehalt = (FractionValue) this.stkTableModel.getCellAt(rowIdx, this.stkTableModel.indexOf(stkRueckbehaltUsaColumn));
                if (this.isDepotModeValue()) {
                    this.stkTableModel.setColumnHidden(this.stkTableModel.indexOf(stkKursColumn), isCHF);
                    if (isCHF && price.isDetached()) {
                        price.attach();
                    }
                }
            }
            // With the daOrRus flag, each row's deduction flag is forced off.
            if (this.daOrRusModeField.getBooleanValue()) {
                vstAbzug.setValue(false);
            }
            // Each price cell defaults to unitRate, so exchange-rate changes reach every row that
            // was not overridden.
            if (!price.isConnected()) {
                price.connectAsDefault(unitRate);
            }
            // An nw income cell follows the interest rate only in depot mode with Z4; otherwise
            // any such link is removed, after reattaching the cell so its override is dropped.
            if (nwErtragProzentBetrag != null) {
                if (this.isDepotModeValue() && "Z4".equalsIgnoreCase(this.wsArtField.getDisplayText())) {
                    if (!nwErtragProzentBetrag.isConnected()) {
                        nwErtragProzentBetrag.connectAsDefault(this.zinsSatzField);
                    }
                } else if (nwErtragProzentBetrag.isConnected()) {
                    if (nwErtragProzentBetrag.isDetached()) {
                        nwErtragProzentBetrag.attach();
                    }
                    nwErtragProzentBetrag.disconnect();
                }
            }
            if (!this.rowResults.containsKey(rowKey)) {
                this.rowResults.put(rowKey, new ValueGroups(this));
            }
            ValueGroups summary = this.rowResults.get(rowKey);
            this.applyRowResult(rowIdx, summary);
            // The redemption amount applies only to share rows in the tax year: balance ×
            // redemption per piece × price. Example: 100 × 2.0 × 1.1 = 220.
            Double redemptionAmount = null;
            if ((balance != null) && (stkRueckzahlProStueck != null) && (!stkRueckzahlProStueck.isEmpty())
                    && (!dateCell.isEmpty()) && (dateCell.getYear() == AppConfig.getInstance().getTaxYear())
                    && (!price.isEmpty())) {
                redemptionAmount = balance * stkRueckzahlProStueck.getDoubleValue() * price.getDoubleValue();
            }
            summary.setValue(redemptionAmount);
            Double brutto = null;
            Double netto = null;
            Double pauschSteueranrTax = this.getPauschSteueranrValue();
            // Gross income is calculated only in the tax year. ST rows use balance × income ×
            // price; NW rows use balance × percent / 100 × price; rows with the minimum-nominal
            // flag use balance / minimum nominal × income × price. Examples, each with price 1:
            // 100 × 1.5 = 150, 5000 × 3 / 100 = 150, and 5000 / 1000 × 30 = 150. An empty minimum
            // nominal gives 0.
            if ((balance != null) && (!income.isEmpty()) && (!dateCell.isEmpty())
                    && (dateCell.getYear() == AppConfig.getInstance().getTaxYear())
                    && (!price.isEmpty())) {
                double grossAmount;
                if (this.isNominalUnit()) {
                    if (minNw) {
                        if (this.nennwertOderMindNennwertField.isEmpty()) {
                            grossAmount = 0.0;
                        } else {
                            grossAmount = balance / this.nennwertOderMindNennwertField.getDoubleValue()
                                    * income.getDoubleValue() * price.getDoubleValue();
                        }
                    } else {
                        grossAmount = balance * income.getDoubleValue() / 100.0 * price.getDoubleValue();
                    }
                } else {
                    grossAmount = balance * income.getDoubleValue() * price.getDoubleValue();
                }
                // With the deduction flag, the rounded gross goes to the first group. Otherwise
                // the net goes to the second group, reduced by the credit percent outside daOrRus
                // mode; for example, 150 with 15 becomes 127.5 before rounding.
                if (vstAbzug.getBooleanValue()) {
                    brutto = FractionValue.round(grossAmount, RoundingType.ROUND_TO_0);
                } else {
                    Double net = grossAmount;
                    if ((!this.daOrRusModeField.getBooleanValue()) && (pauschSteueranrTax != null)) {
                        net = net * (1.0 - pauschSteueranrTax / 100.0);
                    }
                    netto = FractionValue.round(net.doubleValue(), RoundingType.ROUND_TO_0);
                }
            }

            // These cells show the calculated values through the links made in applyRowResult
            // unless they were overridden.
            summary.getGroupOne().assignValue(brutto);
            summary.getGroupTwo().assignValue(netto);
            // Free-share rows add the values in their with- and without-deduction cells, including
            // overrides, to the total of natural dividends.
            if ((stkGratisaktie != null) && (stkGratisaktie.getBooleanValue())
                    && ((!mitVst.isEmpty()) || (!ohneVst.isEmpty()))) {
                double freeShareIncome = mitVst.getDoubleValue() + ohneVst.getDoubleValue();
                naturalDividends = naturalDividends == null ? Double.valueOf(freeShareIncome)
                        : Double.valueOf(naturalDividends.doubleValue() + freeShareIncome);
            }

            Double pauschStAnrAmount = null;
            Double rueckbehaltAmount = null;
            // The credit amount is calculated only in daOrRus mode, without the deduction flag,
            // for rows that are not free shares and have a net value and a credit percent.
            // Example: 200 × 15 / 100 = 30.
            if ((!vstAbzug.getBooleanValue()) && this.daOrRusModeField.getBooleanValue()
                    && ((stkGratisaktie == null) || (!stkGratisaktie.getBooleanValue()))
                    && (!ohneVst.isEmpty()) && (pauschSteueranrTax != null)) {
                pauschStAnrAmount = FractionValue.round(ohneVst.getDoubleValue() * pauschSteueranrTax.doubleValue() / 100.0,
                        RoundingType.ROUND_TO_0);
            }
            // For share rows the credit cell is locked on free-share rows, and any override there
            // is dropped.
            if (!this.isNominalUnit() && (stkGratisaktie != null)) {
                pauschSteueranr.setReadOnlyFlag(stkGratisaktie.getBooleanValue());
                if (stkGratisaktie.getBooleanValue() && pauschSteueranr.isDetached()) {
                    pauschSteueranr.attach();
                }
            }
            summary.getGroupThree().assignValue(pauschStAnrAmount);
            // The retained amount is 15 percent of the net value, under the same row conditions
            // plus the depotSchweiz flag; for example, 200 gives 30. Otherwise a detached override
            // is reattached.
            if ((!vstAbzug.getBooleanValue()) && this.daOrRusModeField.getBooleanValue()
                    && ((stkGratisaktie == null) || (!stkGratisaktie.getBooleanValue())) && (!ohneVst.isEmpty())
                    && this.depotSchweizField.getBooleanValue()) {
                rueckbehaltAmount = FractionValue.round(ohneVst.getDoubleValue() * 0.15, RoundingType.ROUND_TO_0);
            } else if (rueckbehalt.isDetached()) {
                rueckbehalt.attach();
            }
            summary.getGroupFour().assignValue(rueckbehaltAmount);
            rueckbehalt.setReadOnlyFlag(!this.depotSchweizField.getBooleanValue());
        }
        this.ertraegeGAField.assignValue(naturalDividends);
        // The sums read the visible cells, so overrides count. The tables are chosen by
        // isNominalMode.
        Double mitVstSum = this.sumErtragValues(true);
        Double ohneVstSum = this.sumErtragValues(false);
        // In share mode or for Z2 or Z6 the savings-interest default is cleared and the field
        // locked. Otherwise it is the sum of both columns; for example, 120 + 80 = 200.
        boolean bondField = !this.isNominalModeValue() || "Z2".equalsIgnoreCase(this.wsArtField.getDisplayText())
                || "Z6".equalsIgnoreCase(this.wsArtField.getDisplayText());
        if (!bondField && (mitVstSum != null || ohneVstSum != null)) {
            this.zinsenAufSparkapitalienCalcField.assignValue((mitVstSum == null ?
                    0.0 : mitVstSum.doubleValue()) + (ohneVstSum == null ? 0.0 : ohneVstSum.doubleValue())
            );
        } else {
            this.zinsenAufSparkapitalienCalcField.assignValue((Number) null);
        }

        this.zinsenAufSparkapitalienField.setReadOnlyFlag(bondField);
        // A field still marked default but detached is reattached so that it shows the new
        // calculated sum.
        if (this.zinsenAufSparkapitalienField.isDefault() && this.zinsenAufSparkapitalienField.isDetached()) {
            this.zinsenAufSparkapitalienField.attach();
        }
    }

    /**
     * Must mirror addListeners exactly, since handleChange and handleEvent pair the two calls. The
     * parent's listeners are removed only when a parent is set.
     */
    private void removeListeners() {
        this.daOrRusModeField.removeUpdateListener(this);
        this.wsArtField.removeUpdateListener(this);
        this.rueckzahlungsDatumField.removeUpdateListener(this);
        this.zinsSatzField.removeUpdateListener(this);
        this.stkOderNennwertField.removeUpdateListener(this);
        this.steuerwertProStkOderProzentField.removeUpdateListener(this);
        this.wertArtField.removeUpdateListener(this);
        this.originalWaehrungField.removeUpdateListener(this);
        this.devisenKursSteuerwertField.removeUpdateListener(this);
        this.steuerwertOriginalWaehrungField.removeUpdateListener(this);
        this.staatIsoCodeField.removeUpdateListener(this);
        this.pauschSteueranrProzField.removeUpdateListener(this);
        this.depotSchweizField.removeUpdateListener(this);
        this.usBuergerField.removeUpdateListener(this);
        this.ablaufSperrfristField.removeUpdateListener(this);
        this.diskontwertField.removeUpdateListener(this);
        this.steuerwertCHFField.removeUpdateListener(this);
        this.pauschVerwaltungskostenField.removeUpdateListener(this);
        this.eigentuemerField.removeUpdateListener(this);
        this.stkTableModel.removeCellListener(this.nwListener);
        this.stkTableModel.removeRowListener(this.nwListener);
        this.nwTableModel.removeCellListener(this.nwListener);
        this.nwTableModel.removeRowListener(this.nwListener);

        if (wsContainer != null) {
            this.wsContainer.getStartBalance().removeUpdateListener(this);
            this.wsContainer.getDataModel().removeCellListener(this.stkListener);
            this.wsContainer.getDataModel().removeRowListener(this.stkListener);
        }
    }

    /**
     * nwListener is registered on both of this form's tables. The start-balance and stkListener
     * registrations go to the current parent, so a parent swap must remove the old ones before
     * wsContainer changes.
     */
    private void addListeners() {
        this.daOrRusModeField.addUpdateListener(this);
        this.wsArtField.addUpdateListener(this);
        this.rueckzahlungsDatumField.addUpdateListener(this);
        this.zinsSatzField.addUpdateListener(this);
        this.stkOderNennwertField.addUpdateListener(this);
        this.steuerwertProStkOderProzentField.addUpdateListener(this);
        this.wertArtField.addUpdateListener(this);
        this.originalWaehrungField.addUpdateListener(this);
        this.devisenKursSteuerwertField.addUpdateListener(this);
        this.steuerwertOriginalWaehrungField.addUpdateListener(this);
        this.staatIsoCodeField.addUpdateListener(this);
        this.pauschSteueranrProzField.addUpdateListener(this);
        this.depotSchweizField.addUpdateListener(this);
        this.usBuergerField.addUpdateListener(this);
        this.ablaufSperrfristField.addUpdateListener(this);
        this.diskontwertField.addUpdateListener(this);
        this.steuerwertCHFField.addUpdateListener(this);
        this.pauschVerwaltungskostenField.addUpdateListener(this);
        this.eigentuemerField.addUpdateListener(this);
        this.stkTableModel.addCellListener(this.nwListener);
        this.stkTableModel.addRowListener(this.nwListener);
        this.nwTableModel.addCellListener(this.nwListener);
        this.nwTableModel.addRowListener(this.nwListener);
        if (this.wsContainer != null) {
            this.wsContainer.getStartBalance().addUpdateListener(this);
            this.wsContainer.getDataModel().addCellListener(stkListener);
            this.wsContainer.getDataModel().addRowListener(stkListener);
        }
    }
}

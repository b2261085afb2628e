/*
 * Runs one annex form of a tax return in two parallel halves. The _ST_ fields and messages naming
 * the contribuable form the taxpayer half, and the _EG_ fields and messages naming the conjoint
 * form the partner half. onPrepare attaches column models and calculators to the tables and shares
 * the value fields declared here with them. onFinish registers the warnings and the completeness
 * checks for each row and for the whole module. onImport copies from another module and
 * handleImport reads pages of an import form; both fill the same fields in two groups, applied as
 * step 1 and step 2. The remaining overrides supply bindings, a barcode writer and links to the
 * shared reference form.
 */
package com.beltavia.module.NE.tax.data;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import unnamed.AbstractTaxDataNP;
import unnamed.AbstractValue;
import unnamed.AnyNonZeroCase;
import unnamed.AppConfig;
import unnamed.BindingConfig;
import unnamed.BindingFactory;
import unnamed.BindingProvider;
import unnamed.Binding;
import unnamed.BoundedRangeCase;
import unnamed.BooleanValue;
import unnamed.ColumnLookup;
import unnamed.AbstractBarcodeDataWriter;
import unnamed.ContributionProvider;
import unnamed.Counter;
import unnamed.DataImporter;
import unnamed.DataKey;
import unnamed.DataModelSession;
import unnamed.DataTools;
import unnamed.ImportForm;
import unnamed.FormModule;
import unnamed.FormattedMessage;
import unnamed.FractionValue;
import unnamed.ImportHandler;
import unnamed.ImportListener;
import unnamed.ImportOptions;
import unnamed.LimitedValue;
import unnamed.ImportPage;
import unnamed.Pillar3aDeductionCalculator;
import unnamed.RangeCase;
import unnamed.ConditionalGroupCase;
import unnamed.RowCase;
import unnamed.RowCaseFactory;
import unnamed.RowCaseManager;
import unnamed.RowPredicate;
import unnamed.ScopeView;
import unnamed.Table;
import unnamed.TableImport;
import unnamed.TypeEntry;
import unnamed.ValidatingCase;
import unnamed.ValidationChecks;
import unnamed.ValueImporter;
import unnamed.YearFilter;

/**
 * The module is its own binding provider, import listener and import handler, so provideBindings,
 * onImport and handleImport all operate on the tables and fields of this one module.
 */
public class Annexe020Data extends FormModule implements BindingProvider, ImportListener, ImportHandler {

    /**
     * Kept as the concrete TaxData, besides being passed to super, because onFinish, clearCache
     * and createBarcodeWriter call linkCommonFields on it.
     */
    protected TaxData taxData;
    /**
     * These named values have package access, so same-package helpers that are handed this module
     * can reach them. The _ST_ names belong to the taxpayer half and the _EG_ names mirror them
     * one for one for the partner half.
     */
    FractionValue schichtArbeitPre = new FractionValue("SchichtArbeit_ST_pre");
    FractionValue foodExp1Calc = new FractionValue("FoodExp_ST_1_Calc");
    FractionValue foodExp2Calc = new FractionValue("FoodExp_ST_2_Calc");
    /**
     * hasTwoMeals1 and foodExp1Calc are passed to the MealAllowanceCalc for table004, and the 2
     * variants to the one for table005.
     */
    BooleanValue hasTwoMeals1 = new BooleanValue("Has_2_meals_ST_1");
    BooleanValue hasTwoMeals2 = new BooleanValue("Has_2_meals_ST_2");
    FractionValue maxVerpflAbzug0 = new FractionValue("MaxVerpflAbzug_ST_0");
    /**
     * maxVerpflAbzug1 and maxVerpflAbzug2 become the limits inside the LimitedValue models that
     * onPrepare sets on number018 and number020.
     */
    FractionValue maxVerpflAbzug1 = new FractionValue("MaxVerpflAbzug_ST_1");
    FractionValue maxVerpflAbzug2 = new FractionValue("MaxVerpflAbzug_ST_2");
    FractionValue schichtArbeitEg = new FractionValue("SchichtArbeit_EG_pre");
    FractionValue foodExpEg1Calc = new FractionValue("FoodExp_EG_1_Calc");
    FractionValue foodExpEg2Calc = new FractionValue("FoodExp_EG_2_Calc");
    /**
     * Partner counterparts of the meal flags and results, passed to the MealAllowanceCalc
     * instances for table006 and table007.
     */
    BooleanValue hasTwoMealsEg1 = new BooleanValue("Has_2_meals_EG_1");
    BooleanValue hasTwoMealsEg2 = new BooleanValue("Has_2_meals_EG_2");
    FractionValue maxVerpflAbzugEg0 = new FractionValue("MaxVerpflAbzug_EG_0");
    /**
     * maxVerpflAbzugEg1 and maxVerpflAbzugEg2 are the limits for the LimitedValue models on
     * number042 and number044.
     */
    FractionValue maxVerpflAbzugEg1 = new FractionValue("MaxVerpflAbzug_EG_1");
    FractionValue maxVerpflAbzugEg2 = new FractionValue("MaxVerpflAbzug_EG_2");
    /**
     * Both are null until onPrepare runs. maxAllowanceSt is then built with true in the taxpayer
     * block, and maxAllowanceEg with false in the partner block.
     */
    MaxAllowanceUpdater maxAllowanceSt;
    MaxAllowanceUpdater maxAllowanceEg;
    private static final Logger logger = Logger.getLogger(Annexe020Data.class.getName());

    public Annexe020Data(TaxData taxData) {
        // The module takes over the given TaxData and the byte 4 through the FormModule
        // constructor, and also keeps the TaxData in the field above.
        super(taxData, (byte) 4);
        this.taxData = taxData;
    }

    @Override
    public String getTag() {
        return "BA";
    }

    @Override
    public void applyActive(boolean active) {
        // Enables to760RevenueC on every call, whatever the value of active.
        containsValue(TaxBaFields.to760RevenueC).setEnabled(true);
    }

    /**
     * Marks eight number fields as computed and hides four columns: number018, number020,
     * number042 and number044. These four are the same columns that onPrepare gives LimitedValue
     * models. It runs first in onPrepare, before any model or calculator is attached.
     */
    private void setDefaultFlags() {
        containsValue(TaxBaFields.number012).setComputed(true);
        containsValue(TaxBaFields.number013).setComputed(true);
        containsValue(TaxBaFields.number016).setComputed(true);
        containsValue(TaxBaFields.number023).setComputed(true);
        containsValue(TaxBaFields.table004).setColumnHiddenById(TaxBaFields.number018, true);
        containsValue(TaxBaFields.table005).setColumnHiddenById(TaxBaFields.number020, true);
        containsValue(TaxBaFields.number036).setComputed(true);
        containsValue(TaxBaFields.number037).setComputed(true);
        containsValue(TaxBaFields.number040).setComputed(true);
        containsValue(TaxBaFields.number047).setComputed(true);
        containsValue(TaxBaFields.table006).setColumnHiddenById(TaxBaFields.number042, true);
        containsValue(TaxBaFields.table007).setColumnHiddenById(TaxBaFields.number044, true);
    }

    @Override
    public void onPrepare() {
        setDefaultFlags();
        // VehicleColumns names which table000 column plays each role. The type, number006 and
        // number007 columns are also the ones the row checks in onFinish cover, and number008 is
        // set as the result column.
        VehicleColumns vehiclesSt = new VehicleColumns(this, containsValue(TaxBaFields.table000));
        vehiclesSt.setTypeColumn(TaxBaFields.list000);
        vehiclesSt.setPriceColumn(TaxBaFields.number006);
        vehiclesSt.setDistanceColumn(TaxBaFields.number007);
        vehiclesSt.setResultColumn(TaxBaFields.number008);
        // VehicleAllowance ties the configured vehicle columns to travelCostsSt. The partner block
        // repeats this with table001 and travelCostsEg.
        new VehicleAllowance(this, vehiclesSt, containsValue(TaxBaFields.travelCostsSt));
        Table table1 = containsValue(TaxBaFields.table004);
        // number018 gets a LimitedValue model built on maxVerpflAbzug1, and setFlagM is switched
        // on for the whole table.
        table1.setColumnModel(TaxBaFields.number018, new LimitedValue(null, maxVerpflAbzug1, null, true));
        table1.setFlagM(true);
        // The column position comes from indexOfColumn and is used to reach that column's info in
        // the table memento, which then receives its field id.
        table1.getMemento().getColumnInfo(table1.indexOfColumn(TaxBaFields.number018)).setFieldId("1/0029/1/R");
        Table table2 = containsValue(TaxBaFields.table005);
        table2.setColumnModel(TaxBaFields.number020, new LimitedValue(null, maxVerpflAbzug2, null, true));
        table2.setFlagM(true);
        table2.getMemento().getColumnInfo(table2.indexOfColumn(TaxBaFields.number020)).setFieldId("1/0031/1/R");
        // Stored so the taxpayer updater stays reachable. The ShiftWorkUpdater on the next line
        // gets the same true flag.
        maxAllowanceSt = new MaxAllowanceUpdater(this, true);
        new ShiftWorkUpdater(this, true);
        // Each MealAllowanceCalc takes the table, its days column and rate list column (the
        // onFinish messages call number017 and list002 Jours and Forfait), and the LimitedValue
        // column. It also takes a flag that is true for the first table of the pair and false for
        // the second, plus its own BooleanValue and FractionValue from the fields above.
        new MealAllowanceCalc(this, containsValue(TaxBaFields.table004), TaxBaFields.number017, TaxBaFields.list002, TaxBaFields.number018, true, hasTwoMeals1, foodExp1Calc);
        new MealAllowanceCalc(this, containsValue(TaxBaFields.table005), TaxBaFields.number019, TaxBaFields.list003, TaxBaFields.number020, false, hasTwoMeals2, foodExp2Calc);
        VehicleColumns vehiclesEg = new VehicleColumns(this, containsValue(TaxBaFields.table001));
        vehiclesEg.setTypeColumn(TaxBaFields.list001);
        vehiclesEg.setPriceColumn(TaxBaFields.number030);
        vehiclesEg.setDistanceColumn(TaxBaFields.number031);
        vehiclesEg.setResultColumn(TaxBaFields.number032);
        new VehicleAllowance(this, vehiclesEg, containsValue(TaxBaFields.travelCostsEg));
        // Partner mirror of the table004 and table005 setup, using maxVerpflAbzugEg1 and
        // maxVerpflAbzugEg2 and its own field ids.
        Table table3 = containsValue(TaxBaFields.table006);
        table3.setColumnModel(TaxBaFields.number042, new LimitedValue(null, maxVerpflAbzugEg1, null, true));
        table3.setFlagM(true);
        table3.getMemento().getColumnInfo(table3.indexOfColumn(TaxBaFields.number042)).setFieldId("1/0059/1/R");
        Table table4 = containsValue(TaxBaFields.table007);
        table4.setColumnModel(TaxBaFields.number044, new LimitedValue(null, maxVerpflAbzugEg2, null, true));
        table4.setFlagM(true);
        table4.getMemento().getColumnInfo(table4.indexOfColumn(TaxBaFields.number044)).setFieldId("1/0061/1/R");
        // Built with false, the flag also given to the partner ShiftWorkUpdater.
        maxAllowanceEg = new MaxAllowanceUpdater(this, false);
        new ShiftWorkUpdater(this, false);
        new MealAllowanceCalc(this, containsValue(TaxBaFields.table006), TaxBaFields.number041, TaxBaFields.list004, TaxBaFields.number042, true, hasTwoMealsEg1, foodExpEg1Calc);
        new MealAllowanceCalc(this, containsValue(TaxBaFields.table007), TaxBaFields.number043, TaxBaFields.list005, TaxBaFields.number044, false, hasTwoMealsEg2, foodExpEg2Calc);
        // table1 now refers to table003. In extended mode the checkBox008 column is
        // shown.
        table1 = containsValue(TaxBaFields.table003);
        table1.setColumnVisibleById(TaxBaFields.checkBox008, AppConfig.getInstance().isExtendedMode());
    }

    @Override
    public void onFinish() {
        // The contribution provider comes from getData() cast to AbstractTaxDataNP, while the
        // partner flag for the calculator comes from taxData.linkCommonFields().
        ContributionProvider taxpayerData = ((AbstractTaxDataNP) getData()).getTaxData();
        Pillar3aDeductionCalculator calculator = new Pillar3aDeductionCalculator(taxpayerData, taxData.linkCommonFields().getHasPartner());
        // In the message, slot {0} takes the calculator's maximum for the taxpayer and slot {1}
        // takes the label text of a PensionLabelListener over the pillar sheet.
        PensionLabelListener labelSt = new PensionLabelListener(this, taxpayerData.getSaeulenSheet());
        FormattedMessage messageSt = new FormattedMessage("{1} cotisation indiqu\u00e9e est sup\u00e9rieure \u00e0 la cotisation maximale l\u00e9galement admise: {0}. (Le contribuable)",
                new AbstractValue[]{calculator.getSinglePillar1Field(), labelSt.getText()});
        ValidatingCase maxCheckSt = new ValidatingCase();
        maxCheckSt.setWarning(true);
        maxCheckSt.setMessage(messageSt);
        // The range has a null lower bound and getSinglePillar1Field as its upper bound, and is
        // applied to contributionSt. setWarning(true) above registers the case as a warning.
        maxCheckSt.addCondition(new BoundedRangeCase(containsValue(TaxBaFields.contributionSt), null, calculator.getSinglePillar1Field()));
        addCheck(maxCheckSt);
        // The partner warning gets its own PensionLabelListener and uses getSinglePillar2Field
        // with contributionEg. Otherwise it is built exactly like the taxpayer one.
        PensionLabelListener labelEg = new PensionLabelListener(this, taxpayerData.getSaeulenSheet());
        FormattedMessage messageEg = new FormattedMessage("{1} cotisation indiqu\u00e9e est sup\u00e9rieure \u00e0 la cotisation maximale l\u00e9galement admise: {0}. (Le conjoint)",
                new AbstractValue[]{calculator.getSinglePillar2Field(), labelEg.getText()});
        ValidatingCase maxCheckEg = new ValidatingCase();
        maxCheckEg.setWarning(true);
        maxCheckEg.setMessage(messageEg);
        maxCheckEg.addCondition(new BoundedRangeCase(containsValue(TaxBaFields.contributionEg), null, calculator.getSinglePillar2Field()));
        addCheck(maxCheckEg);
        // Life-insurance rows in table002. Here text005 goes to AnyNonZeroCase and
        // lifeInsuranceTaxValue to ConditionalGroupCase, whose column the message reports as not
        // filled. The next factory swaps the two roles, so each column is checked against the
        // other.
        new RowCaseManager(this, containsValue(TaxBaFields.table002)).addFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int i) {
                ValidatingCase rowCase = new ValidatingCase();
                // getCell is called inside createRowCase, so each case refers to the cells of its
                // own row i, not to one shared cell.
                rowCase.addCondition(new AnyNonZeroCase(containsValue(TaxBaFields.table002).getCell(i, TaxBaFields.text005)));
                rowCase.addCondition(new ConditionalGroupCase(containsValue(TaxBaFields.table002).getCell(i, TaxBaFields.lifeInsuranceTaxValue), false, false));
                rowCase.setRow(i);
                rowCase.setMessage(buildRowMessage("Annexe 2, page 2, Assurance vie, en ligne {0}, Colonne 4 - \"Valeur fiscale\" non remplie", i));
                return rowCase;
            }
        });
        new RowCaseManager(this, containsValue(TaxBaFields.table002)).addFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int i) {
                ValidatingCase rowCase = new ValidatingCase();
                rowCase.addCondition(new AnyNonZeroCase(containsValue(TaxBaFields.table002).getCell(i, TaxBaFields.lifeInsuranceTaxValue)));
                rowCase.addCondition(new ConditionalGroupCase(containsValue(TaxBaFields.table002).getCell(i, TaxBaFields.text005), false, false));
                rowCase.setRow(i);
                rowCase.setMessage(buildRowMessage("Annexe 2, page 2, Assurance vie, en ligne {0}, Colonne 1 - \"Soci\u00e9t\u00e9 d''assurance\" non remplie",
                        i));
                return rowCase;
            }
        });
        // Meal table004 uses the same two-factory pattern with number017 and list002. The second
        // message reports the days missing or the rate filled by mistake, for the row where only
        // the list cell triggers.
        new RowCaseManager(this, containsValue(TaxBaFields.table004)).addFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int i) {
                ValidatingCase rowCase = new ValidatingCase();
                rowCase.addCondition(new AnyNonZeroCase(containsValue(TaxBaFields.table004).getCell(i, TaxBaFields.number017)));
                rowCase.addCondition(new ConditionalGroupCase(containsValue(TaxBaFields.table004).getCell(i, TaxBaFields.list002), false, false));
                rowCase.setRow(i);
                rowCase.setMessage(buildRowMessage("Annexe 2, page 1, Contribuable, Frais de repas,  en ligne {0}, Colonne 2 - \"Forfait\" non remplie",
                        i));
                return rowCase;
            }
        });
        new RowCaseManager(this, containsValue(TaxBaFields.table004)).addFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int i) {
                ValidatingCase rowCase = new ValidatingCase();
                rowCase.addCondition(new AnyNonZeroCase(containsValue(TaxBaFields.table004).getCell(i, TaxBaFields.list002)));
                rowCase.addCondition(new ConditionalGroupCase(containsValue(TaxBaFields.table004).getCell(i, TaxBaFields.number017), false, false));
                rowCase.setRow(i);
                rowCase.setMessage(buildRowMessage("Annexe 2, page 1, Contribuable, Frais de repas, en ligne {0}, Colonne 1 - \"Jours\" non remplie ou Colonne 2 - \"Forfait\" remplie \u00e0 tort.",
                        i));
                return rowCase;
            }
        });
        // Canteen table005 repeats the pattern with number019 and list003.
        new RowCaseManager(this, containsValue(TaxBaFields.table005)).addFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int i) {
                ValidatingCase rowCase = new ValidatingCase();
                rowCase.addCondition(new AnyNonZeroCase(containsValue(TaxBaFields.table005).getCell(i, TaxBaFields.number019)));
                rowCase.addCondition(new ConditionalGroupCase(containsValue(TaxBaFields.table005).getCell(i, TaxBaFields.list003), false, false));
                rowCase.setRow(i);
                rowCase.setMessage(buildRowMessage("Annexe 2, page 1, Contribuable, Repas en cantine, en ligne {0}, Colonne 2 - \"Forfait\" non remplie",
                        i));
                return rowCase;
            }
        });
        new RowCaseManager(this, containsValue(TaxBaFields.table005)).addFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int i) {
                ValidatingCase rowCase = new ValidatingCase();
                rowCase.addCondition(new AnyNonZeroCase(containsValue(TaxBaFields.table005).getCell(i, TaxBaFields.list003)));
                rowCase.addCondition(new ConditionalGroupCase(containsValue(TaxBaFields.table005).getCell(i, TaxBaFields.number019), false, false));
                rowCase.setRow(i);
                rowCase.setMessage(buildRowMessage("Annexe 2, page 1, Contribuable, Repas en cantine, en ligne {0}, Colonne 1 - \"Jours\" non remplie ou Colonne 2 - \"Forfait\" remplie \u00e0 tort.",
                        i));
                return rowCase;
            }
        });
        // The partner tables table006 and table007 repeat the taxpayer meal and canteen pairs with
        // number041/list004 and number043/list005.
        new RowCaseManager(this, containsValue(TaxBaFields.table006)).addFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int i) {
                ValidatingCase rowCase = new ValidatingCase();
                rowCase.addCondition(new AnyNonZeroCase(containsValue(TaxBaFields.table006).getCell(i, TaxBaFields.number041)));
                rowCase.addCondition(new ConditionalGroupCase(containsValue(TaxBaFields.table006).getCell(i, TaxBaFields.list004), false, false));
                rowCase.setRow(i);
                rowCase.setMessage(buildRowMessage("Annexe 2, page 1, Conjoint, Frais de repas, en ligne {0}, Colonne 2 - \"Forfait\" non remplie", i));
                return rowCase;
            }
        });
        new RowCaseManager(this, containsValue(TaxBaFields.table006)).addFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int i) {
                ValidatingCase rowCase = new ValidatingCase();
                rowCase.addCondition(new AnyNonZeroCase(containsValue(TaxBaFields.table006).getCell(i, TaxBaFields.list004)));
                rowCase.addCondition(new ConditionalGroupCase(containsValue(TaxBaFields.table006).getCell(i, TaxBaFields.number041), false, false));
                rowCase.setRow(i);
                rowCase.setMessage(buildRowMessage("Annexe 2, page 1, Conjoint, Frais de repas, en ligne {0}, Colonne 1 - \"Jours\" non remplie ou Colonne 2 - \"Forfait\" remplie \u00e0 tort.",
                        i));
                return rowCase;
            }
        });
        new RowCaseManager(this, containsValue(TaxBaFields.table007)).addFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int i) {
                ValidatingCase rowCase = new ValidatingCase();
                rowCase.addCondition(new AnyNonZeroCase(containsValue(TaxBaFields.table007).getCell(i, TaxBaFields.number043)));
                rowCase.addCondition(new ConditionalGroupCase(containsValue(TaxBaFields.table007).getCell(i, TaxBaFields.list005), false, false));
                rowCase.setRow(i);
                rowCase.setMessage(buildRowMessage("Annexe 2, page 1, Conjoint, Repas en cantine, en ligne {0}, Colonne 2 - \"Forfait\" non remplie", i));
                return rowCase;
            }
        });
        new RowCaseManager(this, containsValue(TaxBaFields.table007)).addFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int i) {
                ValidatingCase rowCase = new ValidatingCase();
                rowCase.addCondition(new AnyNonZeroCase(containsValue(TaxBaFields.table007).getCell(i, TaxBaFields.list005)));
                rowCase.addCondition(new ConditionalGroupCase(containsValue(TaxBaFields.table007).getCell(i, TaxBaFields.number043), false, false));
                rowCase.setRow(i);
                rowCase.setMessage(buildRowMessage("Annexe 2, page 1, Conjoint, Repas en cantine, en ligne {0}, Colonne 1 - \"Jours\" non remplie ou Colonne 2 - \"Forfait\" remplie \u00e0 tort.",
                        i));
                return rowCase;
            }
        });
        // Partner vehicle rows in table001 have five factories, one per column. Each factory puts
        // the other four cells of the row into a single AnyNonZeroCase and reports the fifth. For
        // list001, text003 and text004 the reported cell goes to ConditionalGroupCase.
        new RowCaseManager(this, containsValue(TaxBaFields.table001)).addFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int i) {
                ValidatingCase rowCase = new ValidatingCase();
                rowCase.addCondition(new AnyNonZeroCase(containsValue(TaxBaFields.table001).getCell(i, TaxBaFields.text003), containsValue(TaxBaFields.table001).getCell(i, TaxBaFields.text004), containsValue(TaxBaFields.table001).getCell(i, TaxBaFields.number030), containsValue(TaxBaFields.table001).getCell(i, TaxBaFields.number031)));
                rowCase.addCondition(new ConditionalGroupCase(containsValue(TaxBaFields.table001).getCell(i, TaxBaFields.list001), false, false));
                rowCase.setRow(i);
                rowCase.setMessage(buildRowMessage("Annexe 2, page 1, Conjoint, Frais de d\u00e9placement, en ligne {0}, Colonne 1 -  \"Liste d\u00e9roulante auto/moto\" non s\u00e9lectionn\u00e9e",
                        i));
                return rowCase;
            }
        });
        new RowCaseManager(this, containsValue(TaxBaFields.table001)).addFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int i) {
                ValidatingCase rowCase = new ValidatingCase();
                rowCase.addCondition(new AnyNonZeroCase(containsValue(TaxBaFields.table001).getCell(i, TaxBaFields.list001), containsValue(TaxBaFields.table001).getCell(i, TaxBaFields.text004), containsValue(TaxBaFields.table001).getCell(i, TaxBaFields.number030), containsValue(TaxBaFields.table001).getCell(i, TaxBaFields.number031)));
                rowCase.addCondition(new ConditionalGroupCase(containsValue(TaxBaFields.table001).getCell(i, TaxBaFields.text003), false, false));
                rowCase.setRow(i);
                rowCase.setMessage(buildRowMessage("Annexe 2, page 1, Conjoint, Frais de d\u00e9placement, en ligne {0}, Colonne 2 - \"Lieu de domicile\" non remplie",
                        i));
                return rowCase;
            }
        });
        new RowCaseManager(this, containsValue(TaxBaFields.table001)).addFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int i) {
                ValidatingCase rowCase = new ValidatingCase();
                rowCase.addCondition(new AnyNonZeroCase(containsValue(TaxBaFields.table001).getCell(i, TaxBaFields.list001), containsValue(TaxBaFields.table001).getCell(i, TaxBaFields.text003), containsValue(TaxBaFields.table001).getCell(i, TaxBaFields.number030), containsValue(TaxBaFields.table001).getCell(i, TaxBaFields.number031)));
                rowCase.addCondition(new ConditionalGroupCase(containsValue(TaxBaFields.table001).getCell(i, TaxBaFields.text004), false, false));
                rowCase.setRow(i);
                rowCase.setMessage(buildRowMessage("Annexe 2, page 1, Conjoint, Frais de d\u00e9placement, en ligne {0}, Colonne 3 - \"Lieu de travail\" non remplie",
                        i));
                return rowCase;
            }
        });
        new RowCaseManager(this, containsValue(TaxBaFields.table001)).addFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int i) {
                ValidatingCase rowCase = new ValidatingCase();
                rowCase.addCondition(new AnyNonZeroCase(containsValue(TaxBaFields.table001).getCell(i, TaxBaFields.list001), containsValue(TaxBaFields.table001).getCell(i, TaxBaFields.text003), containsValue(TaxBaFields.table001).getCell(i, TaxBaFields.text004), containsValue(TaxBaFields.table001).getCell(i, TaxBaFields.number031)));
                // For number030, and for number031 in the next factory, the reported cell is read
                // with getIntCell. Instead of ConditionalGroupCase, it gets a BoundedRangeCase
                // from 1.0 to 10000.0.
                rowCase.addCondition(new BoundedRangeCase(containsValue(TaxBaFields.table001).getIntCell(i, TaxBaFields.number030), 1.0, 10000.0));
                rowCase.setRow(i);
                rowCase.setMessage(buildRowMessage("Annexe 2, page 1, Conjoint, Frais de d\u00e9placement, en ligne {0}, Colonne 4 - \"Km/jour\" non remplie",
                        i));
                return rowCase;
            }
        });
        new RowCaseManager(this, containsValue(TaxBaFields.table001)).addFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int i) {
                ValidatingCase rowCase = new ValidatingCase();
                rowCase.addCondition(new AnyNonZeroCase(containsValue(TaxBaFields.table001).getCell(i, TaxBaFields.list001), containsValue(TaxBaFields.table001).getCell(i, TaxBaFields.text003), containsValue(TaxBaFields.table001).getCell(i, TaxBaFields.text004), containsValue(TaxBaFields.table001).getCell(i, TaxBaFields.number030)));
                rowCase.addCondition(new BoundedRangeCase(containsValue(TaxBaFields.table001).getIntCell(i, TaxBaFields.number031), 1.0, 10000.0));
                rowCase.setRow(i);
                rowCase.setMessage(buildRowMessage("Annexe 2, page 1, Conjoint, Frais de d\u00e9placement, en ligne {0}, Colonne 5 - \"Nb jours\" non remplie",
                        i));
                return rowCase;
            }
        });
        // Module-level pairs for stays away from home: rent number021 and months number022 for the
        // taxpayer, number045 and number046 for the partner. Each pair has one check in each
        // direction, like the row pairs, but the message goes to the constructor and the check is
        // registered with addCheck.
        ValidatingCase rentCheckSt = new ValidatingCase("Annexe 2, page 1, Contribuable, S\u00e9jours hors du domicile - \"Loyer mensuel en CHF\" non remplie");
        rentCheckSt.addCondition(new AnyNonZeroCase(containsValue(TaxBaFields.number021)));
        rentCheckSt.addCondition(new ConditionalGroupCase(containsValue(TaxBaFields.number022), false, false));
        addCheck(rentCheckSt);
        ValidatingCase monthsCheckSt = new ValidatingCase("Annexe 2, page 1, Contribuable, S\u00e9jours hors du domicile - \"Mois\" non remplie");
        monthsCheckSt.addCondition(new AnyNonZeroCase(containsValue(TaxBaFields.number022)));
        monthsCheckSt.addCondition(new ConditionalGroupCase(containsValue(TaxBaFields.number021), false, false));
        addCheck(monthsCheckSt);
        ValidatingCase rentCheckEg = new ValidatingCase("Annexe 2, page 1, Conjoint, S\u00e9jours hors du domicile - \"Loyer mensuel en CHF\" non remplie");
        rentCheckEg.addCondition(new AnyNonZeroCase(containsValue(TaxBaFields.number045)));
        rentCheckEg.addCondition(new ConditionalGroupCase(containsValue(TaxBaFields.number046), false, false));
        addCheck(rentCheckEg);
        ValidatingCase monthsCheckEg = new ValidatingCase("Annexe 2, page 1, Conjoint, S\u00e9jours hors du domicile - \"Mois\" non remplie");
        monthsCheckEg.addCondition(new AnyNonZeroCase(containsValue(TaxBaFields.number046)));
        monthsCheckEg.addCondition(new ConditionalGroupCase(containsValue(TaxBaFields.number045), false, false));
        addCheck(monthsCheckEg);
        // Debt rows in table003 have three factories. Each puts two of text006, debtInterest and
        // number062 into AnyNonZeroCase and reports the third.
        new RowCaseManager(this, containsValue(TaxBaFields.table003)).addFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int i) {
                ValidatingCase rowCase = new ValidatingCase();
                rowCase.addCondition(new AnyNonZeroCase(containsValue(TaxBaFields.table003).getCell(i, TaxBaFields.debtInterest), containsValue(TaxBaFields.table003).getCell(i, TaxBaFields.number062)));
                rowCase.addCondition(new ConditionalGroupCase(containsValue(TaxBaFields.table003).getCell(i, TaxBaFields.text006), false, false));
                rowCase.setRow(i);
                rowCase.setMessage(buildRowMessage("Annexe 2, page 2, Etat des dettes, en ligne {0}, Colonne 1 - \"Cr\u00e9ancier\" non remplie", i));
                return rowCase;
            }
        });
        new RowCaseManager(this, containsValue(TaxBaFields.table003)).addFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int i) {
                ValidatingCase rowCase = new ValidatingCase();
                rowCase.addCondition(new AnyNonZeroCase(containsValue(TaxBaFields.table003).getCell(i, TaxBaFields.text006), containsValue(TaxBaFields.table003).getCell(i, TaxBaFields.number062)));
                rowCase.addCondition(new ConditionalGroupCase(containsValue(TaxBaFields.table003).getCell(i, TaxBaFields.debtInterest), false, false));
                rowCase.setRow(i);
                rowCase.setMessage(buildRowMessage("Annexe 2, page 2, Etat des dettes, en ligne {0}, Colonne 2 - \"Int\u00e9r\u00eats\" non remplie", i));
                return rowCase;
            }
        });
        new RowCaseManager(this, containsValue(TaxBaFields.table003)).addFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int i) {
                ValidatingCase rowCase = new ValidatingCase();
                rowCase.addCondition(new AnyNonZeroCase(containsValue(TaxBaFields.table003).getCell(i, TaxBaFields.text006), containsValue(TaxBaFields.table003).getCell(i, TaxBaFields.debtInterest)));
                rowCase.addCondition(new ConditionalGroupCase(containsValue(TaxBaFields.table003).getCell(i, TaxBaFields.number062), false, false));
                rowCase.setRow(i);
                rowCase.setMessage(buildRowMessage("Annexe 2, page 2, Etat des dettes, en ligne {0}, Colonne 3  - \"Dette\" non remplie", i));
                return rowCase;
            }
        });
        // Taxpayer vehicle rows in table000 mirror the five table001 factories with list000,
        // text001, text002, number006 and number007. As before, number006 and number007 are
        // range-checked from 1.0 to 10000.0.
        new RowCaseManager(this, containsValue(TaxBaFields.table000)).addFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int i) {
                ValidatingCase rowCase = new ValidatingCase();
                rowCase.addCondition(new AnyNonZeroCase(containsValue(TaxBaFields.table000).getCell(i, TaxBaFields.text001), containsValue(TaxBaFields.table000).getCell(i, TaxBaFields.text002), containsValue(TaxBaFields.table000).getCell(i, TaxBaFields.number006), containsValue(TaxBaFields.table000).getCell(i, TaxBaFields.number007)));
                rowCase.addCondition(new ConditionalGroupCase(containsValue(TaxBaFields.table000).getCell(i, TaxBaFields.list000), false, false));
                rowCase.setRow(i);
                rowCase.setMessage(buildRowMessage("Annexe 2, page 1, Contribuable, Frais de d\u00e9placement, en ligne {0}, Colonne 1 - \"Liste d\u00e9roulante auto/moto\" non s\u00e9lectionn\u00e9e",
                        i));
                return rowCase;
            }
        });
        new RowCaseManager(this, containsValue(TaxBaFields.table000)).addFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int i) {
                ValidatingCase rowCase = new ValidatingCase();
                rowCase.addCondition(new AnyNonZeroCase(containsValue(TaxBaFields.table000).getCell(i, TaxBaFields.list000), containsValue(TaxBaFields.table000).getCell(i, TaxBaFields.text002), containsValue(TaxBaFields.table000).getCell(i, TaxBaFields.number006), containsValue(TaxBaFields.table000).getCell(i, TaxBaFields.number007)));
                rowCase.addCondition(new ConditionalGroupCase(containsValue(TaxBaFields.table000).getCell(i, TaxBaFields.text001), false, false));
                rowCase.setRow(i);
                rowCase.setMessage(buildRowMessage("Annexe 2, page 1, Contribuable, Frais de d\u00e9placement, en ligne {0}, Colonne 2 - \"Lieu de domicile\" non remplie",
                        i));
                return rowCase;
            }
        });
        new RowCaseManager(this, containsValue(TaxBaFields.table000)).addFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int i) {
                ValidatingCase rowCase = new ValidatingCase();
                rowCase.addCondition(new AnyNonZeroCase(containsValue(TaxBaFields.table000).getCell(i, TaxBaFields.list000), containsValue(TaxBaFields.table000).getCell(i, TaxBaFields.text001), containsValue(TaxBaFields.table000).getCell(i, TaxBaFields.number006), containsValue(TaxBaFields.table000).getCell(i, TaxBaFields.number007)));
                rowCase.addCondition(new ConditionalGroupCase(containsValue(TaxBaFields.table000).getCell(i, TaxBaFields.text002), false, false));
                rowCase.setRow(i);
                rowCase.setMessage(buildRowMessage("Annexe 2, page 1, Contribuable, Frais de d\u00e9placement, en ligne {0}, Colonne 3 - \"Lieu de travail\" non remplie",
                        i));
                return rowCase;
            }
        });
        new RowCaseManager(this, containsValue(TaxBaFields.table000)).addFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int i) {
                ValidatingCase rowCase = new ValidatingCase();
                rowCase.addCondition(new AnyNonZeroCase(containsValue(TaxBaFields.table000).getCell(i, TaxBaFields.list000), containsValue(TaxBaFields.table000).getCell(i, TaxBaFields.text002), containsValue(TaxBaFields.table000).getCell(i, TaxBaFields.text001), containsValue(TaxBaFields.table000).getCell(i, TaxBaFields.number007)));
                rowCase.addCondition(new BoundedRangeCase(containsValue(TaxBaFields.table000).getIntCell(i, TaxBaFields.number006), 1.0, 10000.0));
                rowCase.setRow(i);
                rowCase.setMessage(buildRowMessage("Annexe 2, page 1, Contribuable, Frais de d\u00e9placement, en ligne {0}, Colonne 4 - \"Km/jour\" non remplie",
                        i));
                return rowCase;
            }
        });
        new RowCaseManager(this, containsValue(TaxBaFields.table000)).addFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int i) {
                ValidatingCase rowCase = new ValidatingCase();
                rowCase.addCondition(new AnyNonZeroCase(containsValue(TaxBaFields.table000).getCell(i, TaxBaFields.list000), containsValue(TaxBaFields.table000).getCell(i, TaxBaFields.text002), containsValue(TaxBaFields.table000).getCell(i, TaxBaFields.text001), containsValue(TaxBaFields.table000).getCell(i, TaxBaFields.number006)));
                rowCase.addCondition(new BoundedRangeCase(containsValue(TaxBaFields.table000).getIntCell(i, TaxBaFields.number007), 1.0, 10000.0));
                rowCase.setRow(i);
                rowCase.setMessage(buildRowMessage("Annexe 2, page 1, Contribuable, Frais de d\u00e9placement, en ligne {0}, Colonne 5 - \"Nb jours\" non remplie",
                        i));
                return rowCase;
            }
        });
    }

    @Override
    public void clearCache() {
        // Links four fields of the shared reference form to this module's text013, text014,
        // text015 and text000, again on every call.
        TaxReferenceForm referenceForm = taxData.linkCommonFields();
        referenceForm.linkField(referenceForm.getReferencePart1(), containsValue(TaxBaFields.text013));
        referenceForm.linkField(referenceForm.getReferencePart2(), containsValue(TaxBaFields.text014));
        referenceForm.linkField(referenceForm.getReferencePart3Full(), containsValue(TaxBaFields.text015));
        referenceForm.linkField(referenceForm.getTaxpayerFields().getValueField(), containsValue(TaxBaFields.text000));
    }

    @Override
    public AbstractBarcodeDataWriter createBarcodeWriter() {
        // Returns a new Annex2Export on each call. This module goes in its first two arguments and
        // the shared reference form in the third.
        return new Annex2Export(this, this, taxData.linkCommonFields());
    }

    @Override
    public void applyLifecycle(ValidationChecks checks) {
        // Input checks go on six keys. isAllowed tests emptiness of an overlapping set: to820 for
        // index 0, and table002, table003, to740 and to875 for index 1.
        checks.addInputCheck(TaxBaFields.to820);
        checks.addInputCheck(TaxBaFields.table002);
        checks.addInputCheck(TaxBaFields.to740);
        checks.addInputCheck(TaxBaFields.to760Revenue);
        checks.addInputCheck(TaxBaFields.to760Fortune);
        checks.addInputCheck(TaxBaFields.to875);
    }

    @Override
    public void onImport(FormModule app, ImportOptions options) {
        // The ValueImporter comes from getLinkHelper for the source module app, and reset is
        // called before each group. The first group (scalars, then the vehicle, meal and canteen
        // tables of both halves) is applied as step 1. The life-insurance and debt tables follow
        // as step 2.
        ValueImporter importer = getLinkHelper(app);
        importer.reset();
        importer.importColumn(TaxBaFields.number004);
        importer.importColumn(TaxBaFields.number005);
        importer.importColumn(TaxBaFields.number003);
        // text010 is copied only in extended mode. The same switch shows checkBox008 in onPrepare
        // and adds the interestSavings bindings.
        if (AppConfig.getInstance().isExtendedMode()) {
            importer.importColumn(TaxBaFields.text010);
        }
        // Each TableImport copies the listed columns when run is called. The vehicle tables take
        // all five input columns but not the result columns number008 and number032.
        TableImport tableImport1 = new TableImport(importer, TaxBaFields.table000);
        tableImport1.addColumn(TaxBaFields.list000);
        tableImport1.addColumn(TaxBaFields.text001);
        tableImport1.addColumn(TaxBaFields.text002);
        tableImport1.addColumn(TaxBaFields.number006);
        tableImport1.addColumn(TaxBaFields.number007);
        tableImport1.run();
        importer.importColumn(TaxBaFields.checkBox002);
        importer.importColumn(TaxBaFields.number014);
        importer.importColumn(TaxBaFields.number015);
        TableImport tableImport2 = new TableImport(importer, TaxBaFields.table004);
        tableImport2.addColumn(TaxBaFields.number017);
        tableImport2.addColumn(TaxBaFields.list002);
        tableImport2.run();
        TableImport tableImport3 = new TableImport(importer, TaxBaFields.table005);
        tableImport3.addColumn(TaxBaFields.number019);
        tableImport3.addColumn(TaxBaFields.list003);
        tableImport3.run();
        importer.importColumn(TaxBaFields.number021);
        importer.importColumn(TaxBaFields.number022);
        importer.importColumn(TaxBaFields.number029);
        importer.importColumn(TaxBaFields.number028);
        importer.importColumn(TaxBaFields.number027);
        TableImport tableImport4 = new TableImport(importer, TaxBaFields.table001);
        tableImport4.addColumn(TaxBaFields.list001);
        tableImport4.addColumn(TaxBaFields.text003);
        tableImport4.addColumn(TaxBaFields.text004);
        tableImport4.addColumn(TaxBaFields.number030);
        tableImport4.addColumn(TaxBaFields.number031);
        tableImport4.run();
        importer.importColumn(TaxBaFields.checkBox006);
        importer.importColumn(TaxBaFields.number038);
        importer.importColumn(TaxBaFields.number039);
        TableImport tableImport5 = new TableImport(importer, TaxBaFields.table006);
        tableImport5.addColumn(TaxBaFields.number041);
        tableImport5.addColumn(TaxBaFields.list004);
        tableImport5.run();
        TableImport tableImport6 = new TableImport(importer, TaxBaFields.table007);
        tableImport6.addColumn(TaxBaFields.number043);
        tableImport6.addColumn(TaxBaFields.list005);
        tableImport6.run();
        importer.importColumn(TaxBaFields.number045);
        importer.importColumn(TaxBaFields.number046);
        // Step 1 is applied before the second reset, so the life-insurance and debt columns are
        // kept out of it.
        applyStep(importer, 1);
        importer.reset();
        TableImport tableImport7 = new TableImport(importer, TaxBaFields.table002);
        tableImport7.addColumn(TaxBaFields.text005);
        tableImport7.addColumn(TaxBaFields.number052);
        tableImport7.addColumn(TaxBaFields.number053);
        tableImport7.run();
        Table table = containsValue(TaxBaFields.table002);
        // drop imported rows whose year is before 2014
        for (int i = table.getMaxLength() - 1; i >= 0; i--) {
            Counter yearCell = table.getStringCell(i, TaxBaFields.number053);
            // A null or empty year keeps its row. A year of 2013 is removed and 2014 is kept.
            if (yearCell != null && !yearCell.isEmpty()
                    && DataTools.getIntegerValue(yearCell) < 2014) {
                table.removeRow(i);
            }
        }
        TableImport tableImport8 = new TableImport(importer, TaxBaFields.table003);
        tableImport8.addColumn(TaxBaFields.checkBox008);
        tableImport8.addColumn(TaxBaFields.text006);
        // Debt amounts (number062) are imported only when the debt import option is set.
        // Otherwise only the checkbox and creditor columns are copied, and the debt column keeps
        // its current value.
        if (options.getDebtOption().isEnabled()) {
            tableImport8.addColumn(TaxBaFields.number062);
        }
        tableImport8.run();
        applyStep(importer, 2);
    }

    @Override
    public void handleImport(TypeEntry typeEntry, ImportOptions options) {
        ImportForm form = typeEntry.getEntry("BAL");
        if (form == null) {
            return;
        }
        // One DataImporter from getDependencyTracker serves both pages, with reset before each.
        DataImporter importer = getDependencyTracker();
        ImportPage page = form.getPage(0);
        if (page != null) {
            importer.reset();
            importer.setValueFromText(containsValue(TaxBaFields.number004), page.getField("N004"));
            importer.setValueFromText(containsValue(TaxBaFields.number005), page.getField("N005"));
            importer.setValueFromText(containsValue(TaxBaFields.number003), page.getField("N003"));
            importer.importRowsMapped(containsValue(TaxBaFields.table000), page.getField("A021"), new int[]{5});
            importer.setValueFromText(containsValue(TaxBaFields.checkBox002), page.getField("A009"));
            importer.setValueFromText(containsValue(TaxBaFields.number014), page.getField("N016"));
            importer.setValueFromText(containsValue(TaxBaFields.number015), page.getField("N023"));
            // The lookup pairs the source strings 15 and 30, by position, with 2 and 3 for
            // list002. overwriteRows then writes source columns 1 and 2 into number017 and list002
            // of table004 with that lookup.
            ColumnLookup lkup1 = new ColumnLookup(containsValue(TaxBaFields.table004), TaxBaFields.list002, new String[]{"15", "30"}, new int[]{2, 3});
            importer.overwriteRows(page.getField("N024"), containsValue(TaxBaFields.table004), new DataKey[]{TaxBaFields.number017, TaxBaFields.list002}, new int[]{1, 2}, 0, -1, null, null, new ColumnLookup[]{lkup1});
            // The canteen table005 gets its own lookup over 7.50 and 22.50, again paired with 2
            // and 3.
            ColumnLookup lkup2 = new ColumnLookup(containsValue(TaxBaFields.table005), TaxBaFields.list003, new String[]{"7.50", "22.50"}, new int[]{2, 3});
            importer.overwriteRows(page.getField("N025"), containsValue(TaxBaFields.table005), new DataKey[]{TaxBaFields.number019, TaxBaFields.list003}, new int[]{1, 2}, 0, -1, null, null, new ColumnLookup[]{lkup2});
            importer.setValueFromText(containsValue(TaxBaFields.number021), page.getField("N026"));
            importer.setValueFromText(containsValue(TaxBaFields.number022), page.getField("N027"));
            importer.setValueFromText(containsValue(TaxBaFields.number029), page.getField("N029"));
            importer.setValueFromText(containsValue(TaxBaFields.number028), page.getField("N030"));
            importer.setValueFromText(containsValue(TaxBaFields.number027), page.getField("N028"));
            importer.importRowsMapped(containsValue(TaxBaFields.table001), page.getField("A024"), new int[]{5});
            importer.setValueFromText(containsValue(TaxBaFields.checkBox006), page.getField("A019"));
            importer.setValueFromText(containsValue(TaxBaFields.number038), page.getField("N041"));
            importer.setValueFromText(containsValue(TaxBaFields.number039), page.getField("N048"));
            // The partner meal and canteen tables repeat both lookups, reading the fields N049 and
            // N050.
            ColumnLookup lkup3 = new ColumnLookup(containsValue(TaxBaFields.table006), TaxBaFields.list004, new String[]{"15", "30"}, new int[]{2, 3});
            importer.overwriteRows(page.getField("N049"), containsValue(TaxBaFields.table006), new DataKey[]{TaxBaFields.number041, TaxBaFields.list004}, new int[]{1, 2}, 0, -1, null, null, new ColumnLookup[]{lkup3});
            ColumnLookup lkup4 = new ColumnLookup(containsValue(TaxBaFields.table007), TaxBaFields.list005, new String[]{"7.50", "22.50"}, new int[]{2, 3});
            importer.overwriteRows(page.getField("N050"), containsValue(TaxBaFields.table007), new DataKey[]{TaxBaFields.number043, TaxBaFields.list005}, new int[]{1, 2}, 0, -1, null, null, new ColumnLookup[]{lkup4});
            importer.setValueFromText(containsValue(TaxBaFields.number045), page.getField("N051"));
            importer.setValueFromText(containsValue(TaxBaFields.number046), page.getField("N052"));
            applyStep(importer, 1);
        }
        page = form.getPage(1);
        if (page != null) {
            importer.reset();
            // Uses the same column number053 and year 2014 as onImport's removal loop, here as a
            // filter passed to appendRowsFiltered.
            YearFilter yf1 = new YearFilter(TaxBaFields.number053, 2014);
            DataKey[] keySet1 = {TaxBaFields.text005, TaxBaFields.number052, TaxBaFields.number053};
            int[] colIndex1 = {0, 1, 2};
            // Rows are appended to table002, with source columns 0, 1 and 2 going to text005,
            // number052 and number053.
            importer.appendRowsFiltered(page.getField("A000"), containsValue(TaxBaFields.table002), keySet1, colIndex1, 0, -1, new RowPredicate[]{yf1});
            if (options.getDebtOption().isEnabled()) {
                // With the debt import option, source columns 0 and 2 go to text006 and
                // number062. Otherwise only column 0 goes to text006. This matches the debt
                // column in onImport.
                importer.appendRowsNoAdjust(page.getField("A012"), containsValue(TaxBaFields.table003), new DataKey[]{TaxBaFields.text006, TaxBaFields.number062}, new int[]{0, 2}, 0, -1);
            } else {
                // Unlike onImport, neither branch brings in the checkBox008 column of table003.
                importer.appendRowsNoAdjust(page.getField("A012"), containsValue(TaxBaFields.table003), new DataKey[]{TaxBaFields.text006}, new int[]{0}, 0, -1);
            }
            applyStep(importer, 2);
        }
    }

    @Override
    public boolean isAllowed(int step, int index) {
        if (index == 0) {
            return containsValue(TaxBaFields.to820).isEmpty();
        }
        if (index == 1) {
            return containsValue(TaxBaFields.table002).isEmpty()
                    && containsValue(TaxBaFields.table003).isEmpty()
                    && containsValue(TaxBaFields.to740).isEmpty()
                    && containsValue(TaxBaFields.to875).isEmpty();
        }
        return false;
    }

    final FormattedMessage buildRowMessage(String pattern, int row) {
        return new FormattedMessage(pattern, new AbstractValue[]{new Counter("row", row + 1)});
    }

    @Override
    public String getNamespaceName() {
        return "Annexe020";
    }

    @Override
    public boolean isValid() {
        // Returns true for every state of the module.
        return true;
    }

    @Override
    public List<Binding> provideBindings(DataModelSession session, BindingFactory factory, ScopeView scope) {
        // Builds an anonymous CantonalDeductions for this module and returns the list from
        // createBindings(scope). Its instance initializer runs right after the CantonalDeductions
        // constructor. It sets every field to ONE_WAY, to875 to TWO_WAY, and interestSavings to
        // TWO_WAY only in extended mode.
        return new CantonalDeductions(this, session, factory) {
            {
                setDefaultSettings(BindingConfig.ONE_WAY);
                setBinding(TaxBaFields.to875, BindingConfig.TWO_WAY);
                if (AppConfig.getInstance().isExtendedMode()) {
                    setBinding(TaxBaFields.interestSavings, BindingConfig.TWO_WAY);
                }
            }

            @Override
            public List<Binding> createBindings(ScopeView parentScope,
                                                Map<String, String> params) {
                // Starts from the inherited bindings, so that list must allow add. In extended
                // mode only, it appends one interestSavings binding resolved under the securities
                // totals path, with params substituted into both the scope path and the value
                // path.
                List<Binding> bindings = super.createBindings(parentScope, params);
                if (AppConfig.getInstance().isExtendedMode()) {
                    ScopeView totalsScope = resolvePath(parentScope, substitute("/securities/totals/", params));
                    bindings.add(createBinding(TaxBaFields.interestSavings, totalsScope, substitute("/securities/totals/interestSavings", params)));
                }
                return bindings;
            }
        }.createBindings(scope);
    }
}

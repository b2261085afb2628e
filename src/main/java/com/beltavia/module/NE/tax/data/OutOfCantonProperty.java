/*
 * Models one out-of-canton property entry of annex 5.1: it prepares and locks the entry's form
 * fields, fills them from another form module (onImport) or an import page (observeImport),
 * registers the validation cases for the entry and its maintenance-expense table, renders the
 * entry's barcode document and supplies its data-model bindings. OutOfCantonProperties creates
 * these entries, numbers the flagged ones in getBarcodeData and passes each its number to
 * getBarcodeEntry. setReferenceCodes is called by onPrepare, keyed by row position, and by
 * getBarcodeEntry, keyed by barcode number, so the codes left on the form depend on which ran
 * last.
 */
package com.beltavia.module.NE.tax.data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import unnamed.AbstractTaxInputRow;
import unnamed.AbstractValue;
import unnamed.AbstractTaxData;
import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.BindingProvider;
import unnamed.ComboValue;
import unnamed.Counter;
import unnamed.ImportField;
import unnamed.FormModule;
import unnamed.ImportListener;
import unnamed.ImportObserver;
import unnamed.ImportOptions;
import unnamed.PageCallback;
import unnamed.PageSettings;
import unnamed.ScopeView;
import unnamed.DataModelSession;
import unnamed.ImportForm;
import unnamed.ImportPage;
import unnamed.Table;
import unnamed.ValueImporter;
import unnamed.DataImporter;
import unnamed.ValidationChecks;
import unnamed.StringConcatenator;
import unnamed.MunicipalityListModel;
import unnamed.MunicipalityType2;
import unnamed.ValidatingCase;
import unnamed.AnyNonZeroCase;
import unnamed.ConditionalGroupCase;
import unnamed.IndexedItem;
import unnamed.IndexHolder;
import unnamed.FormattedMessage;
import unnamed.RowCaseManager;
import unnamed.RequiredFieldsRule;
import unnamed.Annex51Report;
import unnamed.CantonLabelBinder;
import unnamed.CantonListBinder;
import unnamed.TaxUtils;
import unnamed.BasicTools;

/**
 * Single out-of-canton property entry of annex 5.1 (A51EH).
 */
public class OutOfCantonProperty
    extends AbstractTaxInputRow
    implements BindingProvider, ImportListener, ImportObserver, PageCallback {

  private static final Logger logger = Logger.getLogger(OutOfCantonProperty.class.getName());

  //***************************************************************************
  // Initialization stuff
  //***************************************************************************

  protected TaxData data;

  /**
   * The cast requires a TaxData argument; any other AbstractTaxData subtype fails here with
   * ClassCastException, and data must later supply linkCommonFields.
   */
  public OutOfCantonProperty(AbstractTaxData data) {
    super(data, (byte) -2);
    this.data = (TaxData)data;
  }

  @Override
  public String getTag() {
    return "A51EH";
  }

  @Override
  public void applyActive(boolean active) {
    // no need
  }

  @Override
  public void clearCache() {
    // The shared reference form supplies three reference parts and the secondary person's full
    // name, which are linked into this entry's header fields tx013, tx014, tx015 and tx000.
    TaxReferenceForm ref = data.linkCommonFields();
    ref.linkField(ref.getReferencePart1(), field(NeTaxForm51EH.tx013));
    ref.linkField(ref.getReferencePart2(), field(NeTaxForm51EH.tx014));
    ref.linkField(ref.getReferencePart3Full(), field(NeTaxForm51EH.tx015));
    ref.linkField(ref.getSecondaryPerson().getFullName(), field(NeTaxForm51EH.tx000));
    field(NeTaxForm51EH.lb000).setText("Immeuble hors canton");
  }

  @Override
  public void onPrepare() {
    // cbST and cbNE are hidden while cb000 stays visible but locked, together with cb001 and
    // cbSituationNE; cb000 and cb001 are also handed to the canton list binder below.
    field(NeTaxForm51EH.cbST).setVisible(false);
    field(NeTaxForm51EH.cbNE).setVisible(false);
    field(NeTaxForm51EH.cb000).setVisible(true);
    field(NeTaxForm51EH.cbSituationNE).setLocked(true);
    field(NeTaxForm51EH.cb000).setLocked(true);
    field(NeTaxForm51EH.cb001).setLocked(true);
    field(NeTaxForm51EH.lbRubrik).setText("Epouse hors canton 2014 (code 220)");

    // The binder objects are not kept in fields; each is built over the fields it links: cb000 and
    // cb001 with the canton list li000, li000 with cantonCode, li001 and tx003 joined by "; " into
    // the title value, and the municipality list for li001 keyed by cantonCode.
    new CantonListBinder(field(NeTaxForm51EH.cb000), field(NeTaxForm51EH.cb001), field(NeTaxForm51EH.li000));
    new CantonLabelBinder(field(NeTaxForm51EH.li000), field(NeTaxForm51EH.cantonCode));
    new StringConcatenator(
        new ComboValue[] {field(NeTaxForm51EH.li001), field(NeTaxForm51EH.tx003)}, getTitleValue(), "; ");
    new MunicipalityListModel(this, NeTaxForm51EH.cantonCode, NeTaxForm51EH.li001, MunicipalityType2.VGemeinden);
    // Row position 0 gives reference number 1; getBarcodeEntry later overwrites these codes with
    // the flagged-entry number, which differs when earlier rows are unflagged.
    setReferenceCodes(getIndex() + 1);
  }

  @Override
  public void applyLifecycle(ValidationChecks checks) {
    checks.addInputCheckWith(NeTaxForm51EH.nr008, false);
    checks.addInputCheckWith(NeTaxForm51EH.nr013, false);
    checks.addInputCheckWith(NeTaxForm51EH.nr021, false);
    checks.addInputCheckWith(NeTaxForm51EH.nr022, false);
  }

  @Override
  public void onImport(FormModule sourceForm, ImportOptions options) {
    ValueImporter ti = createValueImporter(sourceForm);
    ti.reset();
    ti.importColumn(NeTaxForm51EH.li000);
    ti.importColumn(NeTaxForm51EH.li001);
    ti.importColumn(NeTaxForm51EH.tx003);
    ti.importColumn(NeTaxForm51EH.tx004);
    ti.importColumn(NeTaxForm51EH.tx005);
    ti.importColumn(NeTaxForm51EH.nr040);
    ti.importColumn(NeTaxForm51EH.nr041);
    ti.importColumn(NeTaxForm51EH.nr042);
    ti.importColumn(NeTaxForm51EH.tx040);
    ti.importColumn(NeTaxForm51EH.nr004);
    // nr005 and nr006 are imported by an explicit source key with a check, unlike the other
    // fields, which are copied by matching column.
    ti.importCellByKeyChecked(NeTaxForm51EH.nr005,ImportSourceKeys.nr005);
    ti.importCellByKeyChecked(NeTaxForm51EH.nr006,ImportSourceKeys.nr006);
    // The four land-value fields nr014 to nr017 are copied only when the land-value option is
    // enabled; otherwise this method leaves them untouched.
    if (options.getLandValueOption().isEnabled()) {
      ti.importColumn(NeTaxForm51EH.nr014);
      ti.importColumn(NeTaxForm51EH.nr015);
      ti.importColumn(NeTaxForm51EH.nr016);
      ti.importColumn(NeTaxForm51EH.nr017);
    }
    finishImport(ti, 1);
  }

  /**
   * Only page 0 of the import form is read; when it is null nothing is reset or imported. A001 and
   * A002 are written into cb000 and cb001, the checkboxes onPrepare locks.
   */
  @Override
  public void observeImport(ImportForm frm,ImportOptions options) {
    DataImporter im = getDependencyTracker();
    ImportPage pg = frm.getPage(0);
    if(pg != null) {
      im.reset();
      im.setValueFromText(field(NeTaxForm51EH.cb000), pg.getField("A001"));
      im.setValueFromText(field(NeTaxForm51EH.cb001), pg.getField("A002"));
      // A missing A003 leaves li000 unchanged. The canton name is turned into a code through the
      // canton list, and when no code is found the raw name is stored instead.
      ImportField canton = pg.getField("A003");
      if(canton != null) {
        String cantonName = canton.getValue();
        String code = TaxUtils.getCantons().codeFromName(cantonName);
        im.setStringValue(field(NeTaxForm51EH.li000), code != null ? code : cantonName);
      }
      im.setValueFromText(field(NeTaxForm51EH.li001), pg.getField("A004"));
      im.setValueFromText(field(NeTaxForm51EH.tx003), pg.getField("A005"));
      im.setValueFromText(field(NeTaxForm51EH.tx004), pg.getField("A006"));
      im.setValueFromText(field(NeTaxForm51EH.tx005), pg.getField("A007"));
      im.setValueFromText(field(NeTaxForm51EH.nr040), pg.getField("A008"));
      im.setValueFromText(field(NeTaxForm51EH.nr041), pg.getField("A009"));
      // Source keys do not run in field order: A012 goes to nr042 and A010 to tx040.
      im.setValueFromText(field(NeTaxForm51EH.nr042), pg.getField("A012"));
      im.setValueFromText(field(NeTaxForm51EH.tx040), pg.getField("A010"));
      im.setValueFromText(field(NeTaxForm51EH.nr004), pg.getField("N007"));
      im.setValueFromText(field(NeTaxForm51EH.nr005), pg.getField("R1001"));
      im.setValueFromText(field(NeTaxForm51EH.nr006), pg.getField("R1003"));

      // As in onImport, the land-value fields, here from N011 to N014, are set only when the
      // option is enabled.
      if (options.getLandValueOption().isEnabled()) {
        im.setValueFromText(field(NeTaxForm51EH.nr014), pg.getField("N011"));
        im.setValueFromText(field(NeTaxForm51EH.nr015), pg.getField("N012"));
        im.setValueFromText(field(NeTaxForm51EH.nr016), pg.getField("N013"));
        im.setValueFromText(field(NeTaxForm51EH.nr017), pg.getField("N014"));
      }
      finishDataImport(im, 1);
    }
  }

  public String getBarcodeEntry(int entryIndex) {
    // Codes are set from entryIndex, the flagged-entry counter passed by
    // OutOfCantonProperties.getBarcodeData, before the report is built; with rows 0 and 2 flagged,
    // row 2 is rendered as entry 2 with prefix 202.
    setReferenceCodes(entryIndex);

    return new Annex51Report(this, data.linkCommonFields(), entryIndex,
                             field(NeTaxForm51EH.lbRubrik), 2).renderDocument();
  }

  @Override
  public boolean isAllowed(int page, int rubric) {
    // Rubric 0 is never allowed, rubric 1 only while the maintenance table holds data, and every
    // other rubric always; the page number plays no part.
    if (rubric == 0) {
      return false;
    } else if (rubric == 1) {
      return field(NeTaxForm51EH.table000).hasData();
    }
    return true;
  }

  @Override
  public void accept(PageSettings info) {
    // Each time page settings are accepted, their month overwrites nr020.
    field(NeTaxForm51EH.nr020).setValue(info.getMonth());
  }

  @Override
  public void onFinish() {
    // One IndexHolder wraps the entry index holder and is shared by the three row-case factories
    // and the four entry-level cases, so all of them refer to the same entry.
    IndexHolder index = new IndexHolder(getEntryIndexHolder());

    RowCaseManager rowCaseManager;

    // company column
    rowCaseManager = new RowCaseManager(this, field(NeTaxForm51EH.table000));
    // The three RowCaseManager objects all cover table000 and are not kept in fields; their
    // factories differ in which cell of a row they check.
    rowCaseManager.setRowCaseFactory(new OutOfCantonRowCase1(this, index));

    // invoice date column
    rowCaseManager = new RowCaseManager(this, field(NeTaxForm51EH.table000));
    rowCaseManager.setRowCaseFactory(new OutOfCantonRowCase2(this, index));

    // expense amount columns
    rowCaseManager = new RowCaseManager(this, field(NeTaxForm51EH.table000));
    rowCaseManager.setRowCaseFactory(new OutOfCantonRowCase3(this, index));

    // SignificanceCase
    ValidatingCase vc = new ValidatingCase();
    // The condition lists the designation and amount fields except li000, which the rule checks,
    // so filling li000 alone triggers nothing; any non-zero field among them subjects li000 to the
    // rule.
    vc.setCondition(new AnyNonZeroCase(field(NeTaxForm51EH.li001),field(NeTaxForm51EH.tx003),
                            field(NeTaxForm51EH.cbImmeuble),
                            field(NeTaxForm51EH.nr007),
                            field(NeTaxForm51EH.nr008),
                            field(NeTaxForm51EH.nr004),
                            field(NeTaxForm51EH.nr013),field(NeTaxForm51EH.nr024),field(NeTaxForm51EH.nr025),field(NeTaxForm51EH.nr026),field(NeTaxForm51EH.nr027),
                            field(NeTaxForm51EH.nr021),field(NeTaxForm51EH.nr022),
                            field(NeTaxForm51EH.tx040)
    ));
    vc.setRule(new ConditionalGroupCase(field(NeTaxForm51EH.li000), false));
    vc.setIndex((IndexedItem)index);
    vc.setMessage(newMessage(
        "Annexe 5.1, Epouse, Hors Canton, Immeuble {0}, page 1, D\u00e9signation - Lieu de situation non rempli", getIndex()));
    addCase(vc);

    vc = new ValidatingCase();
    // Same pattern for the commune: li001 is left out of the condition and checked by the rule,
    // which here takes a third argument false.
    vc.setCondition(new AnyNonZeroCase(field(NeTaxForm51EH.li000),field(NeTaxForm51EH.tx003),
                            field(NeTaxForm51EH.cbImmeuble),
                            field(NeTaxForm51EH.nr007),
                            field(NeTaxForm51EH.nr008),
                            field(NeTaxForm51EH.nr004),
                            field(NeTaxForm51EH.nr013),field(NeTaxForm51EH.nr024),field(NeTaxForm51EH.nr025),field(NeTaxForm51EH.nr026),field(NeTaxForm51EH.nr027),
                            field(NeTaxForm51EH.nr021),field(NeTaxForm51EH.nr022),
                            field(NeTaxForm51EH.tx040)
    ));
    vc.setRule(new ConditionalGroupCase(field(NeTaxForm51EH.li001), false, false));
    vc.setIndex((IndexedItem)index);
    vc.setMessage(newMessage(
        "Annexe 5.1, Epouse, Hors Canton, Immeuble {0}, page 1, D\u00e9signation - Commune non remplie", getIndex()));
    addCase(vc);

    vc = new ValidatingCase();
    // Again the checked field, tx003, is left out of the condition.
    vc.setCondition(new AnyNonZeroCase(field(NeTaxForm51EH.li000),field(NeTaxForm51EH.li001),
        field(NeTaxForm51EH.cbImmeuble),
        field(NeTaxForm51EH.nr007),
        field(NeTaxForm51EH.nr008),
        field(NeTaxForm51EH.nr004),
        field(NeTaxForm51EH.nr013),field(NeTaxForm51EH.nr024),field(NeTaxForm51EH.nr025),field(NeTaxForm51EH.nr026),field(NeTaxForm51EH.nr027),
        field(NeTaxForm51EH.nr021),field(NeTaxForm51EH.nr022),
        field(NeTaxForm51EH.tx040)
    ));
    vc.setRule(new ConditionalGroupCase(field(NeTaxForm51EH.tx003), false, false));
    vc.setIndex((IndexedItem)index);
    vc.setMessage(newMessage(
            "Annexe 5.1, Epouse, Hors Canton, Immeuble {0}, page 1, D\u00e9signation - Rue et num\u00e9ro non rempli", getIndex()));
    addCase(vc);

    vc = new ValidatingCase();
    // This condition leaves out cbImmeuble and the five rule fields; when any listed field is
    // non-zero, RequiredFieldsRule is applied to tx004, tx005, nr040, nr041 and nr042 together.
    vc.setCondition(new AnyNonZeroCase(field(NeTaxForm51EH.li000),field(NeTaxForm51EH.li001),field(NeTaxForm51EH.tx003),
        field(NeTaxForm51EH.nr007),
        field(NeTaxForm51EH.nr008),
        field(NeTaxForm51EH.nr004),
        field(NeTaxForm51EH.nr013),field(NeTaxForm51EH.nr024),field(NeTaxForm51EH.nr025),field(NeTaxForm51EH.nr026),field(NeTaxForm51EH.nr027),
        field(NeTaxForm51EH.nr021),field(NeTaxForm51EH.nr022),
        field(NeTaxForm51EH.tx040)
    ));
    vc.setRule(new RequiredFieldsRule(new AbstractValue[] {
        field(NeTaxForm51EH.tx004),
        field(NeTaxForm51EH.tx005),
        field(NeTaxForm51EH.nr040),
        field(NeTaxForm51EH.nr041),
        field(NeTaxForm51EH.nr042)
  }));

    vc.setMessage(newMessage(
        "Annexe 5.1, Epouse, Hors Canton, Immeuble {0}, page 1, D\u00e9signation - Case \"Genre d''immeuble\" non remplie", getIndex()));
    vc.setIndex((IndexedItem)index);
    addCase(vc);
  }

  /**
   * Scans every row and returns true on the first nr024 cell strictly above 5000.0; exactly 5000
   * does not count and an empty table gives false. OutOfCantonProperties.hasAnyHighValue asks each
   * entry this.
   */
  public boolean hasHighValue() {
    Table t = field(NeTaxForm51EH.table000);
    for(int i=0;i<t.getRowCount();i++) {
      if(t.getCell(i,NeTaxForm51EH.nr024).getDoubleValue()>5000.0) return true;
    }
    return false;
  }

  private FormattedMessage newMessage(String string, int pageIndex) {
    // The single argument {0} is taken from the entry index holder.
    return new FormattedMessage(string, new AbstractValue[] {getEntryIndexHolder()});
  }
  final FormattedMessage newRowMessage(String string, int pageIndex, int row) {
    return new FormattedMessage(string,
                                new AbstractValue[] {getEntryIndexHolder(), new Counter("row", row + 1)});
  }

  @Override
  public String getNamespaceName() {
    // Uses the row position, not the barcode number: the entry at index 3 is named Annexe051d_3.
    return "Annexe051d_" + getIndex();
  }

  @Override public boolean hasFullAccess() { return true; }

  private void setReferenceCodes(int entryNo) {
    // prefix "2" followed by the two-digit entry number
    String prefix1 = String.valueOf(2);
    // Padding with "00" before taking two characters gives 7 → "07" → prefix "207" and 12 → "212";
    // from 100 on only the last two digits remain, so 105 gives "205".
    String prefix2 = BasicTools.rightSubstring("00" + String.valueOf(entryNo), 2);
    // The three codes share the prefix and differ only in the second argument: 7 for page 1, 8 for
    // page 2, 9 for the printout.
    field(NeTaxForm51EH.bcPage1).setText(TaxUtils.buildReference("120", 7, prefix1 + prefix2));
    field(NeTaxForm51EH.bcPage2).setText(TaxUtils.buildReference("120", 8, prefix1 + prefix2));
    field(NeTaxForm51EH.bcPagePrintout).setText(TaxUtils.buildReference("120", 9, prefix1 + prefix2));
  }

  @Override protected void onKeysApplied() {
    // cbNE is reset once keys are applied; onPrepare also hides it.
    field(NeTaxForm51EH.cbNE).reset();
  }

  @Override
  public List<Binding> provideBindings(DataModelSession ctx, BindingFactory bf, ScopeView scope) {
    // The entry is both owner and form module of its mapper; the mapping redirects paths under the
    // generic businessPropertyX prefix to businessPropertyOtherCH, the collection
    // OutOfCantonProperties binds, and the mapper defaults to one-way.
    OutOfCantonBindings b = new OutOfCantonBindings(this, this, ctx, bf);
    Map<String, String> mapping = new HashMap<String,String>();
    mapping.put("^/properties/personal/businessPropertyX/", "/properties/personal/businessPropertyOtherCH/");
    return b.createBindings(scope, mapping);
  }
}

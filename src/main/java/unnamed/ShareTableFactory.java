package unnamed;

import com.beltavia.app.tool.ComboBoxResource;
import com.beltavia.app.tool.MainModule;
import com.beltavia.app.tool.StringUtils;
import com.beltavia.tm.model.CH.ICHKursliste2;
import com.beltavia.tm.model.CH.Waehrung;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static factory for the tables and row panels of the security forms. Every table has a matching
 * view, and both must agree on column order.
 */
public class ShareTableFactory  {

  static final Logger LOGGER = Logger.getLogger(ShareTableFactory.class.getName());

  /**
   * The interest rates of medium-term notes in steps of one eighth, as ValueSet.getFractionText
   * writes them, from "0 1/8" up: DeductionTable takes entry i for the rate of its row 6 - i.
   */
  static final String[] FRACTIONS = buildFractions();

  private static String[] buildFractions() {
    List<String> rates = new ArrayList<String>();
    for (int i = 0; i <= 9; i++) {
      for (String frac : new String[] { "", " 1/8", " 1/4", " 3/8", " 1/2", " 5/8", " 3/4", " 7/8" }) {
        if (i > 0 || frac.length() > 0) {
          rates.add(Integer.toString(i) + frac);
        }
      }
    }
    return rates.toArray(new String[rates.size()]);
  }

  static TitelTable createTitelTable(Component owner) {
    return new TitelTable(owner);
  }

  static ValorTable createValorTable(Component owner) {
    return new ValorTable(owner);
  }

  static DistributionTable createAusschuettungTable(Component owner) {
    return new DistributionTable(owner);
  }

  static CalculationTable createCalculationTable(ValorSearchPanel owner) {
    return new CalculationTable(owner);
  }

  /**
   * Loads options from a ComboBoxResource into a CurrencyOptions object.
   *
   * @param resourceName the name of the resource to load
   * @return the created CurrencyOptions object
   */
  static CurrencyOptions loadOptions(String resourceName) {
    return loadOptionsFiltered(resourceName, false);
  }

  /**
   * Loads options from a ComboBoxResource into a CurrencyOptions object with optional prepending of a blank option.
   *
   * @param resourceName the name of the resource to load
   * @param prependBlank whether to prepend a blank option
   * @return the created CurrencyOptions object
   */
  static CurrencyOptions loadOptionsFiltered(String resourceName, boolean prependBlank) {
    // The flag passed to ComboBoxResource is the same flag that later triggers the blank-slot
    // patch, so the resource is assumed to supply the blank first entry itself.
    final ComboBoxResource cbr = new ComboBoxResource(resourceName, prependBlank);
    cbr.load();
    CurrencyOptions options = new CurrencyOptions(
      cbr.getLabels().toArray(new String[0]),
      cbr.getValues().toArray(new String[0])
    );
    // Labels and codes were already copied into arrays, so clearing the resource does not affect
    // the returned options.
    cbr.clear();
    // A blank first label or code is replaced with a single space. Both arrays are indexed at 0,
    // so the code array is assumed to be at least as long as the label array.
    if (prependBlank && options.getLabels().length > 0) {
      if (StringUtils.isBlank(options.getLabels()[0])) {
        // This writes straight into the array held by the options object, which works only if
        // getLabels returns that array and not a copy.
        options.getLabels()[0] = " ";
      }
      if (StringUtils.isBlank(options.getCodes()[0])) {
        options.getCodes()[0] = " ";
      }
    }
    return options;
  }

  /**
   * Loads share types from a specific resource and optionally filters them based on specific codes.
   *
   * @param optional whether to filter the types
   * @return the loaded CurrencyOptions object
   */
  static CurrencyOptions loadShareTypes(boolean optional) {
    CurrencyOptions options = loadOptions("KL.WsArtBeteiligung");
    if (optional) {
      // With optional set, the list is narrowed to the codes B1 and B4.
      options.filterByCodes(new String[] {"B1", "B4"});
    }
    return options;
  }

  /**
   * Loads bond types from a specific resource and optionally filters them based on specific codes.
   *
   * @param optional whether to filter the types
   * @return the loaded CurrencyOptions object
   */
  static CurrencyOptions loadBondTypes(boolean optional) {
    CurrencyOptions options = loadOptions("KL.WsArtVerzinslWp");
    if (optional) {
      // With optional set, the list is narrowed to the codes Z1 and Z5.
      options.filterByCodes(new String[] {"Z1", "Z5"});
    }
    return options;
  }

  /**
   * Loads other types from a specific resource and optionally filters them based on specific codes.
   *
   * @param optional whether to filter the types
   * @return the loaded CurrencyOptions object
   */
  static CurrencyOptions loadOtherTypes(boolean optional) {
    CurrencyOptions options = loadOptions("KL.WsArtUebrige");
    if (optional) {
      // With optional set, the list is narrowed to the values of the two AccountCategory entries.
      options.filterByCodes(new String[] {AccountCategory.Konto.getValue(), AccountCategory.SteuerauszugDepot.getValue()});
    }
    return options;
  }

  /**
   * Creates a CurrencyOptions object based on the given ICHKursliste2 object.
   *
   * @param kursliste the rate list containing currency data
   * @return a CurrencyOptions object containing the parsed and sorted data
   */
  static CurrencyOptions currencyOptions(ICHKursliste2 kursliste) {
    // Codes and labels are aligned by index and keep the order of the sorted currency list.
    final List<Waehrung> waehrungSortedList = kursliste.getWaehrungSortedList();
    final String[] codeArr = new String[waehrungSortedList.size()];
    final String[] labelArr = new String[waehrungSortedList.size()];

    for (int i = 0; i < waehrungSortedList.size(); i++) {
      final Waehrung waehrung = waehrungSortedList.get(i);
      codeArr[i] = waehrung.getCode();
      StringBuffer buffer = new StringBuffer();
      buffer.append(waehrung.getYearEndRate());
      // The unit is appended only when it exceeds 1. For example, a rate of 1.23 with pro 100
      // gives the label "1.23 (100)", while pro 1 gives just "1.23".
      if (waehrung.getPro() > 1) {
        buffer.append(" (");
        buffer.append(waehrung.getPro());
        buffer.append(")");
      }
      labelArr[i] = buffer.toString();
    }
    return new CurrencyOptions(labelArr, codeArr);
  }

  /**
   * Determines the working mode page (AbstractPage) of the mainModule.
   *
   * @param module the MainModule for which the working mode page is determined
   * @return the AbstractPage object based on the current mode or null if the mode is unknown
   */
  private static AbstractPage workingModeOf(MainModule module) {
    // Form mode is checked before assistant mode. If neither is active, null is returned and every
    // caller logs a warning and gives no view.
    if (module.isFormMode()) {
      return module.getCurrentForm().getView().getPage(0);
    } else if (module.isAssistentMode()) {
      return module.getAssistentStep().getPage();
    }
    return null;
  }

  /**
   * Creates the row panel for the share yield table.
   *
   * @param module the module whose working mode determines the page
   * @param tbl the table shown in the panel
   * @return the row panel, or null if the working mode is unknown
   */
  public static ComponentPane createShareView(MainModule module, Table tbl) {
    // work on page on 0 if in form mode
    AbstractPage page = workingModeOf(module);
    if (page == null) {
      LOGGER.log(Level.WARNING, "unknown working mode");
      return null;
    }
    // The control name and id come from the two segments of the table name, so the view
    // binds to the table passed in.
    TableControl tableCtrl = new TableControl(page);
    tableCtrl.setName(AbstractControl.firstSegment(tbl.getName()));
    tableCtrl.setId(AbstractControl.secondSegment(tbl.getName()));
    TextControl txtCtrl1 = new TextControl(page);
    TextControl txtCtrl2 = new TextControl(page);
    txtCtrl2.setScrollable(true);
    ShapeLayout lay3 = new ShapeLayout(page);
    lay3.setRounding(RoundingType.NOT_ROUND.getId());
    lay3.setAlwaysNegative(false);
    lay3.setHighlighted(false);
    Anchor anchor3 = new Anchor(page);
    ShapeLayout lay4 = new ShapeLayout(page);
    lay4.setRounding(RoundingType.NOT_ROUND.getId());
    lay4.setAlwaysNegative(false);
    lay4.setHighlighted(false);
    ShapeLayout lay5 = new ShapeLayout(page);
    lay5.setRounding(RoundingType.NOT_ROUND.getId());
    lay5.setAlwaysNegative(false);
    lay5.setHighlighted(false);
    ShapeLayout lay6 = new ShapeLayout(page);
    lay6.setRounding(RoundingType.NOT_ROUND.getId());
    lay6.setAlwaysNegative(false);
    lay6.setHighlighted(false);
    Anchor anchor7 = new Anchor(page);
    ShapeLayout lay8 = new ShapeLayout(page);
    // The first four numeric columns are not rounded, and the last four round to 0 places, which
    // matches the four summed yield columns in createShareTable.
    lay8.setRounding(RoundingType.ROUND_TO_0.getId());
    lay8.setAlwaysNegative(false);
    lay8.setHighlighted(false);
    ShapeLayout lay9 = new ShapeLayout(page);
    lay9.setRounding(RoundingType.ROUND_TO_0.getId());
    lay9.setAlwaysNegative(false);
    lay9.setHighlighted(false);
    ShapeLayout lay10 = new ShapeLayout(page);
    lay10.setRounding(RoundingType.ROUND_TO_0.getId());
    lay10.setAlwaysNegative(false);
    lay10.setHighlighted(false);
    ShapeLayout lay11 = new ShapeLayout(page);
    lay11.setRounding(RoundingType.ROUND_TO_0.getId());
    lay11.setAlwaysNegative(false);
    lay11.setHighlighted(false);
    // This order must match the column order in createShareTable. Entry i is bound to the name of
    // template control i, so the template row must have at least 12 controls.
    final AbstractControl[] columns = new AbstractControl[]{
      txtCtrl1, txtCtrl2, lay3,
      anchor3, lay4, lay5, lay6, anchor7, lay8, lay9, lay10, lay11};
    for (int i = 0; i < columns.length; i++) {
      String name = tbl.getTemplateRow().columnAt(i).getName();
      columns[i].setName(AbstractControl.firstSegment(name));
      columns[i].setId(AbstractControl.secondSegment(name));
      // The z-index follows the column position.
      columns[i].setTabOrder(i);
      tableCtrl.attachChild(columns[i]);
    }
    
    final TextFormat formatter = FormatterCache.getInstance().getOrCreate(page.getStyle(0));
    // add controls
    ControlRowPanel rowPanel = new ControlRowPanel(module.getContext(), null, tableCtrl);
    // Controls are added in the same order as the columns array, and each one wraps the control at
    // the same index.
    int index = 0;
    rowPanel.addControl(index++, new DateTextField(module.getContext(), formatter, txtCtrl1));
    rowPanel.addControl(index++, new DateTextField(module.getContext(), formatter, txtCtrl2));
    rowPanel.addControl(index++, new NumberInputField(module.getContext(), formatter, lay3));
    rowPanel.addControl(index++, new FormCheckBox(module.getContext(), formatter, anchor3));
    rowPanel.addControl(index++, new NumberInputField(module.getContext(), formatter, lay4));
    rowPanel.addControl(index++, new NumberInputField(module.getContext(), formatter, lay5));
    rowPanel.addControl(index++, new NumberInputField(module.getContext(), formatter, lay6));
    rowPanel.addControl(index++, new FormCheckBox(module.getContext(), formatter, anchor7));
    rowPanel.addControl(index++, new NumberInputField(module.getContext(), formatter, lay8));
    rowPanel.addControl(index++, new NumberInputField(module.getContext(), formatter, lay9));
    rowPanel.addControl(index++, new NumberInputField(module.getContext(), formatter, lay10));
    rowPanel.addControl(index++, new NumberInputField(module.getContext(), formatter, lay11));
    rowPanel.setTable(tbl);
    return rowPanel;
  }

  /**
   * Creates the share yield table with its column definitions.
   *
   * @return the share yield table
   */
  public static Table createShareTable() {
    // create row model
    Table tbl = new Table(SecurityFormController.stkErtragTable);
    // There are twelve columns here, and their order must match the columns array in
    // createShareView. Type 5 is used for dates, 2 for numbers and 4 for check boxes, matching the
    // control each view creates.
    List<ColumnDefinition> newColumns = new ArrayList<>();
    {
      ColumnDefinition c = new ColumnDefinition();
      c.setName(SecurityFormController.stkExDatumColumn);
      c.setType((byte) 5);
      c.setTitle(FrameworkText.getText("Models.ExDatum"));
      c.setWidth(15.0);
      newColumns.add(c);
    }
    {
      ColumnDefinition c = new ColumnDefinition();
      c.setName(SecurityFormController.stkAuszahlDatumColumn);
      c.setType((byte) 5);
      c.setTitle(FrameworkText.getText("Models.AuszahlDatum"));
      c.setWidth(15.0);
      newColumns.add(c);
    }
    {
      ColumnDefinition c = new ColumnDefinition();
      c.setName(SecurityFormController.stkStueckZahlColumn);
      c.setType((byte) 2);
      c.setTitle(FrameworkText.getText("Stueckzahl"));
      c.setWidth(20.0);
      newColumns.add(c);
    }
    {
      ColumnDefinition c = new ColumnDefinition();
      c.setName(SecurityFormController.stkGratisAktieColumn);
      c.setType((byte) 4);
      c.setTitle(FrameworkText.getText("Models.GratisAktie"));
      c.setWidth(8.0);
      newColumns.add(c);
    }
    {
      ColumnDefinition c = new ColumnDefinition();
      c.setName(SecurityFormController.stkRueckzKepProStueckColumn);
      c.setType((byte) 2);
      c.setTitle(FrameworkText.getText("Models.Rueckz.KEP"));
      c.setWidth(20.0);
      newColumns.add(c);
    }
    {
      ColumnDefinition c = new ColumnDefinition();
      c.setName(SecurityFormController.stkErtragProStueckColumn);
      c.setType((byte) 2);
      c.setTitle(FrameworkText.getText("Models.ErtragProStueck"));
      c.setWidth(20.0);
      newColumns.add(c);
    }
    {
      ColumnDefinition c = new ColumnDefinition();
      c.setName(SecurityFormController.stkKursColumn);
      c.setType((byte) 2);
      c.setTitle(FrameworkText.getText("Models.Kurs"));
      c.setWidth(15.0);
      newColumns.add(c);
    }
    {
      ColumnDefinition c = new ColumnDefinition();
      c.setName(SecurityFormController.stkVstAbzugColumn);
      c.setType((byte) 4);
      c.setTitle(FrameworkText.getText("Models.VSt"));
      c.setWidth(8.0);
      newColumns.add(c);
    }
    {
      ColumnDefinition c = new ColumnDefinition();
      c.setName(SecurityFormController.stkErtragMitVstColumn);
      c.setType((byte) 2);
      c.setTitle(FrameworkText.getText("Models.ErtragMitVSt"));
      c.setWidth(20.0);
      // The formula is the column name with the suffix "_total". The same string names the
      // FractionValue that holds the column total.
      c.setFormula(c.getName() + "_total");
      c.setCountModel(new FractionValue(c.getFormula()));
      newColumns.add(c);
    }
    {
      ColumnDefinition c = new ColumnDefinition();
      c.setName(SecurityFormController.stkErtragOhneVstColumn);
      c.setType((byte) 2);
      c.setTitle(FrameworkText.getText("Panels.ErtragOhneVSt"));
      c.setWidth(20.0);
      c.setFormula(c.getName() + "_total");
      c.setCountModel(new FractionValue(c.getFormula()));
      newColumns.add(c);
    }
    {
      ColumnDefinition c = new ColumnDefinition();
      c.setName(SecurityFormController.stkPauschStAnrBetragColumn);
      c.setType((byte) 2);
      c.setTitle(FrameworkText.getText("Models.Pausch.Steueranr"));
      c.setWidth(20.0);
      c.setFormula(c.getName() + "_total");
      c.setCountModel(new FractionValue(c.getFormula()));
      newColumns.add(c);
    }
    {
      ColumnDefinition c = new ColumnDefinition();
      c.setName(SecurityFormController.stkRueckbehaltUsaColumn);
      c.setType((byte) 2);
      c.setTitle(FrameworkText.getText("Models.RueckbehaltUSA"));
      c.setWidth(20.0);
      c.setFormula(c.getName() + "_total");
      c.setCountModel(new FractionValue(c.getFormula()));
      newColumns.add(c);
    }
    // Each alias equals the column name, so lookups by alias and by name resolve to the same
    // column.
    for (ColumnDefinition c:newColumns) {
      c.setAlias(c.getName());
    }
    final ColumnDefinition[] newColArr = newColumns.toArray(new ColumnDefinition[newColumns.size()]);
    tbl.setColumns(newColArr, true);
    // the table keeps its layout (memento) built from the column definitions
    final TableItemList templateRow = new TableItemList(tbl, -1, newColArr.length, newColArr);
    tbl.setMemento(templateRow.createCopy());
    // A total binding is created only for columns that have a count model, which means the four
    // "_total" columns. The binding is not stored here, so the table is expected to keep its own
    // reference to it.
    for (int i=0; i<newColumns.size(); i++) {
      ColumnDefinition c = newColumns.get(i);
      if (c.getCountModel() != null) {
        new ColumnTotalBinding(tbl, c.getName(), c.getCountModel());
      }
    }
    // The row count is fixed at 1 through this override.
    tbl.setRowCountOverride(1);
    return tbl;
  }

  /**
   * Creates the row panel for the bond yield table.
   *
   * @param module the module whose working mode determines the page
   * @param tbl the table shown in the panel
   * @return the row panel, or null if the working mode is unknown
   */
  public static ComponentPane createBondView(MainModule module, Table tbl) {
    // work on page on 0 if in form mode
    AbstractPage page = workingModeOf(module);
    if (page == null) {
      LOGGER.log(Level.WARNING, "unknown working mode");
      return null;
    }
    // Same structure as createShareView, but with nine columns matching createBondTable.
    TableControl tableCtrl = new TableControl(page);
    tableCtrl.setName(AbstractControl.firstSegment(tbl.getName()));
    tableCtrl.setId(AbstractControl.secondSegment(tbl.getName()));
    TextControl txtCtrl1 = new TextControl(page);
    txtCtrl1.setScrollable(true);
    ShapeLayout lay2 = new ShapeLayout(page);
    lay2.setRounding(RoundingType.NOT_ROUND.getId());
    lay2.setAlwaysNegative(false);
    lay2.setHighlighted(false);
    ShapeLayout lay3 = new ShapeLayout(page);
    lay3.setRounding(RoundingType.NOT_ROUND.getId());
    lay3.setAlwaysNegative(false);
    lay3.setHighlighted(false);
    ShapeLayout lay4 = new ShapeLayout(page);
    // This column rounds with ROUND_TO_0_0_1, unlike its neighbours.
    lay4.setRounding(RoundingType.ROUND_TO_0_0_1.getId());
    lay4.setAlwaysNegative(false);
    lay4.setHighlighted(false);
    Anchor anchor3 = new Anchor(page);
    ShapeLayout lay5 = new ShapeLayout(page);
    lay5.setRounding(RoundingType.ROUND_TO_0.getId());
    lay5.setAlwaysNegative(false);
    lay5.setHighlighted(false);
    ShapeLayout lay6 = new ShapeLayout(page);
    lay6.setRounding(RoundingType.ROUND_TO_0.getId());
    lay6.setAlwaysNegative(false);
    lay6.setHighlighted(false);
    ShapeLayout lay7 = new ShapeLayout(page);
    lay7.setRounding(RoundingType.ROUND_TO_0.getId());
    lay7.setAlwaysNegative(false);
    lay7.setHighlighted(false);
    ShapeLayout lay8 = new ShapeLayout(page);
    lay8.setRounding(RoundingType.ROUND_TO_0.getId());
    lay8.setAlwaysNegative(false);
    lay8.setHighlighted(false);
    // This order must match createBondTable, and the template row must have at least 9 controls.
    final AbstractControl[] columns = new AbstractControl[]{
      txtCtrl1, lay2, lay3, lay4,
      anchor3, lay5, lay6, lay7, lay8};
    for (int i = 0; i < columns.length; i++) {
      String name = tbl.getTemplateRow().columnAt(i).getName();
      columns[i].setName(AbstractControl.firstSegment(name));
      columns[i].setId(AbstractControl.secondSegment(name));
      columns[i].setTabOrder(i);
      tableCtrl.attachChild(columns[i]);
    }
    final TextFormat formatter = FormatterCache.getInstance().getOrCreate(page.getStyle(0));
    // add controls
    ControlRowPanel rowPanel = new ControlRowPanel(module.getContext(), null, tableCtrl);
    int index = 0;
    rowPanel.addControl(index++, new DateTextField(module.getContext(), formatter, txtCtrl1));
    rowPanel.addControl(index++, new NumberInputField(module.getContext(), formatter, lay2));
    rowPanel.addControl(index++, new NumberInputField(module.getContext(), formatter, lay3));
    rowPanel.addControl(index++, new NumberInputField(module.getContext(), formatter, lay4));
    rowPanel.addControl(index++, new FormCheckBox(module.getContext(), formatter, anchor3));
    rowPanel.addControl(index++, new NumberInputField(module.getContext(), formatter, lay5));
    rowPanel.addControl(index++, new NumberInputField(module.getContext(), formatter, lay6));
    rowPanel.addControl(index++, new NumberInputField(module.getContext(), formatter, lay7));
    rowPanel.addControl(index++, new NumberInputField(module.getContext(), formatter, lay8));
    rowPanel.setTable(tbl);
    return rowPanel;
  }

  /**
   * Creates the bond yield table with its column definitions.
   *
   * @return the bond yield table
   */
  public static Table createBondTable() {
    // create row model
    Table tbl = new Table(SecurityFormController.nwErtragTable);
    // There are ten columns, but the view binds only the first nine. The last column,
    // ErtragProMindestNennwert, has no control in createBondView.
    List<ColumnDefinition> newColumns = new ArrayList<>();
    {
      ColumnDefinition c = new ColumnDefinition();
      c.setName(SecurityFormController.nwZinsterminColumn);
      c.setType((byte) 5);
      c.setTitle(FrameworkText.getText("Models.Zinstermin"));
      c.setWidth(20.0);
      newColumns.add(c);
    }
    {
      ColumnDefinition c = new ColumnDefinition();
      c.setName(SecurityFormController.nwNennwertColumn);
      c.setType((byte) 2);
      c.setTitle(FrameworkText.getText("Models.Nennwert"));
      c.setWidth(20.0);
      newColumns.add(c);
    }
    {
      ColumnDefinition c = new ColumnDefinition();
      c.setName(SecurityFormController.nwErtragProzOrBetragColumn);
      c.setType((byte) 2);
      c.setTitle(FrameworkText.getText("Models.Ausschuettung"));
      c.setWidth(20.0);
      newColumns.add(c);
    }
    {
      ColumnDefinition c = new ColumnDefinition();
      c.setName(SecurityFormController.nwKursColumn);
      c.setType((byte) 2);
      c.setTitle(FrameworkText.getText("Models.Kurs"));
      c.setWidth(20.0);
      newColumns.add(c);
    }
    {
      ColumnDefinition c = new ColumnDefinition();
      c.setName(SecurityFormController.nwVstAbzugColumn);
      c.setType((byte) 4);
      c.setTitle(FrameworkText.getText("Models.VSt"));
      c.setWidth(15.0);
      newColumns.add(c);
    }
    {
      ColumnDefinition c = new ColumnDefinition();
      c.setName(SecurityFormController.nwErtragMitVstColumn);
      c.setType((byte) 2);
      c.setTitle(FrameworkText.getText("Models.ErtragMitVSt"));
      c.setWidth(20.0);
      c.setFormula(c.getName() + "_total");
      c.setCountModel(new FractionValue(c.getFormula()));
      newColumns.add(c);
    }
    {
      ColumnDefinition c = new ColumnDefinition();
      c.setName(SecurityFormController.nwErtragOhneVstColumn);
      c.setType((byte) 2);
      c.setTitle(FrameworkText.getText("Panels.ErtragOhneVSt"));
      c.setWidth(20.0);
      c.setFormula(c.getName() + "_total");
      c.setCountModel(new FractionValue(c.getFormula()));
      newColumns.add(c);
    }
    {
      ColumnDefinition c = new ColumnDefinition();
      c.setName(SecurityFormController.nwPauschStAnrBetragColumn);
      c.setType((byte) 2);
      c.setTitle(FrameworkText.getText("Models.Pausch.Steueranr"));
      c.setWidth(20.0);
      c.setFormula(c.getName() + "_total");
      c.setCountModel(new FractionValue(c.getFormula()));
      newColumns.add(c);
    }
    {
      ColumnDefinition c = new ColumnDefinition();
      c.setName(SecurityFormController.nwRueckbehaltUsaColumn);
      c.setType((byte) 2);
      c.setTitle(FrameworkText.getText("Models.RueckbehaltUSA"));
      c.setWidth(20.0);
      c.setFormula(c.getName() + "_total");
      c.setCountModel(new FractionValue(c.getFormula()));
      newColumns.add(c);
    }
    {
      ColumnDefinition c = new ColumnDefinition();
      c.setName(SecurityFormController.nwErtragProMindestNwColumn);
      c.setType((byte) 4);
      c.setTitle(FrameworkText.getText("Models.ErtragProMindestNennwert"));
      c.setWidth(20.0);
      newColumns.add(c);
    }
    for (ColumnDefinition c:newColumns) {
      c.setAlias(c.getName());
    }
    final ColumnDefinition[] newColArr = newColumns.toArray(new ColumnDefinition[newColumns.size()]);
    tbl.setColumns(newColArr, true);
    // the table keeps its layout (memento) built from the column definitions
    final TableItemList templateRow = new TableItemList(tbl, -1, newColArr.length, newColArr);
    tbl.setMemento(templateRow.createCopy());
    for (int i=0; i<newColumns.size(); i++) {
      ColumnDefinition c = newColumns.get(i);
      if (c.getCountModel() != null) {
        new ColumnTotalBinding(tbl, c.getName(), c.getCountModel());
      }
    }
    tbl.setRowCountOverride(1);
    // This runs after setColumns and after the row has been copied, so the column index can be
    // resolved. Passing false hides this column where its required mark is set.
    tbl.setColumnVisible(tbl.indexOf(SecurityFormController.nwErtragProMindestNwColumn), false);
    return tbl;
  }

  /**
   * Creates the row panel for the additions and disposals table.
   *
   * @param module the module whose working mode determines the page
   * @param tbl the table shown in the panel
   * @return the row panel, or null if the working mode is unknown
   */
  public static ComponentPane createDividendView(MainModule module, Table tbl) {
    // work on page on 0 if in form mode
    AbstractPage page = workingModeOf(module);
    if (page == null) {
      LOGGER.log(Level.WARNING, "unknown working mode");
      return null;
    }
    TableControl tableCtrl = new TableControl(page);
    // Unlike the other views, this binding uses the fixed ZuAbgangModel keys and not the name of
    // the table passed in.
    tableCtrl.setName(AbstractControl.firstSegment(ZuAbgangModel.TABLE_KEY));
    tableCtrl.setId(AbstractControl.secondSegment(ZuAbgangModel.TABLE_KEY));
    TextControl txtCtrl1 = new TextControl(page);
    // The date is shown as day and month only, with no year.
    txtCtrl1.setDateFormat("dd.MM.");
    ShapeLayout lay2 = new ShapeLayout(page);
    lay2.setRounding(RoundingType.ROUND_TO_0.getId());
    lay2.setAlwaysNegative(false);
    // This is the only ShapeLayout in the class that is highlighted.
    lay2.setHighlighted(true);
    ListControl list3 = new ListControl(page);
    list3.setShowValues(false);
    ListControl list4 = new ListControl(page);
    list4.setShowValues(false);
    final AbstractControl[] columns = new AbstractControl[]{
      txtCtrl1, lay2, list3, list4};
    for (int i = 0; i < columns.length; i++) {
      // Column names come from ZuAbgangModel.COLUMN_KEYS, which must have at least 4 entries in
      // the same order as the columns array.
      String name = ZuAbgangModel.COLUMN_KEYS[i];
      columns[i].setName(AbstractControl.firstSegment(name));
      columns[i].setId(AbstractControl.secondSegment(name));
      columns[i].setTabOrder(i);
      tableCtrl.attachChild(columns[i]);
    }
    final TextFormat formatter = FormatterCache.getInstance().getOrCreate(page.getStyle(0));
    // add controls
    ControlRowPanel rowPanel = new ControlRowPanel(module.getContext(), null, tableCtrl);
    int index = 0;
    rowPanel.addControl(index++, new DateTextField(module.getContext(), formatter, txtCtrl1));
    rowPanel.addControl(index++, new NumberInputField(module.getContext(), formatter, lay2));
    rowPanel.addControl(index++, new EditableControl(module.getContext(), formatter, list3));
    rowPanel.addControl(index++, new EditableControl(module.getContext(), formatter, list4));
    rowPanel.setTable(tbl);
    return rowPanel;
  }

  /**
   * Creates the additions and disposals table with one row and a listener
   * that keeps amount, type and reason of a row consistent.
   *
   * @return the additions and disposals table
   */
  public static Table createDividendTable() {
    Table grid = new Table(ZuAbgangModel.TABLE_KEY);
    // create row model
    final ColumnDefinition[] colArr = new ColumnDefinition[]{
      null, null, null, null
    };
    // index, name, type, width
    ColumnDefinition column0 = new ColumnDefinition();
    column0.setName(ZuAbgangModel.COL_DATE);
    column0.setType((byte) 5);
    column0.setTitle(FrameworkText.getText("colDatum"));
    column0.setWidth(20.0);
    colArr[0] = column0;
    ColumnDefinition column1 = new ColumnDefinition();
    column1.setName(ZuAbgangModel.COL_AMOUNT);
    column1.setType((byte) 2);
    column1.setTitle(FrameworkText.getText("colStueckzahl"));
    column1.setWidth(20.0);
    colArr[1] = column1;
    ColumnDefinition column2 = new ColumnDefinition();
    column2.setName(ZuAbgangModel.COL_AMOUNT_TYPE);
    // Type 8 is used for the two combo columns, type and reason, which the listener casts to
    // ComboValue.
    column2.setType((byte) 8);
    column2.setTitle(FrameworkText.getText("colArt"));
    column2.setWidth(20.0);
    colArr[2] = column2;
    ColumnDefinition column3 = new ColumnDefinition();
    column3.setName(ZuAbgangModel.COL_REASON);
    column3.setType((byte) 8);
    column3.setTitle(FrameworkText.getText("colGrund"));
    // The reason column is much wider than the others at 120.
    column3.setWidth(120.0);
    colArr[3] = column3;
    // set aliases for all columns
    for (ColumnDefinition c:colArr) {
      c.setAlias(c.getName());
    }
    grid.setColumns(colArr, true);
    // the table keeps its layout (memento) built from the column definitions
    final TableItemList templateRow = new TableItemList(grid, -1, colArr.length, colArr);
    grid.setMemento(templateRow.createCopy());
    // One listener is registered as both row and cell listener. It keeps the sign of the amount,
    // the type selection and the list of reasons consistent with each other.
    RowChangeListener listener = new RowChangeListener() {

      private final Table table = grid;
      private String[] abgangArtNames;
      private String[] abgangArtCodes;
      private String[] zugangReasons;
      private String[] abgangReasons;

      {
        ComboBoxResource optionsRes;
        // The type list is loaded without a blank entry, while the two reason lists are loaded
        // with one.
        optionsRes = new ComboBoxResource("KL.ZuAbgangArt", false);
        optionsRes.load();
        abgangArtNames = optionsRes.getLabels().toArray(new String[0]);
        abgangArtCodes = optionsRes.getValues().toArray(new String[0]);
        optionsRes.clear();

        optionsRes = new ComboBoxResource("KL.ZugangGrund", true);
        optionsRes.load();
        zugangReasons = optionsRes.getLabels().toArray(new String[0]);
        blankFirstIfBlank(zugangReasons);
        optionsRes.clear();

        optionsRes = new ComboBoxResource("KL.AbgangGrund", true);
        optionsRes.load();
        abgangReasons = optionsRes.getLabels().toArray(new String[0]);
        blankFirstIfBlank(abgangReasons);
        optionsRes.clear();
      }

      private void blankFirstIfBlank(String[] items) {
        if (items.length > 0) {
          if (StringUtils.isBlank(items[0])) {
            // The blank first reason is replaced with three spaces here, whereas
            // loadOptionsFiltered uses one space.
            items[0] = "   ";
          }
        }
      }


      @Override
      protected void onRowChanged(int row, int col) {
        if (col == table.indexOf(ZuAbgangModel.COL_AMOUNT)) {
          // verify that is corresponds with COL_AMOUNT_TYPE
          table.removeCellListener(this);
          try {
            // set value to zugang in case of positive value
            final String expectedType;
            FractionValue fv = (FractionValue) table.getCellAt(row, table.indexOf(ZuAbgangModel.COL_AMOUNT));
            ComboValue cbv = (ComboValue) table.getCellAt(row, table.indexOf(ZuAbgangModel.COL_AMOUNT_TYPE));
            String actualType = cbv.getDisplayText();
            if (fv.isEmpty()) {
              // An empty amount expects an empty type, and zero counts as ADD. For example, 5
              // gives ADD and -3 gives SUB.
              expectedType = "";
            } else {
              if (fv.getAmount() >= 0.0) {
                expectedType = "ADD";
              } else {
                expectedType = "SUB";
              }
            }
            if (!actualType.equals(expectedType)) {
              // Any mismatch selects the entry of KL.ZuAbgangArt whose code (shown as the display
              // text) is the expected type; an empty expected type matches none and clears it.
              int expectedIndex = -1;
              for (int i = 0; i < abgangArtCodes.length; i++) {
                if (abgangArtCodes[i].equalsIgnoreCase(expectedType)) {
                  expectedIndex = i;
                }
              }
              cbv.selectIndex(expectedIndex);
              updateReasons(row);
            }
          } finally {
            table.addCellListener(this);
          }
        } else if (col == table.indexOf(ZuAbgangModel.COL_AMOUNT_TYPE)) {
          // verify the correspondence of value and type
          table.removeCellListener(this);
          try {
            FractionValue fv = (FractionValue) table.getCellAt(row, table.indexOf(ZuAbgangModel.COL_AMOUNT));
            ComboValue cbv = (ComboValue) table.getCellAt(row, table.indexOf(ZuAbgangModel.COL_AMOUNT_TYPE));
            // The sign is fixed only when both cells are filled. For example, 7 with type SUB
            // becomes -7, and -7 with ADD becomes 7.
            if (!fv.isEmpty() && !cbv.isEmpty()) {
              fv.setAmount(cbv.getDisplayText().equalsIgnoreCase("SUB") ? -Math.abs(fv.getAmount()) : Math.abs(fv.getAmount()));
            }
            // The reasons are refreshed on every type change, even when the amount is empty.
            updateReasons(row);
          } finally {
            table.addCellListener(this);
          }
        }
      }

      private void updateReasons(int row) {
        ComboValue reason = (ComboValue) table.getCellAt(row, table.indexOf(ZuAbgangModel.COL_REASON));
        ComboValue type = (ComboValue) table.getCellAt(row, table.indexOf(ZuAbgangModel.COL_AMOUNT_TYPE));
        String displayText = type.getDisplayText();
        // A blank type gives a single empty reason option, and ADD gives the addition reasons. Any
        // other text, including SUB, gives the disposal reasons.
        if (StringUtils.isBlank(displayText)) {
          reason.setOptionsQuiet(new String[]{""}, null);
        } else if ("ADD".equalsIgnoreCase(displayText)) {
          reason.setOptionsQuiet(zugangReasons, null);
        } else {
          reason.setOptionsQuiet(abgangReasons, null);
        }
        reason.refreshView();
      }

      @Override
      protected void onRefresh() {
        // On refresh, the type options are set again for every row. The quiet setter is used so
        // this does not trigger row-change handling.
        for (int i = 0; i < table.getMaxLength(); i++) {
          ((ComboValue) table.getCellAt(i, table.indexOf(ZuAbgangModel.COL_AMOUNT_TYPE))).setOptionsQuiet(abgangArtNames, abgangArtCodes);
        }
      }
    };
    grid.addRowListener(listener);
    grid.addCellListener(listener);
    // A single starting row is added after the listeners are attached, so the listeners see it.
    grid.addRow();
    return grid;
  }
}

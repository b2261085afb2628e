/*
 * Edits one cash bond holding for a row of the current table in a dialog. The constructor loads
 * the rate list and builds the fields. open() shows the dialog only when that list was valid, and
 * both cancel() and initDialog() release the list. createMainPanel() lays out the deduction table
 * and the holding form, then fills the fields from the holding. Field and button events go through
 * actionPerformed, which recomputes the CHF value and lets the recalculator finish the holding by
 * a round trip of writeToModel(), the recalculator and readFromModel(); save() then hands the
 * holding to the recalculator for the dialog's row.
 */
package unnamed;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.uif.component.UIFButton;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;
import com.beltavia.app.tool.BusyCursor;
import com.beltavia.tm.model.CH.ICHKursliste2;
import com.beltavia.tm.model.CH.Waehrung;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Popup d'édition des obligations de caisse.
 */
public final class CashBondDialog extends BaseDialog2 implements ContextHolder, ActionListener
{
  private static final Logger LOG = Logger.getLogger(CashBondDialog.class.getName());

  private InstanceContext instanceContext;
  private UIFButton acceptButton;
  private UIFButton cancelButton;

  private RoundedNumberField nominalField;
  private SearchComboBox currencyBox;

  /**
   * Year average rate per unit of the selected currency; the currency branch of actionPerformed
   * sets it from the rate list, and updateChf() multiplies it by the nominal value.
   */
  private RoundedNumberField yearRateField;
  /**
   * The nominal value converted with the year rate; writeToModel() stores it in lot 0 as the
   * offset.
   */
  private RoundedNumberField chfField;
  private TextInputField valorField;
  private TextInputField titleField;
  private RoundedNumberField termStartField;
  private RoundedNumberField termEndField;
  private DateField interestDateField;
  private SearchComboBox interestRateBox;
  private DateField buyField;
  private DateField sellField;

  private JRadioButton withTaxRadio;
  private JRadioButton withoutTaxRadio;

  /**
   * percent1Field, totalChf1Field and yield1Field fill lot 1 of the holding; midRateField sits in
   * this group but holds the year-end rate per unit and goes to lot 0 as its divisor.
   */
  private RoundedNumberField percent1Field;
  private RoundedNumberField midRateField;
  private RoundedNumberField totalChf1Field;
  private RoundedNumberField yield1Field;

  /**
   * The tax value group: percentage, total and gross yield, all stored in lot 0.
   */
  private RoundedNumberField percent2Field;
  private RoundedNumberField totalChf2Field;
  private RoundedNumberField yield2Field;

  private DeductionTable deductionTable;

  Holding holding;
  /** The table's row the dialog was opened over, which save() writes. */
  private int row;
  /**
   * Parsed from the table's title; decides whether the with-tax and without-tax radio buttons are
   * shown and laid out.
   */
  private KurslisteMode2 mode;
  /**
   * True only while readFromModel() copies the holding into the fields.
   */
  private boolean updating = false;
  /**
   * The rate list opened by loadRateList(); null again once getUsableScreenArea() has released it.
   */
  private ICHKursliste2 rateList;
  /**
   * Set only when loadRateList() found a valid list; open() cancels the dialog otherwise.
   */
  private boolean listLoaded = false;

  /**
   * Erzeugt ein Dialog um Obligationen der Kassen zu erstellen.
   * @param instanceContext der Kontext in dem der Dialog erzeugt wird.
   */
  public CashBondDialog(InstanceContext instanceContext)
  {
    super(instanceContext);
    this.instanceContext = instanceContext;
    setTitle(localize("MainTitle") + " " + AppConfig.getInstance().getTaxYear());
    // The table of the pending form is looked up the same way again in save() to write the row
    // back.
    AbstractTaxData abstractTaxData2 = checkSizes().getCurrentTaxData();
    Table table = (Table) abstractTaxData2.findValue(checkSizes().getPendingFormName(), -1);
    // mode must be set before buildUi(), which reads it for the radio visibility.
    mode = KurslisteMode2.parse(table.getTitle());
    // The holding is only created here; save() hands it to the recalculator for this row and then
    // sets the field to null.
    row = table.getCount();
    holding = ((ItemSource) abstractTaxData2).getRecalculator().getCurrentRowBestand(table);
    // buildUi() returns before creating any control when the rate list cannot be loaded; open()
    // then cancels instead of showing.
    buildUi();
  }

  /** @return Kontext */
  @Override
  public InstanceContext getContext()
  {
    return instanceContext;
  }

  /** Schliesst Dialog */
  @Override
  public void dispose()
  {
    super.dispose();
  }

  /** @return MainModule */
  private MainModule checkSizes()
  {
    // Returns the context's main module, the source of the tax data, the pending form name and the
    // mode.
    return getContext().getMainModule();
  }

  /** Öffnet Dialog */
  @Override
  public void open()
  {
    if (listLoaded)
    {
      super.open();
    }
    else
    {
      cancel(); // ohne Kursliste wird der Dialog abgebrochen
    }
  }

  /** cancelt Dialog */
  @Override
  public void cancel()
  {
    // Releases the rate list before the base class closes, so a cancel from open() or from the
    // button leaves no list open.
    getUsableScreenArea();
    super.cancel();
  }

  /**
   * Charge la liste des cours.
   * @return true si la liste a été correctement trouvée.
   */
  public boolean loadRateList()
  {
    // Fetches the list for the configured module and tax year; a null result or one that isValid
    // rejects leaves listLoaded false.
    rateList = KurslisteRegistry.getKursliste(checkSizes(), AppConfig.getInstance()
        .getModuleInfo(), AppConfig.getInstance().getTaxYear());
    if (rateList == null || !rateList.isValid(getContext().getMainFrame()))
    {
      return false;
    }
    else
    {
      listLoaded = true;
      return true;
    }
  }

  /**
   * Gibt die Kursliste frei
   */
  private void getUsableScreenArea()
  {
    if (rateList != null)
    {
      rateList.dispose();
      // Nulling the field turns further calls into no-ops, as both cancel() and initDialog() call
      // this method.
      rateList = null;
    }
  }

  /**
   * Erzeugt die UI Elemente der Oberfläche.
   */
  private void buildUi()
  {

    // Without a valid list no controls are built, since the currency combo is filled from
    // rateList.
    if (!loadRateList())
    {
      return;
    }

    acceptButton = new UIFButton(localize("btnAccept"));
    acceptButton.setFont(acceptButton.getFont().deriveFont(Font.BOLD));
    acceptButton.addActionListener(this);
    Dimension dimension = acceptButton.getPreferredSize();
    // Doubles the accept button's preferred width, e.g. 80 pixels become 160.
    dimension.width = dimension.width * 2;
    acceptButton.setPreferredSize(dimension);

    cancelButton = new UIFButton(localize("btnCancel"));
    cancelButton.addActionListener(this);
    
    // The table's marked cell follows the term end and the interest rate; see updateTable().
    deductionTable = new DeductionTable(new ObligationTableModel());

    nominalField = new RoundedNumberField("Nennwert", RoundingType.ROUND_INTEGER);
    nominalField.setHorizontalAlignment(SwingConstants.RIGHT);
    nominalField.addFocusListener(new TextFieldFocusAdapter(this, nominalField));

    currencyBox = buildCurrencyBox();
    currencyBox.addActionListener(this);

    // The rate and CHF fields start read-only; updateCurrencyFields() makes them editable for
    // currencies other than CHF.
    yearRateField = new RoundedNumberField("Kurs_2", RoundingType.NOT_ROUND);
    yearRateField.setEditable(false);
    yearRateField.setHorizontalAlignment(SwingConstants.RIGHT);
    yearRateField.addFocusListener(new TextFieldFocusAdapter(this, yearRateField));

    chfField = new RoundedNumberField("CHF_2", RoundingType.ROUND_TO_0_1);
    chfField.setEditable(false);
    chfField.setHorizontalAlignment(SwingConstants.RIGHT);
    chfField.addFocusListener(new TextFieldFocusAdapter(this, chfField));

    valorField = new TextInputField("Valor");
    titleField = new TextInputField("Titel");
    // The trailing 4 limits the term years to four digits, shown without thousands separator.
    termStartField = new RoundedNumberField("LaufzeitVon", RoundingType.ROUND_INTEGER, 4, false);
    termStartField.setHorizontalAlignment(SwingConstants.CENTER);
    termStartField.addFocusListener(new TextFieldFocusAdapter(this, termStartField));
    termEndField = new RoundedNumberField("LaufzeitBis", RoundingType.ROUND_INTEGER, 4, false);
    termEndField.setHorizontalAlignment(SwingConstants.CENTER);
    termEndField.addFocusListener(new TextFieldFocusAdapter(this, termEndField));
    // Holds day and month only; buildDescription() takes the year from termStartField.
    interestDateField = new DateField("Termin", "dd.MM");
    interestDateField.setHorizontalAlignment(SwingConstants.CENTER);
    interestDateField.addFocusListener(new TextFieldFocusAdapter(this, interestDateField));
    // The selected index picks the table column to mark, and the item text is parsed as the lot's
    // multiplier in writeToModel().
    interestRateBox = new SearchComboBox("Zinssatz", ShareTableFactory.FRACTIONS);
    interestRateBox.addActionListener(this);
    buyField = new DateField("Kauf");
    buyField.setHorizontalAlignment(SwingConstants.CENTER);
    buyField.addFocusListener(new TextFieldFocusAdapter(this, buyField));
    sellField = new DateField("Verkauf");
    sellField.setHorizontalAlignment(SwingConstants.CENTER);
    sellField.addFocusListener(new TextFieldFocusAdapter(this, sellField));

    percent1Field = new RoundedNumberField("Prozent_1", RoundingType.ROUND_TO_0_0_1);
    percent1Field.setHorizontalAlignment(SwingConstants.RIGHT);
    percent1Field.addFocusListener(new TextFieldFocusAdapter(this, percent1Field));
    
    midRateField = new RoundedNumberField("MittelKurs", RoundingType.NOT_ROUND);
    midRateField.setEditable(false);
    midRateField.setHorizontalAlignment(SwingConstants.RIGHT);
    midRateField.addFocusListener(new TextFieldFocusAdapter(this, midRateField));

    totalChf1Field = new RoundedNumberField("TotalCHF_1", RoundingType.ROUND_TO_0);
    totalChf1Field.setHorizontalAlignment(SwingConstants.RIGHT);
    totalChf1Field.addFocusListener(new TextFieldFocusAdapter(this, totalChf1Field));

    yield1Field = new RoundedNumberField("Ertrag_1", RoundingType.ROUND_TO_0_1);
    yield1Field.setHorizontalAlignment(SwingConstants.RIGHT);
    yield1Field.addFocusListener(new TextFieldFocusAdapter(this, yield1Field));

    percent2Field = new RoundedNumberField("Prozent_2", RoundingType.ROUND_TO_0_0_1);
    percent2Field.setHorizontalAlignment(SwingConstants.RIGHT);
    percent2Field.addFocusListener(new TextFieldFocusAdapter(this, percent2Field));

    totalChf2Field = new RoundedNumberField("TotalCHF_2", RoundingType.ROUND_TO_0);
    totalChf2Field.setHorizontalAlignment(SwingConstants.RIGHT);

    yield2Field = new RoundedNumberField("Ertrag_2", RoundingType.ROUND_TO_0_1);
    yield2Field.setHorizontalAlignment(SwingConstants.RIGHT);

    totalChf2Field.addFocusListener(new TextFieldFocusAdapter(this, totalChf2Field));
    yield2Field.addFocusListener(new TextFieldFocusAdapter(this, yield2Field));

    withTaxRadio = new JRadioButton(localize("MitVerrSteuer"));
    withoutTaxRadio = new JRadioButton(localize("OhneVerrSteuer"));
    withTaxRadio.addActionListener(this);
    withoutTaxRadio.addActionListener(this);

    ButtonGroup buttonGroup = new ButtonGroup();
    buttonGroup.add(withTaxRadio);
    buttonGroup.add(withoutTaxRadio);

    // The radios are hidden unless the mode allows both; createDetailPanel() also adds them to the
    // layout only in that case.
    withTaxRadio.setVisible(mode.isMitAndOhneAllowed());
    withoutTaxRadio.setVisible(mode.isMitAndOhneAllowed());

    // Defaults before any holding data: with tax, CHF and 100 percent for both percentages;
    // readFromModel() replaces the values it covers once the main panel is built.
    withTaxRadio.setSelected(true);
    currencyBox.setSelectedItem("CHF");
    percent1Field.setValueFromObject(new Double(100.0));
    percent2Field.setValueFromObject(new Double(100.0));

    deductionTable.setIntListeners(termEndField, interestRateBox, percent1Field, percent2Field);
    
  }

  /**
   * Erzeugt/ ladet die Combobox mit den Währungen
   * @return SearchComboBox
   */
  private SearchComboBox buildCurrencyBox()
  {
    // Builds two parallel arrays in the list's sorted order: the currency codes, which are the
    // selected items, and the labels showing the year average rate.
    List currencies = rateList.getWaehrungSortedList();
    String currencyArray[] = new String[currencies.size()];
    String labelArray[] = new String[currencies.size()];
    for (int i = 0; i < currencies.size(); i++)
    {
      Waehrung currency = (Waehrung) currencies.get(i);
      currencyArray[i] = currency.getCode();

      StringBuffer ratePart = new StringBuffer();
      ratePart.append(currency.getYearAverageRate());
      // The unit count is appended only when rates are quoted for more than one unit, e.g. a rate
      // of 65.3 for 100 units gives the label "65.3 (100)"; for one unit the label is the rate
      // alone.
      if (currency.getPro() > 1)
      {
        ratePart.append(" (");
        ratePart.append(currency.getPro());
        ratePart.append(")");
      }
      labelArray[i] = ratePart.toString();
    }

    return new SearchComboBox("Waehrung", labelArray, currencyArray, true);
  }

  /** @see BaseDialog2#prepareDialog() */
  @Override
  protected void prepareDialog()
  {
    super.prepareDialog();

    setupFocusKeys();
    setSize(initialSize);
    pack();
  }

  /**
   * Erzeugt das HauptPanel
   * 
   * @return JComponent
   */
  @Override
  public JComponent createMainPanel()
  {
    JPanel result = new JPanel(new BorderLayout());
    result.add(createTopPanel(), "Center");
    result.add(createButtonBar(), "South");
    // The fields are filled only after the panels exist; updateChf() then derives the CHF value
    // and updateResults() lets the recalculator complete the holding.
    readFromModel();
    updateChf();
    updateResults();

    return result;
  }

  /**
   * Erzeugt die Buttons
   * 
   * @return JComponent
   */
  private JComponent createButtonBar()
  {
    ButtonBarBuilder bbb = new ButtonBarBuilder();
    bbb.addGlue();
    bbb.addFixed(acceptButton);
    bbb.addUnrelatedGap();
    bbb.addFixed(cancelButton);

    return bbb.getPanel();
  }

  /**
   * Erzeugt das TopPanel
   * 
   * @return JComponent
   */
  private JComponent createTopPanel()
  {
    // One column at least 500dlu wide; row 1 holds the deduction table and is the only row that
    // grows with the window.
    FormLayout formLayout = new FormLayout("fill:max(500dlu;pref):grow",
        "fill:pref:grow, 4dlu, fill:pref, 8dlu, fill:pref, 4dlu");
    PanelBuilder panelBuilder = new PanelBuilder(formLayout);
    CellConstraints cellConstraints = new CellConstraints();

    panelBuilder.add(createTablePane(), cellConstraints.xy(1, 1));
    panelBuilder.add(createHoldingPanel(), cellConstraints.xy(1, 3));
    panelBuilder.addSeparator("", cellConstraints.xy(1, 5));

    return panelBuilder.getPanel();
  }

  /**
   * Erzeugt das TablePane
   * 
   * @return JComponent
   */
  private JComponent createTablePane()
  {
    JScrollPane jScrollPane = new JScrollPane(deductionTable);
    deductionTable.configureColumns();
    // The viewport asks for the table's total row height and a width of 1, so the surrounding
    // column decides the width.
    Dimension viewSize = new Dimension(1, deductionTable.totalRowHeight());
    deductionTable.setPreferredScrollableViewportSize(viewSize);

    return ScrollPaneFactory.wrap(jScrollPane);
  }

  /**
   * Erzeugt das HoldingPanel
   * 
   * @return JComponent
   */
  private JComponent createHoldingPanel()
  {
    FormLayout formLayout = new FormLayout("fill:pref:grow", "pref, 2dlu, fill:pref");
    PanelBuilder panelBuilder = new PanelBuilder(formLayout);
    CellConstraints cellConstraints = new CellConstraints();

    panelBuilder.addSeparator(localize("IhrBestand"), cellConstraints.xy(1, 1));
    panelBuilder.add(createDetailPanel(), cellConstraints.xy(1, 3));

    return panelBuilder.getPanel();
  }

  /**
   * Erzeugt das DetailPanel mit den einzelnen Labels und Feldern.
   * 
   * @return JComponent
   */
  private JComponent createDetailPanel()
  {
    // Odd columns alternate label and field, and column 20 takes up extra width; rows 1, 5, 7, 11
    // and 13 carry controls, with row 9 as the tax value separator.
    FormLayout formLayout = new FormLayout(
        "r:pref, 2dlu, 60dlu, 1dlu, r:pref, 2dlu, 40dlu, 8dlu, r:pref, 2dlu, 45dlu, 8dlu, r:pref, 2dlu, 45dlu, 8dlu, r:pref, 2dlu, 45dlu, 8dlu:grow",
        "pref, 2dlu, pref, 8dlu, pref, 2dlu, pref, 6dlu, pref, 2dlu, pref, 2dlu, pref");
    PanelBuilder panelBuilder = new PanelBuilder(formLayout);
    CellConstraints cellConstraints = new CellConstraints();

    panelBuilder.addLabel(localize("Nennwert"), cellConstraints.xy(1, 1));
    panelBuilder.add(nominalField, cellConstraints.xy(3, 1));

    panelBuilder.addLabel(localize("Waehrung"), cellConstraints.xy(5, 1));
    panelBuilder.add(currencyBox, cellConstraints.xy(7, 1));

    panelBuilder.addLabel(localize("KursEnde"), cellConstraints.xy(9, 1));
    panelBuilder.add(midRateField, cellConstraints.xy(11, 1));

    panelBuilder.addLabel(localize("KursMittel"), cellConstraints.xy(13, 1));
    panelBuilder.add(yearRateField, cellConstraints.xy(15, 1));

    panelBuilder.addLabel(localize("Valor"), cellConstraints.xy(1, 5));
    // Valor and title span columns 3 to 7, under the currency label and box of row 1.
    panelBuilder.add(valorField, cellConstraints.xyw(3, 5, 5));

    panelBuilder.addLabel(localize("Titel"), cellConstraints.xy(1, 7));
    panelBuilder.add(titleField, cellConstraints.xyw(3, 7, 5));

    panelBuilder.addLabel(localize("LaufzeitVon"), cellConstraints.xy(9, 5));
    panelBuilder.add(termStartField, cellConstraints.xy(11, 5));

    panelBuilder.addLabel(localize("LaufzeitBis"), cellConstraints.xy(9, 7));
    panelBuilder.add(termEndField, cellConstraints.xy(11, 7));

    panelBuilder.addLabel(localize("Zinstermin"), cellConstraints.xy(13, 5));
    panelBuilder.add(interestDateField, cellConstraints.xy(15, 5));

    panelBuilder.addLabel(localize("Zinssatz"), cellConstraints.xy(13, 7));
    panelBuilder.add(interestRateBox, cellConstraints.xy(15, 7));

    panelBuilder.addLabel(localize("Kauf"), cellConstraints.xy(17, 5));
    panelBuilder.add(buyField, cellConstraints.xy(19, 5));

    panelBuilder.addLabel(localize("Verkauf"), cellConstraints.xy(17, 7));
    panelBuilder.add(sellField, cellConstraints.xy(19, 7));

    panelBuilder.addSeparator(localize("Steuerwert"), cellConstraints.xyw(1, 9, 20));

    panelBuilder.addLabel(localize("InProz"), cellConstraints.xy(1, 11));
    panelBuilder.add(percent2Field, cellConstraints.xy(3, 11));

    panelBuilder.addLabel(localize("TotalCHF"), cellConstraints.xy(9, 11));
    panelBuilder.add(totalChf2Field, cellConstraints.xy(11, 11));

    panelBuilder.addLabel(localize("Bruttoertrag"), cellConstraints.xy(13, 11));
    panelBuilder.add(yield2Field, cellConstraints.xy(15, 11));

    if (mode.isMitAndOhneAllowed())
    {
      panelBuilder.add(withTaxRadio, cellConstraints.xyw(17, 11, 4));
      panelBuilder.add(withoutTaxRadio, cellConstraints.xyw(17, 13, 4));
    }

    return panelBuilder.getPanel();
  }

  /**
   * Lokalisiert den String durch das Messagekit
   * 
   * @param key
   * @return String
   */
  static String localize(String key)
  {
    // Wraps the key for the Framework bundle, e.g. "Nennwert" is read as
    // "KassenObligationen.Nennwert.text".
    return Messages.getString("Framework", "KassenObligationen." + key + ".text");
  }

  /**
   * Selektiere das richtige Item.
   */
  void applySelection()
  {
    // Acts only when the main module reports mode 2; then the navigator's current form item is
    // reselected at its current page index and the form and menu are refreshed.
    if (checkSizes().getMode() == 2)
    {
      FormItem formItem = getContext().getNavigator().getCurrentForm();
      int lotId = getContext().getNavigator().getCurrentPageIndex();
      if (formItem != null)
      {
        formItem.selectItemWithReset(lotId);
        checkSizes().getStartLocation().resetField(formItem, lotId);
        checkSizes().refreshFormAndMenu();
      }
    }
  }

  /**
   * Save to the model.
   */
  @Override
  public void save()
  {
    final AbstractTaxData taxData = checkSizes().getCurrentTaxData();
    final Table table = (Table) taxData.findValue(checkSizes().getPendingFormName(), -1);

    // add the holdings
    getContext().getEventCollector().execute(new Runnable() {
      public void run()
      {
        ((ItemSource) taxData).getRecalculator().setRowBestand(table, row, holding);
      }
    });
    holding = null;

    // Auswahl später auf dem EDT aktualisieren
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        applySelection();
      }
    });
  }

  /**
   * Reagier auf Actionevents
   * 
   * @param e
   *          ActionEvent
   */
  @Override
  public void actionPerformed(ActionEvent e)
  {
    // While readFromModel() fills the fields, updating is true so the events it fires do not write
    // half-filled values back into the model; after save() there is no holding, and the focus loss
    // of the field that held the cursor as the dialog closed writes nothing.
    if (updating || holding == null)
    {
      return;
    }
    else if (e.getSource().equals(acceptButton))
    {
      // Accept goes through initDialog(), which writes the fields to the holding and closes the
      // dialog.
      initDialog();
    }
    else if (e.getSource().equals(cancelButton))
    {
      cancel();
    }
    else if (e.getSource().equals(withTaxRadio) || e.getSource().equals(withoutTaxRadio))
    {
      // Only the flag follows the radio at once; the other fields reach the holding with the next
      // writeToModel().
      holding.setFlagged(withTaxRadio.isSelected());
    }
    else if (e.getSource().equals(interestRateBox) || e.getSource().equals(termStartField)
        || e.getSource().equals(termEndField))
    {
      // Term and rate changes move the table's marked cell before the results are recomputed.
      updateTable();
      updateResults();
    }
    else if (e.getSource().equals(currencyBox))
    {
      // A separate rate list instance serves this lookup and is disposed right after; e.g. a year
      // average rate of 65.3 quoted per 100 units gives 0.653 per unit.
      ICHKursliste2 provider = KurslisteRegistry.getKursliste(checkSizes(), AppConfig
          .getInstance().getModuleInfo(), AppConfig.getInstance().getTaxYear());
      Waehrung currency = provider.getWaehrung((String) currencyBox.getSelectedItem());
      yearRateField.setValue(new Double(currency.getYearAverageRate() / currency.getPro()));
      midRateField.setValue(new Double(currency.getYearEndRate() / currency.getPro()));
      provider.dispose();
      // The rates are set first, so updateChf() multiplies the nominal value by the new year rate.
      updateCurrencyFields();
      updateChf();
      updateResults();
    }
    else if (e.getSource().equals(nominalField) || e.getSource().equals(yearRateField))
    {
      updateChf();
      updateResults();
    }
    else if (e.getSource().equals(chfField) || e.getSource().equals(buyField)
        || e.getSource().equals(sellField) || e.getSource().equals(midRateField)
        || e.getSource().equals(percent2Field))
    {
      // Fields outside the CHF value only refresh the results; sources not checked above, such as
      // percent1Field or the total and yield fields, trigger nothing here.
      updateResults();
    }
  }

  /**
   * Wenn die Währung 'CHF' ist, so werden die Werte nicht aktiv geschaltet.
   */
  private void updateCurrencyFields()
  {
    // Case is ignored, so "chf" locks the fields as well.
    boolean chf = "CHF".equalsIgnoreCase((String) currencyBox.getSelectedItem());
    boolean enabled = !chf;

    yearRateField.setEditable(enabled);
    midRateField.setEditable(enabled);
    chfField.setEditable(enabled);
  }

  /**
   * Wird vom Accept Button ausgeführt
   */
  public void initDialog()
  {
    // The fields are written to the holding before the rate list is released and the dialog is
    // accepted; the field holding the cursor is taken first, as leaving it takes it (its focus loss
    // comes only once the dialog is closed).
    if (getFocusOwner() instanceof RoundedNumberField)
    {
      ((RoundedNumberField) getFocusOwner()).commit();
      // Dispatching an event with the field as source runs the same recalculation that field's own
      // events would.
      actionPerformed(new ActionEvent(getFocusOwner(), 0, ""));
    }
    writeToModel();
    getUsableScreenArea();
    accept();
  }

  /**
   * Markiert in der Tabelle die Zelle zu Laufzeit und Zinssatz.
   */
  private void updateTable()
  {
    // A cell is marked only when the term end holds a number and a rate is selected, passing the
    // term end year and the rate's index.
    if (termEndField.getNumberValue() != null && interestRateBox.getSelectedIndex() >= 0)
    {
      deductionTable.markCellAt(((Number) termEndField.getValue()).intValue(), interestRateBox
          .getSelectedIndex());
    }
    else
    {
      deductionTable.clearMarkedCell();
    }
  }

  /**
   * Berechnet CHF Wert
   */
  private void updateChf()
  {
    // An empty nominal value clears the CHF field.
    if (nominalField.getNumberValue() == null)
    {
      chfField.setValueFromObject((Object) null);
    }
    else
    {
      // Needs a number in yearRateField; e.g. a nominal value of 5000 at a year rate of 0.9 gives
      // 4500.
      double chf = ((Number) nominalField.getNumberValue()).doubleValue()
          * ((Number) yearRateField.getNumberValue()).doubleValue();
      chfField.setValueFromObject(new Double(chf));
    }
  }

  /**
   * Resultate aktualisieren
   */
  private void updateResults()
  {
    // Without a nominal value every computed field is cleared and the holding is left unchanged.
    if (nominalField.getNumberValue() == null)
    {
      chfField.setValueFromObject((Object) null);
      totalChf1Field.setValueFromObject((Object) null);
      yield1Field.setValueFromObject((Object) null);
      totalChf2Field.setValueFromObject((Object) null);
      yield2Field.setValueFromObject((Object) null);
    }
    else
    {
      // Round trip: the fields go into the holding, the recalculator's settings finish it, and
      // readFromModel() shows the computed totals and yields without the refilled fields setting
      // off another recalculation.
      writeToModel();
      ((ItemSource)checkSizes().getCurrentTaxData()).getRecalculator().getSettings().finish(getContext().getMainModule().getCurrentTaxData(), holding);
      readFromModel();
    }
  }

  /**
   * Ergänzt die Tastatur-Navigation um TAB, ENTER und SHIFT+TAB.
   */
  private void setupFocusKeys()
  {
    Container contentPane = getContentPane();
    Set focusTraversalKeySet;

    // The forward keys are built from the existing forward set plus TAB and ENTER, so ENTER moves to the
    // next field instead of triggering a default action.
    focusTraversalKeySet = contentPane.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
    // getFocusTraversalKeys returns an unmodifiable set, so a copy is extended and set back.
    Set forwardTraversalKeys = new HashSet(focusTraversalKeySet);
    forwardTraversalKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
    forwardTraversalKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
    contentPane.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
        forwardTraversalKeys);

    // The backward keys are built from the existing backward set plus SHIFT+TAB.
    focusTraversalKeySet = contentPane.getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS);
    Set backwardTraversalKeys = new HashSet(focusTraversalKeySet);
    backwardTraversalKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK));
    contentPane.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
        backwardTraversalKeys);
  }

  /**
   * Speichert Daten ins Model.
   */
  private void writeToModel()
  {
    // The holding is always marked pledged; the flag follows the with-tax radio, which
    // readFromModel() shows as without tax only when pledged and unflagged.
    holding.setPledged(true);
    holding.setFlagged(withTaxRadio.isSelected());
    // The selected currency code is stored as the label, and readFromModel() selects the combo
    // item by that label.
    holding.setLabel((String) currencyBox.getSelectedItem());
    holding.setCategory(valorField.getText());
    holding.setNote(titleField.getText());
    holding.setSource(buildDescription());

    // Both term years are joined by a slash, and an empty year leaves its side blank, so two empty
    // fields give "/" alone; readFromModel() fills the term fields from the first two entries of
    // splitReference().
    StringBuffer ref = new StringBuffer();
    if (termStartField.getNumberValue() != null)
    {
      ref.append(termStartField.getText());
    }
    ref.append("/");
    if (termEndField.getNumberValue() != null)
    {
      ref.append(termEndField.getText());
    }
    holding.setReference(ref.toString());
    holding.setDate(interestDateField.getDateValue());

    double dummyValue;
    
    // Lot 0 receives the bond data and the tax value group; empty rate, CHF, percentage and
    // year-end rate fields are stored as 0.0, while the nominal value, total and yield pass null
    // through.
    if (holding.getLotCount() > 0)
    {
      ValueSet lot = holding.getLot(0);
      lot.setValue(nominalField.getNumberValue());
      dummyValue = 0.0;
      if (yearRateField.getNumberValue() != null)
      {
        dummyValue = ((Number) yearRateField.getNumberValue()).doubleValue();
      }
      lot.setFraction(dummyValue);
      
      dummyValue = 0.0;
      if (chfField.getNumberValue() != null)
      {
        dummyValue = ((Number) chfField.getNumberValue()).doubleValue();
      }
      lot.setOffset(dummyValue);
      
      // An item that does not parse leaves the lot's multiplier as it was.
      Double n = BasicTools.parseNumber((String) interestRateBox.getSelectedItem());
      if (n != null)
      {
        dummyValue = n.doubleValue();
        lot.setMultiplier(dummyValue);
      }
      lot.setStartDate(buyField.getDateValue());
      lot.setEndDate(sellField.getDateValue());

      dummyValue = 0.0;
      if (percent2Field.getNumberValue() != null)
      {
        dummyValue = ((Number) percent2Field.getNumberValue()).doubleValue();
      }
      lot.setRatio(dummyValue);
      
      dummyValue = 0.0;
      if (midRateField.getNumberValue() != null)
      {
        dummyValue = ((Number) midRateField.getNumberValue()).doubleValue();
      }
      lot.setDivisor(dummyValue);
      lot.setThirdValue(totalChf2Field.getNumberValue());
      lot.setFourthValue(yield2Field.getNumberValue());
    }

    // Lot 1 repeats the nominal value and dates with rate and offset zero, and carries
    // percent1Field with the first total and yield.
    if (holding.getLotCount() > 1)
    {
      ValueSet lot = holding.getLot(1);
      lot.setValue(nominalField.getNumberValue());
      dummyValue = 0.0;
      lot.setFraction(dummyValue);
      lot.setOffset(dummyValue);
      lot.setStartDate(buyField.getDateValue());
      lot.setEndDate(sellField.getDateValue());
      dummyValue = 0.0;
      if (percent1Field.getNumberValue() != null)
      {
        dummyValue = ((Number) percent1Field.getNumberValue()).doubleValue();
      }
      lot.setRatio(dummyValue);
      lot.setThirdValue(totalChf1Field.getNumberValue());
      lot.setFourthValue(yield1Field.getNumberValue());
    }
  }

  /** Holt sich Daten aus dem Model */
  private void readFromModel()
  {
    // Returns at once after save() has cleared the holding.
    if (holding == null)
      return;

    BusyCursor.showBusyCursorOnMainFrame();
    updating = true;

    if (holding.isPledged() && !holding.isFlagged())
    {
      withoutTaxRadio.setSelected(true);
    }
    else
    {
      withTaxRadio.setSelected(true);
    }
    // Selecting by the stored label comes before updateCurrencyFields(), which sets editability
    // from that selection.
    currencyBox.setSelectedItem(holding.getLabel());
    updateCurrencyFields();
    valorField.setText(holding.getCategory());
    titleField.setText(holding.getNote());
    String dates[] = holding.splitReference();
    // Missing reference parts leave the term fields as they were.
    if (dates.length > 0)
      termStartField.setValueFromObject(dates[0]);
    if (dates.length > 1)
      termEndField.setValueFromObject(dates[1]);

    interestDateField.setValueOrClear(holding.getDate());

    if (holding.getLotCount() > 0)
    {
      ValueSet lot = holding.getLot(0);
      // Rate, CHF value and year-end rate come back from lot 0 as doubles; the interest rate is
      // selected by the lot's fraction text.
      yearRateField.setValueFromObject(new Double(lot.getFraction()));
      chfField.setValueFromObject(new Double(lot.getOffset()));
      nominalField.setValueFromObject(lot.getValue());
      interestRateBox.setSelectedItem(lot.getFractionText());
      buyField.setValueOrClear(lot.getStartDate());
      sellField.setValueOrClear(lot.getEndDate());
      midRateField.setValueFromObject(new Double(lot.getDivisor()));
      totalChf2Field.setValueFromObject(lot.getThirdValue());
      yield2Field.setValueFromObject(lot.getFourthValue());
    }

    // Only the first total and yield are read from lot 1; percent1Field keeps its current value.
    if (holding.getLotCount() > 1)
    {
      ValueSet lot = holding.getLot(1);
      totalChf1Field.setValueFromObject(lot.getThirdValue());
      yield1Field.setValueFromObject(lot.getFourthValue());
    }

    // Re-marks the table cell for the loaded term end and rate before events are handled again.
    updateTable();
    updating = false;

    BusyCursor.hideBusyCursorOnMainFrame();
  }

  /**
   * Erzeugt die Beschreibung aus Laufzeit und Zinstermin
   * 
   * @return String
   */
  private String buildDescription()
  {
    // Produces a leading space, the localized prefix, the interest day and month with the year
    // replaced by termStartField as dd.MM.yyyy, then " - " and the term end text; a missing start
    // year or interest date leaves out the date part.
    StringBuffer result = new StringBuffer();
    result.append(" ");
    result.append(localize("LPrefix"));
    if (termStartField.getNumberValue() != null && interestDateField.getDateValue() != null)
    {
      GregorianCalendar calendar = new GregorianCalendar();
      calendar.setTime((Date) interestDateField.getDateValue());
      calendar.set(GregorianCalendar.YEAR, ((Number) termStartField.getNumberValue()).intValue());
      SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
      result.append(format.format(calendar.getTime()));
    }
    result.append(" - ");
    if (termEndField.getNumberValue() != null)
    {
      result.append(termEndField.getText());
    }

    return result.toString();
  }

}

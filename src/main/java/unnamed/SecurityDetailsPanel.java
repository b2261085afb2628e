/*
 * Builds the details form for one security and fills it according to the security group.
 * initComponents creates every component with placeholder texts and colours; the five option
 * panels (qualified, employee participation, flat-rate tax, administration costs, savings) are
 * built without a parent. loadSecurity then mounts a subset of them into five stacked row slots
 * chosen by kind.getGroup(), replaces the placeholders with localized texts and theme colours,
 * creates two helpers bound to the securities data and registers every input field through
 * createFieldGroup. Because loadSecurity dereferences the component fields, initComponents must
 * run first; disposeTables releases the two helpers.
 */
package unnamed;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Details panel for one security: builds every sub-panel up front, then mounts only the ones the
 * security group uses into up to five row slots.
 */
public class SecurityDetailsPanel extends BondDetailsPanel {

  /**
   * Used only for the warning about an unsupported security group in loadSecurity.
   */
  private static final Logger logger = Logger.getLogger(SecurityDetailsPanel.class.getName());

  /**
   * Created in loadSecurity from the securities data and flatRateTaxRatesField; it is null before
   * loading and after disposeTables.
   */
  private EnumerationFieldHandler enumerationFieldHandler;
  /**
   * Created in loadSecurity from the securities data and discountedRateField; like
   * enumerationFieldHandler, it is null before loading and after disposeTables.
   */
  private DiscountedRateFormatter discountedRateFormatter;

  /**
   * Bold heading shown above the classification fields in grid row 2.
   */
  private IndicatorLabel       indicatorLabel;
  /**
   * Holds originField and ownerAndKindField side by side in grid row 4.
   */
  private JPanel          classificationPanel;
  private SearchComboBox  originField;
  private SearchComboBox  ownerAndKindField;
  /**
   * Each of the five row slots uses a BorderLayout and receives at most one option panel in its
   * centre from loadSecurity; the slots sit in grid rows 6, 8, 10, 12 and 14.
   */
  private JPanel          row1Panel;
  private JPanel          row2Panel;
  private JPanel          row3Panel;
  private JPanel          row4Panel;
  private JPanel          row5Panel;
  /**
   * Groups the administration costs check box, the type combo and the effective amount in one row.
   */
  private JPanel          administrationCostsPanel;
  private BoundCheckBox   administrationCostsCheckBox;
  private SearchComboBox  administrationCostsTypeField;
  private RoundedNumberField administrationCostsEffectiveField;
  /**
   * Groups the savings check box and its amount field in one row.
   */
  private JPanel          savingsPanel;
  private BoundCheckBox   interestSavingsCheckBox;
  private RoundedNumberField interestSavingsField;
  /**
   * Groups the flat-rate tax check box, its rates combo, usaCitizenCheckBox and
   * depotbankCHCheckBox in one row.
   */
  private JPanel          flatRateTaxPanel;
  private BoundCheckBox   flatRateTaxCheckBox;
  private SearchComboBox  flatRateTaxRatesField;
  private BoundCheckBox   usaCitizenCheckBox;
  private BoundCheckBox   depotbankCHCheckBox;
  /**
   * Groups the employee participation check box, the blocking period end year and the discounted
   * rate label; it is mounted only for the Aktien group.
   */
  private JPanel          employeeParticipationPanel;
  private BoundCheckBox   employeeParticipationCheckBox;
  private RoundedNumberField blockingPeriodEndField;
  private DisplayLabel    discountedRateField;
  /**
   * Holds only qualifiedCheckBox and, like employeeParticipationPanel, is mounted only for the
   * Aktien group.
   */
  private JPanel          qualifiedPanel;
  private BoundCheckBox   qualifiedCheckBox;


  /**
   * The base class is expected to call initComponents and loadSecurity; the fields stay null until
   * then.
   */
  public SecurityDetailsPanel(AbstractSecuritiesModel securitiesModel, TitelArt kind) {
    // The model and kind are only passed on; this class keeps no reference of its own to them.
    super(securitiesModel, kind);
  }


  /**
   * Releases only the two helpers that loadSecurity creates; the Swing components built in
   * initComponents are not touched.
   */
  @Override
  protected void disposeTables() {

    // Each handler is disposed once and nulled, so a repeated call does nothing and a later
    // loadSecurity can create fresh ones.
    if(enumerationFieldHandler!=null) {
      // Runs before the field is nulled, so the handler is released exactly once even if
      // disposeTables is called again.
      enumerationFieldHandler.dispose();
      enumerationFieldHandler = null;
    }
    if(discountedRateFormatter!=null) {
      discountedRateFormatter.dispose();
      discountedRateFormatter = null;
    }
  }


  /**
   * Works in five steps: mount the option panels for the group, recolour, localize texts, create
   * the two helpers, then register the field group. For example, a kind whose group is Anlagefonds
   * gets flatRateTaxPanel in row 1, administrationCostsPanel in row 2 and savingsPanel in row 3,
   * while rows 4 and 5 stay empty and transparent.
   */
  @Override
  protected void loadSecurity(AbstractSecuritiesModel securitiesModel, TitelArt kind) {

    // Rows are made transparent here, overriding the lilac set in initComponents, so empty rows
    // show the parent background.
    row1Panel.setOpaque(false);
    row2Panel.setOpaque(false);
    row3Panel.setOpaque(false);
    row4Panel.setOpaque(false);
    row5Panel.setOpaque(false);

    // Row order differs by group: shares put the qualified and employee panels first and fill all
    // five rows; most other groups fill rows 1 to 3 only.
    switch(kind.getGroup()) {

      // Only shares get the qualified-share and employee-participation panels.
      case Aktien:
        // Shares are the only group that fills all five slots, in the same order as the field
        // group list below: qualified, employee participation, flat-rate tax, administration
        // costs, savings.
        row1Panel.add(qualifiedPanel, BorderLayout.CENTER);
        row2Panel.add(employeeParticipationPanel, BorderLayout.CENTER);
        row3Panel.add(flatRateTaxPanel, BorderLayout.CENTER);
        row4Panel.add(administrationCostsPanel, BorderLayout.CENTER);
        row5Panel.add(savingsPanel, BorderLayout.CENTER);
        break;

        // Anlagefonds, Anleihen, DerivativeFinanzinstrumente and GmbhGenossenschaftsanteile share
        // one layout: flat-rate tax, administration costs and savings in rows 1 to 3.
        case Anlagefonds:
          row1Panel.add(flatRateTaxPanel, BorderLayout.CENTER);
          row2Panel.add(administrationCostsPanel, BorderLayout.CENTER);
          row3Panel.add(savingsPanel, BorderLayout.CENTER);
          break;

          case Anleihen:
            row1Panel.add(flatRateTaxPanel, BorderLayout.CENTER);
            row2Panel.add(administrationCostsPanel, BorderLayout.CENTER);
            row3Panel.add(savingsPanel, BorderLayout.CENTER);
            break;

          case DerivativeFinanzinstrumente:
            row1Panel.add(flatRateTaxPanel, BorderLayout.CENTER);
            row2Panel.add(administrationCostsPanel, BorderLayout.CENTER);
            row3Panel.add(savingsPanel, BorderLayout.CENTER);
            break;

          case GmbhGenossenschaftsanteile:
            row1Panel.add(flatRateTaxPanel, BorderLayout.CENTER);
            row2Panel.add(administrationCostsPanel, BorderLayout.CENTER);
            row3Panel.add(savingsPanel, BorderLayout.CENTER);
            break;

          // These groups leave row 1 empty and have no flat-rate tax panel, so administration
          // costs start in row 2.
          case BankKassenobligationen:
            row2Panel.add(administrationCostsPanel, BorderLayout.CENTER);
            row3Panel.add(savingsPanel, BorderLayout.CENTER);
            break;

          case GoldmuenzenUndEdelmetalle:
            row2Panel.add(administrationCostsPanel, BorderLayout.CENTER);
            row3Panel.add(savingsPanel, BorderLayout.CENTER);
            break;

        // Unknown groups get no row content at all; the panel still loads, showing only the
        // classification fields.
        default:
          // The kind is printed through its toString; no exception is thrown, so loading continues
          // with all five row slots left empty.
          logger.warning("Titel art: '" + kind + "' is not yet supported.");
    }

    //apply background coloring to managed panels
    final Color backgroundColor = ThemeManager.getActiveTheme().getColor(ThemeResource.KURSLISTE_DIALOG, ColorResource.PANEL_GRAY_BACKGROUND);
    // All five sub-panels get the theme colour, including ones not mounted for this group,
    // replacing the orange set in initComponents.
    setPanelBackground(qualifiedPanel, backgroundColor);
    // Colours are set on every panel, even ones not mounted for this group, so a panel always
    // carries the theme colour whenever it is shown.
    setPanelBackground(employeeParticipationPanel, backgroundColor);
    setPanelBackground(flatRateTaxPanel, backgroundColor);
    setPanelBackground(administrationCostsPanel, backgroundColor);
    setPanelBackground(savingsPanel, backgroundColor);

    // Localized texts replace the bracketed placeholders set in initComponents.
    indicatorLabel.setText(           FrameworkText.getText("panelDetails.labelClassification"));

    // These popup titles replace the "[origin]" and "[kind]" placeholders set in initComponents.
    originField.setPopupTitle(        FrameworkText.getText("panelDetails.fieldOrigin"));
    ownerAndKindField.setPopupTitle(  FrameworkText.getText("panelDetails.fieldOwnerAndKind"));

    qualifiedCheckBox.setText(        FrameworkText.getText("panelDetails.fieldQualified"));
    employeeParticipationCheckBox.setText(FrameworkText.getText("panelDetails.fieldEmployeeParticipation"));
    // The hint text is applied through setStyleName, as initComponents also does with its
    // placeholder.
    blockingPeriodEndField.setStyleName(FrameworkText.getText("panelDetails.fieldBlockingPeriodEnd.hint"));         //"[Ablaufjahr]"
    // The text key ends in fieldPastaSelected, matching the component name given to
    // flatRateTaxCheckBox in initComponents.
    flatRateTaxCheckBox.setText(      FrameworkText.getText("panelDetails.fieldPastaSelected"));
    usaCitizenCheckBox.setText(       FrameworkText.getText("panelDetails.fieldCitizenUSA"));
    depotbankCHCheckBox.setText(      FrameworkText.getText("panelDetails.fieldDepobankCH"));
    administrationCostsCheckBox.setText(FrameworkText.getText("panelDetails.fieldAdministrationCosts"));
    interestSavingsCheckBox.setText(  FrameworkText.getText("panelDetails.fieldSavings"));

    // Both helpers hold the securities data and must be released through disposeTables.
    discountedRateFormatter = new DiscountedRateFormatter(securitiesModel.getSecurities(), discountedRateField);
    // Both helpers receive the same object from securitiesModel.getSecurities(), each paired with
    // the one component it works on.
    enumerationFieldHandler = new EnumerationFieldHandler(securitiesModel.getSecurities(), flatRateTaxRatesField);

    //set up order for 'fieldGroup'
    List<Item> fieldGroup = new ArrayList<Item>();
    // The list order is the order handed to createFieldGroup: the two classification combos first,
    // then the fields of the qualified, employee participation, flat-rate tax, administration
    // costs and savings panels, following the Aktien row order.
    fieldGroup.add(originField);
    fieldGroup.add(ownerAndKindField);
    fieldGroup.add(qualifiedCheckBox);
    fieldGroup.add(employeeParticipationCheckBox);
    fieldGroup.add(blockingPeriodEndField);
    fieldGroup.add(discountedRateField);
    fieldGroup.add(flatRateTaxCheckBox);
    fieldGroup.add(flatRateTaxRatesField);
    fieldGroup.add(usaCitizenCheckBox);
    fieldGroup.add(depotbankCHCheckBox);
    fieldGroup.add(administrationCostsCheckBox);
    fieldGroup.add(administrationCostsTypeField);
    fieldGroup.add(administrationCostsEffectiveField);
    fieldGroup.add(interestSavingsCheckBox);
    fieldGroup.add(interestSavingsField);

    // Every field is listed even when its panel is not mounted for this group.
    createFieldGroup(fieldGroup, securitiesModel);
  }


  /**
   * Only creates and arranges components; the five option panels get their own layouts here but
   * are not added to any row slot, which happens in loadSecurity.
   */
  @Override
  protected void initComponents() {
    indicatorLabel          = new IndicatorLabel();
    classificationPanel     = new JPanel();
    originField             = new SearchComboBox();
    ownerAndKindField       = new SearchComboBox();
    row1Panel               = new JPanel();
    row2Panel               = new JPanel();
    row3Panel               = new JPanel();
    row4Panel               = new JPanel();
    row5Panel               = new JPanel();
    administrationCostsPanel = new JPanel();
    administrationCostsCheckBox = new BoundCheckBox();
    administrationCostsTypeField = new SearchComboBox();
    administrationCostsEffectiveField = new RoundedNumberField();
    savingsPanel            = new JPanel();
    interestSavingsCheckBox = new BoundCheckBox();
    interestSavingsField    = new RoundedNumberField();
    flatRateTaxPanel        = new JPanel();
    flatRateTaxCheckBox     = new BoundCheckBox();
    flatRateTaxRatesField   = new SearchComboBox();
    usaCitizenCheckBox      = new BoundCheckBox();
    depotbankCHCheckBox     = new BoundCheckBox();
    employeeParticipationPanel = new JPanel();
    employeeParticipationCheckBox = new BoundCheckBox();
    blockingPeriodEndField  = new RoundedNumberField();
    discountedRateField     = new DisplayLabel();
    qualifiedPanel          = new JPanel();
    qualifiedCheckBox       = new BoundCheckBox();

    // One CellConstraints object is reused for every add; cc.xy(column, row) sets the cell with
    // default alignment before each call.
    CellConstraints cc = new CellConstraints();

    //======== this ========
    {
      // Transparent, so the surrounding container's background shows behind the heading and
      // classification fields.
      setOpaque(false);
      setName("this");
      // Row 2 holds the heading, row 4 the classification fields, rows 6 to 14 the five row
      // panels, with gaps in the odd rows between.
      setLayout(new FormLayout(
        "default:grow",
        "$ugap, default, $lgap, fill:[14dlu,default], $ugap, 4*(fill:pref, $lgap), fill:pref"));

      //---- indicatorLabel ----
      indicatorLabel.setText("[Klassifizierung]");
      // Keeps the label's existing style and adds bold to it.
      indicatorLabel.setFont(indicatorLabel.getFont().deriveFont(indicatorLabel.getFont().getStyle() | Font.BOLD));
      indicatorLabel.setName("labelClassification");
      add(indicatorLabel, cc.xy(1, 2));

      //======== classificationPanel ========
      {
        classificationPanel.setOpaque(false);
        classificationPanel.setName("panelClassification");
        // Column group {1, 3} gives both combo boxes the same width, at least 130dlu.
        classificationPanel.setLayout(new FormLayout(
          "[130dlu,default], $lcgap, default",
          "fill:default:grow"));
        ((FormLayout)classificationPanel.getLayout()).setColumnGroups(new int[][] {{1, 3}});

        //---- originField ----
        originField.setTooltip("details/origin");
        originField.setPopupTitle("[origin]");
        // The numbers passed to setPendingIndex, setIndex and setValueFromObject across this
        // method rise from 101 to 125 in the same order as the field group list in loadSecurity;
        // discountedRateField has none.
        originField.setPendingIndex(101);
        originField.setName("fieldOrigin");
        classificationPanel.add(originField, cc.xy(1, 1));

        //---- ownerAndKindField ----
        ownerAndKindField.setTooltip("details/ownerTypeAndSecurityKind");
        ownerAndKindField.setPopupTitle("[kind]");
        ownerAndKindField.setPendingIndex(103);
        ownerAndKindField.setName("fieldOwnerAndKind");
        classificationPanel.add(ownerAndKindField, cc.xy(3, 1));
      }
      // Row 4 has a minimum height of 14dlu, so the combos keep their height when their preferred
      // size is smaller.
      add(classificationPanel, cc.xy(1, 4));

      //======== row1Panel ========
      {
        // The lilac row colours and the orange panel colours are overwritten in loadSecurity.
        row1Panel.setBackground(new Color(204, 204, 255));
        row1Panel.setName("panelRow1");
        row1Panel.setLayout(new BorderLayout());
      }
      // Row slots go in the even rows 6 to 14; the odd rows between them are the $lgap gaps from
      // the row spec.
      add(row1Panel, cc.xy(1, 6));

      //======== row2Panel ========
      {
        row2Panel.setBackground(new Color(204, 204, 255));
        row2Panel.setName("panelRow2");
        row2Panel.setLayout(new BorderLayout());
      }
      add(row2Panel, cc.xy(1, 8));

      //======== row3Panel ========
      {
        row3Panel.setBackground(new Color(204, 204, 255));
        row3Panel.setName("panelRow3");
        row3Panel.setLayout(new BorderLayout());
      }
      add(row3Panel, cc.xy(1, 10));

      //======== row4Panel ========
      {
        row4Panel.setBackground(new Color(204, 204, 255));
        row4Panel.setName("panelRow4");
        row4Panel.setLayout(new BorderLayout());
      }
      add(row4Panel, cc.xy(1, 12));

      //======== row5Panel ========
      {
        row5Panel.setBackground(new Color(204, 204, 255));
        row5Panel.setName("panelRow5");
        row5Panel.setLayout(new BorderLayout());
      }
      add(row5Panel, cc.xy(1, 14));

      //======== administrationCostsPanel ========
      {
        administrationCostsPanel.setBackground(Color.orange);
        administrationCostsPanel.setName("panelAdministrationCosts");
        // Column 1 is at least 200dlu wide in this panel, the savings panel and the flat-rate tax
        // panel, so the controls after the check box start at the same offset in each row unless a
        // caption is wider.
        administrationCostsPanel.setLayout(new FormLayout(
          "[200dlu,default], $lcgap, 50dlu, 10dlu, [60dlu,default]",
          "fill:default"));

        //---- administrationCostsCheckBox ----
        administrationCostsCheckBox.setText("[Verm\u00f6genverwaltungskosten]");
        // setIndex is used on check boxes and setPendingIndex on combos, each with its own value.
        administrationCostsCheckBox.setIndex(117);
        administrationCostsCheckBox.setSelectedCaption("details/administrationCostsSelected");
        administrationCostsCheckBox.setName("fieldAdministrationCosts");
        administrationCostsPanel.add(administrationCostsCheckBox, cc.xy(1, 1));

        //---- administrationCostsTypeField ----
        administrationCostsTypeField.setPendingIndex(119);
        administrationCostsTypeField.setTooltip("details/administrationCostsType");
        administrationCostsTypeField.setName("fieldAdministrationCostsType");
        administrationCostsPanel.add(administrationCostsTypeField, cc.xy(3, 1));

        //---- administrationCostsEffectiveField ----
        administrationCostsEffectiveField.setSuffix("details/administrationCostsEffective");
        administrationCostsEffectiveField.setValueFromObject(121);
        // Rounds the amount to whole numbers; savingsPanel's amount field uses the same rounding.
        administrationCostsEffectiveField.setRounding(RoundingType.ROUND_TO_0);
        administrationCostsEffectiveField.setHorizontalAlignment(SwingConstants.TRAILING);
        administrationCostsEffectiveField.setStyleName("CHF");
        // Max length 9 limits the amount to nine characters; it is rounded to whole numbers.
        administrationCostsEffectiveField.setMaxLength(9);
        administrationCostsEffectiveField.setName("fieldAdministrationCostsEffective");
        administrationCostsPanel.add(administrationCostsEffectiveField, cc.xy(5, 1));
      }

      //======== savingsPanel ========
      {
        savingsPanel.setBackground(Color.orange);
        savingsPanel.setName("panelSavings");
        // Column 3 stays empty here, yet with the same widths as administrationCostsPanel the
        // savings amount in column 5 lines up with the administration costs amount above it.
        savingsPanel.setLayout(new FormLayout(
          "[200dlu,default], $lcgap, [50dlu,default], 10dlu, [60dlu,default]",
          "fill:default"));

        //---- interestSavingsCheckBox ----
        interestSavingsCheckBox.setText("[Ber\u00fccksichtigung als Sparkapitalie]");
        interestSavingsCheckBox.setIndex(123);
        interestSavingsCheckBox.setSelectedCaption("details/interestSavingsSelected");
        interestSavingsCheckBox.setName("fieldInterestSavingsSelected");
        savingsPanel.add(interestSavingsCheckBox, cc.xy(1, 1));

        //---- interestSavingsField ----
        interestSavingsField.setRounding(RoundingType.ROUND_TO_0);
        interestSavingsField.setStyleName("CHF");
        interestSavingsField.setValueFromObject(125);
        interestSavingsField.setSuffix("details/interestSavings");
        interestSavingsField.setHorizontalAlignment(SwingConstants.TRAILING);
        interestSavingsField.setMaxLength(9);
        interestSavingsField.setName("fieldInterestSavings");
        savingsPanel.add(interestSavingsField, cc.xy(5, 1));
      }

      //======== flatRateTaxPanel ========
      {
        flatRateTaxPanel.setBackground(Color.orange);
        flatRateTaxPanel.setName("panelFlatRateTaxCharging");
        // Six columns: the check box in 1, the rates combo in 3, usaCitizenCheckBox in 5 and
        // depotbankCHCheckBox in the trailing default column 6.
        flatRateTaxPanel.setLayout(new FormLayout(
          "[200dlu,default], $lcgap, 50dlu, 10dlu, [60dlu,default], default",
          "fill:default"));

        //---- flatRateTaxCheckBox ----
        flatRateTaxCheckBox.setText("[Pauschale Steueranrechnung]");
        flatRateTaxCheckBox.setSelectedCaption("details/flatRateTaxChargingSelected");
        flatRateTaxCheckBox.setIndex(109);
        flatRateTaxCheckBox.setName("fieldPastaSelected");
        flatRateTaxPanel.add(flatRateTaxCheckBox, cc.xy(1, 1));

        //---- flatRateTaxRatesField ----
        flatRateTaxRatesField.setTooltip("details/flatRateTaxChargingRates");
        flatRateTaxRatesField.setPendingIndex(111);
        // Compact display for the combo in the fixed 50dlu column 3.
        flatRateTaxRatesField.setCompact(true);
        // The rates combo starts hidden.
        flatRateTaxRatesField.setVisibleFlag(false);
        // A literal percent sign, not a placeholder, so loadSecurity leaves this popup title
        // unchanged.
        flatRateTaxRatesField.setPopupTitle("%");
        flatRateTaxRatesField.setName("fieldFlatRateTaxChargingRates");
        flatRateTaxPanel.add(flatRateTaxRatesField, cc.xy(3, 1));

        //---- usaCitizenCheckBox ----
        usaCitizenCheckBox.setText("[US-B\u00fcrger]");
        usaCitizenCheckBox.setSelectedCaption("details/usaCitizen");
        usaCitizenCheckBox.setIndex(113);
        usaCitizenCheckBox.setName("fieldCitizenUSA");
        flatRateTaxPanel.add(usaCitizenCheckBox, cc.xy(5, 1));

        //---- depotbankCHCheckBox ----
        depotbankCHCheckBox.setText("[Depotbank CH]");
        depotbankCHCheckBox.setSelectedCaption("details/depotbankCH");
        depotbankCHCheckBox.setIndex(115);
        depotbankCHCheckBox.setName("fieldDepotbankCH");
        flatRateTaxPanel.add(depotbankCHCheckBox, cc.xy(6, 1));
      }

      //======== employeeParticipationPanel ========
      {
        employeeParticipationPanel.setBackground(Color.orange);
        employeeParticipationPanel.setName("panelEmployeeParticipation");
        // The spec 2*(60dlu) expands to two 60dlu columns, 3 and 4; the year field takes column 3,
        // column 4 stays empty as a spacer, and the discounted rate label sits in the default
        // column 5.
        employeeParticipationPanel.setLayout(new FormLayout(
          "[200dlu,default], $lcgap, 2*(60dlu), default",
          "default"));

        //---- employeeParticipationCheckBox ----
        employeeParticipationCheckBox.setText("[Mitarbeiter-Beteiligung]");
        employeeParticipationCheckBox.setSelectedCaption("details/employeeParticipation");
        employeeParticipationCheckBox.setIndex(107);
        employeeParticipationCheckBox.setName("fieldEmployeeParticipation");
        employeeParticipationPanel.add(employeeParticipationCheckBox, cc.xy(1, 1));

        //---- blockingPeriodEndField ----
        blockingPeriodEndField.setSuffix("details/blockingPeriodEnd");
        // Integer rounding keeps the year free of decimals.
        blockingPeriodEndField.setRounding(RoundingType.ROUND_INTEGER);
        // Four characters hold a year such as 2030.
        blockingPeriodEndField.setMaxLength(4);
        blockingPeriodEndField.setValueFromObject(108);
        blockingPeriodEndField.setStyleName("[Ablaufjahr]");
        blockingPeriodEndField.setHorizontalAlignment(SwingConstants.TRAILING);
        blockingPeriodEndField.setName("fieldBlockingPeriodEnd");
        employeeParticipationPanel.add(blockingPeriodEndField, cc.xy(3, 1));

        //---- discountedRateField ----
        discountedRateField.setText("<html>Diskontwert: <b>XXXX%</b></html>");
        discountedRateField.setCaption("details/discountedRate");
        discountedRateField.setName("fieldDiscountedRate");
        employeeParticipationPanel.add(discountedRateField, cc.xy(5, 1));
      }

      //======== qualifiedPanel ========
      {
        qualifiedPanel.setBackground(Color.orange);
        qualifiedPanel.setName("panelQualified");
        // A single growing column lets the check box use the full row width.
        qualifiedPanel.setLayout(new FormLayout(
          "default:grow",
          "default"));

        //---- qualifiedCheckBox ----
        qualifiedCheckBox.setText("[Qualifizierte Beteiligung]");
        qualifiedCheckBox.setSelectedCaption("details/qualifiedShare");
        qualifiedCheckBox.setIndex(105);
        qualifiedCheckBox.setName("fieldQualified");
        qualifiedPanel.add(qualifiedCheckBox, cc.xy(1, 1));
      }
    }
  }

}

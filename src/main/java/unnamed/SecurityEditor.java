/*
 * Swing tab panel for editing a precious-metal or minted-gold security. One constructor fills it
 * from a list entry and shows read-only text fields. The other fills it manually with two linked
 * combo boxes. Both run initComponents, initSecurityType, a loader and populateControls, in that
 * order. A change of state or material rebuilds the unit list. A chosen unit looks up the valor
 * number and writes valor, ISIN, tax value and description into the holdings. applyValorNumber
 * works the other way, from a typed valor number to combo selections. The updating flag stops
 * these handlers from re-entering each other while controls are filled in code.
 */
package unnamed;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.StringUtils;
import com.beltavia.tm.model.CH.TitelEntry;
import com.beltavia.tm.model.CH.ValorEntry3;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class SecurityEditor extends TabPanelBase {
  private static final Logger LOGGER = Logger.getLogger(SecurityEditor.class.getName());

  /**
   * Created in createDetailsComponent and may be null, in which case a plain label is shown
   * instead; released in disposeView.
   */
  private BondDetailsPanel kurslisteView;
  /**
   * Zero or less means no security is identified. Positive values drive the index lookups and the
   * visibility of the identification panel.
   */
  private int valorNumber;
  private GroupedDigitsFormatter digitsFormatter;
  /**
   * Built by createBinding over the valor, ISIN and tax-value fields; disposeView calls advance()
   * on it and then drops it.
   */
  private Traverser valorBinding;
  /**
   * True only for the Edelmetall type; every other type is handled like minted gold, with
   * countries as material and coins as units.
   */
  private boolean isPrecious;
  private GoldProductType securityType;

  /**
   * Holds metals when isPrecious is true and countries otherwise; its indexes line up one to one
   * with staatCombo's items.
   */
  private CurrencyOptions materialChoices;
  private CurrencyOptions edelmetallUnits;
  /**
   * Unit list for the non-precious case, replaced by resolveUnitChoices and updateUnitsFor;
   * lookupValor and buildDescription index into it with einheitCombo's selection.
   */
  private CurrencyOptions unitChoices;
  private CurrencyOptions gbUnits;
  private CurrencyOptions neupraegungenUnits;
  private DomainValueListener kurslisteEditor;
  /**
   * Set while controls are filled in code, so that lookupValor and applyValorNumber return at once
   * instead of reacting.
   */
  private boolean updating = false;
  private JPanel contentPanel;
  private JLabel artLabel;
  private TextInputField artField;
  private JPanel identificationPanel;
  private JLabel valorLabel;
  /**
   * Its caption doubles as the holdings attribute key for the valor number, read in loadManual and
   * written in lookupValor.
   */
  DisplayLabel valorField;
  private JLabel isinLabel;
  private DisplayLabel isinField;
  private DisplayLabel materialLabel;
  private JPanel staatPanel;
  private SearchComboBox staatCombo;
  private TextInputField staatReadOnlyField;
  private DisplayLabel einheitLabel;
  private JPanel einheitPanel;
  private SearchComboBox einheitCombo;
  private TextInputField einheitReadOnlyField;
  private DisplayLabel steuerwertLabel;
  private JPanel steuerwertPanel;
  private RoundedNumberField steuerwertField;
  private JPanel detailsHolder;

  public SecurityEditor(SecurityWorkbenchDialog dialog, TitelArt type, TitelEntry titelEntry, ValorEntry3 valorEntry) {
    super(dialog, type, KurslisteOption2.WithKursliste);
    // initComponents must come first, because loadManual reads valorField's caption and
    // populateControls uses every control; initSecurityType sets isPrecious before
    // populateControls picks the material list.
    initComponents();
    initSecurityType();
    loadFromEntry(titelEntry, valorEntry);
    populateControls();
  }

  public SecurityEditor(SecurityWorkbenchDialog dialog, TitelArt type, boolean assistantMode, boolean custom) {
    super(dialog, type, KurslisteOption2.WithoutKursliste);
    // Same order as the other constructor, but valorNumber comes from the holdings instead of from
    // a list entry.
    initComponents();
    initSecurityType();
    loadManual(assistantMode, custom);
    populateControls();
  }

  private void initSecurityType() {
    securityType = GoldProductType.fromCode(getSecurityType().getCode());
    // The comparison is made on the constant, so an unmatched code simply leaves isPrecious false.
    isPrecious = GoldProductType.Edelmetall.equals(securityType);
  }

  private void loadFromEntry(TitelEntry titelEntry, ValorEntry3 valorEntry) {
    LOGGER.fine("Prepare kursliste wertschrift editor...");
    LOGGER.fine("debug. apply TitelArt: " + getSecurityType());
    LOGGER.fine("debug. apply TitelEntry: " + titelEntry);
    LOGGER.fine("debug. apply ValorEntry4: " + valorEntry);

    // Stored so that populateControls can derive the material and unit selections from it.
    valorNumber = valorEntry.getValornummer();
    
    // Handler and listener are attached before the tables are refreshed and the form is filled
    // from both entries; the third populate argument is null.
    DividendFormHandler formCache = new DividendFormHandler(getSecurities(), true);
    formCache.setHandler(getChangeHandler());
    formCache.setListener(getSessionContext());
    formCache.refreshTables();
    formCache.populate(titelEntry, valorEntry, null);
  }

  private void loadManual(boolean assistantMode, boolean custom) {
    LOGGER.fine("Prepare manual wertschrift editor...");
    SecurityFormFiller filler = new SecurityFormFiller(getSecurities(), true);
    filler.setHandler(getChangeHandler());
    filler.setListener(getSessionContext());
    
    // Reads the holdings value stored under the valor field's caption. A non-blank string, for
    // example "12 345 678", has its whitespace removed and becomes 12345678, and the instrument is
    // then not treated as custom.
    Object value = getSecurities().getEntityValue(valorField.getCaption(), null);
    if (value instanceof String && StringUtils.isNotBlank((String)value)) {
      custom = false;
      valorNumber = Integer.valueOf(((String)value).replaceAll("\\s+", ""));
    }

    // custom arrives here already forced to false when a valor number was found above.
    filler.fillFromInstrument(getSecurityType(), assistantMode, custom);
  }
  
  private void populateControls() {
    contentPanel.setOpaque(false);
    detailsHolder.setOpaque(false);
    // The details component takes the centre of the BorderLayout holder.
    detailsHolder.add(createDetailsComponent(), BorderLayout.CENTER);

    // Created only now, after initComponents has built valorField and the other bound fields.
    this.digitsFormatter = new GroupedDigitsFormatter(getSecurities(), valorField);
    this.valorBinding = createBinding();

    // input visibility
    staatReadOnlyField.setVisible(usesCache());
    staatCombo.setVisible(!usesCache());
    einheitReadOnlyField.setVisible(usesCache());
    einheitCombo.setVisible(!usesCache());
    
    // labels
    artLabel.setText(FrameworkText.getText("lblWertschriftenart"));
    materialLabel.setText(isPrecious ? FrameworkText.getText("Edelmetall.Material") : FrameworkText.getText("Edelmetall.Staat"));
    einheitLabel.setText(FrameworkText.getText("lblEinheit"));
    steuerwertLabel.setText(FrameworkText.getText("lblSteuerwertProSt"));
    valorLabel.setText(FrameworkText.getText("Valor") + ":");
    isinLabel.setText(FrameworkText.getText("ISIN") + ":");

    // option lists
    materialChoices = ShareTableFactory.loadOptionsFiltered(isPrecious ? "KL.EdelmetallMaterials" : "KL.GemGoldCountries", true);
    this.edelmetallUnits = ShareTableFactory.loadOptionsFiltered("KL.EdelmetallUnits", true);
    gbUnits = ShareTableFactory.loadOptionsFiltered("KL.GemGoldGBUnits", true);
    neupraegungenUnits = ShareTableFactory.loadOptionsFiltered("KL.GemGoldNeupraegungenUnits", true);

    // Gives -1 when valorNumber is not positive or no code matches.
    int materialIndex = this.findMaterialIndex(this.valorNumber);
    
    // From here until the flag is cleared, selections made in code must not start a valor lookup.
    updating = true;
    
    CurrencyOptions artOptions = ShareTableFactory.loadOptionsFiltered("KL.WsArtEdelmetalle", false);
    // Finds the art label by case-insensitive code match against securityType; with no match,
    // artField keeps its empty text.
    for (int i = 0; i < artOptions.size(); i++) {
      if (artOptions.getCodes()[i].equalsIgnoreCase(securityType.getCode())) {
        artField.setText(artOptions.getLabels()[i]);
        break;
      }
    }

    if (usesCache()) {
      staatReadOnlyField.setText(materialChoices.getLabels()[materialIndex]);
    } else {
      staatCombo.setItemsAndValues(materialChoices.getLabels(), materialChoices.getCodes());
      staatCombo.setSelectedIndex(materialIndex);
    }

    // Units are preset only for a known valor number; otherwise the unit list stays empty until a
    // state or material is chosen.
    if (valorNumber > 0) {
      if (isPrecious) {
        int unitIndex = findUnitIndex(valorNumber);

        if (usesCache()) {
          einheitReadOnlyField.setText(edelmetallUnits.getLabels()[unitIndex]);
        } else {
          einheitCombo.setItemsAndValues(edelmetallUnits.getLabels(), edelmetallUnits.getCodes());
          einheitCombo.setSelectedIndex(unitIndex);
        }

      } else {
        // updateUnitsFor must run before findCountryUnitIndex, which searches unitChoices for the
        // Grossbritannien and Sonstige cases.
        updateUnitsFor(valorNumber);
        int countryUnitIndex = findCountryUnitIndex(valorNumber);

        if (usesCache()) {
          einheitReadOnlyField.setText(unitChoices.getLabels()[countryUnitIndex]);
        } else {
          einheitCombo.setItemsAndValues(unitChoices.getLabels(), unitChoices.getCodes());
          einheitCombo.setSelectedIndex(countryUnitIndex);
        }
      }
    }

    // The valor and ISIN row is shown only when a positive valor number is known.
    this.identificationPanel.setVisible(valorNumber > 0);

    updating = false;
    
    // Created only in cache mode and disposed in disposeView.
    if (usesCache()) {
      kurslisteEditor = new DomainValueListener(this, getSecuritiesHoldings());
    }
  }

  private JComponent createDetailsComponent() {
    // The factory may return null, which triggers the fallback label below.
    this.kurslisteView = new PositionFactory(getPeriodService(), getSecurityType(), true).createEntry(this);
    if (kurslisteView != null)
      return kurslisteView;

    return super.createLabel("Enter with Kursliste: " + getSecurityType().toString(), new Color(0xe6f5fb));
  }

  /**
   * Returns the unit list matching the current staatCombo selection. Precious metals always get
   * edelmetallUnits. For coins, index 0 or -1 gives an empty list. A recognised country replaces
   * unitChoices, while an unmatched country or a null from fromCode leaves the previous list in
   * place.
   */
  private CurrencyOptions resolveUnitChoices() {
    if (isPrecious) {
      return edelmetallUnits;
    } else {
      if (staatCombo.getSelectedIndex() > 0) {
        Country country = Country.fromCode(materialChoices.getCodes()[staatCombo.getSelectedIndex()]);

        if (country != null) {
          switch (country) {
          case Belgien:
          case Frankreich:
          case Italien:
          case Oesterreich:
          case Schweiz:
            GoldCoin coinType = null;
            // Takes the first GoldCoin whose code starts with the country code and builds a
            // two-item list, a blank at index 0 and that coin at index 1.
            for (GoldCoin candidate : GoldCoin.values()) {
              if (candidate.getCode().startsWith(country.getCode())) {
                coinType = candidate;
                break;
              }
            }
            if (coinType != null) {
              unitChoices = new CurrencyOptions(new String[] { " ", coinType.getDescription() },
                                           new String[] { " ", coinType.getCode() });
            } else {
              // When no coin matches, a warning is logged and unitChoices keeps its earlier value.
              ShareTableFactory.LOGGER.log(Level.WARNING, "unexpected", new Exception("no unit for country [" + country.getCode() + "] found."));
            }
            break;
          case Grossbritannien:
            unitChoices = gbUnits;
            break;
          case Sonstige:
            unitChoices = neupraegungenUnits;
            break;
          default:
            break;
          }
        }
      } else {
        unitChoices = new CurrencyOptions(new String[0], new String[0]);
      }

      return unitChoices;
    }
  }

  /**
   * Same country-to-unit mapping as resolveUnitChoices, but the country comes from the valor
   * number. unitChoices is reset to an empty list first, so every unmatched case ends empty rather
   * than stale.
   */
  private void updateUnitsFor(int valorNumber) {
    unitChoices = new CurrencyOptions(new String[0], new String[0]);

    if (valorNumber > 0) {
      Country country = ValorLookup.countryOf(valorNumber);
      if (country != null) {
        switch (country) {
        case Belgien:
        case Frankreich:
        case Italien:
        case Oesterreich:
        case Schweiz:
          GoldCoin coinType = null;
          for (GoldCoin candidate : GoldCoin.values()) {
            if (candidate.getCode().startsWith(country.getCode())) {
              coinType = candidate;
              break;
            }
          }
          if (coinType != null) {
            unitChoices = new CurrencyOptions(new String[] { " ", coinType.getDescription() },
                                         new String[] { " ", coinType.getCode() });
          } else {
            ShareTableFactory.LOGGER.log(Level.WARNING, "unexpected", new Exception("no unit for country [" + country.getCode() + "] found."));
          }
          break;

        case Grossbritannien:
          unitChoices = gbUnits;
          break;

        case Sonstige:
          unitChoices = neupraegungenUnits;
          break;

        default:
          break;
        }
      }

    }
  }

  private void onCountryChanged(ActionEvent event) {
    CurrencyOptions choices = resolveUnitChoices();
    // Refills the unit combo on each state or material change.
    einheitCombo.setItemsAndValues(choices.getLabels(), choices.getCodes());

    // A two-entry list is the blank plus a single coin, so the coin is selected at once, which may
    // trigger onUnitSelected.
    if (choices.getCodes() != null && choices.getCodes().length == 2) {
      einheitCombo.setSelectedIndex(1);
    }
  }

  private void onUnitSelected(ActionEvent event) {
    lookupValor(false);
  }

  /**
   * Derives the valor number from the state/material and unit selections and copies the matching
   * list entry into the holdings. It acts only outside cache mode and outside an update. updating
   * is held for the whole call so that handlers fired while attributes change return at once. The
   * force argument is not read.
   */
  private void lookupValor(boolean force) {
    if (!usesCache() && !updating) {
      updating = true;

      GoldProductType group = GoldProductType.fromCode(getSecurityType().getCode());

      Integer valor = null;

      // Index 0 (the blank entry) or -1 counts as no unit and takes the clearing branch below.
      if (einheitCombo.getSelectedIndex() > 0) {

        // Minted gold takes unit codes from unitChoices and precious metals from edelmetallUnits;
        // for any other group, valor stays null and nothing is written.
        if (GoldProductType.GemuenztesGold.equals(group)) {
          String code = materialChoices.getCodes()[staatCombo.getSelectedIndex()];
          String unitCode = unitChoices.getCodes()[einheitCombo.getSelectedIndex()];
          valor = ValorLookup.findValorNumber(group, Country.fromCode(code), GoldCoin.fromCode(unitCode));

        } else if (GoldProductType.Edelmetall.equals(group)) {
          String code = materialChoices.getCodes()[staatCombo.getSelectedIndex()];
          String unitCode = edelmetallUnits.getCodes()[einheitCombo.getSelectedIndex()];
          valor = ValorLookup.findValorNumber(group, PreciousMetal.fromCode(code), WeightUnit.fromCode(unitCode));

        }

        if (valor != null) {
          String code = String.valueOf(valor.intValue());
          // Looks up the number as text and uses only the first match; with no match, the holdings
          // and the panel stay unchanged.
          List matches = getDataAccess().checkSizes().getOneValor(code);
          if (matches.size() > 0) {
            ValorEntry3 valorEntry = (ValorEntry3) matches.get(0);

            identificationPanel.setVisible(true);

            // Writes the valor number under two keys, the valor field's caption and
            // "securitiesNumber", plus ISIN, tax value and a description built from the current
            // selections.
            getSecuritiesHoldings().setAttribute(valorField.getCaption(), String.valueOf(valorEntry.getValornummer()));
            getSecuritiesHoldings().setAttribute(isinField.getCaption(), valorEntry.getISIN());
            getSecuritiesHoldings().setAttribute(steuerwertField.getCaption(), Double.valueOf(valorEntry.getSteuerwert()));
            getSecuritiesHoldings().setAttribute("details/description", buildDescription());
            getSecuritiesHoldings().setAttribute("securitiesNumber", String.valueOf(valorEntry.getValornummer()));
          }

        }

      } else {
        identificationPanel.setVisible(false);

        // Clearing uses the same keys as the success branch, so no stale valor, ISIN or tax value
        // is left behind.
        getSecuritiesHoldings().setAttribute(valorField.getCaption(), null);
        getSecuritiesHoldings().setAttribute(isinField.getCaption(), null);
        getSecuritiesHoldings().setAttribute(steuerwertField.getCaption(), null);
        getSecuritiesHoldings().setAttribute("details/description", null);
        getSecuritiesHoldings().setAttribute("securitiesNumber", null);

        valorNumber = 0;
      }

      updating = false;
    }
  }

  private String buildDescription() {
    // Joins the art text, the material label and the unit label with ", ", for example "A", "B"
    // and "C" give "A, B, C".
    StringBuilder builder = new StringBuilder(artField.getText());

    if (usesCache()) {
      builder.append(", " + staatReadOnlyField.getText());
      builder.append(", " + einheitReadOnlyField.getText());

    } else {
      // Outside cache mode, the labels are read at the combos' selected indexes, with units from
      // edelmetallUnits or unitChoices according to isPrecious.
      builder.append(", " + materialChoices.getLabels()[staatCombo.getSelectedIndex()]);
      if (isPrecious)
        builder.append(", " + edelmetallUnits.getLabels()[einheitCombo.getSelectedIndex()]);
      else
        builder.append(", " + unitChoices.getLabels()[einheitCombo.getSelectedIndex()]);
    }

    return builder.toString();
  }

  /**
   * Returns the index in materialChoices whose code equals, ignoring case, the metal code
   * (precious) or country code (coins) derived from the valor number; -1 when the number is not
   * positive or no code matches.
   */
  private int findMaterialIndex(int valorNumber) {
    if (valorNumber > 0) {
      if (isPrecious) {
        PreciousMetal metal = ValorLookup.metalOf(valorNumber);
        for (int idx = 0; idx < materialChoices.size(); idx++) {
          if (materialChoices.getCodes()[idx].equalsIgnoreCase(metal.getCode()))
            return idx;
        }

      } else {
        Country country = ValorLookup.countryOf(valorNumber);
        for (int idx = 0; idx < materialChoices.size(); idx++) {
          if (materialChoices.getCodes()[idx].equalsIgnoreCase(country.getCode()))
            return idx;
        }

      }
    }

    return -1;
  }

  /**
   * Same search as findMaterialIndex, for the weight unit in edelmetallUnits.
   */
  private int findUnitIndex(int valorNumber) {
    if (valorNumber > 0) {
      WeightUnit weightUnit = ValorLookup.weightUnitOf(valorNumber);
      for (int idx = 0; idx < edelmetallUnits.size(); idx++) {
        if (edelmetallUnits.getCodes()[idx].equalsIgnoreCase(weightUnit.getCode()))
          return idx;
      }
    }

    return -1;
  }

  /**
   * For the five single-coin countries the answer is fixed, because their list is always a blank
   * plus one coin. Grossbritannien and Sonstige search unitChoices for the coin type; anything
   * else gives -1.
   */
  private int findCountryUnitIndex(int valorNumber) {
    if (valorNumber > 0) {
      Country country = ValorLookup.countryOf(valorNumber);
      if (country != null) {
        switch (country) {
        case Belgien:
        case Frankreich:
        case Italien:
        case Oesterreich:
        case Schweiz:
          return 1; // standard extra row with only one option

        case Grossbritannien:
        case Sonstige:
          GoldCoin coinType = ValorLookup.coinTypeOf(valorNumber);
          for (int idx = 0; idx < unitChoices.size(); idx++) {
            if (unitChoices.getCodes()[idx].equalsIgnoreCase(coinType.getCode()))
              return idx;
          }
          break;

        default:
          break;
        }
      }
    }

    return -1;
  }

  /**
   * Sets the combos to match a typed valor number. Whitespace is removed first, so "1 234 567"
   * becomes 1234567. The group comes from the number itself, not from securityType. Blank text
   * hides the identification row and resets valorNumber to 0 but leaves the combos as they were.
   */
  void applyValorNumber(String text) {
    if (!updating) {
      updating = true;

      if (StringUtils.isNotBlank(text)) {
        identificationPanel.setVisible(true);
        valorNumber = Integer.valueOf(text.replaceAll("\\s+", ""));

        GoldProductType group = ValorLookup.groupOf(valorNumber);

        // The state/material selection must be set before resolveUnitChoices, which reads
        // staatCombo's selected index.
        staatCombo.setItemsAndValues(materialChoices.getLabels(), materialChoices.getCodes());
        if (group == GoldProductType.GemuenztesGold) {
          Country country = ValorLookup.countryOf(valorNumber);
          for (int i = 0; i < materialChoices.size(); i++) {
            if (materialChoices.getCodes()[i].equalsIgnoreCase(country.getCode())) {
              staatCombo.setSelectedIndex(i);
              break;
            }
          }

        } else {
          PreciousMetal metal = ValorLookup.metalOf(valorNumber);
          for (int i = 0; i < materialChoices.size(); i++) {
            if (materialChoices.getCodes()[i].equalsIgnoreCase(metal.getCode())) {
              staatCombo.setSelectedIndex(i);
              break;
            }
          }
        }

        // The unit list is rebuilt for the chosen state or material before the coin or weight unit
        // is searched in it.
        CurrencyOptions choices = resolveUnitChoices();
        einheitCombo.setItemsAndValues(choices.getLabels(), choices.getCodes());

        if (group == GoldProductType.GemuenztesGold) {
          GoldCoin coinType = ValorLookup.coinTypeOf(valorNumber);
          for (int i = 0; i < choices.size(); i++) {
            if (choices.getCodes()[i].equalsIgnoreCase(coinType.getCode())) {
              einheitCombo.setSelectedIndex(i);
              break;
            }
          }
        } else {
          WeightUnit weightUnit = ValorLookup.weightUnitOf(valorNumber);
          for (int i = 0; i < choices.size(); i++) {
            if (choices.getCodes()[i].equalsIgnoreCase(weightUnit.getCode())) {
              einheitCombo.setSelectedIndex(i);
              break;
            }
          }
        }

      } else {
        identificationPanel.setVisible(false);

        valorNumber = 0;
      }

      updating = false;
    }
  }

  
  /**
   * Releases the list listener, binding, formatter and details view; each is nulled afterwards, so
   * a second call does nothing.
   */
  @Override
  protected void disposeView() {
    if (kurslisteEditor != null) {
      kurslisteEditor.dispose();
      kurslisteEditor = null;
    }

    if (valorBinding != null) {
      valorBinding.advance();
      valorBinding = null;
    }
    if (digitsFormatter != null) {
      digitsFormatter.dispose();
      digitsFormatter = null;
    }
    if (kurslisteView != null) {
      kurslisteView.dispose();
      kurslisteView = null;
    }
  }

  /**
   * Binds the valor, ISIN and tax-value fields to the holdings; -1 is passed through as the third
   * argument.
   */
  private Traverser createBinding() {
    List list = new ArrayList();

    list.add(valorField);
    list.add(isinField);
    list.add(steuerwertField);
 
    return ItemProcessorSet.createFiltered(getSecuritiesHoldings(), list, -1);
  }
  
  @Override
  protected JComponent createView() {
    // Returns the panel built in initComponents and filled in populateControls.
    return contentPanel;
  }
  
  /**
   * Builds the form layout. Column spec: 1 is the label column, 3 the inputs, 4 a growing gap and
   * 5 the identification row. Row spec: the content rows are 2, 4, 6 and 8, grouped to equal
   * height, and the details holder spans all five columns on row 10.
   */
  private void initComponents() {
    contentPanel = new JPanel();
    artLabel = new JLabel();
    artField = new TextInputField();
    identificationPanel = new JPanel();
    valorLabel = new JLabel();
    valorField = new DisplayLabel();
    isinLabel = new JLabel();
    isinField = new DisplayLabel();
    materialLabel = new DisplayLabel();
    staatPanel = new JPanel();
    staatCombo = new SearchComboBox();
    staatReadOnlyField = new TextInputField();
    einheitLabel = new DisplayLabel();
    einheitPanel = new JPanel();
    einheitCombo = new SearchComboBox();
    einheitReadOnlyField = new TextInputField();
    steuerwertLabel = new DisplayLabel();
    steuerwertPanel = new JPanel();
    steuerwertField = new RoundedNumberField();
    detailsHolder = new JPanel();

    CellConstraints cc = new CellConstraints();

    //======== contentPanel ========
    {
      contentPanel.setOpaque(false);
      contentPanel.setName("panelContent");
      // Rows in the spec: 1 gap, 2 art, 3 gap, 4 state/material, 5 gap, 6 unit, 7 gap, 8 tax
      // value, 9 paragraph gap, 10 the growing details row.
      contentPanel.setLayout(new FormLayout(
        "[64dlu,default], $lcgap, [150dlu,default], 3dlu:grow, default",
        "$rgap, default, 3*($lgap, fill:default), $pgap, fill:default:grow"));
      ((FormLayout)contentPanel.getLayout()).setRowGroups(new int[][] {{2, 4, 6, 8}});

      //---- artLabel ----
      artLabel.setText("[Wertschriftenart]");
      artLabel.setName("labelArt");
      contentPanel.add(artLabel, cc.xy(1, 2));

      //---- artField ----
      artField.setLocked(true);
      artField.setMaxLength(20);
      artField.setName("fieldArt");
      contentPanel.add(artField, cc.xy(3, 2));

      //======== identificationPanel ========
      {
        identificationPanel.setOpaque(false);
        identificationPanel.setName("panelIdentification");
        // Alternating gap and content columns put the four components in columns 2, 4, 6 and 8.
        identificationPanel.setLayout(new FormLayout(
          "4*($lcgap, default)",
          "fill:default:grow"));

        //---- valorLabel ----
        valorLabel.setText("[Valor Nr.]");
        valorLabel.setName("labelValorNumber");
        identificationPanel.add(valorLabel, cc.xy(2, 1));

        //---- valorField ----
        valorField.setCaption("details/securitiesNumber");
        valorField.setFont(valorField.getFont().deriveFont(valorField.getFont().getStyle() | Font.BOLD));
        valorField.setSubtext("ValorNumberFormatter");
        valorField.setName("fieldTextValor");
        identificationPanel.add(valorField, cc.xy(4, 1));

        //---- isinLabel ----
        isinLabel.setText("[ISIN]");
        isinLabel.setName("labelIsinNumber");
        identificationPanel.add(isinLabel, cc.xy(6, 1));

        //---- isinField ----
        isinField.setCaption("details/isin");
        isinField.setFont(isinField.getFont().deriveFont(isinField.getFont().getStyle() | Font.BOLD));
        isinField.setName("fieldTextIsin");
        identificationPanel.add(isinField, cc.xy(8, 1));
      }
      contentPanel.add(identificationPanel, cc.xy(5, 2));

      //---- materialLabel ----
      materialLabel.setText("[Staat/Material]");
      materialLabel.setName("labelStaatOderMaterial");
      contentPanel.add(materialLabel, cc.xy(1, 4));

      //======== staatPanel ========
      {
        staatPanel.setOpaque(false);
        staatPanel.setName("panel2");
        staatPanel.setLayout(new FormLayout(
          "[150dlu,default]",
          "fill:default:grow, default"));

        //---- staatCombo ----
        staatCombo.setPendingIndex(25);
        staatCombo.setName("fieldStaatOderMaterial");
        // Each selection made here, in code or by the user, rebuilds the unit list through
        // onCountryChanged.
        staatCombo.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            onCountryChanged(e);
          }
        });
        staatPanel.add(staatCombo, cc.xy(1, 1));

        //---- staatReadOnlyField ----
        staatReadOnlyField.setLocked(true);
        staatReadOnlyField.setMaxLength(24);
        staatReadOnlyField.setName("fieldStaatOderMaterialRO");
        staatPanel.add(staatReadOnlyField, cc.xy(1, 2));
      }
      contentPanel.add(staatPanel, cc.xy(3, 4));

      //---- einheitLabel ----
      einheitLabel.setText("[Einheit]");
      einheitLabel.setName("labelEinheit");
      contentPanel.add(einheitLabel, cc.xy(1, 6));

      //======== einheitPanel ========
      {
        einheitPanel.setOpaque(false);
        einheitPanel.setName("panel3");
        einheitPanel.setLayout(new FormLayout(
          "[150dlu,default]",
          "fill:default:grow, default"));

        //---- einheitCombo ----
        einheitCombo.setPendingIndex(30);
        einheitCombo.setName("fieldEinheit");
        // Unit selections go through onUnitSelected into lookupValor, which returns early while
        // updating is set.
        einheitCombo.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            onUnitSelected(e);
          }
        });
        einheitPanel.add(einheitCombo, cc.xy(1, 1));

        //---- einheitReadOnlyField ----
        einheitReadOnlyField.setLocked(true);
        einheitReadOnlyField.setMaxLength(29);
        einheitReadOnlyField.setName("fieldEinheitRO");
        einheitPanel.add(einheitReadOnlyField, cc.xy(1, 2));
      }
      contentPanel.add(einheitPanel, cc.xy(3, 6));

      //---- steuerwertLabel ----
      steuerwertLabel.setText("[Steuerwert pro St\u00fcck]");
      steuerwertLabel.setName("labelSteuerwertProSt");
      contentPanel.add(steuerwertLabel, cc.xy(1, 8));

      //======== steuerwertPanel ========
      {
        steuerwertPanel.setOpaque(false);
        steuerwertPanel.setName("panel1");
        steuerwertPanel.setLayout(new FormLayout(
          "[60dlu,default]",
          "fill:default:grow"));

        //---- steuerwertField ----
        steuerwertField.setSuffix("details/asset/taxValueCHF");
        steuerwertField.setStyleName("CHF");
        steuerwertField.setHorizontalAlignment(SwingConstants.TRAILING);
        steuerwertField.setColumnCount(35);
        steuerwertField.setLocked(true);
        steuerwertField.setRounding(RoundingType.ROUND_TO_0_1);
        steuerwertField.setName("fieldSteuerwertProSt");
        steuerwertPanel.add(steuerwertField, cc.xy(1, 1));
      }
      contentPanel.add(steuerwertPanel, cc.xy(3, 8));

      //======== detailsHolder ========
      {
        detailsHolder.setOpaque(false);
        detailsHolder.setName("panelDetailsHolder");
        detailsHolder.setLayout(new BorderLayout());
      }
      contentPanel.add(detailsHolder, cc.xywh(1, 10, 5, 1));
    }
  }
}

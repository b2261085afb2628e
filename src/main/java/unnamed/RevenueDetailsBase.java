/*
 * Picks the table type name, the column schema and the application instance for revenue details
 * according to the security category of the given TitelArt. The constructor derives the category
 * once and stores it in kind2. computeTypeName, computeDescriptors and createInstance each switch
 * on kind2 and hand off to one of eight abstract per-category hooks that subclasses supply.
 * resolveIndex maps five localized payout column names under an array path to total qualifiers,
 * while isBound and mapField bind nothing.
 */
package unnamed;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.StringUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Basis Stützklasse für Ansichten Kurse & Revenue für alle Wertschriftengruppen.
 */
abstract class RevenueDetailsBase
    extends AbstractWidgetBuilder
{
  private final static Logger logger = Logger.getLogger(RevenueDetailsBase.class.getName());



  /**
   * @param __settings
   *          Einstellungen.
   */
  public RevenueDetailsBase(ExtensionMode __settings, KurslisteMode2 __source,
      TitelArt __data, int parentIndex, boolean __valid)
  {
    super(parentIndex, __valid);
    settings = __settings;
    data = __data;
    source = __source;
    // data is assigned before this line because kind2 is derived from it; every switch below
    // depends on kind2.
    kind2 = SecurityCategory.fromTitel(data);
  }



  /**
   * Liefert die Wertschriftendaten.
   */
  protected final TitelArt getData()
  {
    return data;
  }



  /**
   * Liefert die Kurslistendaten mit Kursen und Ertrag Werten.
   */
  protected final KurslisteMode2 getSource()
  {
    return source;
  }



  @Override
  protected final String getTag()
  {
    return "details/revenue";
  }



  /**
   * @param __parent
   *          Übergeordneter Qualifier.
   * @param __columnName
   *          Name der Spalte.
   * @return Qualifier der Totalspalte oder null.
   */
  @Override
  public Qualifier resolveIndex(Qualifier __parent, String __columnName, int __columnIndex)
  {
    // Only array paths can get a total qualifier; for any other parent, null is returned whatever
    // the column name.
    if (isArrayPath(__parent))
    {
      // Names are compared case-insensitively against the localized column name; the first match
      // returns a qualifier named column name plus "_Total" in that column's total namespace.
      if (getLocalizedName(PayoutColumn.colTaxableRevenueA).equalsIgnoreCase(__columnName))
      {
        DefaultQualifier __qualifier = new DefaultQualifier(__columnName + "_Total");
        __qualifier.setNamespace("details/totalTaxableRevenueA");
        return __qualifier;
      }
      if (getLocalizedName(PayoutColumn.colTaxableRevenueB).equalsIgnoreCase(__columnName))
      {
        DefaultQualifier __qualifier = new DefaultQualifier(__columnName + "_Total");
        __qualifier.setNamespace("details/totalTaxableRevenueB");
        return __qualifier;
      }
      if (getLocalizedName(PayoutColumn.colTaxableRevenueDA).equalsIgnoreCase(__columnName))
      {
        DefaultQualifier __qualifier = new DefaultQualifier(__columnName + "_Total");
        __qualifier.setNamespace("details/totalTaxableRevenueB");
        return __qualifier;
      }
      if (getLocalizedName(PayoutColumn.colFlatRateTaxCharging).equalsIgnoreCase(__columnName))
      {
        DefaultQualifier __qualifier = new DefaultQualifier(__columnName + "_Total");
        __qualifier.setNamespace("details/totalFlatRateTaxCharging");
        return __qualifier;
      }
      if (getLocalizedName(PayoutColumn.colTaxSecureUSA).equalsIgnoreCase(__columnName))
      {
        DefaultQualifier __qualifier = new DefaultQualifier(__columnName + "_Total");
        __qualifier.setNamespace("details/totalTaxSecureUSA");
        return __qualifier;
      }
    }
    // Null means that no total column exists for this name, including names that match none of the
    // five payout columns.
    return null;
  }



  @Override
  protected String computeTypeName()
  {
    String __type = null;
    // Each category maps to its own table type, which is then made specific to the settings by
    // qualifyName before getQualifiedName is applied.
    switch (kind2)
    {
    case aktie:
      __type = getQualifiedName(qualifyName(KurslisteTableType.tableAktien));
      break;
    case anlagefond:
      __type = getQualifiedName(qualifyName(KurslisteTableType.tableAnlagefonds));
      break;
    case anleihe:
      __type = getQualifiedName(qualifyName(KurslisteTableType.tableAnleihen));
      break;
    case wandelanleihe:
      __type = getQualifiedName(qualifyName(KurslisteTableType.tableWandelanleihen));
      break;
    case anlagefondsaehnlicheVermoegen:
      __type = getQualifiedName(qualifyName(KurslisteTableType.tableAnlagefondsaehnlicheVermoegen));
      break;
    case indexUndBasketzertifikat:
      __type = getQualifiedName(qualifyName(KurslisteTableType.tableIndexUndBasketzertifikate));
      break;
    case kombinierteProdukt:
      __type = getQualifiedName(qualifyName(KurslisteTableType.tableKombinierteProdukte));
      break;
    case gmbhUndGenossenschaftsanteile:
     __type = getQualifiedName(qualifyName(KurslisteTableType.tableGmbhGenossenschaftsanteile));
      break;
    default:
      break;
    }
    // A category outside the switch leaves __type null; any blank result logs a warning and falls
    // back to the stock table type.
    if(StringUtils.isBlank(__type)){
      logger.warning("Unexpected. Unsupported Titel.Art: " + data);
      __type = getQualifiedName(qualifyName(KurslisteTableType.tableAktien));
    }
    return __type;
  }



  /**
   * Bindende Kolonnen
   */
  @Override
  protected ItemSchema computeDescriptors()
  {
    ItemSchema __result;
    // Unlike computeTypeName, this has no fallback: an unsupported category logs a warning with a
    // stack trace and yields a null schema.
    switch (kind2)
    {
    case aktie:
      __result = stockSet();
      break;
    case anlagefond:
      __result = fundSet();
      break;
    case anleihe:
      __result = bondSet();
      break;
    case wandelanleihe:
      __result = convertibleSet();
      break;
    case anlagefondsaehnlicheVermoegen:
      __result = fundLikeSet();
      break;
    case indexUndBasketzertifikat:
      __result = indexBasketSet();
      break;
    case kombinierteProdukt:
      __result = combinedProductSet();
      break;
    case gmbhUndGenossenschaftsanteile:
      __result = cooperativeSet();
      break;
    default:
      logger.log(Level.WARNING, "Unexpected.", new Exception("Unsupported Titel.Art: "+data));
      __result = null;
      break;
    }
    return __result;
  }



  public Application createInstance(InstanceContext __context)
  {
    Application __instace;
    // Same dispatch as computeDescriptors; an unsupported category logs a warning and returns
    // null, so callers get no instance.
    switch (kind2)
    {
    case aktie:
      __instace = createStock(__context);
      break;
    case anlagefond:
      __instace = createFund(__context);
      break;
    case anleihe:
      __instace = createBond(__context);
      break;
    case wandelanleihe:
      __instace = createConvertibleBond(__context);
      break;
    case anlagefondsaehnlicheVermoegen:
      __instace = createFundLike(__context);
      break;
    case indexUndBasketzertifikat:
      __instace = createIndexBasket(__context);
      break;
    case kombinierteProdukt:
      __instace = createCombinedProduct(__context);
      break;
    case gmbhUndGenossenschaftsanteile:
      __instace = createCooperativeShare(__context);
      break;
    default:
      logger.log(Level.WARNING, "Unexpected.", new Exception("Unsupported Titel.Art: "+data));
      __instace = null;
      break;
    }
    return __instace;
  }



  protected abstract Application createCombinedProduct(InstanceContext __context);



  protected abstract Application createIndexBasket(InstanceContext __context);



  protected abstract Application createFundLike(InstanceContext __context);



  protected abstract Application createConvertibleBond(InstanceContext __context);



  protected abstract Application createBond(InstanceContext __context);



  protected abstract Application createFund(InstanceContext __context);



  protected abstract Application createStock(InstanceContext __context);



  protected abstract Application createCooperativeShare(InstanceContext __context);



  protected abstract ItemSchema combinedProductSet();



  protected abstract ItemSchema indexBasketSet();



  protected abstract ItemSchema fundLikeSet();



  protected abstract ItemSchema convertibleSet();



  protected abstract ItemSchema bondSet();



  protected abstract ItemSchema fundSet();



  protected abstract ItemSchema stockSet();



  protected abstract ItemSchema cooperativeSet();



  @Override
  protected final String getNamespace()
  {
    // The same namespace is used for every security category.
    return "WSA";
  }



  /**
   * Qualifiziert einen kurzen Namen.
   */
  protected final String qualifyName(KurslisteTableType __shortName)
  {
    // Appends the string form of the settings to that of the table type, so one table type gives a
    // different name for each ExtensionMode.
    return __shortName.toString() + settings.toString();
  }



  @Override
  public boolean isBound(Qualifier __qualifier)
  {
    // Every qualifier is reported as unbound, and mapField below returns null for all input.
    return false;
  }



  @Override
  public ScopeView mapField(AppController __controller, Qualifier __qualifier,
      ValueRecord __mapping, ChangeHandler __startPool)
  {
    return null;
  }



  protected final boolean isValid()
  {
    // Validity is whatever isCompact of the base builder reports.
    return isCompact();
  }

  private ExtensionMode settings;
  private TitelArt data;
  private KurslisteMode2 source;
  private SecurityCategory kind2;
  /**
   * Starts as false and is only read and written through the two accessors below; none of the
   * dispatch methods here consult it.
   */
  private boolean singleTaxColumn;



  /**
   * Whether the tax value is shown in a single column (percent or CHF) instead of the percent
   * flag, the value in the asset's currency and the CHF value.
   */
  public boolean isSingleTaxColumn()
  {
    return singleTaxColumn;
  }



  public void setSingleTaxColumn(boolean __singleTaxColumn)
  {
    singleTaxColumn = __singleTaxColumn;
  }

}

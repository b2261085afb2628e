/*
 * Builds one output repartition row per location from the main domicil inputs and the repeatable
 * repartition objects. doProcess sums values per location in a TreeMap ordered by
 * LocationComparator and resizes the REPCC list to the number of locations. It then fills each row
 * through writeRepartitionRow in map order and pads any extra rows with LocationValues.EMPTY.
 * matchesLocation decides which objects fold into the domicil row, and taxValueField routes each
 * object's tax value by its type. The ownActiveState flag is true for the whole run and is reset
 * in a finally block, even when an exception escapes.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RepartitionCantonCalculator
    extends AbstractProcessor
{
  private static final Logger LOGGER = Logger.getLogger(RepartitionCantonCalculator.class.getName());

  @Override
  protected void doProcess(ProcessingContext context,
                           ScopeView scope,
                           Changed change)
  {
    // Raised before the try; the finally resets it, so the flag never stays true after a failure.
    setValue(scope, RepartitionField.ownActiveState, Boolean.TRUE);

    try
    {
      String targetModuleCode = getString(scope, RepartitionField.MODULECODE);
      String targetCanton = getString(scope, RepartitionField.TAXMUNICIPALITY);
      // The domicil key takes the module code as its canton and the tax municipality as its
      // commune, with an empty object type. Because that object type is not null, the key never
      // equals LocationValues.EMPTY, whose object type is null.
      Location domicilLocation = new Location(targetModuleCode, targetCanton, "");

      // fill map with all locations. Canton main domicil comes first
      Map locationValues = new TreeMap(
          new LocationComparator(domicilLocation));


      // add main domicil location
      LocationValues domicilValues = new LocationValues(domicilLocation);
      // TreeMap lookups use LocationComparator rather than equals, so a later get or containsKey
      // finds this entry when the comparator returns 0.
      locationValues.put(domicilLocation, domicilValues);

      // add values for canton main domicil
      domicilValues.addValue(RepartitionField.REPCC_AS_REPVAL_CORR_MD_P.name(),
                             getDecimal(scope, RepartitionField.REPVAL_CORR_MD_P));

      domicilValues.addValue(RepartitionField.REPCC_AS_REPVAL_CORR_MD_S.name(),
                             getDecimal(scope, RepartitionField.REPVAL_CORR_MD_S));

      // The purchase and sale difference corrections both add into one key, as do the two
      // partnership corrections below; the per-object differences in the loop add to this same
      // key.
      domicilValues.addValue(RepartitionField.REPCC_AS_PROP_REP_DIFF_NETA.name(),
                             getDecimal(scope, RepartitionField.REPDIFF_CORR_MD_P));

      domicilValues.addValue(RepartitionField.REPCC_AS_PROP_REP_DIFF_NETA.name(),
                             getDecimal(scope, RepartitionField.REPDIFF_CORR_MD_S));

      domicilValues.addValue(RepartitionField.REPCC_AS_BUSINESS_CORR_MD_S.name(),
                             getDecimal(scope, RepartitionField.BUSINESS_CORR_MD_S));

      domicilValues.addValue(RepartitionField.REPCC_AS_BUSINESS_CORR_MD_E.name(),
                             getDecimal(scope, RepartitionField.BUSINESS_CORR_MD_E));

      domicilValues.addValue(RepartitionField.REPCC_AS_PARTBUSINESS_PS.name(),
                             getDecimal(scope, RepartitionField.BUSINESS_PS_CORR_MD_S));

      domicilValues.addValue(RepartitionField.REPCC_AS_PARTBUSINESS_PS.name(),
                             getDecimal(scope, RepartitionField.BUSINESS_PS_CORR_MD_E));

      // iterate all objects and build values for each location
      RepeatableField repObjects = getRepeatable(RepartitionField.REPOBJS);
      DataNode repObjectCommon = repObjects.getNode(RepartitionField.REPOBJS_COMMON);
      for (ScopeNode elementScope : repObjects.getAllElements(scope))
      {
        ScopeView element = scope.forScope(elementScope);
        // Each object's common data is read from element 0 of its common node.
        ScopeView repObjectContext = repObjectCommon.getElementContext(element, 0);
        // common
        final String canton = repObjectCommon.getString(repObjectContext, RepartitionField.REPOBJS_COMMON_CANTON);
        final String commune = repObjectCommon.getString(repObjectContext, RepartitionField.REPOBJS_COMMON_COMMUNE);
        final String objectTypeStr = repObjectCommon.getString(repObjectContext, RepartitionField.REPOBJS_COMMON_OBJECTTYPE);
        final ObjectType objectType = ObjectType.fromValue(objectTypeStr);

        LocationValues objectValues;

        // Objects whose canton matches the domicil, or whose canton is blank, are summed into the
        // domicil row whatever their object type.
        if (matchesLocation(domicilLocation, canton, commune))
        {
          objectValues = (LocationValues)locationValues.get(domicilLocation);
        }
        else
        {
          // ignore communes for AU
          String usedCommune = "AU".equalsIgnoreCase(canton) ? "" : commune;
          // With the commune dropped for "AU", all "AU" objects of one type share one row. Other
          // objects are keyed by canton, commune and the raw type string, so an unknown type still
          // gets its own row.
          Location loc = new Location(canton, usedCommune, objectTypeStr);
          if (!locationValues.containsKey(loc))
          {
            locationValues.put(loc, new LocationValues(loc));
          }
          objectValues = (LocationValues)locationValues.get(loc);
        }

        // A null objectType, which comes from an unrecognised type string, gets no tax value and
        // no type-specific revenue, and its repartition value goes under REPCC_AS_REP_VALUE.
        // Capital and interest are still added for it.
        RepartitionField taxValueKey = taxValueField(objectType);
        if (taxValueKey != null)
        {
          objectValues.addValue(taxValueKey.name(),
                                repObjects.getDecimal(element, RepartitionField.REPOBJS_TAXVALUE));
        }

        // Investment properties keep their repartition value apart, so it does not enter the
        // repartition rate computed from REPCC_AS_REP_VALUE.
        if (objectType == ObjectType.BusinessInvestmentProperty)
        {
          objectValues.addValue(RepartitionField.REPCC_AS_BUSINESS_INV_PROP.name(),
                                repObjects.getDecimal(element, RepartitionField.REPOBJS_REP_VALUE));
        }
        else{
          objectValues.addValue(RepartitionField.REPCC_AS_REP_VALUE.name(),
                                repObjects.getDecimal(element, RepartitionField.REPOBJS_REP_VALUE));
        }

        objectValues.addValue(RepartitionField.REPCC_AS_PROP_REP_DIFF_NETA.name(),
                              repObjects.getDecimal(element,RepartitionField.REPOBJS_REP_DIFF));

        if (objectType == ObjectType.Property || objectType == ObjectType.BusinessProperty
            || objectType == ObjectType.BusinessInvestmentProperty)
        {
          objectValues.addValue(RepartitionField.REPCC_REV_PROP.name(),
                                repObjectCommon.getDecimal(repObjectContext, RepartitionField.REPOBJS_COMMON_REVENUE));
        }
        else if (objectType == ObjectType.BusinessDomicil)
        {
          objectValues.addValue(RepartitionField.REPCC_REV_INDEPENDENT.name(),
                                repObjectCommon.getDecimal(repObjectContext, RepartitionField.REPOBJS_COMMON_REVENUE));
        }
        else if (objectType == ObjectType.BusinessPartnership)
        {
          objectValues.addValue(RepartitionField.REPCC_REV_PARTNERSHP.name(),
                                repObjectCommon.getDecimal(repObjectContext, RepartitionField.REPOBJS_COMMON_REVENUE));
        }

        // Capital and interest revenues are added for every object type.
        objectValues.addValue(RepartitionField.REPCC_REV_BUSINESS_CAPITAL.name(),
                              repObjectCommon.getDecimal(repObjectContext, RepartitionField.REPOBJS_COMMON_BUSINESS_CAPITAL));
        objectValues.addValue(RepartitionField.REPCC_REV_PART_INTEREST.name(),
                              repObjectCommon.getDecimal(repObjectContext, RepartitionField.REPOBJS_COMMON_PART_INTEREST));
        objectValues.addValue(RepartitionField.REPCC_REV_BUSINESS_DEBT_INTEREST.name(),
                              repObjectCommon.getDecimal(repObjectContext, RepartitionField.REPOBJS_COMMON_BUSINESS_DEBT_INTEREST));
      }

      // remove the empty location if it holds no values
      if (locationValues.containsKey(LocationValues.EMPTY.getLocation()))
      {
        // Drops the row only when it holds no non-null value, so an all-null location that carries
        // data still gets written.
        LocationValues locationValuesEmpty = (LocationValues) locationValues.get(
            LocationValues.EMPTY.getLocation());
        if (locationValuesEmpty.isEmpty())
        {
          locationValues.remove(locationValuesEmpty.getLocation());
        }
      }

      RepeatableField repartitions = getRepeatable(RepartitionField.REPCC);

      // remove elements
      int minRepartitions = (repartitions.maxOccurs() != null) ? repartitions.maxOccurs().intValue() : 1;
      for (int i = repartitions.size(scope) - 1; i >= minRepartitions && i >= locationValues.size(); --i)
      {
        repartitions.removeElement(scope, i, UpdateSource.MODEL);
      }

      // add elements
      for (int i = repartitions.size(scope); i < locationValues.size(); ++i)
      {
        // Inserts at the end until the list has one row per location.
        repartitions.insertNewElement(scope, i, UpdateSource.MODEL);
      }

      // populate repartitions data
      int index = 0;
      Set set = new HashSet();
      List list = new ArrayList();
      for (Iterator it = locationValues.values().iterator(); it.hasNext();)
      {
        LocationValues repartitionCanton = (LocationValues) it.next();
        // Rows are written in TreeMap order, so the domicil location is row 0, followed by the
        // locations that share its canton.
        writeRepartitionRow(scope, repartitions, index++, repartitionCanton);

        String cantonStr = repartitionCanton.getLocation().getCanton();
        // Blank cantons and "AU" are left out of the canton list; the set removes duplicates while
        // the list keeps the order in which cantons first appear.
        if (cantonStr == null || cantonStr.trim().length() == 0 || "AU".equalsIgnoreCase(cantonStr))
          continue;
        if (!set.contains(cantonStr))
        {
          set.add(cantonStr);
          list.add(cantonStr);
        }
      }

      // write empty rows (locationValues.size() < repartitions.size())
      for (int i = locationValues.size(); i < repartitions.size(scope); ++i)
      {
        // Only rows kept by the minimum bound reach this loop; they get EMPTY, so their content is
        // overwritten with null location fields and null values.
        writeRepartitionRow(scope, repartitions, i, LocationValues.EMPTY);
      }

      // BigDecimal.equals also compares scale, so an index of 0.00, or a null index, skips the
      // canton list. Example: rows BE/Bern, BE/Thun, ZH/Zürich and AU give "BE,ZH".
      if (BigDecimal.ZERO.equals(getDecimal(scope, RepartitionField.PROC_INDEX)))
      {
        StringBuilder builder = new StringBuilder();
        for (Iterator it = list.iterator(); it.hasNext();)
        {
          String cantonStr = (String) it.next();
          if (builder.length() > 0)
            builder.append(",");
          builder.append(cantonStr);
        }
        setValue(scope, RepartitionField.CANTONS_WITH_REPARTITION, builder.toString());
      }

    }
    finally
    {
      setValue(scope, RepartitionField.ownActiveState, Boolean.FALSE);
    }
  }

  // returns true if the given canton and commune belong to the main domicil location
  private boolean matchesLocation(Location domicilLocation, final String canton, final String commune)
  {
    // When either canton is blank by StringUtils.isBlank, the object counts as domicil. Otherwise
    // the cantons must match ignoring case, and the communes must match ignoring case unless
    // either one is blank. A canton of exactly "AG" on both sides matches whatever the commune.
    if (!StringUtils.isBlank(domicilLocation.getCanton()) && !StringUtils.isBlank(canton))
    {
      if (domicilLocation.getCanton().equalsIgnoreCase(canton)
          && ((StringUtils.isBlank(domicilLocation.getCommune())) || (StringUtils.isBlank(commune))
              || domicilLocation.getCommune().equalsIgnoreCase(commune)))
      {
        return true;
      }
      if ("AG".equals(domicilLocation.getCanton()) && "AG".equals(canton))
      {
        return true;
      }
      return false;
    }
    else
      return true;
  }

  /**
   * Picks the asset key for an object's tax value. Both property types share one key, and
   * partnerships use the key that the partnership corrections also feed. Investment properties and
   * null get no key. Every current constant has a case, so the default branch logs only for a
   * constant not listed here.
   */
  private RepartitionField taxValueField(ObjectType objectType)
  {
    if (objectType == null)
      return null;
    switch (objectType)
    {
      case BusinessProperty:
      case Property:
        return RepartitionField.REPCC_AS_PROPERTYTAXVALUE;
      case BusinessDomicil:
        return RepartitionField.REPCC_AS_BUSINESS_ASSET;
      case BusinessInvestmentProperty:
        return null;
      case BusinessPartnership:
        return RepartitionField.REPCC_AS_PARTBUSINESS_PS;
      default:
      {
        LOGGER.log(Level.WARNING, "unexpected", new Exception("no output taxValue for objectType [" + objectType
                                                              + "] mapped."));
        return null;
      }
    }
  }

  // write row RepartitionCanton
  private void writeRepartitionRow(ScopeView scope, RepeatableField repartitions, int index,
                                   LocationValues locationValues)
  {

    ScopeView repartitionCantonRowContext = repartitions.getElementContext(scope, index);

    // common
    repartitions.setValue(repartitionCantonRowContext, RepartitionField.REPCC_CANTON, locationValues.getLocation()
        .getCanton(), UpdateSource.MODEL);
    repartitions.setValue(repartitionCantonRowContext, RepartitionField.REPCC_COMMUNE, locationValues.getLocation()
        .getCommune(), UpdateSource.MODEL);
    repartitions.setValue(repartitionCantonRowContext, RepartitionField.REPCC_OBJTYPE, locationValues.getLocation()
        .getObjectType(), UpdateSource.MODEL);

    // write output asset
    DataNode asset = repartitions.getNode(RepartitionField.REPCC_AS);
    ScopeView assetContext = asset.getElementContext(repartitionCantonRowContext, 0);

    // repartitionCanton.Asset
    BigDecimal taxValue = (BigDecimal)locationValues.getValue(RepartitionField.REPCC_AS_PROPERTYTAXVALUE.name());
    BigDecimal repartitionValue = (BigDecimal)locationValues.getValue(RepartitionField.REPCC_AS_REP_VALUE.name());
    // The rate is the repartition value times 100, divided by the tax value through DecimalMath;
    // for example, 50000 and 200000 give 25.
    BigDecimal repartitionRate = DecimalMath.divide(DecimalMath.multiply(repartitionValue, BigDecimal.valueOf(100)),
                                                    taxValue);

    asset.setValue(assetContext, RepartitionField.REPCC_AS_PROPERTYTAXVALUE, taxValue, UpdateSource.MODEL);
    asset.setValue(assetContext, RepartitionField.REPCC_AS_REP_RATE, repartitionRate, UpdateSource.MODEL);
    asset.setValue(assetContext, RepartitionField.REPCC_AS_REP_VALUE, repartitionValue, UpdateSource.MODEL);

    // misc
    RepartitionField[] assets = new RepartitionField[] { RepartitionField.REPCC_AS_REPVAL_CORR_MD_P,
        RepartitionField.REPCC_AS_REPVAL_CORR_MD_S, RepartitionField.REPCC_AS_BUSINESS_INV_PROP,
        RepartitionField.REPCC_AS_BUSINESS_ASSET, RepartitionField.REPCC_AS_BUSINESS_CORR_MD_S,
        RepartitionField.REPCC_AS_BUSINESS_CORR_MD_E, RepartitionField.REPCC_AS_PARTBUSINESS_PS };
    for (RepartitionField asst : assets)
    {
      // Keys never summed for this location are written as null.
      asset.setValue(assetContext, asst, locationValues.getValue(asst.name()), UpdateSource.MODEL);
    }

    // propertyRepartitionDiff either in taxA or netA
    String targetCanton = getString(scope, RepartitionField.TARGETCANTON);
    // A target canton of ZG or GE (ignoring case) sends the accumulated difference to the TaxA
    // field and writes null to NetA; any other value does the reverse.
    boolean isTaxA = "ZG".equalsIgnoreCase(targetCanton) || "GE".equalsIgnoreCase(targetCanton);
    Object repDiffVal = locationValues.getValue(RepartitionField.REPCC_AS_PROP_REP_DIFF_NETA.name());
    asset.setValue(assetContext, RepartitionField.REPCC_AS_PROP_REP_DIFF_NETA, (isTaxA) ? null : repDiffVal,
                   UpdateSource.MODEL);
    asset.setValue(assetContext, RepartitionField.REPCC_AS_PROP_REP_DIFF_TAXA, (isTaxA) ? repDiffVal : null,
                   UpdateSource.MODEL);

    // write output revenue
    DataNode revenue = repartitions.getNode(RepartitionField.REPCC_REV);
    ScopeView revenueContext = revenue.getElementContext(repartitionCantonRowContext, 0);
    RepartitionField[] revenues = new RepartitionField[] {
        RepartitionField.REPCC_REV_PROP, RepartitionField.REPCC_REV_BUSINESS_CAPITAL,
        RepartitionField.REPCC_REV_PART_INTEREST, RepartitionField.REPCC_REV_BUSINESS_DEBT_INTEREST,
        RepartitionField.REPCC_REV_INDEPENDENT, RepartitionField.REPCC_REV_PARTNERSHP };
    for (RepartitionField rev : revenues)
    {
      // Revenue keys never summed for this location are likewise written as null.
      revenue.setValue(revenueContext, rev, locationValues.getValue(rev.name()), UpdateSource.MODEL);
    }
  }

  @Override
  protected ParameterDescriptor parameterFor(final String paramIdentifier)
      throws IllegalArgumentException
  {
    // An unknown identifier passes on the IllegalArgumentException from fromValue, which matches
    // the declared throws.
    return RepartitionField.fromValue(paramIdentifier);
  }
}

/*
 * Builds the ServiceConfig for one tax year from an ITaxDataProvider. It picks module or federal
 * NP constants, reads the day count, and then builds every rate table, catering limit and lump-sum
 * rule once in the constructor; the getters only hand back those stored objects. Each value comes
 * from a protected create* factory, so subclasses such as FederalNpTaxConfig change results by
 * overriding a factory. Zero or negative constants become null in the built objects, and null is
 * how the calculators see an absent limit. The *Max getters and getReentryMax return null here.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.Berechnungsart;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.const_np.IBaPauschalHaupterwerb;
import com.beltavia.tax.components.interfaces.const_np.IBaPauschalNebenerwerb;
import com.beltavia.tax.components.interfaces.const_np.IBaPriceKM;
import com.beltavia.tax.data.IModuleConstantsNp;
import com.beltavia.tax.data.ITaxRates;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.logging.Logger;

public class DefaultNpTaxConfig implements ServiceConfig {
  /**
   * Shared divisor for the percent-to-fraction and cent conversions in LumpSumRuleImpl and
   * TransportRateImpl. Dividing by 100 always terminates, so BigDecimal.divide without a
   * MathContext cannot throw on it.
   */
  protected static final BigDecimal HUNDRED = new BigDecimal("100");
  private static final Logger LOGGER = Logger.getLogger(DefaultNpTaxConfig.class.getName());

  private final IModuleConstantsNp constants;
  private final Module module;
  private final ModuleType moduleType;
  private final int taxYear;
  /**
   * Day count taken from the tax data for the module. getTaxDays(from, to) does not use it.
   */
  private final int taxDays;
  /**
   * Null when the constant is 0.
   */
  private final BigDecimal maxWorkingDays;

  private final TransportRate[] publicTransportRates;
  private final TransportRate[] bikeRates;
  private final TransportRate[] motorbikeRates;
  private final TransportRate[] carRates;
  private final BigDecimal maxAccommodation;
  private final ShiftSpec halfCateringLimit;
  private final ShiftSpec fullCateringLimit;
  private final ShiftSpec shiftHalfLimit;
  private final ShiftSpec shiftFullLimit;
  private final ShiftSpec weekStayHalfLimit;
  private final ShiftSpec weekStayFullLimit;
  private final ExpenseRateConfig mainLumpSum;
  private final ExpenseRateConfig furtherLumpSum;
  private final ExpenseRateConfig sideLumpSum;

  public DefaultNpTaxConfig(final ITaxDataProvider taxDataProvider, final int taxYear) {
    // Without a module, the federal NP constants are used and the module type is CH.
    this(taxDataProvider, null, ModuleType.CH, taxYear);
  }

  public DefaultNpTaxConfig(
      final ITaxDataProvider taxDataProvider,
      final Module module,
      final ModuleType moduleType,
      final int taxYear) {
    super();
    // module and taxYear are assigned first because getTaxYear() and getModule() read them just
    // below.
    this.module = module;
    this.moduleType = moduleType;
    this.taxYear = taxYear;
    final ITaxRates rates = taxDataProvider.getTaxData(getTaxYear());
    if (getModule() != null) {
      this.constants = rates.getModuleConstantsNp(getModule());
    } else {
      this.constants = rates.getFederalConstantsNp();
    }
    this.taxDays = rates.getTageimJahr(this.module, Berechnungsart.NP);
    // Only 0 maps to null; any other value, negative included, becomes a BigDecimal.
    this.maxWorkingDays =
        this.constants.get_BA_Max_Working_Days() == 0
            ? null
            : new BigDecimal(this.constants.get_BA_Max_Working_Days());

    // The factories run after constants is set. An override in a subclass executes before that
    // subclass's own fields are initialized, so it may rely only on state set here, as the
    // FederalNpTaxConfig overrides do through getConstants().
    this.publicTransportRates = createPublicTransportRates();
    this.bikeRates = createBikeRates();
    this.motorbikeRates = createMotorbikeRates();
    this.carRates = createCarRates();
    this.maxAccommodation = createMaxAccommodation();
    this.halfCateringLimit = createHalfCatering();
    this.fullCateringLimit = createFullCatering();
    this.shiftHalfLimit = createShiftHalfCatering();
    this.shiftFullLimit = createShiftFullCatering();
    this.weekStayHalfLimit = createWeekStayHalf();
    this.weekStayFullLimit = createWeekStayFull();
    this.mainLumpSum = createMainLumpSum();
    this.furtherLumpSum = createFurtherLumpSum();
    this.sideLumpSum = createSideLumpSum();
  }

  protected TransportRate[] createPublicTransportRates() {
    // A single tier with all inputs 0, so all three of its values are null. For any positive km,
    // findRate matches the null distance and returns a null amount.
    return new TransportRate[] {new TransportRateImpl(this, 0, 0, 0)};
  }

  protected TransportRate[] createBikeRates() {
    // The bike constant fills the distance slot; the per-km and extra amounts are null.
    return new TransportRate[] {
      new TransportRateImpl(this, this.constants.get_BA_Fahrrad(), 0, 0)
    };
  }

  protected TransportRate[] createMotorbikeRates() {
    // The tier has no distance, so it matches any positive km. Its per-km price is rounded to
    // cents by TransportRateImpl.
    return new TransportRate[] {
      new TransportRateImpl(this, 0, this.constants.getPriceKM().getPriceMoto(), 0)
    };
  }

  @SuppressWarnings("unused")
  protected double getStepAmount(final int index) {
    return 0;
  }

  protected TransportRate[] createCarRates() {
    final IBaPriceKM priceKM = this.constants.getPriceKM();
    // Table length follows getAutoPrices(), so getDistance(i) must cover the same indices. The
    // constants' order becomes the tier order that findRate scans.
    final int len = priceKM.getAutoPrices().length;
    final TransportRate[] out = new TransportRate[len];
    for (int i = 0; i < len; i++) {
      out[i] = new TransportRateImpl(this, priceKM.getDistance(i), priceKM.getPriceAuto(i), getStepAmount(i));
    }
    return out;
  }

  protected BigDecimal createMaxAccommodation() {
    // No accommodation cap by default. MaxAccommodationNpConfig overrides the getter, not this
    // factory.
    return null;
  }

  /**
   * The half-day pair of rate and maximum. The five catering factories below follow the same
   * rate-then-maximum pattern for full days, shift work and weekday stays.
   */
  protected ShiftSpec createHalfCatering() {
    return new CateringLimitImpl(
        this.constants.get_BA_Verpflegung_Half(),
        this.constants.get_BA_Max_Verpflegung_Half());
  }

  protected ShiftSpec createFullCatering() {
    return new CateringLimitImpl(
        this.constants.get_BA_Verpflegung_Full(),
        this.constants.get_BA_Max_Verpflegung_Full());
  }

  protected ShiftSpec createShiftHalfCatering() {
    return new CateringLimitImpl(
        this.constants.get_BA_SchichtarbeitHalf(),
        this.constants.get_BA_Max_SchichtarbeitHalf());
  }

  protected ShiftSpec createShiftFullCatering() {
    return new CateringLimitImpl(
        this.constants.get_BA_Schichtarbeit(),
        this.constants.get_BA_Max_Schichtarbeit());
  }

  protected ShiftSpec createWeekStayHalf() {
    return new CateringLimitImpl(
        this.constants.get_BA_Wochenaufenthalt_Half(),
        this.constants.get_BA_Max_Wochenaufenthalt_Half());
  }

  protected ShiftSpec createWeekStayFull() {
    return new CateringLimitImpl(
        this.constants.get_BA_Wochenaufenthalt_Full(),
        this.constants.get_BA_Max_Wochenaufenthalt_Full());
  }

  protected ExpenseRateConfig createMainLumpSum() {
    final IBaPauschalHaupterwerb data = this.constants.getPauschalHaupterwerb();
    // A flat amount of 0 becomes null, so this default main rule has no flat part.
    return new LumpSumRuleImpl(
        data.getMinThreshold(),
        data.getMaxValue(),
        0,
        data.getPercent(),
        data.getAltPercent());
  }

  protected ExpenseRateConfig createFurtherLumpSum() {
    // One constant serves as both the minimum threshold and the maximum. Flat amount and percent
    // are both null.
    final double value = this.constants.get_BA_Pauschal_Weitebildungskosten();
    return new LumpSumRuleImpl(value, value, 0, 0, 0);
  }

  protected ExpenseRateConfig createSideLumpSum() {
    final IBaPauschalNebenerwerb data = this.constants.getPauschalNebenerwerb();
    // Same shape as the main rule, but with no alternative percent.
    return new LumpSumRuleImpl(
        data.getMinThreshold(),
        data.getMaxValue(),
        0,
        data.getPercent(),
        0);
  }

  @Override
  public int getTaxYear() {
    return this.taxYear;
  }

  @Override
  public int getTaxDays(final Date from, final Date to) {
    // Counts the days between the given dates via TaxDateUtils, independent of the stored taxDays.
    return TaxDateUtils.countTaxDays(from, to);
  }

  @Override
  public int getTaxDays() {
    return this.taxDays;
  }

  @Override
  public ModuleType getModuleType() {
    return this.moduleType;
  }

  @Override
  public Module getModule() {
    return this.module;
  }

  @Override
  public TransportRate[] getPublicTransportRates() {
    return this.publicTransportRates;
  }

  @Override
  public TransportRate[] getBikeRates() {
    return this.bikeRates;
  }

  @Override
  public TransportRate[] getMotorbikeRates() {
    return this.motorbikeRates;
  }

  @Override
  public TransportRate[] getCarRates() {
    return this.carRates;
  }

  @Override
  public BigDecimal getMaxAccommodation() {
    return this.maxAccommodation;
  }

  @Override
  public ShiftSpec getHalfCatering() {
    return this.halfCateringLimit;
  }

  @Override
  public ShiftSpec getFullCatering() {
    return this.fullCateringLimit;
  }

  @Override
  public ShiftSpec getShiftHalf() {
    return this.shiftHalfLimit;
  }

  @Override
  public ShiftSpec getShiftFull() {
    return this.shiftFullLimit;
  }

  @Override
  public ShiftSpec getWeekStayHalf() {
    return this.weekStayHalfLimit;
  }

  @Override
  public ShiftSpec getWeekStayFull() {
    return this.weekStayFullLimit;
  }

  @Override
  public BigDecimal getMainLumpSumMax() {
    return null;
  }

  @Override
  public ExpenseRateConfig getMainLumpSum() {
    return this.mainLumpSum;
  }

  @Override
  public BigDecimal getFurtherLumpSumMax() {
    return null;
  }

  @Override
  public ExpenseRateConfig getFurtherLumpSum() {
    return this.furtherLumpSum;
  }

  @Override
  public BigDecimal getSideLumpSumMax() {
    return null;
  }

  @Override
  public ExpenseRateConfig getSideLumpSum() {
    return this.sideLumpSum;
  }

  @Override
  public BigDecimal getReentryMax() {
    return null;
  }

  @Override
  public BigDecimal getMaxWorkingDays() {
    return this.maxWorkingDays;
  }

  /**
   * Exposes the loaded constants so that subclass factories can read them.
   */
  public IModuleConstantsNp getConstants() {
    return this.constants;
  }
}

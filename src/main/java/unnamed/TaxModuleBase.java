/*
 * Common base for a canton or the federation. The constructor fetches the year's rate data and
 * picks canton or federal constants depending on whether a Module is given, then fixes the day
 * count. The TaxConfigValues getters mostly read those constants, and five helper objects supply
 * grouped deduction and rate values. Subclasses change results only by overriding getters. The
 * BigDecimal getters return null instead of a non-positive amount.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.Berechnungsart;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.IModuleConstantsNp;
import com.beltavia.tax.data.ITaxRates;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.logging.Logger;

/**
 * Baseclass for the tax calculation of a canton or the federation
 *
 */
public class TaxModuleBase implements TaxConfigValues {

  private static final Logger logger = Logger.getLogger(TaxModuleBase.class.getName());

  /**
   * Assigned once in the constructor; getters and helpers read it through this field at call time.
   */
  protected final IModuleConstantsNp constants;
  private final Module               module;
  private final ModuleType           moduleType;
  private final int                  taxYear;
  private final int                  taxDays;

  /**
   * Field initializers run before the constructor body assigns constants, so these helpers get
   * this but may read constants only in later calls.
   */
  private final AmountByFlags               pensionDeductions   = new PensionDeductions(this);
  private final IncomeAmounts               zvaDeductions       = new ZvaDeductionLimits(this);
  private final Pillar3aLimits               pillar3aDeductions  = new Pillar3aDeductions(this);
  /**
   * Created at the end of the constructor because it is handed the constants object directly.
   */
  private final TaxAmountValues             donationDeductions;
  private final FlaggedAmount               solidarityRates     = new SolidarityRates(this);

  protected TaxModuleBase(ITaxDataProvider dataProvider, Module module, ModuleType moduleType,
      int taxYear) {
    this.module = module;
    this.moduleType = moduleType;
    this.taxYear = taxYear;

    // taxYear and module are assigned first because these lookups go through getTaxYear and
    // getModule.
    ITaxRates data = dataProvider.getTaxData(getTaxYear());
    // A null module, as FederalTax passes, selects the federal constants.
    if (getModule() != null) {
      constants = data.getModuleConstantsNp(getModule());
    } else {
      constants = data.getFederalConstantsNp();
    }

    int days = data.getTageimJahr(this.module, Berechnungsart.NP);
    // A non-positive day count falls back to 360, so getTaxDays is always positive.
    if (days <= 0) {
      taxDays = 360;
    } else {
      taxDays = days;
    }

    donationDeductions = new DonationDeductions(constants);
  }

  @Override
  public int getTaxYear() {
    return taxYear;
  }

  @Override
  public int getTaxDays() {
    return taxDays;
  }

  @Override
  public int getTaxDays(Date dateFrom, Date dateTo) {
    // Passes this module's day count along, for example 360 when the data gave none.
    return TaxDateUtils.countTaxDays(dateFrom, dateTo, getTaxDays());
  }

  @Override
  public ModuleType getModuleType() {
    return moduleType;
  }

  @Override
  public Module getModule() {
    return module;
  }

  // TaxConfigValues implementation

  @Override
  public int minorChildCount() {
    return constants.get_VolljaehrigkeitsAlter();
  }

  @Override
  public int adultCount() {
    // Fixed at 6 rather than read from constants; GraubuendenTax compares indexes against it.
    return 6;
  }

  @Override
  public int personCount() {
    return 15;
  }

  @Override
  public int stepCount() {
    return constants.get_KinderbetreuungskostenabzugMaxAlter();
  }

  @Override
  public double inflationRate() {
    return constants.get_KinderabzugEinkommenMax();
  }

  @Override
  public double rateForIndex(int index) {
    return constants.get_Kinderabzug(index);
  }

  @Override
  public double amountForIndex(int index) {
    // Zero by default; AargauTax and GraubuendenTax override it with index thresholds.
    return 0;
  }

  @Override
  public double rateFactor() {
    return constants.get_KinderbetreuungskostenabzugMax();
  }

  @Override
  public double thresholdFactor() {
    return constants.get_ElterntarifAbzug();
  }

  @Override
  public double amountIfFlag(boolean flag) {
    return constants.get_VP_Abzug_Kinder(flag);
  }

  @Override
  public double ratioFactor() {
    // Goes through shareRate, so a subclass that overrides shareRate changes both.
    return shareRate();
  }

  @Override
  public double surchargeRate() {
    return constants.get_VP_Abzug_UB_Personen();
  }

  @Override
  public double shareRate() {
    return constants.get_GH_UBP_Abzug();
  }

  @Override
  public double reductionRate() {
    return 12000d;
  }

  @Override
  public AmountByFlags ruleSet() {
    return pensionDeductions;
  }

  @Override
  public IncomeAmounts ratesSet() {
    return zvaDeductions;
  }

  @Override
  public Pillar3aLimits limitSet() {
    return pillar3aDeductions;
  }

  @Override
  public BigDecimal upperLimit() {
    final double minorChildDeduction = constants.get_GH_AssetDeductionMinorChild();
    // new BigDecimal(double) keeps the exact binary value, unlike BigDecimal.valueOf in the
    // helpers; whole amounts stay exact, but 0.1 would give a long expansion.
    return minorChildDeduction > 0 ? new BigDecimal(minorChildDeduction) : null;
  }

  @Override
  public BigDecimal maxDeduction() {
    final double singleDeduction = constants.get_GH_AssetDeductionSingle();
    return singleDeduction > 0 ? new BigDecimal(singleDeduction) : null;
  }

  @Override
  public BigDecimal minDeduction() {
    // Couple minus single deduction: 150000 and 75000 give 75000, while equal values give null.
    final double difference =
        constants.get_GH_AssetDeductionCouple() - constants.get_GH_AssetDeductionSingle();
    return difference > 0 ? new BigDecimal(difference) : null;
  }

  @Override
  public BigDecimal basicAmount() {
    // Same as minDeduction unless overridden; AppenzellAusserrhodenTax returns null.
    return minDeduction();
  }

  @Override
  public BigDecimal lowerLimit() {
    final double singleDeduction = constants.get_GH_AbzugEinzelperson();
    return singleDeduction > 0 ? new BigDecimal(singleDeduction) : null;
  }

  @Override
  public BigDecimal baseAmount() {
    // get_GH_AbzugAlleinerziehend minus get_GH_AbzugEinzelperson, null unless the difference is
    // positive.
    final double difference =
        constants.get_GH_AbzugAlleinerziehend() - constants.get_GH_AbzugEinzelperson();
    return difference > 0 ? new BigDecimal(difference) : null;
  }

  @Override
  public BigDecimal maxAmount() {
    // get_GH_AbzugEhegatten minus get_GH_AbzugEinzelperson: 30000 and 15000 give 15000.
    final double difference =
        constants.get_GH_AbzugEhegatten() - constants.get_GH_AbzugEinzelperson();
    return difference > 0 ? new BigDecimal(difference) : null;
  }

  @Override
  public TaxAmountValues baseSet() {
    return donationDeductions;
  }

  @Override
  public FlaggedAmount flagSet() {
    return solidarityRates;
  }

}

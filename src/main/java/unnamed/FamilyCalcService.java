/*
 * Computes household allowances and deductions from the requested household types and from whether
 * the globals mark a couple. A couple gets the couple amount. Otherwise the STANDARD child amount
 * from the ChildStageCalcService chooses between the single amount and the single-parent amount.
 * BASIC in the requested set adds a further configured amount, and STANDARD stands for the four
 * default types. Deductions are reduced by tax days; allowances are not.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxRegistryId;
import com.beltavia.utc.calc.core.UTCAbstractTaxCalcService;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class FamilyCalcService extends UTCAbstractTaxCalcService<TaxConfigValues> implements HouseholdCalcService {

    // Cached hash set containing the set of default types:
    // COUPLE, SINGLE_PARENT, SINGLE, BASIC

    private static final Set<HouseholdType> DEFAULT_TYPES = new HashSet<HouseholdType>();

    static {
        // STANDARD is not among these, so expanding a STANDARD request yields exactly these four
        // types.
        DEFAULT_TYPES.add(HouseholdType.COUPLE);
        DEFAULT_TYPES.add(HouseholdType.SINGLE_PARENT);
        DEFAULT_TYPES.add(HouseholdType.SINGLE);
        DEFAULT_TYPES.add(HouseholdType.BASIC);
    }


    public FamilyCalcService(ITaxRegistry taxService, TaxConfigValues config) {
        super(taxService, config);
    }

    @Override
    public boolean requires(IUtcId parameter) {
        // Only these five globals and the child input fields are declared as needed; every other
        // parameter returns false.
        if (parameter instanceof IUtcTaxGlobalsCH.GlobalsId) {
            switch ((IUtcTaxGlobalsCH.GlobalsId) parameter) {
                case IsCouple:
                case ModuleType:
                case PeriodFrom:
                case PeriodTo:
                case TaxYear:
                    return true;
            }
        } else if (parameter instanceof ChildInputField) {
            return true;
        }
        return false;
    }

    @Override
    public BigDecimal householdAllowance(Set<HouseholdType> calcTypes, IUtcTaxGlobalsCH paramMap, TaxInput... inputs) {

        // Only the local reference is replaced, so the caller's set is left as it was.
        if (calcTypes.contains(HouseholdType.STANDARD)) {
            calcTypes = DEFAULT_TYPES;
        }

        BigDecimal resultAmount = null;

        // Couple:
        if (calcTypes.contains(HouseholdType.COUPLE) && paramMap.isCouple()) {

            // The couple case never consults the children. A couple whose request lacks COUPLE
            // falls into the else branch, where both remaining cases need a non-couple, so the
            // method returns null.
            BigDecimal result = getServiceConfig().minDeduction();

            if (calcTypes.contains(HouseholdType.BASIC)) {
                result = DecimalUtils.add(result, getServiceConfig().maxDeduction());
            }

            return result;


        } else {

            // A null or zero child amount means single, and a positive one means single parent. A
            // negative amount matches neither case, so the result is null.
            BigDecimal childStageBaseAmount = getSupportCalcService().childStageBaseAmount(paramMap, inputs);

            // Single :
            if (calcTypes.contains(HouseholdType.SINGLE) &&
                    (!paramMap.isCouple() && (childStageBaseAmount == null ||
                            childStageBaseAmount.compareTo(BigDecimal.ZERO) == 0))) {

                // SINGLE without BASIC gives zero rather than null.
                BigDecimal result = BigDecimal.ZERO;
                if (calcTypes.contains(HouseholdType.BASIC)) {
                    result = getServiceConfig().maxDeduction();
                }

                return result;
            }

            //Single-parent:

            if (calcTypes.contains(HouseholdType.SINGLE_PARENT) && !paramMap.isCouple() &&
                    childStageBaseAmount != null &&
                    childStageBaseAmount.compareTo(BigDecimal.ZERO) > 0) {

                BigDecimal result = getServiceConfig().basicAmount();
                if (calcTypes.contains(HouseholdType.BASIC)) {
                    result = DecimalUtils.add(result, getServiceConfig().maxDeduction());
                }

                return result;
            }
        }

        return resultAmount;
    }

    @Override
    public BigDecimal householdDeduction(Set<HouseholdType> calcTypes, IUtcTaxGlobalsCH paramMap, TaxInput... inputs) {
        if (calcTypes.contains(HouseholdType.STANDARD)) {
            calcTypes = DEFAULT_TYPES;
        }

        BigDecimal resultAmount = null;

        if (paramMap.isCouple()) {
            // Couple:
            if (calcTypes.contains(HouseholdType.COUPLE)) {
                // Unlike householdAllowance, a couple whose request lacks COUPLE does not fall
                // through to the single cases and gets null.
                BigDecimal result = getServiceConfig().maxAmount();

                if (calcTypes.contains(HouseholdType.BASIC)) {
                    result = DecimalUtils.add(result, getServiceConfig().lowerLimit());
                }

                return reduceByTaxDays(paramMap, result);
            }
        } else {
            // Here a negative child amount counts as no children, so SINGLE applies to it.
            BigDecimal children = getSupportCalcService().childStageAmount(ChildStage.STANDARD, paramMap, inputs);
            if ((children == null) || children.compareTo(BigDecimal.ZERO) <= 0) {
                if (calcTypes.contains(HouseholdType.SINGLE)) {
                    BigDecimal result = BigDecimal.ZERO;
                    if (calcTypes.contains(HouseholdType.BASIC)) {
                        result = getServiceConfig().lowerLimit();
                    }

                    return reduceByTaxDays(paramMap, result);
                }
            } else if (calcTypes.contains(HouseholdType.SINGLE_PARENT)) {
                BigDecimal result = getServiceConfig().baseAmount();
                if (calcTypes.contains(HouseholdType.BASIC)) {
                    result = DecimalUtils.add(result, getServiceConfig().lowerLimit());
                }

                return reduceByTaxDays(paramMap, result);
            }
        }

        return resultAmount;
    }


    /**
     * Looked up in the registry on each call, for this service's tax year and module type.
     */
    protected ChildStageCalcService getSupportCalcService() {
        return getTaxRegistry().get(new TaxRegistryId(getTaxYear(), getModuleType())).getTaxCalcService(ChildStageCalcService.class);
    }


}

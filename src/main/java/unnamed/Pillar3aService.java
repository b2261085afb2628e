/*
 * Computes a person's pillar 3a deduction from the taxable person and revenue inputs, using the
 * limit set held in the service configuration. requires tells the engine which inputs to supply
 * before personalRevenueDeduction runs.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcPersonalRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.IUtcTaxablePerson;
import com.beltavia.utc.calc.core.UTCAbstractTaxCalcService;

import java.math.BigDecimal;

/**
 * Deduction for pillar 3a.
 * <p>
 * A person who has paid into pillar 2 gets a fixed amount; otherwise the pillar 3a base is
 * multiplied by a rate and capped by a maximum amount.
 * </p>
 */

public class Pillar3aService extends UTCAbstractTaxCalcService<TaxConfigValues> implements PersonalRevenueService {
    public Pillar3aService(ITaxRegistry registry, TaxConfigValues config) {
        super(registry, config);
    }

    /**
     * Needs three global period fields, the person's pillar 2 flag and the pillar 3a base; every
     * other id, including ModuleType, is not required.
     */
    @Override
    public boolean requires(IUtcId id) {
        if (id instanceof IUtcTaxGlobalsCH.GlobalsId) {
            switch ((IUtcTaxGlobalsCH.GlobalsId) id) {
                case TaxYear:
                case PeriodFrom:
                case PeriodTo:
                    return true;
                default:
                    break;
            }
        } else if (id instanceof IUtcTaxablePerson.Id) {
            switch ((IUtcTaxablePerson.Id) id) {
                case HasPaidPillar2:
                    return true;
                default:
                    break;
            }
        } else if (id instanceof IUtcPersonalRevenue.Id) {
            switch ((IUtcPersonalRevenue.Id) id) {
                case Pillar3aBase:
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    @Override
    public BigDecimal personalRevenueDeduction(IUtcTaxGlobalsCH globals, IUtcTaxablePerson person,
                                               IUtcPersonalRevenue dto) {
        Pillar3aLimits config = getServiceConfig().limitSet();

        // The pillar 2 check takes precedence: such a person gets firstAmount even when a pillar
        // 3a base is present.
        if (person.hasPaidPillar2()) {
            return config.firstAmount();
        } else if (dto.getPillar3aBase() != null) {
            // A negative base is clamped to zero before the rate is applied. Example: a base of
            // 30000 with thirdAmount 0.2 gives 6000, which is returned as is when secondAmount is
            // 7000 and capped to 5000 when secondAmount is 5000.
            BigDecimal revenue = DecimalUtils.maxOf(dto.getPillar3aBase(), BigDecimal.ZERO);
            BigDecimal spread = DecimalUtils.multiply(revenue, config.thirdAmount());
            return DecimalUtils.minOf(spread, config.secondAmount());
        } else {
            return null;
        }
    }
}

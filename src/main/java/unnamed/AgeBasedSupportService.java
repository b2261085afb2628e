package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;
import java.util.Set;

public class AgeBasedSupportService extends SupportCalcService {

    public AgeBasedSupportService(ITaxRegistry taxService, TaxConfigValues config) {
        super(taxService, config);
    }

    @Override
    protected BigDecimal calcByType(CareType type, IUtcTaxGlobalsCH paramMap, TaxInput input) {

        // A child below the stepCount age gets the full third-party rate; every other case,
        // including parental care, gives null.
        if (type == CareType.THIRD_PARTY && input.getDateOfBirth() != null && isAgeBelow(paramMap, input, getServiceConfig().stepCount())) {
            return FULL_AMOUNT;
        }


        return null;
    }

    @Override
    public BigDecimal calcBySupportTypes(Set<CareType> supportType, IUtcTaxGlobalsCH paramMap, TaxInput input) {
        BigDecimal deductionAmount = null;

        // An unknown age (-1) fails this check, so the result stays null.
        if (isAgeBelow(paramMap, input, getServiceConfig().stepCount())) {
            if (containsSupportType(supportType, CareType.PARENTAL)) {
                // parental care adds nothing here
            }

            if (containsSupportType(supportType, CareType.THIRD_PARTY)) {
                // Here the cap is applied before the zero floor and there is no intermediate
                // floor: costs 10000, income 3000, assets 2000 and a cap of 4000 give 4000, while
                // costs 1000 and income 3000 give 0. If the rate is null, DecimalUtils.multiply decides what
                // happens.
                deductionAmount = DecimalUtils.add(deductionAmount,
                        DecimalUtils.maxNullable(
                                DecimalUtils.minNullable(
                                        DecimalUtils.subtract(
                                                DecimalUtils.subtract(input.getCareCosts(), input.getOwnIncome()),
                                                input.getOwnAssets()),
                                        reduceByTaxDays(
                                                paramMap, DecimalUtils.multiply(new BigDecimal(getServiceConfig().rateFactor()),
                                                        calcByType(CareType.THIRD_PARTY, paramMap, input)))),
                                BigDecimal.ZERO));
            }
        }

        return deductionAmount;

    }
}

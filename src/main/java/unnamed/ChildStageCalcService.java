/*
 * Declares child-stage calculations from globals and varargs TaxInput records: a deduction over a
 * set of stages that also receives revenue, a per-stage amount, a base amount, and a parental care
 * deduction keyed by DefaultKind.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcRevenue;
import com.beltavia.utc.calc.core.IUtcService;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;
import java.util.Set;

public interface ChildStageCalcService extends IUtcService, TaxService {

	BigDecimal childStageDeduction(Set<ChildStage> types, IUtcTaxGlobalsCH globals,
			IUtcRevenue revenue, TaxInput... inputs);

	BigDecimal childStageAmount(ChildStage type, IUtcTaxGlobalsCH globals, TaxInput... inputs);
	
	BigDecimal parentalCareDeduction(Set<DefaultKind> types, IUtcTaxGlobalsCH globals,
			TaxInput... inputs);

	BigDecimal childStageBaseAmount(IUtcTaxGlobalsCH globals, TaxInput... inputs);

}

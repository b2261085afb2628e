/*
 * Declares a donation service. donationDeduction works on the chosen DonationType members with
 * globals, personal, revenue and donation data. donationLimit needs only globals and revenues.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcDonations;
import com.beltavia.utc.calc.core.IUtcPersonalsNPCH;
import com.beltavia.utc.calc.core.IUtcRevenue;
import com.beltavia.utc.calc.core.IUtcService;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;
import java.util.Set;

public interface CharitableDeductionService extends IUtcService, TaxService {

	BigDecimal donationDeduction(Set<DonationType> members, IUtcTaxGlobalsCH globals, IUtcPersonalsNPCH personal,
			IUtcRevenue revenues, IUtcDonations donations);
	
	BigDecimal donationLimit(IUtcTaxGlobalsCH globals, IUtcRevenue revenues);

}

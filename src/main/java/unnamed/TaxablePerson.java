/*
 * Adapts an entity in a scope to the imported taxable-person interface. It reads each field
 * through the inherited getters, keyed by Id constants. A static map from name to Id is built
 * once, when the class loads.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcTaxablePerson;

import java.math.BigDecimal;
import java.util.Map;
import java.util.logging.Logger;

public class TaxablePerson extends AbstractUtcSection implements IUtcTaxablePerson {

	private static final Logger logger = Logger.getLogger(TaxablePerson.class.getName());

	/*
	 * static lookup
	 */
	
	private static final Map<String, IUtcId> idsByName = indexById(IUtcTaxablePerson.Id.values());

	public static final IUtcId fromName(String name) {
		// Returns null for an unknown name.
		return idsByName.get(name);
	}
	
	/*
	 * constructor
	 */
	
	public TaxablePerson(ResolvableEntity entity, ScopeView scope) {
		super(entity, scope);
	}

	@Override
	public int getAge() {
		BigDecimal value = getDecimal(Id.Age);
		// A missing age gives -1, and decimals are truncated, so 34.9 becomes 34.
		return (value != null) ? value.intValue() : -1;
	}
	
	@Override
	public IUtcTaxablePerson.Gender getGender() {
		String value = getString(Id.Gender);
		// Returns Female if the string matches the Female constant's name, ignoring case. Any
		// other non-null string gives Male, and null gives null.
		if (value != null)
			return IUtcTaxablePerson.Gender.Female.toString().equalsIgnoreCase(value) 
					? Gender.Female : Gender.Male;
		return null;
	}
	
	@Override
	public boolean hasPaidPillar2() {
		// Only Boolean.TRUE counts; null or anything else gives false.
		return Boolean.TRUE.equals(getValue(Id.HasPaidPillar2));
	}

}

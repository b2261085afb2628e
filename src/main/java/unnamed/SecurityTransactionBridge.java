/*
 * Reads a transaction element's date and amount through the accessor and scope given to the
 * constructor, and maps item names to transaction fields.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcId;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

/**
 * {@link SecurityTransaction} reading the date and amount
 *  of a security transaction element.
 */
public class SecurityTransactionBridge
	extends AbstractUtcSection
	implements SecurityTransaction
{
	/**
	 * A static index over all SecurityTransactionField constants. fromKey returns null for names
	 * absent from the map.
	 */
	private static final Map<String, IUtcId>	FIELDS_BY_KEY =
		indexById (SecurityTransactionField.values ());
	
	public static final IUtcId fromKey (String key)
	{
		return (FIELDS_BY_KEY.get (key));
	}
	
	public SecurityTransactionBridge (ResolvableEntity accessor,
		ScopeView scope)
	{
		super (accessor, scope);
	}
	
	@Override
	public Date getDate ()
	{
		return (getDate (SecurityTransactionField.DATE));
	}
	
	@Override
	public BigDecimal getAmount ()
	{
		return (getDecimal (SecurityTransactionField.AMOUNT));
	}
}

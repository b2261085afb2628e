/*
 * Supplies year and date bounds for a scope.
 */
package unnamed;

import java.util.Date;

public interface DateRule extends Evaluable {

	public Integer getYear(ScopeView scope);
	
	public Date getMinDate(ScopeView scope);

	public Date getMaxDate(ScopeView scope);

}

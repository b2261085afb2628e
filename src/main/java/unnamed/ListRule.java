/*
 * Source of possible values, both as a full list and as bare values.
 */
package unnamed;

import java.util.List;

/**
 * list of possible values
 * 
 */

public interface ListRule extends Dependable {

	public boolean isRequired();

	public ValueList getList(ScopeView scope);

	public List<?> getListValues(ScopeView scope);

}

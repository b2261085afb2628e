/*
 * Reads values, and their calculated or overridden state, for a context.
 */
package unnamed;

public interface ValueAccessor {

	public Object getValue(ScopeView context);

	public Object getValue(ScopeView context, String name);

	public boolean isCalculated(ScopeView context);

	public boolean isOverridden(ScopeView context);

}

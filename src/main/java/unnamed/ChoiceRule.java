package unnamed;

/**
 * lists of possible choices
 * 
 */

public interface ChoiceRule extends Evaluable {

	/**
	 * total number of possible values
	 */
	public int getChoiceCount();

	/**
	 * values
	 * 
	 * @param scope
	 */
	public ValueList getChoices(ScopeView scope);

	/**
	 * True when several choices may be selected at once.
	 */
	public boolean isMultiple();
	/**
	 * Whether the choices can change with other values, so that they must be read again.
	 */
	public boolean isRefreshable();

}

package unnamed;

/**
 * How a view treats its elements: REMOVE_UNUSED rebuilds them from the sources and lets the user
 * change nothing; FREEZE_USED keeps the elements the user has taken into use and lets the user
 * add and remove elements.
 */
public enum ViewStrategy implements ViewStrategyOption {
	REMOVE_UNUSED("removeUnused", false),
	FREEZE_USED("freezeUsed", true);

	private final String value;
	private final boolean userEditable;

	ViewStrategy(String value, boolean userEditable) {
		this.value = value;
		this.userEditable = userEditable;
	}

	@Override
	public String value() {
		return value;
	}

	public boolean isUserEditable() {
		return userEditable;
	}

	/**
	 * An element counts as in use when the strategy keeps user changes and the element is active.
	 */
	public boolean isElementInUse(ScopeView parent, ScopeView forElement) {
		return userEditable && forElement.isActive();
	}

	/**
	 * Called for every element that the view hands out for a source entry.
	 */
	public void assignElement(SourcedView view, ScopeView parent, ScopeView forElement) {
		// the element scope is already in place; neither strategy marks it further
	}

	/**
	 * Called when an element is initialised, and again on upgrade while it is not in use.
	 */
	public void prepareElement(SourcedView view, ScopeView context, ScopeView forElement) {
		// nothing to prepare beyond the view's own initialisation
	}
}

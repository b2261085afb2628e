package unnamed;

/**
 * Overrides how isInUse decides. Default defers to isVisible().
 */
public enum UsagePolicy {
	Default,
	AlwaysInUse,
	AlwaysNotInUse;
}

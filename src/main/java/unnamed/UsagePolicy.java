package unnamed;

/**
 * Overrides how isInUse decides. Default defers to isReadOnly().
 */
public enum UsagePolicy {
	Default,
	AlwaysInUse,
	AlwaysNotInUse;
}

package unnamed;

/**
 * Commands passed through SignalQueue to FormInfoUpdater.
 */
enum UpdaterSignal {
	/** Start to retrieve problems and apply markers if necessary. */
	START,
	/** Halt */
	SHUTDOWN,
}

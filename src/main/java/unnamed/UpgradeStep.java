package unnamed;

/**
 * Interface for update transaction step implementing upgrade strategies.
 */
public interface UpgradeStep {	
	/**
	 * Must change the data model version, or the session aborts the upgrade.
	 */
	void apply(DataModelSession session) throws UpgradeFailedException;
}

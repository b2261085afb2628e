package unnamed;

public interface TableProvider {
	
	/**
	 * Returns the flag telling whether the declaration has a partner.
	 */
	public BooleanValue getHasPartner();
}

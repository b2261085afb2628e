package unnamed;

public interface Function extends ValueNode {

	public String getFunctionName();

	public String getSignature();

	/**
	 * Throws IllegalStateException when binding fails.
	 */
	public void bind(DataContext context) throws IllegalStateException;

	public void setArguments(ValueNode... nodes) throws IllegalArgumentException;
	
}

/*
 * Named value node whose references are bound to a data context and whose operands are set; either
 * step can fail with an exception.
 */
package unnamed;

public interface Function extends ValueNode {

	public String getFunctionName();

	public String getSignature();

	/**
	 * Throws IllegalStateException when binding fails.
	 */
	public void bindReferences(DataContext context) throws IllegalStateException;

	public void setOperands(ValueNode... nodes) throws IllegalArgumentException;
	
}

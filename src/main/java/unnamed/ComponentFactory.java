/*
 * Declares factory methods that each build a ParameterBinding from a parameter name, a ValueNode
 * or ArrayNode, and a ValueExpressionMode.
 */
package unnamed;

import java.util.List;

import com.beltavia.core.domain.jaxb.ValueExpressionMode;

/**
 * Creates the bindings of a processor's parameters.
 */
public interface ComponentFactory {

	ParameterBinding createBinding(String name, ValueNode expression, ValueExpressionMode mode);

	ParameterBinding createValueBinding(String name, ArrayNode node, ValueExpressionMode mode);

	/**
	 * createNode and createRepeatableField also receive the child bindings already built for the
	 * node.
	 */
	ParameterBinding createNode(String name, ArrayNode node, ValueExpressionMode mode, List<ParameterBinding> items);

	ParameterBinding createRepeatableField(String name, ArrayNode node, ValueExpressionMode mode, List<ParameterBinding> items);
}

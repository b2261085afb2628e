package unnamed;

import java.util.List;

import com.beltavia.core.domain.jaxb.ValueExpressionMode;

/**
 * Creates the bindings of a processor's parameters.
 */
public interface ComponentFactory {

	Binding2 createBinding(String name, ValueNode expression, ValueExpressionMode mode);

	Binding2 createValueBinding(String name, ArrayNode node, ValueExpressionMode mode);

	Binding2 createNode(String name, ArrayNode node, ValueExpressionMode mode, List<Binding2> items);

	Binding2 createRepeatableField(String name, ArrayNode node, ValueExpressionMode mode, List<Binding2> items);
}

/*
 * Callbacks for walking a model. DefaultItemModel.accept calls model start, attributes, each
 * scope's start, items and end, then model end, elements and properties. Boolean, date and decimal
 * items each call the method for their own type.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public interface ItemVisitor {
    public void visitModelStart() throws IOException;
    public void visitModelEnd() throws IOException;

    public void visitAttributes(Map<String, String> attributes) throws IOException;

    public void visitProperties(ModelProperties properties) throws IOException;

    public void visitElements(ElementCollection elements) throws IOException;

    public void visitScopeStart(ItemScope context) throws IOException;
    public void visitScopeEnd()throws IOException;

    public void visitDateItem(BindableNode value) throws IOException;
    public void visitBooleanItem(BindableNode value) throws IOException;
    public void visitStringItem(BindableNode value) throws IOException;
    public void visitDecimalItem(BindableNode value) throws IOException;
    public void visitListItem(ItemList values) throws IOException;
}

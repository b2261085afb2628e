/*
 * A named, captioned element at an index in a scope, with settable bounds and a settable text
 * value.
 */
package unnamed;

import java.awt.geom.Rectangle2D;

public interface PageElement {

    String getName();

    String getCaption();

    int getIndex();

    ScopeNode getScope();

    Rectangle2D getBounds();

    void setBounds(Rectangle2D bounds);

    String getValue();

    void setValue(String value);

}

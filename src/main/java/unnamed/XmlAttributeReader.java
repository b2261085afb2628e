package unnamed;

import org.w3c.dom.Element;

/**
 * Base of the readers that build an object from the attributes of one XML element.
 */
abstract class XmlAttributeReader {

    /**
     * The value of the named attribute, or null when the element has no such attribute.
     */
    protected String readAttribute(Element element, String name) {
        if (element == null || !element.hasAttribute(name)) {
            return null;
        }
        return element.getAttribute(name);
    }
}

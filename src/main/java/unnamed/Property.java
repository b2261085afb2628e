/*
 * Base for named settings read from XML: readProperty finds the matching property element, and
 * readElement passes that element's text to the subclass's applyValue, which also manages the
 * enabled flag.
 */
package unnamed;

import java.util.List;
import java.util.logging.Logger;

import com.beltavia.app.tool.XmlUtils;
import org.w3c.dom.Element;

/**
 * Declares a reference to a property which appears in the properties file.
 */
public abstract class Property
{
    private static final Logger logger = Logger.getLogger(Property.class.getName());
    // ---------------------------------------------------------------------------
    private String name;
    /**
     * Starts true until a subclass applies a value through setEnabled.
     */
    private boolean enabled = true;

    // ---------------------------------------------------------------------------
    // Methods.

    public Property(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    protected void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    protected abstract void applyValue(String value);

    // ---------------------------------------------------------------------------
    // Xml methods.

    protected void readElement(Element elt)
    {
        applyValue(XmlUtils.getNodeText(elt));
    }

    protected void readProperty(Element parent)
    {
        Element node = null;
        List list = XmlUtils.getChildElements(parent, "property");
        for (int i = 0; i < list.size(); i++)
        {
            Element child = (Element)list.get(i);
            // Names match ignoring case, and only the first match is read; with no match the
            // property keeps its current value and enabled state.
            if (this.getName().equalsIgnoreCase(XmlUtils.getAttribute(child, "name")))
            {
                node = child;
                readElement(node);
                break;
            }
        }
    }
}

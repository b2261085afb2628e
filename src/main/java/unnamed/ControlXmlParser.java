/*
 * Reads control settings from a StAX stream into style objects. parseControlElement is called for
 * each start element a caller meets, parses the element text for known names and passes it to the
 * matching setter, and hands a ControlID element to parseControlIdBlock, which reads its children
 * up to the ControlID end tag. Unknown names are ignored and leave the reader where it was.
 * parseFloatArray splits a semicolon list into floats.
 */
package unnamed;

import java.util.logging.Logger;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ControlXmlParser {
    private static final Logger logger = Logger.getLogger(ControlXmlParser.class.getName());

    /**
     * Applies one child element of a control to the style; each element goes to the style setter
     * of its name.
     */
    public static void parseControlElement(BaseStyle component, String local, int kind, XMLStreamReader parser)
            throws XMLStreamException {
        // A ControlID element is read here only when the kind code is not 7; otherwise the
        // caller's loop meets its children as ordinary events.
        if (kind != 7 && "ControlID".equals(local)) {
            parseControlIdBlock(component, parser);
        }

        if ("positionX".equals(local)) {
            // getElementText consumes the text and the end tag, so the caller never sees this
            // element's END_ELEMENT; malformed numbers throw NumberFormatException out of this
            // method.
            float positionX = Float.parseFloat(parser.getElementText());
            component.setPositionX(positionX);
        } else if ("positionY".equals(local)) {
            float positionY = Float.parseFloat(parser.getElementText());
            component.setPositionY(positionY);
        } else if ("width".equals(local)) {
            float width = Float.parseFloat(parser.getElementText());
            component.setWidth(width);
        } else if ("height".equals(local)) {
            float height = Float.parseFloat(parser.getElementText());
            component.setHeight(height);
        } else if ("themeId".equals(local)) {
            // Byte.parseByte accepts only -128 to 127, and Short.parseShort below only -32768 to
            // 32767; larger values throw.
            byte themeId = Byte.parseByte(parser.getElementText());
            component.setThemeId(themeId);
        } else if ("tabOrder".equals(local)) {
            short order = Short.parseShort(parser.getElementText());
            component.setTabOrder(order);
        } else if ("printable".equals(local)) {
            // parseBoolean yields true only for "true" in any letter case; any other text,
            // including "1", gives false.
            boolean printable = Boolean.parseBoolean(parser.getElementText());
            component.setPrintable(printable);
        } else if ("required".equals(local)) {
            boolean required = Boolean.parseBoolean(parser.getElementText());
            component.setRequired(required);
        } else if ("categories".equals(local)) {
            int categories = Integer.valueOf(parser.getElementText()).intValue();
            component.setCategories(categories);
        } else if ("visible".equals(local)) {
            boolean visible = Boolean.parseBoolean(parser.getElementText());
            component.setVisible(visible);
        } else if ("DTGroupMark".equals(local)) {
            String groupMark = parser.getElementText();
            component.setGroupMark(groupMark);
        } else if ("reference".equals(local)) {
            boolean reference = Boolean.parseBoolean(parser.getElementText());
            component.setReference(reference);
        } else if ("domainPath".equals(local)) {
            component.setDomainPath(parser.getElementText());
        } else if ("domainValueConverter".equals(local)) {
            component.setDomainValueConverter(parser.getElementText());
        } else if ("cantons".equals(local)) {
            component.setCantons(parser.getElementText());
        } else if ("versions".equals(local)) {
            // The text is mapped through Edition.fromName and the resulting constant's name is
            // stored, not the raw text.
            component.setVersions(Edition.fromName(parser.getElementText()).name());
        }
    }

    /**
     * The collected ids are attached only when the ControlID end tag arrives; if the document ends
     * first the error is logged and the component keeps its previous control id.
     */
    private static void parseControlIdBlock(BaseStyle component, XMLStreamReader parser) throws XMLStreamException {
        // control id parsing
        TextStyle ids = new TextStyle();
        while (parser.hasNext()) {
            int event = parser.next();
            switch (event) {
            case XMLStreamConstants.START_ELEMENT:
                String local = parser.getLocalName();
                if ("namespace".equals(local)) {
                    ids.setNamespace(parser.getElementText());
                } else if ("groupName".equals(local)) {
                    ids.setGroupName(parser.getElementText());
                } else if ("fieldName".equals(local)) {
                    ids.setFieldName(parser.getElementText());
                } else if ("barcodeId".equals(local)) {
                    ids.setBarcodeId(parser.getElementText());
                } else if ("fieldDim".equals(local)) {
                    byte dim = Byte.parseByte(parser.getElementText());
                    ids.setFieldDim(dim);
                } else if ("description".equals(local)) {
                    ids.setDescription(parser.getElementText());
                }
                break;
            case XMLStreamConstants.END_ELEMENT:
                local = parser.getLocalName();
                if ("ControlID".equals(local)) {
                    // Returning here leaves the reader just after the ControlID end tag, so the
                    // caller continues with the next sibling.
                    component.setControlId(ids);
                    return;
                }
                break;
            case XMLStreamConstants.END_DOCUMENT:
                logger.severe("Premature end of xml document.");
                return;
            default:
                break;
            }
        }
    }

    public static float[] parseFloatArray(String source) {
        if (source == null || source.length() <= 0) {
            return null;
        }
        // For example "1.5;2;-3" gives {1.5f, 2.0f, -3.0f}; split drops trailing empty strings, so
        // "1;2;" gives two values, while an empty token in the middle makes parseFloat throw.
        String[] tokens = source.split(";");
        float[] rv = new float[tokens.length];
        for (int i = 0; i < tokens.length; i++) {
            rv[i] = Float.parseFloat(tokens[i]);
        }

        return rv;
    }
}

/*
 * Reads one Control element from a StAX stream into an AbstractControl, collecting settings in an
 * Affixes object and copying them onto the control when the Control end tag is reached.
 */
package unnamed;

import java.util.logging.Logger;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ControlXmlReader {
    private static final Logger logger = Logger.getLogger(ControlXmlReader.class.getName());

    private XMLStreamReader reader;

    public ControlXmlReader(XMLStreamReader reader) {
        this.reader = reader;
    }

    public void parseControl(AbstractControl control) throws XMLStreamException {
        Affixes affixes = new Affixes();

        while (reader.hasNext()) {
            int event = reader.next();
            switch (event) {
            case XMLStreamConstants.START_ELEMENT:
                String local = reader.getLocalName();
                // Shared style elements go through ControlXmlParser first, using the control's
                // kind code; name and namespace then fill prefix and suffix, and a nested Controls
                // element is read by a ControlReader for this control.
                ControlXmlParser.parseControlElement(affixes, local, control.getKindCode(), reader);

                if ("name".equals(local)) {
                    affixes.setPrefix(reader.getElementText());
                } else if ("namespace".equals(local)) {
                    affixes.setSuffix(reader.getElementText());
                } else if ("Controls".equals(local)) {
                    ControlReader controlReader = new ControlReader(reader, control);
                    controlReader.readControls(true);
                }
                break;
            case XMLStreamConstants.END_ELEMENT:
                local = reader.getLocalName();
                if ("Control".equals(local)) {
                    control.copyFrom(affixes);
                    return;
                }
                break;
            case XMLStreamConstants.END_DOCUMENT:
                // If the document ends first, the error is logged and the control never receives
                // the collected settings.
                logger.severe("Premature end of xml document.");
                return;
            default:
                break;
            }
        }
    }

}

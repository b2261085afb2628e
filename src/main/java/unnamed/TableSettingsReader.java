package unnamed;

import java.util.logging.Logger;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads one table Control element (type 9): its common settings into a {@link ReportSettings},
 * which the table takes over when the closing tag is reached, and its nested controls.
 */
public class TableSettingsReader {
    private static final Logger logger = Logger.getLogger(TableSettingsReader.class.getName());

    private XMLStreamReader reader;

    public TableSettingsReader(XMLStreamReader reader) {
        this.reader = reader;
    }

    public void readTableSettings(AbstractControl control) throws XMLStreamException {
        ReportSettings settings = new ReportSettings();

        while (reader.hasNext()) {
            int event = reader.next();
            switch (event) {
            case XMLStreamConstants.START_ELEMENT:
                String local = reader.getLocalName();
                ControlXmlParser.parseControlElement(settings, local, control.getKindCode(), reader);
                if ("printable".equals(local)) {
                    // A table keeps its printable flag as its multiline setting (see TableControl.copyFrom).
                    settings.setMultiline(settings.isPrintable());
                }

                if ("Controls".equals(local)) {
                    // Nested controls consume their own closing tags before this loop resumes.
                    ControlReader controlReader = new ControlReader(reader, control);
                    controlReader.readControls(true);
                }
                break;
            case XMLStreamConstants.END_ELEMENT:
                if ("Control".equals(reader.getLocalName())) {
                    control.copyFrom(settings);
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
}

/*
 * Reads one Form element from a StAX reader that is positioned on its start tag. The version
 * attribute and the simple child elements fill a ChapterState. ThemeLibrary and Pages sections are
 * handed to their own readers, which share the same stream and chapter. The state is handed to the
 * chapter only when the closing Form tag arrives. Element order matters, because the chapter
 * receives the partly filled state just before Pages are read.
 */
package unnamed;

import java.util.logging.Logger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads a complete Form chapter out of an XML document.
 */
public class FormReader {

    private static final Logger logger = Logger.getLogger(FormReader.class
            .getName());

    private XMLStreamReader reader;
    private Chapter builder;

    public FormReader(XMLStreamReader reader, Chapter builder) {
        this.reader = reader;
        this.builder = builder;
    }

    public void read() throws XMLStreamException {
        ChapterState form = new ChapterState();
        // The reader must be on the Form start tag here; a missing or non-numeric version
        // attribute makes parseInt throw NumberFormatException.
        form.setLevel(Integer.parseInt(reader.getAttributeValue(null,
                "version")));

        while (reader.hasNext()) {
            switch (reader.next()) {
            case XMLStreamReader.START_ELEMENT: {
                String key = reader.getLocalName();
                if ("name".equals(key)) {
                    // getElementText consumes the text and this child's end tag, so those events
                    // never reach the switch.
                    form.setTitle(reader.getElementText());
                } else if ("title".equals(key)) {
                    form.setLabel(reader.getElementText());
                } else if ("description".equals(key)) {
                    form.setCaption(reader.getElementText());
                } else if ("iconName".equals(key)) {
                    form.setImageFile(reader.getElementText());
                } else if ("pictureName".equals(key)) {
                    form.setThumbnailFile(reader.getElementText());
                }else if ("textColor".equals(key)) {
                    // A non-integer textColor throws NumberFormatException out of read.
                    form.setColor(Integer.valueOf(reader.getElementText())
                            .intValue());
                } else if ("isDirectory".equals(key)) {
                    // Boolean.valueOf gives true only for "true" in any case; any other text,
                    // including empty, gives false.
                    form.setEnabled(Boolean.valueOf(reader.getElementText())
                            .booleanValue());
                } else if ("directoryRootNamespace".equals(key)) {
                    form.setNotes(reader.getElementText());
                } else if ("basDomainPath".equals(key)) {
                    form.setHeaderText(reader.getElementText());
                } else if ("ThemeLibrary".equals(key)) {
                    (new ThemeLibraryReader(reader, builder)).readLibrary();
                } else if ("Pages".equals(key)) {
                    // Only fields that appeared before Pages in the document are in the state at
                    // this point.
                    builder.setLevelFromState(form);
                    (new PagesReader(reader, builder)).readPages();
                }
                break; }

            case XMLStreamReader.END_ELEMENT: {
                // End tags with other names are passed over; a document ending before the Form
                // close leaves the chapter without this state.
                if ("Form".equals(reader.getLocalName())) {
                    builder.setState(form);
                    return;
                }
                break; }

            case XMLStreamReader.END_DOCUMENT:
                logger.severe("Premature end of xml document.");
                return;

            default:
                break;
            }
        }
    }
}

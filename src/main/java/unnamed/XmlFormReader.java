/*
 * Reads an XML form stream as UTF-8 and passes each Form element to a sub-reader chosen by the
 * handler's type. The handler must be set through parseWith, because calling parse alone leaves it
 * null, which matches neither type, so every Form is skipped. The reader is built once in the
 * constructor and closed by parse, so one instance reads one input. Stream errors are rethrown as
 * IOException carrying only the message.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class XmlFormReader {
    private final XMLStreamReader reader;
    /**
     * Null until parseWith is called.
     */
    private BaseDocument handler;

    public XmlFormReader(InputStream input) throws IOException {
        XMLInputFactory factory = XMLInputFactory.newInstance();
        // do not resolve external entities
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        try {
            reader = factory.createXMLStreamReader(input, "UTF-8");
        } catch (XMLStreamException ex) {
            // The original exception is not attached as the cause, so its stack trace is lost.
            throw new IOException(ex.getMessage());
        }
    }

    public void parseWith(BaseDocument documentHandler) throws IOException {
        handler = documentHandler;
        parse();
    }

    public void parse() throws IOException {
        try {
            while (reader.hasNext()) {
                int event = reader.next();
                switch (event) {
                case XMLStreamConstants.START_ELEMENT:
                    // Each Form element is handed to a sub-reader chosen by handler type; for any
                    // other handler type the element is skipped.
                    if ("Form".equals(reader.getLocalName())) {
                        if (handler instanceof FormDocument) {
                            FormDocument document = (FormDocument) handler;
                            FormDocumentReader formReader = new FormDocumentReader(reader, document);
                            // The sub-reader shares this reader, so the loop below resumes
                            // wherever the sub-reader stopped.
                            formReader.readForm();
                        } else if (handler instanceof Chapter) {
                            Chapter chapter = (Chapter) handler;
                            FormReader formReader = new FormReader(reader, chapter);
                            formReader.read();
                        }
                    }
                    break;
                case XMLStreamConstants.END_ELEMENT:
                    String endName = reader.getLocalName();
                    break;
                case XMLStreamConstants.END_DOCUMENT:
                    // Close the reader before returning at the end of the document.
                    reader.close();
                    return;
                default:
                    break;
                }
            }
            // Reached when the events run out without this loop seeing END_DOCUMENT, for example
            // when a sub-reader consumed it.
            reader.close();
        } catch (XMLStreamException ex) {
            throw new IOException(ex.getMessage());
        }
    }

}

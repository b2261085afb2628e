package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads a complete Form page layout out of an XML document into a {@link FormDocument}. The header
 * fields go into an {@link ItemRecord} that the document takes as its settings (applied by
 * {@link FormDocument#loadSettings()}); each Page becomes a {@link FormDocumentPage} whose sizes and names go
 * through a {@link Range} and whose controls are read by {@link ControlReader}.
 */
public class FormDocumentReader {

    private static final Logger logger = Logger.getLogger(FormDocumentReader.class
            .getName());

    private XMLStreamReader reader;
    private FormDocument document;

    public FormDocumentReader(XMLStreamReader reader, FormDocument document) {
        this.reader = reader;
        this.document = document;
    }

    /**
     * Must be called with the reader positioned on the Form start element, since "version" is read
     * from the current element's attributes.
     */
    public void readForm() throws XMLStreamException {
        ItemRecord settings = new ItemRecord();
        settings.setIndex(Integer.parseInt(reader.getAttributeValue(null,
                "version")));

        while (reader.hasNext()) {
            switch (reader.next()) {
            case XMLStreamReader.START_ELEMENT: {
                String key = reader.getLocalName();
                if ("name".equals(key)) {
                    settings.setName(reader.getElementText());
                } else if ("title".equals(key)) {
                    settings.setTitle(reader.getElementText());
                } else if ("description".equals(key)) {
                    settings.setDescription(reader.getElementText());
                } else if ("Pages".equals(key)) {
                    readPages();
                }
                break; }

            case XMLStreamReader.END_ELEMENT: {
                if ("Form".equals(reader.getLocalName())) {
                    document.setSettings(settings);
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

    /**
     * Expects the reader just past the Pages start tag; the pages replace those of the document
     * once the matching end tag is reached.
     */
    private void readPages() throws XMLStreamException {
        List<FormDocumentPage> pages = new ArrayList<FormDocumentPage>();

        while (reader.hasNext()) {
            switch (reader.next()) {
            case XMLStreamReader.START_ELEMENT:
                if ("Page".equals(reader.getLocalName())) {
                    FormDocumentPage page = new FormDocumentPage(document);
                    readPage(page);
                    pages.add(page);
                }
                break;

            case XMLStreamReader.END_ELEMENT:
                if ("Pages".equals(reader.getLocalName())) {
                    document.setPageCount(pages.size());
                    for (int i = 0; i < pages.size(); i++) {
                        document.setPage(i, pages.get(i));
                    }
                    return;
                }
                break;

            case XMLStreamReader.END_DOCUMENT:
                logger.severe("Premature end of xml document.");
                return;

            default:
                break;
            }
        }
    }

    /**
     * Reads one Page element up to its end tag. Controls are added to the page as they appear;
     * the sizes go into a range applied at the end. The page name is the page's alias, the title
     * its caption. Media size and orientation follow from the page size.
     */
    private void readPage(FormDocumentPage page) throws XMLStreamException {
        Range params = new Range();

        while (reader.hasNext()) {
            switch (reader.next()) {
            case XMLStreamReader.START_ELEMENT: {
                String key = reader.getLocalName();
                if ("pageWidth".equals(key)) {
                    params.setMinX(Float.parseFloat(reader.getElementText()));
                } else if ("pageHight".equals(key)) {
                    params.setMaxX(Float.parseFloat(reader.getElementText()));
                } else if ("name".equals(key)) {
                    params.setTo(reader.getElementText());
                } else if ("title".equals(key)) {
                    params.setFrom(reader.getElementText());
                } else if ("Controls".equals(key)) {
                    (new ControlReader(reader, page)).readControls(false);
                } else if ("Groups".equals(key)) {
                    (new GroupsXmlParser(reader, page)).parse();
                }
                break; }

            case XMLStreamReader.END_ELEMENT:
                if ("Page".equals(reader.getLocalName())) {
                    float width = params.getMinX();
                    float height = params.getMaxX();
                    MediaSizeName media = MediaSize.findMedia(Math.min(width, height) / 72f,
                            Math.max(width, height) / 72f, MediaSize.INCH);
                    if (media != null) {
                        params.setLow((byte) media.getValue());
                    }
                    if (width > height) {
                        params.setHigh((byte) OrientationRequested.LANDSCAPE.getValue());
                    } else {
                        params.setHigh((byte) OrientationRequested.PORTRAIT.getValue());
                    }
                    page.setSheetParams(params);
                    page.loadParams();
                    page.findTitleBlock();
                    page.refreshBounds();
                    return;
                }
                break;

            case XMLStreamReader.END_DOCUMENT:
                logger.severe("Premature end of xml document.");
                return;

            default:
                break;
            }
        }
    }
}

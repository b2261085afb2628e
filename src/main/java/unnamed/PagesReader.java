/*
 * Reads a Pages element from a StAX reader. Each Page child becomes a Page bound to the chapter
 * and given the chapter's next group. readPage then fills it, and the page is held in a list. All
 * buffered pages are added to the chapter in document order when the closing Pages tag arrives.
 * readPage collects simple fields into a PageState and hands Controls and Groups to their own
 * readers on the same stream. On the closing Page tag it stores the state on the page and applies
 * it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class PagesReader extends FormBuilderHelper {
    private static final Logger logger = Logger.getLogger(PagesReader.class
            .getName());

    private Chapter builder;
    private XMLStreamReader reader;
    /**
     * Holds pages until the Pages end tag; if the document ends first, none of them reach the
     * chapter.
     */
    private List<Page> pages = new ArrayList<Page>();

    public PagesReader(XMLStreamReader reader, Chapter builder) {
        this.reader = reader;
        this.builder = builder;
    }

    public void readPages() throws XMLStreamException {
        while (reader.hasNext()) {
            switch (reader.next()) {
            case XMLStreamReader.START_ELEMENT:
                if ("Page".equals(reader.getLocalName())) {
                    Page page = new Page(builder);
                    // The group is requested when the Page start tag is seen, before any of the
                    // page's content is read.
                    page.setGroup(builder.getNextGroup());
                    readPage(page);
                    pages.add(page);
                }
                break;

            case XMLStreamReader.END_ELEMENT:
                if ("Pages".equals(reader.getLocalName())) {
                    // Add all pages after the reading completed.
                    for (Page page : pages) {
                        builder.addPage(page);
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

    private void readPage(Page page) throws XMLStreamException {
        PageState pageState = new PageState();

        while (reader.hasNext()) {
            switch (reader.next()) {
            case XMLStreamReader.START_ELEMENT: {
                String key = reader.getLocalName();
                if ("pageWidth".equals(key)) {
                    // Float.parseFloat throws NumberFormatException on bad text, which aborts the
                    // whole read.
                    pageState.setWidth(Float.parseFloat(reader.getElementText()));
                } else if ("pageHight".equals(key)) {
                    pageState.setHeight(Float.parseFloat(reader
                            .getElementText()));
                } else if ("name".equals(key)) {
                    pageState.setTitle(reader.getElementText());
                } else if ("title".equals(key)) {
                    pageState.setHeading(reader.getElementText());
                } else if ("description".equals(key)) {
                    pageState.setBody(reader.getElementText());
                } else if ("iconName".equals(key)) {
                    pageState.setImageFile(reader.getElementText());
                } else if ("pictureName".equals(key)) {
                    pageState.setThumbnailFile(reader.getElementText());
                }else if ("textColor".equals(key)) {
                    pageState.setColor(Integer.valueOf(reader.getElementText())
                            .intValue());
                } else if ("groupId".equals(key)) {
                    // groupId sets the state's index and dynamicIndex its group, separately from
                    // the group set on the Page in readPages.
                    pageState.setIndex(Integer
                            .valueOf(reader.getElementText()).intValue());
                } else if ("shiftLevel".equals(key)) {
                    pageState.setLevel(Integer
                            .valueOf(reader.getElementText()).intValue());
                } else if ("dynamicIndex".equals(key)) {
                    pageState.setGroup(Integer
                            .valueOf(reader.getElementText()).intValue());
                } else if ("isPreselected".equals(key)) {
                    // Any text other than "true" in any case, including empty, gives false.
                    pageState.setSelected(Boolean.valueOf(reader.getElementText()).booleanValue());
                } else if ("visible".equals(key)) {
                    // The visible element drives the printable flag.
                    pageState.setPrintable(Boolean.valueOf(reader.getElementText()).booleanValue());
                } else if ("contextMessageCode".equals(key)) {
                    pageState.setSummary(reader.getElementText());
                } else if ("dialogAlias".equals(key)) {
                    pageState.setComment(reader.getElementText());
                } else if ("Controls".equals(key)) {
                    (new ControlReader(reader, page)).readControls(false);
                } else if ("Groups".equals(key)) {
                    (new GroupsXmlParser(reader, page)).parse();
                }
                break; }

            case XMLStreamReader.END_ELEMENT:
                if ("Page".equals(reader.getLocalName())) {
                    // The state is set and applied only after the Controls and Groups readers for
                    // this page have run.
                    page.setState(pageState);
                    page.applyState();
                    return;
                }
                break;

            case XMLStreamReader.END_DOCUMENT:
                // The page then has no state applied, yet readPages still puts it in its list.
                logger.severe("Premature end of xml document.");
                return;

            default:
                break;
            }
        }
    }
}

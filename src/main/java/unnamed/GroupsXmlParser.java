/*
 * Reads a Groups element from a StAX stream into ControlGroup objects and links them to the page's
 * controls. parse records each Group as a GroupRecord holding its style settings and member marks;
 * only when the Groups end tag arrives does resolveGroups turn marks into children, so a mark may
 * name a group that appears later. Groups with a comment act as named groups that others can
 * include, and groups without one are added to the page as overlays.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class GroupsXmlParser {
    private static final Logger logger = Logger.getLogger(GroupsXmlParser.class.getName());

    private XMLStreamReader reader;
    private AbstractPage builder;
    private List<GroupRecord> groups = new ArrayList<GroupRecord>();

    /**
     * @param builder Is used to resolve links to existing controls. 
     */
    public GroupsXmlParser(XMLStreamReader parser, AbstractPage builder) {
        super();
        this.reader = parser;
        this.builder = builder;
    }

    public void parse() throws XMLStreamException {
        while (reader.hasNext()) {
            int event = reader.next();
            switch (event) {
            case XMLStreamConstants.START_ELEMENT:
                String local = reader.getLocalName();
                if ("Group".equals(local)) {
                    parseGroup();
                }
                break;
            case XMLStreamConstants.END_ELEMENT:
                local = reader.getLocalName();
                if ("Groups".equals(local)) {
                    // If the document ends before the Groups end tag, resolution never runs and no
                    // group reaches the page.
                    resolveGroups();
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

    private void parseGroup() throws XMLStreamException {
        DefaultStyle component = new DefaultStyle();
        ControlGroup group = new ControlGroup(builder, true);

        GroupRecord record = new GroupRecord(this);

        // Set by a Control start tag and cleared by any end tag other than Group, so only marks
        // read after a Control start and before any other end tag count as member marks.
        boolean control = false;

        while (reader.hasNext()) {
            int event = reader.next();
            switch (event) {
            case XMLStreamConstants.START_ELEMENT:
                String local = reader.getLocalName();
                if ("Control".equals(local)) {
                    control = true;
                } else if ("DTGroupMark".equals(local) && control) {
                    String value = reader.getElementText();
                    record.getMarks().add(value);
                } else {
                    // A DTGroupMark outside a Control falls through here and becomes the group's
                    // own mark through setGroupMark.
                    ControlXmlParser.parseControlElement(component, local, group.getKindCode(), reader);
                }
                break;
            case XMLStreamConstants.END_ELEMENT:
                local = reader.getLocalName();
                if ("Group".equals(local)) {
                    group.copyFrom(component);
                    record.setGroup(group);
                    // A non-empty comment marks the group as named; named groups are left out of
                    // the overlays and can be found by findGroupByName.
                    if (!"".equals(group.getComment()))
                        record.setNamed(true);

                    groups.add(record);
                    return;
                }
                control = false;
                break;
            case XMLStreamConstants.END_DOCUMENT:
                logger.severe("Premature end of xml document.");
                return;
            default:
                break;
            }
        }
    }

    private void resolveGroups() {
        for (GroupRecord record : groups) {
            for (String mark : record.getMarks()) {
                // A mark is tried first as a control id; -1 means no such control, and the mark is
                // then looked up as a group comment. A mark matching neither is dropped without a
                // message.
                int index = builder.findIndexById(mark);
                if (index != -1) {
                    record.getGroup().addChild(builder.getControl(index));
                } else {
                    // resolve dt group mark by name
                    ControlGroup candidate = findGroupByName(mark);
                    if (candidate != null) {
                        record.getGroup().addChild(candidate);
                    }
                }
            }
        }
        // add root groups
        for (GroupRecord record : groups) {
            if (!record.isNamed()) {
                builder.addOverlay(record.getGroup());
            }
        }
    }

    private ControlGroup findGroupByName(String name) {
        for (GroupRecord record : groups) {
            // The first group whose comment equals the name wins, so duplicate comments resolve to
            // the earliest parsed group.
            if (record.getGroup().getComment().equals(name)) {
                return record.getGroup();
            }
        }
        return null;
    }
}

/*
 * Loads an item model from an XML stream through a StAX pull cursor. The constructor reads the
 * <data> start tag and keeps its domain and upgradeLevel attributes; read() then walks the
 * children of <data> and hands each known section to a reader method. Every section method loops
 * on reader.next() until it meets its own closing tag and returns with the cursor just past it, so
 * the caller's loop carries on from there. All methods share the one reader cursor and the domain
 * field, and read() closes the stream when it finishes.
 */
package unnamed;

import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * This class implements a semi trivial parser for a simple XML
 * data structure.  A more general XML parser might be useful, but this should work.
 *
 */
public class XmlModelReader extends ItemConverters implements ModelReader {
    private static final Logger logger = Logger.getLogger(XmlModelReader.class.getName());

    /**
     * Holds "true"; the flag readers compare case-sensitively against it, so "TRUE" or "yes" read
     * as false.
     */
    private final static String TRUE_TEXT = Boolean.TRUE.toString();

    /**
     * Single cursor shared by every read method; attribute lookups are only valid while it rests
     * on a START_ELEMENT, which decides the order of calls inside each method.
     */
    private final XMLStreamReader reader;
    /**
     * Taken from the header's domain attribute; readDomain replaces it only while it is still
     * null.
     */
    private String domain;
    /**
     * Stays 0 unless the header carries a non-empty upgradeLevel.
     */
    private int upgradeLevel;

    public XmlModelReader(InputStream in) throws IOException {
        // The header is read here, so construction fails when the first element is not <data>.
        XMLInputFactory inputFactory = XMLInputFactory.newInstance();
        // no DTDs or external entities in model files
        inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
        inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        try {
            reader = inputFactory.createXMLStreamReader(in, "UTF-8");
            readHeader();
        } catch (XMLStreamException xse) {
            // Stream errors are rethrown as IOException, keeping only the message.
            throw new IOException(xse.getMessage());
        }
    }

    /**
     * Top-level dispatch over the children of <data>. An unknown element is only logged and not
     * skipped, so the loop goes on into its children and dispatches them by the same tag names.
     */
    @Override
    public void read(EditableItemModel model) throws IOException {
        // Start time used only for the FINEST timing message.
        long s = System.currentTimeMillis();

        // The version is applied before any content is read, so it is already set while items
        // load.
        model.beginUpdate();
        model.setVersion(upgradeLevel);
        try {
            while (reader.hasNext()) {
                switch (reader.next()) {
                    case XMLStreamConstants.START_ELEMENT:
                        String tag = reader.getLocalName();
                        if ("userComments".equals(tag)) {
                            readUserComments(model);
                        } else if ("uiState".equals(tag)) {
                            readUiState(model);
                        } else if ("metadata".equals(tag)) {
                            skipMetadata();
                        } else if ("domain".equals(tag)) {
                            readDomain(model);
                        } else {
                            logger.severe("Unexpected tag <" + tag + ">");
                        }
                        break;
                    // Section readers consume their own end tags, so the only end tag expected at
                    // this level is </data>.
                    case XMLStreamConstants.END_ELEMENT:
                        tag = reader.getLocalName();
                        if (!"data".equals(tag)) {
                            logger.severe("Unexpected tag <" + tag + ">");
                        }
                        break;
                    // After END_DOCUMENT, hasNext() returns false and the loop ends.
                    case XMLStreamConstants.END_DOCUMENT:
                        break;
                    default:
                        break;
                }
            }
            // The setters mark the model modified while loading, so the flag is cleared only after
            // a successful pass.
            model.endUpdate();
            model.setModified(false);
        } catch (XMLStreamException xse) {
            // A parse error resets the model, which discards partially read content.
            model.reset();
            throw new IOException(xse.getMessage());
        } finally {
            // The timing is logged on success and on failure alike, because it sits in the finally
            // block.
            if (logger.isLoggable(Level.FINEST)) {
                long e = System.currentTimeMillis();
                logger.finest("Data model load time = " + (e - s) + " msecs");
            }
            try {
                // The stream is always closed, so each reader can load only once.
                reader.close();
            } catch (XMLStreamException xse) {
                logger.severe("Error closing XML Stream.");
            }
        }
    }

    /**
     * Events before the first element, such as comments or processing instructions, are passed
     * over; the first element must be <data> or an exception is thrown. Returning leaves the
     * cursor on the <data> start tag, and read() continues from inside it.
     */
    private void readHeader() throws XMLStreamException {
        while (reader.hasNext()) {
            switch (reader.next()) {
                case XMLStreamConstants.START_ELEMENT:
                    String tag = reader.getLocalName();
                    if ("data".equals(tag)) {
                        domain = reader.getAttributeValue(null, "domain");
                        String version = reader.getAttributeValue(null, "upgradeLevel");
                        if (version != null && version.length() > 0) {
                            // A non-numeric upgradeLevel throws NumberFormatException out of the
                            // constructor. An empty or missing value leaves the level at 0.
                            upgradeLevel = Integer.parseInt(version);
                        }
                        return;
                    } else {
                        throw new XMLStreamException("Unexpected tag <" + tag + ">");
                    }
                case XMLStreamConstants.END_DOCUMENT:
                    // A document with no element at all ends here.
                    throw new XMLStreamException("Unexpected");
            }
        }
    }

    /**
     * Entered with the cursor on a <value> start tag whose text is a scope path. Inserting at
     * getSize() appends, so with two entries already present the new one goes to index 2 and the
     * file order is kept.
     */
    private void readListItem(EditableItemModel model, ItemList node) throws XMLStreamException {
        // getElementText consumes up to the matching end tag. Each value is appended at the end of
        // the list.
        ScopeNode item = model.createScopeNode(reader.getElementText());
        node.insertItem(node.getSize(), item);
    }

    /**
     * The parsed object is passed to the item as is; the boolean results of the setters are not
     * checked. Because getElementText is called last, the key attribute must be read before it.
     */
    private void readValue(BindableNode item) throws XMLStreamException {
        // DATE items use the date formatter and all other types use the default one. A key
        // attribute routes the value to a named setter.
        ValueFormatter formatter = item.getType() == ItemType.DATE ? dateFormatter : defaultFormatter;
        String key = reader.getAttributeValue(null, "key");
        if (key == null) {
            item.setValueFromObject(formatter.parse(reader.getElementText(), item.getType()));
        } else {
            item.setNamedValueFromObject(key, formatter.parse(reader.getElementText(), item.getType()));
        }
    }

    /**
     * Discards every event up to the first </metadata> end tag, wherever it is nested, so the
     * content of this section never reaches the model.
     */
    private void skipMetadata() throws XMLStreamException {
        while (reader.hasNext()) {
            switch (reader.next()) {
                case XMLStreamConstants.END_ELEMENT:
                    if ("metadata".equals(reader.getLocalName())) {
                        return;
                    }
                    break;
                case XMLStreamConstants.END_DOCUMENT:
                    logger.severe("Premature end of xml document.");
                    return;
            }
        }
    }

    /**
     * Gathers the key/text pairs of the <value> children into a map. A repeated key keeps the
     * later text, and a <value> without key is stored under a null key. The map reaches the model
     * only on </version>; if the document ends early, it is dropped.
     */
    private void readVersion(EditableItemModel model) throws XMLStreamException {
        Map<String, String> doc = new HashMap<String, String>();
        while (reader.hasNext()) {
            switch (reader.next()) {
                case XMLStreamConstants.START_ELEMENT:
                    String tag = reader.getLocalName();
                    if ("value".equals(tag)) {
                        // The key attribute is evaluated before getElementText moves the cursor to
                        // </value>, which is why the loop never sees that end tag.
                        doc.put(reader.getAttributeValue(null, "key"), reader.getElementText());
                    } else {
                        logger.severe("Unexpected tag <" + tag + ">");
                    }
                    break;
                case XMLStreamConstants.END_ELEMENT:
                    tag = reader.getLocalName();
                    if ("version".equals(tag)) {
                        model.setAttributes(doc);
                        return;
                    } else {
                        logger.severe("Unexpected end tag </" + tag + ">");
                    }
                    break;
                case XMLStreamConstants.END_DOCUMENT:
                    logger.severe("Premature end of xml document.");
                    return;
            }
        }
    }

    /**
     * All attributes are read before getElementText, because once that call has moved the cursor
     * past the start tag the attributes can no longer be read. A non-numeric page is turned into
     * an XMLStreamException, so read() resets the model.
     */
    private void readAnnotation(EditableItemModel model) throws XMLStreamException {
        String name = reader.getAttributeValue(null, "key");
        String caption = reader.getAttributeValue(null, "form");
        // page, x, y, w and h are required; if one is missing, parsing throws.
        int page;
        try {
            page = Integer.parseInt(reader.getAttributeValue(null, "page"));
        } catch (NumberFormatException nfe) {
            throw new XMLStreamException("Invalid attribute page: " + nfe.getMessage());
        }
        ScopeNode scope = model.createScopeNode(reader.getAttributeValue(null, "scope"));
        // The element is added before its bounds and text are set, and both setters mark the model
        // modified.
        PageElement element = model.getElements().addElement(name, caption, page, scope);
        // For x="10" y="20" w="100.5" h="12" the bounds become a Rectangle2D.Float at (10, 20),
        // 100.5 wide and 12 high.
        float x = readFloatAttribute("x");
        float y = readFloatAttribute("y");
        float w = readFloatAttribute("w");
        float h = readFloatAttribute("h");
        element.setBounds(new Rectangle2D.Float(x, y, w, h));
        element.setValue(reader.getElementText());
    }

    /**
     * A missing attribute and an unparsable one give different messages; both end the load through
     * read()'s reset path.
     */
    private float readFloatAttribute(String name) throws XMLStreamException {
        String value = reader.getAttributeValue(null, name);
        if (value == null) {
            throw new XMLStreamException("Missing attribute " + name);
        }
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException nfe) {
            throw new XMLStreamException("Invalid attribute " + name + ": " + value);
        }
    }

    /**
     * The element text is stored under the key attribute in the model's properties, so a later
     * entry with the same key would replace an earlier one if the properties behave as a map.
     */
    private void readUiEntry(EditableItemModel model) throws XMLStreamException {
        String key = reader.getAttributeValue(null, "key");
        model.getProperties().setProperty(key, reader.getElementText());
    }

    /**
     * getElementText is called even when there is no key, so a keyless <property> is still
     * consumed and the cursor stays in step; only its value is dropped.
     */
    private void readProperty(BindableNode item) throws XMLStreamException {
        String key = reader.getAttributeValue(null, "key");
        String value = reader.getElementText();
        if (key != null) {
            item.setAttribute(key, value);
        }
    }

    /**
     * The item is looked up or created by type and id, and its flags come from its own start tag
     * before the cursor moves into its children.
     */
    private void readScopeValue(ItemScope scope, ItemType type) throws XMLStreamException {
        String id = reader.getAttributeValue(null, "id");
        BindableNode node = scope.getOrCreateItem(type, id);
        readFlags(node);
        while (reader.hasNext()) {
            switch (reader.next()) {
                case XMLStreamConstants.START_ELEMENT:
                    String tag = reader.getLocalName();
                    if ("value".equals(tag)) {
                        readValue(node);
                    } else if ("property".equals(tag)) {
                        readProperty(node);
                    }
                    break;
                case XMLStreamConstants.END_ELEMENT:
                    // Nested <value> and <property> tags are consumed by getElementText. The first
                    // end tag seen here is therefore this item's own.
                    return;
                case XMLStreamConstants.END_DOCUMENT:
                    logger.severe("Premature end of xml document.");
                    return;
            }
        }
    }

    /**
     * The cast requires the list returned by getList to also be an IndexedItemList; any other
     * implementation fails here with a ClassCastException.
     */
    private void readList(EditableItemModel model, ItemScope parent) throws XMLStreamException {
        String id = reader.getAttributeValue(null, "id");
        ItemList list = parent.getList(id);
        readFlags(list);
        // "nextidx" is read before the entries so that addItem continues after the saved indexes.
        readNextIndex((IndexedItemList) list);

        while (reader.hasNext()) {
            switch (reader.next()) {
                case XMLStreamConstants.START_ELEMENT:
                    String tag = reader.getLocalName();
                    if ("value".equals(tag)) {
                        readListItem(model, list);
                    } else if ("property".equals(tag)) {
                        readProperty(list);
                    } else {
                        logger.severe("Unexpected tag <" + tag + ">");
                    }
                    break;
                case XMLStreamConstants.END_ELEMENT:
                    tag = reader.getLocalName();
                    if ("list".equals(tag)) {
                        return;
                    } else {
                        logger.severe("Unexpected end tag </" + tag + ">");
                    }
                    break;
                case XMLStreamConstants.END_DOCUMENT:
                    logger.severe("Premature end of xml document.");
                    return;
            }
        }
    }

    /**
     * For nextidx="7" the counter becomes 7, so a ListNode's next addItem derives index 7. A
     * non-numeric value is logged at WARNING and the counter is left as it was.
     */
    private void readNextIndex(IndexedItemList list) {
        // apply nextidx attribute if available
        String nextIndex = reader.getAttributeValue(null, "nextidx");
        if (nextIndex != null) {
            try {
                list.setCapacity(Integer.parseInt(nextIndex));
            } catch (NumberFormatException nfex) {
                logger.log(Level.WARNING, "unexpected", nfex);
            }
        }
    }

    /**
     * All five flags are written on every call, so an attribute left out clears a flag that was
     * set earlier on the same node.
     */
    private void readFlags(BindableNode node) {
        String enabled = reader.getAttributeValue(null, "enabled");
        // A missing or non-"true" flag attribute reads as false.
        node.setEnabled(TRUE_TEXT.equals(enabled));

        String active = reader.getAttributeValue(null, "active");
        node.setActive(TRUE_TEXT.equals(active));

        String overridden = reader.getAttributeValue(null, "overridden");
        node.setOverridden(TRUE_TEXT.equals(overridden));

        String calculated = reader.getAttributeValue(null, "calculated");
        node.setCalculated(TRUE_TEXT.equals(calculated));

        String defaultValue = reader.getAttributeValue(null, "default");
        node.setDefaultValue(TRUE_TEXT.equals(defaultValue));
    }

    /**
     * Registers a scope for the id path, sets its three flags from the start tag, then dispatches
     * each child by tag name; for example, <decimal id="x"> reaches readScopeValue with
     * ItemType.DECIMAL and <list> goes to readList.
     */
    private void readScope(EditableItemModel model) throws XMLStreamException {
        String id = reader.getAttributeValue(null, "id");
        ScopeNode node = model.createScopeNode(id);
        ItemScope state = model.addScope(node);

        String active = reader.getAttributeValue(null, "active");
        state.setActive(TRUE_TEXT.equals(active));

        String enabled = reader.getAttributeValue(null, "enabled");
        state.setEnabled(TRUE_TEXT.equals(enabled));

        String fixed = reader.getAttributeValue(null, "fixed");
        state.setFixed(TRUE_TEXT.equals(fixed));

        while (reader.hasNext()) {
            switch (reader.next()) {
                case XMLStreamConstants.START_ELEMENT:
                    String tag = reader.getLocalName();
                    // The tag name alone picks the item type handed to getOrCreateItem.
                    if ("decimal".equals(tag)) {
                        readScopeValue(state, ItemType.DECIMAL);
                    } else if ("date".equals(tag)) {
                        readScopeValue(state, ItemType.DATE);
                    } else if ("string".equals(tag)) {
                        readScopeValue(state, ItemType.STRING);
                    } else if ("boolean".equals(tag)) {
                        readScopeValue(state, ItemType.BOOLEAN);
                    } else if ("list".equals(tag)) {
                        readList(model, state);
                    } else {
                        logger.severe("Unexpected tag: <" + tag + ">");
                    }
                    break;
                case XMLStreamConstants.END_ELEMENT:
                    tag = reader.getLocalName();
                    if ("scope".equals(tag)) {
                        return;
                    } else {
                        logger.severe("Unexpected end tag: </" + tag + ">");
                    }
                    break;
                case XMLStreamConstants.END_DOCUMENT:
                    logger.severe("Premature end of xml document.");
                    return;
            }
        }
    }

    /**
     * The model's name is set before any scope or version content inside the domain is read.
     */
    private void readDomain(EditableItemModel model) throws XMLStreamException {
        String id = reader.getAttributeValue(null, "id");
        // use the domain id, if the header did not name a domain
        if (id != null && domain == null) {
            domain = id;
        }
        // The domain named in the header wins; the id of <domain> is used only when the header
        // gave none.
        model.setName(domain);
        while (reader.hasNext()) {
            switch (reader.next()) {
                case XMLStreamConstants.START_ELEMENT:
                    String tag = reader.getLocalName();
                    if ("scope".equals(tag)) {
                        readScope(model);
                    } else if ("version".equals(tag)) {
                        readVersion(model);
                    } else {
                        logger.severe("Unexpected tag: <" + tag + ">");
                    }
                    break;
                case XMLStreamConstants.END_ELEMENT:
                    tag = reader.getLocalName();
                    if ("domain".equals(tag)) {
                        return;
                    } else {
                        logger.severe("Unexpected end tag: </" + tag + ">");
                    }
                    break;
                case XMLStreamConstants.END_DOCUMENT:
                    logger.severe("Premature end of xml document.");
                    return;
            }
        }
    }

    /**
     * Each <entry> child becomes one page element on the model; other child tags are only logged.
     */
    private void readUserComments(EditableItemModel model) throws XMLStreamException {
        while (reader.hasNext()) {
            switch (reader.next()) {
                case XMLStreamConstants.START_ELEMENT:
                    String tag = reader.getLocalName();
                    if ("entry".equals(tag)) {
                        readAnnotation(model);
                    } else {
                        logger.severe("Unexpected tag: <" + tag + ">");
                    }
                    break;
                case XMLStreamConstants.END_ELEMENT:
                    tag = reader.getLocalName();
                    if ("userComments".equals(tag)) {
                        return;
                    } else {
                        logger.severe("Unexpected end tag: </" + tag + ">");
                    }
                    break;
                case XMLStreamConstants.END_DOCUMENT:
                    logger.severe("Premature end of xml document.");
                    return;
            }
        }
    }

    /**
     * Each <entry> child is copied into the model's properties as a key/text pair; other child
     * tags are only logged.
     */
    private void readUiState(EditableItemModel model) throws XMLStreamException {
        while (reader.hasNext()) {
            switch (reader.next()) {
                case XMLStreamConstants.START_ELEMENT:
                    String tag = reader.getLocalName();
                    if ("entry".equals(tag)) {
                        readUiEntry(model);
                    } else {
                        logger.severe("Unexpected tag: <" + tag + ">");
                    }
                    break;
                case XMLStreamConstants.END_ELEMENT:
                    tag = reader.getLocalName();
                    if ("uiState".equals(tag)) {
                        return;
                    } else {
                        logger.severe("Unexpected end tag: </" + tag + ">");
                    }
                    break;
                case XMLStreamConstants.END_DOCUMENT:
                    logger.severe("Premature end of xml document.");
                    return;
            }
        }
    }
}

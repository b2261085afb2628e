/*
 * Writes a data model as indented XML through a StAX XMLStreamWriter, acting as an ItemVisitor.
 * The constructor starts the document, opens the root data element with domain and upgradeLevel
 * attributes and writes a metadata block. Visitor callbacks then append domain, scope, setting and
 * list elements, and finish closes the root and the writer. Callers must construct the writer, let
 * the model accept it, then call finish once. Each XMLStreamException is rethrown as an
 * IOException carrying its message, and all elements go through openElement and closeElement,
 * which keep the indentation state.
 */
package unnamed;

import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.logging.Logger;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class SettingsXmlWriter extends ItemConverters implements ItemVisitor {
	private static final Logger logger = Logger.getLogger(SettingsXmlWriter.class.getName());

	private final XMLStreamWriter writer;
	private final boolean pretty = true;
	/**
	 * Newline count saved at each element's opening; its size is the current nesting level used
	 * for indentation.
	 */
	private final Stack<Integer> depthStack = new Stack<Integer>();
	/**
	 * Counts newlines written so far rather than nesting; closeElement compares it with the value
	 * saved when the element opened.
	 */
	private int depth = 0;
	private final String domainId;

	public SettingsXmlWriter(OutputStream stream, String domainId, long upgradeLevel) throws IOException {
		this.domainId = domainId;

		// XML-Header:
		XMLOutputFactory xmlof = XMLOutputFactory.newInstance();
		try {
			writer = xmlof.createXMLStreamWriter(stream, "UTF-8");

			writer.writeStartDocument("UTF-8", "1.0");
			openElement("data");
			// A null domain id is rejected here, after the data element has already been started.
			if (this.domainId==null) throw new IOException("Must specify domain id.");
			writeAttribute("domain", this.domainId);
			writeAttribute("upgradeLevel", String.valueOf(upgradeLevel));

			openElement("metadata");// opening "metadata" element
			openElement("writer");
			writeAttribute("version", "1.0");
			writeText(SettingsXmlWriter.class.getName());
			closeElement();// closing "writer" element
			closeElement();// closing "metadata" element
		} catch (XMLStreamException e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Closes the root data element that the constructor left open, then ends the document and
	 * closes the writer.
	 */
	public void finish() throws IOException {
		try {
			closeElement();// closing "data" element
			writer.writeEndDocument();

			writer.close();
		} catch (XMLStreamException e) {
			throw new IOException(e.getMessage());
		}
	}

	@Override
	public void visitModelStart() throws IOException {
		openElement("domain");
		writeAttribute("id", domainId);
	}

	@Override
	public void visitModelEnd() throws IOException {
		closeElement();
	}

	@Override
	public void visitAttributes(Map<String, String> attributes) throws IOException {
		// Each map entry becomes a value child with its key as attribute. The finally blocks close
		// each element even on failure, so depthStack pushes and pops stay paired.
		openElement("version");
		try {
			for (Map.Entry<String, String> attribute : attributes.entrySet()) {
				openElement("value");
				try {
					writeAttribute("key", attribute.getKey());
					writeText(attribute.getValue());
				} finally {
					closeElement();
				}
			}
		} finally {
			closeElement();
		}
	}

	@Override
	public void visitElements(ElementCollection elements) throws IOException {
		Collection<PageElement> elementCollection = elements.getElements();
		// An empty collection writes nothing, not even an empty userComments element.
		if (!elementCollection.isEmpty()) {
			openElement("userComments");
			try {
				for (PageElement element : elementCollection) {
					openElement("entry");
					try {
						writeAttribute("key", element.getName());
						writeAttribute("form", element.getCaption());
						writeAttribute("page", String.valueOf(element.getIndex()));
						writeAttribute("scope", element.getScope().toString());
						Rectangle2D bounds = element.getBounds();
						writeFloatAttribute("x", (float) bounds.getX());
						writeFloatAttribute("y", (float) bounds.getY());
						writeFloatAttribute("w", (float) bounds.getWidth());
						writeFloatAttribute("h", (float) bounds.getHeight());
						writeText(element.getValue());
					} finally {
						closeElement();
					}

				}
			} finally {
				closeElement();
			}
		}
	}

	@Override
	public void visitProperties(ModelProperties properties) throws IOException {
		Set<String> keys = properties.getPropertyNames();
		// An empty property set writes no uiState element.
		if (!keys.isEmpty()) {
			openElement("uiState");
			try {
				for (String key : keys) {
					openElement("entry");
					try {
						writeAttribute("key", key);
						writeText(properties.getProperty(key));
					} finally {
						closeElement();
					}
				}
			} finally {
				closeElement();
			}
		}
	}

	@Override
	public void visitScopeStart(ItemScope scope) throws IOException {
		// Opened here and closed by visitScopeEnd; the items visited in between nest inside this
		// element.
		openElement("scope");
		writeAttribute("id", scope.getScopeNode().toString());
		writeAttribute("active", Boolean.toString(scope.isActive()));
		writeAttribute("enabled", Boolean.toString(scope.isEnabled()));
		writeAttribute("fixed", Boolean.toString(scope.isFixed()));
	}

	@Override
	public void visitScopeEnd() throws IOException {
		closeElement();
	}

	@Override
	public void visitDateItem(BindableNode item) throws IOException {
		writeSetting(item, "date", dateFormatter);
	}

	@Override
	public void visitBooleanItem(BindableNode item) throws IOException {
		writeSetting(item, "boolean", defaultFormatter);
	}

	/**
	 * Writes the default value first, without a key attribute, then one value per value key, then
	 * every property.
	 */
	private void writeSetting(BindableNode item, String name, ValueFormatter formatter) throws IOException {
		openElement(name);
		try {
			writeSettingAttributes(item);
			writeSettingValue(item, null, formatter); // default value
			for (String valueSource: item.getValueKeys()) {
				writeSettingValue(item, valueSource, formatter);
			}
			for (String key: item.getPropertyKeys()) {
				writeProperty(item, key);
			}
		} finally {
			closeElement();
		}
	}

	/**
	 * Write value or default.
	 */
	private void writeSettingValue(BindableNode item, String key, ValueFormatter formatter) throws IOException {
		Object value;
		if (key != null) {
			value = item.getValue(key);
		} else {
			value = item.getDefaultValue();
		}
		String stringValue = formatter.format(value);
		// A null from the formatter means no value element at all; keyed values carry their key as
		// an attribute.
		if (stringValue != null) {
			openElement("value");
			try {
				if (key != null) {
					writeAttribute("key", key);
				}
				writeText(stringValue);
			} finally {
				closeElement();
			}
		}
	}

	private void writeProperty(BindableNode item, String key) throws IOException {
		openElement("property");
		try {
			writeAttribute("key", key);
			String stringValue = item.getProperty(key);
			// A null property still leaves an empty property element carrying its key.
			if (stringValue != null) writeText(stringValue);
		} finally {
			closeElement();
		}
	}

	private void writeSettingAttributes(BindableNode item) throws IOException {
		writeAttribute("id", item.getId());
		writeAttribute("enabled", Boolean.toString(item.isEnabled()));
		writeAttribute("active", Boolean.toString(item.isActive()));
		writeAttribute("overridden", Boolean.toString(item.isOverridden()));
		writeAttribute("calculated", Boolean.toString(item.isCalculated()));
		// The default attribute is written only when true, since writeBooleanAttribute omits a
		// value equal to false.
		writeBooleanAttribute("default", item.isDefaultValue(), false);
	}

	@Override
	public void visitStringItem(BindableNode item) throws IOException {
		writeSetting(item, "string", defaultFormatter);
	}

	@Override
	public void visitDecimalItem(BindableNode item) throws IOException {
		writeSetting(item, "decimal", defaultFormatter);
	}

	@Override
	public void visitListItem(ItemList listItem) throws IOException {
		openElement("list");
		try {
			writeSettingAttributes(listItem);
			// Only indexed lists record nextidx, taken from their capacity.
			if (listItem instanceof IndexedItemList) {
				IndexedItemList iil = (IndexedItemList) listItem;
				writeAttribute("nextidx", Integer.toString(iil.getCapacity()));
			}

			// Each element scope is written in its string form.
			for (ScopeNode item : listItem.getItems()) {
				openElement("value");
				writeText(item.toString());
				closeElement();
			}
			for (String key: listItem.getPropertyKeys()) {
				writeProperty(listItem, key);
			}
		} finally {
			closeElement();
		}
	}

	private void writeNewline() throws XMLStreamException {
		writer.writeCharacters("\n");
		++depth;
	}

	/**
	 * opens an element, writes the opening tag + attributes
	 * @param name element name
	 * @throws java.io.IOException
	 */
	private void openElement(String name) throws IOException {
		// The indent is two spaces per element already open: data opens at 0 spaces, metadata at 2
		// and writer at 4. The pushed value marks the newline count at opening.
		try {
			writeNewline();
			writeIndent();
			depthStack.push(depth);
			writer.writeStartElement(name);
		} catch (XMLStreamException e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * closes an element, writes the closing tag
	 */
	private void closeElement() throws IOException {
		try {
			// If no newline was written since this element opened, as for a value element holding
			// only text, the end tag stays on the same line. Otherwise it goes on its own line
			// with the start tag's indent, because the pop has already lowered the stack size.
			if (depth != depthStack.pop()) {
				writeNewline();
				writeIndent();
			}
			writer.writeEndElement();
		} catch (XMLStreamException e) {
			throw new IOException(e.getMessage());
		}
	}

	private void writeIndent() throws XMLStreamException {
		for (int i=0; i < depthStack.size(); i++) {
			writer.writeCharacters("  ");
		}
	}

	private void writeAttribute(String name, String value) throws IOException {
		try {
			writer.writeAttribute(name, value);
		} catch (XMLStreamException e) {
			throw new IOException(e.getMessage());
		}
	}

	private void writeFloatAttribute(String name, float value) throws IOException {
		try {
			writer.writeAttribute(name, String.valueOf(value));
		} catch (XMLStreamException e) {
			throw new IOException(e.getMessage());
		}
	}

	private void writeBooleanAttribute(String name, boolean value, boolean defaultValue) throws IOException {
		try {
			// Omits the attribute when it equals the default, keeping the output short.
			if (value != defaultValue) {
				writer.writeAttribute(name, Boolean.toString(value));
			}
		} catch (XMLStreamException e) {
			throw new IOException(e.getMessage());
		}
	}

	private void writeText(String text) throws IOException {
		try {
			writer.writeCharacters(text);
		} catch (XMLStreamException e) {
			throw new IOException(e.getMessage());
		}
	}
}

package com.beltavia.app.tool;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import unnamed.AppConfig;

/**
 * Support class for XML processing.
 * 
 */
public final class XmlUtils {
	private static final Logger logger = Logger.getLogger(XmlUtils.class.getName());

	/**
	 * Matches the five characters that need entity escaping in XML text and attributes.
	 */
	private static final Pattern specialCharPattern = Pattern.compile("[<>&\"\']");

	/**
	 * C0 control characters other than tab, line feed and carriage return, plus DEL. NUL is in
	 * the set.
	 */
	private static final Pattern invalidCharPattern = Pattern
			.compile("[\\x00\\x01\\x02\\x03\\x04\\x05\\x06\\x07\\x08\\x0B\\x0C\\x0E\\x0F"
					+ "\\x10\\x11\\x12\\x13\\x14\\x15\\x16\\x17\\x18\\x19\\x1A\\x1B\\x1C\\x1D\\x1E\\x1F\\x7F]");

	/**
	 * Returns the text content of an XML element. The element must not have
	 * sub-elements.
	 */
	public static String getNodeText(Node node) {
		// Reads only the first child's value, so mixed content or a leading child element yields
		// its value or "", not the full text.
		if (node == null) {
			return "";
		}
		NodeList children = node.getChildNodes();
		String s = "";
		try {
			s = children.item(0).getNodeValue();
			if (s == null) {
				return "";
			}
			return s.trim();
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Returns the text content of a child element.
	 */
	public static String getChildText(Node parent, String childName) {
		return getNodeText(getChildElement(parent, childName));
	}

	/**
	 * Sets the text content of an element.
	 */
	public static void setNodeText(Node node, String value) {
		// A node without children throws on item(0), and the catch then appends a fresh text node
		// with the value.
		NodeList children = node.getChildNodes();
		try {
			children.item(0).setNodeValue(value);
		} catch (Exception e) {
			// no child to set the value on, so a new text node is appended
			node.appendChild(node.getOwnerDocument().createTextNode(value));
		}
	}

	/**
	 * Sets the text content of a child element.
	 */
	public static void setChildText(Node parent, String name, String value) {
		Node child = getChildElement(parent, name);
		if (child == null) {
			// A missing child is created under the parent and appended at the end.
			child = parent.appendChild(parent.getOwnerDocument().createElement(name));
		}
		setNodeText(child, value);
	}

	/**
	 * Returns the value of a named attribute with the given name.
	 *
	 * @param node
	 *            The node to search.
	 * @param name
	 *            The attribute's name.
	 * @return The attribute's value, or an empty string if the node doesn't have an
	 *         attribute with that name.
	 */
	public static String getAttribute(Node node, String name) {
		if (node == null) {
			return "";
		}
		NamedNodeMap attribs = node.getAttributes();
		if (attribs == null) {
			return "";
		}

		Node attrib = attribs.getNamedItem(name);
		if (attrib == null) {
			return "";
		}
		// Attribute values are trimmed, so whitespace-only values come back as "".
		return attrib.getNodeValue().trim();
	}

	/**
	 * Returns a list of all child nodes (ELEMENT_NODE or TEXT_NODE) with the given
	 * name, compared ignoring case.
	 */
	public static List<Node> getChildElements(Node parent, String childName) {
		List<Node> list = new ArrayList<Node>();
		// Text nodes are included, but their node name is "#text", so they match only when
		// childName is "#text".
		for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (isElementOrTextNode(child.getNodeType())) {
				if (childName.equalsIgnoreCase(child.getNodeName())) {
					list.add(child);
				}
			}
		}
		return list;
	}

	/**
	 * Returns true, if the given node type is Node.ELEMENT_NODE or
	 * Node.TEXT_NODE.
	 */
	public static boolean isElementOrTextNode(short nodeType) {
		switch (nodeType) {
		case Node.ELEMENT_NODE:
		case Node.TEXT_NODE:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Returns the first child element with the given name or null if no child
	 * element with this name exists.
	 */
	public static Node getChildElement(Node parent, String childName) {
		for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				// Element names are compared ignoring case, so "Chapter" and "chapter" both match.
				if (child.getNodeName().equalsIgnoreCase(childName)) {
					return child;
				}
			}
		}
		return null;
	}

	/**
	 * Parses the file given by the file name and returns the document.
	 *
	 * Returns the parsed document, or null if an error occured while processing the
	 * file.
	 */
	public static Document parseXmlFile(String fileName) {
		// The stream is handed to the parser and is closed here afterwards.
		try (InputStream stream = new FileInputStream(fileName)) {
			return parseXmlStream(stream, fileName);
		} catch (FileNotFoundException e) {
			logger.log(Level.WARNING, "failed to open xml file '" + fileName + "'. " + e);
			return null;
		} catch (IOException e) {
			logger.log(Level.WARNING, "failed to close xml file '" + fileName + "'. " + e);
			return null;
		}
	}

	/**
	 * Loads the specified XML resource from the classpath. Checks for language
	 * specific XML translation files.
	 */
	public static Document loadLocalizedXml(String path) {
		return loadXmlResource(path, Locale.getDefault());
	}

	/**
	 * Loads the specified XML resource from the classpath. Checks for language
	 * specific XML translation files.
	 */
	public static Document loadXmlResource(String path, Locale locale) {
		// Suche zuerst die Datei mit der Sprache der Locale,
		// andernfalls die Datei ohne Sprache,
		// andernfalls die Datei mit der Sprache der Konfiguration
		StringBuffer languageCheckFile = new StringBuffer();
		languageCheckFile.append(AppConfig.getComPackagePrefix());
		languageCheckFile.append(path);
		String basePath = languageCheckFile.toString();
		// The lookup order is path_<locale language>.xml, then path.xml, then path_<configured
		// language>.xml. With locale de and configured fr, "x" tries x_de.xml, x.xml, x_fr.xml.
		if (locale != null) {
			languageCheckFile.append("_");
			languageCheckFile.append(locale.getLanguage());
		}

		String resourcePath = basePath + ".xml";

		String langVariant = languageCheckFile.toString() + ".xml";
		URL url = XmlUtils.class.getClassLoader().getResource(langVariant);
		if (url == null) {
			url = XmlUtils.class.getClassLoader().getResource(resourcePath);
		}

		// fall back if not in selected country
		if (url == null) {
			// AppConfig.getInstance() must be non-null when the first two lookups fail.
			resourcePath = basePath + "_" + AppConfig.getInstance().getLocale().getLanguage() + ".xml";
			url = XmlUtils.class.getClassLoader().getResource(resourcePath);
		}

		if (url == null) {
			return null;
		}
		InputStream stream = null;
		try {
			stream = url.openStream();
		} catch (IOException e) {
			return null;
		}
		// basePath is used only as the name in log messages.
		return parseXmlStream(stream, basePath);
	}

	/**
	 * Parses the specified stream and returns the document.
	 *
	 * Returns the parsed document, or null if an error occured while processing the
	 * stream.
	 */
	public static Document parseXmlStream(InputStream inputStream, String streamName) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// external entities and DTDs are not resolved
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			return factory.newDocumentBuilder().parse(inputStream);
		} catch (Exception e) {
			logger.log(Level.WARNING, "failed to parse '" + streamName + "'. " + e);
		}
		return null;
	}

	/**
	 * Gibt den Standart Header für XML Dateien zurück.
	 */
	public static String getXmlHeader() {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n";
	}

	/**
	 * Testet die Sequenz auf Zeichen die gemäss XML Spezifikation nicht erlaubt
	 * sind.
	 *
	 * @param sequence
	 * @return Gibt true zurück wenn ungültige Zeichen enthalten sind.
	 * 
	 */
	public static boolean containsInvalidChars(String sequence) {
		Matcher m = invalidCharPattern.matcher(sequence);
		if (m.find()) {
			return true;
		}
		return false;
	}

	/**
	 * Entfernt aus der Sequenz alle Zeichen die gemäss XML Spezifikation nicht
	 * erlaubt sind.
	 *
	 * @param sequence
	 * @return Gibt die bereinigte Sequenz zurück.
	 * 
	 */
	public static String stripInvalidChars(String sequence) {
		final StringBuffer sb = new StringBuffer();
		for (final int ch : sequence.codePoints().toArray()) {
			// Works on code points, so supplementary characters are kept; unpaired surrogate
			// halves (0xD800-0xDFFF) are dropped.
			if (ch == 0x9 || ch == 0xA || ch == 0xD || (ch >= 0x20 && ch <= 0xD7FF)
					|| (ch >= 0xE000 && ch <= 0xFFFD) || (ch >= 0x10000 && ch <= 0x10FFFF)) {
				sb.appendCodePoint(ch);
			}
		}
		return sb.toString();
	}

	/**
	 * Gibt ein normalen XML Open Tag zurück.
	 */
	public static String openTag(String name, String attributes, int level) {
		String indent = indent(level);
		// A space always follows the name, so empty attributes give "<name >". Open tags get no
		// line break, unlike close and empty tags.
		String tag = indent + "<" + name + " " + attributes.trim() + ">";
		return tag;
	}

	/**
	 * Gibt ein normalen XML Close Tag zurück.
	 */
	public static String closeTag(String name, int level) {
		String indent = indent(level);
		String tag = indent + "</" + name + ">\r\n";
		return tag;
	}

	/**
	 * Gibt ein normalen XML Empty Tag zurück.
	 */
	public static String emptyTag(String name, String attributes, int level) {
		StringBuffer buf = new StringBuffer();
		buf.append(indent(level));
		buf.append("<");
		buf.append(name);
		buf.append(" ");
		buf.append(attributes.trim());
		buf.append("/>\r\n");

		String tag = buf.toString();

		return tag;
	}

	/**
	 * Gibt einen String mit Tabulatoren entsprechend dem Depth zurück.
	 */
	public static String indent(int level) {
		StringBuffer indent = new StringBuffer();
		for (int i = 0; i < level; i++) {
			indent.append("\t");
		}
		return indent.toString();
	}

	public static String intAttribute(String name, int value) {
		return formatAttribute(name, String.valueOf(value));
	}

	public static String booleanAttribute(String name, boolean value) {
		return formatAttribute(name, String.valueOf(value));
	}

	public static String formatAttribute(String name, String value) {
		StringBuffer attribute = new StringBuffer();
		attribute.append(" ");
		attribute.append(name);
		attribute.append("=\"");
		// Values are escaped, but a blank value (only whitespace) becomes an empty string.
		attribute.append(escapeXml(value));
		attribute.append("\"");

		String tag = attribute.toString();
		return tag;
	}

	/**
	 * Gibt das erste Node zurück mit dem entsprechenden Namen. Mit Hilfe eines
	 * Tiefensuchalgorithmus (depth-first-seach).
	 * 
	 * @param node
	 * @param nameToFind
	 * @return gibt das Node zurück oder null wenn das Node nicht gefunden wurde
	 */
	public static Node findDescendant(Node node, String nameToFind) {
		// Returns the node itself if it matches, otherwise the first match in document order,
		// comparing names ignoring case.
		if ((node.getNodeType() == Node.ELEMENT_NODE) && node.getNodeName().equalsIgnoreCase(nameToFind)) {
			return node;
		}

		for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode
				.getNextSibling()) {
			if ((childNode.getNodeType() == Node.ELEMENT_NODE)
					&& (childNode.getNodeName().equalsIgnoreCase(nameToFind))) {
				return childNode;
			}
			Node foundNode = findDescendant(childNode, nameToFind);
			if (foundNode != null) {
				return foundNode;
			}
		}
		return null;
	}

	public static String escapeXml(String xml) {
		char ch;
		StringBuffer escaped = new StringBuffer();
		// Blank input, including whitespace-only input, yields "" and loses the whitespace. Null
		// also yields "" as long as isNotBlank accepts null.
		if (StringUtils.isNotBlank(xml)) {
			int len = xml.length();
			for (int i = 0; i < len; i++) {
				ch = xml.charAt(i);
				switch (ch) {
				case '&':
					escaped.append("&amp;");
					break;
				case '<':
					escaped.append("&lt;");
					break;
				case '>':
					escaped.append("&gt;");
					break;
				case '\"':
					escaped.append("&quot;");
					break;
				case '\'':
					escaped.append("&apos;");
					break;

				default:
					escaped.append(ch);
					break;
				}
			}
		}
		return escaped.toString();
	}

	/**
	 * Diese Methode kopiert alle Nodes die in xmlNodeFrom vorhanden sind, aber in
	 * xmlNodeTo nicht.
	 */
	public static void copyMissingChildren(Node xmlNodeFrom, Node xmlNodeTo) {
		NodeList childList = xmlNodeFrom.getChildNodes();

		// Only the first element of each name in xmlNodeTo is checked. Non-element children such
		// as whitespace text never match by name and are always copied.
		for (int i = 0; i < childList.getLength(); i++) {
			Node child = childList.item(i);
			
			Node nodeTo = XmlUtils.getChildElement(xmlNodeTo, child.getNodeName());
			if (nodeTo == null) {
				// importNode makes a deep copy owned by the target document; the source stays
				// unchanged.
				xmlNodeTo.appendChild(xmlNodeTo.getOwnerDocument().importNode(child, true));
			} 
		}
	}
}

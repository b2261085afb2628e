/*
 * Collects document sections and writes them as one XML document: the XML header, then a
 * descriptor element with a fixed version and schema namespace, then each section in insertion
 * order.
 */
package unnamed;

import com.beltavia.app.tool.XmlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * This class represents the process descriptor and writes it as XML.
 *
 */
public class ProcessDescriptor {
	private static final Logger logger = Logger.getLogger(ProcessDescriptor.class.getName());

	private List<DocumentSection> sections;

	public ProcessDescriptor() {
		this.sections = new ArrayList<DocumentSection>();
	}

	/**
	 * The root element sits at level 0 and the sections at level 1; each section is followed by
	 * CRLF before the closing tag.
	 */
	public String toXml() {
		String element = "descriptor";
		int level = 0;

		// begin the output
		StringBuffer builder = new StringBuffer();

		// XML header
		builder.append(XmlUtils.getXmlHeader());

		// add the attributes
		StringBuffer attributes = new StringBuffer();
		attributes.append(versionXml());
		attributes.append(namespaceXml());
		builder.append(XmlUtils.openTag(element, attributes.toString(), level) + "\r\n");

		// document sections
		for (DocumentSection section : sections) {
			builder.append(section.toXml(level + 1) + "\r\n");
		}

		// end tag
		builder.append(XmlUtils.closeTag(element, level));

		return builder.toString();
	}

	private String versionXml() {
		// Fixed at 1; nothing here changes it.
		return XmlUtils.intAttribute("version", 1);
	}

	private String namespaceXml() {
		// The xmlns value is a constant, so every element written under the root falls in that one
		// namespace.
		String attrName = "xmlns";
		String value = "http://www.vendor.example/efiling/schemas/efiling_descriptor_01.xsd";

		return XmlUtils.formatAttribute(attrName, value);
	}

	public void addSection(DocumentSection section) {
		sections.add(section);
	}
}

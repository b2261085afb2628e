/*
 * Holds an ordered list of named groups and writes them as a document element carrying a composite
 * flag, with each group one level deeper. Subclasses fill the list through addGroup and look
 * groups up with findGroup.
 */
package unnamed;

import com.beltavia.app.tool.XmlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class DocumentSection {
	private static final Logger logger = Logger.getLogger(DocumentSection.class.getName());

	private boolean composite;
	private List<DocumentGroup> groups;

	public DocumentSection() {
		this.groups = new ArrayList<DocumentGroup>();
		// The field stays false; toXml reads it through isComposite, so only an override of that
		// method changes the written flag.
		this.composite = false;
	}

	public boolean isComposite() {
		return this.composite;
	}

	public void dispose() {
	}

	protected List<DocumentGroup> getGroups() {
		return groups;
	}

	protected final DocumentGroup addGroup(String name) {
		DocumentGroup group = new DocumentGroup(name);
		groups.add(group);
		return group;
	}

	/**
	 * The match ignores case and the first one wins; addGroup never checks for duplicates, so
	 * callers search before adding.
	 */
	protected final DocumentGroup findGroup(String name) {
		for (DocumentGroup group : groups) {
			if (group.getName().equalsIgnoreCase(name)) return group;
		}
		return null;
	}

	public String toXml(int level) {
		String element = "document";
		StringBuffer builder = new StringBuffer();

		builder.append(XmlUtils.openTag(element, XmlUtils.booleanAttribute("composite", this.isComposite()), level) + "\r\n");
		for (DocumentGroup group : groups) {
			builder.append(group.toXml(level + 1));
		}
		builder.append(XmlUtils.closeTag(element, level));

		return builder.toString();
	}
}

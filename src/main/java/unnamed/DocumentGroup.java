/*
 * Named group of document units that renders as a group element, with a name attribute when the
 * name is set, and wraps each unit's XML one indentation level deeper, in insertion order.
 */
package unnamed;

import com.beltavia.app.tool.XmlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class DocumentGroup extends DocumentUnit {
	private static final Logger logger = Logger.getLogger(DocumentGroup.class.getName());

	private List<DocumentUnit> units;

	public DocumentGroup(String name) {
		super(name);
		this.units = new ArrayList<DocumentUnit>();
	}

	public void addUnit(DocumentUnit unit) {
		units.add(unit);
	}

	public String toString() {
		return "Group: " + getName() + "; units: " + units.size();
	}

	/**
	 * Units may themselves be groups, so nesting recurses with the level raised by one at each
	 * depth.
	 */
	public String toXml(int level) {
		String element = "group";
		StringBuffer builder = new StringBuffer();

		builder.append(XmlUtils.openTag(element, this.nameXml(), level) + "\r\n");
		for (DocumentUnit unit : units) {
			builder.append(unit.toXml(level + 1));
		}
		builder.append(XmlUtils.closeTag(element, level));

		return builder.toString();
	}
}

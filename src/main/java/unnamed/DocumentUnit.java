/*
 * Base for named items in the descriptor XML; each subclass renders itself through toXml at a
 * given indentation level.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;
import com.beltavia.app.tool.XmlUtils;

import java.util.logging.Logger;

public abstract class DocumentUnit {
	private static final Logger logger = Logger.getLogger(DocumentUnit.class.getName());

	private String name;

	public DocumentUnit(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * A blank name yields an empty string, so callers can append the result to an attribute string
	 * without checking.
	 */
	protected String nameXml() {
		String attrName = "name";
		return StringUtils.isNotBlank(this.getName()) ? XmlUtils.formatAttribute(attrName, this.getName()) : "";
	}

	public abstract String toXml(int level);
}

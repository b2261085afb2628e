package unnamed;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;

/**
 * The &lt;next-part&gt; answer of the e-filing hub: which part to send next. Without an
 * attachment id it asks for the main part (the declaration).
 */
public class NextPart {

	private final String attachmentId;
	private final String description;

	public NextPart(Document doc) {
		Element root = doc.getRootElement();
		Namespace ns = root.getNamespace();
		String id = root.getChildTextTrim("attachment-id", ns);
		this.attachmentId = id != null && id.length() > 0 ? id : null;
		String text = root.getChildTextTrim("description", ns);
		this.description = text != null ? text : "";
	}

	public boolean isMainPart() {
		return attachmentId == null;
	}

	public String getAttachmentId() {
		return attachmentId;
	}

	public String getDescription() {
		return description;
	}
}

/*
 * Reads an error document from the e-filing hub, looking up the children of the root element in
 * the root's own namespace. The code is parsed as an int and is -1 when missing or not a number.
 * The message is the trimmed message child, or else the root's own trimmed text. The error counts
 * as fatal only when the fatal child reads "true", in any case.
 */
package unnamed;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;

/**
 * The &lt;error&gt; answer of the e-filing hub: a code, a message and whether the error is fatal.
 */
public class ErrorResponse {

	private final int code;
	private final String message;
	private final boolean fatal;

	public ErrorResponse(Document doc) {
		Element root = doc.getRootElement();
		Namespace ns = root.getNamespace();
		String codeText = root.getChildTextTrim("code", ns);
		int value = -1;
		try {
			if (codeText != null)
				value = Integer.parseInt(codeText);
		} catch (NumberFormatException e) {
			value = -1;
		}
		this.code = value;
		String text = root.getChildTextTrim("message", ns);
		this.message = text != null ? text : root.getTextTrim();
		this.fatal = "true".equalsIgnoreCase(root.getChildTextTrim("fatal", ns));
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public boolean isFatal() {
		return fatal;
	}
}

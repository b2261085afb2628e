package unnamed;

import com.beltavia.app.tool.MessageBox;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An XML file that a store writes back to the path it was read from.
 */
public abstract class FileBackedStore {

	private static final Logger LOGGER = Logger.getLogger(FileBackedStore.class.getName());

	protected final String filePath;

	protected FileBackedStore(String filePath) {
		this.filePath = filePath;
	}

	public String getFilePath() {
		return filePath;
	}

	/**
	 * Writes the document as indented UTF-8 XML. A null document or a write error is reported to
	 * the user and gives false.
	 */
	protected boolean saveDocument(String path, Document document) {
		if (document == null) {
			return false;
		}
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(document), new StreamResult(new File(path)));
			return true;
		} catch (Exception exception) {
			LOGGER.log(Level.WARNING, "failed to save " + path, exception);
			MessageBox.showError("Unable to save file. " + path + " - Error: " + exception.getMessage());
			return false;
		}
	}

	protected Element createTextElement(Document document, String name, String text) {
		Element element = document.createElement(name);
		element.appendChild(document.createTextNode(text == null ? "" : text));
		return element;
	}
}

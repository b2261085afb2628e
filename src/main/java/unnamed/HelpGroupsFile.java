/*
 * Writes help groups to its file path as a groups document: each HelpGroup from the iterator
 * becomes a group element with name and comment attributes and one field child per field.
 */
package unnamed;

import com.beltavia.app.tool.MessageBox;

import java.util.Iterator;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class HelpGroupsFile extends FileBackedStore {

	private static final Logger LOGGER = Logger.getLogger(HelpGroupsFile.class.getName());
	public HelpGroupsFile(String filePath) {
		super(filePath);
	}

	/**
	 * The iterator is consumed; groups are written in the order it yields them.
	 */
	public boolean save(Iterator groupValues) {
		return saveDocument(filePath, createDocument(groupValues));
	}

	private Document createDocument(Iterator groupValues) {
		Document document = null;

		try {
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		}
		catch (Exception exception) {
			// On failure the error is shown and saveDocument receives null.
			MessageBox.showError("Unable to save file. createDOM - Error: " + exception.getMessage());
		}

		if (document != null) {
			Element root = document.createElement("groups");
			document.appendChild(root);

			while (groupValues.hasNext()) {
				Element item = createGroupElement(document, (HelpGroup)groupValues.next());
				if (item != null) {
					root.appendChild(item);
				}
			}
		}

		return document;
	}

	private Element createGroupElement(Document document, HelpGroup group) {
		Element item = document.createElement("group");

		item.setAttribute("name", group.getName());
    item.setAttribute("comment", group.getComment());

		// getFields returns the fields sorted, so each group's field elements come out in String
		// order.
		String[] fields = group.getFields();
		for (int i = 0; i < fields.length; i++) {
			Element fieldElement = createTextElement(document, "field", fields[i]);
			item.appendChild(fieldElement);
		}
		return item;
	}
}

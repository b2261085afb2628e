/*
 * Holds the help entries one text file supplied, keyed by id, and writes them back as an items
 * document to its file path through the inherited saveDocument. Entries live in a TreeMap, so the
 * saved items appear sorted by id. After clearEntries the map is null and the entry methods cannot
 * be used.
 */
package unnamed;

import com.beltavia.app.tool.MessageBox;

import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class HelpFile extends FileBackedStore {

	private static final Logger LOGGER = Logger.getLogger(HelpFile.class.getName());
	private SortedMap entries = new TreeMap();

	public HelpFile(String filePath) {
		super(filePath);
	}

	public void clearEntries() {
		if (entries != null) {
			entries.clear();
			entries = null;
		}
	}

	public void putEntry(String id, StringPair text) {
		entries.put(id, text);
	}

	public void removeEntry(String id) {
		entries.remove(id);
	}

	public boolean containsEntry(String id) {
		return entries.containsKey(id);
	}

	public boolean save() {
		return saveDocument(filePath, createDocument());
	}

	private Document createDocument() {
		Document document = null;
		try {
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		}
		catch (Exception exception) {
			// If no document can be built, the error is shown and null is handed on to
			// saveDocument.
			MessageBox.showError("Unable to save file. createDOM - Error: " + exception.getMessage());
		}

		if (document != null) {
			Element root = document.createElement("items");
			document.appendChild(root);

			for (String id : (Set<String>) entries.keySet()) {
				Element item = createItemElement(document, id);
				if (item != null) {
					root.appendChild(item);
				}
			}
		}

		return document;
	}

	private Element createItemElement(Document document, String id) {
		Element item = null;
		StringPair pair = (StringPair)entries.get(id);
		// An entry becomes an item element only when its pair reports isComplete() as false;
		// otherwise null is returned and createDocument leaves it out.
		if (!pair.isComplete()) {
			item = document.createElement("item");

			Element attr = createTextElement(document, "id", id);
			item.appendChild(attr);

			attr = createTextElement(document, "header", pair.getFirst());
			item.appendChild(attr);

			attr = createTextElement(document, "text", pair.getSecond());
			item.appendChild(attr);
		}
		return item;
	}
}

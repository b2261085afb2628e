/*
 * Loads context-help texts and help-group definitions from XML files in the main help directory
 * and, when common modules are in use, the common one, filling maps the caller supplies.
 * loadForLocale maps each item id of every "_<language>.xml" file to a header/text StringPair;
 * loadAll reads each directory's groups.xml into group maps and keeps a HelpGroupsFile handle for
 * writing them back. In dev mode each parsed file is also kept as a HelpFile listing the ids it
 * supplied, which the find methods search. Path building reads the context, so it fails after
 * dispose.
 */
package unnamed;

import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.XmlUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class ContextHelpLoader implements ContextHolder {

	private static final Logger LOGGER = Logger.getLogger(ContextHelpLoader.class.getName());
	/**
	 * Only created when dev mode is on at construction; otherwise it stays null.
	 */
	private List<HelpFile> helpFiles = null;
	/**
	 * Set by loadAll; userHelpGroups is only set when common modules are in use.
	 */
	private HelpGroupsFile helpGroups = null;
	private HelpGroupsFile userHelpGroups = null;
	private InstanceContext context;

	public ContextHelpLoader(InstanceContext context) {
		if (isDebugEnabled()) {
			helpFiles = new ArrayList<HelpFile>();
		}
		this.context = context;
	}

	@Override
	public void dispose() {
		this.context = null;
	}

	public void clearLoadedFiles() {
		// Outside dev mode the list is null and nothing happens.
		if (helpFiles != null) {
			for (int i = 0; i < helpFiles.size(); i++) {
				HelpFile file = (HelpFile)helpFiles.get(i);
				file.clearEntries();
			}
			helpFiles.clear();
		}
	}
	private boolean isMainModuleEnabled() {
		return this.context.getMainModule().isMainFormType();
	}
	public void loadAll(Map mainHelp, Map userHelp) {
		// Both maps are cleared first, so a reload replaces earlier groups instead of merging with
		// them.
		mainHelp.clear();
		userHelp.clear();
		helpGroups = loadGroupsFile(mainHelp,
				getGroupsFilePath(AppConfig.getInstance().getContextHelpPath(isMainModuleEnabled())));

		if (AppConfig.getInstance().isUsingCommonModules()) {
			userHelpGroups = loadGroupsFile(userHelp,
					getGroupsFilePath(AppConfig.getInstance().getCommonContextHelpPath()));
		}
	}

	public void loadForLocale(Locale locale, Map help) {
		// Main-directory files come before common ones and the first definition of an id wins, so
		// a main text shadows a common text with the same id.
		help.clear();
		List files = findLocaleFiles(locale);

		for (int i = 0; i < files.size(); i++) {
			loadHelpFile((String)files.get(i), help);
		}
	}

	void addHelpFile(HelpFile helpFile) {
		int index = helpFiles.indexOf(helpFile);
		if (index == -1) {
			helpFiles.add(helpFile);
		}
	}

	//Prueft, ob der Debugmodus an ist
	private boolean isDebugEnabled() {
		return AppConfig.getInstance().isDevMode();
	}

	private List findLocaleFiles(Locale locale) {
		List files = new ArrayList();
		// Example: a German locale has language "de", giving "_de.xml", which matches
		// "forms_de.xml" but not "forms_fr.xml" or "groups.xml".
		String filter = "_" + locale.getLanguage().toLowerCase() + ".xml";
		String path;

		File dir = new File(AppConfig.getInstance().getContextHelpPath(isMainModuleEnabled()));
		// listFiles gives null for a missing or unreadable directory, which yields no files; the
		// order within a directory is not defined.
		File[] helpFiles = dir.listFiles();
		if (helpFiles != null) {
			for (int i = 0; i < helpFiles.length; i++) {
				String name = helpFiles[i].getName();
				if (name.endsWith(filter)) {
					path = helpFiles[i].getAbsolutePath();
					files.add(path);
				}
			}
		}

		if (AppConfig.getInstance().isUsingCommonModules()) {
			dir = new File(AppConfig.getInstance().getCommonContextHelpPath());
			helpFiles = dir.listFiles();
			if (helpFiles != null) {
				for (int i = 0; i < helpFiles.length; i++) {
					String name = helpFiles[i].getName();
					if (name.endsWith(filter)) {
						path = helpFiles[i].getAbsolutePath();
						files.add(path);
					}
				}
			}
		}
		return files;
	}

	private String getGroupsFilePath(String helpFilesPath) {
		// Example: help path "help" becomes "help" + separator + "groups.xml", made absolute
		// against the working directory.
		StringBuffer sb = new StringBuffer();
		sb.append(helpFilesPath);
		sb.append(File.separator);
		sb.append("groups.xml");

		File file = new File(sb.toString());
		return file.getAbsolutePath();
	}

	private void loadHelpFile(String path, Map help) {
		Document document = XmlUtils.parseXmlFile(path);
		if (document == null) {
			return;
		}

		HelpFile helpFile = null;
		if (isDebugEnabled()) {
			helpFile = new HelpFile(path);
			helpFiles.add(helpFile);
		}

		document.getDocumentElement().normalize();
		Node parent = document.getElementsByTagName("items").item(0);
		List ids = XmlUtils.getChildElements(parent, "item");
		for (int j = 0; j < ids.size(); j++) {
			Node node = (Node)ids.get(j);
			StringPair text = new StringPair(XmlUtils.getChildText(node, "header"),
					XmlUtils.getChildText(node, "text"));
			// An item without a header is kept too; lookup shows the field's title as its header.
			if (ContextHelpManager.isNotBlank(text.getSecond())) {
				String id = XmlUtils.getChildText(node, "id");

				// Later duplicates of an id are dropped and, in dev mode only, logged with the
				// rejected file's path.
				if (!help.containsKey(id)) {
					help.put(id, text);

					// Only ids this file actually supplied are recorded, so findHelpFileContaining
					// finds the file whose text is in use.
					if (isDebugEnabled() && helpFile != null) {
						helpFile.putEntry(id, text);
					}
				}
				else {
					if (AppConfig.getInstance().isDevMode()){
						LOGGER.log(Level.WARNING, "ContextHelp.loadHelpFile(). Duplicate context help id: \"" + id + "\" (file: " + path + ")");
					}
				}
			}
		}
	}

	private HelpGroupsFile loadGroupsFile(Map groups, String path) {
		// The handle keeps the path even when the file is absent or unparsable; the map then gets
		// no groups from it.
		HelpGroupsFile file = new HelpGroupsFile(path);
		File ghf = new File(path);
		if (!ghf.exists()) {
			return file;
		}

		Document document = XmlUtils.parseXmlFile(path);
		if (document == null) {
			return file;
		}

		document.getDocumentElement().normalize();
		Node parent = document.getElementsByTagName("groups").item(0);
		List groupNodes = XmlUtils.getChildElements(parent, "group");
		for (int j = 0; j < groupNodes.size(); j++) {
			Node node = (Node)groupNodes.get(j);
			String id = XmlUtils.getAttribute(node, "name");
			String comment = XmlUtils.getAttribute(node, "comment");
			HelpGroup group = new HelpGroup(id);
			group.setComment(comment);

			// A repeated group name keeps the first definition with its fields; the later one is
			// discarded and always logged.
			if (!groups.containsKey(id)) {
				groups.put(id, group);

				List fieldNodes = XmlUtils.getChildElements(node, "field");
				for (int i = 0; i < fieldNodes.size(); i++) {
					String field = XmlUtils.getNodeText((Node)fieldNodes.get(i));
					if (ContextHelpManager.isNotBlank(field)) {
						group.addField(field);
					}
				}
			}
			else {
				LOGGER.log(Level.WARNING, "ContextHelp.loadGroupsFile(). Duplicate group  id: " + id +
						" (file: " + path + ")");
			}
			group = null;
		}
		return file;
	}

	//Liefert den Pfad zur Datei mit den Kontexthilfetexten
	String getHelpFilePath(String helpFileBaseName, boolean forDefaultLocale) {
		return getHelpFilePathForLocale(helpFileBaseName, forDefaultLocale, Locale.getDefault());
	}

	String getHelpFilePathForLocale(String helpFileBaseName, boolean forDefaultLocale, Locale locale) {
		// Example: base "forms", forDefaultLocale false and a French locale give "<help
		// path>/forms_fr.xml"; true uses the common path instead, and a null locale gives
		// "forms_.xml".
		StringBuffer sb = new StringBuffer();
		if (forDefaultLocale) {
			sb.append(AppConfig.getInstance().getCommonContextHelpPath());
		}
		else {
			sb.append(AppConfig.getInstance().getContextHelpPath(isMainModuleEnabled()));
		}
		sb.append(File.separator);
		sb.append(helpFileBaseName);
		sb.append("_");
		if (locale != null) {
			sb.append(locale.getLanguage());
		}
		sb.append(".xml");

		File file = new File(sb.toString());
		return file.getAbsolutePath();
	}

	HelpFile findHelpFileContaining(String id) {
		HelpFile file = null;
		// Returns the first match in load order, or null; only usable in dev mode, where the list
		// exists.
		for (int i = 0; i < helpFiles.size(); i++) {
			file = (HelpFile)helpFiles.get(i);
			if (file.containsEntry(id)) {
				return file;
			}
		}
		return null;
	}

	HelpFile findHelpFileByTitle(String title) {
		HelpFile file = null;
		for (int i = 0; i < helpFiles.size(); i++) {
			file = (HelpFile)helpFiles.get(i);
			// The title is matched against the full file path, ignoring case.
			if (file.getFilePath().equalsIgnoreCase(title)) {
				return file;
			}
		}
		return null;
	}

	HelpGroupsFile getGroupsMain() {
		return helpGroups;
	}

	HelpGroupsFile getUserGroups() {
		return userHelpGroups;
	}

	@Override
	public InstanceContext getContext() {
		return this.context;
	}

}

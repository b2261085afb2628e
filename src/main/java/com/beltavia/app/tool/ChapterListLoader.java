/*
 * Builds a DialogNavigator of chapters from steps XML, read either from a localized classpath
 * resource chosen by module code and depth or from a string. Each top-level chapter is parsed
 * recursively, with its flavors and includes attached as children. Chapters are then filtered by
 * version flags from AppConfig, added, and sorted. On missing or failing input an empty navigator
 * is returned; an error partway through returns the chapters added so far, unsorted.
 */
package com.beltavia.app.tool;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import unnamed.AppConfig;
import unnamed.AssistantNode;
import unnamed.DialogNavigator;

/**
 * Loads chapter lists from the steps XML configuration.
 */
public final class ChapterListLoader {
	private static final Logger logger = Logger.getLogger(ChapterListLoader.class.getName());

	/**
	 * Handed to every DialogNavigator this loader creates.
	 */
	private InstanceContext context;
	
	public ChapterListLoader(InstanceContext context) {
		this.context = context;
	}

	/**
	 * Loads the chapter or assistant list with the given user depth.
	 * 
	 * @param depth
	 *            the user depth
	 * @return the ordered list of chapters or assistants
	 */
	public DialogNavigator loadChapters(int depth) {
		// Null means no language variant was found or parsing failed, so an empty navigator is
		// returned.
		Document document = XmlUtils.loadLocalizedXml(buildStepsPath(depth));
		if (document == null) {
			return new DialogNavigator(context);
		}
		return parseChapters(document);
	}

	/**
	 * Loads the chapter or assistant list from XML string with the order configured
	 * by the XML string. 
	 * 
	 * @param xmlString
	 * @return the topic list
	 */
	public DialogNavigator loadChaptersFromString(String xmlString) {
		
		DialogNavigator dialogNavigator = new DialogNavigator(context);
		try {
			if (StringUtils.isNotBlank(xmlString)) {
				// A blank string yields an empty navigator. If parsing fails, the null document
				// makes parseChapters log and return an empty navigator.
				InputStream inputStream = new ByteArrayInputStream(xmlString.getBytes("UTF-8"));
				Document document = XmlUtils.parseXmlStream(inputStream, "steps xml string");
				dialogNavigator = parseChapters(document);
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "unexpected", e);
		}
		return dialogNavigator;
	}

	// builds <module>/config/steps_<module>_<depth>
	private static String buildStepsPath(int depth) {
		// Module code "abc" and depth 2 give "abc/config/steps_abc_2"; XmlUtils then adds the
		// package prefix, a language suffix and ".xml".
		StringBuffer sb = new StringBuffer();
		sb.append(AppConfig.getInstance().getModuleCode());
		sb.append("/");
		sb.append("config");
		sb.append("/");
		sb.append("steps");
		sb.append("_");
		sb.append(AppConfig.getInstance().getModuleCode());
		sb.append("_");
		sb.append(depth);
		return sb.toString();
	}

	/**
	 * Parses the chapters in the document into an ordered list.
	 * 
	 * @param doc
	 *            the document
	 * @return ordered list of chapters
	 */
	private DialogNavigator parseChapters(Document doc) {
		DialogNavigator topicList = new DialogNavigator(context);
		try {
			doc.getDocumentElement().normalize();

			// Only the first chapters element is read. If there is none, item(0) is null, the
			// child lookup throws, and the exception is caught below.
			Node chaptersNode = doc.getElementsByTagName("chapters").item(0);
			
			for (Element chapterNode : (List<Element>) (List) XmlUtils.getChildElements(chaptersNode, "chapter")) {
				AssistantNode chapter = parseChapter(chapterNode, null, topicList);

				// A chapter is dropped when any flag matches the config: focused with
				// isNotKantonVersion, expanded with isKantonVersion, or pinned with
				// isNotKantonVersionAlt. Nested flavors and includes are never filtered here.
				boolean sharedHidden = chapter.isFocused() && AppConfig.getInstance().isNotKantonVersion();
				boolean unsharedHidden = chapter.isExpanded() && AppConfig.getInstance().isKantonVersion();
				boolean userDepth = chapter.isPinned() && 
						AppConfig.getInstance().isNotKantonVersionAlt();
				
				if (!(sharedHidden || unsharedHidden || userDepth)) {
					topicList.addDialog(chapter);
				}
			}
			topicList.sortDialogs();
		} catch (Exception ex) {
			// Chapters added before the exception stay in the returned list, which is not sorted
			// then.
			logger.log(Level.WARNING, "failed to build a assistent list. Exception: " + ex);
		}
		return topicList;
	}

	/**
	 * Parses a single chapter.
	 * 
	 * @param chapterNode
	 * @param parent
	 * @param startList
	 * @return the parsed chapter
	 */
	private AssistantNode parseChapter(Element chapterNode, AssistantNode parent, DialogNavigator startList) {
		String idTxt = XmlUtils.getChildText(chapterNode, "id");
		String title = XmlUtils.getChildText(chapterNode, "title");
		String file = XmlUtils.getChildText(chapterNode, "file_path");
		String posTxt = XmlUtils.getChildText(chapterNode, "pos");
		String initHelpTxt = XmlUtils.getChildText(chapterNode, "selected");
		String dynIndexTxt = XmlUtils.getChildText(chapterNode, "dyn_index");

		Node filePathNode = XmlUtils.getChildElement(chapterNode, "file_path");
		String commonAttTxt = XmlUtils.getAttribute(filePathNode, "common");

		String lockedAttTxt = XmlUtils.getAttribute(chapterNode, "hidden");
		String expertAttTxt = XmlUtils.getAttribute(chapterNode, "professional");
		String kantonAttTxt = XmlUtils.getAttribute(chapterNode, "kantonVersion");
		String pinnedAttTxt = XmlUtils.getAttribute(chapterNode, "stammdata");

		// A missing id gives "", so parseInt throws and parseChapters catches it. A child's id is
		// offset by its parent's: parent 100 and child 3 give 103.
		int id = Integer.parseInt(idTxt);
		if (parent != null) {
			id += parent.getItemId();
		}

		int pos = -1;
		if (posTxt.length() > 0) {
			pos = Integer.parseInt(posTxt);
		}

		int index = -1;
		if (dynIndexTxt.length() > 0) {
			// dyn_index is 1-based in the XML and stored 0-based: "1" becomes 0, and a missing
			// value stays -1.
			index = Integer.parseInt(dynIndexTxt) - 1;
		}

		// Only "true", in any case, gives true; an empty or absent value gives false.
		boolean selected = parseBoolean(initHelpTxt);

		AssistantNode chapter = new AssistantNode(parent, id, file, title, pos, selected, index);
		// Must be set before parseFlavors and parseIncludes, which pass getAssistantList() on to
		// the children.
		chapter.setAssistantList(startList);
		// Attribute mapping: common on file_path sets visited, hidden sets locked, professional
		// sets expanded, kantonVersion sets focused, and stammdata sets pinned. parseChapters
		// filters on the last three.
		chapter.setVisited(parseBoolean(commonAttTxt));
		chapter.setLocked(parseBoolean(lockedAttTxt));
		chapter.setExpanded(parseBoolean(expertAttTxt));
		chapter.setFocused(parseBoolean(kantonAttTxt));
		chapter.setPinned(parseBoolean(pinnedAttTxt));
		parseFlavors(chapterNode, chapter);
		parseIncludes(chapterNode, chapter);
		return chapter;
	}

	private boolean parseBoolean(String valueTxt) {
		return Boolean.valueOf(valueTxt).booleanValue();
	}

	private void parseFlavors(Element chapterNode, AssistantNode parentChapter) {
		List<Node> flavorsNode = XmlUtils.getChildElements(chapterNode, "flavors");
		// Only the first flavors element is read. Its chapters get this chapter as parent, so
		// their ids are offset, and they become alternatives.
		if (flavorsNode.size() > 0) {
			for (Element flavorNode : (List<Element>) (List) XmlUtils.getChildElements(flavorsNode.get(0), "chapter")) {
				parentChapter.addAlternative(parseChapter(flavorNode, parentChapter, parentChapter.getAssistantList()));
			}
		}
	}

	private void parseIncludes(Element chapterNode, AssistantNode parentChapter) {
		List<Node> includesNode = XmlUtils.getChildElements(chapterNode, "includes");
		if (includesNode.size() > 0) {
			// Handled like flavors, but the parsed chapters are added as deferred children.
			for (Element includeNode : (List<Element>) (List) XmlUtils.getChildElements(includesNode.get(0), "chapter")) {
				parentChapter.addDeferred(parseChapter(includeNode, parentChapter, parentChapter.getAssistantList()));
			}
		}
	}
}

package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import com.beltavia.app.tool.MainModule;
import com.beltavia.app.tool.StringUtils;

/**
 * Represents a node within the assistant tree.
 * 
 */
public final class AssistantNode {
	private final static Logger LOGGER = Logger.getLogger(AssistantNode.class.getName());

	private static final ImageIcon STEP_HEADER_ICON = IconLoader.load("ast_step_hdr.icon");
	private static final ImageIcon STEP_ICON = IconLoader.load("ast_step_icon.icon");
	private static final ImageIcon CHAPTER_ICON = IconLoader.load("ast_chapter_icon.icon");

	private static final ImageIcon EMPTY_STATUS_ICON = IconLoader.load("ast_status_empty.icon");
	private static final ImageIcon SELECTED_STATUS_ICON = IconLoader.load("ast_status_selected.icon");
	private static final ImageIcon WARNING_STATUS_ICON = IconLoader.load("ast_status_warning.icon");
	private static final ImageIcon DONE_STATUS_ICON = IconLoader.load("ast_status_done.icon");

	private Chapter definition = null;

	private Page page = null;

	private int itemId = -1;

	private int level = -1;
	private int pageNumber = -1;

	private String filePath = "";
	private String title = "";
	private String label = "";
	private String subtitle = "";
	private String note = "";
	private String iconKey = "";
	private String text = "";
	private boolean loaded = false;
	private ImageIcon icon = null;

	private ImageIcon statusIcon = null;

	private AssistantNode parent = null;

	private List<AssistantNode> children = new ArrayList<>();

	private List<AssistantNode> alternatives = new ArrayList<>();

	private List<AssistantNode> deferred = new ArrayList<>();

	private int sourceIndex = -1;
	private int shiftLevel = -1;
	private int stepIndex = -1;
	private int status = 0;

	private boolean preset = false;

	private NodeSelectionBinding binding = null;

	private String customTitle = "";

	private boolean visited = false;

	private boolean locked = false;

	private boolean needsPrompt = false;

	private boolean resolved = false;

	private FormItem model = null;

	private DialogNavigator assistantList = null;

	private boolean batchMode = false;

	private RowSyncListener loader = null;

	private Table directoryTable = null;

	private boolean expanded = false;

	private boolean focused = false;

	private boolean pinned = false;

	public AssistantNode(AssistantNode parent, int itemId, String filePath, String label, int sourceIndex,
			boolean preset, int shiftLevel) {
		this.parent = parent;
		this.itemId = itemId;

		this.filePath = filePath;
		this.label = label;
		this.sourceIndex = sourceIndex;
		this.preset = preset;
		this.shiftLevel = shiftLevel;
	}

	public AssistantNode(AssistantNode parent, int itemId, Chapter definition) {
		this.parent = parent;
		this.definition = definition;
		this.itemId = itemId;
		level = -1;
		setAssistantList(parent.getAssistantList());
		loadDefinition(definition);
		resolveIcons();
	}

	public AssistantNode(AssistantNode parent, int pageLevel, Page page) {
		this.parent = parent;
		this.itemId = parent.getItemId();
		this.level = pageLevel;
		this.page = page;
		setAssistantList(parent.getAssistantList());
		loadPage(page);
		resolveIcons();
		setLocked(parent.isLocked());
	}

	public DialogNavigator getAssistantList() {
		return assistantList;
	}

	public void setAssistantList(DialogNavigator assistantList) {
		if (assistantList == null) {
			LOGGER.log(Level.WARNING, "Unexpected.", new Exception("AssistentList cannot be null."));
		}
		this.assistantList = assistantList;

		if (children != null) {
			for (AssistantNode child : children) {
				child.setAssistantList(assistantList);
			}
		}

		if (alternatives != null) {
			for (AssistantNode alternative : alternatives) {
				alternative.setAssistantList(assistantList);
			}
		}

		if (deferred != null) {
			for (AssistantNode deferredNode : deferred) {
				deferredNode.setAssistantList(assistantList);
			}
		}
	}

	public MainModule getModule() {
		return assistantList.getContext().getMainModule();
	}

	private void loadDefinition(Chapter definition) {
		String oldLabel = label;
		title = definition.getChapterTitle();
		label = definition.getLabel();
		subtitle = definition.getCaption();

		// When wrong attributes in Unit Step are encountered, try to reverse attribute setup
		if (!StringUtils.isNotBlank(label)) {
			definition.setLabel(oldLabel);
			label = definition.getLabel();
		} else if (!StringUtils.isNotBlank(subtitle)) {
			definition.setCaption(oldLabel);
			subtitle = definition.getCaption();
		}

		iconKey = definition.getImagePath();
		text = definition.getThumbnailPath();

		binding = new NodeSelectionBinding(new BooleanValue(title), this);
		updateStatus();
	}

	private void loadPage(Page page) {
		title = page.getPageTitle();
		label = page.getEffectiveHeading();
		subtitle = page.getEffectiveBody();
		iconKey = page.getImageFilePath();
		text = page.getThumbnailFilePath();
		pageNumber = page.getIndex();

		shiftLevel = page.getGroup();
		if (shiftLevel != -1) {
			shiftLevel--;
		}

		String bindingKey = (pageNumber == -1) ? String.valueOf(level) : String.valueOf(pageNumber);
		binding = new NodeSelectionBinding(new BooleanValue(bindingKey), this);
		if (page.isSelected()) {
			setStatusBits(1);
		} else {
			updateStatus();
		}
	}

	private void resolveIcons() {
		icon = Chapter.loadIcon(iconKey);

		if (icon == null || icon.getIconHeight() == -1 || icon.getIconHeight() == -1) {
			if (hasDefinition()) {
				icon = CHAPTER_ICON;
			} else {
				icon = STEP_ICON;
			}
		}

		statusIcon = Chapter.loadImage(text);
		if (statusIcon == null || statusIcon.getIconHeight() == -1 || statusIcon.getIconHeight() == -1) {
			statusIcon = STEP_HEADER_ICON;
		}
	}

	public void dispose() {
		if (loader != null) {
			loader.release();
			loader = null;
		}

		directoryTable = null;

		if (children != null) {
			for (AssistantNode child : children) {
				child.dispose();
			}

			children.clear();
		}

		if (alternatives != null) {
			for (AssistantNode alternative : alternatives) {
				alternative.dispose();
			}

			alternatives.clear();
		}

		if (deferred != null) {
			for (AssistantNode deferredNode : deferred) {
				deferredNode.dispose();
			}

			deferred.clear();
		}

		if (binding != null) {
			binding.unbind();
		}

		binding = null;

		if (definition != null) {
			definition.reset();
		}

		definition = null;

		if (page != null) {
			page.updateChildren();
		}

		page = null;
		parent = null;
		assistantList = null;
	}

	public boolean hasDefinition() {
		return definition != null;
	}

	public boolean hasPage() {
		return page != null;
	}

	/**
	 * Returns whether the assistant node is the first page of a window.
	 * 
	 * @return whether the assistant node is the first page of a window.
	 */
	public boolean isFirst() {
		return level == 0;
	}

	/**
	 * Returns whether the assistant node is active at all.
	 * 
	 * @return whether the assistant node is active at all.
	 */
	public boolean isActive() {
		if (locked) {
			return false;
		} else if (hasPage()) {
			// Simple page.
			return page.isPrintable();
		}

		return true;
	}

	/**
	 * Returns the display text for an assistant node.
	 * 
	 * @return the display text for an assistant node, or empty string.
	 */
	public String getDisplayText() {
		AssistantNode node = this;
		Page p = null;

		if (hasDefinition()) {
			// Check first page.
			node = getChild(0);
		}

		if (node.getPage() != null) {

			p = node.getPage();
			if (p != null && p.getComment().length() > 0) {
				int idx = node.getResolvedIndex();
				return withIndex(p.getComment(), idx);
			}
		}
		return "";
	}

	/**
	 * Returns whether the node has a display text.
	 * <p>
	 * The display text is taken from the page comment.
	 * 
	 * @return whether the node has a display text.
	 */
	public boolean hasDisplayText() {
		return getDisplayText().length() > 0;
	}

	/**
	 * Returns the string appended as resolved index with delimiter.
	 * 
	 * @param str
	 *            the title to append.
	 * @param idx
	 *            the resolved index.
	 * 
	 * @returns the string appended as resolved index with delimiter.
	 */
	public static String withIndex(String str, int idx) {
		if (str == null || str.length() == 0) {
			return "";
		}

		String t = str;
		if (idx != -1) {
			t = t + "\u0007" + String.valueOf(idx);
		}
		return t;
	}

	/**
	 * Returns whether the assistant node has dialogs at all.
	 * 
	 * @return whether the assistant node has dialogs at all.
	 */
	public boolean hasInputs() {
		Page page = null;

		if (hasDefinition()) {
			// Check first page.
			page = getChild(0).getPage();
		} else if (hasPage()) {
			page = getPage();
		}

		if (page != null) {

			for (int i = 0, ln = 0, k; i < page.getControlCount(); i++) {
				k = page.getControl(i).getKindCode();
				if (k == 1 || k == 2 || k == 4 || k == 3 || k == 5 || k == 8 || k == 9) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * @return the definition.
	 */
	public Chapter getDefinition() {
		return definition;
	}

	/**
	 * @return the page.
	 */
	public Page getPage() {
		if (hasDefinition() && children.size() > 0) {
			// Unit step.
			return children.get(0).getPage();
		}

		return page;
	}

	/**
	 * @return the itemId.
	 */
	public int getItemId() {
		return itemId;
	}

	/**
	 * @return the level.
	 */
	public int getLevel() {
		return level;
	}

	/**
	 * @param level
	 *            the level to set.
	 */
	private void setLevel(int level) {
		this.level = level;
	}

	/**
	 * @return the pageNumber.
	 */
	public int getPageNumber() {
		return pageNumber;
	}

	/**
	 * @return the filePath.
	 */
	public String getFilePath() {
		return filePath;
	}

	/**
	 * @return the full node title.
	 */
	public String getFullTitle() {
		StringBuffer sb = new StringBuffer();
		sb.append(title);

		final String note = getNote();
		if (note != null && note.length() > 0) {
			sb.append(": ");
			sb.append(note);
		}

		return sb.toString();
	}

	/**
	 * Sets the title.
	 * 
	 * @param title
	 *            the title to set.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the label.
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * @return the subtitle.
	 */
	public String getSubtitle() {
		return subtitle;
	}

	/**
	 * @return the text.
	 */
	public String getText() {
		if (definition != null) {
			// Root node.
			return definition.getDisplayName();
		}

		if (page != null) {
			// Child node.
			return page.getEffectiveTitle();
		}

		return "";
	}

	/**
	 * @return the note.
	 */
	public String getNote() {
		return note;
	}

	/**
	 * @param note
	 *            the note to set.
	 */
	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * @return the unit step node of this node's step, this node if it has no parent, or <code>null</code>.
	 */
	public AssistantNode getParent() {
		if (parent == null) {
			return this;
		}

		for (int i = 0; i < parent.getChildCount(); i++) {
			if (parent.getChild(i).getStepIndex() == getStepIndex() && parent.getChild(i).getPage().getLevel() == 0) {
				return parent.getChild(i);
			}
		}

		LOGGER.warning("Unable to identify unit step. Make sure that 'Shift level' of first dynamic page is '0'.");
		return null;
	}

	/**
	 * @return the key.
	 */
	public int getKey() {
		return itemId * 10000 + (shiftLevel + 1) * 1000 + (stepIndex + 1) * 10 + (level + 1);
	}

	/**
	 * @return the stepIndex.
	 */
	public int getStepIndex() {
		return stepIndex;
	}

	/**
	 * @param stepIndex
	 *            the stepIndex to set.
	 */
	public void updateStepIndex(int stepIndex, int pageOffset) {
		this.stepIndex = stepIndex;
		title = page.getPageTitle();

		if (this.stepIndex != -1) {

			if (pageNumber != -1) {
				pageNumber = page.getIndex() + this.stepIndex;
			}

			if (page.getLevel() == 0) {
				title += " " + String.valueOf(this.stepIndex + 1 + pageOffset);
			}
		}
	}

	/**
	 * @return the parentNode.
	 */
	public AssistantNode getParentNode() {
		return parent;
	}

	/**
	 * @return the sourceIndex.
	 */
	private int getSourceIndex() {
		return sourceIndex;
	}

	/**
	 * @return the icon.
	 */
	public Icon getIcon() {
		return icon;
	}

	/**
	 * @return the statusIcon.
	 */
	public Icon getStatusIcon() {
		if (hasDefinition()) {
			// Chapter always displays icon
			return getIcon();
		}

		if (page != null && page.getImageFile().length() > 0) {
			// Override status icon when page image is defined
			return getIcon();
		}

		switch (getStatusCode()) {
		case 0:
			return EMPTY_STATUS_ICON;
		case 1:
			return SELECTED_STATUS_ICON;
		case 2:
			return WARNING_STATUS_ICON;
		case 4:
			return DONE_STATUS_ICON;
		default:
			return EMPTY_STATUS_ICON;
		}
	}

	/**
	 * @return the shifLevel.
	 */
	public int getShiftLevel() {
		return shiftLevel;
	}

	/**
	 * @param shifLevel
	 *            the shifLevel to set.
	 */
	public void setShiftLevel(int shifLevel) {
		this.shiftLevel = shifLevel;
	}

	/**
	 * @return the status.
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            the status to set.
	 */
	public void setStatusBits(int status) {
		this.status = status;

		if (this.status != 0) {
			propagateStatus(1);
		}
	}

	/**
	 * @param status
	 *            the status to set.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Reset status of current assistant node.
	 */
	public void clearStatus() {
		status = 0;
	}

	/**
	 * @return the status.
	 */
	public int getStatusCode() {
		if ((status & 4) != 0) {
			return 4;
		} else if ((status & 2) != 0) {
			return 2;
		} else if ((status & 1) != 0) {
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * Updates the status of the node.
	 */
	public void updateStatus() {
		if (getParentNode() != null && (getParentNode() == null || !getParentNode().isPreset()) && !isFirst()) {
			// Reset status when:
			// 1. node is not the first page; and
			// 2. node's parent is not marked as preset
			status = 0;
		} else {
			status = 1;
		}
		refreshBinding();
	}

	/**
	 * Sets the selected status on the assistant node and propagates changes through the assistant node tree.
	 */
	public void markSelected() {
		status |= 1;
		propagateStatus(1);
	}

	/**
	 * Resets status of the node and rebinds its value.
	 */
	public void reset() {
		status = 0;
		rebindValues();
	}

	/**
	 * @return <code>true</code> if the selected status is set.
	 */
	public boolean isSelected() {
		return (getStatus() & 1) != 0;
	}

	/**
	 * Adds the specified status bits to the ancestors of the assistant node.
	 */
	private void propagateStatus(int highlight) {
		rebindValues();

		for (AssistantNode n = getParentNode(); n != null; n = n.getParentNode()) {
			n.setStatusBits(n.getStatus() | highlight);
		}
	}

	final void markResolvedChildren() {
		for (int i = 0; i < getChildCount(); i++) {
			if (getChild(i).getPage().isSelected()) {
				getChild(i).setStatus(1);
			}
		}
	}

	private boolean isPreset() {
		return preset;
	}

	/**
	 * @return <code>true</code> if status is set.
	 */
	public boolean hasStatus() {
		return getStatusCode() != 0;
	}

	/**
	 * @return the real title.
	 */
	public String getDisplayTitle() {
		if (customTitle.length() > 0) {
			return customTitle;
		}

		if (hasDefinition()) {
			return getFullTitle();
		} else {
			return parent.getDisplayTitle();
		}
	}

	/**
	 * @param customTitle
	 *            the custom title to set.
	 */
	private void setCustomTitle(String customTitle) {
		this.customTitle = customTitle;
	}

	/**
	 * @return <code>true</code> if there are any child nodes.
	 */
	public boolean hasChildren() {
		return children.size() > 0;
	}

	/**
	 * @return the number of child nodes.
	 */
	public int getChildCount() {
		return children.size();
	}

	/**
	 * Adds a child node.
	 */
	public void addChild(AssistantNode child) {
		children.add(child);
	}

	/**
	 * Inserts a child to the specified index.
	 */
	public void insertChild(int index, AssistantNode child) {
		for (int i = index; i < children.size(); i++) {
			getChild(i).setLevel(getChild(i).getLevel() + 1);
		}

		child.setLevel(index);

		children.add(index, child);
	}

	/**
	 * @return the child node at specified index.
	 */
	public AssistantNode getChild(int index) {
		if (index >= 0 && index < children.size()) {
			return children.get(index);
		}
		return null;
	}

	/**
	 * Removes all children.
	 */
	public void clearChildren() {
		if (children != null) {
			children.clear();
		}
	}

	/**
	 * @return <code>true</code> if there are any alternatives.
	 */
	public boolean hasAlternatives() {
		return alternatives.size() > 0;
	}

	/**
	 * @return the getAlternativeCount
	 */
	public int getAlternativeCount() {
		return alternatives.size();
	}

	/**
	 * @return the alternative node at specified index.
	 */
	public AssistantNode getAlternative(int index) {
		if (index >= 0 && index < alternatives.size()) {
			return alternatives.get(index);
		}
		return null;
	}

	/**
	 * @param alternative
	 *            adds the specified alternative node.
	 */
	public void addAlternative(AssistantNode alternative) {
		alternative.setAssistantList(getAssistantList());
		int index = alternatives.indexOf(alternative);
		if (index == -1) {
			alternatives.add(alternative);
		} else {
			alternatives.set(index, alternative);
		}
	}

	/**
	 * Adds a deferred node.
	 */
	public void addDeferred(AssistantNode node) {
		node.setAssistantList(getAssistantList());
		int index = deferred.indexOf(node);
		if (index == -1) {
			deferred.add(node);
		} else {
			deferred.set(index, node);
		}
	}

	/**
	 * Loads the node from the specified directory, once.
	 */
	public void loadFromDirectory(String dir) {
		if (loaded) {
			return;
		}

		if (filePath.length() > 0) {
			definition = loadDefinitionFile(new File(dir + filePath));
			if (definition == null) {
				LOGGER.log(Level.WARNING, "Unexpected.", new Exception("Unable to read Assistent: '" + filePath + "'"));
				return;
			}
		}

		if (getLabel().length() > 0) {
			definition.setTitle(getLabel());
		}
		loadDefinition(definition);
		resolveIcons();

		rebuildChildren();
		resolveDeferred(dir);

		if (hasAlternatives()) {
			mergeAlternatives();
		}

		loaded = true;
	}

	/**
	 * Rebuilds list of child nodes.
	 */
	private void rebuildChildren() {
		clearChildren();
		for (int i = 0; i < definition.getPageCount(); i++) {
			addChild(new AssistantNode(this, i, definition.getChapterPage(i)));
		}

		if (getShiftLevel() != -1) {
			for (int i = 0; i < getChildCount(); i++) {
				getChild(i).setShiftLevel(getShiftLevel());
			}
		}
	}

	/**
	 * Resolves nodes from deferred list.
	 * 
	 * @param dir
	 *            the directory.
	 */
	private void resolveDeferred(String dir) {
		AssistantNode n = null;

		if (deferred == null) {
			return;
		}

		for (int i = 0; i < deferred.size(); i++) {

			n = deferred.get(i);

			if (n.isVisited()) {
				n.loadFromDirectory(AppConfig.getInstance().getCommonAssistentsPath());
			} else {
				n.loadFromDirectory(dir);
			}

			// Override custom title.
			n.setCustomTitle(getFullTitle() + " / " + deferred.get(i).getFullTitle());

			// Insert at source index.
			insertChild(n.getSourceIndex(), n);
		}

		deferred.clear();
	}

	private void mergeAlternatives() {
		List<AssistantNode> cloned = new ArrayList<AssistantNode>();
		AssistantNode n = null;

		for (int i = 0; i < alternatives.size(); i++) {
			n = cloneSubtree(i, this);
			n.setTitle(getLabel() + " " + alternatives.get(i).getLabel());
			cloned.add(n);
		}

		// Remove existing children except the first one.
		for (int i = children.size() - 1; i > 0; i--) {
			children.remove(i);
		}

		// Assign cloned subtree afterwards.
		for (int i = 0; i < cloned.size(); i++) {
			insertChild(i + 1, cloned.get(i));
		}
	}

	/**
	 * Reapplies the selection.
	 */
	public void reapplySelection() {
		applySelection(false);
	}

	/**
	 * Applies the target definitions of the assistant pages to the child nodes.
	 * 
	 * @param apply
	 *            the flag which indicates whether to pass changed nodes to the module.
	 */
	void applySelection(boolean apply) {
		int selectType = 0; // 1 if this node is selected
		boolean reset;
		int[] targets;

		if (!hasDefinition() || definition.isEnabled()) {
			return;
		}

		if (getStatusCode() == 1) {
			selectType = 1;
		}

		if (getStatusCode() != 0) {
			// Reset to selected status.
			for (int i = 0; i < getChildCount(); i++) {
				getChild(i).markSelected();
				if (apply) {
					getModule().addEntry(getChild(i));
				}
			}
		}

		for (int j = 0; j < getChildCount(); j++) {

			if (getChild(j).hasDefinition()) {
				// Recursion into sub assistent.
				getChild(j).applySelection(apply);
				continue;
			}

			Page page = getChild(j).getPage();
			if (page == null) {
				continue;
			}

			targets = page.getTargetIndices(getChild(j).getStepIndex());
			if (targets.length == 0) {
				continue;
			}

			reset = false;
			for (int k = 0; k < getChildCount(); k++) {

				// Never reset explicitly selected assistant pages.
				if (selectType == 1 && getChild(k).getPage().isSelected()) {
					continue;
				}

				reset = false;
				for (int l = 0; l < targets.length; l++) {
					if (targets[l] == k || targets[l] == getChild(k).getPageNumber()) {
						reset = true;
						break;
					}
				}

				if (reset) {
					getChild(k).reset();

					if (apply) {
						getModule().addEntry(getChild(k));
					}
				}
			}
		}
	}

	/**
	 * @return the binding.
	 */
	private NodeSelectionBinding getBinding() {
		return binding;
	}

	/**
	 * Finds binding where the value fullfill the specified key.
	 * 
	 * @param key
	 *            the key to look for.
	 * @return the binding.
	 */
	private NodeSelectionBinding findBinding(int key) {
		if (hasDefinition()) {
			// Root node, search only children.
			for (int i = 0; i < getChildCount(); i++) {
				if (getChild(i).getPageNumber() == key) {
					// True binding.
					return getChild(i).getBinding();
				}
			}

			for (int i = 0; i < getChildCount(); i++) {
				if (getChild(i).getLevel() == key) {
					return getChild(i).getBinding();
				}
			}

			return null;
		} else {
			// Bubble up to parent.
			return getParentNode().findBinding(key);
		}
	}

	/**
	 * @return the booleanValue.
	 */
	public BooleanValue getBooleanValue() {
		if (binding != null) {
			return binding.getTarget();
		}
		return null;
	}

	/**
	 * Finds binding where the value fullfills the specified key.
	 * 
	 * @param key
	 *            the key to look for.
	 * @return the value.
	 */
	public BooleanValue findBooleanValue(int key) {
		if (hasDefinition()) {
			// Root node, search only children.
			return findValue(key, -1);
		} else {
			// Bubble up to parent.
			return getParentNode().findValue(key, getStepIndex());
		}
	}

	/**
	 * Finds binding where the value fullfills the specified key.
	 * 
	 * @param key
	 *            the key to look for.
	 * @return the binding.
	 */
	public BooleanValue findValue(int key, int stepIndex) {
		if (hasDefinition()) {
			// Root node, search only children.
			for (int i = 0; i < getChildCount(); i++) {
				if (getChild(i).getPageNumber() == key && getChild(i).getStepIndex() == stepIndex) {
					// True binding.
					return getChild(i).getBooleanValue();
				}
			}

			for (int i = 0; i < getChildCount(); i++) {
				if (getChild(i).getLevel() == key && getChild(i).getStepIndex() == stepIndex) {
					return getChild(i).getBooleanValue();
				}
			}

			return null;
		} else {
			// Bubble up to parent.
			return getParentNode().findBooleanValue(key);
		}
	}

	/**
	 * Refreshes binding related to assistant node.
	 */
	public void refreshBinding() {
		if (binding != null) {
			binding.updateFromModel();
		}
	}

	private AssistantNode cloneSubtree(int group, AssistantNode parent) {
		AssistantNode newNode = null;
		if (parent.hasDefinition()) {
			newNode = new AssistantNode(parent, parent.getItemId() + group, (Chapter) parent.getDefinition().clone());
		} else {
			newNode = new AssistantNode(parent, parent.getLevel(), (Page) parent.getPage().clone());
		}

		newNode.setShiftLevel(group);

		for (int i = 1; i < parent.getChildCount(); i++) {
			newNode.addChild(cloneSubtree(group, parent.getChild(i)));
		}

		return newNode;
	}

	private static Chapter loadDefinitionFile(File file) {
		Chapter definition = new Chapter();

		if (definition.loadChapterFile(file.getAbsolutePath())) {
			PropertyFile cfg = new PropertyFile(file.getAbsolutePath());
			cfg.clearAll();
			cfg.applyTo(definition);

			return definition;
		}

		return null;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (!(obj instanceof AssistantNode)) {
			return false;
		}

		AssistantNode input = (AssistantNode) obj;
		if (getItemId() != input.getItemId()) {
			return false;
		}

		if (getLevel() != input.getLevel()) {
			return false;
		}

		if (!getFullTitle().equalsIgnoreCase(input.getFullTitle())) {
			return false;
		}

		if (!getLabel().equalsIgnoreCase(input.getLabel())) {
			return false;
		}

		if (!getSubtitle().equalsIgnoreCase(input.getSubtitle())) {
			return false;
		}

		if (getFilePath().compareToIgnoreCase(input.getFilePath()) != 0) {
			return false;
		}

		if (getShiftLevel() != input.getShiftLevel()) {
			return false;
		}

		if (getParentNode() != null && !getParentNode().equals(input.getParentNode())) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		return (getFullTitle() + getLabel() + getSubtitle() + getFilePath()).hashCode();
	}

	/**
	 * Rebinds values of assistant nodes.
	 */
	public void rebindValues() {
		if (binding != null) {
			binding.updateFromModel();
		}
	}

	/**
	 * Updates the dynamic assistant pages. This creates new instances of {@link AssistantNode} based on dynamic page
	 * settings.
	 * 
	 * @param hardMode
	 *            the flag passed on to the step resolution.
	 */
	public boolean refresh(boolean hardMode) {

		if (!canLoad()) {
			return false;
		}

		boolean changed = false;
		if (hasAlternatives()) {
			for (int i = 0; i < getAlternativeCount(); i++) {
				boolean tempChanged = getAlternative(i).resolveStep(i, hardMode);
				if (tempChanged) {
					changed = true;
				}
			}
		} else {
			changed = resolveStep(getShiftLevel(), hardMode);
		}

		return changed;
	}

	private boolean resolveStep(int shiftLevel, boolean hardMode) {
		AbstractTaxData data = getModule().getCurrentTaxData();
		String target = AbstractControl.firstSegment(definition.getNotes());

		FormModule m;
		if (shiftLevel == -1) {
			m = data.findFormModule(target);
		} else {
			m = data.findFormModuleAt(target, shiftLevel);
		}
		if (m == null) {
			return false;
		}

		SubmoduleDirectory directory = (SubmoduleDirectory) m;
		model = directory.getFormListItem();
		if (model != null) {
			this.needsPrompt = model.isPrintable();
			this.batchMode = model.isMarked();
		}

		Table table = directory.getTable();

		boolean rowMode = !directory.hasMultipleEntries();
		int numPages = definition.getPageCount();
		int oldLength = getChildCount();
		rebuildChildren();

		// Handle multiple packets.
		for (int i = 1; i < table.getMaxLength(); i++) {
			for (int j = 1; j < numPages; j++) {
				AssistantNode newChild = new AssistantNode(this, i * numPages + (j - 1), definition.getChapterPage(j));
				newChild.setShiftLevel(shiftLevel);
				addChild(newChild);
			}
		}

		// Adjust index.
		numPages--;

		// Reassign indices and formmodel pointers.
		for (int i = 1; i < getChildCount(); i++) {
			int packetIndex = (i - 1) / numPages;
			AssistantNode base = getChild(i);
			base.resolved = true;
			if (model != null) {
				base.model = model.getChild(packetIndex);
			}
			int group = 0;
			if (base.model != null) {
				group = base.model.getPageOffset();
			}
			base.updateStepIndex(packetIndex, group);
		}

		if (rowMode && getParentNode() == null) {
			// Select steps that have an entry in the directory.
			for (int i = 1; i < getChildCount(); i++) {
				AssistantNode step = getChild(i);
				if (directory.getSubmoduleAt(step.getStepIndex()) != null) {
					step.setStatusBits(1);
					getModule().addEntry(step);
				}
			}

		} else {
			// Reset steps whose row matches, select steps without page index.
			for (int i = 1; i < getChildCount(); i++) {
				AssistantNode step = getChild(i);

				if (table.rowMatches(step.getStepIndex(), true)) {
					step.reset();
					getModule().addEntry(step);
				} else if (step.getPage().getIndex() == -1) {
					step.markSelected();
					getModule().addEntry(step);
				}
			}
		}

		if (directory.isTableLoaded()) {
			AssistantNode node = getChild(1);

			if (isSelected()) {
				node.setStatus(1);
			} else {
				node.clearStatus();
			}
		}

		// Create bindings here.
		for (int i = 1; i < getChildCount(); i++) {
			int x = getChild(i).getStepIndex();

			if (x == -1) {
				continue;
			}

			for (Anchor anchor : getChild(i).getPage().getTargets()) {

				byte offset = anchor.getTargetIndex();
				if (offset == -1) {
					continue;
				}

				NodeSelectionBinding binding = findBinding(offset + x);
				if (binding != null) {
					try {
						// Get target value for link.
						BooleanValue booleanValue = null;
						int col = table.indexOf(table.normalizeName(anchor.getTargetName()));
						if (col != -1) {
							AbstractValue value = table.getCellAt(x, col);
							if (value instanceof BooleanValue) {
								booleanValue = (BooleanValue) value;
							} else {
								LOGGER.log(Level.WARNING, "Unexpected: {0}", "Expect BooleanValue here.");
							}
						} else {
							AbstractValue value = getModule().getCurrentTaxData().findValue(anchor.getTargetName(), x);
							if (value instanceof BooleanValue) {
								booleanValue = (BooleanValue) value;
							} else {
								LOGGER.log(Level.WARNING, "Unexpected: {0}", "Expect BooleanValue here.");
							}
						}

						if (booleanValue != null) {
							NodeSelectionBinding.removeOwnListeners(booleanValue);

							// Inherit value.
							booleanValue.onValueSet(binding);
							booleanValue.onRefresh();
						}
					} catch (Exception ex) {
						LOGGER.log(Level.WARNING, "Unexpected.", ex);
					}
				}
			}
		}

		return oldLength != getChildCount();
	}

	public void createLoader() {
		if (!canLoad()) {
			return;
		}

		try {
			loader = new RowSyncListener(getDirectoryTable(), this);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Unexpected.", e);
		}
	}

	/**
	 * @return true if the node was loaded once.
	 */
	public boolean isVisited() {
		if (hasPage()) {
			// Page node.
			return getParentNode().isVisited();
		}

		return visited;
	}

	/**
	 * @param visited
	 *            assistant node
	 */
	public void setVisited(boolean visited) {
		this.visited = visited;
	}

	/**
	 * @return the locked
	 */
	public boolean isLocked() {
		return locked;
	}

	/**
	 * Sets whether the assistant node is locked.
	 * 
	 * @param locked
	 *            if <code>true</code>, the assistant node is locked.
	 */
	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean needsPrompt() {
		return needsPrompt;
	}

	/**
	 * @return the resolved
	 */
	public boolean isResolved() {
		return resolved;
	}

	public FormItem getModel() {
		return model;
	}

	/**
	 * @return true if can load.
	 */
	public boolean canLoad() {
		return hasDefinition() && getDefinition().isEnabled();
	}

	/**
	 * @return true if batch mode.
	 */
	public boolean isBatch() {
		return batchMode;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(getClass().getSimpleName());
		sb.append("[id: ").append(itemId);
		sb.append(", resolved index: ").append(getResolvedIndex());
		sb.append(", filePath: ").append(filePath);
		sb.append("]");
		return sb.toString();
	}

	/**
	 * @return the directoryTable
	 */
	public Table getDirectoryTable() {

		if (directoryTable != null) {
			return directoryTable;
		}

		try {
			if (canLoad()) {
				directoryTable = getModule().getCurrentTaxData().findDirectoryTable(definition.getNotes(),
						getShiftLevel());
			} else {
				// Reduce lookup to nearest parent.
				directoryTable = getParentNode().getDirectoryTable();
			}
			if (directoryTable == null) {
				throw new Exception("Unable to find directory table for assistant '" + getFilePath() + "' and index '"
						+ getShiftLevel() + "'.");
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "unexpected", e);
		}

		return directoryTable;
	}

	public void clearDirectoryTable() {
		directoryTable = null;
	}

	/**
	 * @return true if any of the direct children has a definition
	 */
	public boolean hasDefinitionChild() {
		if (this.hasDefinition()) {
			for (AssistantNode ch : this.children) {
				if (ch.hasDefinition()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * @return the expanded
	 */
	public boolean isExpanded() {
		return expanded;
	}

	/**
	 * @param expanded
	 *            the expanded to set
	 */
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	/**
	 * @return the focused
	 */
	public boolean isFocused() {
		return focused;
	}

	/**
	 * @param focused
	 *            the focused to set
	 */
	public void setFocused(boolean focused) {
		this.focused = focused;
	}

	/**
	 * @return the pinned
	 */
	public boolean isPinned() {
		return pinned;
	}

	/**
	 * @param pinned
	 *            the pinned to set
	 */
	public void setPinned(boolean pinned) {
		this.pinned = pinned;
	}

	public int getResolvedIndex() {
		if (getShiftLevel() != -1 && getStepIndex() != -1) {
			return CellIndex.encode(getShiftLevel(), getStepIndex());
		} else if (getShiftLevel() != -1) {
			return getShiftLevel();
		} else if (getStepIndex() != -1) {
			return getStepIndex();
		}
		return -1;
	}

	/**
	 * Whether the definition text of the step's form was changed (shown in the designer's
	 * status line).
	 */
	public boolean isChanged() {
		return model != null && model.isChanged();
	}
}

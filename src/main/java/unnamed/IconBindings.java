/*
 * Binds icon identifiers to the classes that draw them, and action-name strings to icon
 * identifiers, through the registerIcons and registerNames overrides of IconRegistry. Looking up
 * an action takes two steps: the string gives an IconName, and the IconName gives a class. For
 * example, "save" leads to SAVE_DECLARATION and then to SaveIcon. One shared instance is created
 * lazily by getInstance, and checkMissingIcons returns that same instance. getIcon passes an
 * identifier to the inherited createIcon.
 */
package unnamed;

import javax.swing.Icon;

import java.util.logging.Logger;

public class IconBindings extends IconRegistry {

	private static final Logger logger = Logger.getLogger(IconBindings.class.getName());

	/**
	 * Null until the first getInstance call. With the constructor private, getInstance is the only
	 * way an instance is made.
	 */
	private static IconBindings instance = null;

	private IconBindings() {
	}

	@Override
	protected void registerIcons() {

		// Each call binds one identifier to one class, and many classes serve several identifiers.
		// Changing a class's drawing changes every identifier bound to it.
		registerIcon(IconName.INSERT_COMMENTS, InsertCommentsIcon.class);

		registerIcon(IconName.CARET_COLLAPSE_SQUARED, DownChevronIcon.class);

		registerIcon(IconName.CARET_EXPAND_SQUARED, PlayButtonIcon.class);

		registerIcon(IconName.EMPTY_ICON, BlankIcon.class);

		registerIcon(IconName.FILE_PDF, PdfFileIcon.class);

		// CancelIcon also serves ICON_TAB_DELETE_DIRECTORY_ENTRY and MESSAGE_TYPE_ERROR further
		// down.
		registerIcon(IconName.TAX_CHECKER_HAS_ERRORS, CancelIcon.class);

		// LargeWarningIcon is bound again for MESSAGE_TYPE_WARNING.
		registerIcon(IconName.TAX_CHECKER_HAS_WARNINGS, LargeWarningIcon.class);

		registerIcon(IconName.TAX_CHECKER_OK, OkIcon.class);

		registerIcon(IconName.TAX_CHECKER_TABLE_ERROR, CloseCircleIcon.class);

		registerIcon(IconName.TAX_CHECKER_TABLE_WARNING, WarningIcon.class);

		registerIcon(IconName.ATTCHMENTS_ICON_STATUS_BAR, AttachmentStatusBarIcon.class);

		registerIcon(IconName.KURSLISTE_TOOLBAR_KURSLISTE, PaintedGridIcon.class);

		registerIcon(IconName.KURSLISTE_TOOLBAR_RECALCULATE, SyncArrowsIcon.class);

		registerIcon(IconName.KURSLISTE_TOOLBAR_COSTS, TextDocumentIcon.class);

		// Erklärung

		registerIcon(IconName.EXIT_AND_SAVE, BagIcon.class);

		registerIcon(IconName.SAVE_DECLARATION, SaveIcon.class);

		registerIcon(IconName.PRINT_DECLARATION, PrintDeclarationIcon.class);

		registerIcon(IconName.SUBMIT_DECLARATION, LayersIcon.class);

		registerIcon(IconName.NAVIGATE_TO_MAIN_FORM, HomeIcon.class);

		registerIcon(IconName.NAVIGATE_BACK, LeftArrowIcon.class);

		registerIcon(IconName.NAVIGATE_FORWARD, RightArrowIcon.class);

		// ChevronLeftIcon and ChevronRightIcon are bound again to the pointer identifiers, and
		// ChevronRightIcon also to TREE_NODE_COLLAPSED, so all these share one drawing each.
		registerIcon(IconName.PAGE_PREVIOUS, ChevronLeftIcon.class);

		registerIcon(IconName.PAGE_NEXT, ChevronRightIcon.class);

		// ZOOM_OUT and ZOOM_IN get ZoomOutIcon and ZoomInIcon, while ZOOM_OUT_MINUS and
		// ZOOM_IN_PLUS get MinusIcon and PlusIcon. registerNames sends the view actions to the
		// minus/plus pair and the preview actions to the zoom pair.
		registerIcon(IconName.ZOOM_OUT, ZoomOutIcon.class);

		registerIcon(IconName.ZOOM_IN, ZoomInIcon.class);

		registerIcon(IconName.ZOOM_OUT_MINUS, MinusIcon.class);

		registerIcon(IconName.ZOOM_IN_PLUS, PlusIcon.class);

		registerIcon(IconName.ZOOM_FIT_PAGE_WIDTH, MoveIcon.class);

		registerIcon(IconName.ZOOM_FIT_PAGE_HEIGHT, SortIcon.class);

		// AddCommentIcon is reached from the action name insertNote.
		registerIcon(IconName.ADD_COMMENT_FIELD, AddCommentIcon.class);

		registerIcon(IconName.CLEAR_FORM_VALUES, DocumentIcon.class);

		registerIcon(IconName.ATTCHMENTS_ICON_MAIN_TOOL_BAR, PaperclipIcon.class);

		// Vorschau

		registerIcon(IconName.PAGE_FIRST, RewindIcon.class);

		registerIcon(IconName.PAGE_LAST, FastForwardIcon.class);

		// Haupterklärung

		registerIcon(IconName.TAX_AMOUNT_ARROW_UP, ArrowUpIcon.class);

		registerIcon(IconName.TAX_AMOUNT_ARROW_DOWN, TaxAmountArrowDownIcon.class);

		registerIcon(IconName.PERSONAL_DATA, UserCardIcon.class);

		registerIcon(IconName.COMPANY_DATA, LegalPersonIcon.class);

		registerIcon(IconName.STAMMDATEN, PrinterIcon.class);

		// Masken

		registerIcon(IconName.MODE_FORMS, FormsModeIcon.class);

		registerIcon(IconName.MODE_ASSISTANT, ArrowIcon.class);

		registerIcon(IconName.MODE_CALCULATOR, ChartDocumentIcon.class);

		registerIcon(IconName.MODE_REPORTS, BarChartIcon.class);

		registerIcon(IconName.MODE_ATTACHMENTS, AttachmentsModeIcon.class);

		registerIcon(IconName.MODE_COMMENTS, FolderIcon.class);

		// AST

		registerIcon(IconName.POINTER_LEFT_OUTLINE, ChevronLeftIcon.class);

		registerIcon(IconName.POINTER_RIGHT_OUTLINE, ChevronRightIcon.class);

		registerIcon(IconName.SWITCH_TO_FORM_MODE, TextListIcon.class);

		// ArrowDownIcon draws in a 512-unit space; it scales to whatever size it is given, like
		// the 1024-unit ones.
		registerIcon(IconName.ARROW_DOWN, ArrowDownIcon.class);

		registerIcon(IconName.SMALL_CARET_DOWN, FunnelIcon.class);

		registerIcon(IconName.SUBMISSION_HISTORY, SubmissionHistoryIcon.class);

		registerIcon(IconName.SUBMISSION_XML_FILE, SubmissionXmlFileIcon.class);

		registerIcon(IconName.MAGNIFIER_GLASS, SearchIcon.class);

		registerIcon(IconName.CONFIGURE, GearIcon.class);

		registerIcon(IconName.MAXIMIZE, DocumentExportIcon.class);

		// Adding uses AddCircleIcon here, but AddIcon for the tab variant and for
		// ICON_ADD_MORE_FORMS.
		registerIcon(IconName.ICON_ADD_DIRECTORY_ENTRY, AddCircleIcon.class);

		registerIcon(IconName.ICON_DELETE_DIRECTORY_ENTRY, MinusCircleIcon.class);

		registerIcon(IconName.ICON_TAB_ADD_DIRECTORY_ENTRY, AddIcon.class);

		registerIcon(IconName.ICON_TAB_DELETE_DIRECTORY_ENTRY, CancelIcon.class);

		registerIcon(IconName.TREE_NODE_COLLAPSED, ChevronRightIcon.class);

		registerIcon(IconName.TREE_NODE_EXPANDED, ChevronDownIcon.class);

		// The dot, error and warning marks all get DotIcon, so the class alone does not tell them
		// apart.
		registerIcon(IconName.TREE_NODE_MARK_DOT, DotIcon.class);

		registerIcon(IconName.TREE_NODE_MARK_ERROR, DotIcon.class);
		
		registerIcon(IconName.TREE_NODE_MARK_WARNING, DotIcon.class);

		registerIcon(IconName.TABBED_PANE_SHIFT_LEFT, DoubleChevronLeftIcon.class);
		registerIcon(IconName.TABBED_PANE_SHIFT_RIGHT, TabbedPaneShiftRightIcon.class);

		// Four form pages have their own classes, while pages 4 and 5 reuse ClipboardIcon and
		// SymbolIcon.
		registerIcon(IconName.FORM_PAGE_1, FormPage1Icon.class);
		registerIcon(IconName.FORM_PAGE_2, FormPage2Icon.class);
		registerIcon(IconName.FORM_PAGE_3, FormPage3Icon.class);
		registerIcon(IconName.FORM_PAGE_4, ClipboardIcon.class);

		registerIcon(IconName.FORM_PAGE_5, SymbolIcon.class);

		registerIcon(IconName.FORM_PAGE_6, FormPage6Icon.class);

		// for messages
		registerIcon(IconName.MESSAGE_TYPE_ERROR, CancelIcon.class);
		registerIcon(IconName.MESSAGE_TYPE_WARNING, LargeWarningIcon.class);
		registerIcon(IconName.MESSAGE_TYPE_INFO, AlertIcon.class);
		registerIcon(IconName.MESSAGE_TYPE_QUESTION, HelpIcon.class);

		 registerIcon(IconName.ICON_POINTER_DOUBLE_DOWN, DoubleChevronDownIcon.class);
		 
		 registerIcon(IconName.ICON_POINTER_DOUBLE_UP, DoubleChevronUpIcon.class);
		 
		 registerIcon(IconName.ICON_ADD_MORE_FORMS, AddIcon.class);
		 
		 registerIcon(IconName.ICON_TOOLBAR_CALCULATOR, QuadrantIcon.class);
	}

	@Override
	protected void registerNames() {

		// toolbar
		registerName("selectDeclaration", IconName.EXIT_AND_SAVE);

		registerName("save", IconName.SAVE_DECLARATION);
		registerName("printAllForms", IconName.PRINT_DECLARATION);

		registerName("eFiling", IconName.SUBMIT_DECLARATION);
		registerName("eFilingHistory", IconName.SUBMISSION_HISTORY);

		registerName("navigateHome", IconName.NAVIGATE_TO_MAIN_FORM);
		registerName("navigateBack", IconName.NAVIGATE_BACK);
		registerName("navigateForward", IconName.NAVIGATE_FORWARD);

		// navigatePrevPage and previewPrevPage share PAGE_PREVIOUS, and the two next-page names
		// share PAGE_NEXT, so toolbar and preview show the same chevrons.
		registerName("navigatePrevPage", IconName.PAGE_PREVIOUS);
		registerName("navigateNextPage", IconName.PAGE_NEXT);
		// These view actions go to the minus, plus, move and sort drawings, not the preview's
		// ZOOM_IN and ZOOM_OUT.
		registerName("viewZoomOut", IconName.ZOOM_OUT_MINUS);
		registerName("viewZoomIn", IconName.ZOOM_IN_PLUS);
		registerName("viewFitWidth", IconName.ZOOM_FIT_PAGE_WIDTH);
		registerName("viewFitWindow", IconName.ZOOM_FIT_PAGE_HEIGHT);

		registerName("showStammdaten", IconName.STAMMDATEN);
		registerName("inlineCalculator", IconName.ICON_TOOLBAR_CALCULATOR);

		registerName("insertNote", IconName.ADD_COMMENT_FIELD);

		registerName("clearFormValues", IconName.CLEAR_FORM_VALUES);

		// ast toolbar

		registerName("astPrevStep", IconName.POINTER_LEFT_OUTLINE);
		registerName("astNextStep", IconName.POINTER_RIGHT_OUTLINE);

		registerName("astGoToForm", IconName.SWITCH_TO_FORM_MODE);

		// Reuses NAVIGATE_TO_MAIN_FORM, giving the same HomeIcon as navigateHome.
		registerName("navigateZurSTE", IconName.NAVIGATE_TO_MAIN_FORM);

		// Vorschau

		registerName("previewClose", IconName.EXIT_AND_SAVE);

		registerName("previewPrint", IconName.PRINT_DECLARATION);

		registerName("previewPrintToFile", IconName.FILE_PDF);

		registerName("previewFirstPage", IconName.PAGE_FIRST);

		registerName("previewPrevPage", IconName.PAGE_PREVIOUS);

		registerName("previewNextPage", IconName.PAGE_NEXT);

		registerName("previewLastPage", IconName.PAGE_LAST);

		registerName("previewZoomIn", IconName.ZOOM_IN);

		registerName("previewZoomOut", IconName.ZOOM_OUT);

		// MAXIMIZE is bound to DocumentExportIcon in registerIcons.
		registerName("helpViewZoom", IconName.MAXIMIZE);

	}

	public static IconBindings getInstance() {

		// The first call creates the instance and every later call returns that same object.
		if (instance == null) {
			instance = new IconBindings();
		}

		return instance;

	}


	/**
	 * Gets the registry; the registry checks for icon types without a class when it is built.
	 */
	public static IconBindings checkMissingIcons() {

		// No extra work: building happens only on the first getInstance call, and later calls
		// return the instance without building it again.
		return getInstance();
	}

	/**
	 * Creates the icon of the given type in its preferred size.
	 */
	public BaseIcon getIcon(IconName type) {

		// Passes the identifier unchanged to the inherited createIcon.
		return createIcon(type);
	}

}

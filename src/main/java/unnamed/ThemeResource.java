package unnamed;

/**
 * The identifier for the theme objects.
 */
public enum ThemeResource {

	// Hier sind alle Ressourcen, wie ToolBar, Formfield, MainWindow, etc. aufgelistet
	TOOLBAR,
	/**
	 * AbstractTheme warns at construction for every value missing from a theme's map, and getColor
	 * throws for it.
	 */
	TOOLBAR_BUTTON,
	SIDEBAR,
	SIDEBAR_TITLE,
	SIDEBAR_BUTTON,
	HEADERBAR,
	HEADERBAR_BUTTON,
	MENU,
	NOTE,
	CAPTION,
	STATUS_BAR,
	STATUS_BAR_BUTTON,
	FRAME_BORDER,
	DOCUMENT,
	
	// Steuerprüfung
	TAX_CHECKER_ICON_HAS_ERRORS,
	TAX_CHECKER_ICON_OK,
	TAX_CHECKER_ICON_HAS_WARNINGS,
	ATTCHMENTS_ICON_STATUS_BAR, // Anhänge 
	
	// Dialog
	WINDOW,
	
	// Kurslistentoolbar
	KURSLISTE_TOOLBAR,
	KURSLISTE_TOOLBAR_BUTTON,
	
	// Assistenten Toolbar
	ASSISTANT_TOOLBAR,

	// Button
	GENERAL_BUTTON,
	PRIMARY_BUTTON,
	
	// Dialog und alle seine Gadgets
	DIALOG_HEADER,
	DIALOG_CONTENT,
	DIALOG_FOOTER,
	
	// Popup und alle seine Gadgets
	POPUP_HEADER,
	
	// Formularfelder
	TAX_AMOUNT_FIELD,
	
	FORM_TREE,
	
	GENERAL_TABLE,
	
	GENERAL_LIST,
	
	TABBED_PANE,
	
	TABBED_PANE_COMPACT,
	
	/**
	 * Each theme must cover the last value as well; checkResources walks all values.
	 */
	KURSLISTE_DIALOG;

}

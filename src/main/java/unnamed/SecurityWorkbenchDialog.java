/*
 * Lets the user search the Kursliste for a security, pick a found valor or define one by hand, and
 * edit it in a private duplicate of the current tax data. Search panel actions arrive through
 * visit and run on the event thread. The handlers put search results, the Kursliste editor or the
 * manual editor into the panel holder and record that state in workbenchState. The layout must be
 * built before initialize binds the panels, and initialize stops early without a valid Kursliste,
 * after which open cancels. Applying carries the change tracker's registries to the real tax data,
 * and each save, discard or new query replaces the working copy.
 */
package unnamed;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.BusyCursor;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.IoUtils;
import com.beltavia.app.tool.MainModule;
import com.beltavia.app.tool.MessageBox;
import com.beltavia.app.tool.StringUtils;
import com.beltavia.eventbus.EventBus;
import com.beltavia.tm.model.CH.ICHKursliste2;
import com.beltavia.tm.model.CH.TitelEntry;
import com.beltavia.tm.model.CH.TitelGruppenFilter;
import com.beltavia.tm.model.CH.ValorEntry3;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * Dialog to
 * - search valoren,
 * - create new titels (with or without kursliste) and
 * - navigate to editors to record security activities for existing titels.
 */
class SecurityWorkbenchDialog extends BaseDialog
		implements ViewListener, ContextHolder, Lifecycle3, ExpenseVisitor {
	private static final Logger logger = Logger.getLogger(SecurityWorkbenchDialog.class.getName());
	/**
	 * Loaded by loadKursliste; disposed and cleared by initDialog when the window closes.
	 */
	private ICHKursliste2 kursliste;
	/**
	 * True only after loadKursliste found a Kursliste that reports itself valid; open shows the
	 * dialog only when it is set.
	 */
	private boolean kurslisteValid;
	/**
	 * Picks the group filter and the withholding tax rules checked in applyChanges, and is bound
	 * to the search panel.
	 */
	private KurslisteMode2 market;
	InstanceContext context;
	/**
	 * Supplies the search options and the locked, hidden, active and visible states that drive
	 * performSearch, start and stop, plus the scope used as current security.
	 */
	private DisplayOptions controller;
	private InstrumentSelectionPanel resultsPanel;
	/**
	 * NotDefined, WithKursliste (search results or Kursliste editor) or WithoutKursliste (manual
	 * editor); handleCreateRequest branches on it.
	 */
	private KurslisteMode workbenchState;
	/**
	 * Replaced and disposed by showEditor; the save, close and flush guards dereference it, so
	 * they need an editor shown.
	 */
	private PanelBase editor;
	/** The editor the next choice of group and kind opens stands over the row's stored security (kept, not cleared). */
	private boolean storedRow;
	/**
	 * Duplicate of the current forms that editors write into; confirmSaveChanges and flush replace
	 * it with a fresh duplicate.
	 */
	private DataModelSession model;
	private ChangeHandler changeTracker;
	/**
	 * Set by showEditor; the window-opened handler leaves focus alone while it is true.
	 */
	boolean editorOpen;
	private JPanel contentPanel;
	private DialogHeaderPanel dialogHeader;
	private JPanel workbenchPanel;
	private JPanel wrapperPanel;
	SearchPanel searchCriteriaPanel;
	JPanel messageHolder;
	/**
	 * Holds at most one child, because every show method calls removeAll before adding.
	 */
	private JPanel panelHolder;
	private SeparatedPanel dialogFooter;
	private LineNavigationButtonBar commandButtons;

	/**
	 * Constructor.
	 *
	 * @param context Indicates the environment for the dialog.
	 * @param controller Reference to the controlling entity (mvc).
	 * @param market Determines how the dialog is initialized.
	 *
	 */
	public SecurityWorkbenchDialog(final InstanceContext context, final DisplayOptions controller,
			final KurslisteMode2 market) {
		super(context.getMainFrame());
		this.context = context;
		this.market = market;
		this.model = createModel();
		this.changeTracker = ControllerFactory.createListener();
		setVisible(false);
		setTitle(AppRuntime.getApplication().getTitle());
		this.controller = controller;
		// Must come first: initialize sets the header title, binds the search panel and gives the
		// button bar its model, and buildLayout creates all three.
		buildLayout();
		initialize();
		// Base height 750; with a scale factor above 1 it becomes (int)(750 × factor × 0.93), e.g.
		// 1.25 gives 871. Width stays 1024.
		int height = 750;
		if (FontSizes.getScaleFactor() > 1.0f) {
			double heightFactor = 0.93;
			height = (int)(height * FontSizes.getScaleFactor() * heightFactor);
		}
		setPreferredSize(new Dimension(1024, height));
    }

	/** {@inheritDoc}
	 */
	@Override
	public void dispose() {
		super.dispose();
		this.searchCriteriaPanel.dispose();
		this.commandButtons.dispose();
		// Null when initialize stopped because no valid Kursliste loaded.
		if (this.resultsPanel != null) {
			this.resultsPanel.dispose();
		}
		// The working copy is only released; its changes are not applied here.
		this.model = null;
		if (this.changeTracker != null) {
			this.changeTracker.flush();
			this.changeTracker = null;
		}
		if (this.editor != null) {
			this.editor.dispose();
			this.editor = null;
		}
	}

	// -- Overwritables

	protected String buildWindowTitle() {
		// The localized main title plus the configured tax year; showManualEntry appends a
		// manual-mode suffix.
		return localize("MainTitle") + " " + AppConfig.getInstance().getTaxYear();
	}

	@Override
	public InstanceContext getContext() {
		return this.context;
	}

	protected MainModule getMainModule() {
		return getContext().getMainModule();
	}

	protected boolean loadKursliste() {
		// A Kursliste that is found but invalid stays in the field while kurslisteValid stays
		// false, so open cancels.
		this.kursliste = KurslisteRegistry.getKursliste(getMainModule(),
				AppConfig.getInstance().getModuleInfo(), AppConfig.getInstance().getTaxYear());
		if (this.kursliste != null && this.kursliste.isValid(getContext().getMainFrame())) {
			this.kurslisteValid = true;
			return true;
		}
		return false;
	}

	protected void initDialog() {
		// Runs from closeWindow; after it, kurslisteValid is false until loadKursliste succeeds
		// again.
		if (this.kursliste != null) {
			this.kursliste.dispose();
			this.kursliste = null;
			this.kurslisteValid = false;
		}
	}

	protected ICHKursliste2 checkSizes() {
		return this.kursliste;
	}

	protected KurslisteMode2 getMarket() {
		return this.market;
	}

	/**
	 * The dialog's private copy of the current forms.
	 */
	DataModelSession getDataModelSession() {
		return this.model;
	}

	/**
	 * The securities scope of the dialog's copy of the forms.
	 */
	ScopeNode getScopeNode() {
		// Resolves the scope in the working copy, not in the real tax data.
		return this.model.resolveScopeId("/securities");
	}

	ChangeHandler getChangeHandler() {
		return this.changeTracker;
	}

	protected boolean getUsableScreenArea() {
		// open shows the dialog only when this is true.
		return this.kurslisteValid;
	}

	// -- Members

	protected final TitelGruppenFilter getTitelGruppenFilter() {
		// R_US is tested before isDa, so it always gets NurUS; other DA markets get
		// NurAuslaendisische and all others Alle.
		if (this.getMarket() == KurslisteMode2.R_US) {
			return TitelGruppenFilter.NurUS;
		} else {
			return this.getMarket().isDa() ? TitelGruppenFilter.NurAuslaendisische : TitelGruppenFilter.Alle;
		}
	}

	protected final void runOnEventThread(final Runnable runnable) {
		// On the event thread the work runs at once and callers see its effect before continuing;
		// from other threads it is queued and runs later.
		if (SwingUtilities.isEventDispatchThread()) {
			runnable.run();
		}
		else {
			SwingUtilities.invokeLater(runnable);
		}
	}

	// -- BaseDialog

	/** {@inheritDoc}
	 */
	@Override
	public JComponent createMainPanel() {
		return this.contentPanel;
	}

	/** {@inheritDoc}
	 */
	@Override
	protected final Border createBorder() {
		return null;
	}

	/** {@inheritDoc}
	 */
	@Override
	public void open() {
		// Without a valid Kursliste the base cancel runs, skipping this class's save prompt.
		if (this.getUsableScreenArea()) {
			addWindowListener(new WindowAdapter() {
				@Override
				public void windowOpened(final WindowEvent e) {
					runOnEventThread(new Runnable() {
						public void run() {
							// If an editor is already shown by then, focus is left to it instead
							// of moving to the search criteria.
							if (!editorOpen) {
								searchCriteriaPanel.focusCriteria();
							}
						}
					});
				}
			});
			super.open();
		}
		else {
			super.cancel();
		}
	}

	// -- Implementation

	private void initialize() {
		// Initialize the Kursliste.
		if (!this.loadKursliste()) {
			// workbenchState, resultsPanel and the panel bindings stay unset; open will cancel
			// because kurslisteValid is false.
			return;
		}

		// Initialize the workbench.
		this.workbenchState = KurslisteMode.NotDefined;
		this.dialogHeader.setTitle(this.buildWindowTitle());

		// Initialize panels.
		this.searchCriteriaPanel.bind(this, this.getMarket());
		this.commandButtons.setModel(this);
		this.resultsPanel = new InstrumentSelectionPanel(this);
	}

	/** {@inheritDoc}
	 */
	@Override
	protected void prepareDialog() {
		super.prepareDialog();
		// The first query runs as the dialog is prepared, so the controller's query can open an
		// editor straight away.
		this.performSearch();
	}

	private void performSearch() {
		try {
			// Hidden again in finally on every path; a search queued from another thread runs
			// after it is hidden.
			BusyCursor.showBusyCursorOnMainFrame();

			// Apply the controller's options to the panels.
			this.searchCriteriaPanel.applyCriteria(this.controller);

			// Initial search states:
			// - Locked: Reset the search panel and clear the workbench.
			// - Hidden or empty query: Use the manual entry panel immediately.
			// - Otherwise: If valoren are found for the query, use the Kursliste
			//   entry panel, else start a search.
			this.commandButtons.update(this.controller);

			// A locked controller gets reset criteria and an empty workbench, whatever its query
			// holds.
			if (this.controller.isLocked()) {
				this.refreshCurrentState();
				return;
			}
			// When forceKursliste is true the manual-entry path is taken; a hidden controller or a
			// blank query text sets it.
			boolean forceKursliste = this.controller.isHidden();

			final SearchParameters request = this.searchCriteriaPanel.getQuery();
			if (request.isTextBlank()) {
				forceKursliste = true;
			}

			// True only on that path with an incomplete query; a complete one gets its manual
			// editor from showManualEntry directly.
			this.storedRow = forceKursliste && !request.isComplete();
			if (forceKursliste) {
				this.resultsPanel.clearTitelList(false);
				this.showManualEntry(request, false);
				// A row whose kind is stored nowhere (a security made by hand, after a restart): "Définir"
				// empties the body and asks for group and kind, whose choice then opens the editor over the
				// row's security, as a complete request's editor above does.
				if (this.storedRow) {
					// Reset comes before the click so the body is empty when Définir asks for
					// group and kind.
					this.searchCriteriaPanel.reset();
					this.searchCriteriaPanel.clickDefine();
				}
				return;
			}

			// Perform the search.
			if (this.resultsPanel.hasValoren(request)) {
				// Immediately show the editor for the found valoren.
				this.showKurslisteEntry();
				return;
			}
			// On the event thread this runs inside the try, so under the busy cursor.
			this.runOnEventThread(new Runnable() {
				public void run() {
					startSearch(request);
				}
			});
		}
		finally {
            BusyCursor.hideBusyCursorOnMainFrame();
		}
	}

	private void refreshCurrentState() {
		this.searchCriteriaPanel.reset();
		this.clearWorkbench();
	}

	// -- ExpenseVisitor.

	/** {@inheritDoc}
	 */
	@Override
	public void visit(final DataAction action, final SearchCriteria criteria) {
		// Handle action commands.
		switch (action) {
		// Each handler rebuilds Swing panels, so all run on the event thread; any other action is
		// ignored.
		case CREATE:
			this.runOnEventThread(new Runnable() {
				public void run() {
					handleCreateRequest(criteria);
				}
			});
			break;
		case SEARCH:
			this.runOnEventThread(new Runnable() {
				public void run() {
					startSearch(criteria);
				}
			});
			break;
		case CLEAR:
			this.runOnEventThread(new Runnable() {
				public void run() {
					resetSearch(criteria);
				}
			});
			break;
		default:
			// Do nothing.
		}
	}

	private void handleCreateRequest(final SearchCriteria criteria) {
		logger.fine("Request to create a new titel. "  + criteria);

		// False only for a non-command request while search results or the Kursliste editor are
		// shown.
		boolean resetEditor = (criteria.isCommand() || this.workbenchState != KurslisteMode.WithKursliste);
		// A command over a Kursliste state drops the selected valor and its editor before the
		// request is judged.
		if (criteria.isCommand() && this.workbenchState == KurslisteMode.WithKursliste) {
			// A valor is selected, remove it.
			this.workbenchState = KurslisteMode.NotDefined;
			this.clearWorkbench();
		}

		// With resetEditor set, an incomplete request shows only a red hint. No kind gives
		// msgEmptyGruppeAndArt; otherwise commands get msgEmptyArt2 and other requests
		// msgEmptyArt1.
		if (resetEditor && !criteria.isComplete()) {
			// No complete selection available.
			this.workbenchState = KurslisteMode.NotDefined;
			this.clearWorkbench();

			String text;
			if (criteria.getKind() == null) {
				text = FrameworkText.getText("msgEmptyGruppeAndArt");
			}
			else {
				text = FrameworkText.getText(criteria.isCommand() ? "msgEmptyArt2" : "msgEmptyArt1");
			}
			this.showMessage(new RedInfoBar(text));
		}
		else {
			// Show the input panel.
			this.clearMessageHolder();
			// The manual editor is built fresh only when manual mode is not already showing;
			// otherwise the existing mode just swaps the editor for the new selection.
			// Over the row's stored security (group and kind chosen after a restart) each choice opens the editor
			// over it, as over a row of a known kind; "Définir" clicked starts a new security.
			this.storedRow &= !criteria.isCommand();
			// The editor is rebuilt when manual mode is not showing yet or over a stored row.
			// clearContent is the inverse of storedRow, so the stored security's content is kept
			// only in that case.
			if (this.workbenchState != KurslisteMode.WithoutKursliste || this.storedRow) {
				this.clearWorkbench();
				this.showManualEntry(criteria, !this.storedRow);
				return;
			}

			// Update the editor if the current selection has changed.
			this.updateManualEditor(criteria);
		}
	}

	public void startSearch(final SearchParameters request) {
		logger.fine("Request to start a new search. "  + request);

		// Cleared even when the search is skipped, so a command with blank text just empties the
		// workbench.
		this.clearWorkbench();
		if (request.isCommand() && request.isTextBlank()) {
			return;
		}
		// Java evaluates arguments left to right, so search runs before getTitelCount is read; the
		// first becomes titelCount, the second valorenCount.
		this.handleSearchResult(this.resultsPanel.search(request), this.resultsPanel.getTitelCount(), request);
	}

	public void resetSearch(final SearchParameters request) {
		logger.fine("Request to reset a search. "  + request);

		this.clearWorkbench();
	}

	private void handleSearchResult(final int titelCount, final int valorenCount, final SearchParameters request) {
		// Handle search result.
		boolean valorSelected = valorenCount == 1 && request.isCommand();

		// Show the search results.
		TitelArt selectedType = null;
		if (valorSelected) {
			ValorEntry3 valor = this.resultsPanel.getSelectedValor();
			if (valor != null) {
				// Lets the search panel show the valor's type; it stays null without a selected
				// valor.
				selectedType = TitelArt.findByInstrumentType(valor.getInstrumentType());
			}
		}
		this.searchCriteriaPanel.onFound(titelCount, valorSelected, selectedType);
		// Zero titels from a non-command request with blank text shows nothing. With text or a
		// command it shows the not-found bar and the results panel without a continue button.
		if (titelCount == 0) {
			if (StringUtils.isNotBlank(request.getText()) || request.isCommand()) {
				// Search failed, issue a "not found" message.
				this.showNotFoundMessage(request);
				this.showSearchResults(false, false);
			}
		}
		else if (titelCount > 1) {
			// Search results. Show them for selection.
			this.showFoundMessage(titelCount, request);
			this.showSearchResults(true, request.isCommand());
		}
		else if (titelCount == 1) {
			// One titel from a command with one valor skips the list and opens the Kursliste
			// editor; otherwise the single titel is listed.
			if (valorSelected) {
				this.removeSearchResults();
				this.showKurslisteEntry();
			}
			else {
				this.showFoundMessage(titelCount, request);
				this.showSearchResults(true, request.isCommand());
			}
		}
	}

	private void showNotFoundMessage(final SearchParameters request) {
		String linkText = FrameworkText.getText("linkDefineNew");
		String searchText = request.getText();
		String message;
		// Blank text falls back to the no-criteria message; either way the link clicks Définir on
		// the search panel.
		if (StringUtils.isNotBlank(searchText)) {
			message = MessageFormat.format(FrameworkText.getText("msgNotFoundValoren"), searchText);
		}
		else {
			message = FrameworkText.getText("msgNoSearchCriteria");
		}
		this.showMessage(new InfoBar(message, linkText, new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				runOnEventThread(new Runnable() {
					public void run() {
						searchCriteriaPanel.clickDefine();
					}
				});
			}
		}));
	}

	private void showFoundMessage(final int titelCount, final SearchParameters request) {
		String message;
		// The arguments fill {0}, {1} and {2} with the titel count, the search text and the
		// continue label.
		message = MessageFormat.format(FrameworkText.getText("msgFoundValoren"), titelCount, request.getText(),
				FrameworkText.getText("btnContinue"));
		this.showMessage(new InfoBar(message));
	}

	private void logPanelEvent(final String message, final boolean fine) {
		logger.fine(message);
	}

	// -- Panel handling

	private void showSearchResults(final boolean add, final boolean keepFocus) {
		logPanelEvent("--- Panel 'Search results' is presented. ---", true);
		// The results list shares WithKursliste with the Kursliste editor; continue shows only
		// when add is true.
		this.workbenchState = KurslisteMode.WithKursliste;
		this.commandButtons.setContinueVisible(add);
		this.panelHolder.removeAll();
		this.panelHolder.add(this.resultsPanel.getPanel(), BorderLayout.CENTER);
		if (add && keepFocus) {
			this.resultsPanel.focusTitelTable();
		}
	}

	private void removeSearchResults() {
		logPanelEvent("--- Panel 'Search results' is removed. ---", true);
		this.commandButtons.setContinueVisible(false);
		this.panelHolder.removeAll();
	}

	private void showKurslisteEntry() {
		logPanelEvent("--- Panel 'Enter with Kursliste' is presented. ---", false);
		this.workbenchState = KurslisteMode.WithKursliste;
		this.commandButtons.setApplyVisible(true);
		this.panelHolder.removeAll();
		// Resets a title that manual mode may have suffixed; showEditor adds the editor itself.
		this.dialogHeader.setTitle(this.buildWindowTitle());
		this.startKurslisteEditor();
	}

	private void removeKurslisteEntry() {
		logPanelEvent("--- Panel 'Enter with Kursliste' is removed. ---", false);
		this.commandButtons.setApplyVisible(false);
		this.panelHolder.removeAll();
	}

	private void showManualEntry(final SearchParameters request, final boolean clearContent) {
		logPanelEvent("--- Panel 'Enter manual (without Kursliste)' is presented. ---", false);
		this.workbenchState = KurslisteMode.WithoutKursliste;
		this.commandButtons.setApplyVisible(true);
		this.panelHolder.removeAll();
		this.dialogHeader.setTitle(this.buildWindowTitle() + " - " + this.localize("OhneKursliste"));
		// An incomplete request leaves the holder empty until group and kind are chosen.
		if (request.isComplete()) {
			this.startManualEditor(request, clearContent);
		}
	}

	private void removeManualEntry() {
		logPanelEvent("--- Panel 'Enter manual (without Kursliste)' is removed. ---", false);
		this.workbenchState = KurslisteMode.NotDefined;
		this.commandButtons.setApplyVisible(false);
		this.panelHolder.removeAll();
		this.dialogHeader.setTitle(this.buildWindowTitle());
	}

	private void removeAllPanels() {
		// Be sure to restore all states to the initial state.
		this.workbenchState = KurslisteMode.NotDefined;
		this.removeManualEntry();
		this.removeKurslisteEntry();
		this.removeSearchResults();
		// removeAll alone does not repaint the holder, so invalidate and repaint follow.
		this.panelHolder.invalidate();
		this.panelHolder.repaint();
		logPanelEvent("--- All panels are removed. ---", false);
	}

	private void clearWorkbench() {
		logPanelEvent("--- Clear Workbench. ---", false);
		// Called off the event thread, the messages may be cleared after the panels are removed.
		this.clearMessageHolder();
		this.removeAllPanels();
	}

	private void clearMessageHolder() {
		this.runOnEventThread(new Runnable() {
			public void run() {
				messageHolder.removeAll();
				messageHolder.revalidate();
			}
		});
	}

	private void showMessage(final InfoBar infoBar) {
		this.runOnEventThread(new Runnable() {
			public void run() {
				// Replaces any earlier bar, so at most one message shows.
				messageHolder.removeAll();
				messageHolder.add(infoBar, BorderLayout.CENTER);
				messageHolder.revalidate();
			}
		});
	}

	/**
	 * Creates the panels and lays them out.
	 */
	private void buildLayout() {

		this.contentPanel = new JPanel();
		this.dialogHeader = new DialogHeaderPanel();
		this.workbenchPanel = new JPanel();
		this.wrapperPanel = new JPanel();
		this.searchCriteriaPanel = new SearchPanel();
		this.messageHolder = new JPanel();
		this.panelHolder = new JPanel();
		this.dialogFooter = new SeparatedPanel();
		this.commandButtons = new LineNavigationButtonBar();
		CellConstraints cc = new CellConstraints();

		// ======== contentPanel ========
		this.contentPanel.setBackground(Color.white);
		this.contentPanel.setName("contentPanel");
		// One growing column; the rows are header, workbench (grows) and footer.
		this.contentPanel.setLayout(new FormLayout(
				"default:grow",
				"default, fill:default:grow, default"));

		// ---- dialogHeader ----
		this.dialogHeader.setName("dialogHeader");
		this.contentPanel.add(this.dialogHeader, cc.xy(1, 1));

		// ======== workbenchPanel ========
		this.workbenchPanel.setOpaque(false);
		this.workbenchPanel.setName("panelWorkbench");
		// The rows are search criteria, message holder and panel holder; the last starts at 3dlu
		// and takes the remaining height.
		this.workbenchPanel.setLayout(new FormLayout(
				"default:grow",
				"2*(fill:default), fill:3dlu:grow"));

		// ======== wrapperPanel ========
		this.wrapperPanel.setOpaque(false);
		this.wrapperPanel.setName("panelWrapper1");
		this.wrapperPanel.setLayout(new FormLayout(
				"default:grow",
				"fill:default"));

		// ---- searchCriteriaPanel ----
		this.searchCriteriaPanel.setName("panelSearchCriteria");
		this.wrapperPanel.add(this.searchCriteriaPanel, cc.xy(1, 1));
		this.workbenchPanel.add(this.wrapperPanel, cc.xy(1, 1));

		// ======== messageHolder ========
		this.messageHolder.setName("panelMessageHolder");
		this.messageHolder.setLayout(new BorderLayout());
		this.workbenchPanel.add(this.messageHolder, cc.xy(1, 2));

		// ======== panelHolder ========
		this.panelHolder.setBackground(Color.white);
		this.panelHolder.setName("panelHolder");
		this.panelHolder.setLayout(new BorderLayout());
		this.workbenchPanel.add(this.panelHolder, cc.xy(1, 3));
		this.contentPanel.add(this.workbenchPanel, cc.xy(1, 2));

		// ---- dialogFooter ----
		this.dialogFooter.setName("dialogFooter");
		Container contentPane = this.dialogFooter.getContentContainer();
		contentPane.setLayout(new FormLayout(
				"3dlu:grow",
				"fill:default"));

		// ---- commandButtons ----
		this.commandButtons.setName("panelCommandButtons");
		contentPane.add(this.commandButtons, cc.xy(1, 1));
		this.contentPanel.add(this.dialogFooter, cc.xy(1, 3));
	}

	protected String localize(final String key) {
		return FrameworkText.getText(key);
	}

	private boolean confirmSaveChanges() {
		// Not frozen: returns true at once after emptying the tracker and replacing the working
		// copy.
		if (!this.changeTracker.isFrozen()) {
			// Only the editor's own set-up writes are held: they go, so the next row's take-over carries none.
			this.changeTracker.clearAll();
			this.model = this.createModel();
			return true;
		}
		String[] options = new String[] {localize("buttonSave"), localize("buttonDontSave"),
			localize("buttonCancel")};
		int option = MessageBox.askOption(this, localize("qestionSaveChanges"),
				JOptionPane.YES_NO_CANCEL_OPTION, options, options[0], true);
		// Indices are 0 save, 1 don't save, 2 cancel; cancel keeps the editor and returns false.
		if (option == 2) {
			return false;
		}
		else if (option == 0) {
			// Save is refused, keeping the editor, while it is scrollable but not resizable;
			// applyChanges' result is not checked here.
			if (this.editor.isScrollable() && !this.editor.isResizable()) {
				return false;
			}
			this.applyChanges();
		}
		else if (option == 1) {
			this.changeTracker.clearAll();
		}
		// Reached by any answer except cancel or a refused save.
		this.model = this.createModel();
		return true;
	}

	private DataModelSession createModel() {
		// Each working copy gets its own EventBus under utcEventBus.
		DataModelSession model = this.context.getMainModule().getCurrentTaxData().getDocumentModel().duplicate();
		model.setAttribute("utcEventBus", new EventBus());
		return model;
	}

	/** {@inheritDoc}
	 */
	@Override
	public void start() {
		// The next query runs only when changes are settled and the controller is active; stop
		// checks isVisible instead.
		if (this.confirmSaveChanges() && this.controller.isActive()) {
			// Proceed to a new query.
			this.performSearch();
		}
	}

	/** {@inheritDoc}
	 */
	@Override
	public void stop() {
		if (this.confirmSaveChanges() && this.controller.isVisible()) {
			// Cancel editing the current selection and proceed to a new query.
			this.performSearch();
		}
	}

	/** {@inheritDoc}
	 */
	@Override
	public void pause() {
		logger.warning("To be implemented: 'Save new Werschrift to database.'");
	}

	/** {@inheritDoc}
	 */
	@Override
	public void resume() {
		// Closes through cancel, so the save prompt still applies.
		this.cancel();
	}

	/** {@inheritDoc}
	 */
	@Override
	public void cancel() {
		// Closing is vetoed when the prompt is cancelled or the save is refused.
		if (this.confirmSaveChanges()) {
			super.cancel();
		}
	}

	/** {@inheritDoc}
	 */
	@Override
	public void reset() {
		// Needs a selected valor; the results list is then swapped for the Kursliste editor.
		if (this.resultsPanel.getSelectedValor() == null) {
			return;
		}
		logger.warning("To be implemented: 'Continue.'");
		this.clearMessageHolder();
		this.removeSearchResults();
		this.showKurslisteEntry();
	}

	/** {@inheritDoc} */
	@Override
	public void beforeAccept() {
		// applyChanges' return value is dropped here.
		this.applyChanges();
	}

	private boolean applyChanges() {
		boolean propagate = true;
		this.editor.showPrintDialog();
		// When the tracker is inactive nothing is copied and the result stays true.
		if (this.changeTracker.isActive()) {
			// Check tax related restrictions.
			if (this.hasWithholdingTax() && !this.getMarket().isMitVerrechnungsSteuerAllowed()) {
				MessageBox.showMessage(this.localize("NurOhne"));
				return false;
			}

			if (!this.hasWithholdingTax() && !this.getMarket().isOhneVerrechnungsSteuerAllowed()) {
				MessageBox.showMessage(this.localize("NurMit"));
				return false;
			}

			// Ask the user whether the amounts are net or gross.
			if (!this.isDa1Source() && this.hasFlatRateTax()) {
				String file =
					"/" + AppConfig.getComPackagePrefix() + "CHE/Message_Move_WV_D1_" + AppConfig.getInstance().getLocale().getLanguage() + ".txt";
				String message = "";
				try {
					message = "<html>"
						+ IoUtils.readString(SecurityWorkbenchDialog.class.getResourceAsStream(file), "UTF-8")
						+ "</html>";
				}
				catch (IOException e) {
					logger.log(Level.WARNING, "unexpected", e);
				}
				String[] options = new String[] {
					this.localize("buttonNettobetrag"), this.localize("buttonBruttobetrag")};
				int result = MessageBox.askOption(this, message, JOptionPane.YES_NO_OPTION,
						options, options[0], true);
				// Index 1 is gross: the holdings are marked da1Rus and the result becomes false.
				if (result == 1) {
					// Prepare the editor for gross amounts.
					this.editor.getSecuritiesHoldings().setAttribute("source", "da1Rus");
					propagate = false;
				}
			}

			final DataModelSession taxData = this.context.getMainModule().getCurrentTaxData().getDocumentModel();
			final List<ListenerRegistry> list = this.changeTracker.listEntries(taxData);
			this.changeTracker.clearAll();

			// Reset the overridden state of calculated values.
			final ScopeView scopeView = taxData.viewScope(this.controller.getStyle());
			// Setting clearOverride to TRUE in the controller's scope view resets overridden
			// calculated values; its listeners join the list for the same queued pass.
			ValueEntity target = (ValueEntity)taxData.getDomain().getEntity("/securities/securities/clearOverride");
			if (target == null) {
				logger.log(Level.WARNING, "unexpected", new Exception(
						"entity 'clearOverride' not found. can't reset overridden state for calculated values."));
			}
			else {
				target.updateValue(scopeView, Boolean.TRUE, UpdateSource.MODEL);
				list.add(scopeView.getListeners());
			}

			// A queued task applies every collected registry to the current tax data and marks it
			// post-processed; recalculate is called right after enqueuing.
			this.context.getEventCollector().enqueue(new Runnable() {
				public void run() {
					for (ListenerRegistry listeners : list) {
						context.getMainModule().getCurrentTaxData().applyUpdates(listeners, this);
					}
					context.getMainModule().getCurrentTaxData().setPostProcessed(true);
				}
			});

			this.getMainModule().getCurrentTaxData().recalculate();
		}
		// False after a market rule failure or the gross choice, otherwise true.
		return propagate;
	}

	private boolean isDa1Source() {
		Object source = this.editor.getSecurities().getEntityValue("source", null);
		// Four source values count as DA1 and skip the net/gross question; null or any other value
		// gives false.
		if ("da1".equals(source)) {
			return true;
		}
		if ("da1Rus".equals(source)) {
			return true;
		}
		if ("businessDa1RusP1".equals(source)) {
			return true;
		}
		if ("businessDa1RusP2".equals(source)) {
			return true;
		}
		return false;
	}

	private boolean hasWithholdingTax() {
		Object hasTax = this.editor.getSecurities().getEntityValue("details/hasWithholdingTaxRevenue", null);
		// Only Boolean.TRUE counts; null or another value means no withholding tax.
		return Boolean.TRUE.equals(hasTax);
	}

	private boolean hasFlatRateTax() {
		Object taxRate = this.editor.getSecurities().getEntityValue("details/flatRateTaxChargingRate", null);
		// Only a Number above zero counts: 0.35 gives true, while 0 or a non-number gives false.
		if (taxRate instanceof Number) {
			return ((Number)taxRate).doubleValue() > 0.0;
		}
		return false;
	}

	/** {@inheritDoc}
	 */
	@Override
	public void close() {
		// The same scrollable-but-not-resizable guard as the save prompt blocks closing.
		if (this.editor.isScrollable() && !this.editor.isResizable()) {
			return;
		}
		this.accept();
	}

	/** {@inheritDoc}
	 */
	@Override
	public void flush() {
		if (this.editor.isScrollable() && !this.editor.isResizable()) {
			return;
		}

		// Update the controller state depending on whether the changes are propagated.
		if (this.applyChanges()) {
			this.controller.isVisible();
		}
		else {
			this.controller.isReady();
		}
		// After applying, a fresh working copy and a new query prepare the next entry.
		this.model = this.createModel();
		this.performSearch();
	}

	// -- Accessors

	ScopeNode getCurrentSecurity() {
		// The same scope applyChanges uses for its scope view.
		return this.controller.getStyle();
	}

	PersistenceService getEventCollector() {
		return this.context.getEventCollector();
	}

	DataModelSession getModel() {
		return this.model;
	}

	// -- Editors

	private void startKurslisteEditor() {
		logger.fine("Start Wertschrift editor (kursliste mode).");

		// Needs a selected valor: its instrument type picks the editor and is selected in the
		// search panel.
		TitelEntry titel = this.resultsPanel.getSelectedTitel();
		ValorEntry3 valor = this.resultsPanel.getSelectedValor();
		List ausschuettungen = this.resultsPanel.getAusschuettungen();

		TitelArt type = TitelArt.findByInstrumentType(valor.getInstrumentType());
		this.searchCriteriaPanel.selectSecurity(type);

		PanelBase panel;
		// GoldmuenzenUndEdelmetalle gets SecurityEditor with titel and valor; every other group
		// gets KurslisteEquityEditor filled with titel, valor and the Ausschuettungen list.
		if (type.getGroup() == TitelGruppe.GoldmuenzenUndEdelmetalle) {
			panel = new SecurityEditor(this, type, titel, valor);
		}
		else {
			panel = new KurslisteEquityEditor(this, type);
			((KurslisteEquityEditor)panel).applyEntries(titel, valor, ausschuettungen);
		}
		this.showEditor(panel);
	}

	private void startManualEditor(final SearchParameters request, final boolean clearContent) {
		logger.fine("Start Wertschrift editor (manual mode). Gruppe: " + request.getKind() + "; Art: " +
				request.getScope());

		PanelBase panel;
		TitelArt type = request.getScope();
		// Each editor is built with true and clearContent, whereas updateManualEditor passes false
		// and true.
		if (type.getGroup() == TitelGruppe.GoldmuenzenUndEdelmetalle) {
			panel = new SecurityEditor(this, type, true, clearContent);
		}
		else if (type.getGroup() == TitelGruppe.BankKassenobligationen) {
			panel = new CashBondEditorPanel(this, type, true, clearContent);
		}
		else {
			panel = new ManualEquityEditor(this, request.getScope());
			((ManualEquityEditor)panel).applyManualEntry(true, clearContent);
		}
		this.showEditor(panel);
	}

	private void updateManualEditor(final SearchParameters request) {
		// An incomplete request keeps the current editor.
		if (request.isComplete()) {
			logger.fine("Update Wertschrift editor (manual mode). Gruppe: " + request.getKind() + "; Art: " +
				request.getScope());

			PanelBase panel;
			TitelArt type = request.getScope();
			if (type.getGroup() == TitelGruppe.GoldmuenzenUndEdelmetalle) {
				panel = new SecurityEditor(this, type, false, true);
			}
			else if (type.getGroup() == TitelGruppe.BankKassenobligationen) {
				panel = new CashBondEditorPanel(this, type, false, true);
			}
			else {
				panel = new ManualEquityEditor(this, request.getScope());
				((ManualEquityEditor)panel).applyManualEntry(false, true);
			}
			this.showEditor(panel);
		}
	}

	private void showEditor(final PanelBase editorPanel) {
		// The previous editor is disposed before the new one is wrapped and added.
		this.closeEditor();
		this.panelHolder.removeAll();
		// The holder takes the room the dialog's size leaves (its row grows from 3dlu): an editor
		// wider or taller than that scrolls, so it never pushes the buttons past the dialog's edge.
		this.panelHolder.add(ScrollPaneFactory.wrap(new JScrollPane(editorPanel.getPanel())), BorderLayout.CENTER);
		editorPanel.requestFocus();
		this.editor = editorPanel;
		this.editorOpen = true;
	}

	/** {@inheritDoc}
	 */
	@Override
	public void closeWindow() {
		// The Kursliste is disposed before the base class closes the window.
		this.initDialog();
		super.closeWindow();
	}

	private void closeEditor() {
		if (this.editor != null) {
			this.editor.dispose();
			this.editor = null;
		}
	}

	// -- ViewListener

	/** {@inheritDoc}
	 */
	@Override
	public void onEvent(final ListenerRegistry listeners) {
		// Apply is enabled when any pending or current key exists, e.g. one pending key and no
		// current ones.
		this.setCommandsEnabled(listeners.getPendingKeys().size() > 0 || listeners.getKeys().size() > 0);
	}

	/** Enables or disables the apply buttons. */
	@Override
	public void setCommandsEnabled(final boolean enabled) {
		this.commandButtons.setApplyEnabled(enabled);
	}

	ChangeHandler getChangeTracker() {
		return this.changeTracker;
	}
}

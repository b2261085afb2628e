/*
 * Shows the results of a tax check: a list panel of problems, status controls with error and
 * warning counts, and a status action whose icon reflects the worst result. When isKantonVersion
 * is true, a compact panel with a header and close button is driven by plain links. Otherwise a
 * standard panel is driven by status-bar toggles with their own listeners. setResult attaches a
 * CaseProcessor as callback source and change source, and in the standard mode it also starts a
 * FormInfoUpdater fed by a SignalQueue. Showing and hiding go through RefreshThread, so the panel
 * changes on the event thread.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.uif.component.UIFButton;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.MatteBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TaxCheckerView implements ContextHolder, Refreshable5, ActionListener, ChangeListener {
	
	private static final Logger LOG = Logger.getLogger(TaxCheckerView.class.getName());
	private static final ImageIcon OK_ICON = IconLoader.load("TaxChecker_OK.icon");
	private static final ImageIcon OK_MENU_ICON = IconLoader.load("TaxChecker_OK_menu.icon");
	private static final ImageIcon ERR_ICON = IconLoader.load("TaxChecker_ERR.icon");
	private static final ImageIcon ERR_MENU_ICON = IconLoader.load("TaxChecker_ERR_menu.icon");
	private static final ImageIcon WARN_ICON = IconLoader.load("TaxChecker_WARN.icon");
	private static final ImageIcon WARN_MENU_ICON = IconLoader.load("TaxChecker_WARN_menu.icon");
	private static final ImageIcon CLOSE_ICON = IconLoader.load("CloseTaxChecker.icon");

	JComponent panel;
	private UIFButton closeButton;
	private AbstractControl namespaceHelper = null;
	private CaseProcessor checkResult = null;
	/**
	 * Records whether showing was last requested. It is set at once, while the panel itself
	 * changes later on the event thread.
	 */
	private boolean visible = false;
	private JComponent statusPanel;
	private ThemedButton errorsLink;
	private ThemedButton warningsLink;
	private Action statusAction;
	private List<AbstractValue> messages = null;
	private InstanceContext context;
	private ActionListener errorsListener, warningsListener;
	
	StatusBarButton errorsToggle;
	StatusBarButton warningsToggle;


	/**
	 * Both exist only in the standard mode and only after a non-quiet setResult.
	 * stopRefreshThreads resets them to null.
	 */
	private SignalQueue loader = null;
	private FormInfoUpdater refreshThread;
	TaxCheckerListPanel highlighter;
	/**
	 * Set from the quiet flag of setResult; when true, change events from the result are ignored.
	 */
	private boolean ignoreEvents;
	
	public TaxCheckerView(InstanceContext context) {
		super();
		this.context = context;
		// Components must exist before either panel is built, since both panels embed the list
		// panel and the compact one also embeds the close button.
		initComponents();
		
		if (AppConfig.getInstance().isKantonVersion()) {
			panel = createCompactPanel();
		}
		else {
			panel = createStandardPanel();
		}
		panel.setVisible(false);
	}

	@Override
	public InstanceContext getContext() {
		return context;
	}

	public JComponent getPanel() {
		return panel;
	}
	
	public void toggleView() {
		// In the standard mode this needs a result from setResult. It opens errors first, then
		// warnings, and does nothing when there are neither.
		if (AppConfig.getInstance().isNotKantonVersion()) {
			if (checkResult.hasErrors()) {
				errorsToggle.setSelected(true);
				showErrors();
			}
			else if (checkResult.hasWarnings()) {
				warningsToggle.setSelected(true);
				showWarnings();
			}
		}
		else {
			// The compact mode shows the panel in whatever display mode the list panel already
			// has.
			flushAttachments();
			refreshAsync(true);
			visible = true;
		}
	}
	
	public void showErrors() {
		flushAttachments();
		highlighter.setDisplayMode(ShowMode.SHOW_ERRORS);
		refreshAsync(true);
		visible = true;
	}

	public void showWarnings() {
		flushAttachments();
		highlighter.setDisplayMode(ShowMode.SHOW_WARNINGS);
		refreshAsync(true);
		visible = true;
	}

	private void flushAttachments() {
		if (AppConfig.getInstance().isAttachmentsEnabled() && AppConfig.getInstance().isFlushAttachmentsOnCheck()) {
			if (!getContext().getAttachmentsManager().isEmpty()) {
				getContext().getAttachmentsManager().clear();
			}
		}
	}
	
	public void hideView() {
		// The flag changes immediately, while the panel is hidden later on the event thread.
		visible = false;
		refreshAsync(false);
		getContext().getNavigator().resume();
		highlighter.deselect();
	}
	
	private void refreshAsync(boolean show) {
		// Each call starts a new thread, which only queues the visibility change.
		new RefreshThread(this, show).start();
	}
	
	public boolean isVisibleView() {
		return visible;
	}

	private void initComponents() {
		statusAction = getContext().getActionManager().getAction("taxCheckerStatus");
		highlighter = new TaxCheckerListPanel(this);
		closeButton = new UIFButton(CLOSE_ICON);
		closeButton.setToolTipText(getLocalized("ButtonCloseTooltip"));
		closeButton.addActionListener(this);
		closeButton.setOpaque(false);
		fixSize(closeButton);
		// The links must be created before the status panel, because in the standard mode they
		// also create the toggles that the status panel places.
		errorsLink = createErrorsLink();
		warningsLink = createWarningsLink();
		statusPanel = createStatusPanel();
	}

	private void fixSize(JComponent component) {
		Dimension dimension = new Dimension(14,14);
		component.setMinimumSize(dimension);
		component.setPreferredSize(dimension);
		component.setMaximumSize(dimension);
	}

	static String getLocalized(String key) {
		return Messages.getText("Framework", "TaxChecker." + key + ".text");
	}

	private JComponent createStandardPanel() {
		FormLayout layout = new FormLayout("fill:1dlu:grow",
			"2dlu, fill:pref:grow");
		BasePanel panel = new BasePanel(layout);
		PanelBuilder builder = new PanelBuilder(layout, panel);
		CellConstraints cc = new CellConstraints();
		builder.add(highlighter, cc.xy(1,2));
		return builder.getPanel();
	}

	private JComponent createCompactPanel() {
		FormLayout layout = new FormLayout("fill:1dlu:grow",
			"pref, 1dlu, fill:pref:grow");
		PanelBuilder builder = new PanelBuilder(layout);
		CellConstraints cc = new CellConstraints();
		builder.add(createHeader(closeButton), cc.xy(1,1));
		builder.add(highlighter, cc.xy(1,3));
		builder.setOpaque(true);
		builder.setBackground(Color.WHITE);
		builder.setBorder(null);
		return builder.getPanel();
	}

	private JComponent createHeader(JComponent closeButton) {
		FormLayout layout = new FormLayout("fill:1dlu:grow, 1dlu, pref, 2dlu",
			"max(pref; 16dlu)");
		PanelBuilder builder = new PanelBuilder(layout);
		CellConstraints cc = new CellConstraints();
		JLabel lblTitle = new JLabel(getLocalized("PanelTitle"));
		lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
		builder.add(lblTitle, cc.xy(1,1));
		builder.add(closeButton, cc.xy(3,1));
		builder.setOpaque(true);
		builder.setBorder(new MatteBorder(0,0,1,0,Color.LIGHT_GRAY));
		return builder.getPanel();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The close button always hides the view. In the compact mode this view also listens to
		// the error and warning links, and a click on them toggles the panel. In the standard mode
		// other sources do nothing here.
		if (e.getSource().equals(closeButton)) {
			hideView();
		}
		else if (AppConfig.getInstance().isKantonVersion()) {
			if (!isVisibleView()) {
				toggleView();
			}
			else {
				hideView();
			}
		}
	}

	public void setResult(CaseProcessor result, boolean quiet) {
		// With quiet set, no updater thread is started, labels and icons are not refreshed, and
		// stateChanged ignores later events.
		this.ignoreEvents = quiet;
		result.setCallback(this);
		checkResult = result;
		highlighter.setCheckResult(result);
		checkResult.processCases(true);

		if (AppConfig.getInstance().isNotKantonVersion() && !ignoreEvents) {
			// Any previous updater and queue are stopped before new ones are created, so only one
			// updater serves the current result.
			stopRefreshThreads();
			loader = new SignalQueue();
			refreshThread = new FormInfoUpdater(this, loader);
			refreshThread.start();
		}
		checkResult.addChangeListener(this);
		if (!quiet) {
			refresh();
			updateLabels();
		}
	}
	
	private void detachResult() {
		// Undoes the registration done in setResult and empties the list. The updater is stopped
		// only in the standard mode.
		if (checkResult != null) {
			checkResult.setCallback(null);
			checkResult.removeChangeListener(this);
		}
		if (highlighter != null) {
			highlighter.clearRows();
		}
		if (AppConfig.getInstance().isNotKantonVersion()) {
			stopRefreshThreads();
		}
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		if (ignoreEvents) {
			return;
		}
		// Order matters: the updater is signalled first, then counts and the list are rebuilt.
		// Only after that is the view hidden when no problems remain, or shown again in the
		// compact mode.
		cancelPending();
		updateLabels();
		updateNavigation();
		if (checkResult.getProblemCount() == 0) {
			getContext().getNavigator().cancelPending();
			if (isVisibleView()) {
				if (AppConfig.getInstance().isNotKantonVersion()) {
					getContext().getStatusBarPanel().refreshStatus();
				}
				hideView();
			}
		}
		else if (AppConfig.getInstance().isKantonVersion()) {
			toggleView();
		}
	}

	private void cancelPending() {
		if (AppConfig.getInstance().isNotKantonVersion()) {
			// Relies on the loader created by a non-quiet setResult; with a quiet result,
			// stateChanged returns before reaching this.
			loader.requestStart();
		}
	}
	
	public void applyMarkers() {
		// Every form item is reset first. Warnings are marked before errors, so a page entry with
		// both ends up with the error status. Any exception stops marking and leaves the items
		// partly marked.
		try {
			for (FormItem formItem : getContext().getFormListHolder().getFormList().getFlatList()) {
				formItem.resetStatus();
			}

			markIssues(getResult().getWarningCases(), CheckResult.WARNING);
			markIssues(getResult().getErrorCases(), CheckResult.ERROR);
		}
		catch (Exception e) {
			// errors while marking are ignored
		}
	}
	
	private void updateLabels() {
		if (checkResult != null) {
			if (AppConfig.getInstance().isNotKantonVersion()) {
				// The standard mode shows count-dependent wording and icons. The compact mode
				// shows a word with the plain number and hides the status panel when there are no
				// problems.
				errorsToggle.setText(errorsText(checkResult.getErrorCount()));
				warningsToggle.setText(warningsText(checkResult.getWarningCount()));
				errorsToggle.setIcon(errorsIcon(checkResult.getErrorCount()));
				warningsToggle.setIcon(warningsIcon(checkResult.getWarningCount()));
			}
			else {
				errorsLink.setText(getLocalized("Word_Errors") + " " + checkResult.getErrorCount());
				warningsLink.setText(getLocalized("Word_Warnings") + " " + checkResult.getWarningCount());
				statusPanel.setVisible(checkResult.getProblemCount() > 0);
			}
		}
	}
	
	private void updateNavigation() {
		// A navigator suspended by showIssue is resumed before the list is rebuilt. Rows are
		// scrolled into view only while the view is shown.
		if (getContext().getNavigator().isSuspended()) {
			getContext().getNavigator().resume();
		}
		highlighter.rebuild();
		if (isVisibleView()) {
			highlighter.scrollRowsIntoView();
		}
	}

	@Override
	public void refresh() {
		if (statusAction != null) {
			// Errors take precedence over warnings; with no result, or with no problems, the OK
			// icons are used.
			if ((checkResult != null) && (checkResult.hasErrors())) {
				statusAction.putValue(Action.SMALL_ICON, ERR_ICON);
				statusAction.putValue("smallMenuIcon", ERR_MENU_ICON);
			}
			else if ((checkResult != null) && (checkResult.hasWarnings())) {
				statusAction.putValue(Action.SMALL_ICON, WARN_ICON);
				statusAction.putValue("smallMenuIcon", WARN_MENU_ICON);
			}
			else {
				statusAction.putValue(Action.SMALL_ICON, OK_ICON);
				statusAction.putValue("smallMenuIcon", OK_MENU_ICON);
			}
		}
	}

	public CaseProcessor getResult() {
		return checkResult;
	}

	public void showIssue(RowCase row, boolean silent) {
		if (row != null) {
			highlightIssue(row);
			AbstractValue value = row.getPrimaryValue();
			if (value != null) {
				Navigator navigator = getContext().getNavigator();
				int index = -1;
				int count = -1;
				// Row indexes are converted from one-based to zero-based, so 3 becomes 2, while 0
				// or less keeps -1. The count stays -1 unless the row is disabled and its count is
				// not negative.
				if (row.getIndex() > 0) {
					index = row.getIndex() - 1;
				}
				if ((row.getCount() >= 0) && (!row.isEnabled())) {
					count = row.getCount();
				}
				setMessages(row.getValues());
				// The navigator stays suspended until hideView, updateNavigation or a call with a
				// null row resumes it.
				navigator.suspend();
				navigator.setSuppressed(silent);
				// A table row's cell is named by its column alone; the row's case names its table
				// (RowCaseManager), whose form is opened.
				String key = AbstractControl.isQualifiedName(value.getName()) || !AbstractControl.isQualifiedName(String.valueOf(row.getTableName()))
						? getKey(value) : row.getTableName();
				// For example, an unqualified value name with a qualified table name navigates to
				// the table name; in every other case the value's own name is used.
				navigator.navigateTo(key, index, count, true);
				highlighter.requestFocusInWindow();
			}
		}
		else {
			setMessages((List<AbstractValue>)null);
			getContext().getNavigator().resume();
		}
	}

	void highlightIssue(RowCase row) {
		if (row != null) {
			String title = getLocalized("ErrorDescription");
			if (row.getStatus() == CheckResult.ERROR) {
				title += " - " + getLocalized("Word_Error");
			}
			else if (row.getStatus() == CheckResult.WARNING) {
				title += " - " + getLocalized("Word_Warning");
			}
			String msg = row.getLabel();
			if (AppConfig.getInstance().isDevMode()) {
				msg = msg + "\n" + row.getHint();
			}
			getContext().getMainModule().setActionValue(title, msg);
		}
	}

	public static String getKey(AbstractValue value) {
		String result = value.getName();
		if (!AbstractControl.isQualifiedName(result)) {
			// An unqualified name is still returned; the new Exception only records the caller's
			// stack trace in the log.
			LOG.log(Level.WARNING, "Value does not have a namespace: " + value.getName(), new Exception());
		}
		return result;
	}
	
	private JComponent createStatusPanel() {
		FormLayout layout;
		// The compact layout's growing first column pushes the links to the right; the standard
		// layout uses a fixed 4dlu margin.
		if (AppConfig.getInstance().isKantonVersion()) {
			layout = new FormLayout("1dlu:grow, pref, 4dlu, pref, 4dlu", "fill:pref");
		}
		else {
			layout = new FormLayout("4dlu, pref, 4dlu, pref, 4dlu", "fill:pref");
		}
		PanelBuilder builder = new PanelBuilder(layout);
		CellConstraints cc = new CellConstraints();
		builder.getPanel().setOpaque(false);
		
		if (AppConfig.getInstance().isNotKantonVersion()) {
			builder.add(errorsToggle, cc.xy(2, 1));
			builder.add(warningsToggle, cc.xy(4, 1));
		}
		else {
			builder.add(errorsLink, cc.xy(2, 1));
			builder.add(warningsLink, cc.xy(4, 1));
			builder.getPanel().setBorder(new BevelEdgeBorder(2));
		}
		return builder.getPanel();
	}

	public Component getStatusComponent() {
		return statusPanel;
	}

	public List<String> getMessageKeys() {
		// Returns null, not an empty list, when no messages are set, and skips null entries.
		List<String> result = null;
		if (messages != null) {
			result = new ArrayList<>();
			for (AbstractValue value : messages) {
				if (value != null) {
					result.add(value.getName());
				}
			}
		}
		return result;
	}

	void setMessages(List<AbstractValue> messages) {
		this.messages = messages;
	}

	private void stopRefreshThreads() {
		if (loader != null) {
			loader.requestShutdown();
			loader.clearSignals();
			loader = null;
		}
		if (refreshThread != null) {
			try {
				refreshThread.shutdown();
				refreshThread = null;
			}
			catch (Throwable e) {
				// ignore other exceptions
			}
		}
	}
	
	@Override
	public void dispose() {
		// detachResult stops the threads only in the standard mode; the later stopRefreshThreads
		// call runs in every mode.
		detachResult();
		statusAction = null;
		stopRefreshThreads();
		if (highlighter != null) {
			highlighter.dispose();
			highlighter = null;
		}
		if (panel != null) {
			panel.removeAll();
			panel = null;
		}
		if (closeButton != null) {
			closeButton.removeActionListener(this);
			closeButton = null;
		}
		if (errorsLink != null) {
			errorsLink.removeActionListener(errorsListener);
			errorsLink = null;
		}
		if (warningsLink != null) {
			warningsLink.removeActionListener(warningsListener);
			warningsLink = null;
		}
		if (errorsToggle != null) {
			errorsToggle.removeActionListener(errorsListener);
			errorsToggle = null;
		}
		if (warningsToggle != null) {
			warningsToggle.removeActionListener(warningsListener);
			warningsToggle = null;
		}
		errorsListener = null;
		warningsListener = null;
		statusPanel = null;
		messages = null;
		// After dispose, getContext returns null, so the view must not be used again.
		context = null;
	}

	final ShowMode getShowMode() {
		// The display mode lives in the list panel. The toggle listeners compare against it to
		// decide whether a click hides the view or switches it.
		return highlighter.getDisplayMode();
	}

	private ThemedButton createErrorsLink() {
		// In the standard mode this button is not placed on a panel. Instead, a StatusBarButton
		// sharing its action is shown, and ErrorsToggleListener handles its clicks.
		String text = AppConfig.getInstance().isKantonVersion() ? (getLocalized("Word_Errors") + "00") : errorsText(0);
		ImageIcon icon = AppConfig.getInstance().isKantonVersion() ? ERR_MENU_ICON : ERR_MENU_ICON;
		ThemedButton result = new ThemedButton(text);
		result.setIcon(icon);
		if (AppConfig.getInstance().isNotKantonVersion()) {
			errorsToggle = new StatusBarButton(result.getAction());
			errorsListener = new ErrorsToggleListener(this);
			errorsToggle.addActionListener(errorsListener);
		}
		else {
			errorsListener = this;
			result.addActionListener(errorsListener);
		}
		return result;
	}
	
	private ThemedButton createWarningsLink() {
		String text = AppConfig.getInstance().isKantonVersion() ? (getLocalized("Word_Warnings") + "00") : warningsText(0);
		ImageIcon icon = AppConfig.getInstance().isKantonVersion() ? WARN_MENU_ICON : WARN_MENU_ICON;
		ThemedButton result = new ThemedButton(text);
		result.setIcon(icon);
		if (AppConfig.getInstance().isNotKantonVersion()) {
			warningsToggle = new StatusBarButton(result.getAction());
			warningsListener = new WarningsToggleListener(this);
			warningsToggle.addActionListener(warningsListener);
		}
		else {
			warningsListener = this;
			result.addActionListener(warningsListener);
		}
		return result;
	}

	private String errorsText(int numErrors) {
		// For example, 0 and 1 use their own localized texts, while 5 gives "5 " followed by the
		// many-errors text.
		if (numErrors == 0) {
			return getLocalized("Link_No_Errors");
		}
		if (numErrors == 1) {
			return getLocalized("Link_One_Error");
		}
		return String.valueOf(numErrors) + " " + getLocalized("Link_Many_Errors");
	}
	
	private String warningsText(int numWarnings) {
		if (numWarnings == 0) {
			return getLocalized("Link_No_Warnings");
		}
		if (numWarnings == 1) {
			return getLocalized("Link_1_Warning");
		}
		return String.valueOf(numWarnings) + " " + getLocalized("Link_Many_Warnings");
	}
	
	private Icon errorsIcon(int numErrors) {
		if (numErrors > 0) {
			// The error icon is tinted with a color from the active theme. The icon binding must
			// return a ColorShadowIcon for the cast to succeed.
			Color color = ThemeManager.getActiveTheme().getColor(ThemeResource.TAX_CHECKER_ICON_HAS_ERRORS, ColorResource.BUTTON_DEFAULT);
			BaseIcon icon = IconBindings.getInstance().createIcon(IconName.TAX_CHECKER_HAS_ERRORS);
			((ColorShadowIcon)icon).setPaint(color);
			return icon;
		}
		return IconBindings.getInstance().createIcon(IconName.TAX_CHECKER_OK);
	}

	private Icon warningsIcon(int numWarnings) {
		if (numWarnings > 0) {
			return IconBindings.getInstance().createIcon(IconName.TAX_CHECKER_HAS_WARNINGS);
		}
		return IconBindings.getInstance().createIcon(IconName.TAX_CHECKER_OK);
	}

	private void markIssues(List<RowCase> cases, CheckResult status) {
		Navigator navigator = getContext().getNavigator();
		MainModule mainModule = getContext().getMainModule();
		for (RowCase rowCase : cases) {
			// As in showIssue, the index becomes zero-based and -1 means none. Here, though, the
			// count is taken whenever it is not negative, whether or not the row is enabled.
			int fromIndex = -1;
			int totalCount = -1;
			if (rowCase.getIndex() > 0) {
				fromIndex = rowCase.getIndex()-1;
			}
			if (rowCase.getCount() >= 0) {
				totalCount = rowCase.getCount();
			}
			List<AbstractValue> values = rowCase.getValues();
			if (values != null) {
				for (AbstractValue value : values) {
					FormItem item = navigator.findForm(value.getName(), fromIndex, totalCount, true);
					if (item != null) {
						DocumentHandle form = mainModule.getFormFor(item);
						int valuePos = form.getView().indexOfPage(value.getName());
						// A value not found among the form's pages marks the first page entry.
						if (valuePos == -1) {
							valuePos = 0;
						}
						ItemConfig pageEntry = item.getPageEntry(valuePos);
						pageEntry.setStatus(status);
					}
				}
			}
		}
	}

	public void clearResult() {
		detachResult();
	}
	
}

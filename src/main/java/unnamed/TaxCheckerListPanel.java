/*
 * Lists the cases of a check result as a vertical stack of entry panels inside a scroll pane and
 * keeps at most one row selected. rebuild disposes the old rows, then takes all, error or warning
 * cases by display mode from the CaseProcessor set beforehand. Selection moves by mouse through
 * select, or by keys through a global key dispatcher that acts only while this panel has focus.
 * addListeners must be called to receive focus and key events; dispose or removeListeners detaches
 * them.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.Disposable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JPanel;

class TaxCheckerListPanel extends JPanel implements Disposable, KeyEventDispatcher, FocusListener {

	private static final Logger logger = Logger.getLogger(TaxCheckerListPanel.class.getName());
	private ShowMode displayMode;
	private TaxCheckerView context;
	private CaseProcessor checkResult = null;
	private List<JPanel> rows;
	private JPanel contentPanel;

	private boolean focused;
	/**
	 * Index into rows; -1 means nothing is selected.
	 */
	private int selectedIndex = -1;

	private Selectable selectedEntry;

	/**
	 * Creates new form TaxcheckerListPanel
	 */
	public TaxCheckerListPanel(TaxCheckerView paraContext) {
		super(new BorderLayout());
		context = paraContext;
		setOpaque(true);
		setBackground(Color.WHITE);
		rows = new ArrayList<JPanel>();
		displayMode = ShowMode.SHOW_ALL;
		initLayout();
	}

	@Override
	public void dispose() {
		this.removeFocusListener(this);
		KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(this);
		clearRows();
		selectedEntry = null;
		context = null;
		checkResult = null;
	}

	public void clearRows() {
		if (rows != null) {
			for (JPanel row : rows) {
				if (row instanceof Disposable) {
					((Disposable) row).dispose();
				}
			}
			rows.clear();
		}
		// Also removes the scroll pane added by rebuild, so the next rebuild can add a fresh one.
		removeAll();
	}

	private void initLayout() {
	}

	public CaseProcessor getCheckResult() {
		return checkResult;
	}

	public void setCheckResult(CaseProcessor checkResult) {
		this.checkResult = checkResult;
	}

	public ShowMode getDisplayMode() {
		return displayMode;
	}

	/**
	 * Rebuilds at once, so the check result must already be set whenever the context is present.
	 */
	public void setDisplayMode(ShowMode mode) {
		displayMode = mode;
		rebuild();
	}

	private List<RowCase> selectedItems() {
		switch (displayMode) {
		case SHOW_ALL:
			return getCheckResult().getProblemCases();
		case SHOW_ERRORS:
			return getCheckResult().getErrorCases();
		case SHOW_WARNINGS:
			return getCheckResult().getWarningCases();
		default:
			return null;
		}
	}

	/**
	 * The selection is reset because the rows it pointed to have just been disposed.
	 */
	public void rebuild() {
		clearRows();
		selectedEntry = null;
		selectedIndex = -1;

		TaxCheckerEntryPanel entryPanel;
		// Without a context, nothing is built and the panel stays empty.
		if (context != null && context.getContext() != null) {

			List<RowCase> selItems = selectedItems();

			// A single filling, growing column; each case appends one row of preferred height.
			PanelBuilder pb = new PanelBuilder(new FormLayout("F:P:G", ""));

			// add buttons in a vertical list
			for (RowCase rc : selItems) {
				entryPanel = new TaxCheckerEntryPanel(context.getContext(), this, rc);
				rows.add(entryPanel);
				pb.appendRow("P");
				pb.add(entryPanel);
				pb.nextRow();
			}
			pb.setOpaque(false);
			contentPanel = pb.getPanel();

			if (AppConfig.getInstance().isKantonVersion()) {
				add(OverlayScrolls.createPlainScrollPane(contentPanel), BorderLayout.CENTER);
			} else {
				add(OverlayScrolls.createOverlayScrollPane(contentPanel), BorderLayout.CENTER);
			}
		}
	}

	public void select(Selectable entry) {
		if (selectedEntry != null) {
			selectedEntry.setSelected(false);
		}
		selectedEntry = entry;
		selectedEntry.setSelected(true);

		// indexOf gives -1 if the entry is not one of the rows.
		selectedIndex = rows.indexOf(entry);
		if (AppConfig.isSyncEnabled()) {
			context.highlightIssue(((TaxCheckerEntryPanel) selectedEntry).getItem());
		}

		// Focus triggers focusGained, which sets focused, so dispatchKeyEvent starts handling
		// keys.
		this.requestFocusInWindow();
	}

	public void scrollRowsIntoView() {
		for (JPanel row : rows) {
			scrollRectToVisible(row.getBounds());
		}
	}

	/**
	 * Leaves selectedIndex unchanged, so the next arrow key moves on from the old position.
	 */
	public void deselect() {
		if (selectedEntry != null) {
			selectedEntry.setSelected(false);
			selectedEntry = null;
		}
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension sz = super.getPreferredSize();
		if (rows.size() > 0) {
			// Sized to six rows: with 26-pixel rows the height is 156, the same as the empty-list
			// default.
			return new Dimension(sz.width, 6 * rows.get(0).getPreferredSize().height);
		} else {
			return new Dimension(sz.width, 156);
		}
	}

	@Override
	public void focusGained(FocusEvent paraE) {
		focused = true;

		if (context != null && context.getContext() != null) {
			Navigator navi = context.getContext().getNavigator();
			if (!navi.isSuspended()) {
				// focusLost does not resume the navigator.
				navi.suspend();
			}
		}
	}

	@Override
	public void focusLost(FocusEvent paraE) {
		focused = false;
	}

	void onEntryClicked(TaxCheckerEntryPanel paraEntry) {
		if (context != null && context.getContext() != null) {
			select(paraEntry);
			context.showIssue(paraEntry.getItem(), true);
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent paraEvt) {
		// only handle key presses while this panel has the focus
		if (focused && paraEvt.getID() == KeyEvent.KEY_PRESSED) {
			if (paraEvt.getKeyCode() == KeyEvent.VK_DOWN) {
				moveSelection(1);
				return true;
			} else if (paraEvt.getKeyCode() == KeyEvent.VK_UP) {
				moveSelection(-1);
				return true;
			} else if (paraEvt.getKeyCode() == KeyEvent.VK_HOME) {
				selectIndex(0);
				return true;
			} else if (paraEvt.getKeyCode() == KeyEvent.VK_END) {
				selectIndex(rows.size() - 1);
				return true;
			} else if (paraEvt.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
				moveSelection(5);
				return true;
			} else if (paraEvt.getKeyCode() == KeyEvent.VK_PAGE_UP) {
				moveSelection(-5);
				return true;
			} else if (paraEvt.getKeyCode() == KeyEvent.VK_ENTER) {
				if (selectedEntry != null) {
					selectedEntry.activate();
					return true;
				}
			}
		}

		return false;
	}

	private void moveSelection(int paraOffset) {
		// Clamps to the row range: from -1, Down selects row 0; with 10 rows at index 8, Page Down
		// gives min(13, 9) = 9.
		selectIndex(Math.min(Math.max(0, selectedIndex + paraOffset), rows.size() - 1));
	}

	private void selectIndex(int paraIdx) {
		JPanel entryPanel = null;
		try {
			// An out-of-range index, as with no rows, is caught and nothing is selected.
			entryPanel = rows.get(paraIdx);
		} catch (Exception paraE) {
			// NOOP
		}

		if (entryPanel != null) {
			select((Selectable) entryPanel);
			contentPanel.scrollRectToVisible(entryPanel.getBounds());
		}
	}

	/**
	 * Registers the global dispatcher; until this is called, the keys do nothing here.
	 */
	public void addListeners() {
		addFocusListener(this);
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(this);
	}

	public void removeListeners() {
		removeFocusListener(this);
		KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(this);
	}

}

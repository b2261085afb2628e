package unnamed;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.StringUtils;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * dialog to display branches to continue to
 */
public abstract class BranchSelectDialog extends BaseDialog {

	@SuppressWarnings("unused")
	private static final Logger log = Logger.getLogger(BranchSelectDialog.class.getName());

	@SuppressWarnings("rawtypes")
	private DefaultListModel listModel = new DefaultListModel();

	private List<ListEntry> branches;

	/**
	 * create the dialog, loading the available branches into the list and selecting the first one
	 * 
	 * @param navigator
	 *            the navigator (used to obtain the mainframe for the swing dialog)
	 * @param availableBranches
	 *            the branches to be displayed
	 */
	public BranchSelectDialog(Navigator navigator, List<ListEntry> availableBranches) {
		super(navigator.getContext().getMainFrame());
		this.branches = availableBranches;
		checkSizes();
		createComponents();
		getContinueButton().setText(loadText("btnContinue"));
		getCancelButton().setText(loadText("btnCancel"));
		// Entries with a blank display name are left out of the list, though they stay in the
		// branch list that getSelectedBranch indexes.
		for (ListEntry entry : branches) {
			if (StringUtils.isNotBlank(entry.getDisplayName())) {
				listModel.addElement(createListEntry(entry, navigator.getContext()));
			}
		}
		getList().setModel(listModel);
		// Index 0 is set even if no entry was added; on an empty model the list is left with no
		// selection.
		getList().setSelectedIndex(0);
		setDefaultButton(getContinueButton());
		setPreferredSize(new Dimension(533, 400));
	}

	protected abstract Object createListEntry(ListEntry entry, InstanceContext context);

	protected abstract void checkSizes();

	protected abstract JPanel getUsableScreenArea();

	@Override
	protected Border createBorder() {
		return null;
	}

	@Override
	public JComponent createMainPanel() {
		return getUsableScreenArea();
	}

	protected abstract JList getList();

	protected abstract JButton getContinueButton();

	protected abstract JButton getCancelButton();

	protected abstract void createComponents();

	/**
	 * return the selected branch
	 * 
	 * @return the selected branch
	 */
	public ListEntry getSelectedBranch() {
		// A filtered entry shifts list indices, so this index can point to the wrong branch when a
		// branch with a blank display name was skipped.
		int index = getSelectedIndex();
		if (index != -1) {
			return branches.get(index);
		}
		return null;
	}

	/**
	 * return the selected index of the available branch list
	 * 
	 * @return the selected index of the available branch list
	 */
	public int getSelectedIndex() {
		// Returns -1 when the subclass has not created the list yet, so getSelectedBranch yields
		// null instead of failing.
		if (getList() != null) {
			return getList().getSelectedIndex();
		}
		return -1;
	}

	protected final String loadText(String key) {
		return Messages.getMessage("Framework", "dlgBranchTo." + key + ".text");
	}

	protected final void initDialog() {
		accept();
	}

	/**
	 * Only a double click with the left button accepts; a click outside any row gives -1 and is
	 * ignored.
	 */
	protected final void onListClicked(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) {
			if (e.getClickCount() == 2) {
				int index = getList().locationToIndex(e.getPoint());
				if (index != -1) {
					getList().setSelectedIndex(index);
					accept();
				}
			}
		}
	}
}

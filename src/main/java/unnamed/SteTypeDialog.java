/*
 * Lets the user pick one type from a list of names paired by index with an array of type values,
 * and implements ValueRule so that validate shows the dialog and reports the choice. getSize2 and
 * getSteType both read the list's current selection. restoreLastUsed preselects an entry by
 * matching a stored code against that array.
 */
package unnamed;

import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.ByteUtils;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.border.Border;

public abstract class SteTypeDialog extends BaseDialog implements ValueRule {

	private static final Logger log = Logger.getLogger(SteTypeDialog.class.getName());

	private SteType[] steTypes;

	@Override
	protected final Border createBorder() {
		return null;
	}

	public SteTypeDialog(JFrame frame, String[] availableSteTypeNames, SteType[] availableSteTypeNumbers) {
		super(frame);
		// With lengths that differ the type array is dropped, so getSteType and restoring the last
		// used type cannot be used afterwards.
		if (availableSteTypeNames.length != availableSteTypeNumbers.length) {
			log.warning("availableSteTypeNames '" + ByteUtils.arrayToString(availableSteTypeNames) + "' and availableSteTypeNumbers '"
					+ ByteUtils.arrayToString(availableSteTypeNumbers) + "' do not match");
			availableSteTypeNumbers = null;
		}
		this.steTypes = availableSteTypeNumbers;
		getUsableScreenArea();
		setTitle(AppRuntime.getApplication().getProductName());
		initComponents();
		DefaultListModel model = new DefaultListModel();
		for (String name : availableSteTypeNames) {
			model.addElement(name);
		}
		// The list shows the names only; entry i stands for steTypes[i], and index 0 is
		// preselected so a selection exists even if the user only presses continue.
		getList().setModel(model);
		getList().setSelectedIndex(0);
		getContinueButton().setText(loadText("btnContinue"));
		getCancelButton().setText(loadText("btnCancel"));
		setDefaultButton(getContinueButton());
		setDefaultFocus(getList());
		setPreferredSize(new Dimension(350, 350));
	}

	protected abstract void initComponents();

	protected abstract void getUsableScreenArea();

	@Override
	public final JComponent createMainPanel() {
		return getPanel();
	}

	protected abstract JPanel getPanel();

	protected abstract JList getList();

	protected abstract JButton getContinueButton();

	protected abstract JButton getCancelButton();

	protected final String loadText(String key) {
		return Messages.getMessage("Framework", "dlgSTEType." + key + ".text");
	}

	@Override
	public final boolean validate(boolean silent, Object lastUsedSteTypeObject) {
		boolean result = false;
		// When silent is false, the cancel button is hidden and closing is disallowed, so the user
		// must continue with a choice; when it is true, both are allowed.
		getCancelButton().setVisible(silent);
		setCloseAllowed(silent);
		// A null last-used value keeps the default first entry selected.
		if (lastUsedSteTypeObject != null) {
			restoreLastUsed(lastUsedSteTypeObject);
		}
		open();
		// Returns true unless the user cancelled, e.g. with the cancel button or by closing the dialog.
		if (!wasCancelled()) {
			result = true;
		}
		return result;
	}

	@Override
	public final int getSize2() {
		// The result is one-based: the first entry gives 1, and with no selection getSelectedIndex
		// returns -1, so the result is 0.
		return getList().getSelectedIndex() + 1;
	}

	@Override
	public final SteType getSteType() {
		// Needs a selection and a non-null steTypes array whose order matches the names.
		return steTypes[getList().getSelectedIndex()];
	}

	private void restoreLastUsed(Object lastUsedSteTypeObject) {
		int lastUsedSteType = 0;
		int found = 0;
		try {
			// Only a String holding a decimal integer is accepted. Any other object fails the cast
			// or the parse, is caught here, is logged, and leaves the selection unchanged.
			lastUsedSteType = Integer.parseInt((String) lastUsedSteTypeObject);
		} catch (Exception e) {
			log.log(Level.WARNING, "failed to parse lastUsedSteTypeObject '" + lastUsedSteTypeObject + "'", e);
			return;
		}
		// Every matching code selects its index, so with duplicates the last match wins; for
		// example, a stored "3" with codes [1, 3] selects index 1.
		for (int i = 0; i < steTypes.length; i++) {
			if (lastUsedSteType == steTypes[i].getCode()) {
				found = 1;
				getList().setSelectedIndex(i);
			}
		}
		if (found == 0) {
			log.warning("lastUsedSteType '" + lastUsedSteType + "' not found in  availableSteTypes: " + ByteUtils.arrayToString(steTypes));
		}
	}

	protected final void onListClicked(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) {
			// A double left-click accepts only while an entry is selected.
			if (e.getClickCount() == 2 && getList().getSelectedIndex() != -1) {
				initDialog();
			}
		}
	}

	protected final void initDialog() {
		accept();
	}

	protected final void checkSizes() {
		cancel();
	}

}

/*
 * Lets the user switch password protection on or off and type a new password twice. The
 * constructor first builds every component in checkSizes, then replaces the bracketed placeholder
 * texts with localized strings and sets the initial enabled states from the passed flag. Toggling
 * the checkbox clears both fields and decides again whether OK is enabled, and onOk checks the two
 * entries before accepting. After the dialog closes, callers read the outcome through
 * isPasswordUsed and getPassword.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.MessageBox;
import com.beltavia.app.tool.StringUtils;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.KeyStroke;
import javax.swing.border.Border;

/**
 * <tt>PasswordSettingsDialog</tt> implements a password dialog, used to
 * set or reset the password.
 *
 */
public class PasswordSettingsDialog extends BaseDialog {

    private static final Logger logger = Logger.getLogger(PasswordSettingsDialog.class.getName());

    /**
     * Starts as "" and is set only by onOk: to the confirmed text when the box is checked, or back
     * to "" when it is not, so a cancelled dialog leaves it empty.
     */
    private String password = "";
    /**
     * Keeps the checkbox state the dialog was opened with; onUsePasswordToggled compares against
     * it to decide whether unchecking the box is a real change.
     */
    private boolean originalUsePassword;

	public PasswordSettingsDialog(JFrame owner, boolean usePassword) {
		super(owner);
        this.originalUsePassword = usePassword;

		// Must run before all the lines below, because it creates the components they configure.
		checkSizes();

		header.setTitle(localize("MainTitle"));
		header.setIcon(Messages.getIcon("Resource", "dlgSetPassword.icon"));
		usePasswordBox.setText(localize("usePassword"));
		usePasswordBox.setSelected(usePassword);

		passwordLabel.setText(localize("Password"));
		passwordField.setEchoChar((char)'\u25CF');
		// With protection off at the start, the fields and OK stay disabled until the box is
		// ticked; with it on, OK starts enabled over empty fields, and onOk then rejects the empty
		// entry.
		passwordField.setEnabled(usePassword);
		confirmLabel.setText(localize("Confirm"));
		confirmField.setEchoChar((char)'\u25CF');
		confirmField.setEnabled(usePassword);

		okButton.setText(localize("btnOK"));
		okButton.setEnabled(usePassword);
		cancelButton.setText(localize("btnCancel"));

        initDialog();

		setDefaultButton(okButton);
		setPreferredSize(new Dimension(400, 300));
	}

	@Override
	protected Border createBorder() {
		// we use a custom border,
		// not the standard one of BaseDialog
		return null;
	}

	@Override
	public JComponent createMainPanel() {
		return contentPanel;
	}

	/**
	 * Builds the key from the suffix, e.g. "Password" becomes "dlgSetPassword.Password.text" in
	 * the "Framework" messages.
	 */
	protected static String localize(String suffix) {
		return Messages.getString("Framework", "dlgSetPassword." + suffix + ".text");
	}

    /**
     * Reads the live checkbox state, so it means something only after the dialog was accepted.
     */
    public boolean isPasswordUsed() {
        return usePasswordBox.isSelected();
    }

    public String getPassword() {
        return password;
    }

    private void initDialog() {
        // Enter and Tab move the focus forward,
        // Shift-Tab moves it backward
        Container cnt = getContentPane();

        // The current keys are copied into a new set and extended, so the default traversal keys
        // stay active next to Enter and Tab.
        Set frKeys = cnt.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
        Set fTraverse = new HashSet(frKeys);
        fTraverse.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        fTraverse.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
        cnt.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, fTraverse);

        Set bkKeys = cnt.getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS);
        Set bTraverse = new HashSet(bkKeys);
        bTraverse.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK));
        cnt.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, bTraverse);
    }

	private void onOk(ActionEvent evt) {
        // check password if "usePasswordBox" is checked
        if (usePasswordBox.isSelected()) {
            String password0 = new String(passwordField.getPassword());
            String password1 = new String(confirmField.getPassword());

            // Only the case where both entries are blank stops here, e.g. spaces in both fields,
            // since isBlank treats whitespace-only text as blank; one blank and one filled entry
            // fall through to the mismatch check.
            if (StringUtils.isBlank(password0) && StringUtils.isBlank(password1)) {
                MessageBox.showError(localize("EmptyPassword"));
                // Both fields are cleared on every rejection, so the user retypes the pair, and
                // the dialog stays open because accept is never reached.
                passwordField.setText("");
                confirmField.setText("");
                return;
            }

            // The comparison is exact and case-sensitive, so "abc" and "Abc" count as different.
            if (!password0.equals(password1)) {
                MessageBox.showError(localize("DoesNotMatch"));
                passwordField.setText("");
                confirmField.setText("");
                return;
            }

            // it's okay, keep the password
            this.password = new String(passwordField.getPassword());
        } else {
            this.password = "";
        }

		accept();
	}

	private void onCancel(ActionEvent evt) {
		cancel();
	}

    private void onUsePasswordToggled(ActionEvent evt) {
        // Every toggle clears both fields, so switching off and on again never leaves old text
        // behind.
        passwordLabel.setEnabled(usePasswordBox.isSelected());
        passwordField.setEnabled(usePasswordBox.isSelected());
        passwordField.setText("");
        confirmLabel.setEnabled(usePasswordBox.isSelected());
        confirmField.setEnabled(usePasswordBox.isSelected());
        confirmField.setText("");

        if (usePasswordBox.isSelected()) {
            okButton.setEnabled(true);
        } else {
            // Example: opened with protection on, unchecking gives true != false, so OK is enabled
            // to confirm the removal; opened with it off, unchecking returns to the start state
            // and OK is disabled.
            okButton.setEnabled(originalUsePassword != usePasswordBox.isSelected());
        }
    }

	/**
	 * Creates and lays out every component; the bracketed texts are placeholders that the
	 * constructor overwrites.
	 */
	private void checkSizes() {
		// initialize all components
		contentPanel = new JPanel();
		header = new DialogHeader();
		checkPanel = new TableBorderPanel();
		usePasswordBox = new JCheckBox();
		passwordPanel = new JPanel();
		passwordLabel = new IndicatorLabel();
		passwordField = new JPasswordField();
		confirmLabel = new IndicatorLabel();
		confirmField = new JPasswordField();
		buttonBar = new DialogFooter();
		okButton = new JButton();
		cancelButton = new JButton();

		// this variable is used to place
		// the controls in the layout cells
		CellConstraints cc = new CellConstraints();

		// build layout
		contentPanel.setBorder(null);
		contentPanel.setPreferredSize(new Dimension(410, 370));
		contentPanel.setLayout(new FormLayout(
			"default:grow", // columns
			"default, fill:default:grow, default")); // rows

		header.setTitle("[password protection]");
		contentPanel.add(header, cc.xy(1, 1));

		checkPanel.setBorder(Borders.DLU7_BORDER);
		checkPanel.setBackground(Color.white);
		// The narrow 10dlu first column indents the fields in column 2 below the checkbox, which
		// spans both columns.
		checkPanel.setLayout(new FormLayout(
			"10dlu, default:grow", // columns
			"pref, $pgap, fill:default")); // rows

		usePasswordBox.setText("[usePasswordCheckBox]");
		usePasswordBox.setOpaque(false);
		usePasswordBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				onUsePasswordToggled(evt);
			}
		});
		checkPanel.add(usePasswordBox, cc.xywh(1, 1, 2, 1));

		passwordPanel.setOpaque(false);

		// layout nested panel
		passwordPanel.setLayout(new FormLayout(
			"default, $lcgap, default:grow", // columns
			"fill:default, $lgap, default")); // rows
		passwordLabel.setText("[passwordLabel]");
		passwordPanel.add(passwordLabel, cc.xy(1, 1));
		passwordPanel.add(passwordField, cc.xy(3, 1));
		confirmLabel.setText("[confirmPasswordLabel]");
		passwordPanel.add(confirmLabel, cc.xy(1, 3));
		passwordPanel.add(confirmField, cc.xy(3, 3));

		checkPanel.add(passwordPanel, cc.xy(2, 3));
		contentPanel.add(checkPanel, cc.xy(1, 2));

		// --------- buttons in the button bar -------------

		Container cnt = buttonBar.getContentPanel();
		// The spec expands to five columns: a growing filler at 1, gaps at 2 and 4, and buttons at
		// 3 and 5, which the column group then gives equal widths.
		cnt.setLayout(new FormLayout(
			"default:grow, 2*($lcgap, $button)", // columns
			"default")); // rows
		((FormLayout)cnt.getLayout()).setColumnGroups(new int[][] {{3, 5}});

		okButton.setText("[okButton]");
		okButton.setOpaque(false);
		okButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				onOk(evt);
			}
		});
		cnt.add(okButton, cc.xy(3, 1));
		cancelButton.setText("[cancelButton]");
		cancelButton.setOpaque(false);
		cancelButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				onCancel(evt);
			}
		});
		cnt.add(cancelButton, cc.xy(5, 1));
		// --------- end buttons in the button bar -------------

		contentPanel.add(buttonBar, cc.xy(1, 3));
	}

    //
    // DIALOG COMPONENTS
    //

    private JPanel contentPanel;

	private DialogHeader header;
	private TableBorderPanel checkPanel;
	private JCheckBox usePasswordBox;
	private JPanel passwordPanel;
	private IndicatorLabel passwordLabel;
	private JPasswordField passwordField;
	private IndicatorLabel confirmLabel;
	private JPasswordField confirmField;
    private DialogFooter buttonBar;
    private JButton okButton;
    private JButton cancelButton;
}

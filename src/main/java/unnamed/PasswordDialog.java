/*
 * Asks for a password in a dialog with a header, one password field, and OK and Cancel buttons.
 * The constructor builds the components, applies localized texts and keeps the dialog on top;
 * createMainPanel only returns the prebuilt panel. Pressing Enter in the field or clicking OK goes
 * through accept, which copies the typed characters into a String before closing. getPassword
 * returns that String afterwards, or an empty string if accept never ran.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.border.Border;

public final class PasswordDialog extends BaseDialog {

    private static final Logger logger = Logger.getLogger(PasswordDialog.class.getName());

    /**
     * Starts empty, so a cancelled dialog reports an empty password rather than null.
     */
    private String password = "";

    /**
     * Chooses between the two localized title keys, titleLastYear and title.
     */
    private boolean lastYear = false;

    private JPanel contentPanel;

    private DialogHeader header;

    private TableBorderPanel passwordPanel;

    private JPanel inputPanel;

    private IndicatorLabel passwordLabel;

    private JPasswordField passwordField;

    private DialogFooter buttonBar;

    private JButton okButton;

    private JButton cancelButton;

    public PasswordDialog(JFrame parent, boolean lastYearOnly) {
        super(parent);

        this.lastYear = lastYearOnly;

        // The components are built here, not in createMainPanel, because the lines below configure
        // them. The cast below needs the owner to be a Frame, which the JFrame parent provides.
        buildUi();

        ((Frame) getOwner()).setIconImage(Messages.getImageIcon("application.icon").getImage());
        setAlwaysOnTop(true);
        header.setTitle(this.lastYear ? localize("titleLastYear") : localize("title"));
        header.setDescription(localize("description"));
        header.setIcon(Messages.getIcon("Resource", "dlgEnterPassword.icon"));
        passwordLabel.setText(localize("Label"));
        // A fixed echo character replaces the look-and-feel default for masking the input.
        passwordField.setEchoChar((char) 0x25cf);
        okButton.setText(localize("btnOK"));
        cancelButton.setText(localize("btnCancel"));

        setDefaultButton(okButton);
        // Focus starts in the field so the user can type at once, and Enter triggers OK through
        // the field's action listener.
        setDefaultFocus(passwordField);

        // Size
        setPreferredSize(new Dimension(350, 250));
    }

    @Override
    protected Border createBorder() {
        return null;
    }

    @Override
    public JComponent createMainPanel() {
        return contentPanel;
    }

    /**
     * Keys follow dlgEnterPassword.<key>.text, e.g. "btnOK" becomes "dlgEnterPassword.btnOK.text".
     */
    private static String localize(String key) {
        return Messages.getText("Framework", "dlgEnterPassword." + key + ".text");
    }

    public String getPassword() {
        return password;
    }

	private void onOk(ActionEvent e) {
		accept();
	}

	private void onPasswordEntered(ActionEvent e) {
        accept();
	}

	@Override
	public void accept() {
		// The field is copied before super.accept; getPassword returns this copy, not the live
		// field contents.
		password = new String(passwordField.getPassword());
		super.accept();
	}

	private void onCancel(ActionEvent e) {
		cancel();
	}

    private void buildUi() {
        contentPanel = new JPanel();
        header = new DialogHeader();
        passwordPanel = new TableBorderPanel();
        inputPanel = new JPanel();
        passwordLabel = new IndicatorLabel();
        passwordField = new JPasswordField();
        buttonBar = new DialogFooter();
        okButton = new JButton();
        cancelButton = new JButton();
        CellConstraints cc = new CellConstraints();

        //======== this ========
        contentPanel.setBorder(null);
        contentPanel.setPreferredSize(new Dimension(410, 370));
        contentPanel.setLayout(new FormLayout(
            "default:grow",
            "default, fill:default:grow, default"));

        //---- header ----
        header.setTitle("[password protection]");
        contentPanel.add(header, cc.xy(1, 1));

        //======== passwordPanel ========
        passwordPanel.setBorder(Borders.DLU7_BORDER);
        passwordPanel.setBackground(Color.white);
        // Rows 1 and 5 both grow, which keeps the input row 3 vertically centered.
        passwordPanel.setLayout(new FormLayout(
            "default:grow",
            "pref:grow, $lgap, fill:default, $lgap, default:grow"));

        //======== inputPanel ========
        inputPanel.setOpaque(false);
        inputPanel.setLayout(new FormLayout(
            "default, $lcgap, default:grow",
            "fill:default"));

        //---- passwordLabel ----
        passwordLabel.setText("[passwordLabel]");
        inputPanel.add(passwordLabel, cc.xy(1, 1));

        //---- passwordField ----
        passwordField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onPasswordEntered(e);
			}
		});
        inputPanel.add(passwordField, cc.xy(3, 1));
        passwordPanel.add(inputPanel, cc.xy(1, 3));
        contentPanel.add(passwordPanel, cc.xy(1, 2));

        //======== buttonBar ========
        Container buttonBarContentPanel = buttonBar.getContentPanel();
        // Column 1 grows, OK sits in column 3 and Cancel in column 5, with gaps at 2 and 4. The
        // column group below gives OK and Cancel the same width.
        buttonBarContentPanel.setLayout(new FormLayout(
            "default:grow, 2*($lcgap, $button)",
            "default"));
        ((FormLayout)buttonBarContentPanel.getLayout()).setColumnGroups(new int[][] {{3, 5}});

        //---- okButton ----
        okButton.setText("[okButton]");
        okButton.setOpaque(false);
        okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onOk(e);
			}
		});
        buttonBarContentPanel.add(okButton, cc.xy(3, 1));

        //---- cancelButton ----
        cancelButton.setText("[cancelButton]");
        cancelButton.setOpaque(false);
        cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onCancel(e);
			}
		});
        buttonBarContentPanel.add(cancelButton, cc.xy(5, 1));
        contentPanel.add(buttonBar, cc.xy(1, 3));
    }

}

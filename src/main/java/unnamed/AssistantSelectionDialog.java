/*
 * Lets the user choose between two input modes, assistant or form, through two grouped radio
 * buttons and a continue button. createMainPanel first builds the component tree with buildUi. It
 * then replaces the bracketed placeholder texts with localized strings and preselects one radio
 * button from AppConfig. The continue button calls accept, and callers read the choice afterwards
 * through isAssistantSelected, which only works once createMainPanel has created the radio
 * buttons.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;

public class AssistantSelectionDialog extends BaseDialog {

    private static final Logger logger = Logger.getLogger(AssistantSelectionDialog.class.getName());

    private JPanel contentPanel;

    private DialogHeader header;

    private JPanel optionsPanel;

    private JPanel radioPanel;

    private JRadioButton assistantRadio;

    private JRadioButton formRadio;

    private DialogFooter buttonBar;

    private JButton continueButton;

    public AssistantSelectionDialog(JFrame frame) {
        super(frame);
    }

    @Override
    protected JComponent createMainPanel() {
        // buildUi must run first: every field used below is null until it creates the components,
        // and the placeholder texts it sets are overwritten by the localized strings here.
        buildUi();
        setCloseAllowed(false);

        header.setTitle(localize("MainTitle"));
        header.setDescription(localize("Header"));

        // The config flag picks the preselected option: true selects the form radio, false the
        // assistant radio, so exactly one starts selected.
        boolean b = AppConfig.getInstance().isAs();

        continueButton.setText(localize("btnContinue"));
        assistantRadio.setText(localize("btnAssistent"));
        assistantRadio.setSelected(!b);

        formRadio.setText(localize("btnFormular"));
        formRadio.setSelected(b);

        setDefaultButton(continueButton);
        setDefaultFocus(continueButton);

        return contentPanel;
    }

    @Override
    protected Border createBorder() {
        return null;
    }

    /**
     * Reads the live radio state; because both buttons share one ButtonGroup, false means the form
     * option is chosen. Throws NullPointerException if called before createMainPanel.
     */
    public boolean isAssistantSelected() {
        return assistantRadio.isSelected();
    }

    /**
     * Builds keys in the Framework bundle, e.g. "MainTitle" becomes
     * "dlgEingabeart.MainTitle.text".
     */
    private String localize(String key) {
        return Messages.getText("Framework", "dlgEingabeart." + key + ".text");
    }

	private void onContinue(ActionEvent e) {
		accept();
	}

	private void buildUi() {
        contentPanel = new JPanel();
        header = new DialogHeader();
        optionsPanel = new JPanel();
        radioPanel = new JPanel();
        assistantRadio = new JRadioButton();
        formRadio = new JRadioButton();
        buttonBar = new DialogFooter();
        continueButton = new JButton();
        CellConstraints cc = new CellConstraints();

        //======== this ========
        contentPanel.setBorder(null);
        // Three rows: the header on top, the options panel in the growing middle row, and the
        // button bar at the bottom.
        contentPanel.setLayout(new FormLayout(
            "default:grow",
            "default, fill:default:grow, default"));
        contentPanel.add(header, cc.xy(1, 1));

        //======== optionsPanel ========
        optionsPanel.setBorder(Borders.DLU14_BORDER);
        optionsPanel.setBackground(Color.white);
        optionsPanel.setLayout(new FormLayout(
            "center:default:grow",
            "default:grow"));

        //======== radioPanel ========
        radioPanel.setOpaque(false);
        // Row 1 holds the assistant radio, row 2 is a gap, and row 3 holds the form radio.
        radioPanel.setLayout(new FormLayout(
            "default:grow",
            "default, $ugap, default"));

        //---- assistantRadio ----
        assistantRadio.setText("[assistantRadioButton]");
        assistantRadio.setOpaque(false);
        radioPanel.add(assistantRadio, cc.xy(1, 1));

        //---- formRadio ----
        formRadio.setText("[formstRadioButton]");
        formRadio.setOpaque(false);
        radioPanel.add(formRadio, cc.xy(1, 3));
        optionsPanel.add(radioPanel, cc.xy(1, 1));
        contentPanel.add(optionsPanel, cc.xy(1, 2));

        //======== buttonBar ========
        Container buttonBarContentPanel = buttonBar.getContentPanel();
        // The growing first column pushes the continue button into column 3 at the right edge.
        buttonBarContentPanel.setLayout(new FormLayout(
            "default:grow, $lcgap, $button",
            "default"));

        //---- continueButton ----
        continueButton.setText("[continueButton]");
        continueButton.setOpaque(false);
        continueButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onContinue(e);
			}
		});
        buttonBarContentPanel.add(continueButton, cc.xy(3, 1));
        contentPanel.add(buttonBar, cc.xy(1, 3));

        //---- BUTTON GROUPS ----
        ButtonGroup targetGroup = new ButtonGroup();
        targetGroup.add(assistantRadio);
        targetGroup.add(formRadio);
    }

}

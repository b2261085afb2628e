/*
 * Shows a help dialog that lists editor actions, one label per action with its icon and short
 * text, above a footer with a skip checkbox and a close button. initLayout creates every
 * component, places the labels in a single-column FormLayout with placeholder texts and the
 * look-and-feel directory icon, and wires the close button to closeDialog. initContent then
 * replaces each placeholder with an icon and text taken from the context or from static members of
 * button classes, and hides rows whose feature AppConfig reports as off. initLayout must run
 * before initContent, checkSizes or the accessors, which all use its fields.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.InstanceContext;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

public final class ShortcutHelpDialog extends StartupTipDialog
{
    private static final Logger logger = Logger.getLogger(ShortcutHelpDialog.class.getName());
    /**
     * Only fixes the preferred size at 720 by 590; the components are created in initLayout, not
     * here.
     */
    public ShortcutHelpDialog(InstanceContext context, boolean modal)
    {
        super(context, modal);
        setPreferredSize(new Dimension(720, 590));
    }

    /**
     * Fills the header's title and description from the dialog texts under the keys "title" and
     * "description"; header is null until initLayout has run.
     */
    protected void checkSizes()
    {
        header.setTitle(loadText("title"));
        header.setDescription(loadText("description"));
    }

    /**
     * Each label gets its icon and text from one action key; the order of rows on screen is fixed
     * by initLayout, so reordering these calls changes nothing visible.
     */
    protected void initContent(InstanceContext context)
    {
        eFilingLabel.setIcon(loadIcon(context, "eFiling"));
        eFilingLabel.setText(getShortDescription(context, "eFiling"));
        // Visibility is read from AppConfig only at this point, so a later change of the setting
        // does not reach an open dialog.
        eFilingLabel.setVisible(AppConfig.getInstance().isEFilingEnabled());
        stammdatenLabel.setIcon(loadIcon(context, "showStammdaten"));
        stammdatenLabel.setText(getShortDescription(context, "showStammdaten"));
        notesLabel.setIcon(loadIcon(context, "insertNote"));
        notesLabel.setText(getShortDescription(context, "insertNote"));
        notesLabel.setVisible(AppConfig.getInstance().isNotesEnabled());
        // Icons from the factory and button classes are wrapped in a 32 by 32 CenteredIcon, which
        // reserves that box and centres the icon in it; an icon 20 wide gets 6 pixels on each side
        // ((32 - 20) / 2).
        attachmentLabel.setIcon(new CenteredIcon(IconFactory.getAttachmentIcon(20), 32, 32));
        attachmentLabel.setText(getShortDescription(context, "attachmentAdd"));
        // Shown only when attachments are both supported and allowed to be added; either flag
        // false hides the row.
        attachmentLabel.setVisible(AppConfig.getInstance().isAttachmentSupported() && AppConfig.getInstance().isAttachmentAddAllowed());
        linkLabel.setIcon(new CenteredIcon(BranchIcons.createIcon(20), 32, 32));
        // Texts for the link, popup and overwritten rows come from static tooltip fields of the
        // button classes rather than from getShortDescription.
        linkLabel.setText(BranchIcons.tooltipText);
        openPopupLabel.setIcon(new CenteredIcon(OpenPopupButton.createIcon(20), 32, 32));
        openPopupLabel.setText(OpenPopupButton.tooltipText);
        overwrittenLabel.setIcon(new CenteredIcon(SwingToggleButton.createIcon(20), 32, 32));
        overwrittenLabel.setText(SwingToggleButton.automatisierenTooltip);
        clearFormLabel.setIcon(loadIcon(context, "clearFormValues"));
        clearFormLabel.setText(getShortDescription(context, "clearFormValues"));
        navigateHomeLabel.setIcon(loadIcon(context, "navigateHome"));
        navigateHomeLabel.setText(getShortDescription(context, "navigateHome"));
        navigateBackLabel.setIcon(loadIcon(context, "navigateBack"));
        navigateBackLabel.setText(getShortDescription(context, "navigateBack"));
        navigateForwardLabel.setIcon(loadIcon(context, "navigateForward"));
        navigateForwardLabel.setText(getShortDescription(context, "navigateForward"));
    }

    /**
     * Returns the panel created by initLayout, which is null before initLayout has run.
     */
    protected JComponent createMainPanel()
    {
        return contentPanel;
    }

    private void onClose(ActionEvent e)
    {
        closeDialog();
    }

    /**
     * Like the other accessors, this returns a component created in initLayout and null before it
     * has run.
     */
    protected JCheckBox getSkipCheckBox()
    {
        return skipCheckBox;
    }

    /**
     * Returns the close button, whose listener leads through onClose to closeDialog.
     */
    protected JButton initDialog()
    {
        return closeButton;
    }

    protected void initLayout()
    {
        contentPanel = new JPanel();
        header = new DialogHeaderPanel();
        optionsPanel = new JPanel();
        eFilingLabel = new JLabel();
        stammdatenLabel = new JLabel();
        notesLabel = new JLabel();
        clearFormLabel = new JLabel();
        navigateHomeLabel = new JLabel();
        navigateBackLabel = new JLabel();
        navigateForwardLabel = new JLabel();
        linkLabel = new JLabel();
        openPopupLabel = new JLabel();
        overwrittenLabel = new JLabel();
        attachmentLabel = new JLabel();
        footer = new SeparatedPanel();
        skipCheckBox = new JCheckBox();
        closeButton = new StyledButton();
        CellConstraints cc = new CellConstraints();
        contentPanel.setName("contentPanel");
        // Three rows: header, the options panel in a row that grows and fills the height, and the
        // footer.
        contentPanel.setLayout(new FormLayout("default:grow", "default, fill:default:grow, default"));
        header.setName("dialogHeader");
        contentPanel.add(header, cc.xy(1, 1));
        optionsPanel.setBorder(Borders.DLU14_BORDER);
        optionsPanel.setBackground(Color.white);
        optionsPanel.setName("panel2");
        // The row spec expands to 13 rows: 1-4 default, 5 a paragraph gap, 6-8 default, 9 a gap,
        // 10-13 default; the cc.xy row numbers below depend on it, so adding or removing a label
        // means editing both.
        optionsPanel.setLayout(new FormLayout("default:grow", "4*(default), $pgap, 3*(default), $pgap, 4*(default)"));
        // The placeholder text and directory icon only hold the place; initContent overwrites both
        // for every label.
        eFilingLabel.setText("efilingLabel");
        eFilingLabel.setIcon(UIManager.getIcon("FileView.directoryIcon"));
        eFilingLabel.setName("efilingLabel");
        optionsPanel.add(eFilingLabel, cc.xy(1, 1));
        stammdatenLabel.setText("stammdatenLabel");
        stammdatenLabel.setIcon(UIManager.getIcon("FileView.directoryIcon"));
        stammdatenLabel.setName("stammdatenLabel");
        optionsPanel.add(stammdatenLabel, cc.xy(1, 2));
        notesLabel.setText("notesLabel");
        notesLabel.setIcon(UIManager.getIcon("FileView.directoryIcon"));
        notesLabel.setName("notesLabel");
        optionsPanel.add(notesLabel, cc.xy(1, 3));
        clearFormLabel.setText("clearFormValues");
        clearFormLabel.setIcon(UIManager.getIcon("FileView.directoryIcon"));
        clearFormLabel.setName("clearFormValues");
        optionsPanel.add(clearFormLabel, cc.xy(1, 4));
        navigateHomeLabel.setText("navigateHomeLabel");
        navigateHomeLabel.setIcon(UIManager.getIcon("FileView.directoryIcon"));
        navigateHomeLabel.setName("navigateHomeLabel");
        // Row 6, after the gap in row 5, starts the navigation group.
        optionsPanel.add(navigateHomeLabel, cc.xy(1, 6));
        navigateBackLabel.setText("navigateBackLabel");
        navigateBackLabel.setIcon(UIManager.getIcon("FileView.directoryIcon"));
        navigateBackLabel.setName("navigateBackLabel");
        optionsPanel.add(navigateBackLabel, cc.xy(1, 7));
        navigateForwardLabel.setText("navigateForwardLabel");
        navigateForwardLabel.setIcon(UIManager.getIcon("FileView.directoryIcon"));
        navigateForwardLabel.setName("navigateForwardLabel");
        optionsPanel.add(navigateForwardLabel, cc.xy(1, 8));
        linkLabel.setText("linkLabel");
        linkLabel.setIcon(UIManager.getIcon("FileView.directoryIcon"));
        linkLabel.setName("linkLabel");
        // Row 10, after the second gap in row 9, starts the last group, which runs to row 13.
        optionsPanel.add(linkLabel, cc.xy(1, 10));
        openPopupLabel.setText("openPopupLabel");
        openPopupLabel.setIcon(UIManager.getIcon("FileView.directoryIcon"));
        openPopupLabel.setName("openPopupLabel");
        optionsPanel.add(openPopupLabel, cc.xy(1, 11));
        overwrittenLabel.setText("overwrittenLabel");
        overwrittenLabel.setIcon(UIManager.getIcon("FileView.directoryIcon"));
        overwrittenLabel.setName("overwrittenLabel");
        optionsPanel.add(overwrittenLabel, cc.xy(1, 12));
        attachmentLabel.setText("attachmentLabel");
        attachmentLabel.setIcon(UIManager.getIcon("FileView.directoryIcon"));
        attachmentLabel.setName("attachmentLabel");
        optionsPanel.add(attachmentLabel, cc.xy(1, 13));
        contentPanel.add(optionsPanel, cc.xy(1, 2));
        footer.setName("dialogFooter");
        Container footerContent = footer.getContentContainer();
        // The checkbox keeps its natural width in column 1; column 2 takes all the extra width.
        footerContent.setLayout(new FormLayout("default, default:grow", "default"));
        skipCheckBox.setText("[skipCheckBox]");
        skipCheckBox.setOpaque(false);
        skipCheckBox.setName("skipCheckBox");
        footerContent.add(skipCheckBox, cc.xy(1, 1));
        closeButton.setText("[closeButton]");
        closeButton.setOpaque(false);
        closeButton.setName("closeButton");
        closeButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                onClose(e);
            }
        });
        // Right alignment inside the growing column pins the button to the footer's right edge.
        footerContent.add(closeButton, cc.xy(2, 1, CellConstraints.RIGHT, CellConstraints.DEFAULT));
        contentPanel.add(footer, cc.xy(1, 3));
    }

    /**
     * The component fields are assigned only in initLayout and are used elsewhere without null
     * checks.
     */
    private JPanel contentPanel;
    private DialogHeaderPanel header;
    private JPanel optionsPanel;
    private JLabel eFilingLabel;
    private JLabel stammdatenLabel;
    private JLabel notesLabel;
    private JLabel clearFormLabel;
    private JLabel navigateHomeLabel;
    private JLabel navigateBackLabel;
    private JLabel navigateForwardLabel;
    private JLabel linkLabel;
    private JLabel openPopupLabel;
    private JLabel overwrittenLabel;
    private JLabel attachmentLabel;
    private SeparatedPanel footer;
    private JCheckBox skipCheckBox;
    private StyledButton closeButton;
}

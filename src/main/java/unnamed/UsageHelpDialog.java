/*
 * Help dialog that lists the application's controls, each as an icon with a short description,
 * above a footer with a skip checkbox and a close button. initLayout builds the component tree
 * with designer placeholders, and initContent puts the real icons and texts into the labels and
 * hides the labels for features whose AppConfig flag is off. The checkSizes override fills the
 * header title, description and icon. Through getSkipCheckBox, initDialog and createMainPanel the
 * dialog hands its checkbox, close button and content panel to the base class.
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

/**
 * 使用帮助信息
 */
public final class UsageHelpDialog extends StartupTipDialog {
    @SuppressWarnings({"UNUSED_SYMBOL", "UnusedDeclaration"})
    private static final Logger logger = Logger.getLogger(UsageHelpDialog.class.getName());

    /**
     * The lazyShow argument is not passed on; the superclass always receives true. The preferred
     * size of 720x630 is set after the superclass constructor returns.
     */
    public UsageHelpDialog(InstanceContext instanceContext, boolean lazyShow) {
        super(instanceContext, true);
        setPreferredSize(new Dimension(720, 630));
    }

    @Override
    protected void checkSizes() {
        // Instead of measuring sizes, this override fills the header from the texts loaded for
        // "title" and "description" and from the "dlgUsageHelp.icon" icon.
        header.setTitle(loadText("title"));
        header.setDescription(loadText("description"));
        header.setIcon(Messages.getIcon("Resource", "dlgUsageHelp.icon"));
    }

    // 初始化函数
    @Override
    protected void initContent(InstanceContext instanceContext) {
        // Each action label takes its icon from loadIcon and its text from getShortDescription
        // under the same key, here "eFiling". Its visibility follows the matching AppConfig flag.
        eFilingLabel.setIcon(loadIcon(instanceContext, "eFiling"));
        eFilingLabel.setText(getShortDescription(instanceContext, "eFiling"));
        eFilingLabel.setVisible(AppConfig.getInstance().isEFilingEnabled());

        taxCheckerLabel.setIcon(loadIcon(instanceContext, "taxCheckerStatus"));
        taxCheckerLabel.setText(getShortDescription(instanceContext, "taxCheckerStatus"));
        taxCheckerLabel.setVisible(AppConfig.getInstance().isTaxCheckerEnabled());

        notesLabel.setIcon(loadIcon(instanceContext, "insertNote"));
        notesLabel.setText(getShortDescription(instanceContext, "insertNote"));
        notesLabel.setVisible(AppConfig.getInstance().isNotesEnabled());

        // The attachment icon comes at size 16 from IconFactory, not from loadIcon. The label is
        // shown only when both attachments and adding attachments are enabled.
        attachmentLabel.setIcon(IconFactory.getAttachmentIcon(16));
        attachmentLabel.setText(getShortDescription(instanceContext, "attachmentAdd"));
        attachmentLabel.setVisible(AppConfig.getInstance().isAttachmentEnabled() && AppConfig.getInstance().isAttachmentAddEnabled());

        // No visibility flag is applied to this label or to any label after it, so they keep their
        // default visibility.
        wegleitungLabel.setIcon(loadIcon(instanceContext, "helpTaxInstructions"));
        wegleitungLabel.setText(getShortDescription(instanceContext, "helpTaxInstructions"));

        // 链接
        linkLabel.setIcon(BranchIcons.createIcon(16));
        // The link, open-popup and overwritten labels reuse the icon factories (size 16) and
        // tooltip texts of BranchIcons, OpenPopupButton and SwingToggleButton, so the help texts
        // match those controls' tooltips.
        linkLabel.setText(BranchIcons.tooltipText);

        openPopupLabel.setIcon(OpenPopupButton.createIcon(16));
        openPopupLabel.setText(OpenPopupButton.tooltipText);

        overwrittenLabel.setIcon(SwingToggleButton.createIcon(16));
        overwrittenLabel.setText(SwingToggleButton.automatisierenTooltip);

        // 清空表单
        clearFormLabel.setIcon(loadIcon(instanceContext, "clearFormValues"));
        clearFormLabel.setText(getShortDescription(instanceContext, "clearFormValues"));

        // 上一页
        navigatePrevLabel.setIcon(loadIcon(instanceContext, "navigatePrevPage"));
        navigatePrevLabel.setText(getShortDescription(instanceContext, "navigatePrevPage"));

        // 下一页
        navigateNextLabel.setIcon(loadIcon(instanceContext, "navigateNextPage"));
        navigateNextLabel.setText(getShortDescription(instanceContext, "navigateNextPage"));

        // 直接前往第一页
        navigateFirstLabel.setIcon(loadIcon(instanceContext, "navigateFirstPage"));
        navigateFirstLabel.setText(getShortDescription(instanceContext, "navigateFirstPage"));

        // 最后一页
        navigateLastLabel.setIcon(loadIcon(instanceContext, "navigateLastPage"));
        navigateLastLabel.setText(getShortDescription(instanceContext, "navigateLastPage"));

        // 后退
        navigateBackLabel.setIcon(loadIcon(instanceContext, "navigateBack"));
        navigateBackLabel.setText(getShortDescription(instanceContext, "navigateBack"));

        // 前进
        navigateForwardLabel.setIcon(loadIcon(instanceContext, "navigateForward"));
        navigateForwardLabel.setText(getShortDescription(instanceContext, "navigateForward"));
    }

    @Override
    protected JComponent createMainPanel() {
        // The whole panel, header and footer included, is handed out as the main panel.
        return contentPanel;
    }

    private void handleClose(ActionEvent e) {
        // Closing goes through closeDialog in the superclass, not through the BaseDialog accept,
        // cancel or dismiss methods.
        closeDialog();
    }

    @Override
    protected JCheckBox getSkipCheckBox() {
        // Gives the superclass the footer checkbox whose state it uses to decide whether this
        // dialog is skipped.
        return skipCheckBox;
    }

    @Override
    protected JButton initDialog() {
        // Hands the footer close button to the superclass through this hook.
        return closeButton;
    }

    @Override
    protected void initLayout() {
        // JFormDesigner - Component initialization - DO NOT MODIFY
        contentPanel = new JPanel();
        header = new DialogHeader();
        bodyPanel = new JPanel();
        eFilingLabel = new JLabel();
        taxCheckerLabel = new JLabel();
        notesLabel = new JLabel();
        attachmentLabel = new JLabel();
        wegleitungLabel = new JLabel();
        linkLabel = new JLabel();
        openPopupLabel = new JLabel();
        overwrittenLabel = new JLabel();
        clearFormLabel = new JLabel();
        navigatePrevLabel = new JLabel();
        navigateNextLabel = new JLabel();
        navigateFirstLabel = new JLabel();
        navigateLastLabel = new JLabel();
        navigateBackLabel = new JLabel();
        navigateForwardLabel = new JLabel();
        footer = new DialogFooter();
        skipCheckBox = new JCheckBox();
        closeButton = new JButton();

        //======== this ========
        CellConstraints cc = new CellConstraints();

        //======== contentPanel ========
        {
            contentPanel.setName("contentPanel");
            // Three rows: the header, the body (which fills its cell and grows) and the footer.
            contentPanel.setLayout(new FormLayout(
                    "default:grow",
                    "default, fill:default:grow, default"));

            //---- header ----
            header.setName("dialogHeader");
            contentPanel.add(header, cc.xy(1, 1));

            //======== bodyPanel ========
            {
                bodyPanel.setBorder(Borders.DLU14_BORDER);
                bodyPanel.setBackground(Color.white);
                bodyPanel.setName("panel2");
                // The 29 rows put the labels on odd rows with $ugap rows between them. The 15dlu
                // rows 10, 16 and 26 split the labels into four groups: rows 1–9 (five feature
                // labels), 11–15 (link, popup, overwritten), 17–25 (clear form and page
                // navigation) and 27–29 (back and forward).
                bodyPanel.setLayout(new FormLayout(
                        "default:grow",
                        "4*(default, $ugap), default, 15dlu, 2*(default, $ugap), default, 15dlu, 4*(default, $ugap), default, 15dlu, default, $ugap, default"));

                //---- eFilingLabel ----
                eFilingLabel.setText("efilingLabel");
                // The directory icon and the label texts are placeholders that initContent
                // replaces.
                eFilingLabel.setIcon(UIManager.getIcon("FileView.directoryIcon"));
                eFilingLabel.setName("efilingLabel");
                bodyPanel.add(eFilingLabel, cc.xy(1, 1));

                //---- taxCheckerLabel ----
                taxCheckerLabel.setText("taxCheckerLabel");
                taxCheckerLabel.setIcon(UIManager.getIcon("FileView.directoryIcon"));
                taxCheckerLabel.setName("taxCheckerLabel");
                bodyPanel.add(taxCheckerLabel, cc.xy(1, 3));

                //---- notesLabel ----
                notesLabel.setText("notesLabel");
                notesLabel.setIcon(UIManager.getIcon("FileView.directoryIcon"));
                notesLabel.setName("notesLabel");
                bodyPanel.add(notesLabel, cc.xy(1, 5));

                //---- attachmentLabel ----
                attachmentLabel.setText("attachmentLabel");
                attachmentLabel.setIcon(UIManager.getIcon("FileView.directoryIcon"));
                attachmentLabel.setName("attachmentLabel");
                bodyPanel.add(attachmentLabel, cc.xy(1, 7));

                //---- wegleitungLabel ----
                wegleitungLabel.setText("wegleitungLabel");
                wegleitungLabel.setIcon(UIManager.getIcon("FileView.directoryIcon"));
                wegleitungLabel.setName("wegleitungLabel");
                bodyPanel.add(wegleitungLabel, cc.xy(1, 9));

                //---- linkLabel ----
                linkLabel.setText("linkLabel");
                linkLabel.setIcon(UIManager.getIcon("FileView.directoryIcon"));
                linkLabel.setName("linkLabel");
                bodyPanel.add(linkLabel, cc.xy(1, 11));

                //---- openPopupLabel ----
                openPopupLabel.setText("openPopupLabel");
                openPopupLabel.setIcon(UIManager.getIcon("FileView.directoryIcon"));
                openPopupLabel.setName("openPopupLabel");
                bodyPanel.add(openPopupLabel, cc.xy(1, 13));

                //---- overwrittenLabel ----
                overwrittenLabel.setText("overwrittenLabel");
                overwrittenLabel.setIcon(UIManager.getIcon("FileView.directoryIcon"));
                overwrittenLabel.setName("overwrittenLabel");
                bodyPanel.add(overwrittenLabel, cc.xy(1, 15));

                //---- clearFormLabel ----
                clearFormLabel.setText("clearFormValues");
                clearFormLabel.setIcon(UIManager.getIcon("FileView.directoryIcon"));
                clearFormLabel.setName("clearFormValues");
                bodyPanel.add(clearFormLabel, cc.xy(1, 17));

                //---- navigatePrevLabel ----
                navigatePrevLabel.setText("navigatePreviousPageLabel");
                navigatePrevLabel.setIcon(UIManager.getIcon("FileView.directoryIcon"));
                navigatePrevLabel.setName("navigatePreviousPageLabel");
                bodyPanel.add(navigatePrevLabel, cc.xy(1, 19));

                //---- navigateNextLabel ----
                navigateNextLabel.setText("navigateNextPageLabel");
                navigateNextLabel.setIcon(UIManager.getIcon("FileView.directoryIcon"));
                navigateNextLabel.setName("navigateNextPageLabel");
                bodyPanel.add(navigateNextLabel, cc.xy(1, 21));

                //---- navigateFirstLabel ----
                navigateFirstLabel.setText("navigateFirstPageLabel");
                navigateFirstLabel.setIcon(UIManager.getIcon("FileView.directoryIcon"));
                navigateFirstLabel.setName("navigateFirstPageLabel");
                bodyPanel.add(navigateFirstLabel, cc.xy(1, 23));

                //---- navigateLastLabel ----
                navigateLastLabel.setText("navigateLastPageLabel");
                navigateLastLabel.setIcon(UIManager.getIcon("FileView.directoryIcon"));
                navigateLastLabel.setName("navigateLastPageLabel");
                bodyPanel.add(navigateLastLabel, cc.xy(1, 25));

                //---- navigateBackLabel ----
                navigateBackLabel.setText("navigateBackLabel");
                navigateBackLabel.setIcon(UIManager.getIcon("FileView.directoryIcon"));
                navigateBackLabel.setName("navigateBackLabel");
                bodyPanel.add(navigateBackLabel, cc.xy(1, 27));

                //---- navigateForwardLabel ----
                navigateForwardLabel.setText("navigateForwardLabel");
                navigateForwardLabel.setIcon(UIManager.getIcon("FileView.directoryIcon"));
                navigateForwardLabel.setName("navigateForwardLabel");
                bodyPanel.add(navigateForwardLabel, cc.xy(1, 29));
            }
            // The body goes in the growing middle row, so extra height goes to the body instead of
            // the header or footer.
            contentPanel.add(bodyPanel, cc.xy(1, 2));

            //---- footer ----
            footer.setName("dialogFooter");
            Container footerContentPanel = footer.getContentPanel();
            // Replaces the footer's single-cell layout with two columns: the checkbox at its
            // default width on the left, and a growing column in which the close button is
            // right-aligned.
            footerContentPanel.setLayout(new FormLayout(
                    "default, default:grow",
                    "default"));

            //---- skipCheckBox ----
            skipCheckBox.setText("[skipCheckBox]");
            // Transparent, so the footer's gradient shows behind the checkbox.
            skipCheckBox.setOpaque(false);
            skipCheckBox.setName("skipCheckBox");
            footerContentPanel.add(skipCheckBox, cc.xy(1, 1));

            //---- closeButton ----
            closeButton.setText("[closeButton]");
            closeButton.setOpaque(false);
            closeButton.setName("closeButton");
            // A click runs handleClose, which closes the dialog through closeDialog.
            closeButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    handleClose(e);
                }
            });
            footerContentPanel.add(closeButton, cc.xy(2, 1, CellConstraints.RIGHT, CellConstraints.DEFAULT));
            contentPanel.add(footer, cc.xy(1, 3));
        }
        // JFormDesigner - End of component initialization  //GEN-END:initComponents
    }

    // JFormDesigner - Variables declaration - DO NOT MODIFY  //GEN-BEGIN:variables
    private JPanel contentPanel;
    /**
     * Its title, description and icon are set by the checkSizes override.
     */
    private DialogHeader header;
    private JPanel bodyPanel;
    private JLabel eFilingLabel;
    private JLabel taxCheckerLabel;
    private JLabel notesLabel;
    private JLabel attachmentLabel;
    private JLabel wegleitungLabel;
    private JLabel linkLabel;
    private JLabel openPopupLabel;
    private JLabel overwrittenLabel;
    private JLabel clearFormLabel;
    private JLabel navigatePrevLabel;
    private JLabel navigateNextLabel;
    private JLabel navigateFirstLabel;
    private JLabel navigateLastLabel;
    private JLabel navigateBackLabel;
    private JLabel navigateForwardLabel;
    private DialogFooter footer;
    /**
     * Exposed to the superclass through getSkipCheckBox.
     */
    private JCheckBox skipCheckBox;
    private JButton closeButton;
    // JFormDesigner - End of variables declaration  //GEN-END:variables
}

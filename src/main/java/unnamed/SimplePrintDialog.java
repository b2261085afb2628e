/*
 * Builds a minimal print dialog with no header, printer chooser or send button: a white body above
 * a footer bar of preview, print and cancel buttons. initForms creates the panels and the footer,
 * and initFields creates the three buttons with this dialog as their listener. buildFooter then
 * arranges the buttons on the footer's content panel. The title goes to the window itself, and
 * initOptions reads no stored options.
 */
package unnamed;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.uif.component.UIFButton;
import com.beltavia.app.tool.InstanceContext;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class SimplePrintDialog extends AbstractPrintDialog {
  private static final Logger logger = Logger
      .getLogger(SimplePrintDialog.class.getName());

  public SimplePrintDialog(final InstanceContext context) {
    super(context);
    setDialogTitle(localize("MainTitle")); //$NON-NLS-1$
  }

  @Override
  protected JPanel getContentPanel() {
    return contentPanel;
  }

  @Override
  protected JPanel getBodyPanel() {
    return mainPanel;
  }
  
  /**
   * Gives buildFooter the footer's content panel as the container for the button bar, so initForms
   * must already have created dialogFooter.
   */
  protected JPanel buildComponents() {
    return dialogFooter.getContentPanel();
  }

  @Override
  protected JButton getCancelButton() {
    return cancelButton;
  }

  @Override
  protected void initOptions() {
  }

  @Override
  protected JComponent getSettingsComponent() {
    // Returns null because there is no printer chooser; callers must allow for null here and from
    // getSendButton.
    return null;
  }

  @Override
  protected JButton getPreviewButton() {
    return previewButton;
  }

  @Override
  protected JButton getPrintButton() {
    return printButton;
  }

  @Override
  protected JButton getSendButton() {
    return null;
  }

  @Override
  protected void initFields() {
    // deriveFont(Font.BOLD) sets the style to bold outright, dropping any italic the default font
    // had.
    printButton = new UIFButton(localize("btnPrint")); //$NON-NLS-1$
    printButton.setFont(printButton.getFont().deriveFont(Font.BOLD));
    printButton.addActionListener(this);
    // The preferred width is doubled, for example from 75 to 150 pixels, and the print button is
    // then registered as the default button.
    Dimension dim = printButton.getPreferredSize();
    dim.width *= 2;
    printButton.setPreferredSize(dim);
    setDefaultButton(printButton);

    previewButton = new UIFButton(localize("btnPreview")); //$NON-NLS-1$
    previewButton.addActionListener(this);

    cancelButton = new UIFButton(localize("btnCancel")); //$NON-NLS-1$
    cancelButton.addActionListener(this);
  }

  @Override
  protected JComponent buildFooter() {
    ButtonBarBuilder bar = new ButtonBarBuilder(buildComponents());
    // The leading unrelated gap and the glue push all three buttons to the right; cancel comes
    // last at the right edge, with related gaps between the buttons.
    bar.addUnrelatedGap();
    bar.addGlue();
    bar.addFixed(previewButton);
    bar.addRelatedGap();
    bar.addFixed(printButton);
    bar.addRelatedGap();
    bar.addFixed(cancelButton);
    return bar.getPanel();
  }

  @Override
  protected void setDialogTitle(final String text) {
    setTitle(text);
  }

  @Override
  protected void initForms() {
    contentPanel = new JPanel();
    mainPanel = new JPanel();
    dialogFooter = new DialogFooter();
    footerPanel = new JPanel();
    CellConstraints cc = new CellConstraints();

    contentPanel.setName("contentPanel");
    // There are only two rows because there is no header: the body goes in row 1 and takes all
    // spare height, and the footer goes in row 2.
    contentPanel.setLayout(new FormLayout("default:grow",
        "fill:default:grow, default"));

    mainPanel.setBackground(Color.white);
    mainPanel.setName("mainPanel");
    mainPanel.setLayout(new BorderLayout());

    contentPanel.add(mainPanel, cc.xy(1, 1));

    dialogFooter.setName("dialogFooter");

    Container formPanel = dialogFooter.getContentPanel();
    formPanel.setLayout(new FormLayout("default:grow", "fill:default"));

    footerPanel.setOpaque(false);
    footerPanel.setName("footerPanel");
    // footerPanel fills the only cell of the footer's content panel, and buildFooter builds its
    // bar on that same panel through buildComponents.
    footerPanel.setLayout(new BorderLayout());

    formPanel.add(footerPanel, cc.xy(1, 1));
    contentPanel.add(dialogFooter, cc.xy(1, 2));
  }

  private JPanel contentPanel;
  private JPanel mainPanel;
  private DialogFooter dialogFooter;
  private JPanel footerPanel;
  private UIFButton printButton;
  private UIFButton previewButton;
  private UIFButton cancelButton;

}

/*
 * Builds a save-and-print dialog for one page as a PagePrintOptionsDialog subclass, using
 * DialogHeaderPanel, SeparatedPanel and ActionButton widgets. initSettings creates every widget,
 * nests them into FormLayout grids and stores them in fields that the getters hand to the base
 * class. initListeners reads dialogHeader to set the title and page description, so initSettings
 * must run first. Save, print and cancel clicks each forward to a private handler that calls one
 * inherited method, and print is styled as the primary button.
 */
package unnamed;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JPanel;

public class SaveAndPrintDialog extends PagePrintOptionsDialog {
  private static final Logger logger = Logger
      .getLogger(SaveAndPrintDialog.class.getName());

  /**
   * @param parent parent dialog
   * @param printSettings print settings
   * @param pageId page id
   * @param pageTitle page title
   * @param pageNumber page number
   */
  public SaveAndPrintDialog(BaseDialog parent, PrintSettings printSettings,
      String pageId, String pageTitle, int pageNumber) {
    super(parent, printSettings, pageId, pageTitle, pageNumber);
  }

  /**
   * @param parent parent frame
   * @param printSettings print settings
   * @param pageId page id
   * @param pageTitle page title
   * @param pageNumber page number
   */
  public SaveAndPrintDialog(MainFrame parent, PrintSettings printSettings,
      String pageId, String pageTitle, int pageNumber) {
    super(parent, printSettings, pageId, pageTitle, pageNumber);
  }
  
  @Override
  protected void initListeners() {
    dialogHeader.setTitle(localize("LocalLayoutShift"));
    // The page title fills {0} and the boxed page number fills {1}. MessageFormat formats the
    // number for the default locale, so 1234 may show as 1,234.
    dialogHeader.setDescription(MessageFormat.format(
        localize("FormAndPage"),
        getPageTitle(), Integer.valueOf(getPageNumber())));
  }

  /*     gui    */
  @Override
  protected JPanel getContentPanel() {
    return contentPanel;
  }

  @Override
  protected JPanel getBasePanel() {
    return mainPanel;
  }

  @Override
  protected JButton getPrintButton() {
    return printButton;
  }

  @Override
  protected JButton getSaveButton() {
    return saveButton;
  }

  @Override
  protected JButton getCancelButton() {
    return cancelButton;
  }

  private void onSaveClicked(ActionEvent e) {
    initDialog();
  }

  private void onPrintClicked(ActionEvent e) {
    checkSizes();
  }

  private void onCancelClicked(ActionEvent e) {
    getUsableScreenArea();
  }

  /** Dialog-Schnittstelle **/
  @Override
  protected void initSettings() {
    contentPanel = new JPanel();
    dialogHeader = new DialogHeaderPanel();
    mainPanel = new JPanel();
    dialogFooter = new SeparatedPanel();
    footerPanel = new JPanel();
    saveButton = new ActionButton();
    printButton = new ActionButton();
    cancelButton = new ActionButton();
    CellConstraints cc = new CellConstraints();

    contentPanel.setName("contentPanel");
    // The rows hold the header, the body, which takes all spare height, and the footer; each
    // widget fills its row vertically.
    contentPanel.setLayout(new FormLayout("default:grow",
        "fill:default, fill:default:grow, fill:default"));

    dialogHeader.setName("dialogHeader");
    contentPanel.add(dialogHeader, cc.xy(1, 1));

    // getBasePanel returns this white BorderLayout panel to the base class.
    mainPanel.setBackground(Color.white);
    mainPanel.setName("mainPanel");
    mainPanel.setLayout(new BorderLayout());
    contentPanel.add(mainPanel, cc.xy(1, 2));

    dialogFooter.setName("dialogFooter");

    Container formPanel = dialogFooter.getContentContainer();
    formPanel.setLayout(new FormLayout(
        "default:grow",
        "fill:default"));

    footerPanel.setOpaque(false);
    footerPanel.setName("footerPanel");
    // Six columns: 1 save, 2 growing filler, 3 gap, 4 cancel, 5 gap, 6 print. Save sits on the
    // left, and cancel and then print sit at the right edge.
    footerPanel.setLayout(new FormLayout(
        "default, default:grow, 2*($lcgap, default)",
        "fill:default:grow"));

    saveButton.setText("[btnSave]");
    saveButton.setName("btnSave");
    saveButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        SaveAndPrintDialog.this.onSaveClicked(e);
      }
    });
    footerPanel.add(saveButton, cc.xy(1, 1));

    printButton.setText("[btnPrint]");
    // Print gets the primary style and is placed in column 6, the rightmost cell.
    printButton.setStyle(ButtonStyle.PRIMARY);
    printButton.setName("btnPrint");
    printButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        SaveAndPrintDialog.this.onPrintClicked(e);
      }
    });
    footerPanel.add(printButton, cc.xy(6, 1));

    cancelButton.setText("[btnCancel]");
    cancelButton.setName("btnCancel");
    cancelButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        SaveAndPrintDialog.this.onCancelClicked(e);
      }
    });
    footerPanel.add(cancelButton, cc.xy(4, 1));
    // footerPanel takes the single fill cell of the separated footer's content container, so the
    // button row spans the footer's full width.
    formPanel.add(footerPanel, cc.xy(1, 1));
    contentPanel.add(dialogFooter, cc.xy(1, 3));
  }

  // Instanzvariablen
  private JPanel contentPanel;
  private DialogHeaderPanel dialogHeader;
  private JPanel mainPanel;
  private SeparatedPanel dialogFooter;
  private JPanel footerPanel;
  private ActionButton saveButton;
  private ActionButton printButton;
  private ActionButton cancelButton;

}

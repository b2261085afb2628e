/*
 * Builds a save-and-print dialog for one page on top of PagePrintOptionsDialog; its parent can be
 * a dialog or the main frame. initSettings creates the header, a white body panel and a footer
 * with save, print and cancel buttons, and keeps them in fields that the getters hand to the base
 * class. initListeners then writes the header title and a description made from the page title and
 * number, so it needs initSettings to have run first. Each button listener forwards to a private
 * handler that calls one inherited method.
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

public class PlainSaveAndPrintDialog extends PagePrintOptionsDialog {
  private static final Logger logger = Logger
      .getLogger(PlainSaveAndPrintDialog.class.getName());

  /**
   * @param parent parent dialog
   * @param printSettings print settings
   * @param pageId page id
   * @param pageTitle page title
   * @param pageNumber page number
   */
  public PlainSaveAndPrintDialog(BaseDialog parent, PrintSettings printSettings,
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
  public PlainSaveAndPrintDialog(MainFrame parent, PrintSettings printSettings,
      String pageId, String pageTitle, int pageNumber) {
    super(parent, printSettings, pageId, pageTitle, pageNumber);
  }
  
  @Override
  protected void initListeners() {
    dialogHeader.setTitle(localize("LocalLayoutShift"));
    // The page title fills {0} and the boxed page number fills {1}. MessageFormat formats the
    // number for the default locale, so page 1234 may appear as 1,234.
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
    dialogHeader = new DialogHeader();
    mainPanel = new JPanel();
    dialogFooter = new DialogFooter();
    footerPanel = new JPanel();
    saveButton = new JButton();
    printButton = new JButton();
    cancelButton = new JButton();
    CellConstraints cc = new CellConstraints();

    contentPanel.setName("contentPanel");
    // Row 1 holds the header, row 2 the body, which takes all spare height, and row 3 the footer;
    // fill makes each widget span its row's full height.
    contentPanel.setLayout(new FormLayout("default:grow",
        "fill:default, fill:default:grow, fill:default"));

    dialogHeader.setName("dialogHeader");
    contentPanel.add(dialogHeader, cc.xy(1, 1));

    mainPanel.setBackground(Color.white);
    mainPanel.setName("mainPanel");
    // getBasePanel returns this panel, so its white background and BorderLayout are what the base
    // class works with.
    mainPanel.setLayout(new BorderLayout());
    contentPanel.add(mainPanel, cc.xy(1, 2));

    dialogFooter.setName("dialogFooter");

    Container formPanel = dialogFooter.getContentPanel();
    // One growing column and one row, so footerPanel fills the footer's content area.
    formPanel.setLayout(new FormLayout(
        "default:grow",
        "fill:default"));

    footerPanel.setOpaque(false);
    footerPanel.setName("footerPanel");
    // Expands to six columns: 1 save, 2 growing filler, 3 gap, 4 print, 5 gap, 6 cancel. The
    // filler pushes print and cancel to the right edge while save stays on the left.
    footerPanel.setLayout(new FormLayout(
        "default, default:grow, 2*($lcgap, default)",
        "fill:default:grow"));

    saveButton.setText("[btnSave]");
    saveButton.setName("btnSave");
    saveButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        PlainSaveAndPrintDialog.this.onSaveClicked(e);
      }
    });
    footerPanel.add(saveButton, cc.xy(1, 1));

    printButton.setText("[btnPrint]");
    printButton.setName("btnPrint");
    printButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        PlainSaveAndPrintDialog.this.onPrintClicked(e);
      }
    });
    footerPanel.add(printButton, cc.xy(4, 1));

    cancelButton.setText("[btnCancel]");
    cancelButton.setName("btnCancel");
    cancelButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        PlainSaveAndPrintDialog.this.onCancelClicked(e);
      }
    });
    footerPanel.add(cancelButton, cc.xy(6, 1));
    formPanel.add(footerPanel, cc.xy(1, 1));
    contentPanel.add(dialogFooter, cc.xy(1, 3));
  }

  // Instanzvariablen
  private JPanel contentPanel;
  private DialogHeader dialogHeader;
  private JPanel mainPanel;
  private DialogFooter dialogFooter;
  private JPanel footerPanel;
  private JButton saveButton;
  private JButton printButton;
  private JButton cancelButton;

}

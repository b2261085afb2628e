/*
 * Asks a yes-or-no question in a dialog with a header, an HTML message pane and a footer holding
 * No and Yes buttons. Yes is the default button and takes focus when the window opens. initDialog
 * builds all components into dialogAndStatusPanel. The base class reaches them through
 * createMainPanel, getNoButton, getUsableScreenArea, which returns the Yes button, and checkSizes,
 * which returns the text pane. Clicks pass through handleYes and handleNo to onYes and onNo. The
 * constructor reads the Yes button right after super(owner), so initDialog has to have run inside
 * the base constructor.
 */
package unnamed;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class YesNoDialog
    extends ConfirmDialog {
  
  private static final Logger logger = Logger.getLogger(YesNoDialog.class.getName());

  public YesNoDialog(JFrame owner) {
    super(owner);
    // getUsableScreenArea() returns the Yes button, which becomes the default button; the field is
    // set only in initDialog, so it must not be null here.
    setDefaultButton(getUsableScreenArea());
    addWindowListener(new WindowAdapter() {
      // Focus is requested once the window opens, because a component can only take focus after
      // its window is showing.
      @Override
      public void windowOpened(WindowEvent e) {
        // When the dialog is shown, the Yes Button is focused
        getUsableScreenArea().requestFocus();
      }
    });
  }

  @Override
  public JComponent createMainPanel() {
    // The outer panel that holds the header, the message and the footer.
    return dialogAndStatusPanel;
  }

  // Private Methods ==================

  private void handleYes(ActionEvent e) {
    onYes();
  }

  private void handleNo(ActionEvent e) {
    onNo();
  }

  @Override
  protected JButton getNoButton() {
    return este_NoButton;
  }

  @Override
  protected JButton getUsableScreenArea() {
    // Returns the Yes button; the constructor uses it for the default button and for the initial
    // focus.
    return este_YesButton;
  }

  @Override
  protected JTextPane checkSizes() {
    // Returns the HTML text pane that shows the message.
    return este_textPane;
  }

  @Override
  protected void initActions() {
    // The header title is looked up under the key "MainHeader".
    este_dlgHeader.setTitle(loadText("MainHeader"));
  }

  @Override
  // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
  protected void initDialog() {
    dialogAndStatusPanel = new JPanel();
    este_dlgHeader = new DialogHeaderPanel();
    panel1 = new JPanel();
    scrollPane1 = new JScrollPane();
    este_textPane = new JTextPane();
    este_dlgFooter = new SeparatedPanel();
    este_YesButton = new ActionButton();
    este_NoButton = new ActionButton();
    CellConstraints cc = new CellConstraints();
    
    // ======== dialogAndStatusPanel ========
    {
      // A white background fills the whole dialog; panel1 below is non-opaque, so this white also
      // shows behind the message.
      dialogAndStatusPanel.setBackground(Color.white);
      dialogAndStatusPanel.setName("contentPanel");
      dialogAndStatusPanel.setLayout(new FormLayout(
        "default:grow",
        "default, fill:default:grow, default"));
      
      // ---- este_dlgHeader ----
      este_dlgHeader.setName("dlgHeader");
      dialogAndStatusPanel.add(este_dlgHeader, cc.xy(1, 1));
      
      // ======== panel1 ========
      {
        panel1.setOpaque(false);
        panel1.setName("panel1");
        // A leading $ugap column indents the message, and the scroll pane goes into column 2.
        panel1.setLayout(new FormLayout(
          "$ugap, default:grow",
          "fill:default:grow"));
        
        // ======== scrollPane1 ========
        {
          // No scroll pane border, so the message blends into the white background.
          scrollPane1.setBorder(null);
          scrollPane1.setName("scrollPane1");
          
          // ---- este_textPane ----
          este_textPane.setContentType("text/html");
          // The HTML content type set just above renders any text put in this pane as HTML markup,
          // not as literal text.
          este_textPane.setEditable(false);
          este_textPane.setName("textPane");
          scrollPane1.setViewportView(este_textPane);
        }
        panel1.add(scrollPane1, cc.xy(2, 1));
      }
      dialogAndStatusPanel.add(panel1, cc.xy(1, 2));
      
      // ---- este_dlgFooter ----
      {
        este_dlgFooter.setName("dlgFooter");
        Container dfContentPanel = este_dlgFooter.getContentContainer();
        // Five columns: a growing spacer, gap, a button at least 50dlu wide, gap, and a button.
        // Grouping columns 3 and 5 gives both buttons the same width, so column 5 is also at least
        // 50dlu wide.
        dfContentPanel.setLayout(new FormLayout(
          "default:grow, $lcgap, [50dlu,default], $lcgap, default",
          "default"));
        ((FormLayout) dfContentPanel.getLayout()).setColumnGroups(new int[][] { {3, 5} });
        
        // ---- este_YesButton ----
        este_YesButton.setText("[Yes]");
        // The PRIMARY style marks Yes as the main action.
        este_YesButton.setStyle(ButtonStyle.PRIMARY);
        este_YesButton.setName("buttonYes");
        este_YesButton.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            handleYes(e);
          }
        });
        // Yes goes in the rightmost column 5, and No goes in column 3 to its left.
        dfContentPanel.add(este_YesButton, cc.xy(5, 1));
        
        // ---- este_NoButton ----
        este_NoButton.setText("[No]");
        este_NoButton.setName("buttonNo");
        este_NoButton.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            handleNo(e);
          }
        });
        dfContentPanel.add(este_NoButton, cc.xy(3, 1));
      }
      dialogAndStatusPanel.add(este_dlgFooter, cc.xy(1, 3));
    }
  }

  // JFormDesigner - Variables declaration - DO NOT MODIFY  //GEN-BEGIN:variables
  private JPanel dialogAndStatusPanel;
  /**
   * Assigned only in initDialog; null before it runs.
   */
  private DialogHeaderPanel este_dlgHeader;
  private JPanel panel1;
  private JScrollPane scrollPane1;
  private JTextPane este_textPane;
  private SeparatedPanel este_dlgFooter;
  private ActionButton este_YesButton;
  private ActionButton este_NoButton;
  // JFormDesigner - End of variables declaration  //GEN-END:variables
}

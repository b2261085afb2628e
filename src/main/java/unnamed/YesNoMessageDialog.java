/*
 * Asks a yes-or-no question in the same header, HTML message and footer layout as YesNoDialog, but
 * here No is the default button and takes focus when the window opens. initDialog builds
 * everything into dialogAndStatusPanel. The base class reaches the parts through createMainPanel,
 * getNoButton, getUsableScreenArea, which returns the Yes button, and checkSizes, which returns
 * the text pane. Clicks go through handleYes and handleNo to onYes and onNo. The constructor reads
 * the No button after super(owner), so initDialog has to have run by then.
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

public class YesNoMessageDialog
    extends ConfirmDialog {
  
  private static final Logger logger = Logger.getLogger(YesNoMessageDialog.class.getName());

  public YesNoMessageDialog(JFrame owner) {
    super(owner);
    // The No button becomes the default button. getNoButton() reads a field set only in
    // initDialog, so this needs initDialog to have run inside super(owner).
    setDefaultButton(getNoButton());
    addWindowListener(new WindowAdapter() {
      // Focus waits for windowOpened, because a button cannot take focus before its window is
      // showing.
      @Override
      public void windowOpened(WindowEvent e) {
        // When the dialog is shown, the No Button is focused
        getNoButton().requestFocus();
      }
    });
  }

  @Override
  public JComponent createMainPanel() {
    // The outer panel holding the header, message and footer rows.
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
    // Returns the Yes button, though the No button is the one made default.
    return este_YesButton;
  }

  @Override
  protected JTextPane checkSizes() {
    // Returns the HTML text pane that holds the message.
    return este_textPane;
  }

  @Override
  protected void initActions() {
    // The title text is looked up under the key "MainHeader".
    este_dlgHeader.setTitle(loadText("MainHeader"));
  }

  @Override
  // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
  protected void initDialog() {
    dialogAndStatusPanel = new JPanel();
    este_dlgHeader = new DialogHeader();
    panel1 = new JPanel();
    scrollPane1 = new JScrollPane();
    este_textPane = new JTextPane();
    este_dlgFooter = new DialogFooter();
    este_YesButton = new JButton();
    este_NoButton = new JButton();
    CellConstraints cc = new CellConstraints();
    
    // ======== dialogAndStatusPanel ========
    {
      // A white background for the whole dialog; the non-opaque panel1 lets it show behind the
      // message.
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
        // A leading $ugap column indents the message, which sits in column 2.
        panel1.setLayout(new FormLayout(
            "$ugap, default:grow",
            "fill:default:grow"));
        
        // ======== scrollPane1 ========
        {
          // No border around the message area.
          scrollPane1.setBorder(null);
          scrollPane1.setName("scrollPane1");
          
          // ---- este_textPane ----
          este_textPane.setContentType("text/html");
          // The pane is set to text/html just above, so any message text is rendered as HTML.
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
        // This footer exposes its inner container through getContentPanel(), where YesNoDialog's
        // footer uses getContentContainer().
        Container dfContentPanel = este_dlgFooter.getContentPanel();
        // Five columns: a growing spacer, gap, a button of at least 50dlu, gap, and a button. The
        // {3, 5} group makes both button columns equally wide, so both buttons get at least 50dlu.
        dfContentPanel.setLayout(new FormLayout(
            "default:grow, $lcgap, [50dlu,default], $lcgap, default",
            "default"));
        ((FormLayout) dfContentPanel.getLayout()).setColumnGroups(new int[][] { {3, 5} });
        
        // ---- este_YesButton ----
        este_YesButton.setText("[Yes]");
        este_YesButton.setName("buttonYes");
        este_YesButton.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            handleYes(e);
          }
        });
        // Yes sits in column 3 and No in column 5, the reverse of YesNoDialog, so No is the
        // rightmost button here.
        dfContentPanel.add(este_YesButton, cc.xy(3, 1));
        
        // ---- este_NoButton ----
        este_NoButton.setText("[No]");
        este_NoButton.setName("buttonNo");
        este_NoButton.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            handleNo(e);
          }
        });
        dfContentPanel.add(este_NoButton, cc.xy(5, 1));
      }
      dialogAndStatusPanel.add(este_dlgFooter, cc.xy(1, 3));
    }
  }

  // JFormDesigner - Variables declaration - DO NOT MODIFY  //GEN-BEGIN:variables
  private JPanel dialogAndStatusPanel;
  /**
   * Assigned only in initDialog; null until it runs.
   */
  private DialogHeader este_dlgHeader;
  private JPanel panel1;
  private JScrollPane scrollPane1;
  private JTextPane este_textPane;
  private DialogFooter este_dlgFooter;
  private JButton este_YesButton;
  private JButton este_NoButton;
  // JFormDesigner - End of variables declaration  //GEN-END:variables
}

/*
 * Shows a topic-titled, read-only text in a dialog whose header also carries an icon from
 * ResourceLoader, with one close button in the footer. initDialog builds the components into
 * dialogAndStatusPanel. The base class reaches them through checkSizes, getUsableScreenArea and
 * getCloseButton, and initActions fills in the header's title, description and icon. The close
 * button runs handleClose, which calls onClose. Unlike ContextHelpDialog, the text area sits in a
 * standard JScrollPane viewport.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Container;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public final class ContextHelpWithIconDialog
    extends HelpDialog {
  private static final Logger logger = Logger.getLogger(ContextHelpWithIconDialog.class.getName());

  public ContextHelpWithIconDialog(JFrame owner, String body, String topic) {
    super(owner, body, topic);
    // este_scrollPane is set only by initDialog, so this line needs initDialog to have run inside
    // super(...). A non-opaque viewport shows panel2's white background wherever the text area
    // does not cover it.
    este_scrollPane.getViewport().setOpaque(false);
  }

  @Override
  protected void initActions() {
    este_dlgHeader.setTitle(getTopic());
    este_dlgHeader.setDescription(null);
    // The header icon is looked up with the arguments "Resource" and "context_help.icon"; a
    // matching resource entry must exist for those exact strings.
    este_dlgHeader.setIcon(ResourceLoader.getIcon("Resource", "context_help.icon"));
  }

  private void handleClose(ActionEvent e) {
    onClose();
  }

  @Override
  protected JPanel checkSizes() {
    // Returns the outer panel built in initDialog, with header, text and footer in its three rows.
    return dialogAndStatusPanel;
  }

  @Override
  protected JTextArea getUsableScreenArea() {
    // Gives the base class the read-only text area placed in the scroll pane's viewport.
    return este_textArea;
  }

  @Override
  protected JButton getCloseButton() {
    // The footer's only button, wired to handleClose in initDialog.
    return este_closeButton;
  }

  @Override
  // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
  protected void initDialog() {
    dialogAndStatusPanel = new JPanel();
    este_dlgHeader = new DialogHeader();
    panel2 = new JPanel();
    este_scrollPane = new JScrollPane();
    este_textArea = new JTextArea();
    este_dlgFooter = new DialogFooter();
    este_closeButton = new JButton();
    CellConstraints cc = new CellConstraints();
    
    // ======== dialogAndStatusPanel ========
    {
      dialogAndStatusPanel.setName("contentPanel");
      // One growing column over three rows. The header and footer keep their default heights, and
      // row 2 takes all spare height.
      dialogAndStatusPanel.setLayout(new FormLayout(
          "default:grow",
          "default, fill:default:grow, default"));
      
      // ---- este_dlgHeader ----
      este_dlgHeader.setName("dialogHeader");
      dialogAndStatusPanel.add(este_dlgHeader, cc.xy(1, 1));
      
      // ======== panel2 ========
      {
        // Four dialog units of padding around the white text panel.
        panel2.setBorder(Borders.DLU4_BORDER);
        panel2.setBackground(Color.white);
        panel2.setName("panel2");
        panel2.setLayout(new FormLayout(
            "default:grow",
            "fill:default:grow"));
        
        // ======== este_scrollPane ========
        {
          // The scroll pane paints no background itself; together with the non-opaque viewport set
          // in the constructor, panel2's white shows through.
          este_scrollPane.setOpaque(false);
          este_scrollPane.setName("scrollPane");
          
          // ---- este_textArea ----
          este_textArea.setMargin(new Insets(5, 5, 5, 5));
          este_textArea.setWrapStyleWord(true);
          // Long lines wrap at word boundaries instead of running off the right side.
          este_textArea.setLineWrap(true);
          este_textArea.setEditable(false);
          este_textArea.setName("contextHelpTextArea");
          // A standard JScrollPane takes its child as the viewport view.
          este_scrollPane.setViewportView(este_textArea);
        }
        panel2.add(este_scrollPane, cc.xy(1, 1));
      }
      dialogAndStatusPanel.add(panel2, cc.xy(1, 2));
      
      // ---- este_dlgFooter ----
      {
        este_dlgFooter.setName("dialogFooter");
        // DialogFooter exposes an inner container through getContentPanel(); the button is laid
        // out there, not on the footer itself.
        Container dialogFooterContentPane = este_dlgFooter.getContentPanel();
        dialogFooterContentPane.setLayout(new FormLayout(
            "default:grow",
            "default"));
        
        // ---- este_closeButton ----
        este_closeButton.setText("[closeButton]");
        este_closeButton.setName("closeButton");
        // A click reaches the base class's onClose through handleClose.
        este_closeButton.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            handleClose(e);
          }
        });
        // RIGHT alignment inside the growing column pins the button to the footer's right edge.
        dialogFooterContentPane.add(este_closeButton, cc.xy(1, 1, CellConstraints.RIGHT, CellConstraints.DEFAULT));
      }
      dialogAndStatusPanel.add(este_dlgFooter, cc.xy(1, 3));
    }
  }

  // JFormDesigner - Variables declaration - DO NOT MODIFY  //GEN-BEGIN:variables
  private JPanel dialogAndStatusPanel;
  /**
   * Assigned only in initDialog; null before it runs.
   */
  private DialogHeader este_dlgHeader;
  private JPanel panel2;
  private JScrollPane este_scrollPane;
  private JTextArea este_textArea;
  private DialogFooter este_dlgFooter;
  private JButton este_closeButton;
  // JFormDesigner - End of variables declaration  //GEN-END:variables
}

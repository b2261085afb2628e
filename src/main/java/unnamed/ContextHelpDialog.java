/*
 * Builds a read-only, word-wrapping text dialog whose header shows the topic given to the
 * constructor and whose footer holds one close button. initDialog creates every component and lays
 * it into dialogAndStatusPanel. The base class reaches the parts through the overridden
 * checkSizes, getUsableScreenArea and getCloseButton, and initActions puts getTopic() into the
 * header title. The close button runs handleClose, which forwards to onClose. The constructor uses
 * este_scrollPane right after super(...), so initDialog has to have run inside the base
 * constructor.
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
import javax.swing.JTextArea;

public final class ContextHelpDialog
    extends HelpDialog {
  private static final Logger logger = Logger.getLogger(ContextHelpDialog.class.getName());

  /**
   * este_scrollPane is assigned only in initDialog, so the two calls below need that method to
   * have run during super(owner, body, topic); otherwise the field is still null here.
   */
  public ContextHelpDialog(JFrame owner, String body, String topic) {
    super(owner, body, topic);
    este_scrollPane.setCornerEnabled(true);
    // With the scroll pane itself also set non-opaque in initDialog, the viewport paints no
    // background of its own, so panel2's white shows wherever the text area does not cover it.
    este_scrollPane.getViewport().setOpaque(false);
  }

  @Override
  protected void initActions() {
    este_dlgHeader.setTitle(getTopic());
    // Only the title is used; the header description is set to null.
    este_dlgHeader.setDescription(null);
  }

  // Private Methods ==================

  private void handleClose(ActionEvent e) {
    onClose();
  }

  @Override
  protected JPanel checkSizes() {
    // Returns the outermost panel built in initDialog, whose three rows hold the header, the text
    // and the footer.
    return dialogAndStatusPanel;
  }

  @Override
  protected JTextArea getUsableScreenArea() {
    // Hands the base class the read-only text area inside the scroll pane.
    return este_textArea;
  }

  @Override
  protected JButton getCloseButton() {
    return este_closeButton;
  }

  @Override
  protected void initDialog() {
    // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
    dialogAndStatusPanel = new JPanel();
    este_dlgHeader = new DialogHeaderPanel();
    panel2 = new JPanel();
    este_scrollPane = new OverlayScrollPane();
    este_textArea = new JTextArea();
    este_dlgFooter = new SeparatedPanel();
    este_closeButton = new ActionButton();
    CellConstraints cc = new CellConstraints();
    
    // ======== dialogAndStatusPanel ========
    {
      dialogAndStatusPanel.setName("contentPanel");
      // One growing column and three rows: the header and footer keep their default heights, and
      // the middle row grows to take all spare height. cc.xy(1, n) below puts each part in row n.
      dialogAndStatusPanel.setLayout(new FormLayout(
          "default:grow",
          "default, fill:default:grow, default"));
      
      // ---- este_dlgHeader ----
      este_dlgHeader.setName("dialogHeader");
      dialogAndStatusPanel.add(este_dlgHeader, cc.xy(1, 1));
      
      // ======== panel2 ========
      {
        // DLU4_BORDER pads the white text panel by four dialog units on every side.
        panel2.setBorder(Borders.DLU4_BORDER);
        panel2.setBackground(Color.white);
        panel2.setName("panel2");
        panel2.setLayout(new FormLayout(
            "default:grow",
            "fill:default:grow"));
        
        // ======== este_scrollPane ========
        {
          este_scrollPane.setOpaque(false);
          este_scrollPane.setName("scrollPane");
          
          // ======== este_scrollPane content ========
          {
          // This scroll pane takes its child through getContentPanel() instead of setViewportView,
          // so the text area is added to that container.
          Container scrollingPaneSpContainer = este_scrollPane.getContentPanel();
          
          // ---- este_textArea ----
          este_textArea.setMargin(new Insets(5, 5, 5, 5));
          // Line wrap and word wrap together break long lines between words instead of letting
          // them run past the right edge.
          este_textArea.setWrapStyleWord(true);
          este_textArea.setLineWrap(true);
          // Read-only, so the user can select the text but cannot change it.
          este_textArea.setEditable(false);
          este_textArea.setName("contextHelpTextArea");
          scrollingPaneSpContainer.add(este_textArea);
          }
        }
        panel2.add(este_scrollPane, cc.xy(1, 1));
      }
      dialogAndStatusPanel.add(panel2, cc.xy(1, 2));
      
      // ---- este_dlgFooter ----
      {
        este_dlgFooter.setName("dialogFooter");
        Container dialogFooterContentPane = este_dlgFooter.getContentContainer();
        dialogFooterContentPane.setLayout(new FormLayout(
            "default:grow",
            "default"));
        
        // ---- este_closeButton ----
        este_closeButton.setText("[closeButton]");
        este_closeButton.setName("closeButton");
        // A click goes through handleClose to the base class's onClose.
        este_closeButton.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            handleClose(e);
          }
        });
        // RIGHT alignment inside the single growing column pushes the button to the footer's right
        // edge.
        dialogFooterContentPane.add(este_closeButton, cc.xy(1, 1, CellConstraints.RIGHT, CellConstraints.DEFAULT));
      }
      dialogAndStatusPanel.add(este_dlgFooter, cc.xy(1, 3));
    }
    // JFormDesigner - End of component initialization  //GEN-END:initComponents
  }

  // JFormDesigner - Variables declaration - DO NOT MODIFY  //GEN-BEGIN:variables
  private JPanel dialogAndStatusPanel;
  /**
   * These fields are assigned only by initDialog and stay null until it runs.
   */
  private DialogHeaderPanel este_dlgHeader;
  private JPanel panel2;
  private OverlayScrollPane este_scrollPane;
  private JTextArea este_textArea;
  private SeparatedPanel este_dlgFooter;
  private ActionButton este_closeButton;
  // JFormDesigner - End of variables declaration  //GEN-END:variables
}

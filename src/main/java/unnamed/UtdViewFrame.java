/*
 * The constructor builds the components first, then maximizes the window, and then takes its icon
 * from the "viewUtd" action. Next it subscribes to the node's entry-count changes and draws the
 * first dump. refresh renders the whole tree as text with TreeDumper and keeps the reader's scroll
 * position. Closing is handled by the window itself: the default close operation does nothing, so
 * the windowClosing listener hides and disposes the frame.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.InstanceContext;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Text window that shows a dump of a UnitTreeNode and redraws it whenever the entry count of that
 * node changes.
 */
public class UtdViewFrame extends JFrame {

  private static final Logger logger = Logger.getLogger(UtdViewFrame.class.getName());

  private InstanceContext context;

  private UnitTreeNode document;

  private JPanel panel;

  JScrollPane scrollPane;

  private JTextArea textArea;


  public UtdViewFrame(InstanceContext context, UnitTreeNode document) {
    this.context = context;

    // Must run first, because refresh and the caret call below use textArea and scrollPane.
    buildUi();
    setExtendedState(MAXIMIZED_BOTH);

    Action action = context.getActionManager().getAction("viewUtd");
    // Expects the action to exist and its small icon to be an ImageIcon; a missing action throws
    // NullPointerException and another icon type throws ClassCastException.
    Image iconImage = ((ImageIcon)action.getValue(Action.SMALL_ICON)).getImage();
    setIconImage(iconImage);

    this.document = document;

    this.document.addListener(new EntryCountListener() {
      @Override
      public void onEntryCountChanged(EntryCountChangeEvent event) {
        // Every entry-count change re-dumps the entire tree, not just the changed part.
        refresh();
      }
    });

    refresh();
    // Moves the caret to the start so the first view shows the top of the dump.
    textArea.setCaretPosition(0);
  }


  final void refresh() {
    String text = new TreeDumper().dumpTree(this.document);
    // Read before setText, because replacing the text can move the viewport and the old position
    // would be lost.
    final int value = scrollPane.getVerticalScrollBar().getValue();

    this.textArea.setText(text);

    // restore the previous scroll position once the text area has been updated
    SwingUtilities.invokeLater(new Runnable() {
      @Override
      public void run() {
        scrollPane.getVerticalScrollBar().setValue(value);
      }
    });
  }


  /**
   * The event is not used; hiding and then disposing releases the window's native resources.
   */
  final void closeWindow(WindowEvent event) {
    setVisible(false);
    dispose();
  }


  private void buildUi() {
    panel = new JPanel();
    scrollPane = new JScrollPane();
    textArea = new JTextArea();
    CellConstraints cc = new CellConstraints();

    //======== this ========
    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    setTitle("UtdView");
    addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        // Needed because the default close operation is DO_NOTHING_ON_CLOSE, so this listener is
        // the only thing that closes the frame.
        closeWindow(e);
      }
    });
    Container contentPane = getContentPane();
    contentPane.setLayout(new BorderLayout());

    //======== panel ========
    {
      panel.setBorder(Borders.DLU7_BORDER);
      // One column and one row that both grow, so the scroll pane fills the whole panel.
      panel.setLayout(new FormLayout(
          "default:grow",
          "fill:default:grow"));

      //======== scrollPane ========
      {

        //---- textArea ----
        textArea.setFont(new Font("Monospaced", Font.PLAIN, 12));
        scrollPane.setViewportView(textArea);
      }
      panel.add(scrollPane, cc.xy(1, 1));
    }
    contentPane.add(panel, BorderLayout.CENTER);
    // The size applies when the frame is not maximized; the constructor maximizes it after buildUi
    // returns.
    setSize(710, 595);
    setLocationRelativeTo(getOwner());
  }
}

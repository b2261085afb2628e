/*
 * Lets the user pick one entry from a list of ListEntry values, shown by display name, and then
 * confirm with a continue button or leave with cancel. checkSizes creates and lays out every
 * component. The base class reaches the parts through getUsableScreenArea, getList,
 * getContinueButton and getCancelButton, and createListEntry maps an entry to the item shown. List
 * clicks go to onListClicked, the buttons go to accept and cancel, and getSelectedEntry reads the
 * choice back through getSelectedBranch. createComponents uses este_dialogHeader, which only
 * checkSizes assigns, so checkSizes has to run before it.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.InstanceContext;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public final class ListSelectionDialog
    extends BranchSelectDialog {
  private static final Logger logger = Logger.getLogger(ListSelectionDialog.class.getName());

  public ListSelectionDialog(Navigator navigator, List<ListEntry> contexts) {
    super(navigator, contexts);
  }

  @Override
  protected void createComponents() {
    // The title text is looked up under the key "MainTitle".
    este_dialogHeader.setTitle(loadText("MainTitle"));
    este_dialogHeader.setIcon(Sidebar.getIcon(48));
    // The hand cursor shows that the header icon can be clicked.
    este_dialogHeader.getIconLabel().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    // Clicking the icon calls initDialog(), which this class does not override, so the base
    // class's version runs.
    este_dialogHeader.getIconLabel().addMouseListener(
        new MouseAdapter() {
          @Override
          public void mouseClicked(MouseEvent e) {
            initDialog();
          }
        });
  }

  @Override
  protected Object createListEntry(ListEntry context, InstanceContext c) {
    // Each list item is the entry's display-name string, so the list shows that text for every
    // entry.
    return context.getDisplayName();
  }

  @Override
  protected JPanel getUsableScreenArea() {
    // The outermost panel built in checkSizes: header, list and footer in its three rows.
    return este_contentPanel;
  }

  @Override
  protected JList getList() {
    return this.list;
  }

  @Override
  protected JButton getContinueButton() {
    return este_continueButton;
  }

  @Override
  protected JButton getCancelButton() {
    return este_cancelButton;
  }

  // Private Methods ==================

  private void handleContinue(ActionEvent e) {
    // Continue goes straight to the base class's accept().
    accept();
  }

  private void handleCancel(ActionEvent e) {
    // Cancel goes straight to the base class's cancel().
    cancel();
  }

  /**
   * Creates every component held in the fields below and lays them out; until this runs, all of
   * those fields are null.
   */
  @Override
  protected void checkSizes() {
    // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
    este_contentPanel = new JPanel();
    este_dialogHeader = new DialogHeader();
    este_listPanel = new JPanel();
    scrollPane = new JScrollPane();
    list = new JList();
    este_dialogFooter = new DialogFooter();
    este_continueButton = new JButton();
    este_cancelButton = new JButton();
    CellConstraints cc = new CellConstraints();
    
    // ======== este_contentPanel ========
    {
      // No border, so the panel sits flush in the dialog.
      este_contentPanel.setBorder(null);
      // One growing column and three rows. The header and footer keep their default heights, and
      // the list row grows to fill any extra height.
      este_contentPanel.setLayout(new FormLayout(
          "default:grow",
          "default, fill:default:grow, default"));
      
      // ---- este_dialogHeader ----
      este_contentPanel.add(este_dialogHeader, cc.xy(1, 1));
      
      // ======== este_listPanel ========
      {
        // DLU7_BORDER gives the white list panel a margin of seven dialog units on each side.
        este_listPanel.setBorder(Borders.DLU7_BORDER);
        este_listPanel.setBackground(Color.white);
        este_listPanel.setLayout(new FormLayout(
            "default:grow",
            "fill:default:grow"));
        
        // ======== scrollPane ========
        {
          
          // ---- list ----
          list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
          // SINGLE_SELECTION, set just above, allows at most one selected row, which fits
          // getSelectedEntry returning a single entry.
          list.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
              // List clicks go to onListClicked, which the base class handles, for example a
              // double-click.
              onListClicked(e);
            }
          });
          // The list is the scroll pane's viewport view, so long lists scroll.
          scrollPane.setViewportView(list);
        }
        este_listPanel.add(scrollPane, cc.xy(1, 1));
      }
      este_contentPanel.add(este_listPanel, cc.xy(1, 2));
      
      // ---- este_dialogFooter ----
      {
        Container dialogFooterContentPane = este_dialogFooter.getContentPanel();
        // "default:grow, 2*($lcgap, default)" expands to five columns: a growing spacer, then gap,
        // button, gap, button. The buttons therefore sit at columns 3 and 5, pushed right, and the
        // column group {3, 5} set next makes both buttons the same width.
        dialogFooterContentPane.setLayout(new FormLayout(
          "default:grow, 2*($lcgap, default)",
          "default"));
        ((FormLayout) dialogFooterContentPane.getLayout()).setColumnGroups(new int[][] { {3, 5} });
        
        // ---- este_continueButton ----
        este_continueButton.setText("[continueButton]");
        este_continueButton.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            handleContinue(e);
          }
        });
        // Continue sits in column 3, to the left of Cancel in column 5.
        dialogFooterContentPane.add(este_continueButton, cc.xy(3, 1));
        
        // ---- este_cancelButton ----
        este_cancelButton.setText("[cancelButton]");
        este_cancelButton.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            handleCancel(e);
          }
        });
        dialogFooterContentPane.add(este_cancelButton, cc.xy(5, 1));
      }
      este_contentPanel.add(este_dialogFooter, cc.xy(1, 3));
    }
    // JFormDesigner - End of component initialization  //GEN-END:initComponents
  }

  // JFormDesigner - Variables declaration - DO NOT MODIFY  //GEN-BEGIN:variables
  private JPanel este_contentPanel;
  /**
   * Assigned only by checkSizes; null before it runs.
   */
  private DialogHeader este_dialogHeader;
  private JPanel este_listPanel;
  private JScrollPane scrollPane;
  private JList list;
  private DialogFooter este_dialogFooter;
  private JButton este_continueButton;
  private JButton este_cancelButton;
  // JFormDesigner - End of variables declaration  //GEN-END:variables

  /**
   * Same as {@link #getSelectedBranch()}.
   */
  public ListEntry getSelectedEntry() {
    // Returns the same entry as getSelectedBranch(), so both report the same selection.
    return getSelectedBranch();
  }
}

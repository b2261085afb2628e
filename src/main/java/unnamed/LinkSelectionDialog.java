/*
 * Lets the user pick one link entry from a list, building on BranchSelectDialog. checkSizes builds
 * the whole component tree. The getter overrides hand its list, its buttons and its content panel
 * to the base class. createListEntry wraps each ListEntry in a LinkListItem flagged by whether its
 * form has pending items, and LinkCellRenderer draws that flag as the shared TREE_MARK_ICON.
 * Continue leads to accept and Cancel to cancel, and getSelectedEntry reads the choice back
 * through getSelectedBranch.
 */
package unnamed;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.InstanceContext;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

/**
 * List dialog for choosing one link entry. Entries with pending items in their form get a mark
 * icon.
 */
public final class LinkSelectionDialog extends BranchSelectDialog {

    private static final Logger LOGGER = Logger.getLogger(LinkSelectionDialog.class.getName());
    /**
     * This icon is shared by all instances and by LinkCellRenderer. It is created and tinted once,
     * on the first construction.
     */
    static Icon TREE_MARK_ICON;

    private JPanel contentPanel;
    private PopupHeaderPanel dialogHeader;
    private TexturedPanel listPanel;
    private OverlayScrollPane scrollPanel;
    private JList linkList;
    private SeparatedPanel dialogFooter;
    private StyledButton continueButton;
    private StyledButton cancelButton;

    /**
     * After the base construction, the constructor applies the small font to the list. It creates
     * the shared mark icon if needed, installs the cell renderer and frames the scroll panel.
     */
    public LinkSelectionDialog(Navigator navigator, List<ListEntry> items) {
        // The base constructor must have run checkSizes, because getList() and scrollPanel are
        // used straight after this call.
        super(navigator, items);
        FontSizes.applySmallFont(getList());

        // Only the first dialog to reach this line finds the field null; every later instance
        // reuses the icon that was already tinted.
        if (TREE_MARK_ICON == null) {
            TREE_MARK_ICON = IconBindings.checkMissingIcons().createIcon(
                    IconName.TREE_NODE_MARK_DOT);
            // The cast assumes the created icon is a ColorShadowIcon. Any other icon type would
            // throw ClassCastException here.
            Color color = ColorPalette.getInstance().getColor(ColorName.riagBlue, ColorShade.Minus40);
            ((ColorShadowIcon) TREE_MARK_ICON).setPaint(color);
        }
        // Each dialog gets its own renderer. The renderer reads the theme colours once, when it is
        // constructed.
        getList().setCellRenderer(new LinkCellRenderer(this));
        Color borderColor = ThemeManager.getActiveTheme().getColor(ThemeResource.FRAME_BORDER, ColorResource.BORDER);
        // The scroll panel gets a 1-pixel line border in the active theme's frame border colour.
        scrollPanel.setBorder(new javax.swing.border.LineBorder(borderColor, 1));
    }

    @Override
    protected void createComponents() {
        // Only the header title is set here; the buttons keep their placeholder texts as far as
        // this class is concerned.
        dialogHeader.setTitle(loadText("MainTitle"));
    }

    @Override
    protected javax.swing.JPanel getUsableScreenArea() {
        // These getters return the fields created in checkSizes and are null before it has run.
        return contentPanel;
    }

    @Override
    protected JList getList() {
        return linkList;
    }

    @Override
    protected javax.swing.JButton getContinueButton() {
        return continueButton;
    }

    @Override
    protected javax.swing.JButton getCancelButton() {
        return cancelButton;
    }

    private void onContinueClicked(ActionEvent evt) {
        accept();
    }

    private void onCancelClicked(ActionEvent evt) {
        cancel();
    }

    @Override
    protected Object createListEntry(ListEntry item, InstanceContext ctx) {
        // The form is looked up by the entry's search key and first page. If no form is found, the
        // entry is unmarked; for example, a found form with pending items yields a marked entry,
        // and a missing form yields false.
        FormItem formItem = ctx.getMainModule().lookupForm(item.getSearchKey(), item.getFirstPage(), false);
        if (formItem != null) {
            return new LinkListItem(item, formItem.hasPendingItems());
        }
        return new LinkListItem(item, false);
    }

    @Override
    protected void checkSizes() {
        // Although named checkSizes, this method creates every component, and each call replaces
        // all the fields with new instances.
        contentPanel = new JPanel();
        dialogHeader = new PopupHeaderPanel();
        listPanel = new TexturedPanel();
        scrollPanel = new OverlayScrollPane();
        linkList = new JList();
        dialogFooter = new SeparatedPanel();
        continueButton = new StyledButton();
        cancelButton = new StyledButton();

        CellConstraints cc = new CellConstraints();

        // ======== contentPanel ========
        {
            contentPanel.setBorder(null);
            contentPanel.setName("contentPanel");
            // There are three rows: the header at its preferred height, the list filling and
            // taking all extra height, and the footer at its preferred height.
            contentPanel.setLayout(new FormLayout("default:grow", "default, fill:default:grow, default"));

            // ---- dialogHeader ----
            dialogHeader.setName("dialogHeader");
            contentPanel.add(dialogHeader, cc.xy(1, 1));

            // ======== listPanel ========
            {
                listPanel.setBackground(Color.white);
                listPanel.setName("panel2");
                listPanel.setLayout(new FormLayout("default:grow", "fill:default:grow"));

                // ======== scrollPanel ========
                {
                    scrollPanel.setName("scrollPane1");
                    Container scrollPanelContentPanel = scrollPanel.getContentPanel();

                    // ---- linkList ----
                    linkList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                    linkList.setName("linkList");
                    // Every mouse click on the list is forwarded to onListClicked from the base
                    // class, which is separate from the Continue button path.
                    linkList.addMouseListener(new MouseAdapter() {

                        @Override
                        public void mouseClicked(MouseEvent evt) {
                            onListClicked(evt);
                        }
                    });
                    // The list is added to the overlay scroll panel's content panel, not through a
                    // viewport call as in a plain JScrollPane.
                    scrollPanelContentPanel.add(linkList);
                }
                listPanel.add(scrollPanel, cc.xy(1, 1));
            }
            contentPanel.add(listPanel, cc.xy(1, 2));

            // ======== dialogFooter ========
            {
                dialogFooter.setName("dialogFooter");
                Container dialogFooterContentPanel = dialogFooter.getContentContainer();
                // This is the same five-column spec as in the print dialogs: a growing filler,
                // then two gap-and-button pairs aligned to the right.
                dialogFooterContentPanel.setLayout(new FormLayout("default:grow, 2*($lcgap, default)", "default"));
                ((FormLayout) dialogFooterContentPanel.getLayout()).setColumnGroups(new int[][] { { 3, 5 } });

                // ---- continueButton ----
                continueButton.setText("[continueButton]");
                // Only Continue gets the PRIMARY style, which marks it as the main action.
                continueButton.setStyle(ButtonStyle.PRIMARY);
                continueButton.setName("continueButton");
                continueButton.addActionListener(new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        onContinueClicked(e);
                    }
                });
                // Continue sits in column 5 and Cancel in column 3, so Cancel appears left of
                // Continue. Grouping the two columns gives both buttons the same width.
                dialogFooterContentPanel.add(continueButton, cc.xy(5, 1));

                // ---- cancelButton ----
                cancelButton.setText("[cancelButton]");
                cancelButton.setName("cancelButton");
                cancelButton.addActionListener(new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        onCancelClicked(e);
                    }
                });
                dialogFooterContentPanel.add(cancelButton, cc.xy(3, 1));
            }
            // The footer takes the third, non-growing row.
            contentPanel.add(dialogFooter, cc.xy(1, 3));
        }
    }

  /**
   * Same as {@link #getSelectedBranch()}.
   */
  public ListEntry getSelectedEntry() {
    // This adds nothing beyond the delegation, so it returns exactly what getSelectedBranch
    // yields, including when nothing was chosen.
    return getSelectedBranch();
  }
}

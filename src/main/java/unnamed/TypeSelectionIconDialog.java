/*
 * A variant of the type list dialog whose header also shows an icon, built from plain buttons, a
 * DialogHeader and a DialogFooter. getUsableScreenArea builds and wires the components, the four
 * getters expose them to the superclass, and initComponents then sets the header's title,
 * description and icon, so it needs the header to exist. Unlike the themed variant, continue comes
 * before cancel and the button columns are not grouped, so each button keeps its own width.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class TypeSelectionIconDialog extends SteTypeDialog
{
    private static final Logger logger = Logger.getLogger(TypeSelectionIconDialog.class.getName());
    public TypeSelectionIconDialog(JFrame owner, String aTitle[], SteType aTypos[])
    {
        super(owner, aTitle, aTypos);
    }

    protected void initComponents()
    {
        header.setTitle(loadText("MainTitle"));
        header.setDescription(loadText("Header"));
        header.setIcon(Messages.getIcon("Resource", "dlgSTEType.icon"));
    }

    protected JList getList()
    {
        return typeList;
    }

    protected JButton getContinueButton()
    {
        return continueButton;
    }

    protected JButton getCancelButton()
    {
        return cancelButton;
    }

    protected JPanel getPanel()
    {
        return contentPanel;
    }

    protected void onTypeClicked(MouseEvent e)
    {
        onListClicked(e);
    }

    /**
     * Cancel and continue clicks go to the inherited checkSizes and initDialog respectively.
     */
    protected void onCancel(ActionEvent e)
    {
        checkSizes();
    }

    protected void onContinue(ActionEvent e)
    {
        initDialog();
    }

    protected void getUsableScreenArea()
    {
        contentPanel = new JPanel();
        header = new DialogHeader();
        listPanel = new JPanel();
        scrollPane = new JScrollPane();
        typeList = new JList();
        footer = new DialogFooter();
        continueButton = new JButton();
        cancelButton = new JButton();
        CellConstraints cc = new CellConstraints();
        contentPanel.setBorder(null);
        contentPanel.setLayout(new FormLayout("default:grow", "default, fill:default:grow, default"));
        header.setTitle("[select type of new tax declaration]");
        contentPanel.add(header, cc.xy(1, 1));
        // A 7-dialog-unit empty border insets the scroll pane inside the white panel.
        listPanel.setBorder(Borders.DLU7_BORDER);
        listPanel.setBackground(Color.white);
        listPanel.setLayout(new FormLayout("default:grow", "fill:default:grow"));
        // 0 is ListSelectionModel.SINGLE_SELECTION.
        typeList.setSelectionMode(0);
        typeList.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                onTypeClicked(e);
            }
        });
        scrollPane.setViewportView(typeList);
        listPanel.add(scrollPane, cc.xy(1, 1));
        contentPanel.add(listPanel, cc.xy(1, 2));
        Container footerContent = footer.getContentPanel();
        // A growing spacer, then a gap and a button twice: continue lands in column 3 and cancel
        // in column 5, both at the right.
        footerContent.setLayout(new FormLayout("default:grow, 2*($lcgap, default)", "default"));
        continueButton.setText("[continueButton]");
        // OR-ing the style with 1 adds Font.BOLD to the current style.
        continueButton.setFont(continueButton.getFont().deriveFont(continueButton.getFont().getStyle() | 1));
        continueButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                onContinue(e);
            }
        });
        footerContent.add(continueButton, cc.xy(3, 1));
        cancelButton.setText("[cancelButton]");
        cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                onCancel(e);
            }
        });
        footerContent.add(cancelButton, cc.xy(5, 1));
        contentPanel.add(footer, cc.xy(1, 3));
    }

    /**
     * Assigned only in getUsableScreenArea and null before it runs.
     */
    private JPanel contentPanel;
    private DialogHeader header;
    private JPanel listPanel;
    private JScrollPane scrollPane;
    private JList typeList;
    private DialogFooter footer;
    private JButton continueButton;
    private JButton cancelButton;
}

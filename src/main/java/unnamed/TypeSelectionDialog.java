/*
 * Lets the user pick one of the SteType values handed to the superclass, using a themed list
 * inside a textured panel, with a cancel button and a bold primary continue button.
 * getUsableScreenArea creates and lays out every component and wires list clicks and both buttons
 * to handlers that pass on to inherited methods. The superclass reaches the widgets through
 * getList, getContinueButton, getCancelButton and getPanel. initComponents fills the header and
 * needs it to exist already, and the constructor restyles the list once the superclass constructor
 * returns.
 */
package unnamed;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.LineBorder;

public class TypeSelectionDialog extends SteTypeDialog
{
    private static final Logger logger = Logger.getLogger(TypeSelectionDialog.class.getName());
    public TypeSelectionDialog(JFrame owner, String aTitle[], SteType aTypos[])
    {
        super(owner, aTitle, aTypos);
        // getList() must already be non-null when super returns, since setCellRenderer is called
        // on it without a check.
        FontSizes.applySmallFont(getList());
        getList().setCellRenderer(new ListItemRenderer());
        Color borderColor = ThemeManager.getActiveTheme().getColor(ThemeResource.FRAME_BORDER, ColorResource.BORDER);
        // The scroll pane is found from the list rather than through the field; when none is
        // found, no border is set.
        JComponent scrollPane = TabOrderRenderer.findScrollPane(getList());
        if(scrollPane != null)
            scrollPane.setBorder(new LineBorder(borderColor, 1));
        setPreferredSize(new Dimension(480, 380));
    }

    /**
     * Sets the title and description from the dialog texts, overwriting the bracketed placeholder
     * title set when the header was built.
     */
    protected void initComponents()
    {
        header.setTitle(loadText("MainTitle"));
        header.setDescription(loadText("Header"));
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

    /**
     * List clicks arrive here and go on to the inherited onListClicked with the raw event.
     */
    protected void onTypeClicked(MouseEvent e)
    {
        onListClicked(e);
    }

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
        header = new PopupHeaderPanel();
        listPanel = new TexturedPanel();
        scrollPane = new JScrollPane();
        typeList = new JList();
        footer = new SeparatedPanel();
        cancelButton = new StyledButton();
        continueButton = new StyledButton();
        CellConstraints cc = new CellConstraints();
        contentPanel.setBorder(null);
        contentPanel.setName("contentPanel");
        contentPanel.setLayout(new FormLayout("default:grow", "default, fill:default:grow, default"));
        header.setTitle("[select type of new tax declaration]");
        header.setName("dialogHeader");
        contentPanel.add(header, cc.xy(1, 1));
        listPanel.setBackground(Color.white);
        listPanel.setName("panel2");
        listPanel.setLayout(new FormLayout("default:grow", "fill:default:grow"));
        scrollPane.setName("scrollPane1");
        // Mode 0 is ListSelectionModel.SINGLE_SELECTION, so at most one type is selected.
        typeList.setSelectionMode(0);
        typeList.setName("steTypeList");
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
        footer.setName("dialogFooter");
        Container footerContent = footer.getContentContainer();
        // Columns: a growing spacer, then a gap and a button twice, so the buttons sit in columns
        // 3 and 5 against the right edge; the column group below gives both the same width.
        footerContent.setLayout(new FormLayout("default:grow, 2*($lcgap, default)", "fill:pref"));
        ((FormLayout)footerContent.getLayout()).setColumnGroups(new int[][] {
            {
                3, 5
            }
        });
        cancelButton.setText("[cancelButton]");
        cancelButton.setName("cancelButton");
        cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                onCancel(e);
            }
        });
        footerContent.add(cancelButton, cc.xy(3, 1));
        continueButton.setText("[continueButton]");
        // OR-ing the style with 1 (Font.BOLD) makes the text bold and keeps any italic already
        // set.
        continueButton.setFont(continueButton.getFont().deriveFont(continueButton.getFont().getStyle() | 1));
        continueButton.setStyle(ButtonStyle.PRIMARY);
        continueButton.setName("continueButton");
        continueButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                onContinue(e);
            }
        });
        footerContent.add(continueButton, cc.xy(5, 1));
        contentPanel.add(footer, cc.xy(1, 3));
    }

    /**
     * Assigned only in getUsableScreenArea.
     */
    private JPanel contentPanel;
    private PopupHeaderPanel header;
    private TexturedPanel listPanel;
    private JScrollPane scrollPane;
    private JList typeList;
    private SeparatedPanel footer;
    private StyledButton cancelButton;
    private StyledButton continueButton;
}

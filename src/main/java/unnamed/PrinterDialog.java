/*
 * Builds the components of a printer settings dialog and hands them to PrintSettingsDialog through
 * the overridden accessors. createComponents assembles a three-row content panel: a header, a
 * white main area with a row showing a caption and a bold printer name above an empty table
 * holder, and a footer whose close button calls saveAndDismiss. layoutComponents then fills in the
 * header's title and description. Every accessor returns a field assigned in createComponents, so
 * createComponents must run before layoutComponents and before any accessor is used; until then
 * these fields are null.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PrinterDialog extends PrintSettingsDialog
{
    private static final Logger logger = Logger.getLogger(PrinterDialog.class.getName());

    private JPanel contentPanel;
    private DialogHeaderPanel headerPanel;
    private SeparatedPanel footerPanel;
    private StyledButton closeButton;
    private JPanel mainPanel;
    private JPanel printerPanel;
    private JLabel printerNameLabel;
    private JLabel printerValueLabel;
    private JPanel tableHolder;

    public PrinterDialog(JFrame parent, PrintSettings dataSource)
    {
        super(parent, dataSource);
    }

    public PrinterDialog(BaseDialog parent, PrintSettings dataSource)
    {
        super(parent, dataSource);
    }

    /**
     * Sets the title and description of the dialog header.
     */
    @Override
    protected void layoutComponents()
    {
        headerPanel.setTitle(localizedText("MainTitle"));
        headerPanel.setDescription(localizedText("Header"));
    }

    @Override
    protected void createComponents()
    {
        contentPanel = new JPanel();
        headerPanel = new DialogHeaderPanel();
        footerPanel = new SeparatedPanel();
        closeButton = new StyledButton();
        mainPanel = new JPanel();
        printerPanel = new JPanel();
        printerNameLabel = new JLabel();
        printerValueLabel = new JLabel();
        tableHolder = new JPanel();

        CellConstraints cc = new CellConstraints();

        //======== this ========
        contentPanel.setName("contentPanel");
        // Row 1 holds the header, row 2 the main panel, which fills and takes all extra height,
        // and row 3 the footer.
        contentPanel.setLayout(new FormLayout(
                "default:grow",
                "default, fill:default:grow, default"));

        //======== dialogHeader ========
        headerPanel.setName("dialogHeader");
        contentPanel.add(headerPanel, cc.xy(1, 1));

        //======== dialogFooter ========
        footerPanel.setName("dialogFooter");

        //======== contentContainer ========
        {
            Container contentContainer = footerPanel.getContentContainer();
            // Only column 5 is used; the growing column 3 pushes the close button to the right
            // edge.
            contentContainer.setLayout(new FormLayout(
                    "default, $lcgap, default:grow, $lcgap, default",
                    "default"));

            //---- btnClose ----
            closeButton.setText("btnClose.text");
            closeButton.setName("btnClose");
            closeButton.addActionListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    onCloseClicked(e);
                }
            });
            contentContainer.add(closeButton, cc.xy(5, 1));
        }
        contentPanel.add(footerPanel, cc.xy(1, 3));

        //======== mainPanel ========
        {
            mainPanel.setBackground(Color.white);
            mainPanel.setBorder(Borders.DLU7_BORDER);
            mainPanel.setName("mainPanel");
            // Stacks the printer row above the table holder with a paragraph gap; only the table
            // holder's row grows and fills.
            mainPanel.setLayout(new FormLayout(
                    "default:grow",
                    "default, $pgap, fill:default:grow"));

            //======== panel1 ========
            {
                // The inner panels are non-opaque so the main panel's white background shows
                // through them.
                printerPanel.setOpaque(false);
                printerPanel.setName("panel1");
                // The caption sits in column 1 and the name in the growing column 3.
                printerPanel.setLayout(new FormLayout(
                        "default, $ugap, default:grow",
                        "default"));

                //---- labelPrinterName ----
                printerNameLabel.setText("labelPrinterName.text");
                printerNameLabel.setName("labelPrinterName");
                printerPanel.add(printerNameLabel, cc.xy(1, 1));

                //---- textPrinterName ----
                printerValueLabel.setOpaque(false);
                printerValueLabel.setText("Sample text");
                // Adding Font.BOLD with a bitwise OR keeps any style the label's font already has,
                // e.g. italic becomes bold italic.
                printerValueLabel.setFont(printerValueLabel.getFont().deriveFont(printerValueLabel.getFont().getStyle() | Font.BOLD));
                printerValueLabel.setName("textPrinterName");
                printerPanel.add(printerValueLabel, cc.xy(3, 1));
            }
            mainPanel.add(printerPanel, cc.xy(1, 1));

            //======== tableHolder ========
            {
                tableHolder.setOpaque(false);
                tableHolder.setName("tableHolder");
                // BorderLayout lets a component placed in its centre fill the whole holder.
                tableHolder.setLayout(new BorderLayout());
            }
            mainPanel.add(tableHolder, cc.xy(1, 3));
        }
        contentPanel.add(mainPanel, cc.xy(1, 2));
    }

    private void onCloseClicked(ActionEvent e)
    {
        saveAndDismiss();
    }

    // ====================================================================
    // Overrides of PrintSettingsDialog methods that expose the dialog's components.
    // ====================================================================

    /**
     * @return The panel holding the dialog contents.
     */
    @Override
    protected JPanel createContentPanel()
    {
        return contentPanel;
    }

    /**
     * @return The close button.
     */
    @Override
    protected JButton getCloseButton()
    {
        return closeButton;
    }

    /**
     * @return The label captioning the printer name.
     */
    @Override
    protected JLabel getPrinterNameLabel()
    {
        return printerNameLabel;
    }

    /**
     * @return The label showing the printer name.
     */
    @Override
    protected JLabel getPrinterValueLabel()
    {
        return printerValueLabel;
    }

    /**
     * @return The panel that holds the table.
     */
    @Override
    protected JPanel getPrinterPanel()
    {
        // Returns the table holder, the BorderLayout panel in the main panel's growing row, not
        // the panel holding the printer name labels.
        return tableHolder;
    }

}

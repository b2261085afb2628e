package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.swing.util.ActionLabel;
import com.jgoodies.swing.util.TableUtilities;
import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.InstanceContext;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

public final class AboutDialog2 extends AboutDialogBase {

    /**
     * Package-visible so that SystemPropertiesModel can log its failures through the same logger.
     */
    static final Logger LOGGER = Logger.getLogger(AboutDialog2.class.getName());
    /**
     * None of these fields has an initializer. That matters if the superclass constructor leads to
     * getUsableScreenArea, because an initializer would run after super(context) returns and
     * overwrite the components built there.
     */
    private JPanel contentPanel;
    private DialogHeader dialogHeader;
    private JTabbedPane tabbedPane;
    private JPanel aboutPanel;
    private JLabel productLabel;
    private JLabel copyrightLabel;
    private JLabel vendorLink;
    private JPanel legalDisclaimerPanel;
    private JLabel poweredByLabel;
    private JPanel versionPanel;
    /**
     * Typed as JLabel, like vendorLink, poweredByLabel and remoteSupportLink, but
     * createActionLabels assigns an ActionLabel to each; the constructor's casts depend on that.
     */
    private JLabel showLogLink;
    private JTextField logPathField;
    private JLabel remoteSupportLink;
    private JPanel systemPanel;
    private JScrollPane propertiesScrollPane;
    private JTable propertiesTable;

    private DialogFooter footerPanel;
    private JButton closeButton;

    public AboutDialog2(InstanceContext context) {
        super(context);

        setTitle(AppRuntime.getApplication().getProductName());
        // Index 0 is aboutPanel because it is the first tab added in getUsableScreenArea, so its
        // "[product name]" title is replaced by the version string.
        tabbedPane.setTitleAt(0, AppRuntime.getApplication().getVersion());
        versionPanel.setVisible(true);
        ((ActionLabel) showLogLink).setAction(context.getActionManager().getAction("helpShowLog"));
        // getCanonicalPath resolves the path against the file system and can throw IOException. On
        // any exception the warning is logged and the field shows the absolute path instead, which
        // needs no such lookup.
        try {
            logPathField.setText(AppConfig.getInstance().getErrorLog().getCanonicalPath());
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "unexpected", ex);
            logPathField.setText(AppConfig.getInstance().getErrorLog().getAbsolutePath());
        }
        ((ActionLabel) remoteSupportLink).setAction(context.getActionManager()
                .getAction("helpRemoteSupport"));
        // The table is non-opaque (set in getUsableScreenArea), so this viewport colour shows
        // through it and fills the area below the last row with white.
        propertiesScrollPane.getViewport().setBackground(Color.WHITE);
        // Rows arrive sorted by property name, ignoring case.
        propertiesTable.setModel(new SystemPropertiesModel(this));
        // Because auto-resize is off, each column keeps the width computed here, and the scroll
        // pane scrolls sideways when long values make the table wider than the tab.
        TableUtilities.resizeColumnsToPreferredWidth(propertiesTable);
    }

    /**
     * Returns the button built in getUsableScreenArea rather than making a new one, so it is null
     * if that method has not run yet; the create* overrides below work the same way.
     */
    @Override
    protected JButton createCloseButton() {
        return closeButton;
    }

    @Override
    protected JLabel createProductLabel() {
        return productLabel;
    }

    @Override
    protected JComponent createVendorComponent() {
        return vendorLink;
    }

    @Override
    protected JComponent createSupportComponent() {
        return poweredByLabel;
    }

    @Override
    protected JLabel createCopyrightLabel() {
        return copyrightLabel;
    }

    @Override
    protected JPanel createPanel() {
        return contentPanel;
    }

    @Override
    protected void createTitle() {
        // The title is the "about" text, a space and the version, e.g. "About" with version "5.2"
        // gives "About 5.2".
        dialogHeader.setTitle(
                getAboutText("about") + " " + AppRuntime.getApplication().getVersion());
        // Every "#" in the "header" text becomes the version; replaceAll reads "#" as a regular
        // expression that matches itself, so "Release # notes" with version 5.2 yields "Release
        // 5.2 notes".
        dialogHeader.setDescription(getAboutText("header").replaceAll("#",
                AppRuntime.getApplication().getVersion()));
        dialogHeader.setIcon(Messages.getResourceIcon("Resource", "aboutDialog.icon"));
    }

    /**
     * Reached only through closeButton's listener; the event itself is not used.
     */
    private void onCloseClicked(ActionEvent evt) {
        closeDialog();
    }

    /**
     * Creates the four link labels as ActionLabel instances, so the JLabel-typed fields can later
     * be cast and given actions.
     */
    private void createActionLabels() {
        vendorLink = new ActionLabel("");
        poweredByLabel = new ActionLabel("");
        showLogLink = new ActionLabel("");
        remoteSupportLink = new ActionLabel("");
    }

    /**
     * Builds the whole component tree: it creates every field, then nests header, tabs and footer
     * inside contentPanel; each cc.xy call names a FormLayout cell as column, row.
     */
    @Override
    protected void getUsableScreenArea() {
        // Runs first so the four ActionLabel fields exist before later steps set their text or add
        // them to panels.
        createActionLabels();
        contentPanel = new JPanel();
        dialogHeader = new DialogHeader();
        tabbedPane = new JTabbedPane();
        aboutPanel = new JPanel();
        productLabel = new JLabel();
        copyrightLabel = new JLabel();
        legalDisclaimerPanel = new JPanel();
        versionPanel = new JPanel();
        logPathField = new JTextField();
        systemPanel = new JPanel();
        propertiesScrollPane = new JScrollPane();
        propertiesTable = new JTable();
        footerPanel = new DialogFooter();
        closeButton = new JButton();

        CellConstraints cc = new CellConstraints();

        //======== contentPanel ========
        {
            contentPanel.setBorder(null);
            // Preferred size in pixels; the growing middle row takes whatever height the header
            // and footer leave.
            contentPanel.setPreferredSize(new Dimension(410, 370));
            contentPanel.setName("contentPanel");
            // One growing column and three rows: header in row 1, the tab pane in row 2 filling
            // and growing, footer in row 3.
            contentPanel.setLayout(
                    new FormLayout("default:grow", "default, fill:default:grow, default"));

            //---- dialogHeader ----
            dialogHeader.setName("dialogHeader");
            contentPanel.add(dialogHeader, cc.xy(1, 1));

            //======== tabbedPane ========
            {
                tabbedPane.setBorder(Borders.DLU7_BORDER);
                tabbedPane.setBackground(Color.white);
                tabbedPane.setOpaque(true);
                tabbedPane.setName("tabbedPane");

                //======== aboutPanel ========
                {
                    aboutPanel.setBorder(Borders.DLU7_BORDER);
                    aboutPanel.setOpaque(false);
                    aboutPanel.setName("aboutTabPanel");
                    aboutPanel.setLayout(new FormLayout("left:default:grow",
                            "default, $pgap, default, $lgap, default, $pgap, fill:default, $pgap, default, default:grow, default"));

                    //---- productLabel ----
                    productLabel.setText("productLabel");
                    // ORing in BOLD keeps any style the font already had, so an italic font
                    // becomes bold italic.
                    productLabel.setFont(productLabel.getFont().deriveFont(
                            productLabel.getFont().getStyle() | Font.BOLD));
                    productLabel.setName("productLabel");
                    aboutPanel.add(productLabel, cc.xy(1, 1));

                    //---- copyrightLabel ----
                    copyrightLabel.setText("copyrightLabel");
                    copyrightLabel.setName("copyrightLabel");
                    aboutPanel.add(copyrightLabel, cc.xy(1, 3));

                    //---- vendorLink ----
                    vendorLink.setText("vendorLink");
                    vendorLink.setName("vendorLink");
                    aboutPanel.add(vendorLink, cc.xy(1, 5));

                    //======== legalDisclaimerPanel ========
                    {
                        legalDisclaimerPanel.setName("legalDisclaimerContainer");
                        legalDisclaimerPanel.setLayout(new BorderLayout());
                    }
                    aboutPanel.add(legalDisclaimerPanel, cc.xy(1, 7));

                    //---- poweredByLabel ----
                    poweredByLabel.setText("Powered by Acme Ledger");
                    poweredByLabel.setFont(poweredByLabel.getFont().deriveFont(
                            poweredByLabel.getFont().getStyle() | Font.ITALIC));
                    poweredByLabel.setName("poweredByLabel");
                    aboutPanel.add(poweredByLabel, cc.xy(1, 9));

                    //======== versionPanel ========
                    {
                        versionPanel.setOpaque(false);
                        versionPanel.setName("kantonVersionSpecificPanel");
                        // Link at its preferred width in column 1, a gap, then a growing column
                        // for the log path; remoteSupportLink sits under the first link in row 3.
                        versionPanel.setLayout(new FormLayout("left:default, $lcgap, default:grow",
                                "default, $lgap, default"));

                        //---- showLogLink ----
                        showLogLink.setText("showLogLink");
                        showLogLink.setName("showLogLink");
                        versionPanel.add(showLogLink, cc.xy(1, 1));

                        //---- logPathField ----
                        logPathField.setEditable(false);
                        // Not editable and not opaque, so the path reads like plain text on the
                        // panel yet can still be selected and copied.
                        logPathField.setOpaque(false);
                        logPathField.setName("logPathField");
                        versionPanel.add(logPathField, cc.xy(3, 1));

                        //---- remoteSupportLink ----
                        remoteSupportLink.setText("remoteSupportLink");
                        remoteSupportLink.setName("remoteSupportLink");
                        versionPanel.add(remoteSupportLink, cc.xy(1, 3));
                    }
                    // FILL stretches versionPanel across the whole column despite the column's
                    // left alignment, giving the path field's growing column room to widen.
                    aboutPanel.add(versionPanel, cc.xy(1, 11, CellConstraints.FILL, CellConstraints.DEFAULT));
                }
                // The constructor overwrites this tab title with the version string.
                tabbedPane.addTab("[product name]", aboutPanel);

                //======== systemPanel ========
                {
                    systemPanel.setBorder(null);
                    systemPanel.setOpaque(false);
                    systemPanel.setName("systemTabPanel");
                    systemPanel.setLayout(new BorderLayout());

                    //======== propertiesScrollPane ========
                    {
                        propertiesScrollPane.setBorder(BorderFactory.createEmptyBorder());
                        propertiesScrollPane.setName("propertiesScrollPane");

                        //---- propertiesTable ----
                        propertiesTable.setOpaque(false);
                        propertiesTable.setBorder(BorderFactory.createEmptyBorder());
                        // Keeps the column widths set in the constructor instead of squeezing them
                        // into the viewport width.
                        propertiesTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                        propertiesTable.setName("propertiesTable");
                        propertiesScrollPane.setViewportView(propertiesTable);
                    }
                    systemPanel.add(propertiesScrollPane, BorderLayout.CENTER);
                }
                tabbedPane.addTab("System", systemPanel);
            }
            contentPanel.add(tabbedPane, cc.xy(1, 2));

            //======== footerPanel ========
            {
                footerPanel.setName("panel1");
                Container footerPanelContentPanel = footerPanel.getContentPanel();
                // Column 1 stays empty and grows, pushing the button in column 3 to the right
                // edge; $button gives it the standard button width.
                footerPanelContentPanel.setLayout(
                        new FormLayout("default:grow, $lcgap, $button", "default"));

                //---- closeButton ----
                closeButton.setText("[closeButton]");
                closeButton.setOpaque(false);
                closeButton.setName("closeButton");
                // Clicking the button leads through onCloseClicked to closeDialog.
                closeButton.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        onCloseClicked(e);
                    }
                });
                footerPanelContentPanel.add(closeButton, cc.xy(3, 1));
            }
            contentPanel.add(footerPanel, cc.xy(1, 3));
        }
    }
}

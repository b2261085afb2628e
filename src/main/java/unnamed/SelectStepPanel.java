/*
 * Builds the main page. createView first creates the proxy status panel and a StartPanel button
 * bar. It then puts the button bar in a FramedPanel at the centre and a footer at the bottom. The
 * footer holds the version label, the proxy status and, outside simple layout, the data folder.
 * restoreSize and saveSize keep the page size in preferences under LayoutUtils keys; refresh and
 * saveSize need createView to have run.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.swing.util.UIFactory;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Builds the main page view.
 * <p/>
 */
public final class SelectStepPanel implements ContextHolder {
    private static final Logger LOGGER = Logger.getLogger(SelectStepPanel.class.getName());

    private JPanel mainPanel;
    private JPanel buttonPanel;
    private StartPanel buttonBar;
    /**
     * Read from the config in createPanels. True drops the data folder panel and the frame, and
     * passes false to StartPanel.
     */
    private boolean simple = false;
    private ProxyStatusPanel proxyStatusPanel;
    private InstanceContext context;


    public SelectStepPanel(InstanceContext ctx) {
        context = ctx;
    }

    private void createPanels() {
        // create bottom
        proxyStatusPanel = new ProxyStatusPanel(getContext().getMainModule());

        simple = AppConfig.getInstance().isSimpleLayout();
        // create buttonpanel
        buttonBar = new StartPanel(!simple, getContext());
        buttonPanel = buttonBar.buildPanel();
    }

    public JComponent createView() {
        createPanels();
        // create main panel
        mainPanel = new RefreshablePanel();
        mainPanel.setLayout(new BorderLayout());

        mainPanel.add(createHeaderPanel(), BorderLayout.CENTER);
        mainPanel.add(createFooter(), BorderLayout.SOUTH);

        buttonPanel.transferFocus();
        return mainPanel;
    }

    private JComponent createDataFolderPanel() {
        // The columns hold the disk icon, the caption, then a growing label with the path,
        // separated by 4dlu gaps.
        FormLayout layout = new FormLayout(
                "4dlu, pref, 4dlu, pref, 4dlu, fill:1dlu:grow, 4dlu",
                "center:pref");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        builder.add(new JLabel(IconLoader.load("data_disk.icon")), cc.xy(2, 1));
        builder.add(UIFactory.createPlainLabel(getLabel("DataFolder") + ": "),cc.xy(4, 1));
        builder.add(LayoutUtils.createDataFolderLabel(getContext().getMainModule()), cc.xy(6, 1));
        builder.getPanel().setOpaque(false);
        return builder.getPanel();
    }

    private JPanel createFooter() {
        Box status = new Box(BoxLayout.X_AXIS);
        status.add(Box.createHorizontalStrut(10));
        status.add(LayoutUtils.createVersionLabel(getContext(),getLabel("Version")));
        status.add(Box.createHorizontalStrut(10));
        status.add(proxyStatusPanel);
        // Column 1 grows and takes the data folder panel when present; column 3 keeps the status
        // box at its preferred width on the right.
        FormLayout layout = new FormLayout("fill:pref:grow, 4dlu, pref", "pref");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        if (!simple) {
            builder.add(createDataFolderPanel(), cc.xy(1, 1));
        }
        builder.add(status, cc.xy(3, 1));
        builder.getPanel().setBorder(BorderFactory.createCompoundBorder(new TopLineBorder(), BorderFactory.createEmptyBorder(4, 0, 4, 0)));
        return builder.getPanel();
    }

    private JPanel createHeaderPanel() {
        boolean framed = !simple;
        return new FramedPanel(getContext().getMainModule(), framed).withContent(buttonPanel);
    }

    public void restoreSize(Preferences store) {
        // -1 marks a missing key, and both values must be stored for the size to apply. For
        // example, width 800 with no height keeps the layout's own size.
        int w = store.getInt(LayoutUtils.getMainPageWidthKey(), -1);
        int h = store.getInt(LayoutUtils.getMainPageHeightKey(), -1);
        if (w != -1 && h != -1) {
            Dimension d = new Dimension(w, h);

            mainPanel.setPreferredSize(d);
            mainPanel.setSize(d);

        }
        // Validation runs in both cases, so the layout reflects any size set above.
        mainPanel.validate();
    }

    public void saveSize(Preferences prefs) {
        // Stores the actual current size, which the next restoreSize applies as both preferred and
        // current size.
        prefs.putInt(LayoutUtils.getMainPageWidthKey(), mainPanel.getSize().width);
        prefs.putInt(LayoutUtils.getMainPageHeightKey(), mainPanel.getSize().height);
    }

    protected static String getLabel(String string) {
        // For example, "Version" looks up SelectSTEPanel.Version.text in the Framework bundle.
        return Messages.getText("Framework", "SelectSTEPanel." + string + ".text");
    }


    public void refresh() {
        buttonBar.refresh();
        mainPanel.revalidate();
    }

    @Override
    public void dispose() {
        // The null checks let dispose run even if createView never did.
        if (proxyStatusPanel != null) {
            proxyStatusPanel.dispose();
            proxyStatusPanel=null;
        }
        mainPanel = null;
        buttonPanel = null;
        if (buttonBar != null) {
            buttonBar.dispose();
            buttonBar = null;
        }
        context = null;
    }

    @Override
    public InstanceContext getContext() {
        return context;
    }

}

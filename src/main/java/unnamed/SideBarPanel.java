/*
 * Vertical strip of six grouped toggle buttons that select the sidebar view and drive the
 * SideBarContainer. A click on forms, assistant or calculator sets the main module mode.
 * updateView then fills the container's header, tree card and bottom panel for the selected
 * button, and the top area is shown or hidden. Property events from the main module decide which
 * buttons are visible when a declaration is opened or created, and select a button
 * programmatically for the assistent and document events. The width is forced to preferredWidth,
 * and dispose removes the five listeners added in the constructor.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.uif.component.UIFToolBar;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;
import com.beltavia.app.tool.SystemUtil;
import com.beltavia.dm.model.taxcalc.ITaxCalcComponent;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * Left sidebar panel.
 */
public class SideBarPanel extends JPanel implements ActionListener,
        PropertyChangeListener, Refreshable
{

    private final static Logger logger = Logger.getLogger(SideBarPanel.class.getName());

    /**
     * Strip width: 58 with wide buttons, otherwise 56. SideBarContainer uses it for the outer
     * divider positions. Since it is a public non-final static, a change affects every instance.
     */
    public static int preferredWidth = SystemUtil.usesWideButtons() ? 58 : 56;

    private InstanceContext context;
    private SideBarContainer container;

    private ToolBarToggleButton2 formsButton;
    private ToolBarToggleButton2 assistantButton;
    private ToolBarToggleButton2 calculatorButton;
    private ToolBarToggleButton2 reportsButton;
    private ToolBarToggleButton2 attachmentsButton;
    private ToolBarToggleButton2 commentsButton;
    private JPanel assistantPanel;
    private JPanel calculatorPanel;
    private JPanel reportsPanel;
    private JPanel attachmentsPanel;
    private JPanel commentsPanel;

    /**
     * Source of the previous click. Clicking the same button again while the top is visible hides
     * the top. Property events also set it, so the first click on a programmatically selected
     * button hides the top.
     */
    private Object lastSource;

    private ToolbarSmallButton configButton;
    private JToolBar toolBar;

    public SideBarPanel(InstanceContext context, SideBarContainer container)
    {
        this.container = container;
        this.context = context;

        // Must run after context is set, because the button takes its action from the action
        // manager. It must also run before createConfigToolBar adds it. The button is disabled in
        // read-only mode.
        configButton = createConfigButton();
        configButton.setEnabled(!AppConfig.isReadOnly());

        toolBar = createConfigToolBar();

        refresh();
        createModeButtons();
        createLayout();

        // Five property names are registered here and the same five are removed in dispose. The
        // two lists must stay in step.
        MainModule mainModule = this.context.getMainModule();
        mainModule.addPropertyChangeListener("new_tax_declaration", this);
        mainModule.addPropertyChangeListener("open_tax_declaration", this);
        mainModule.addPropertyChangeListener("welcome_page", this);
        mainModule.addPropertyChangeListener("assistent", this);
        mainModule.addPropertyChangeListener("document", this);
    }

    public void dispose()
    {
        MainModule mainModule = context.getMainModule();
        mainModule.removePropertyChangeListener("new_tax_declaration", this);
        mainModule.removePropertyChangeListener("open_tax_declaration", this);
        mainModule.removePropertyChangeListener("welcome_page", this);
        mainModule.removePropertyChangeListener("assistent", this);
        mainModule.removePropertyChangeListener("document", this);
        context = null;
        container = null;
    }

    protected void paintComponent(Graphics g)
    {
        // Fills the whole area with the background on a copy of the graphics, so the caller's
        // graphics state is untouched. No UI delegate painting is done.
        Graphics g2 = g.create();
        g2.setColor(getBackground());
        g2.fillRect(0, 0, getWidth(), getHeight());
        g2.dispose();
    }

    protected void paintBorder(Graphics g)
    { 
        // no border
    }

    public void refresh()
    {
        setBackground(ThemeManager.getActiveTheme().getColor(ThemeResource.SIDEBAR, ColorResource.BACKGROUND));
    }

    private void createModeButtons()
    {
        // One ButtonGroup keeps at most one of the six buttons selected, which updateView relies
        // on when it checks them in order.
        ButtonGroup group = new ButtonGroup();

        formsButton = new ToolBarToggleButton2();
        formsButton.setIconName(IconName.MODE_FORMS);
        formsButton.setToolTipText(localize("PrimaryTitle.Forms")); //$NON-NLS-1$
        formsButton.addActionListener(this);
        group.add(formsButton);

        assistantButton = new ToolBarToggleButton2();
        assistantButton.setIconName(IconName.MODE_ASSISTANT);
        assistantButton.setToolTipText(localize("PrimaryTitle.Assistent")); //$NON-NLS-1$
        assistantButton.addActionListener(this);
        group.add(assistantButton);

        calculatorButton = new ToolBarToggleButton2();
        calculatorButton.setIconName(IconName.MODE_CALCULATOR);
        calculatorButton.setToolTipText(localize("PrimaryTitle.Calculator")); //$NON-NLS-1$
        calculatorButton.addActionListener(this);
        group.add(calculatorButton);

        reportsButton = new ToolBarToggleButton2();
        reportsButton.setIconName(IconName.MODE_REPORTS);
        reportsButton.setToolTipText("Reports");
        reportsButton.addActionListener(this);
        group.add(reportsButton);

        attachmentsButton = new ToolBarToggleButton2();
        attachmentsButton.setIconName(IconName.MODE_ATTACHMENTS);
        attachmentsButton.setToolTipText("Attachments");
        attachmentsButton.addActionListener(this);
        group.add(attachmentsButton);

        commentsButton = new ToolBarToggleButton2();
        commentsButton.setIconName(IconName.MODE_COMMENTS);
        commentsButton.setToolTipText("Comments");
        commentsButton.addActionListener(this);
        group.add(commentsButton);
    }

    private void createLayout()
    {
        // Assistant, calculator, reports and comments get an 8px gap above them; forms and
        // attachments get none. The five non-forms wrappers are kept in fields so propertyChange
        // can show or hide them.
        assistantPanel = wrapButton(assistantButton, true);
        calculatorPanel = wrapButton(calculatorButton, true);
        reportsPanel = wrapButton(reportsButton, true);
        attachmentsPanel = wrapButton(attachmentsButton, false);
        commentsPanel = wrapButton(commentsButton, true);

        // The rows are forms, assistant, calculator, an empty 24px fourth row, then reports,
        // attachments and comments.
        PanelBuilder main = new PanelBuilder(
                new FormLayout(
                "F:1px:G",
                "F:P, F:P, F:P, 24px, F:P, F:P, F:P"),
                this);
        CellConstraints cc = new CellConstraints();
        main.add(wrapButton(formsButton, false), cc.xy(1, 1));
        main.add(assistantPanel, cc.xy(1, 2));
        main.add(calculatorPanel, cc.xy(1, 3));
        // 24px separator
        main.add(reportsPanel, cc.xy(1, 5));
        main.add(attachmentsPanel, cc.xy(1, 6));
        main.add(commentsPanel, cc.xy(1, 7));
    }

    /**
     * With offset the button sits in row 2 under an 8px spacer row; otherwise it gets a single
     * preferred-height row. The wrapper is transparent so the strip background shows through.
     */
    private JPanel wrapButton(JComponent button, boolean offset)
    {
        String rowSpec;
        int row;
        if (offset)
        {
            rowSpec = "8px, F:P";
            row = 2;
        }
        else
        {
            rowSpec = "F:P";
            row = 1;
        }
        PanelBuilder builder = new PanelBuilder(
                new FormLayout("F:1px:G", rowSpec));
        builder.add(button, new CellConstraints().xy(1, row));
        builder.getPanel().setOpaque(false);
        return builder.getPanel();
    }

    private PrimarySidebarPanel getHeader()
    {
        return container.getHeader();
    }

    private SideBarTreePanel getTreePanel()
    {
        return container.getTreePanel();
    }

    /**
     * Acts on the first selected button only; with none selected nothing changes. Reports,
     * attachments and comments set a fixed title and hide the bottom. They leave the tree card and
     * toolbars from the previous view in place.
     */
    private void updateView()
    {
        if (formsButton.isSelected())
            showForms();
        else if (assistantButton.isSelected())
            showAssistant();
        else if (calculatorButton.isSelected())
            showCalculator();
        else if (reportsButton.isSelected())
        {
            getHeader().setTitle("Reports");
            container.collapseBottom();
        }
        else if (attachmentsButton.isSelected())
        {
            getHeader().setTitle("Attachments");
            container.collapseBottom();
        }
        else if (commentsButton.isSelected())
        {
            getHeader().setTitle("Comments");
            container.collapseBottom();
        }
    }

    private void showAssistant()
    {
        getHeader().setTitle(localize("PrimaryTitle.Assistent")); //$NON-NLS-1$
        getHeader().setToolBar(toolBar);
        getTreePanel().showAssistantTree();
        // Assistant and forms share the config toolbar in the header and the help card in the
        // bottom panel.
        showInstructions();
    }

    private void showForms()
    {
        getHeader().setTitle(localize("PrimaryTitle.Forms")); //$NON-NLS-1$
        getHeader().setToolBar(toolBar);
        getTreePanel().showFormsTree();
        showInstructions();
    }

    private void showInstructions()
    {
        // Without a tool panel the bottom panel keeps its previous title, card and toolbar.
        if (container.getToolPanel() != null)
        {
            container.getBottomPanel().setInfoText(
                    localize("SecondaryTitle.Instructions")); //$NON-NLS-1$

            container.getContextHelpPanel().showContextHelp();
            container.getBottomPanel().setToolBar(
                    container.getToolPanel().getToolBar());
            container.expandBottom();
        }
    }

    private void showCalculator()
    {
        // Without a tax calc component nothing changes, so the previous view's content stays even
        // though the calculator button is selected.
        if (context.getMainModule().hasTaxCalcComponent())
        {
            ITaxCalcComponent tc = context.getMainModule().getTaxCalcComponent();
            // An empty dossier gets a default one before its tree title and toolbar are read.
            if (tc.isDossierEmpty())
                tc.initDefaultDossier();

            container.getHeader().setTitle(tc.getDossierTreeTitle());
            container.getHeader().setToolBar(tc.getDossierTreeToolBar());
            container.getTreePanel().showCalculatorTree();

            container.getBottomPanel().setInfoText(tc.getPoolTreeTitle());
            container.getBottomPanel().setToolBar(tc.getPoolTreeToolBar());
            // The tree panel and the help panel each add their calculator card on first use.
            container.getContextHelpPanel().showCalcPoolTree();
            container.expandBottom();
        }
    }

    /**
     * Forms sets mode 2, assistant 1 and calculator 6; the other three set no mode. After the view
     * update a hidden top is always shown, and a repeated click while it is visible hides it. For
     * example, forms then forms hides the top, a third forms click shows it again, and forms then
     * assistant just switches views.
     */
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == formsButton)
            context.getMainModule().setMode((byte) 2);
        else if (e.getSource() == assistantButton)
            context.getMainModule().setMode((byte) 1);
        else if (e.getSource() == calculatorButton)
            context.getMainModule().setMode((byte) 6);
        else if (e.getSource() == reportsButton || e.getSource() == attachmentsButton || e.getSource() == commentsButton)
        {
        }

        updateView();
        if (!container.isTopVisible())
            container.showTop();
        else if (e.getSource() == lastSource && container.isTopVisible())
            container.hideTop();
        lastSource = e.getSource();
    }

    /**
     * On open and new declaration events the button set is recomputed. Assistant shows only in
     * shared configuration with an unsaved tree, and calculator only when not shared and AI is
     * enabled. Reports, attachments and comments are hidden; this code never hides forms.
     */
    public void propertyChange(PropertyChangeEvent e)
    {
        if (e.getPropertyName().equalsIgnoreCase("open_tax_declaration") ||
                e.getPropertyName().equalsIgnoreCase("new_tax_declaration"))
        {
            updateConfigVisibility();
            assistantPanel.setVisible(false);
            if (AppConfig.getInstance().isShared() &&
                    context.getMainModule().hasUnsavedTree())
            {
                logger.info("Assistant panel is only awailabe in IDE mode."); //$NON-NLS-1$
                assistantPanel.setVisible(true);
            }
            calculatorPanel.setVisible(AppConfig.getInstance().isNotShared() &&
                    AppConfig.getInstance().isAI());
            reportsPanel.setVisible(false);
            attachmentsPanel.setVisible(false);
            commentsPanel.setVisible(false);
        }

        // Opening a declaration also sets mode 2 with false as the second argument; a new
        // declaration does not change the mode here.
        if (e.getPropertyName().equalsIgnoreCase(
                "open_tax_declaration"))
            context.getMainModule().setMode((byte) 2, false);
        else if (e.getPropertyName().equalsIgnoreCase("assistent"))
        {
            // setSelected fires no ActionEvent, so no mode is set and the top's visibility is
            // unchanged. If the button is already selected, the container is only invalidated and
            // repainted.
            if (!assistantButton.isSelected())
            {
                assistantButton.setSelected(true);
                lastSource = assistantButton;
                updateView();
            } else
            {
                container.invalidate();
                container.repaint();
            }
        } else if (e.getPropertyName().equalsIgnoreCase("document"))
        {
            if (!formsButton.isSelected())
            {
                formsButton.setSelected(true);
                lastSource = formsButton;
                updateView();
            } else
            {
                container.invalidate();
                container.repaint();
            }
        }
    }

    /**
     * Builds the key "SideBar." + text + ".text" in the Framework bundle. For example,
     * PrimaryTitle.Forms becomes SideBar.PrimaryTitle.Forms.text.
     */
    private static String localize(String text)
    {
        return Messages.getString("Framework", "SideBar." + text + ".text"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * The three size methods keep the superclass height but force the width to preferredWidth, so
     * layouts cannot widen or narrow the strip.
     */
    public Dimension getPreferredSize()
    {
        Dimension d = super.getPreferredSize();
        return new Dimension(preferredWidth, d.height);
    }

    public Dimension getMaximumSize()
    {
        Dimension d = super.getMaximumSize();
        return new Dimension(preferredWidth, d.height);
    }

    public Dimension getMinimumSize()
    {
        Dimension d = super.getMinimumSize();
        return new Dimension(preferredWidth, d.height);
    }

    /**
     * Creates the configure button; in add-more-forms mode it shows the
     * add-more-forms icon and a smaller icon size instead.
     */
    private ToolbarSmallButton createConfigButton()
    {
        // Read once, when the button is created, and captured by the anonymous subclass. Later
        // config changes therefore do not alter the icon size or the icon.
        final boolean addMore = AppConfig.getInstance().isAddMoreFormsEnabled();

        ToolbarSmallButton button = new ToolbarSmallButton(context.getActionManager().getAction(
                "configureDeclaration"))
        {
            @Override
            protected int getIconSize()
            {
                if (addMore)
                    return 20;
                else
                    return super.getIconSize();
            }
        };
        if (addMore)
        {
            button.setIconName(IconName.ICON_ADD_MORE_FORMS);
            button.setToolTipText(new AddMoreFormsButton().getText());
        } else
        {
            button.setIconName(IconName.CONFIGURE);
        }
        // Starts visible. updateConfigVisibility changes this only when a declaration is opened or
        // created.
        button.setVisible(true);
        return button;
    }

    private void updateConfigVisibility()
    {
        // Visible when configuration is allowed or add-more-forms is enabled, and hidden
        // otherwise.
        boolean value = false;
        if (AppConfig.getInstance().isConfigAllowed())
            value = true;
        else if (AppConfig.getInstance().isAddMoreFormsEnabled())
            value = true;

        configButton.setVisible(value);
    }

    private JToolBar createConfigToolBar()
    {
        // This single toolbar instance is placed in the header by both the forms view and the
        // assistant view.
        UIFToolBar toolBar = new UIFToolBar(
                "Config");
        toolBar.setOpaque(false);
        toolBar.add(configButton);
        return toolBar;
    }
}

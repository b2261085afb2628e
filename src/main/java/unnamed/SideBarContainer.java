/*
 * Assembles the left sidebar: a fixed-width strip of mode buttons beside a vertical split, with a
 * header and tree cards on top and the help or pool panel under a clickable title strip at the
 * bottom. SideBarPanel drives it through collapseBottom, expandBottom, showTop and hideTop, and
 * reads the header, tree, bottom, help and tool panels through getters. The split's divider
 * position is remembered separately for calculator mode and forms mode. It is updated on every
 * divider move and persisted by saveState and restoreState. setSplitPane must be called before
 * hideTop or showTop, and dispose detaches listeners and drops references.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.InstanceContext;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * SideBarContainer - holds sidebar and tree and bottom componets.
 */
public class SideBarContainer extends JPanel
{

    private final static Logger logger = Logger.getLogger(SideBarContainer.class.getName());

    private InstanceContext context;
    /** sidebar panel (strip with buttons for switching modes). */
    private SideBarPanel sideBar;
    /** content panel with forms, assitant and calculator trees. */
    private SideBarTreePanel treePanel;
    /** primary title. */
    private PrimarySidebarPanel header;
    /** bottom panel with info title and content. */
    private SideBarBottomPanel bottomPanel;
    /** reused panels for context and instructions help. */
    private ContextHelpPanel contextHelpPanel;
    /**
     * Help tool window built and initialized in the constructor. Its panel becomes the help card,
     * and its toolbar goes on the bottom strip in forms and assistant views.
     */
    private ContextHelpToolWindow toolPanel;
    /** splitpane that spilts primary and secondary panels. */
    private JSplitPane splitPane;
    /** top level component of sidebar container. */
    private JComponent topContainer;
    /** outer splitpane that holds the sidebar container. */
    private JSplitPane outerSplitPane;
    /** saved divider location for hide/show of the top container. */
    private int savedTopDivider = -1;
    /**
     * Top/bottom divider saved for non-calculator mode; calcDivider holds the one for calculator
     * mode. A value of -1 means nothing is saved, so expandBottom and restoreState leave the
     * divider where it is.
     */
    private int formsDivider = -1;
    private int calcDivider = -1;
    /** listener for closing the help view, registered on the main module. */
    private PropertyChangeListener closeHelpViewListener;

    public SideBarContainer(InstanceContext context)
    {
        this.context = context;
        setBackground(Color.RED);
        header = new PrimarySidebarPanel();
        treePanel = new SideBarTreePanel(context.getMainModule());
        toolPanel = new ContextHelpToolWindow(context.getMainModule());
        toolPanel.init();
        bottomPanel = new SideBarBottomPanel();
        contextHelpPanel = new ContextHelpPanel(context.getMainModule(),
                toolPanel.getPanel());
        bottomPanel.setContent(contextHelpPanel);
        bottomPanel.getInfoPanel().setCursor(
                Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        // The bottom and help panels must exist before createSplitPane installs them. The split
        // pane must exist before createTopLevelPanel wraps it.
        splitPane = createSplitPane();
        sideBar = new SideBarPanel(context, this);
        topContainer = createTopLevelPanel();
        layoutChildren();
        // The close button of the help view ("helpView.close") collapses the bottom panel.
        closeHelpViewListener = new PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent e)
            {
                collapseBottom();
            }
        };
        // Kept in a field so that dispose can remove this same listener instance.
        context.getMainModule().addPropertyChangeListener("close_help_view", closeHelpViewListener);
    }

    private JComponent createTopLevelPanel()
    {
        JPanel top = new JPanel(new BorderLayout());
        top.setBorder(new EmptyBorder(0, 0, 0, 0));
        top.add(splitPane, BorderLayout.CENTER);
        return top;
    }

    @SuppressWarnings("serial")
    private JSplitPane createSplitPane()
    {
        final JSplitPane pane = new ThemedSplitPane(JSplitPane.VERTICAL_SPLIT);
        pane.setContinuousLayout(false);
        pane.setBorder(new EmptyBorder(0, 0, 0, 0));

        pane.setResizeWeight(1.0); // top gets all extra space

        pane.setTopComponent(createTopPanel());
        pane.setBottomComponent(bottomPanel);
        ((JComponent) pane.getTopComponent()).setMinimumSize(new Dimension(0, 300));
        // The 300px top minimum and 150px bottom minimum limit how far the divider can be dragged.
        // resetToPreferredSizes then places the divider from the bottom's preferred height: 350
        // with a tax calc component, otherwise 150.
        bottomPanel.setMinimumSize(new Dimension(0, 150));
        bottomPanel.setPreferredSize(new Dimension(0, getBottomPreferredHeight()));

        pane.resetToPreferredSizes();

        pane.addPropertyChangeListener(new PropertyChangeListener()
        {

            public void propertyChange(PropertyChangeEvent e)
            {
                // Each completed divider move is stored for the current mode. The container is
                // then invalidated and repainted on a later event-queue pass.
                if (e.getPropertyName().equalsIgnoreCase(JSplitPane.LAST_DIVIDER_LOCATION_PROPERTY))
                {
                    saveDividerLocation(pane.getDividerLocation());
                    javax.swing.SwingUtilities.invokeLater(new Runnable()
                    {

                        public void run()
                        {
                            SideBarContainer.this.invalidate();
                            SideBarContainer.this.repaint();
                        }
                    });
                }
            }
        });
        bottomPanel.getInfoPanel().addMouseListener(new MouseAdapter()
        {

            public void mouseClicked(MouseEvent e)
            {
                // Only a single left click toggles. Double clicks and other buttons are ignored.
                if (e.getButton() == MouseEvent.BUTTON1 &&
                        e.getClickCount() == 1)
                {
                    toggleBottom();
                }
            }
        });
        return pane;
    }

    // Return depending on current mode: forms or calculator
    private int getSavedDivider()
    {
        if (context.getMainModule().isCalculatorMode())
            return calcDivider;
        else
            return formsDivider;
    }

    private void saveDividerLocation(int loc)
    {
        if (context.getMainModule().isCalculatorMode())
            calcDivider = loc;
        else
            formsDivider = loc;
    }

    /**
     * On the restore branch, dragging is re-enabled, the 150px minimum and the preferred height
     * are set back, and the divider returns to the saved position for the current mode. On the
     * other branch, the current divider is saved, then the bottom is shrunk to the info strip and
     * the split is locked.
     */
    final void toggleBottom()
    {
        if (isBottomExpanded())
        {
            splitPane.setEnabled(true);
            bottomPanel.setMinimumSize(new Dimension(0, 150));
            bottomPanel.setPreferredSize(new Dimension(0,
                    getBottomPreferredHeight()));
            splitPane.setDividerLocation(getSavedDivider());
        } else
        {
            saveDividerLocation(splitPane.getDividerLocation());
            int minHeight = bottomPanel.getInfoPanel().getSize().height;
            // For example, a split 800px tall with a 30px info strip puts the divider at 770.
            splitPane.setDividerLocation(splitPane.getSize().height -
                    minHeight);
            splitPane.setEnabled(false);
            // With an 8px divider the bottom's bounds become 30 - 8 = 22, the height
            // isBottomExpanded compares against.
            minHeight -= splitPane.getDividerSize();
            bottomPanel.setMinimumSize(new Dimension(0, minHeight));
            bottomPanel.setPreferredSize(new Dimension(0, minHeight));
        }
    }

    /**
     * Compares the bottom panel height with the height it has when shrunk
     * to its info title.
     */
    public boolean isBottomExpanded()
    {
        return bottomPanel.getSize().height == bottomPanel.getInfoPanel().getSize().height -
                splitPane.getDividerSize();
    }

    /**
     * Outer divider position showing the button strip plus a default top width. For example, 56 +
     * 260 = 316 without a tax calc component, or 56 + 350 = 406 with one.
     */
    public int getCollapsedDividerLocation()
    {
        return SideBarPanel.preferredWidth + getTopPanelHeight();
    }

    private int getTopPanelHeight()
    {
        return context.getMainModule().hasTaxCalcComponent() ? 350 : 260;
    }

    private int getBottomPreferredHeight()
    {
        return context.getMainModule().hasTaxCalcComponent() ? 350 : 150;
    }

    private JPanel createTopPanel()
    {
        // A single column at least 260px wide that grows. The rows are: header at preferred
        // height, a 2px gap, the tree filling the rest, and a 2px gap.
        PanelBuilder builder = new PanelBuilder(new FormLayout(
                String.valueOf(260) + "px:G", "P, 2px, F:1px:G, 2px"));
        CellConstraints cc = new CellConstraints();
        builder.add(header, cc.xy(1, 1));
        builder.add(treePanel, cc.xy(1, 3));
        builder.getPanel().setOpaque(true);
        builder.setBackground(ThemeManager.getActiveTheme().getColor(
                ThemeResource.WINDOW, ColorResource.BACKGROUND));
        return builder.getPanel();
    }

    private void layoutChildren()
    {
        PanelBuilder builder = new PanelBuilder(new FormLayout(
                "P, P:G", "F:P:G"), this);
        CellConstraints cc = new CellConstraints();
        builder.add(sideBar, cc.xy(1, 1));
        builder.add(topContainer, cc.xy(2, 1));
    }

    /**
     * Each part is released once and then nulled, so a second call does nothing more. The close
     * listener is removed first, so the main module stops calling collapseBottom once the bottom
     * panel is gone.
     */
    public void dispose()
    {
        if (closeHelpViewListener != null)
        {
            context.getMainModule().removePropertyChangeListener("close_help_view", closeHelpViewListener);
            closeHelpViewListener = null;
        }
        if (sideBar != null)
        {
            sideBar.dispose();
            sideBar = null;
        }
        if (treePanel != null)
        {
            treePanel.dispose();
            treePanel = null;
        }
        if (bottomPanel != null)
        {
            bottomPanel.clearContent();
            bottomPanel = null;
        }
        if (toolPanel != null)
        {
            toolPanel.close();
            toolPanel = null;
        }
        header = null;
        splitPane = null;
        topContainer = null;
        outerSplitPane = null;
        context = null;
    }

    PrimarySidebarPanel getHeader()
    {
        return header;
    }

    SideBarTreePanel getTreePanel()
    {
        return treePanel;
    }

    public boolean isTopVisible()
    {
        return topContainer.isVisible();
    }

    public boolean isTopHidden()
    {
        return !isTopVisible();
    }

    /**
     * The outer divider is kept only if it lies at or beyond the collapsed location. For example,
     * 200 against 316 is stored as -1, so showTop falls back to getCollapsedDividerLocation. The
     * outer divider is then pinned to the strip width and locked.
     */
    public void hideTop()
    {
        savedTopDivider = outerSplitPane.getDividerLocation();
        if (savedTopDivider < getCollapsedDividerLocation())
            savedTopDivider = -1;
        topContainer.setVisible(false);
        outerSplitPane.setDividerLocation(SideBarPanel.preferredWidth);
        outerSplitPane.setEnabled(false);
        invalidate();
        repaint();
    }

    public void showTop()
    {
        topContainer.setVisible(true);
        if (savedTopDivider != -1)
            outerSplitPane.setDividerLocation(savedTopDivider);
        else
            outerSplitPane.setDividerLocation(getCollapsedDividerLocation());
        outerSplitPane.setEnabled(true);
        invalidate();
        repaint();
    }

    public void setSplitPane(JSplitPane splitPane)
    {
        this.outerSplitPane = splitPane;
    }

    /**
     * Hides the bottom panel entirely after saving the divider for the current mode; toggleBottom,
     * by contrast, only shrinks it to its strip. While the panel is hidden, repeated calls do
     * nothing.
     */
    public void collapseBottom()
    {
        if (bottomPanel.isVisible())
        {
            saveDividerLocation(splitPane.getDividerLocation());
            bottomPanel.setVisible(false);
            splitPane.setEnabled(false);
        }
    }

    /**
     * Only a hidden panel is shown again and reset to preferred sizes. The current mode's saved
     * divider is applied on every call when one exists, so switching between forms and calculator
     * restores each mode's own position.
     */
    public void expandBottom()
    {
        if (!bottomPanel.isVisible())
        {
            bottomPanel.setVisible(true);
            splitPane.setEnabled(true);
            splitPane.resetToPreferredSizes();
        }

        int value = getSavedDivider();
        if (value != -1)
            splitPane.setDividerLocation(value);
    }

    public SideBarBottomPanel getBottomPanel()
    {
        return bottomPanel;
    }

    public ContextHelpPanel getContextHelpPanel()
    {
        return contextHelpPanel;
    }

    public ContextHelpToolWindow getToolPanel()
    {
        return toolPanel;
    }

    /**
     * Both values are written only while the bottom is shown, including values of -1. While it is
     * hidden nothing is written and the stored keys keep their earlier values.
     */
    public void saveState(Preferences p)
    {
        if (bottomPanel.isVisible())
        {
            p.putInt("Side-Bar-Top-Bottom-Divider-Forms", formsDivider);
            p.putInt("Side-Bar-Top-Bottom-Divider-Calculator", calcDivider);
        }
    }

    /**
     * Missing keys read as -1. Only the current mode's value is applied, and only while the bottom
     * is shown; the other mode's value waits for expandBottom.
     */
    public void restoreState(Preferences p)
    {
        formsDivider = p.getInt("Side-Bar-Top-Bottom-Divider-Forms", -1);
        calcDivider = p.getInt("Side-Bar-Top-Bottom-Divider-Calculator", -1);
        if (bottomPanel.isVisible())
        {
            int value = getSavedDivider();
            if (value != -1)
                splitPane.setDividerLocation(value);
        }
    }
}

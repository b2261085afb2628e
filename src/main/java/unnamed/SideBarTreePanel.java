/*
 * Card panel holding the sidebar's top views, each wrapped in an overlay scroll pane. The
 * assistant card comes from the main module's tree panel and the forms card from its toolbar
 * component, both built in the constructor with forms shown. The calculator dossier tree card is
 * added on its first request, only when a tax calc component exists. After that, the flag prevents
 * it from being added again.
 */
package unnamed;

import com.jgoodies.swing.panels.CardPanel;
import com.beltavia.app.tool.MainModule;

import java.util.logging.Logger;

import javax.swing.JComponent;

/*
 * Holds all sideBar trees
 */
public class SideBarTreePanel extends CardPanel
{

    private final static Logger logger = Logger.getLogger(SideBarTreePanel.class.getName());

    private MainModule mainModule;
    private boolean calcTreeAdded;

    public SideBarTreePanel(MainModule mainModule)
    {
        this.mainModule = mainModule;
        add(wrapTree(mainModule.getTreePanel()), "CardAssistantTree");
        add(wrapTree(mainModule.getToolBar()), "CardFormsTree");
        showCard("CardFormsTree");
    }

    /**
     * Drops the module and all cards. The show methods are not meant to be used after this;
     * showCalculatorTree would fail on the null module if its card was never added.
     */
    public void dispose()
    {
        mainModule = null;
        removeAll();
    }

    private JComponent wrapTree(JComponent tree)
    {
        return OverlayScrolls.createOverlayScrollPane(tree);
    }

    public void showFormsTree()
    {
        showCard("CardFormsTree");
    }

    public void showAssistantTree()
    {
        showCard("CardAssistantTree");
    }

    public void showCalculatorTree()
    {
        if (!calcTreeAdded && mainModule.hasTaxCalcComponent())
        {
            add(wrapTree(mainModule.getTaxCalcComponent().getDossierTree()),
                    "CardCalculatorTree");
            calcTreeAdded = true;
        }
        showCard("CardCalculatorTree");
    }
}

/*
 * Card panel that switches between a help card, which holds the panel passed to the constructor,
 * and a calculator pool tree card. The pool tree card is built on the first showCalcPoolTree call,
 * only when the main module has a tax calc component, and is reused after that.
 */
package unnamed;

import com.jgoodies.swing.panels.CardPanel;
import com.beltavia.app.tool.MainModule;

import java.util.logging.Logger;

import javax.swing.JComponent;

public class ContextHelpPanel extends CardPanel
{

    private final static Logger logger = Logger.getLogger(ContextHelpPanel.class.getName());

    private MainModule mainModule;
    private boolean calcTreeAdded;

    public ContextHelpPanel(MainModule mainModule, JComponent tppPanel)
    {
        this.mainModule = mainModule;
        add(tppPanel, "CardContextHelp");
        showCard("CardContextHelp");
    }

    private JComponent wrapTree(JComponent tree)
    {
        return OverlayScrolls.createOverlayScrollPane(tree);
    }

    public void showContextHelp()
    {
        showCard("CardContextHelp");
    }

    public void showCalcPoolTree()
    {
        // The flag makes sure the pool tree card is added at most once. Without a tax calc
        // component no card is added, but showCard is still called with that card name.
        if (!calcTreeAdded && mainModule.hasTaxCalcComponent())
        {
            add(wrapTree(mainModule.getTaxCalcComponent().getPoolTree()),
                    "CardCalcPoolTree");
            calcTreeAdded = true;
        }
        showCard("CardCalcPoolTree");
    }
}

/*
 * Chooses between two implementations for the main view, toolbar, component provider and
 * navigation panel. The choice comes from AppConfig.isNotKantonVersion, which is read again on
 * each call. The new-layout classes are used when it is true and the older ones otherwise, so all
 * four factories follow the same setting.
 */
package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.util.logging.Logger;

public class ViewFactory
{
	private static final Logger logger = Logger.getLogger(ViewFactory.class.getName());
	
    /**
     * True selects MainPanel, MainToolBarFactory, KurslisteToolBarBuilder and
     * AssistantNavigationToolBarBuilder.
     */
    private static boolean useNewLayout()
    {
        final boolean result = AppConfig.getInstance().isNotKantonVersion();
        return result;
    }

    public static PreferencesView createView(InstanceContext context)
    {
        return useNewLayout() ? new MainPanel(context) : new TreePanel(context);
    }
    
    public static ToolbarProvider createToolbarProvider(InstanceContext context)
    {
        return useNewLayout() ? new MainToolBarFactory(context) : new MainToolBar(context);
    }
    
    public static ComponentProvider createComponentProvider(InstanceContext context)
    {
        return useNewLayout() ? new KurslisteToolBarBuilder(context) : new KurslisteSimpleToolBar(context);
    }
    
    public static PanelProvider createPanelProvider(InstanceContext context)
    {
        return useNewLayout() ? new AssistantNavigationToolBarBuilder(context) : new AstNavigationBar(context);
    }
}

/*
 * Module controller that builds a securities table view bound to the current tax data and carries
 * its events back into that data. The constructor builds everything at once. onEvent posts model
 * updates to the event collector and marks the data dirty while entries remain pending. deactivate
 * tears down the binding and the view and clears both references.
 */
package unnamed;

import com.beltavia.app.tool.Disposable;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import java.util.logging.Logger;

class SecuritiesController extends AbstractModuleController implements ViewListener {
    private static final Logger log = Logger.getLogger(SecuritiesController.class.getName());

    private Application view;
    private Refreshable2 binding;
    InstanceContext context;

    public SecuritiesController(MainModule view) {
        super();
        this.view = createView(view);
    }

    /**
     * Sets context first, since onEvent reads it. The pending table is looked up by the module's
     * pending form name with index -1, and its title selects the mode. The controller feed,
     * processor, table builder and binding are then wired in that order, with this controller
     * passed as the processor's listener.
     */
    private Application createView(MainModule mainModule) {
        context = mainModule.getContext();

        DataModelSession source = mainModule.getCurrentTaxData().getDocumentModel();
        
        Table pendingTable = (Table) mainModule.getCurrentTaxData().findValue(mainModule.getPendingFormName(), -1);
        DomainReference domainRef = mainModule.getCurrentTaxData().getPathForValue(pendingTable);
        KurslisteMode2 mode = KurslisteMode2.parse(pendingTable.getTitle());
        
        AppController controller = ControllerFactory.createFeed(source, source.resolveScopeId("/securities"), "/securities", false);
        ControllerHolder controllerHolder = ControllerFactory.createProcessor(context.getEventCollector(), controller, this);
        VerwaltungsKostenTable tableBuilder = new VerwaltungsKostenTable(domainRef.getDomainPath(), mode);
        Application view = tableBuilder.buildTable(context);
        binding = ControllerFactory.createTransfer(view, tableBuilder, controllerHolder);
            
        return view;
    }

	@Override
	public void onEvent(ListenerRegistry registry) {
		context.getEventCollector().post(new Runnable() {
            @Override
            public void run() {
            	// Inside run, this is the Runnable itself, so the runnable and not the controller
            	// is passed to applyUpdates.
            	context.getMainModule().getCurrentTaxData().applyUpdates(registry, this);
            	// Ausstehende Einträge --> Dirty State
            	if (registry.getPendingKeys().size() > 0) {
                    context.getMainModule().getCurrentTaxData().setDirty(true);
                }
            }
        });
	}

	@Override
	public void setCommandsEnabled(boolean enabled) {
		;
	}

	/**
	 * The view must implement Refreshable3, since it is cast before handleRefresh is called.
	 */
	@Override
	public void refresh() {
        ((Refreshable3)view).handleRefresh();
	}
	
	@Override
	public void activate() {
		;
	}

	@Override
	public void deactivate() {
		// The binding is disposed before the view it connects; both fields are nulled, so a second
		// call does nothing.
		if (binding != null) {
            binding.dispose();
            binding = null;
        }
        if (view != null) {
            view.setActive(false);
            ((Disposable)view).dispose();
            view = null;
        }
	}
}

package unnamed;

import java.util.logging.Logger;

/**
 * Static factory for the binders, controllers, handlers and sessions used by views.
 */
public class ControllerFactory {

	@SuppressWarnings("unused")
	private static final Logger logger = Logger.getLogger( ControllerFactory.class.getName() );

	/**
	 * Create a TableViewBinder with a DataModelSession and a parent
	 *
	 * @param session	-	model session to use
	 * @param parent	-	parent node object
	 * @param adapter	-	adapter name
	 * @param template	-	whether to "template" the feed or not
	 * @return			- the new feed
	 */
	public static AppController createFeed( final DataModelSession session, final ScopeNode parent, final String adapter, boolean template ) {
		// template decides whether the feed is templated.
		return new TableViewBinder( session, parent, adapter, template );
	}

	public static ControllerHolder createProcessor( final PersistenceService service, final AppController delegate, final ViewListener listener ) {
		// Each call gets a new, unshared ResourceHub.
		return createProcessor( service, new ResourceHub(), delegate, listener );
	}

	public static ControllerHolder createProcessor( final PersistenceService service, final ResourceHub resources, final AppController delegate, final ViewListener listener ) {
		// No change handler is attached.
		return createProcessor( service, resources, delegate, listener, null );
	}

	public static ControllerHolder createProcessor( final PersistenceService service, final ResourceHub resources, final AppController delegate, final ViewListener listener, final ChangeHandler handler ) {
		ViewController p = new ViewController( service, resources, delegate );
		// The listener and the handler are optional, and null is skipped. The handler is set as
		// the controller's listener, while the view listener is added to its listeners.
		if( listener != null ) {
			p.addListener( listener );
		}
		if( handler != null ) {
			p.setListener( handler );
		}
		return p;
	}

	/**
	 * @return a new default change handler
	 */
	public static ChangeHandler createListener() {
		// Each call returns a new handler instance.
		return new DefaultChangeHandler();
	}

	public static Refreshable2 createTransfer( final Application application, final DefaultEntityMapper mapper, final ControllerHolder storage ) {
		// Builds a session linking the application, the entity mapper and the controller holder.
		return new ViewSession( application, mapper, storage );
	}
}

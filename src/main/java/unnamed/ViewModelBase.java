/*
 * Base for view models that receive DomainDataChangedEvent from the holder's event bus from
 * construction until dispose, and that can ask the controller to refresh each root cell the
 * subclass returns.
 */
package unnamed;

import com.beltavia.app.tool.Disposable;
import com.beltavia.eventbus.Subscribe;

import java.util.logging.Logger;

public abstract class ViewModelBase implements Disposable
{
   private static final Logger logger = Logger.getLogger( ViewModelBase.class.getName() );

   private ControllerHolder host;

   public ViewModelBase( ControllerHolder provider )
   {
      host = provider;
      host.getEventBus().get( DomainDataChangedEvent.class ).register( this );
   }

   public void refreshAll()
   {
      for( Qualifier item : getRootCells() )
         host.getController().refresh( item );
   }

   /**
    * Unregisters before dropping the holder; a second call finds it null and does nothing.
    */
   @Override public void dispose()
   {
      if( host != null )
      {
         host.getEventBus().get( DomainDataChangedEvent.class ).remove( this );
         host = null;
      }
   }

   protected final ControllerHolder getHost()
   {
      return host;
   }

   @Subscribe // Called from task queue.
   public abstract void onDomainDataChanged( DomainDataChangedEvent event );

   protected abstract Qualifier[] getRootCells();
}

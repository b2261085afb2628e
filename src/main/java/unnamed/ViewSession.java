/*
 * Sets up one view session over an Application: the constructor wires the entity mapper and
 * descriptor provider into the holder's controller and builds a flagged-node traverser. dispose
 * advances and drops the traverser, flushes the holder, and disposes the application only when
 * setActive(true) was called.
 */
package unnamed;

import com.beltavia.app.tool.Disposable;

import java.util.logging.Logger;

// Owns a controller holder and the traverser created for it.

public class ViewSession implements Refreshable2
{
   private static final Logger logger = Logger.getLogger( ViewSession.class.getName() );

   private Application context;
   private ControllerHolder controller;
   private Traverser view;
   /**
    * Set by setActive; while false, dispose leaves the application to its owner.
    */
   private boolean disposeOwned = false;

   /**
    * The same object serves as both mapper and descriptor provider.
    */
   public ViewSession( Application data, DefaultEntityMapper provider, ControllerHolder model )
   {
      this( data, provider, provider, model );
   }

   public ViewSession( Application data, EntityMapper mapper,
      DescriptorProvider descriptorProvider, ControllerHolder model )
   {
      context = data;
      controller = model;
      controller.refresh();
      controller.getController().setMapper( mapper );
      controller.getController().setDescriptorProvider( descriptorProvider );
      view = TraverserFactory.createFlaggedNodeTraverser( data, controller, -1, true );
      view.reset();
   }

   @Override public void setActive( boolean disposeOwned )
   {
      this.disposeOwned = disposeOwned;
   }

   @Override public void refresh()
   {
      controller.removeValue( view.find( (Item) context ) );
   }

   @Override public void dispose()
   {
      if( view != null )
      {
         view.advance();
         view = null;
      }
      if( controller != null )
      {
         controller.flush();
         controller = null;
      }
      if( context != null )
      {
         if( disposeOwned && context instanceof Disposable )
            ( (Disposable) context ).dispose();
         context = null;
      }
   }

}

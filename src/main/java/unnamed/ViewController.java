/*
 * Sits between the view and an AppController: view requests such as edits, row appends, inserts,
 * removals, clears and row replacements are wrapped in Runnables submitted to the
 * PersistenceService, and each calls the matching resolve method with the shared ChangeHandler.
 * When a resolve call returns a scope, processUpdates reads that scope's listener registry and,
 * for tables under the controller's root scope, queues tasks that fire row-flag, row-key and
 * data-changed events on the event bus, then tells the registered ViewListeners. flush resets the
 * controller and sets all collaborators to null.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;
import com.beltavia.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ViewController implements ControllerHolder
{
   static final Logger logger = Logger.getLogger( ViewController.class.getName() );

   /**
    * Set at construction; flush resets it and sets it to null.
    */
   AppController provider;
   EventBus eventBus;
   private PersistenceService taskQueue;
   private List<ViewListener> listeners;
   /**
    * Passed to every resolve call; TableViewBinder sends no change notifications while it is null.
    */
   ChangeHandler listener;

   // Instance id used as prefix of the task queue keys.
   private String instanceId = String.valueOf( hashCode() );
   /**
    * Taken from the hub and handed to the controller in the constructor, so the controller's
    * bindings and the event tasks here read the same item provider.
    */
   ItemProvider model;

   public ViewController( PersistenceService taskQueue, ResourceHub hub, AppController provider )
   {
      this.provider = provider;
      this.taskQueue = taskQueue;
      eventBus = hub.getEventBus();
      model = hub.getItemProvider();
      this.provider.setItemProvider( model );
      listeners = new ArrayList<ViewListener>();
   }

   /**
    * Each step either checks for null or only assigns null, so a second call does nothing more.
    */
   @Override public void flush()
   {
      if( provider != null )
      {
         provider.reset();
         provider = null;
      }
      if( listeners != null )
      {
         listeners.clear();
         listeners = null;
      }
      taskQueue = null;
      eventBus = null;
      model = null;
   }

   /**
    * processUpdates runs only when resolveField returns a scope, that is, after a successful
    * write.
    */
   @Override
   public void attachValue( final Qualifier qualifier, final ValueRecord value )
   {
      taskQueue.submit( new Runnable()
      {
         @Override
         public void run()
         {
            ScopeView scope = provider.resolveField( qualifier, value, listener );
            if( scope != null )
               processUpdates( scope, qualifier, true );
         }
      } );
   }

   /**
    * Runs only when the registry has pending or keyed entries. Keyed tables under the root scope
    * get one event task per INSERT_BEFORE or REMOVE update, and other change types are skipped;
    * pending tables under the same root get a data-changed task. ViewListeners are told last,
    * once, with the whole registry.
    */
   private void processUpdates( ScopeView scope, final Qualifier qualifier, boolean ok )
   {
      final ListenerRegistry listeners = scope.getListeners();
      if( listeners.getPendingKeys().size() > 0 || listeners.getKeys().size() > 0 )
      {
         String containerScope = provider.getRootScope().toString();
         if( AppConfig.getInstance().isDevMode() )
            logger.info( "debug. There are updates. containerScope: " + containerScope );
         for( final ScopedSource table : listeners.getKeys() )
         {
            // The match is a case-insensitive string prefix, so for a root "Orders" a table scope
            // "orders/1" matches too.
            if( StringUtils.startsWithIgnoreCase( table.getScope().toString(), containerScope ) )
            {
               for( ScopeUpdate scopeUpdate : listeners.getListeners( table ) )
               {
                  switch( scopeUpdate.getChangeType() )
                  {
                  case INSERT_BEFORE:
                     fireRowInserted( qualifier, table, scopeUpdate, false );
                     break;
                  case REMOVE:
                     fireRowRemoved( qualifier, table, scopeUpdate );
                     break;
                  }
               }
            }
         }
         for( final ScopedSource table : listeners.getPendingKeys() )
         {
            if( StringUtils.startsWithIgnoreCase( table.getScope().toString(), containerScope ) )
            {
               fireDataChanged( table );
            }
         }
         if( ok && this.listeners != null )
            for( ViewListener viewListener : this.listeners )
            {
               viewListener.onEvent( listeners );
            }
      }
   }

   /**
    * Skipped when the queue is unavailable or the model has no items for the table. Otherwise a
    * keyed task fires a RowFlagEntity for each composite key qualifier of the table at the
    * update's index, which is read when the task runs.
    */
   private void fireRowInserted( final Qualifier qualifier,
      final ScopedSource table,
      final ScopeUpdate update,
      final boolean flag
   )
   {
      if( taskQueue.isAvailable() )
         try
         {
            if( AppConfig.getInstance().isDevMode() )
               logger.info( "debug. table: " + table + "; add row: " + update.getIndex() );

            if( model.hasItems( table ) )
            {
               // Combines this instance's id with the table, so tasks for one table from this
               // controller share a key while other controllers use other keys.
               String key = ( instanceId + "\u00a6" + table.toString() );
               taskQueue.submit( key, new Task()
               {
                  @Override
                  public void execute()
                  {
                     int index = update.getIndex();
                     for( Qualifier item : model.getKeys( table ) )
                     {
                        if( item.isComposite() )
                        {
                           RowFlagEntity event = new RowFlagEntity( item.getName(), index, flag );
                           eventBus.get( RowFlagEntity.class ).fire( event );
                        }
                     }
                  }
               } );
            }
         }
         catch( Exception e )
         {
            // Errors while queueing are logged and not thrown, so the loop in processUpdates goes
            // on with the next update.
            logger.log( Level.WARNING, "unexpected", e );
         }
   }

   /**
    * Same as fireRowInserted, but fires a RowKeyEntity with an empty key string for each composite
    * key qualifier.
    */
   private void fireRowRemoved( final Qualifier qualifier, final ScopedSource table, final ScopeUpdate update )
   {
      if( taskQueue.isAvailable() )
         try
         {
            if( AppConfig.getInstance().isDevMode() )
               logger.info( "debug. table: " + table + "; remove row: " + update.getIndex() );

            if( model.hasItems( table ) )
            {
               String key = ( instanceId + "\u00a6" + table.toString() );
               taskQueue.submit( key, new Task()
               {
                  @Override
                  public void execute()
                  {
                     int index = update.getIndex();
                     for( Qualifier item : model.getKeys( table ) )
                     {
                        if( item.isComposite() )
                        {
                           RowKeyEntity event = new RowKeyEntity( item.getName(), index, "" );
                           eventBus.get( RowKeyEntity.class ).fire( event );
                        }
                     }
                  }
               } );
            }
         }
         catch( Exception e )
         {
            logger.log( Level.WARNING, "unexpected", e );
         }
   }

   /**
    * Fires one DomainDataChangedEvent per item the model holds for the table, with the table path
    * and the item's offset and length; ViewModelBase subclasses subscribe to these.
    */
   private void fireDataChanged( final ScopedSource table )
   {
      if( taskQueue.isAvailable() )
         try
         {
            if( AppConfig.getInstance().isDevMode() )
               logger.info( "debug. data changed: " + table );
            if( model.hasItems( table ) )
            {
               String key = ( instanceId + "\u00a6" + table.toString() );
               taskQueue.submit( key, new Task()
               {
                  @Override
                  public void execute()
                  {
                     String path = table.getPath();
                     for( ItemInfo item : model.getItems( table ) )
                     {
                        DomainDataChangedEvent event = new DomainDataChangedEvent( item.getName(),
                           path,
                           item.getOffset(),
                           item.getLength() );
                        eventBus.get( DomainDataChangedEvent.class ).fire( event );
                     }
                  }
               } );
            }
         }
         catch( Exception e )
         {
            logger.log( Level.WARNING, "unexpected", e );
         }
   }

   @Override public void refresh()
   {
   }

   /**
    * Runs at once on the caller's thread, not through the queue.
    */
   @Override public ValueRecord findValue( Qualifier qualifier )
   {
      ModelEntity entity = provider.getSymbol( qualifier.getNamespace() );
      return provider.resolveValue( qualifier, entity );
   }

   /**
    * True for any non-blank namespace; the model is not consulted.
    */
   @Override public boolean hasValue( Qualifier qualifier )
   {
      return StringUtils.isNotBlank( qualifier.getNamespace() );
   }

   @Override public Qualifier addQualifier( Qualifier parent, String fieldName, int index )
   {
      return provider.resolveIndexedPath( parent, fieldName, index );
   }

   @Override public EventBus getEventBus()
   {
      return eventBus;
   }

   /**
    * Queues a row append through resolveAttribute; the controller itself is not reset.
    */
   @Override public void reset( final Qualifier qualifier )
   {
      taskQueue.submit( new Runnable()
      {
         @Override
         public void run()
         {
            ScopeView scope = provider.resolveAttribute( qualifier, listener );
            if( scope != null )
               processUpdates( scope, qualifier, true );
         }
      } );
   }

   /**
    * Queues removal of the given rows through resolveArrayIndex.
    */
   @Override public void setIndices( final Qualifier qualifier, final int[] indices )
   {
      taskQueue.submit( new Runnable()
      {
         @Override
         public void run()
         {
            // Update data model.
            ScopeView scope = provider.resolveArrayIndex( qualifier, indices, listener );
            if( scope != null )
            {
               processUpdates( scope, qualifier, true );
            }
         }
      } );
   }

   /**
    * Queues insertion of the given rows through resolveArrayField; setValueAt also calls this.
    */
   @Override public void addIndices( final Qualifier qualifier, final int[] indices )
   {
      taskQueue.submit( new Runnable()
      {
         @Override
         public void run()
         {
            ScopeView scope = provider.resolveArrayField( qualifier, indices, listener );
            if( scope != null )
            {
               processUpdates( scope, qualifier, true );
            }
         }
      } );
   }

   @Override public void setIndex( final Qualifier qualifier, final int check )
   {
   }

   /**
    * Queues clearing of every cell in row index through resolveIndexValue.
    */
   @Override public void addIndex( final Qualifier qualifier, final int index )
   {
      taskQueue.submit( new Runnable()
      {
         @Override
         public void run()
         {
            ScopeView scope = provider.resolveIndexValue( qualifier, index, listener );
            if( scope != null )
            {
               processUpdates( scope, qualifier, true );
            }
         }
      } );
   }

   @Override public void removeIndices( final Qualifier selector, final int[] rows )
   {
      taskQueue.submit( new Runnable()
      {
         @Override
         public void run()
         {
            logger.info( "TODO: Report that rows have been copied to clipboard." );
         }
      } );
   }

   @Override public void replaceIndices( Qualifier selector, int[] rows )
   {
   }

   @Override public void toggleIndices( Qualifier selector, int[] rows )
   {
   }

   /**
    * The nested addIndices call runs at once, as this task runs on the event thread
    * (PersistenceService.execute), so the row is inserted before resolveRowField runs below.
    */
   @Override public void setValueAt( final Qualifier qualifier, final int rowId, final ValueGroup row )
   {
      taskQueue.submit( new Runnable()
      {
         @Override
         public void run()
         {
            if( AppConfig.getInstance().isDevMode() )
               logger.info( "debug. replaceRow: " + rowId );
            addIndices( qualifier, new int[]
            { rowId } );
            ScopeView scope = provider.resolveRowField( qualifier, rowId, row, listener );
            if( scope != null )
            {
               processUpdates( scope, qualifier, true );
            }
         }
      } );
   }

   @Override public void removeValue( Qualifier key )
   {
   }

   /**
    * Queues growing the table to index rows through resolveIndexField, with one insert
    * notification per added row.
    */
   @Override public void removeIndex( final Qualifier qualifier, final int index )
   {
      taskQueue.submit( new Runnable()
      {
         @Override
         public void run()
         {
            ScopeView scope = provider.resolveIndexField( qualifier, index, listener );
            if( scope != null )
            {
               processUpdates( scope, qualifier, true );
            }
         }
      } );
   }

   @Override public void insertIndex( Qualifier qualifier, int fromIndex )
   {
   }

   /**
    * A listener already in the list is not added again.
    */
   public void addListener( ViewListener viewListener )
   {
      if( !listeners.contains( viewListener ) )
         listeners.add( viewListener );
   }

   /**
    * Tasks read this field when they run, not when they are queued, so a later call affects tasks
    * already waiting.
    */
   public void setListener( ChangeHandler listener )
   {
      this.listener = listener;
   }

   @Override public AppController getController()
   {
      return provider;
   }

   /**
    * Wraps the namespace and object in a qualifier and record and queues them like a view edit;
    * the namespace selects the entity through getSymbol.
    */
   @Override public void setAttribute( String namespace, Object object )
   {
      DefaultQualifier q = new DefaultQualifier( "dummy" );
      q.setNamespace( namespace );
      DefaultValueRecord record = new DefaultValueRecord();
      record.setValue( object );
      attachValue( q, record );
   }

}

/*
 * Binds table-shaped views to a data model: it resolves qualifiers to model entities under a fixed
 * path prefix, builds value records for rows, columns and cells, and writes edits, row appends,
 * inserts, removals and clears back into entity scopes. Each request goes through entity lookup,
 * then resolveEntityPath for the scope, then either the mapper (when it claims the qualifier as an
 * array path) or the FormUtil helpers. Write methods check FormUtil.isSuccessful on the scope
 * before telling the ChangeHandler, and return that scope, or null on failure. Converters from
 * getConverter may replace a built record only when their type fits the record kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Keeps the root scope and prefix passed in at construction; after reset, getRootScope returns
 * null while the prefix stays.
 */
public final class TableViewBinder extends AbstractAppController
{
   private static final Logger logger = Logger.getLogger( TableViewBinder.class.getName() );

   /**
    * Root scope returned by getRootScope and viewed through the context in getRoot; reset sets it
    * to null.
    */
   private ScopeNode rootScope;
   /**
    * Joined in front of every namespace in findEntity, so qualifier namespaces name entities
    * relative to this prefix.
    */
   private String scopePrefix;

   public TableViewBinder( DataModelSession ctxt,
      ScopeNode scope, String prefix, boolean enabled )
   {
      super( ctxt, enabled );
      rootScope = scope;
      scopePrefix = prefix;
   }

   @Override public void reset()
   {
      super.reset();
      rootScope = null;
   }

   @Override public ScopeView getRoot()
   {
      return getContext().viewScope( rootScope );
   }

   /**
    * The mapper takes precedence over the descriptor provider; with neither set, a warning with a
    * stack trace is logged and null is returned, and resolveValue passes that null on as the
    * schema.
    */
   public ItemSchema getTableDescriptor( Qualifier table )
   {
      if( getMapper() != null )
         return getMapper().describe( table );
      if( getDescriptorProvider() != null )
         return getDescriptorProvider().describe( table );
      logger.log( Level.WARNING,
         "Unexpected.",
         new Exception( "TableDescriptor provider is missing." ) );
      return null;
   }

   @Override public ModelEntity getSymbol( String namespace )
   {
      // Always warns, so an unknown namespace is logged at SEVERE and null is returned to the
      // caller.
      return findEntity( namespace, true );
   }

   /**
    * The warn flag only controls logging; for an unknown path the result is null either way.
    */
   @Override public ModelEntity findEntity( String namespace, boolean warn )
   {
      String path = PathUtils.joinPath( scopePrefix, namespace );
      ModelEntity entity = getContext().getDomain().lookupEntity( path );
      if( entity == null && warn )
      {
         logger.log( Level.SEVERE,
            "Unexpected.",
            new Exception( "Unable to find entity: " + path ) );
      }
      return entity;
   }

   /**
    * Picks the record kind from qualifier and entity: a mapped array path goes to the mapper; a
    * qualifier with a range must name an array entity and yields the row group; otherwise an array
    * entity yields the column group with items and a value entity yields a scalar cell. Any other
    * case, such as a ranged qualifier on a value entity, logs a warning and returns null.
    */
   @Override public ValueRecord resolveValue( Qualifier qualifier, ModelEntity entity )
   {
      ScopeView scope = resolveEntityPath( entity );

      // Binding happens before any branch, so even the mapper branch sees the qualifier attached
      // to this entity's data id.
      bindEntityScope( scope, qualifier, entity ); // Bind collection item provider to scope.

      if( getMapper() != null && getMapper().isArrayPath( qualifier ) )
      {
         return getMapper().mapEntity( this, qualifier, entity, getItemProvider() );
      }
      if( hasRange( qualifier ) ) // Starting line for table rows.
      {
         if( entity.isArrayEntity() ) // Table rows.
            return resolveGroup( qualifier, (ArrayEntity) entity, resolve( scope, entity ) );
         logger.log( Level.WARNING,
            "Unexpected.",
            new Exception( "Table cell request. Unknown entity kind: " + entity ) );
      }
      else
      {
         if( entity.isArrayEntity() ) // Table columns.
            return resolveGroupWithItems( qualifier,
               (ArrayEntity) entity,
               resolve( scope, entity ),
               getTableDescriptor( qualifier ),
               getItemProvider(),
               isEnabled() );
         if( entity.isValueEntity() ) // Cell value
            return resolveScalar( qualifier, (ValueEntity) entity, scope );
         logger.log( Level.WARNING,
            "Unexpected.",
            new Exception( "Unknown entity kind: " + entity ) );
      }
      return null;
   }

   /**
    * Looks up the entity's data id inside the given scope and binds the qualifier to it in the
    * item provider; resolveValue and refresh both use this to keep the binding current.
    */
   private void bindEntityScope( ScopeView scope, Qualifier qualifier, ModelEntity entity )
   {
      ScopedSource path = scope.getDataId( entity.getId() );
      getItemProvider().bindItems( qualifier, path ); // Bind qualifier to entity scope.
   }

   /**
    * Only rebinds the qualifier; no value record is built.
    */
   @Override public void refresh( Qualifier qualifier )
   {
      ModelEntity entity = getSymbol( qualifier.getNamespace() );
      bindEntityScope( resolveEntityPath( entity ), qualifier, entity ); // Update binding of item provider to scope.
   }

   /**
    * Builds the default group record, then lets a ScopedConverter replace it; a converter of any
    * other type is logged and the default record is returned.
    */
   @Override public final ValueRecord resolveGroup( Qualifier qualifier,
      ArrayEntity group,
      ScopeView scope )
   {
      ValueRecord value = FormUtil.createGroupValue( qualifier, group, scope );

      // Extend group representation with a custom converter.
      Converter converter = getConverter( qualifier );
      if( converter instanceof ScopedConverter )
         value = ( (ScopedConverter) converter ).convert( value, qualifier, group, scope );
      else if( converter != null )
         logger.log( Level.WARNING,
            "Unexpected.",
            new Exception( "Wrong converter type for: " + qualifier ) );
      return value;
   }

   /**
    * Same pattern as resolveGroup for cells: only a ValueTransformer may replace the scalar
    * record.
    */
   @Override public final ValueRecord resolveScalar( Qualifier qualifier,
      ValueEntity entity,
      ScopeView scope )
   {
      ValueRecord value = FormUtil.createScalarValue( qualifier, entity, scope );

      Converter converter = getConverter( qualifier );
      if( converter instanceof ValueTransformer )
         value = ( (ValueTransformer) converter ).transform( value, qualifier, entity, scope );
      else if( converter != null )
         logger.log( Level.WARNING,
            "Unexpected.",
            new Exception( "Wrong converter type for: " + qualifier ) );
      return value;
   }

   /**
    * Only a ScopedEntityResolver may replace the record; the schema can be null when no mapper or
    * descriptor provider is set.
    */
   @Override public final ExtendedValueRecord resolveGroupWithItems( Qualifier qualifier,
      ArrayEntity group,
      ScopeView scope,
      ItemSchema schema,
      ItemProvider provider,
      boolean enabled )
   {
      ExtendedValueRecord value = FormUtil.createGroupWithItems( qualifier,
         group,
         scope,
         schema,
         getItemProvider(),
         isEnabled() );

      // Extend group representation with a custom converter.
      Converter converter = getConverter( qualifier );
      if( converter instanceof ScopedEntityResolver )
      {
         value = ( (ScopedEntityResolver) converter ).resolveEntity( value,
            qualifier,
            group,
            scope,
            schema,
            isEnabled() );
      }
      else if( converter != null )
      {
         logger.log( Level.WARNING,
            "Unexpected.",
            new Exception( "Wrong converter type for: " + qualifier ) );
      }
      return value;
   }

   /**
    * Writes an edited value into the model. A mapped array path that is already bound is handled
    * entirely by the mapper; otherwise the entity comes from the mapper's path mapping or from the
    * namespace. A value entity is written in its own scope; for an array entity the cell is found
    * by the parent qualifier, whose namespace names the column and whose index names the row, and
    * the scope is narrowed to that row.
    */
   @Override public ScopeView resolveField( Qualifier qualifier,
      ValueRecord value,
      ChangeHandler listener )
   {
      ModelEntity entity = null;
      if( getMapper() != null && getMapper().isArrayPath( qualifier ) )
      {
         if( getMapper().isBound( qualifier ) )
            return getMapper().mapField( this, qualifier, value, listener );

         entity = getMapper().mapPath( this, qualifier );
      }
      else
      {
         entity = getSymbol( qualifier.getNamespace() );
      }
      ValueEntity valueHost = null;
      ScopeView scope = resolveEntityPath( entity );
      if( entity instanceof ValueEntity )
      {
         valueHost = (ValueEntity) entity;
      }
      else if( entity instanceof ArrayEntity )
      {
         // Insert key/value.
         ArrayEntity group = (ArrayEntity) entity;
         // For example, a parent with namespace "price" and index 2 selects the price column
         // entity and the third element scope of the group.
         String key = qualifier.getParent().getNamespace();
         int index = qualifier.getParent().getIndex();
         valueHost = (ValueEntity) group.findEntity( key );
         ScopeView groupScope = resolve( scope, entity );
         ScopeNode insertScope = (ScopeNode) group.getElementScopes( groupScope )
            .get( index );
         scope = groupScope.forScope( insertScope );
      }
      else
      {
         logger.warning( "Entity of unknown type: " + entity );
         return null;
      }
      // Read before the write so the listener hears only about real changes.
      Object before = valueHost.getValue( scope );
      FormUtil.applyScalar( valueHost, value, scope ); // Apply value to scope.
      // On failure no listener call is made and null is returned, so ViewController skips
      // processUpdates.
      if( FormUtil.isSuccessful( scope ) )
      {
         // (a field that writes back the value it shows, as on losing the focus, changed nothing: an empty
         // field shows no value)
         Object after = valueHost.getValue( scope );
         // Null and "" count as equal, so writing "" over a null value sends nothing, while null
         // to "5" notifies with the host path and scope id.
         if( listener != null && !java.util.Objects.equals( before == null ? "" : before, after == null ? "" : after ) )
            listener.addItemWithValue( valueHost.getPath(), scope.getScopeId(), value );
         logger.fine( "debug. view changed. " + qualifier + "; source: " + value + "; target: "
            + valueHost.getValue( scope ) );
         return scope;
      }

      return null;
   }

   @Override public ScopeNode getRootScope()
   {
      return rootScope;
   }

   /**
    * Yields the same prefixed path that findEntity looks up.
    */
   private String resolvePath( String namespace )
   {
      return PathUtils.joinPath( scopePrefix, namespace );
   }

   /**
    * Only the descriptor provider is asked, not the mapper; without one the result is null.
    */
   @Override public Qualifier resolveIndexedPath( Qualifier parent,
      String fieldName,
      int listIndex )
   {
      if( getDescriptorProvider() != null )
         return getDescriptorProvider().resolveIndex( parent, fieldName, listIndex );
      return null;
   }

   /**
    * Calls FormUtil.ensureRowCount with index, then reports rows from the old count up to index.
    * For example, with 3 rows and index 5 the listener gets insertAt for rows 3 and 4; when index
    * is not above the old count the loop runs zero times.
    */
   @Override public ScopeView resolveIndexField( Qualifier qualifier,
      int index,
      ChangeHandler listener )
   {
      ModelEntity entity = getSymbol( qualifier.getNamespace() );
      if( entity.isArrayEntity() )
      {
         ArrayEntity group = (ArrayEntity) entity;
         ScopeView scope = resolveEntityPath( entity );
         // Counted before ensureRowCount so the loop below starts at the first added row.
         int rows = group.getElementScopes( scope ).size();
         FormUtil.ensureRowCount( group, scope, index, false );

         if( FormUtil.isSuccessful( scope ) )
         {
            // The listener is told each row added at the end, at its position (insertAt).
            for( int row = rows; listener != null && row < index; row++ )
            {
               listener.insertAt( group, scope.getScopeId(), row );
            }
            logger.fine( "debug. ensureMinRowCount. " + qualifier + "; row count: " + index );
            return scope;
         }
      }
      return null;
   }

   /**
    * Replaces the values of one row: for a mapped array path the mapper writes the row and reports
    * which cells it bound, otherwise FormUtil builds the bindings. On success each bound entity is
    * reported to the listener in its own row scope.
    */
   @Override public ScopeView resolveRowField( Qualifier qualifier, int rowIndex,
      ValueGroup values, ChangeHandler listener )
   {
      ModelEntity entity = getSymbol( qualifier.getNamespace() );
      if( entity.isArrayEntity() )
      {
         ArrayEntity group = (ArrayEntity) entity;
         ScopeView scope = resolveEntityPath( group );
         ScopeNode elementScope = (ScopeNode) group.getElementScopes( scope ).get( rowIndex );
         List<RowBinding> bindings;
         if( getMapper() != null && getMapper().isArrayPath( qualifier ) )
         {
            getMapper().mapRows( this,
               qualifier,
               group,
               scope,
               elementScope,
               rowIndex,
               values );
            bindings = getMapper().mapItems( this, qualifier, rowIndex );
         }
         else
         {
            bindings = FormUtil.createRowBindings( qualifier,
               group,
               scope,
               elementScope,
               values ); // Substitute the current table row with the new row.
         }
         if( FormUtil.isSuccessful( scope ) )
         {
            if( listener != null )
            {
               for( RowBinding rowBinding : bindings )
                  listener.setStatus( rowBinding.getEntity(),
                     scope.forScope( rowBinding.getScope() ) );
            }
            logger.fine( "debug. row replaced. " + qualifier );
            return scope;
         }
      }
      return null;
   }

   /**
    * Appends one row to an array entity and calls appendItem on success; a non-array entity
    * returns null with nothing changed.
    */
   @Override public ScopeView resolveAttribute( Qualifier qualifier, ChangeHandler listener )
   {
      ModelEntity entity = getSymbol( qualifier.getNamespace() );
      if( entity.isArrayEntity() )
      {
         ArrayEntity group = (ArrayEntity) entity;
         ScopeView scope = resolveEntityPath( entity );
         FormUtil.addRow( group, scope );
         if( FormUtil.isSuccessful( scope ) )
         {
            if( listener != null )
            {
               listener.appendItem( group, scope.getScopeId() );
            }
            logger.fine( "debug. row added. " + qualifier );
            return scope;
         }
      }
      return null;
   }

   /**
    * Inserts rows at the given positions; for a mapped array path the mapper first turns view row
    * ids into model indices, and the translated indices go to both the insert and the listener.
    */
   @Override public ScopeView resolveArrayField( Qualifier qualifier, int[] rowIds,
      ChangeHandler listener )
   {
      ModelEntity entity = getSymbol( qualifier.getNamespace() );
      if( entity.isArrayEntity() )
      {
         ArrayEntity group = (ArrayEntity) entity;
         ScopeView scope = resolveEntityPath( entity );
         int[] indices = rowIds;
         if( getMapper() != null && getMapper().isArrayPath( qualifier ) )
            indices = getMapper().transformIndices( rowIds );
         FormUtil.insertRows( group, scope, indices );
         if( FormUtil.isSuccessful( scope ) )
         {
            if( listener != null )
            {
               listener.insertAtPath( group, scope.getScopeId(), indices );
            }
            logger.fine( "debug. rows inserted. " + qualifier );
            return scope;
         }
      }
      return null;
   }

   /**
    * Works like resolveArrayField, but removes the rows and reports removeAtPath.
    */
   @Override public ScopeView resolveArrayIndex( Qualifier qualifier, int[] rowIds,
      ChangeHandler listener )
   {
      ModelEntity entity = getSymbol( qualifier.getNamespace() );
      if( entity.isArrayEntity() )
      {
         ArrayEntity group = (ArrayEntity) entity;
         ScopeView scope = resolveEntityPath( entity );
         int[] indices = rowIds;
         if( getMapper() != null && getMapper().isArrayPath( qualifier ) )
            indices = getMapper().transformIndices( rowIds );
         FormUtil.removeRows( group, scope, indices );
         if( FormUtil.isSuccessful( scope ) )
         {
            if( listener != null )
            {
               listener.removeAtPath( group, scope.getScopeId(), indices );
            }
            logger.fine( "debug. rows deleted. " + qualifier );
            return scope;
         }
      }
      return null;
   }

   /**
    * Clears every cell bound to one row and reports each cleared cell. Success of a cell is
    * checked in that cell's row scope, while the return value depends on the status of the root
    * scope.
    */
   @Override public ScopeView resolveIndexValue( Qualifier qualifier, int rowId,
      ChangeHandler listener )
   {
      ScopeView scope = getRoot();
      for( RowBinding row : getClearedViews( qualifier, rowId ) )
      {
         ValueEntity entity = row.getEntity();
         ScopeView rowScope = scope.forScope( row.getScope() );
         FormUtil.clearScalar( entity, rowScope );
         if( FormUtil.isSuccessful( rowScope ) )
         {
            if( listener != null )
            {
               listener.setStatus( entity, rowScope );
            }
            logger.fine( "debug. view cleared. " + entity );
         }
      }

      if( FormUtil.isSuccessful( scope ) )
         return scope;
      return null;
   }

   /**
    * Lists one row's cells as entity and scope pairs: the mapper decides for mapped paths;
    * otherwise each child qualifier of the table qualifier names a column entity in the group, and
    * all pairs share the row's element scope.
    */
   private List<RowBinding> getClearedViews( Qualifier qualifier, int rowId )
   {
      if( getMapper() != null && getMapper().isArrayPath( qualifier ) )
      {
         return getMapper().mapItems( this, qualifier, rowId );
      }

      ModelEntity entity = getSymbol( qualifier.getNamespace() );
      List<RowBinding> values = new ArrayList<RowBinding>();

      ArrayEntity group = (ArrayEntity) entity;
      ScopeView scope = resolveEntityPath( entity );
      // The element at rowId is viewed and turned back into its scope id, so each binding holds a
      // node that forScope can take later.
      ScopeNode elementScope = scope.forScope( (ScopeNode) group.getElementScopes( scope )
         .get( rowId ) ).getScopeId();
      Qualifier[] elements = qualifier.getChildren();
      for( Qualifier item : elements )
      {
         ValueEntity ent = (ValueEntity) group.findEntity( item.getNamespace() );
         values.add( new RowBinding( ent, elementScope ) );
      }
      return values;
   }
}

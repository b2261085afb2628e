package unnamed;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.beltavia.app.tool.Flags;

/**
 * Binds a Table to an ArrayEntity, one row per element scope. Columns are added as specs, and each
 * prepared row gets one column binding per spec, stored under its element scope. prepareElements
 * runs once: it aligns the row and element counts and then prepares every row. Table edits come in
 * through the registered RowChangeListener and onTableEvent, which find the cell's scope or insert
 * or remove element scopes, and the context then applies the scope's listeners.
 */
class TableBinding extends AbstractValueHolderBinding implements CollectionBinding {

   private static final Logger logger = Logger.getLogger(TableBinding.class.getName());

   /**
    * Each list is indexed like columnSpecs; a null entry marks a placeholder spec or a path that
    * could not be resolved.
    */
   private final Map<ScopeNode, List<Binding>> scopeBindings = new HashMap<ScopeNode, List<Binding>>();
   /**
    * Spec order gives the cell position for specs without a column key.
    */
   private final List<ColumnBindingSpec> columnSpecs = new ArrayList<ColumnBindingSpec>();
   private RowChangeListener tableListener;

   public TableBinding(AbstractBindingManager context, Table target, ScopedSource source, ArrayEntity adapter, BindingMode updateMode) {
      super(context, target, source, adapter, updateMode);

      // The listener exists only when the binding writes to its target; dispose checks for null.
      if (isToTarget()) {
         registerTableListener();
      }
   }

   public void dispose() {
      if (this.tableListener != null) {
         getTable().removeCellListener(this.tableListener);
         getTable().removeRowListener(this.tableListener);
         this.tableListener = null;
      }

      super.dispose();
   }

   /**
    * Überträgt Zellen- und Zeilenänderungen der Tabelle ins Domain Model.
    */
   private void onTableEvent(PropertyChangeEvent event, int row, int col, TableChangeType type) {
      // Ignored when the context does not accept this binding as pending; flushPendingUpdates runs
      // only once it was accepted, including on the early returns.
      if (getContext().registerPending(this) == false) {
         return;
      }

      try {
         if (Flags.isHandlerCheckEnabled() && !getContext().canHandle(this)) {
            return;
         }

         ScopeView scope = null;
         // RowAdded and RowInserted are handled alike. A cell without a column binding yields null
         // and so no updates.
         switch (type) {
            case ValueChanged:
               scope = getCellScope(row, col);
               break;
            case RowDeleted:
               scope = removeRowScope(row);
               break;
            case RowAdded:
            case RowInserted:
               scope = addRowScope(row);
               break;
         }

         if (scope != null) {
            getContext().applyUpdates(scope.getListeners(), event.getSource(), this);
         }
      } catch (Throwable t) {
         logger.log(Level.WARNING, "Unexpected", t);
      } finally {
         getContext().flushPendingUpdates();
      }
   }

   /**
    * Only rows prepared after this call get a binding for the new column.
    */
   public void addColumn(String path, BindingConverter conv, Object converterParam, BindingMode columnMode, DataKey equalsColumn) {
      this.columnSpecs.add(new ColumnBindingSpec(path, conv, converterParam, columnMode, equalsColumn));
   }

   /**
    * Legt für alle Spalten Spalten-Bindings im {@link BindingContext} an.
    * @param elementScope Der Scope von dem weg die spezifizierten Werte gelesen bzw. zurückgeschrieben werden
    * @param index Nummer der Line der Tabelle
    * @return Liste mit den angelegten Spalten Bindings
    */
   public List<Binding> prepareElement(ScopeView elementScope, int index) {
      // A second call for the same element scope logs and creates nothing.
      if (hasBindingsFor(elementScope.getScopeId())) {
         logger.log(Level.WARNING, "unexpected", new Exception("bindings for this scope are already prepared."));
         return Collections.emptyList();
      }

      List<Binding> bindings = new ArrayList<Binding>();
      // Stored before the loop, so hasBindingsFor is already true while the columns are being
      // built.
      this.scopeBindings.put(elementScope.getScopeId(), bindings);

      for (int i = 0; i < this.columnSpecs.size(); i ++) {
         ColumnBindingSpec spec = this.columnSpecs.get(i);

         AbstractValue cellValue = (spec.getValidator() == null ? getTable().getCellAt(index, i) : getTable().getCell(index, spec.getValidator()));

         // Wenn ein Column-Spec leer ist, ignorieren wir diesen
         // als 'Dummy-Spaltenspecifikation'
         if (spec.isNull()) {
            // The null entry keeps list positions equal to spec positions, which getCellScope
            // relies on.
            bindings.add(null);
            continue;
         }

         ScopeView colScope = elementScope;
         String colPath = getArrayEntity().getPath() + "/" + spec.getPath();

         // For spec path "sub/field" the loop walks the child "sub" and narrows colScope to its
         // first element scope; the last segment is the bound item itself.
         if (spec.getPath().contains("/")) {

            String[] colPaths = spec.getPath().split("/");
            ScopeContainer containerEntity = getArrayEntity();
            try {

               for (int j = 0; j < (colPaths.length - 1); j++) {
                  containerEntity = (ScopeContainer) containerEntity.getChild(colPaths[j]);

                  if (containerEntity.isArrayEntity()) {
                     logger.log(Level.WARNING, "unexpected", new Exception("absolute item path contains an array."));
                  }

                  colScope = colScope.forScope(containerEntity.getElementScope(colScope, 0));
               }
            } catch (EntityNotInitializedException e) {
               logger.log(Level.SEVERE, "Could not create col binding for path: " + colPath, e);
               bindings.add(null);
               continue;
            }
         }

         ValueBinding colBinding = createColumnBinding(cellValue, colScope, colPath, spec);

         bindings.add(colBinding);
      }

      // Copies the element scope's active flag into the row flag through onItemRemoved.
      if (isToSource()) {
         onItemRemoved(index);
      }

      return bindings;
   }

   protected ValueBinding createColumnBinding(AbstractValue cellValue, ScopeView colScope, String colPath, ColumnBindingSpec spec) {
       // Column bindings get no display field and listenToModel false.
       return getContext().createSimpleBinding(cellValue, colScope, colPath, spec.getUpdateMode(), spec.getConverter(), spec.getValue(), null, false);
   }

   public List<Binding> prepareElements(ScopeView scope, UpdateSource updateSource) {
      // Create structure of target table;

      List<Binding> createdBindings = new ArrayList<Binding>();
      try {

         // Runs only while no row has bindings; otherwise it logs and returns an empty list.
         if (!this.scopeBindings.isEmpty()) {
            logger.log(Level.SEVERE, "unexpected", new Exception());
            return Collections.emptyList();
         }

         int oldSize = getArrayEntity().getElementScopes(scope).size();
         // A SourcedView entity uses the table's row count limit, any other the table's current
         // length.
         int uiSize = getArrayEntity() instanceof SourcedView ? getTable().getRowCountLimit() : getTable().getMaxLength();
         int maxSize = Math.max(uiSize, oldSize);

         // Scopengröße anpassen
         if (getMode() == BindingMode.OneWay) {
            // OneWay resizes the entity to the table: 3 elements and 5 rows insert at 3 and 4; 7
            // elements remove indices 6 down to 3.
            for (int i = oldSize; i < uiSize; i ++) {
               getArrayEntity().insertNewElementScope(scope, i, updateSource);
            }

            for (int i = oldSize; i > uiSize; i --) {
               getArrayEntity().removeElementScope(scope, i-1, updateSource);
            }
         } else {
            // Otherwise both sides grow to the larger size: 2 rows and 4 elements add 2 rows and
            // no elements; rows beyond that size are removed from the end.
            for (int i = getTable().getMaxLength(); i < maxSize; i ++) {
               getTable().addRow();
            }

            for (int i = getTable().getMaxLength() - maxSize; i > 0; i--) {
               getTable().removeRow(getTable().getMaxLength()-1);
            }

            for (int i = oldSize; i < maxSize; i ++) {
               getArrayEntity().insertNewElementScope(scope, i, updateSource);
            }
         }

         for (int i = 0; i < getArrayEntity().getElementScopes(scope).size(); i ++) {
            ScopeView elementScope = scope.forScope(getArrayEntity().getElementScope(scope, i));

            List<Binding> elementBindings = prepareElement(elementScope, i);
            createdBindings.addAll(elementBindings);
         }
      } catch (Throwable t) {
         logger.log(Level.SEVERE, "Exception in table binding " + getTable(), t);
      }
      return createdBindings;
   }

   public List<Binding> removeBindings(ScopeNode scope) {
      // Returns null when the scope had no bindings.
      return this.scopeBindings.remove(scope);
   }

   protected List<Binding> getRowBindings(ScopeNode scope) {
      return Collections.unmodifiableList(this.scopeBindings.get(scope));
   }

   public Set<ScopeNode> getBindingKeys() {
      // The live key view of the map; removing a key from it also drops that row's bindings.
      return this.scopeBindings.keySet();
   }

   public Table getTable() {
      return (Table) super.getValueHolder();
   }

   public ArrayEntity getArrayEntity() {
      return (ArrayEntity) super.getTargetAdapter();
   }

   /**
    * Row index gives the element scope in the binding's scope, the column gives the spec index,
    * and that row's column binding supplies the scope. Null when there is no element, no spec or
    * only a placeholder.
    */
   private ScopeView getCellScope(int row, int col) {
      // Scope der übergeordeten Entity
      final ScopeView parentScope = resolveScope();

      // Informationselement dieser Tabellenzeile
      ScopeNode lineScopeId = getArrayEntity().getElementScope(parentScope, row);
      if (lineScopeId != null) {
         int spec = specIndexOf(col);
         Binding colBinding = spec < 0 ? null : this.scopeBindings.get(lineScopeId).get(spec);

         if (colBinding == null) {
            return null;
         }

         return colBinding.getScope();
      } else {
         logger.warning("Ignoring cell update for row that has no domain model equivalent: entity=" + getArrayEntity().getPath() + ", row=" + row + ", col=" + col);
         return null;
      }
   }

   /**
    * The column spec of the table's column: the spec of the column's key, or the spec at the
    * column's position where the spec has no key (as prepareElement finds each spec's cell).
    */
   private int specIndexOf(int col) {
      // Specs [no key, key K] with K at column 5: column 0 gives 0, column 5 gives 1, column 1
      // gives -1.
      for (int i = 0; i < this.columnSpecs.size(); i++) {
         DataKey key = this.columnSpecs.get(i).getValidator();
         if ((key == null ? i : getTable().indexOfColumn(key)) == col) {
            return i;
         }
      }
      return -1;
   }

   /**
    * Returns the resolved binding scope, not the removed element's scope.
    */
   private ScopeView removeRowScope(int row) {
      ScopeView subScope = resolveScope();

      getArrayEntity().removeElementScope(subScope, row, UpdateSource.USER);

      return subScope;
   }

   private ScopeView addRowScope(int row) {
      ScopeView subScope = resolveScope();

      // Pads the entity up to the row first: 2 elements and an insert at row 5 append at 2, 3 and
      // 4, then insert at 5, giving 6 elements.
      while (getArrayEntity().getElementScopes(subScope).size() < row) {
         getArrayEntity().insertNewElementScope(subScope, getArrayEntity().getElementScopes(subScope).size(), UpdateSource.USER);
      }

      getArrayEntity().insertNewElementScope(subScope, row, UpdateSource.USER);

      return subScope;
   }

   /**
    * Changes only the table; the entity follows through the row listener.
    */
   public void insertItem(int index) {
      getTable().insertRow(index);
   }

   /**
    * Delegates to removeRow with the same index.
    */
   public void removeItem(int index) {
      getTable().removeRow(index);
   }

   public ScopeView getScope() {
      // A table has no single scope; cell scopes come from the column bindings.
      throw new UnsupportedOperationException("simple updating target is not supported.");
   }

   public Object getItems() {
      return getTable();
   }

   public void onItemRemoved(int idx) {
      final ScopeView scope = resolveScope();

      try {
         // The row flag is synced only while the binding's scope is active.
         if (scope.isActive()) {
            ScopeNode elementId = getArrayEntity().getElementScope(scope, idx);
            boolean checked = scope.forScope(elementId).getScopeInfo().isActive();

            // setRowFlagE is called only when the row's bound state differs from the element's
            // active flag.
            if (getTable().isBound(idx) != checked) {
               getTable().setRowFlagE(idx, checked);
            }
         } else {
            logger.log(Level.INFO, "Skipping entry state update for deleted context " + scope.getScopeId());
         }
      } catch (Throwable t) {
         logger.log(Level.WARNING, "Unexpected", t);
      }
   }

   protected void registerTableListener() {
      // currentEvent is set only while super.propertyChange runs, so the callbacks see the event
      // only when the base class calls them within that call.
      this.tableListener = new RowChangeListener() {

         private PropertyChangeEvent currentEvent;

         public void propertyChange(final PropertyChangeEvent evt) {
            // Wir merken uns das Event für die nachfolgenden Callbacks
            currentEvent = evt;
            super.propertyChange(evt);
            currentEvent = null;
         }

         protected void onRowChanged(int rowIndex, int colIndex) {
            onTableEvent(currentEvent, rowIndex, colIndex, TableChangeType.ValueChanged);
         }

         protected void onRowDeleted(int index) {
            // Row structure events are skipped while the table is adjusting; cell changes are
            // always forwarded.
            if (!getTable().isAdjusting()) {
               onTableEvent(currentEvent, index, -1, TableChangeType.RowDeleted);
            }
         }

         protected void onRowAdded(int newRowIndex) {
            if (!getTable().isAdjusting()) {
               onTableEvent(currentEvent, newRowIndex, -1, TableChangeType.RowAdded);
            }
         }

         @Override
         protected void onRowInserted(int newRowIndex) {
            if (!getTable().isAdjusting()) {
               onTableEvent(currentEvent, newRowIndex, -1, TableChangeType.RowInserted);
            }
         }
      };

      getTable().addCellListener(this.tableListener);
      getTable().addRowListener(this.tableListener);
   }

   public boolean hasBindingsFor(ScopeNode scope) {
      // True even for an empty list, as with a row that has no column specs.
      return this.scopeBindings.get(scope) != null;
   }

   public void moveItem(int indexFrom, int indexTo) {
      getTable().moveRow(indexFrom, indexTo);
   }

   public AbstractValue getValueHolder(){
      return getTable();
   }

   public Entity getTargetAdapter() {
      return getArrayEntity();
   }

   @Override
   public Object getSource() {
      return getTable();
   }

}

/*
 * Turns table and cell edit requests into Runnables on the PersistenceService. Each Runnable
 * resolves its target through the BindingHost by Qualifier, changes the Table, and most of them
 * then flush the model. applyItems copies a ValueRecord's extensions and value into a cell, and
 * fireCellEvent queues DomainDataChangedEvents for this controller's bus under a per-cell key.
 * Listeners are registered on the model by attachListeners; dispose removes them and nulls the
 * executor and model.
 */
package unnamed;

import com.beltavia.eventbus.EventBus;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SheetController implements ExtendedValueController {

	final static Logger log = Logger.getLogger( SheetController.class.getName() );

	EventBus eventBus;
	private PersistenceService executor;

	/**
	 * Listener for value property changes.
	 */
	private ModelChangeListener modelListener = new ModelChangeListener( this );
	private EventRegistry registry = new EventRegistry( this );
	/**
	 * Prefixes every fireCellEvent task key, so keys built by different controllers carry
	 * different prefixes unless their hash codes match.
	 */
	private String instanceId = String.valueOf( hashCode() );
	BindingHost model;

	public EventBus getEventBus() {
		return eventBus;
	}
	
	/**
	 * The listener pair is removed before model is nulled, since removal needs the model; the bus
	 * registry is then cleared.
	 */
	public void dispose() {
		if ( model != null ) {
			model.removeListenerPair( modelListener, registry );
			model = null;
		} 
		
		if ( eventBus != null ) {
			eventBus.clearRegistry();
			eventBus = null;
		}
		
		executor = null;
		modelListener = null;
		registry = null;
	}

	public void reset(final Qualifier qualifier) {
		executor.execute(new Runnable() {

			public void run() {
				Table table = (Table) model.resolve( qualifier );
				table.addRow();
				model.flush();
			}
		});
	}

	/**
	 * Removes the rows in array order, then flushes once for the whole batch.
	 */
	public void setIndices(final Qualifier qualifier, final int indices[]) {
		executor.execute(new Runnable() {

			public void run() {
				Table table = (Table) model.resolve( qualifier );
				for ( int i : indices ) {
					table.removeRow( i );
				}
				model.flush();
			}
		});
	}

	/**
	 * Only scrolls the view; nothing is flushed.
	 */
	public void setIndex(final Qualifier qualifier, final int index) {
		executor.execute(new Runnable() {

			public void run() {
				Table table = (Table) model.resolve( qualifier );
				table.fireTableScrolled( index );
			}
		});
	}

	/**
	 * The only queued call that tolerates an unresolved qualifier; the others would throw on a
	 * null table.
	 */
	public void removeValue(final Qualifier qualifier) {
		executor.execute(new Runnable() {

			public void run() {
				Table table = (Table) model.resolve( qualifier );

				if ( table != null ) {
					table.adjustRowCount();
				}
			}
		});
	}

	/**
	 * Appends rows until the count reaches index: with getMaxLength 3 and index 5, rows are added
	 * for i = 3 and 4; when index is not above the count, nothing changes.
	 */
	public void removeIndex(final Qualifier qualifier, final int index) {
		executor.execute(new Runnable() {

			public void run() {
				Table table = (Table) model.resolve( qualifier );
				int count = table.getMaxLength();
				for ( int i = count; i < index; i++ ) {
					table.addRow();
				}
			}
		});
	}

	public void addIndex(final Qualifier qualifier, final int index) {
		executor.execute(new Runnable() {

			public void run() {
				Table table = (Table) model.resolve( qualifier );
				table.clearRowAt( index );
				model.flush();
			}
		});
	}

	/**
	 * Inserts at each index in array order, then flushes once.
	 */
	public void addIndices(final Qualifier qualifier, final int indices[]) {
		executor.execute(new Runnable() {

			public void run() {
				Table table = (Table) model.resolve( qualifier );
				for ( int i : indices ) {
					table.insertRow( i );
				}
				model.flush();
			}
		});
	}

	/**
	 * Fires the clipboard-prepare event for each row without changing or flushing the model.
	 */
	public void removeIndices(final Qualifier qualifier, final int indices[]) {
		executor.execute(new Runnable() {

			public void run() {
				Table table = (Table) model.resolve( qualifier );
				for ( int i : indices ) {
					table.fireRowPrepareToClipboard( i );
				}
			}
		});
	}

	/**
	 * Moves each listed element up one place, in array order: for {2,3}, 2 goes to 1 and then 3
	 * goes to 2, so the block moves up together. A failing createView leaves se null, so the table
	 * path is used.
	 */
	public void replaceIndices(final Qualifier qualifier, final int indices[]) {
		executor.execute(new Runnable() {

			public void run() {
				Table table = (Table) model.resolve( qualifier );
				ScopeHolder se = null;
				try {
					se = model.createView( table );
				}
				catch ( Exception e ) {
				}
				boolean handled = false;
				// handle entity changes
				if ( se instanceof ArrayEntityView ) {
					ArrayEntityView ae = (ArrayEntityView) se;
					for ( int a = 0; a < indices.length; a++ ) {
						int index = indices[a];
						ae.moveElement( index, index - 1 );
					}
					ListenerRegistry ls = ae.getScopeView().getListeners();
					// Inside the anonymous Runnable, this is the Runnable, not the controller.
					model.setProperty( ls, this );
					handled = true;
				}

				// otherwise move the table rows directly
				if ( !handled ) {
					for ( int a = 0; a < indices.length; a++ ) {
						int index = indices[a];
						table.moveRow( index, index - 1 );
					}
					table.reindexRows();
				}
				model.flush();
			}
		});
	}

	/**
	 * Mirrors replaceIndices, moving each listed element down one place. It walks the array from
	 * the end, so for {2,3} row 3 moves to 4 before 2 moves to 3, and the first move does not land
	 * on a row still waiting to be moved.
	 */
	public void toggleIndices(final Qualifier qualifier, final int indices[]) {
		executor.execute(new Runnable() {

			public void run() {
				Table table = (Table) model.resolve( qualifier );
				ScopeHolder se = null;
				try {
					se = model.createView( table );
				}
				catch ( Exception e ) {
				}
				boolean handled = false;
				// handle entity changes
				if ( se instanceof ArrayEntityView ) {
					ArrayEntityView ae = (ArrayEntityView) se;
					for ( int a = indices.length - 1; a >= 0; a-- ) {
						int index = indices[a];
						ae.moveElement( index, index + 1 );
					}
					ListenerRegistry ls = ae.getScopeView().getListeners();
					model.setProperty( ls, this );
					handled = true;
				}

				// otherwise move the table rows directly
				if ( !handled ) {
					for ( int a = indices.length - 1; a >= 0; a-- ) {
						int index = indices[a];
						table.moveRow( index, index + 1 );
					}
					table.reindexRows();
				}
				model.flush();
			}
		});
	}

	/**
	 * Inserts a row and fills it from group only when the column counts match, for example 4 and
	 * 4; with 4 columns and 3 records, a warning is logged and the inserted row is removed again.
	 */
	public void setValueAt(final Qualifier qualifier, final int index, final ValueGroup group) {
		executor.execute(new Runnable() {

			public void run() {
				Table table = (Table) model.resolve( qualifier );
				table.insertRowInternal( index, true );
				ItemGroup row = table.getRow( index );
				if ( row.size() == group.size() ) {
					table.fireRowInsertedAt( index, table.isFlagZ() );
					for ( int i = 0; i < row.size(); i++ ) {
						AbstractValue value = row.columnAt( i );
						ValueRecord vr = group.getValueAt( i );
						applyItems( vr, value );
					}
					// Table is passed here as an AbstractValue, so a single event covers the whole
					// pasted row.
					fireCellEvent( table );
					model.flush();
				}
				else {
					log.log( Level.WARNING, "You try to copy/paste data between tables which they have different number of columns " );
					table.removeRow( index );
				}
			}
		});
	}

	public void insertIndex(final Qualifier qualifier, final int index) {
		executor.execute(new Runnable() {

			public void run() {
				Table table = (Table) model.resolve( qualifier );
				table.select( index );
			}
		});
	}

	/**
	 * Applies the record's extensions and value to the given cell.
	 */
	private void applyItems(ValueRecord v, AbstractValue value) {
		boolean needReset = false;
		boolean needFlush = false;
		Iterator ext = v.getExtensions() != null ? v.getExtensions().iterator() : null;
		while ( ext != null && ext.hasNext() ) {
			Extension extension = (Extension) ext.next();
			if ( extension instanceof SelectableExtension ) {
				SelectableExtension s = (SelectableExtension) extension;
				// A selected extension detaches a triggered cell; an unselected one refreshes and
				// re-attaches a detached cell.
				if ( s.isSelected() ) {
					if ( value.isTriggered() ) {
						value.detach();
					}
				}
				else {
					if ( value.isDetached() ) {
						value.refresh( true );
						value.attach();
					}
				}
			}
			else if ( extension instanceof FormOptions ) {
				FormOptions fo = (FormOptions) extension;
				ComboValue cv = (ComboValue) value;

				// A count of 2 against an item index of 1 forces fireUpdated later even if
				// assignValue reports no change; different data also forces a flush.
				if ( fo.getCount() != cv.getItemIndex() ) {
					needReset = true;
				}

				if ( cv.differsFrom( fo.getValue() ) ) {
					needReset = true;
					needFlush = true;
				}

				cv.setItemIndex( fo.getCount() );
				cv.setIndexed( fo.isEnabled() );
				cv.setData( fo.getValue() );
				// When the options are not required, loaded data is cleared.
				if ( !fo.isRequired() ) {
					cv.clearLoaded();
				}
				if ( fo.isVisible() ) {
					cv.setOptionArrays( fo.getLabels(), fo.getChoices() );
				}
			}
			else if ( extension instanceof IndexedExtension ) {
				IndexedExtension indexed = (IndexedExtension) extension;
				value.updateSelectedIndex( indexed.getIndex(), true );
			}
			else if ( extension instanceof NamedSize ) {
				NamedSize sd = (NamedSize) extension;
				BarcodeModel cell = (BarcodeModel) value;
				cell.setName( sd.getName() );
				cell.setMinLength( sd.getWidth() );
				cell.setMaxLength( sd.getHeight() );
			}
			else if ( extension instanceof FloatBounds ) {
				FloatBounds s = (FloatBounds) extension;
				CellModel cell = (CellModel) value;
				cell.setRight( s.getMaximum() );
				cell.setTop( s.getStep() );
				cell.setBottom( s.getScale() );
				cell.setLeft( s.getMinimum() );
			}
			else if ( extension instanceof NumericField ) {
				NumericField nf = (NumericField) extension;
				AbstractColumn col = (AbstractColumn) value;
				col.setText( nf.getFormat() );
			}
			else if ( extension instanceof Checkable || extension instanceof Prioritized ) {
				// nothing to apply
			}
			else if ( extension instanceof Timestamped ) {
				Timestamped ts = (Timestamped) extension;
				DateValue dateValue = (DateValue) value;
				dateValue.setUseTimeShift( ts.isActive() );
			}
			else if ( extension instanceof Expandable ) {
				Expandable ep = (Expandable) extension;
				value.setStorable( ep.isVisible() );
				// A flush is needed only when the expanded state actually changes.
				if ( value.isExtra() != ep.isExpanded() ) {
					needFlush = true;
				}
				value.markLayout( ep.isExpanded() );
			}
			else {
				// The exception is logged only for its stack trace; the loop moves on to the next
				// extension.
				log.log( Level.WARNING, "Unexpected.", new Exception( "Unhandled extension " + extension ) );
			}
		}
		// A changed value forces a flush; otherwise a pending reset only fires an update event.
		boolean ret = value.assignValue( v.getValue() );
		if ( ret ) {
			needFlush = true;
		}
		else if ( needReset ) {
			value.fireUpdated();
		}
		if ( needFlush ) {
			model.flush();
		}
	}

	/**
	 * Runs applyItems on the executor, which may flush the model itself.
	 */
	public void attachValue(final Qualifier qualifier, final ValueRecord v) {
		executor.execute(new Runnable() {

			public void run() {
				AbstractValue value = model.resolve( qualifier );
				applyItems( v, value );
			}
		});
	}

	/**
	 * Creates its own bus; listeners are not attached until attachListeners is called.
	 */
	public SheetController(PersistenceService executor, BindingHost model) {
		eventBus = new EventBus();
		this.model = model;
		this.executor = executor;
	}

	public final ModelChangeListener getModelListener() {
		return modelListener;
	}

	public EventRegistry getRegistry() {
		return registry;
	}

	/**
	 * Fires the domain data changed event on the eventbus.
	 * 
	 */
	void fireCellEvent(AbstractValue cell) {
		// Nothing is queued while the executor reports disabled; the exceptions caught here are
		// logged, not thrown.
		if ( executor.isEnabled() ) {
			try {
				final AbstractValue finalCell = cell;
				// The event goes to the bus of the change, even when the controller is disposed before it runs.
				final EventBus bus = eventBus;
				// A cell without context uses -1. For instanceId "77", value id "v", no context
				// and index 3, the key is "77¦v¦-1¦3".
				final int id = ( cell.getContext() == null ? -1 : cell.getContext().getIndex() );
				String key = instanceId + "\u00a6" + finalCell.getValueId() + "\u00a6" + id + "\u00a6" + finalCell.getIndex();
				executor.execute( key, new Task() {

					public void execute() {
						// The event carries an empty string as its second argument.
						DomainDataChangedEvent event = new DomainDataChangedEvent( finalCell.getValueId(), "", id, finalCell.getIndex() );
						bus.get( DomainDataChangedEvent.class ).fire( event );
					}
				} );
			}
			catch ( Exception e ) {
				log.log( Level.WARNING, "unexpected", e );
			}
		}
	}

	private ValueRecord describeCell(AbstractValue cell) {
		return ModelConverter.buildModel( cell );
	}

	/**
	 * Registers the same pair that dispose later removes.
	 */
	public void attachListeners() {
		model.addListenerPair( modelListener, registry );
	}

	/**
	 * Hands the model's pending changes to its listeners; queued on the executor like the other
	 * mutating calls.
	 */
	public void flush() {
		executor.execute(new Runnable() {

			public void run() {
				model.flush();
			}
		});
	}

	/**
	 * Hands the model's state to its listeners at once, so views bound before the call show it.
	 */
	public void refresh() {
		model.flush();
	}

	/**
	 * A missing cell is logged with a stack trace and yields null rather than an exception.
	 */
	public ValueRecord findValue(Qualifier qualifier) {
		AbstractValue cell = model.resolve( qualifier );
		if ( cell == null ) {
			log.log( Level.WARNING, "Unexpected", new Exception( "Failed to find abstract value. " + qualifier.toString() ) );
			return null;
		}

		return describeCell( cell );
	}

	public boolean hasValue(Qualifier qualifier) {
		return model.resolve( qualifier ) != null;
	}

	/**
	 * Resolves key relative to qualifier through the model.
	 */
	public Qualifier addQualifier(Qualifier qualifier, String key, int cnt) {
		return model.resolveWith(qualifier, key);
	}

}

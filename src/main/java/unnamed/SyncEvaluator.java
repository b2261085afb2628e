/*
 * Couples a source value and a target value: an update or connection event on either side copies
 * that side's value to the other. Listeners are detached during the write so the copy does not
 * echo back. In two-way mode, the target's column-enabled flag decides whether the target may be
 * overwritten, and target updates toggle that flag. In one-way mode, connection state, read-only
 * state and triggered targets are handled too.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementiert die Kopplung von einzelnen Werten.
 */
public class SyncEvaluator implements Evaluator, PropertyChangeListener {

	private static final Logger logger = Logger.getLogger(SyncEvaluator.class.getName());
	
	private AbstractValue source;
	private AbstractValue target;
	private AbstractValue initial;
	private boolean twoWay;

	/**
	 * Konstruktor. Erzeugt eine neue Bindung zwischen zwei Feldern.
	 * 
	 * @param source
	 * @param target
	 * @param initial
	 * @param twoWay
	 */
	public SyncEvaluator(AbstractValue source, AbstractValue target,
			AbstractValue initial, boolean twoWay) {
		
		if (!(source instanceof AbstractColumn))
			logger.log(Level.WARNING,
				"SyncEvaluator: Source is not a numeric value.");

		if (!(target instanceof AbstractColumn))
			logger.log(Level.WARNING,
				"SyncEvaluator: Target is not a numeric value.");

		this.source = source;
		this.target = target;
		this.initial = initial;
		this.twoWay = twoWay;
		
		this.syncInitially();
		this.attachListeners();
		// An empty event name matches neither connection case, so this first push copies the
		// source value without attaching or detaching the target.
		this.handleChange(this.source, "");
	}

	/**
	 * Synchronisiert den Startwert, falls vorhanden.
	 */
	private void syncInitially() {
		
		// Only one-way bindings with a connected source get the target connected to initial,
		// passing whether the target is not detached.
		if (!this.twoWay && this.source.isConnected())
			this.target.connect(this.initial, !this.target.isDetached());
	}
	
	private void attachListeners() {

		this.source.addUpdateListener(this);
		this.source.addConnectionListener(this);
		this.target.addUpdateListener(this);
		this.target.addConnectionListener(this);
	}
	
	private void detachListeners() {
		
		if (this.source != null) {

			this.source.removeUpdateListener(this);
			this.source.removeConnectionListener(this);
		}
		
		if (this.target != null) {
		
			this.target.removeUpdateListener(this);
			this.target.removeConnectionListener(this);
		}
	}

	/**
	 * @return Immer null.
	 */
	@Override
	public FormulaNode getRow() {
		return null;
	}
	
	@Override
	public void dispose() {
		
		this.detachListeners();
		if (this.source != null) this.source = null;
		if (this.target != null) this.target = null;
		if (this.initial != null) this.initial = null;
	}
	
	/**
	 * 
	 * @param evt
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {

		this.handleChange(evt.getSource(), evt.getPropertyName());
	}

	/**
	 * @param source
	 * @param eventType
	 */
	private void handleChange(Object source, String eventType) {

		AbstractValue value;
		AbstractValue target;
		
		if (source == this.source) {
			
			value = this.source;
			target = this.target;
		}
		else {
			
			if (source == this.target) {
				
				// For two-way bindings an update on the target, when its isColumnEnabled flag and
				// isEnabled are both set, copies the source back over the target once and clears
				// the flag.
				if ("value_updated".equalsIgnoreCase(eventType)) {

					if (this.twoWay &&
						this.isTargetEnabled() &&
						this.target.isEnabled()) {

						this.detachListeners();
						this.target.assignValue(this.source.getValue());
						this.attachListeners();
						this.setTargetEnabled(false);
						return;
					}

					// Otherwise the column flag becomes the opposite of isEnabled, so a disabled
					// target blocks later overwrites from the source.
					this.setTargetEnabled(!this.target.isEnabled());
				}

				// Target events run the same copy with the roles swapped, so the target's value
				// flows to the source, in one-way mode as well.
				value = this.target;
				target = this.source;
			}
			else return;
		}
		
		if (!value.isInUse()) return;
		
		// Listeners are off during the write and back on at the end, so the assignment is not
		// received as a new event.
		this.detachListeners();
			
		if (this.twoWay && target.isInUse()) {

			if (this.canOverwrite(target))
				target.assignValue(value.getValue());
		}
		else {

			if ("value_disconnected".equalsIgnoreCase(eventType)) {
				
				target.detach();
				target.refresh(true);
			}
			else if ("value_connected".equalsIgnoreCase(eventType))
				target.attach();

			// Modifikations-Trigger benutzt ?
			if (target.isTriggered()) {

				// A triggered target is not written itself; the value goes to its parent.
				AbstractValue owner = target.getParent();
				owner.assignValue(value.getValue());
			}
			else target.assignValue(value.getValue());
			
			// The receiving side is read-only exactly when the side copied from is archived.
			target.setReadOnlyFlag(value.isArchived());
		}

		this.attachListeners();
	}

	/**
	 * @param target
	 * @return
	 */
	private boolean canOverwrite(AbstractValue target) {

		// The argument is not consulted; only the flag of the bound target decides.
		return !this.isTargetEnabled();
	}
	
	/**
	 * 
	 * @return
	 */
	private boolean isTargetEnabled() {
		
		return ((AbstractColumn)this.target).isColumnEnabled();
	}
	
	/**
	 * 
	 * @param enabled
	 */
	private void setTargetEnabled(boolean enabled) {
		
		((AbstractColumn)this.target).setEnabled(enabled);
	}
	
	@Override
	public void setRowIndex(int rowIndex) {
		// Alle SyncEvaluatoren sind nicht Row-gebunden.
	}
}

package unnamed;

/**
 * Watches the child container and notifies the listeners of the social deduction counters
 * (children, UB persons, PB persons: the formulas relevant to Sozialabzug A, B, C) whenever
 * it changes.
 */
class TableRefresher extends DirtyTracker {

	final DetailTable table;

	public TableRefresher(DetailTable circle) {
		super();
		this.table = circle;
		addSource(circle.context.getCalcSettings().kindList);
		// Runs one refresh straight away so the totals match the data already loaded, without
		// waiting for the first change.
		runUpdate();
	}

	@Override
	protected void onUpdate() {
		// Fired in the order A (children), B (UB persons), C (PB persons).
		this.table.context.getSozialabzugData().fireKinderChange();
		this.table.context.getSozialabzugData().fireUbPersChange();
		this.table.context.getSozialabzugData().firePbPersChange();
	}
}

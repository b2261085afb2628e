package unnamed;

/**
 * Watches the child container and refreshes the tax context's header, totals and summary whenever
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
		// The order is header, then totals, then summary; keep it if later parts depend on earlier
		// ones.
		this.table.context.getTaxContext().refreshHeader();
		this.table.context.getTaxContext().refreshTotals();
		this.table.context.getTaxContext().refreshSummary();
	}
}

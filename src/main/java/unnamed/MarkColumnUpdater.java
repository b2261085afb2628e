package unnamed;

/**
 * Updates the mark column of a table (see {@link MarkColumnUpdater#updateMark(int)}).
 */
class MarkColumnUpdater extends RowChangeListener {

	Table table;

	OptionField keyColumn;

	OptionField valueColumn;

	final EgD1Form form;

	/**
	 * Constructor.
	 * 
	 * @param form
	 *            form
	 * @param table
	 *            table
	 * @param keyColumn
	 *            column with code values
	 * @param markColumn
	 *            column with mark state ("Q" or " ")
	 */
	public MarkColumnUpdater(final EgD1Form form, final Table table, final OptionField keyColumn, final OptionField markColumn) {
		super();

		this.form = form;
		this.table = table;
		this.keyColumn = keyColumn;
		this.valueColumn = markColumn;

		// update the mark whenever a row changes
		this.table.addCellListener(this);
	}

	@Override
	protected void onRowChanged(final int row, final int column) {
		updateMark(row);
	}

	@Override
	protected void onRowAdded(final int row) {
		updateMark(row);
	}

	@Override
	protected void onRowInserted(final int row) {
		updateMark(row);
	}

	/**
	 * Updates the 'Q'-column of the given row depending on the table code of the row.
	 */
	private void updateMark(final int row) {
		// Runs on every row change, add or insert, so the mark follows the current code.
		ComboValue control = table.getTypedCell(row, keyColumn);
		ComboValue markBox = table.getTypedCell(row, valueColumn);

		boolean found = false;
		if (!control.isEmpty()) {
			String userCode = control.getDisplayText();

			// Codes compare exactly, with case; an empty key or no match writes a blank mark.
			String[] a_codes = form.host.getMarkedCodes();
			if (a_codes != null) {
				for (String code : a_codes) {
					if (userCode.equals(code)) {
						// Stops at the first match; duplicate codes in the list change nothing.
						markBox.applyText("Q"); // mark the value
						found = true;
						break;
					}

				}
			}
		}

		if (!found) {
			markBox.applyText(" ");
		}
	}

}

package unnamed;

import java.util.logging.Logger;

import javax.swing.table.AbstractTableModel;

/**
 * <p>
 * <strong>RenderedTableModel</strong> is a TableModel base class. It extends the <tt>javax.swing.table.AbstractTableModel</tt> with additional methods for column type description and
 * creates a cell editor for each column according to its column type.
 */
public abstract class RenderedTableModel extends AbstractTableModel {

	private static final Logger log = Logger.getLogger(RenderedTableModel.class.getName());

	protected BaseCellEditor[] renderers = null; // Column renderers

	/**
	 * Constructor.
	 */
	public RenderedTableModel() {
		super();
		// initRenderers runs from the constructor, before any subclass fields are set, so
		// getColumnCount and getColumnType must not depend on them.
		initRenderers();
	}

	/**
	 * Return the data type for the specified column.
	 * 
	 * @param col
	 *            Column index.
	 * @return Column data type.
	 */
	public abstract int getColumnType(int col);

	/**
	 * Return labels (aliases) for a COMBO box.
	 * 
	 * @param col
	 *            Column
	 * @return Label aliases.
	 */
	@SuppressWarnings("unused")
	protected String[] getChoiceLabels(int col) {
		return null;
	}

	/**
	 * Return values for a COMBO box.
	 * 
	 * @param col
	 *            Column
	 * @return Choice values.
	 */
	@SuppressWarnings("unused")
	protected String[] getChoiceValues(int col) {
		return null;
	}

	/**
	 * Return "choice editable" for a COMBO box.
	 * 
	 * @param col
	 *            Column
	 * @return User can edit value TRUE/FALSE.
	 */
	@SuppressWarnings("unused")
	protected boolean isChoiceEditable(int col) {
		return false;
	}

	/**
	 * Initialize the renderers array according to column data types.
	 */
	protected void initRenderers() {
		renderers = new BaseCellEditor[getColumnCount()];
		for (int i = 0; i < renderers.length; ++i) {
			// Column types map to editors: 1 numbers without rounding, 2 integers aligned right, 4
			// dates, 5 booleans, 6 combo boxes; any other type falls back to a text editor.
			switch (getColumnType(i)) {
				case 1:
					renderers[i] = new NumberCellEditor(RoundingType.NOT_ROUND.getId(), true, false);
					break;
				case 2:
					renderers[i] = new NumberCellEditor(RoundingType.ROUND_INTEGER.getId(), true, false);
					((NumberCellEditor) renderers[i]).alignRight();
					break;
				case 4:
					renderers[i] = new DateCellEditor(null, true);
					break;
				case 5:
					renderers[i] = new BooleanCellEditor(true);
					break;
				case 6:
					renderers[i] = new ComboBoxCellEditor(getChoiceLabels(i), getChoiceValues(i), isChoiceEditable(i), true);
					break;
				default:
					renderers[i] = new TableTextCellEditor(true, false);
					break;
			}
		}
	}

	/**
	 * Return the renderer for the given column.
	 * 
	 * @return Column renderer.
	 */
	public BaseCellEditor getRenderer(int col) {
		// The array is sized once, so a column index beyond the column count at construction
		// throws.
		return renderers[col];
	}

}

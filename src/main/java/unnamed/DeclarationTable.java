package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A table for those tax data transfer panels.
 * 
 */
class DeclarationTable extends StyledTable {

	final DataTransferPanel panel;

	/**
	 * Creates a new instance
	 * 
	 * @param owner
	 *            owner of this table
	 * @param model
	 *            assigned table model.
	 */
	public DeclarationTable(DataTransferPanel owner, DeclarationTableModel model) {
		super(model);
		this.panel = owner;
		// header
		setTableHeader(null);
		addMouseListener(new MouseAdapter() {

			// Clicks reach toggleSelection with their column, and the model ignores column 0 there
			// so the checkbox editor's own toggle is not doubled.
			@Override
			public void mouseClicked(MouseEvent evt) {
				// change selection for entire row
				((DeclarationTableModel) getModel()).toggleSelection(rowAtPoint(evt.getPoint()), columnAtPoint(evt.getPoint()));
			}
		});
	}

	@Override
	public void refresh() {
		getColumnModel().getColumn(0).setPreferredWidth(40);
		getColumnModel().getColumn(1).setPreferredWidth(600);
	}

}

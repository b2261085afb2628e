/*
 * Exposes an AttachmentList as table rows, with 4 or 7 columns chosen by
 * AppConfig.isKantonVersion() and only the sub topic column editable. setRows swaps in the backing
 * list. sortByColumn sorts that list and records the column and direction, which getColumnName
 * turns into an arrow suffix that FileTable.refreshHeaderValues copies into the headers. Row
 * count, cell values and edits all go to the attachments rather than to DefaultTableModel's own
 * storage.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.logging.Logger;

import javax.swing.table.DefaultTableModel;

import com.beltavia.app.tool.StringUtils;

/**
 * Table model for the attachment list
 */
public class FileTableModel extends DefaultTableModel {
	private static final Logger logger = Logger.getLogger(FileTableModel.class.getName());

	/**
	 * Format for column 5: day.month.year and hour:minute, without seconds.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");

	/**
	 * Null until setRows is called; until then getRowCount reports 0.
	 */
	private AttachmentList rows = null;
	/**
	 * Column last sorted and its direction; -1 means no header shows an arrow.
	 */
	private int sortColumn = -1;
	private boolean sortDescending = false;

	/////////////////////////////////////////////////////////////////////////////////////
	public FileTableModel() {
	}

	/////////////////////////////////////////////////////////////////////////////////////
	public void setRows(AttachmentList rows) {
		this.rows = rows;
		// Tells listeners the content changed; the column structure stays the same.
		fireTableDataChanged();
	}

	/////////////////////////////////////////////////////////////////////////////////////
	@Override
	public int getColumnCount() {
		return AppConfig.getInstance().isKantonVersion() ? 4 : 7;
	}

	/////////////////////////////////////////////////////////////////////////////////////
	static int getDefaultSortColumn() {
		// Index of the category column in each layout: column 1 of 4, or column 3 of 7.
		return AppConfig.getInstance().isKantonVersion() ? 1 : 3;
	}


	/////////////////////////////////////////////////////////////////////////////////////
	@Override
	public int getRowCount() {
		return rows != null ? rows.size() : 0;
	}

	/////////////////////////////////////////////////////////////////////////////////////
	@Override
	public boolean isCellEditable(int row, int col) {
		if (AppConfig.getInstance().isKantonVersion()) {
			// Must agree with setValueAt and with the column that FileTable fits with a
			// TextCellEditor.
			return col == 2;
		}
		else {
			return col == 4;
		}
	}

	/////////////////////////////////////////////////////////////////////////////////////
	@Override
	public String getColumnName(int column) {
		String name = "";

		if (AppConfig.getInstance().isKantonVersion()) {
			switch (column) {
			case 0: name = translate("Column_Thema"); break;
			case 1: name = translate("Column_Topic"); break;
			case 2: name = translate("Column_SubTopic"); break;
			case 3: name = translate("Column_FormName"); break;
			}
		}
		else {
			switch (column) {
			case 0: name = translate("Column_FileName"); break;
			case 1: name = translate("Column_Thema"); break;
			case 2: name = translate("Column_FormName"); break;
			case 3: name = translate("Column_Topic"); break;
			case 4: name = translate("Column_SubTopic"); break;
			case 5: name = translate("Column_FileDate"); break;
			case 6: name = translate("Column_FileSize"); break;
			}
		}
		// Example: after sortByColumn(3, true), the topic header reads its translated name
		// followed by " ↑".
		if (column == sortColumn) {
			name += sortDescending ? " ↑" : " ↓";
		}
		return name;
	}

	/////////////////////////////////////////////////////////////////////////////////////
	@Override
	public Object getValueAt(int row, int column) {
		Object value = null;

		// Requires setRows to have supplied a list; if the list returns no attachment for the row,
		// every column is null.
		Attachment att = rows.getAttachment(row);
		if (att != null) {
			if (AppConfig.getInstance().isKantonVersion()) {
				switch (column) {
				case 0: value = att.getComment(); break;
				case 1: value = att.getCategory(); break;
				case 2: value = att.getSubCategory(); break;
				case 3: value = att.getFullName(); break;
				}
			}
			else {
				switch (column) {
				case 0: value = att.getFileName(); break;
				case 1: value = att.getComment(); break;
				case 2: value = att.getFullName(); break;
				case 3: value = att.getCategory(); break;
				case 4: value = att.getSubCategory(); break;
				case 5: value = dateFormat.format(att.getModifiedTime()); break;
				// Shows the size in kilobytes with a K suffix, so 1024 becomes "1024 K".
				case 6: value = String.valueOf(att.getSizeKb()) + " K"; break;
				}
			}
		}
		return value;
	}

	/////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {

		// Repeats the isCellEditable rule, so only the sub topic column is written, whatever
		// column the caller passes.
		boolean isEditable = false;
		if (AppConfig.getInstance().isKantonVersion()) {
			isEditable = columnIndex == 2;
		}
		else {
			isEditable = columnIndex == 4;
		}
		if (isEditable) {
			Attachment att = rows.getAttachment(rowIndex);
			if (att != null) {
				// The cast expects a String, which a DefaultCellEditor built on a JTextField
				// returns.
				att.setSubCategory((String) aValue);
			}
		}
	}

	/////////////////////////////////////////////////////////////////////////////////////
	private static String translate(String key) {
		return AttachmentsHelper.getText(key);
	}

	/////////////////////////////////////////////////////////////////////////////////////
	void sortByColumn(int column, boolean descending) {
		sortColumn = column;
		sortDescending = descending;
		// The state is recorded before sorting so the next getColumnName call shows the arrow;
		// fireTableDataChanged then makes the table repaint the reordered rows.
		rows.sort(column, descending);
		fireTableDataChanged();
	}

	/////////////////////////////////////////////////////////////////////////////////////
	public int findRowByName(String guidName) {
		// A blank name returns -1 without scanning; otherwise the first attachment whose GUID
		// matches case-insensitively wins.
		if (StringUtils.isNotBlank(guidName)) {
			for (int i = 0; i < getRowCount(); i++) {
				Attachment att = rows.getAttachment(i);
				String tmp = att.getGuid();
				if (guidName.equalsIgnoreCase(tmp)) {
					return i;
				}
			}
		}
		return -1;
	}
}

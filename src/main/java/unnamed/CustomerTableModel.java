/*
 * Adapts a MultiDocumentStorage to a Swing table, reading the row count and cell values from it by
 * row index. The column layout is chosen anew on each call from AppConfig. In JP type the columns
 * are N, Firma, PLZ, Ort and SteTyp; otherwise they are N, Name, Vorname, PLZ, Ort and SteTyp, and
 * SteTyp is counted only when hasExtraColumn is true. Selection calls from the table are forwarded
 * to the storage, which also supplies the instance context when it is a ContextHolder.
 */
package unnamed;

import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.table.AbstractTableModel;

/**
 * Provides access to the multi-document in a way that makes it suitable to be displayed in a table.
 */
class CustomerTableModel extends AbstractTableModel {
	private static final Logger LOGGER = Logger.getLogger(CustomerTableModel.class.getName());
	private MultiDocumentStorage data;

	// ----
	// CTOR
	// ----
	public CustomerTableModel(MultiDocumentStorage data) {
		this.data = data;
		// saveAll is invoked on the storage once, as soon as the model is built and before any row
		// is read.
		this.data.saveAll();
	}

	// ----------------------------------
	// METHODS of AbstractTableModel base
	// ----------------------------------
	public int getRowCount() {
		return data.getViewCount();
	}
	
	/**
	 * True for JP type, for AP, or for the FR module, so in JP type the column count is always 4 +
	 * 1 = 5.
	 */
	boolean hasExtraColumn() {
		if (AppConfig.getInstance().isJpType()) {
			return true;
		}
		else if (AppConfig.getInstance().isAp()) {
			return true;
		}
		else switch (AppConfig.getInstance().getModuleInfo()) {
			case FR:
				return true;
			
			default:
				return false;
		}
	}

	public int getColumnCount() {
		// For example, non-JP with the FR module gives 5 + 1 = 6 columns, while non-JP meeting
		// none of the three conditions gives 5.
		int count = AppConfig.getInstance().isJpType() ? 4 : 5;
		if (hasExtraColumn()) {
			count++;
		}
		return count;
	}

	public String getColumnName(int columnIndex) {
		if (AppConfig.getInstance().isJpType()) {
			switch (columnIndex) {
				case 0:
					return "N";

				case 1:
					return DocumentListPanel.translate("Firma");

				case 2:
					return DocumentListPanel.translate("PLZ");

				case 3:
					return DocumentListPanel.translate("Ort");

				case 4:
					return DocumentListPanel.translate("SteTyp");
			}
		}
		else {
			switch (columnIndex) {
				case 0:
					return "N";

				case 1:
					return DocumentListPanel.translate("Name");

				case 2:
					return DocumentListPanel.translate("Vorname");

				case 3:
					return DocumentListPanel.translate("PLZ");

				case 4:
					return DocumentListPanel.translate("Ort");

				case 5:
					return DocumentListPanel.translate("SteTyp");
			}
		}
		// Indexes outside the active layout get an empty header.
		return "";
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		if (AppConfig.getInstance().isJpType()) {
			switch (columnIndex) {
				case 0:
					// Column 0 is a one-based running number, so row 0 shows "1".
					return String.valueOf(rowIndex + 1);

				case 1:
					// Text columns get a leading space as padding; the note column is returned
					// unpadded and is shown centred by CustomerTable.
					return " " + data.getName(rowIndex);

				case 2:
					return data.getNote(rowIndex);

				case 3:
					return " " + data.getExtra(rowIndex);

				case 4:
					return " " + data.getSteType(rowIndex);
			}
		}
		else {
			switch (columnIndex) {
				case 0:
					return String.valueOf(rowIndex + 1);

				case 1:
					return " " + data.getName(rowIndex);

				case 2:
					return " " + data.getFirstName(rowIndex);

				case 3:
					return data.getNote(rowIndex);

				case 4:
					return " " + data.getExtra(rowIndex);

				case 5:
					return " " + data.getSteType(rowIndex);
			}
		}
		return "";
	}

	// PUBLIC
	public void setSelectedRow(int index) {
		// Passes the index to the storage's closeAt. The table calls this on every settled
		// selection and before a double-click opens a document.
		data.closeAt(index);
	}

	public int getSelectedIndex() {
		// The value comes from the storage's getCount; CustomerTable treats -1 as "select the last
		// row".
		return data.getCount();
	}

	InstanceContext getContext() {
		// Without a ContextHolder storage, a warning is logged together with a fresh exception so
		// the stack trace shows the caller, and null is returned.
		if (data instanceof ContextHolder) {
			return ((ContextHolder) data).getContext();
		}
		else {
			LOGGER.log(Level.WARNING, "Unexpected.", new Exception("Unable to get instance context."));
			return null;
		}
	}

	static boolean isSpecialMode() {
		// Static because CustomerTable checks it before looking at any row.
		return AppConfig.getInstance().isAp() && !AppConfig.getInstance().isAqEffective();
	}

	/**
	 * Returns <code>true</code> if the period of the document in question is
	 * unterjährig. This information is used to draw specific hints where available.
	 * @param row index of the document to check.
	 * @return <code>true</code> if the Steuerjahr in question is unterjährig.
	 */
	public boolean isPartialYear(int row) {
		// The answer is read from the storage's isSelected for the same row index.
		return data.isSelected(row);
	}
}

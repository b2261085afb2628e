/*
 * Table model that reads rows straight from the owning dialog's transferSource and holds no row
 * data itself. Column 0 shows and edits each record's active flag; columns 1–6 show trimmed text
 * from the source. Every change to the active flags fires a full data-changed event, which the
 * dialog uses to re-check its continue button. The bulk helpers loop over getRowCount and act on
 * the same flags.
 */
package unnamed;

class DataTableModel extends RenderedTableModel {

    /**
     * Both arrays are built once, when the model is created, so they hold the texts loaded at that
     * moment. Each has six names, for columns 1–6.
     */
    private String[] personColumnNames = new String[]{DataTransferDialog.getLocalizedText("Nr"), DataTransferDialog.getLocalizedText("Kurzbez"),
        DataTransferDialog.getLocalizedText("Name"), DataTransferDialog.getLocalizedText("Vorname"), DataTransferDialog.getLocalizedText("PLZ"),
        DataTransferDialog.getLocalizedText("Ort")};
    private String[] companyColumnNames = new String[]{DataTransferDialog.getLocalizedText("Nr"), DataTransferDialog.getLocalizedText("Kurzbez"),
        DataTransferDialog.getLocalizedText("Firma"), DataTransferDialog.getLocalizedText("ZusatzName"), DataTransferDialog.getLocalizedText("PLZ"),
        DataTransferDialog.getLocalizedText("Ort")};
    final DataTransferDialog owner;

    DataTableModel(DataTransferDialog owner) {
        super();
        this.owner = owner;
    }

    /**
     * Picks the array on every call from AppConfig, so headers follow the current setting. The
     * dialog also fills its search combo from this result.
     */
    public String[] getColumnNames() {
        if (AppConfig.getInstance().isJpType()) {
            return companyColumnNames;
        } else {
            return personColumnNames;
        }
    }

    @Override
    public int getColumnType(int column) {
        if (column == 0) {
            // checkbox column
            return 5;
        }

        return 3;
    }

    @Override
    public String getColumnName(int column) {
        String s[] = getColumnNames();

        // Shifts by one because column 0 has no name: column 1 maps to s[0], and column 0 gives i
        // = -1 and so an empty header.
        int i = column - 1;
        if (i >= 0 && i < s.length) {
            return s[i];
        }

        return "";
    }

    @Override
    public int getColumnCount() {
        // selection column followed by the six named columns
        return 7;
    }

    @Override
    public int getRowCount() {
        if (owner.transferSource != null) {
            return owner.transferSource.count();
        }

        return 0;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        if (column == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Object getValueAt(int row, int column) {
        // Without a source every cell is null, matching the zero row count.
        if (owner.transferSource == null) {
            return null;
        }

        switch (column) {
            case 0:
                return new Boolean(owner.transferSource.isActive(row));

            // Cases 1 to 6 each read one getter of the source for the row and trim the result. A
            // null from the source stays null, which selectRowByPrefix skips.
            case 1: {
                String s = owner.transferSource.getSteId(row);
                if (s != null) {
                    return s.trim();
                } else {
                    return null;
                }
            }

            case 2: {
                String s = owner.transferSource.getShortName(row);
                if (s != null) {
                    return s.trim();
                } else {
                    return null;
                }
            }

            case 3: {
                String s = owner.transferSource.getName(row);
                if (s != null) {
                    return s.trim();
                } else {
                    return null;
                }
            }

            case 4: {
                String s = owner.transferSource.getFirstName(row);
                if (s != null) {
                    return s.trim();
                } else {
                    return null;
                }
            }

            case 5: {
                String s = owner.transferSource.getAhvNumber(row);
                if (s != null) {
                    return s.trim();
                } else {
                    return null;
                }
            }

            case 6: {
                String s = owner.transferSource.getExtra(row);
                if (s != null) {
                    return s.trim();
                } else {
                    return null;
                }
            }

            default:
                return null;
        }
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        // Only the checkbox column writes, and value must be a Boolean. The full data-changed
        // event reaches the dialog's listener, which recomputes the continue button.
        if (column == 0) {
            // toggle active field
            owner.transferSource.setActive(row, ((Boolean) value).booleanValue());
            fireTableDataChanged();
        }
    }

    public boolean hasAnySelected() {
        for (int i = 0; i < getRowCount(); i++) {
            if (owner.transferSource.isActive(i)) {
                return true;
            }
        }

        return false;
    }

    public void setAllSelected(boolean enabled) {
        for (int i = 0; i < getRowCount(); i++) {
            owner.transferSource.setActive(i, enabled);
        }

        fireTableDataChanged();
    }

    /**
     * Used by the dialog's limit check to count the rows that would be added.
     */
    public int countSelected() {
        int n = 0;

        for (int i = 0; i < getRowCount(); i++) {
            if (owner.transferSource.isActive(i)) {
                n++;
            }
        }

        return n;
    }

    public void toggleSelection(int row, int column) {
        // Rejects column 0 and out-of-range indexes, including the -1 that rowAtPoint returns for
        // a click below the last row.
        if (column <= 0 || column >= getColumnCount() || row < 0 || row >= getRowCount()) {
            return;
        }

        owner.transferSource.setActive(row, !owner.transferSource.isActive(row));
        fireTableDataChanged();
    }
}

package unnamed;

abstract class SingleRowTableModel extends javax.swing.table.AbstractTableModel {}

package unnamed;

class ColumnWidthListener {}

package unnamed;

class RowEntry {}

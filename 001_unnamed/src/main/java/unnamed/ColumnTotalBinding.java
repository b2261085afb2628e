package unnamed;

public class ColumnTotalBinding {}

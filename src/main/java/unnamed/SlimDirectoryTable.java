/*
 * A directory table with one simple column holding the entry id. It has a required count of one,
 * does nothing when an entry is attached, uses a namespaced table name and always enables
 * navigation; subclasses supply the rest.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class SlimDirectoryTable extends SubmoduleDirectory {

    private static final Logger logger = Logger.getLogger(SlimDirectoryTable.class.getName());

    public SlimDirectoryTable(AbstractTaxData model, byte tableType) {
        super(model, tableType);
    }
 
    @Override
    public final int getRequiredCount() { return 1; }   
    @Override
    protected void attachEntry(FormModule in, int count, boolean replica) {
    }

    @Override
    protected final Table createModel(boolean replica) {
        // The builder receives the required count of one and the single column that is defined
        // next.
        TableBuilder builder = new TableBuilder(this, replica, 1, tableName(), true, getRequiredCount());
        builder.addSimpleColumn(0, (byte) 3, "TxSlimDirectoryId");
        Table table = createTable(builder);
        // The header is the same id that was given to the column in addSimpleColumn.
        table.setColumnNames(new String[]{"TxSlimDirectoryId"});
        return table;
    }   

    protected final String tableName() { return getNamespaced("SlimDirectoryTable");  }
    @Override
    protected boolean shouldNavigate() {  return true; }

}

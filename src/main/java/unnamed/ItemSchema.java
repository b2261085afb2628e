package unnamed;

public interface ItemSchema {
    
    /**
     * Grid dimensions of the item layout.
     */
    public int getRows();
    
    
    public int getColumns();
    

    /**
     * Returns an optional name
     * @return The name or null
     */
    public String getName();

    
    public int getCount();
    
    
    public ItemInfo2 getItem(int index);
    
    
    public String getDescription();
}

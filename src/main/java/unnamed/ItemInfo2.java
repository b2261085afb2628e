package unnamed;

/**
 * Provides access to item information by index
 */
public interface ItemInfo2 {
    
    /**
     * This method returns the item start and end indices.
     * @return An array of start and end index or null
     */
    public int[] getIndices();
    
    
    /**
     * Get the display title
     * @return The display title
     */
    public String getTitle();
    
    
    /**
     * Get the display weight
     * @return The display weight
     */
    public double getWeight();
    
    
    /**
     * Get a unique key
     * @return The key
     */
    public String getKey();
    
    
    /**
     * Checks whether a position is set
     * @return True for exists, else false
     */
    public boolean hasPosition();
    
    
    /**
     * Get the item position in the view
     * @return The item position
     */
    public int getPosition();
    

    /**
     * Checks if the item data is relevant for this index
     * @param index The index
     * @return True for data, else false
     */
    public boolean contains(int index);
    
    
    /**
     * An arbitrary order index
     * @return The order index
     */
    public int getOrder();
}

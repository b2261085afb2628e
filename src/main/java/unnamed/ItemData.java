package unnamed;

import java.util.logging.Logger;

/**
 * Plain data holder; -1 in position and order means unset.
 */
public class ItemData implements ItemInfo2 {
    
    private static final Logger logger = Logger.getLogger(ItemData.class.getName());
    
    private int[] indices;
    
    private String title;
    
    private double weight;
    
    private String key;
    
    private int position = -1;
    
    private int order = -1;
    
    
    /**
     * Get the item range ie start/end positions
     * @return The start and end indices or null
     */
    public int[] getIndices() {
        return this.indices;
    }    
    
    
    public void setSingleIndex(int index) {
        setIndices(new int[]{index});
    }
    
    
    public void setIndices(int[] indices) {
        this.indices = indices;
    }
    

    /**
     * Get the display title
     * @return The display title
     */
    public String getTitle() {
        return this.title;
    }    
    
    
    public void setTitle(String title) {
        this.title = title;
    }

    
    /**
     * Get the display weight
     * @return The display weight
     */
    public double getWeight() {
        return this.weight;
    }


    public void setWeight(double weight) {
        this.weight = weight;
    }    
    
    
    /**
     * Get the unique key
     * @return The key
     */
    public String getKey() {
        return this.key;
    }
    
    
    /**
     * Sets the key
     * @param key the key
     */
    public void setKey(String key) {
        this.key = key;
    }


    /**
     * Checks whether a position was attached to this item
     * @return True for exists, else false
     */
    public boolean hasPosition() {
        return this.position != -1;
    }
    
    
    /**
     * Get the position
     * @return The position
     */
    public int getPosition() {
        return this.position;
    }
    

    public void setPosition(int position) {
        this.position = position;
    }    
    
    
    /**
     * Checks if this record covers a certain range index
     * @param index The position
     * @return True for contained, else false
     */
    public boolean contains(int index) {
        // Throws a NullPointerException if the indices have never been set.
        for (int i = 0; i < indices.length; i++) {
            if (indices[i] == index) {
                return true;
            }
        }
        
        return false;
    }
    
    
    /**
     * Get arbitrary order index
     * @return The order index
     */
    public int getOrder() {
        return order;
    }
    

    public void setOrder(int order) {
        this.order = order;
    }    
}

package unnamed;

/**
 * Adds per-dependency index bookkeeping to a ValueController.
 */
public interface ExtendedValueController extends ValueController {
    
    /**
     * Reset the indices for the dependency.
     * @param dependency The dependency
     */
    public void reset(Qualifier dependency);
    
    
    /**
     * Set the indices for the dependency.
     * @param dependency The dependency
     * @param indices The indices
     */
    public void setIndices(Qualifier dependency, int[] indices);
    
     

    /**
     * Sets the dependency to a single index.
     */
    public void setIndex(Qualifier dependency, int index);
    
    
    /**
     * Add indices to the dependency.
     * @param dependency The dependency
     * @param indices The indices
     */
    public void addIndices(Qualifier dependency, int[] indices);
    
    
    /**
     * Add an index to the dependency.
     * @param dependency The dependency
     * @param index The index
     */
    public void addIndex(Qualifier dependency, int index);     
    
    
    /**
     * Removes indices from the dependency.
     * @param dependency The dependency
     * @param removed Indices to be removed
     */
    public void removeIndices(Qualifier dependency, int[] removed);

    
    /**
     * Replace indices for the dependency.
     * @param dependency The dependency
     * @param indices The indices
     */
    public void replaceIndices(Qualifier dependency, int[] indices);
    
    
    /**
     * Toggles indices for the dependency.
     * @param dependency The dependency
     * @param indices The indices
     */
    public void toggleIndices(Qualifier dependency, int[] indices);    
    
    
    /**
     * Replaces the group stored at index for the dependency.
     */
    public void setValueAt(Qualifier dependency, int index, ValueGroup value);
    
    
    public void removeValue(Qualifier dependency);
    
    
    public void removeIndex(Qualifier dependency, int index);
    
    
    /**
     * Inserts an index position, which presumably shifts the later ones.
     */
    public void insertIndex(Qualifier dependency, int index);
}

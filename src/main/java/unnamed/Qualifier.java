package unnamed;

/**
 * Defines a node position.
 */
public interface Qualifier {

    /**
     * Returns the node name.
     * @return The name, example: questions
     */
    public String getName();        
    
    
    /**
     * Returns the namespace of the node.
     * @return The namespace
     */
    public String getNamespace();
    
    
    /**
     * A description may give help on how the content of the node is
     * to be used.
     * @return The description or empty string
     */
    public String getDescription();
    
    
    /**
     * Returns the node index.
     * @return The index
     */
    public int getIndex();
    
    
    /**
     * Returns a parent Qualifier.
     * @return The parent qualifier or null
     */
    public Qualifier getParent();
    
    
    /**
     * Returns the children for a composite.
     * @return An array of qualifiers or null
     */
    public Qualifier[] getChildren();
    
    
    /**
     * Returns the nesting depth of the
     * composite node
     * @return The depth
     */
    public int getDepth();
    
    
    /**
     * Checks if this qualifier represents
     * a Composite
     * @return True for a composite, else false
     */
    public boolean isComposite();
}

/*
 * Steps through items with reset and advance, and finds a dependee's qualifier.
 */
package unnamed;

public interface Traverser {
    
    public void reset();
    
    public void advance();
    
    public Qualifier find(Item dependee);

    public void setEnabled(boolean enabled);
}

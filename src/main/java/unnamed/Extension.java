/*
 * An extension can be disposed and attached to an owning extension.
 */
package unnamed;

public interface Extension extends Disposable2 {
    
    public void attach(Extension owner);
}

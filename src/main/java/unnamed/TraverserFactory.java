/*
 * Static factory that chooses the Traverser implementation: plain item lists, composite nodes and
 * whole applications each get their own class. Each is handed the controller and the dependency
 * number unchanged.
 */
package unnamed;

import java.util.List;

public class TraverserFactory {
    public static Traverser createListTraverser(List<Item> items,
            ValueController valueController, int dependency) {
        return new ViewListPresenter(items, valueController, dependency);
    }
    
    public static Traverser createCompositeTraverser(CompositeNode node,
            ExtendedValueController valueController, int dependency) {
        return new CompositeTraverser(node, valueController, dependency); 
    }
    
    public static Traverser createNodeTraverser(Application application,
            ExtendedValueController valueController, int dependency) {        
        // The plain node traverser is the flagged variant with hasComposite set to false.
        return createFlaggedNodeTraverser(application, valueController, dependency, false);
    }
    
    public static Traverser createFlaggedNodeTraverser(Application application,
            ExtendedValueController valueController, int dependency, boolean hasComposite) {
        return new PhantomPresenter(application, valueController, dependency, hasComposite);
    }
}

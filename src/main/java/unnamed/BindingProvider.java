/*
 * Interface for objects that produce the bindings for a session, factory and scope.
 */
package unnamed;

import java.util.List;

public interface BindingProvider {

    public List<Binding> provideBindings(DataModelSession session, BindingFactory factory, ScopeView scope);

}

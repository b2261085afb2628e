package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The context of one processing run: the scope it runs in (it stands for that scope), the root
 * binding whose change started it, the list element it concerns, if any, and the rejections the
 * processors raise.
 */
public class ProcessingContext implements ScopeView {

    /**
     * Takes the rejections a processor publishes.
     */
    public interface RejectionSink {
        void publish(Rejection rejection);
    }

    private final ScopeView scope;
    private final RootBinding<Object> rootBinding;
    private final ScopeNode element;
    private final int index;
    private final boolean removing;
    private final List<Rejection> rejections;

    public ProcessingContext(ScopeView scope, RootBinding<Object> rootBinding, int index, boolean removing) {
        this(scope, rootBinding, null, index, removing, new ArrayList<Rejection>());
    }

    private ProcessingContext(ScopeView scope, RootBinding<Object> rootBinding, ScopeNode element, int index,
            boolean removing, List<Rejection> rejections) {
        this.scope = scope;
        this.rootBinding = rootBinding;
        this.element = element;
        this.index = index;
        this.removing = removing;
        this.rejections = rejections;
    }

    /**
     * The same run, narrowed to a list element; the rejections stay shared.
     */
    public ProcessingContext withElement(ScopeNode elementScope) {
        return new ProcessingContext(scope, rootBinding, elementScope, index, removing, rejections);
    }

    public RootBinding<Object> getRootBinding() {
        return rootBinding;
    }

    public ScopeNode getElementScope() {
        return element;
    }

    public ScopeNode getElement() {
        return element;
    }

    /** The index of the list element that was added or removed; -1 where none was. */
    public int getIndex() {
        return index;
    }

    public boolean isRemoving() {
        return removing;
    }

    /** An element may be removed (and put back) only where the run concerns one. */
    public boolean isRemovable() {
        return index >= 0;
    }

    public List<Rejection> getRejections() {
        return rejections;
    }

    public RejectionSink getPublisher() {
        return new RejectionSink() {
            public void publish(Rejection rejection) {
                rejections.add(rejection);
            }
        };
    }

    public ItemModel getDataModel() {
        return scope.getDataModel();
    }

    public ScopeNode getScopeId() {
        return scope.getScopeId();
    }

    public ItemScope getScopeInfo() {
        return scope.getScopeInfo();
    }

    public boolean isActive() {
        return scope.isActive();
    }

    public ListenerRegistry getListeners() {
        return scope.getListeners();
    }

    public ScopeView forScope(ScopeNode scopeId) {
        return scope.forScope(scopeId);
    }

    public ScopeView withLocalScope(ScopeNode localScopeId) {
        return scope.withLocalScope(localScopeId);
    }

    public ScopedSource getDataId(String key) {
        return scope.getDataId(key);
    }

    public void raiseShield(String key) {
        scope.raiseShield(key);
    }

    public void lowerShield(String key) {
        scope.lowerShield(key);
    }

    public boolean isShielded(String key) {
        return scope.isShielded(key);
    }

    public ScopeNode getLocalScopeId() {
        return scope.getLocalScopeId();
    }

    public Object getAttribute(String name) {
        return scope.getAttribute(name);
    }
}

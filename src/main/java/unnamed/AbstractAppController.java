/*
 * Base controller holding a data-model session, an enabled flag, converters keyed by path and
 * name, and a mapper plus item and descriptor providers set through setters. getEntityValue finds
 * an entity with getSymbol and resolves its scope from the root through resolve. It reads the
 * value if the entity is a ValueEntity, and otherwise logs and returns null. reset nulls the
 * converter map, session and mapper, so converter and scope calls made after it throw
 * NullPointerException.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

abstract class AbstractAppController implements AppController {
    private static final Logger LOG = Logger.getLogger(AbstractAppController.class.getName());
    private DataModelSession context;
    private DescriptorProvider descriptorProvider;
    private EntityMapper mapper;
    private ItemProvider itemProvider;
    private boolean enabled;
    /**
     * A second registration under the same key replaces the first, and the replacement is logged.
     */
    private Map<String, Converter> converters;

    protected AbstractAppController(DataModelSession context, boolean enabled) {
        this.context = context;
        this.enabled = enabled;
        this.converters = new HashMap<String, Converter>();
    }

    @Override
    public void reset() {
        // The item and descriptor providers and the enabled flag stay in place.
        this.converters = null;
        this.context = null;
        this.mapper = null;
    }

    protected final DataModelSession getContext() {
        return this.context;
    }

    public final boolean hasRange(Qualifier entityPath) {
        // A parent with index 0 or more marks one element of a list. No parent, or index -1 (as
        // buildRootEntity gives the table qualifier), yields false.
        return entityPath.getParent() != null && entityPath.getParent().getIndex() >= 0;
    }

    @Override
    public ScopeView resolveEntityPath(ModelEntity entity) {
        return this.resolve(this.getRoot(), entity);
    }

    /**
     * The scope the entity is found in (its parent's element; for a list, the scope that holds its
     * elements). The root scope resolves the path directly; any other scope resolves it as a child
     * of that scope.
     */
    @Override
    public ScopeView resolve(ScopeView scope, ModelEntity entity) {
        // Uses the parent's path, so entity.getParent() must be non-null.
        String path = entity.getParent().getPath();
        ScopeNode node = this.context.getDataModel().getRootScopeId().equals(scope.getScopeId()) ? this.context.resolveScopeId(path) : this.context.resolveChildScopeId(scope.getScopeId(), path);
        return scope.forScope(node);
    }

    @Override
    public void setMapper(EntityMapper mapper) {
        this.mapper = mapper;
    }

    protected final EntityMapper getMapper() {
        return this.mapper;
    }

    @Override
    public final void setItemProvider(ItemProvider provider) {
        this.itemProvider = provider;
    }

    protected final ItemProvider getItemProvider() {
        return this.itemProvider;
    }

    @Override
    public void setDescriptorProvider(DescriptorProvider provider) {
        this.descriptorProvider = provider;
    }

    protected final DescriptorProvider getDescriptorProvider() {
        return this.descriptorProvider;
    }

    protected final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public Object getEntityValue(String path, String name) {
        ModelEntity entity = this.getSymbol(path);
        ScopeView scope = this.resolveEntityPath(entity);
        // The scope is resolved before the type check, for non-value entities too.
        if (entity instanceof ValueEntity) {
            // A blank name reads the whole value; any other name reads the named part.
            if (StringUtils.isBlank(name)) {
                return ((ValueEntity)entity).getValue(scope);
            }
            return ((ValueEntity)entity).getValue(scope, name);
        }
        LOG.warning("Path: " + path + " refers to unsupported entity: " + entity);
        return null;
    }

    @Override
    public final void registerConverter(String path, String name, Converter converter) {
        String key = this.combineKey(path, name);
        // put returns the replaced converter, so non-null means the key was taken. The Exception
        // only supplies a stack trace.
        if (this.converters.put(key, converter) != null) {
            LOG.log(Level.WARNING, "Unexpected.", new Exception("Duplicate converter for '" + key + "': " + converter));
        }
    }

    public final Converter getConverter(Qualifier entityPath) {
        // Namespace and description serve as path and name. Registering ('a','b') stores 'a|b',
        // which a qualifier with namespace a and description b finds; any mismatch returns null.
        String key = this.combineKey(entityPath.getNamespace(), entityPath.getDescription());
        return this.converters.get(key);
    }

    // Converters are keyed by path and name joined with '|'.
    private String combineKey(String first, String second) {
        return first + "|" + second;
    }
}

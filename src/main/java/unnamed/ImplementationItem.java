/*
 * Exposes another model entity, reached through the item's expression, under this item's name and
 * path. setDomainContext parses the expression against the item's grandparent, keeps the resolved
 * ArrayNode, and caches the resolved entity in up to three roles: scope model, value provider and
 * element provider. Nearly every interface method then maps the scope with resolveScope, forwards
 * to the matching role, and returns a fixed fallback when that role is null. The item is also its
 * own DependencySpace: a change reported by the expression first clears this item's listeners in
 * the scope, then reaches the dependants added through addDependant. setParent must run before
 * setDomainContext, getPath, getRoot or getScopeDepth.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.ImplementationItemType;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.annotation.XmlTransient;

public class ImplementationItem extends ImplementationItemType
    implements ArrayEntity, Mergeable, DependencySpace, ScopeNode2, ValueEntity2 {
  
  private static final Logger LOGGER = Logger.getLogger(ImplementationItem.class.getName());
  
  /**
   * Null until setParent runs; getPath, getRoot, getScopeDepth and the parse call in
   * setDomainContext all dereference it.
   */
  @XmlTransient
  private ScopeContainer parent;
  
  /**
   * Notified in insertion order by propagate. Duplicates are kept, so a listener added twice runs
   * twice.
   */
  @XmlTransient
  private final List<Dependant> dependants = new ArrayList<Dependant>();
  
  /**
   * Set only when the parsed expression is an entity reference; each method that reads it falls
   * back when it is null.
   */
  @XmlTransient
  private ArrayNode resolvedExpression;
  
  /**
   * The three roles below are filled by setDomainContext from the resolved entity through
   * instanceof checks, so one entity may fill several of them. Each role stays null when parsing
   * fails or the entity lacks that type.
   */
  @XmlTransient
  private ContainerEntity scopeModel;
  
  @XmlTransient
  private ArrayEntity elementProvider;
  
  @XmlTransient
  private ValueEntity2 valueProvider;
  
  /**
   * Accepts only an Implementation, though getParent is typed as ScopeContainer; getModel,
   * verifyScopeId and adjustElementScopeId cast the parent further.
   */
  public void setParent(Implementation parent) {
    this.parent = parent;
  }
  
  /**
   * The element node of the resolved ArrayNode, from which the roles are taken; null whenever
   * nothing resolved.
   */
  public Entity getResolvedItem() {
    return resolvedExpression != null ? resolvedExpression.getElementNode() : null;
  }
  
  @Override
  public void setDomainContext(DataContext domainContext) {
    try {
      // Parses with the grandparent as context, so the parent and its own parent must both be set.
      // A ParseException skips every later step in the block, leaving the roles and the dependant
      // unset.
      parse(domainContext, this, getParent().getParent());
      // resolvedExpression is only set when the expression reports isEntityReference; otherwise
      // getResolvedItem stays null and no provider is set below.
      if (getExpression().isEntityReference()) {
          this.resolvedExpression = this.getExpression().getArrayNode();
      }
      // The check is for ScopeContainer but the cast is to ContainerEntity, so a resolved ScopeContainer that
      // is not a ContainerEntity throws ClassCastException here.
      if (this.getResolvedItem() instanceof ScopeContainer) {
        this.scopeModel = (ContainerEntity)this.getResolvedItem();
      }
      if (this.getResolvedItem() instanceof ValueEntity2) {
        this.valueProvider = (ValueEntity2)this.getResolvedItem();
      }
      if (this.getResolvedItem() instanceof ArrayEntity) {
        this.elementProvider = (ArrayEntity)this.getResolvedItem();
      }      
      // Registered after the roles are cached. Each change propagated by the expression's
      // dependency space becomes a publishAndPropagate call for this item in the same scope.
      getExpression().getDependencySpace().addDependant(new Dependant() {
        @Override
        public void onPropagate(Object source, ScopeView scope, Changed args) {
          publishAndPropagate(scope, args);
        }
      });
    }
    catch (ParseException e) {
      LOGGER.log(Level.WARNING, "Invalid implementation-reference.", e);
    }
  }
  
  /**
   * Removes the listeners registered under this item's data id in the scope. It runs before the
   * dependants are notified, so an override changes what happens first on every change.
   */
  protected void publishScope(ScopeView scope) {
    scope.getListeners().removeListeners(scope.getDataId(getId()));
  }  
  
  /**
   * Final, so the order stays fixed: stale listeners are removed first, then this item is passed
   * as the source to the dependants.
   */
  final void publishAndPropagate(ScopeView scope, Changed args) {
    publishScope(scope);
    propagate(this, scope, args);
  }
  
  @Override
  public void propagate(Object source, ScopeView scope, Changed args) {
    // A listener that throws ends the loop, so later dependants do not get the change.
    for (Dependant listener : dependants) {
      listener.onPropagate(source, scope, args);
    }
  }
  
  @Override
  public DependencySpace getDependencySpace() {
    // The item serves as its own dependency space, so the addDependant and propagate below are the
    // ones used.
    return this;
  }
  
  @Override
  public Entity getRoot() {
    // Root, path and scope depth all come from the parent chain; for example, a parent path "/a"
    // and the name "b" give the path "/a/b".
    return getParent().getRoot();
  }
  
  @Override
  public ScopeContainer getParent() {
    return parent;
  }
  
  @Override
  public String getPath() {
    return getParent().getPath() + "/" + getId();
  }
  
  @Override
  public String getId() {
    // The id is the item's name, which is also used in the path, in the data id in publishScope
    // and in toString.
    return getName();
  }
  
  @Override
  public Object eval(ScopeView ctx) {
    // Evaluates the expression itself in the given scope, without resolveScope, unlike the
    // delegating methods.
    return getExpression().getValue4(ctx);
  }
  
  @Override
  public Object eval(ScopeView ctx, String childPath) {
    if (resolvedExpression != null) {
      return resolvedExpression.getElementNode().eval(resolveScope(ctx), childPath);
    }
    return null;
  }
  
  @Override
  public boolean isEnabled(ScopeView ctx) {
    if (resolvedExpression != null) {
      return resolvedExpression.getElementNode().isEnabled(resolveScope(ctx));
    }
    return false;
  }
  
  @Override
  public boolean isEmpty(ScopeView scope) {
    if (resolvedExpression != null) {
      return resolvedExpression.getElementNode().isEmpty(resolveScope(scope));
    }
    // Without a resolved expression, the item is empty when its expression value in this scope is
    // null.
    return eval(scope) == null;
  }
  
  @Override
  public boolean isElementEmpty(ScopeView scope) {
    if (elementProvider != null) {
      return elementProvider.isElementEmpty(scope);
    }
    // With no element provider, the element counts as empty.
    return true;
  }
  
  @Override
  public boolean isActive(ScopeView ctx) {
    if (resolvedExpression != null) {
      return resolvedExpression.getElementNode().isActive(resolveScope(ctx));
    }
    // isActive and isCalculated default to true when nothing resolved, while isEnabled,
    // isOverridden and the update methods default to false.
    return true;
  }
  
  @Override
  public boolean isCalculated(ScopeView ctx) {
    if (valueProvider != null) {
      return valueProvider.isCalculated(resolveScope(ctx));
    }
    return true;
  }
  
  @Override
  public boolean isOverridden(ScopeView ctx) {
    if (valueProvider != null) {
      return valueProvider.isOverridden(resolveScope(ctx));
    }
    return false;
  }
  
  @Override
  public Evaluable getConstraints() {
    if (valueProvider != null) {
      return valueProvider.getConstraints();
    }
    return null;
  }

  @Override
  public DomainModel getModel() {
    return ((ModelEntity)getParent()).getModel();
  }
  
  /**
   * Throws NullPointerException when nothing resolved, and ClassCastException when the resolved
   * entity is not a ScopeNode2.
   */
  @Override
  public ScopeNode2 findNode(int offset, String[] path) {
    return ((ScopeNode2)getResolvedItem()).findNode(offset, path);
  }
  
  @Override
  public void addDependant(Dependant l) {
    dependants.add(l);
  }
  
  @Override
  public Entity getChild(String id) {
    // An EntityNotInitializedException from the scope model is logged and treated as not found, so
    // the result is null.
    if (scopeModel != null) {
      try {
        return scopeModel.getChild(id);
      }
      catch (EntityNotInitializedException e) {
        LOGGER.log(Level.SEVERE, "Model not properly initialized.", e);
      }
    }
    return null;
  }

  @Override
  public ModelEntity findEntity(String path) {
    if (scopeModel != null) {
      return scopeModel.findEntity(path);
    }
    return null;
  }
  
  @Override
  public ScopeNode getElementScope(ScopeView ctx, int index) {
    if (elementProvider != null) {
      return elementProvider.getElementScope(resolveScope(ctx), index);
    }
    return null;
  }

  @Override
  public List<ScopeNode> getElementScopes(ScopeView ctx) {
    if (elementProvider != null) {
      return elementProvider.getElementScopes(resolveScope(ctx));
    }
    // An empty list, not null, when there is no element provider.
    return Collections.emptyList();
  }

  @Override
  public int getElementIndex(ScopeView ctx, ScopeNode scope) {
    if (elementProvider != null) {
      return elementProvider.getElementIndex(resolveScope(ctx), scope);
    }
    return -1;
  }
  
  @Override
  public Object getValue(ScopeView ctx) {
    if (valueProvider != null) {
      return valueProvider.getValue(resolveScope(ctx));
    }
    // Without a value provider, the raw expression value is returned, evaluated in the unmapped
    // scope.
    return eval(ctx);
  }
  
  @Override
  public Object getValue(ScopeView ctx, String dataPath) {
    if (valueProvider != null) {
      return valueProvider.getValue(resolveScope(ctx), dataPath);
    }
    return null;
  }
  
  @Override
  public boolean updateCalculated(ScopeView ctx, boolean state, UpdateSource src) {
    if (valueProvider != null) {
      return valueProvider.updateCalculated(resolveScope(ctx), state, src);
    }
    return false;
  }
  
  @Override
  public boolean canAcceptValue(ScopeView ctx, Object newValue) {
    if (valueProvider != null) {
      return valueProvider.canAcceptValue(resolveScope(ctx), newValue);
    }
    return false;
  }
  
  @Override
  public boolean updateValue(ScopeView ctx, Object newValue, UpdateSource src) {
    if (valueProvider != null) {
      return valueProvider.updateValue(resolveScope(ctx), newValue, src);
    }
    return false;
  }
  
  @Override
  public boolean updateValue(ScopeView ctx, String dataPath, Object newValue, UpdateSource src) {
    if (valueProvider != null) {
      return valueProvider.updateValue(resolveScope(ctx), dataPath, newValue, src);
    }
    return false;
  }
  
  @Override
  public boolean insertElementScope(ScopeView ctx, int index, ScopeNode scope, UpdateSource src) {
    if (elementProvider != null) {
      return elementProvider.insertElementScope(resolveScope(ctx), index, scope, src);
    }
    return false;
  }
  
  @Override
  public ScopeNode insertNewElementScope(ScopeView ctx, int index, UpdateSource src) {
    if (elementProvider != null) {
      return elementProvider.insertNewElementScope(resolveScope(ctx), index, src);
    }
    return null;
  }
  
  @Override
  public boolean moveElementScope(ScopeView ctx, ScopeNode scope, int index, UpdateSource src) {
    if (elementProvider != null) {
      return elementProvider.moveElementScope(resolveScope(ctx), scope, index, src);
    }
    return false;
  }
  
  @Override
  public void removeElementScope(ScopeView ctx, int index, UpdateSource src) {
    if (elementProvider != null) {
      elementProvider.removeElementScope(resolveScope(ctx), index, src);
    }
  }
  
  @Override
  public void removeElementScope(ScopeView ctx, ScopeNode scope, UpdateSource src) {
    if (elementProvider != null) {
      elementProvider.removeElementScope(resolveScope(ctx), scope, src);
    }
  }
  
  @Override
  public Collection<? extends ModelEntity> getChildren() {
    if (elementProvider != null) {
      try {
        return elementProvider.getChildren();
      }
      catch (EntityNotInitializedException e) {
        LOGGER.log(Level.SEVERE, "Model not properly initialized.", e);
      }
    }
    // As in getChildren of the scope model, an initialization failure is logged and yields an
    // empty set.
    return Collections.emptySet();
  }
  
  @Override
  public void mergeScopes(ScopeView item, ScopeView into) {
  }

  @Override
  public boolean isScopeManager() {
    if (scopeModel != null) {
      return scopeModel.isScopeManager();
    }
    return false;
  }

  @Override
  public void enableBackingstore() {
    if (valueProvider != null) {
      valueProvider.enableBackingstore();
    }
  }

  @Override
  public boolean mayBeCalculated(ScopeView ctx) {
    if (valueProvider != null) {
      // This method and updateOverrideState pass ctx on without resolveScope.
      return valueProvider.mayBeCalculated(ctx);
    }
    return false;
  }
  
  @Override
  public boolean isArrayEntity() {
    // True only when setDomainContext found an ArrayEntity; isValueEntity likewise reflects
    // whether a ValueEntity2 was found.
    return elementProvider != null;
  }
  
  @Override
  public boolean isValueEntity() {
    return valueProvider != null;
  }
  
  @Override
  public boolean updateOverrideState(ScopeView ctx, boolean state, UpdateSource src) {
    if (valueProvider != null) {
      return valueProvider.updateOverrideState(ctx, state, src);
    }
    return false;
  }
  
  @Override
  public String toString() {
    return "ImplementationItem [id=" + getId() + "]";
  }

  @Override
  public List<ScopeNode> evalParentScopeIds(ScopeView ctx) {
    if (scopeModel != null) {
      return scopeModel.evalParentScopeIds(ctx);
    }
    return Collections.emptyList();
  }
  
  @Override
  public ScopeNode verifyScopeId(ScopeNode index) throws IllegalArgumentException {
    // Casts the parent to ScopeNode2 and delegates the check to it.
    return ((ScopeNode2)getParent()).verifyScopeId(index);
  }
  
  @Override
  public ScopeNode adjustScopeId(ScopeNode index) throws IllegalArgumentException {
    return ((ScopeNode2)getParent()).verifyScopeId(index);
  }
  
  @Override
  public ScopeNode adjustElementScopeId(ScopeNode index) throws IllegalArgumentException {
    // Casts the parent to ContainerEntity and delegates to it.
    return ((ContainerEntity)getParent()).adjustElementScopeId(index);
  }  
  
  @Override
  public void updateEnabled(ScopeView ctx) {
  }

  @Override
  public void updateActive(ScopeView ctx) {
  }
  
  /**
   * Always false, whatever the expression resolved to.
   */
  @Override
  public boolean isRelevant() {
    return false;
  }
  
  @Override
  public String getIdentification() {
    return getPath();
  }
  
  @Override
  public ScopeContainer getScopeHolder() {
    return getParent();
  }  
  
  @Override
  public int getScopeDepth() {
    return getParent().getScopeDepth();
  }
  
  @Override
  public boolean hasDefault(ScopeView ctx) {
    if (valueProvider != null) {
      return valueProvider.hasDefault(resolveScope(ctx));
    }
    return false;
  }
  
  @Override
  public Object evalDefault(ScopeView ctx) {
    if (valueProvider != null) {
      return valueProvider.evalDefault(resolveScope(ctx));
    }
    return null;
  }
  
  @Override
  public List<ScopeNode> collectCreatedScopeIds(ScopeView ctx) {
    // The same list as getElementScopes, so it is empty when there is no element provider.
    return getElementScopes(ctx);
  }  
  
  /**
   * Maps the context onto the single scope selected by the expression, if the expression is not an array.
   */
  public ScopeView resolveScope(ScopeView ctx) {
    // For an array expression, or when nothing resolved, ctx is returned as is. Otherwise
    // getEntities must give exactly one scope: one scope S gives ctx.forScope(S), while zero or
    // two scopes log a SEVERE message and return null, and the delegating methods pass that null
    // on to their provider.
    if (resolvedExpression != null && !resolvedExpression.isArrayEntity()) {
      List<ScopeNode> scopes = resolvedExpression.getEntities(ctx);
      if (scopes.size() == 1) {
        return ctx.forScope(scopes.get(0));
      }
      else {
        LOGGER.log(Level.SEVERE, "Expection 1:1 relation, but implementation item expression delivers more than one scope or no scope: " + getValue());
        return null;
      }
    }
    return ctx;
  }

  @Override
  public void mergeIn(Object properties) throws MergeException {
    if (properties instanceof ImplementationItem) {
      // Only the value of an inherited ImplementationItem is copied; an object of another class
      // throws MergeException.
      setValue(((ImplementationItem)properties).getValue());
    }
    else {
      throw new MergeException(this, " incompatibel with " + properties.getClass().getName());
    }
  }

  @Override
  public String getMergeId() {
    // Keyed by class simple name and item name, so mergeLists pairs items that have equal names.
    return MergeSupport.buildMergeId(this, getName());
  }
  
}

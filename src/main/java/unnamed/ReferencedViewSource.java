/*
 * Mirrors the elements of a referenced container into a SourcedView and keeps only those that pass
 * an optional filter expression. In each holder scope, a list keyed by this source's identifier
 * records which referenced element ids are included, in the referenced container's order. An
 * element's position in the parent view is the source offset from indexOfSource plus its index in
 * that list. attach must run first to set the parent and identifier; bindReferences then routes
 * list changes on the reference to onChange and filter changes to onParentChange. ViewSourceEntry
 * objects copy values into each mirrored element.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.ViewSourceType;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.annotation.XmlTransient;

public class ReferencedViewSource extends ViewSourceType implements ScopeProvider, ScopeHolderEntity {
  private static final Logger logger = Logger.getLogger(ReferencedViewSource.class.getName());

  @XmlTransient
  private SourcedView   parent;
  @XmlTransient
  private String        identifier;
  //-----------------------------------------------------------------------------------------------
  public ReferencedViewSource () {
  }

  /**
   * Must precede any call that uses the parent or identifier. With a parent id of "orders" and
   * index 2, the identifier becomes "orders.2", which names this source's item list in every scope
   * info. Setting the owner lets the entries reach the referenced container later.
   */
  public void attach (SourcedView parent, int index) {
    this.parent = parent;
    // view-wide identifier of this source
    this.identifier = parent.getId() + "." + index;
    // provide callback to entries
    for (ViewSourceEntry entry : getEntries()) {
      entry.setOwner(this);
    }
  }

  /**
   * Inserts or refreshes each referenced element that passes the filter and removes each one that
   * fails. Recording is true, so elements already listed get their values pushed again. Listed ids
   * that have vanished from the source are left in place.
   */
  public void updateScopes (ScopeView scope) {
    ScopeView src = getReference().resolve(scope);
    for (ScopeNode refId : getReferencedEntity().getElementScopes(src)) {
      ScopeView refScope = src.forScope(refId);
      if(passesFilter(scope, refScope)) {
        applyEntries(scope, src, refScope, true);
      } else {
        removeElement(scope, refId);
      }
    }
  }

  /**
   * Same pass as updateScopes, then drops every listed item whose id is no longer among the
   * referenced ids.
   */
  public void syncScopes (ScopeView scope) {
    ScopeView src = getReference().resolve(scope);
    List<ScopeNode> srcKeys = getReferencedEntity().getElementScopes(src);
    for (ScopeNode srcKey : srcKeys) {
      ScopeView refScope = src.forScope(srcKey);
      if (passesFilter(scope, refScope)) {
        applyEntries(scope, src, refScope, true);
      } else {
        removeElement(scope, refScope.getScopeId());
      }
    }
    // remove items that are no longer present in the source
    ItemList list = getItemList(scope);
    List<ScopeNode> items = list.getItems();
    // Walks backwards so a removal does not shift indices still to be visited.
    for (int i=items.size()-1; i>=0; i--) {
      ScopeNode out = items.get(i);
      if (!srcKeys.contains(out)) {
        removeElement(scope, out);
      }
    }
  }

  /**
   * Bind instance wide
   */
  protected void bindReferences(DataContext ctx) {
    // bind references/filter on first parent (of holder)
    if (getReference() == null || getReference().getValue() == null) {
      // Without a reference, neither the filter nor the entries are bound, so this source stays
      // inert.
      logger.log(Level.SEVERE, getParent().getId() + "Missing or empty reference-path.");
      return;
    }
    // The reference is bound against the parent view's own parent. One listener serves all
    // instances and forwards each change, with its scope, to onChange.
    try {
      // Bind the reference
      getReference().bind(ctx, this, getParent().getParent());
      // add common instance wide listener
      getReference().getRelation().getDependencySpace().addDependant(new Dependant() {
        @Override
        public void onPropagate(Object source, ScopeView scope, Changed msg) {
          onChange(scope, msg);
        }
      });
    } catch (ParseException e) {
      // A reference that fails to parse also stops binding here, leaving the filter and entries
      // unbound.
      logger.log(Level.SEVERE, getParent().getId() + " - Invalid reference-path: " + getReference().getValue(), e);
      return;
    }

    // Filter errors are only logged, and the entries below are bound either way. Filter changes go
    // to onParentChange.
    if (getFilter() != null && getFilter().getValue() != null) {
      // setup relation for filter
      try {
        // The cast fails when the reference container is not a ScopeContainer; that case is
        // logged below and the filter stays unbound while entries are still bound.
        getFilter().parse(ctx, this, (ScopeContainer) getReference().getContainer());
        // add common instance wide listener
        getFilter().getExpression().getDependencySpace().addDependant(new Dependant() {
          @Override
          public void onPropagate(Object source, ScopeView scope, Changed msg) {
            onParentChange(scope, msg);
          }
        });
      } catch (ParseException e) {
        logger.log(Level.SEVERE, getParent().getId() + " - Invalid reference-filter-expression: " + getFilter().getValue(), e);
      } catch (ClassCastException e) {
        // the referenced container might not be a parent entity
        logger.log(Level.SEVERE, getParent().getId() + " - ViewSource reference is not a parent entity: " + getReference().getValue(), e);
      }
    }
    for (ViewSourceEntry entry : getEntries()) {
      entry.bindEntry(ctx);
    }
  }

  public SourcedView getParent() {
    return parent;
  }

  /**
   * Only ListChange messages are handled; other Changed types and unlisted kinds are ignored.
   */
  protected void onChange(ScopeView scope, Changed onChange) {
    if (onChange instanceof ListChange) {
      ListChange change = (ListChange)onChange;
      switch (change.getKind()) {
        case ADDED: onAdded(scope, change); break;
        case REMOVED: onRemoved(scope, change); break;
        case MOVED: onMoved(scope, change); break;
        case STATE_CHANGED: onStateChanged(scope, change); break;
        case LIST_CHANGED: onListChanged(scope, change); break;
        default: break;
      }
    }
  }

  /**
   * Inserts only if the new element passes the filter. Recording is false, so an element that is
   * already listed is not pushed again.
   */
  protected void onAdded(ScopeView scope, ListChange change) {
    ScopeView refScope = scope.forScope(change.getScope());
    ScopeView src = getReference().resolve(scope);
    if(passesFilter(scope, refScope)) {
      applyEntries(scope, src, refScope, false);
    }
  }

  /**
   * Nothing happens if the moved element is not listed here. Otherwise the new slot is recomputed
   * from the referenced order. The parent element is moved first, and the item list is updated
   * only if the parent reports success, which keeps both in step.
   */
  protected void onMoved(ScopeView scope, ListChange change) {
    int idx = indexOfScope(scope, change.getScope());
    int src;
    if (idx >= 0) {
      ScopeView srcV = getReference().resolve(scope);
      src = findInsertIndex(scope, srcV, change.getScope());
      if(src != idx) {
        int dstOffs = getParent().indexOfSource(this, scope);
        ScopeNode scopeId = getParent().getElementScope(scope, dstOffs + idx);
        if (getParent().moveElementScope(scope, scopeId, dstOffs + src, UpdateSource.MODEL)) {
          ItemList list = getItemList(scope);
          list.removeItem(change.getScope());
          list.insertItem(src, change.getScope());
        }
      }
    }
  }

  protected void onRemoved(ScopeView scope, ListChange change) {
    removeElement(scope, change.getScope());
  }

  protected void onStateChanged(ScopeView scope, ListChange change) {
    // nothing to do on state changes
  }

  /**
   * Rebuilds this source's slice from scratch. Each pass removes the element at the source offset,
   * so later ones shift down into that slot, once per recorded item. The list is then cleared and
   * every referenced element is filtered and inserted again.
   */
  protected void onListChanged(ScopeView scope, ListChange change) {
    ItemList list = getItemList(scope);
    int offs = getParent().indexOfSource(this, scope);
    for (int i=0; i<list.getSize(); i++) {
      getParent().removeElementScopeAt(scope, offs);
    }
    // clear list
    list.setValueFromObject(null);
    ScopeView src = getReference().resolve(scope);
    for (ScopeNode scopeId: getReferencedEntity().getElementScopes(src)) {
      ScopeView refScope = src.forScope(scopeId);
      if(passesFilter(scope, refScope)) {
        applyEntries(scope, src, refScope, false);
      } else {
        removeElement(scope, scopeId);
      }
    }
  }

  /**
   * Returns the number of entries this source holds
   */
  protected int countEntries(ScopeView scope) {
    return scope.getScopeInfo().getList(getIdentifier()).getSize();
  }

  /**
   * Returns the index the id had before removal, or -1 when it was not listed, so callers can
   * locate the matching parent element.
   */
  protected int removeScope(ScopeView refScope, ScopeNode scopeId2Rm) {
    int idx = indexOfScope(refScope, scopeId2Rm);
    if (idx >= 0) {
      getItemList(refScope).removeItem(scopeId2Rm);
    }
    return idx;
  }

  /**
   * Counts the referenced ids that come before the given one and are already listed, which gives
   * its slot. Example: referenced ids are a, b, c, d, and a and c are listed. For d, a and c count
   * but b does not, so the result is 2. Returns -1 when the id is not among the referenced ids.
   */
  protected int findInsertIndex(ScopeView rootScope, ScopeView src, ScopeNode scopeId2Add) {
    int offs = 0;
    ItemList list = getItemList(rootScope);
    List<ScopeNode> refScopeIds = getReferencedEntity().getElementScopes(src);
    for (ScopeNode scopeId : refScopeIds) {
      if (scopeId.equals(scopeId2Add)) {
        return offs;
      }
      if (list.indexOf(scopeId) >= 0) {
        offs++;
      }
    }
    logger.fine(getIdentifier() + " - view is trying to insert/move non-existant src scope-id:" + scopeId2Add);
    return -1;
  }

  /**
   * Returns -1 both when the id is already listed and when the source lacks it. When recording,
   * applyEntries tells these cases apart with indexOfScope.
   */
  protected int insertScope(ScopeView scope, ScopeView src, ScopeNode scopeId2Add) {
    ItemList list = getItemList(scope);
    if(list.indexOf(scopeId2Add) >= 0) {
      return -1;
    }
    int idx = findInsertIndex(scope, src, scopeId2Add);
    if(idx >= 0) {
      list.insertItem(idx, scopeId2Add);
    }
    return idx;
  }

  private ItemList getItemList(ScopeView scope) {
    return scope.getScopeInfo().getList(getIdentifier());
  }

  protected int indexOfScope(ScopeView scope, ScopeNode scopeId) {
    return getItemList(scope).indexOf(scopeId);
  }

  /**
   * Maps a referenced element scope back to the view elements that mirror it. For each parent
   * scope, and each holder scope the reference links to it, the element's index in that holder's
   * list plus the source offset gives the view element. Holders that do not list it are skipped.
   */
  protected List<ScopeNode> collectScopes(ScopeView source2check) {
    List<ScopeNode> list = new ArrayList<>();
    for (ScopeNode parentId: getReferencedEntity().evalParentScopeIds(source2check)) {
      ScopeView parentScope = source2check.forScope(parentId);
      for (ScopeNode scopeId: getReference().findChildIds(parentScope)) {
        ScopeView refScope = source2check.forScope(scopeId);
        int idx = indexOfScope(refScope, source2check.getScopeId());
        if(idx >= 0) {
          int offs = getParent().indexOfSource(this, refScope);
          list.add(getParent().getElementScope(refScope, offs + idx));
        }
      }
    }
    return list;
  }

  /**
   * Here the passed scope is the referenced element whose filter inputs changed. Each holder scope
   * linked through the reference re-checks the filter, inserting the element if it now passes or
   * removing it if it fails.
   */
  protected void onParentChange(ScopeView rootScopeId, Changed changed) {
    for (ScopeNode parentId: getReferencedEntity().evalParentScopeIds(rootScopeId)) {
      ScopeView parentScope = rootScopeId.forScope(parentId);
      for (ScopeNode scopeId: getReference().findChildIds(parentScope)) {
        ScopeView refScope = rootScopeId.forScope(scopeId);
        if(passesFilter(refScope, rootScopeId)) {
          applyEntries(refScope, parentScope, rootScopeId, false);
        } else {
          removeElement(refScope, rootScopeId.getScopeId());
        }
      }
    }
  }

  protected ScopeContainer getReferencedEntity() {
    return (ScopeContainer)getReference().getContainer();
  }

  /**
   * No filter means everything passes. The filter is evaluated on the referenced element, with the
   * holder's id as local scope. Only Boolean.TRUE passes, so null or non-Boolean results count as
   * failing.
   */
  @SuppressWarnings("unchecked")
  protected boolean passesFilter(ScopeView rootScope, ScopeView scope) {
    if (getFilter() == null) {
      return true;
    }
    Object val = getFilter().eval(scope.withLocalScope(rootScope.getScopeId()));
    return (Boolean.TRUE.equals(val));
  }

  /**
   * A newly inserted element gets a view element at offset plus index, and each entry pushes its
   * value into it. For an element already listed, values are pushed again only when recording is
   * true.
   */
  protected void applyEntries(ScopeView targetRef, ScopeView src, ScopeView refScope, boolean recording) {
    int idx = insertScope(targetRef, src, refScope.getScopeId());
    if (idx >= 0) {
      int dstOffs = getParent().indexOfSource(this, targetRef);
      ScopeView dstScope = getParent().ensureElementScope(targetRef, dstOffs + idx);
      for (ViewSourceEntry entry : getEntries()) {
        entry.pushValue(dstScope, refScope);
      }
    } else if (recording) {
      idx = indexOfScope(targetRef, refScope.getScopeId());
      if(idx >= 0) {
        int dstOffs = getParent().indexOfSource(this, targetRef);
        ScopeNode dstScope = getParent().getElementScope(targetRef, dstOffs + idx);
        for (ViewSourceEntry entry : getEntries()) {
          entry.pushValue(targetRef.forScope(dstScope), refScope);
        }
      }
    }
  }

  /**
   * Un-inserts a record under aggregated scope.
   * @param rootScope scope holding the view.
   * @param toRemove scope id of the record to remove.
   */
  protected void removeElement(ScopeView rootScope, ScopeNode toRemove) {
    int idx = removeScope(rootScope, toRemove);
    if(idx >= 0) {
      getParent().removeElementScopeAt(rootScope, getParent().indexOfSource(this, rootScope) + idx);
    }
  }

  public void updateCalculated (ScopeView scope, boolean recursive) {
    for (ViewSourceEntry entry : getEntries()) {
      entry.refreshCalculated(scope, recursive);
    }
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(getClass().getSimpleName());
    sb.append("[").append(getIdentifier());
    sb.append(", ref=").append(getReference());
    sb.append(", filter=").append(getFilter());
    sb.append("]");
    return sb.toString();
  }

  public String getIdentifier() {
    return identifier;
  }

  @Override
  public String getIdentification() {
    return getParent().getIdentification();
  }

  @Override
  public ScopeContainer getScopeHolder() {
    return getParent().getScopeHolder();
  }

  @Override
  public List<ScopeNode> getScopeIds(ScopeView forScope) {
    ScopeView src = resolveReferencedScope(forScope);
    return src != null ? getReferencedEntity().getElementScopes(src) : Collections.emptyList();
  }

  /**
   * With a local scope id set, its children are returned directly. Otherwise the related scopes of
   * every parent scope are appended, without deduplication.
   */
  @Override
  public List<ScopeNode> getParentScopeIds(ScopeView forScope) {
    if(forScope.getLocalScopeId() != null) {
      return forScope.getLocalScopeId().getChildren();
    }
    else {
      List<ScopeNode> col = new ArrayList<>();
      for (ScopeNode next : getReferencedEntity().evalParentScopeIds(forScope)) {
        col.addAll(getRelatedScopes(forScope.forScope(next)));
      }
      return col;
    }
  }

  /**
   * Accepts only a 1:1 relation. Zero ids yield null silently; more than one is logged and also
   * yields null.
   */
  protected ScopeView resolveReferencedScope (ScopeView scope) {
    List<ScopeNode> refIds = getReference().getRelation().lookupIds(scope);
    if (refIds.size() == 1) {
      return scope.forScope(refIds.get(0));
    } else if (refIds.size() > 1) {
      logger.severe("View source to reference relation must be 1:1. Reference returned " + refIds.size() + "reference scope ids.");
    }
    return null;
  }

  protected List<ScopeNode> getRelatedScopes (ScopeView scope) {
    return getReference().getRelation().lookupRelated(scope);
  }
}

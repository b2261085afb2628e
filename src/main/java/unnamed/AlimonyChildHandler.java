package unnamed;

import java.util.logging.Logger;

/**
 * Keeps alimony-child rows linked to rows of the child list: choosing a child in a row's chooser
 * inserts that child's node into the alimony list, and list changes re-sync the chooser values.
 */
public class AlimonyChildHandler extends AbstractProcessor {

  private static final Logger LOG = Logger.getLogger(AlimonyChildHandler.class.getName());

  @Override
  protected void doProcess(ProcessingContext context, ScopeView view, Changed change) {
    // Without a context there is no root binding to tell which parameter changed, so nothing is
    // done.
    if (context == null) {
      return;
    }
    // The root binding's parameter names which field changed; it is always one of this handler's
    // field types, as parameterFor resolves them.
    AlimonyFieldType field = (AlimonyFieldType) context.getRootBinding().getParameter();
    switch (field) {
      case child:
        if (change instanceof ListChange) {
          ListChange listChange = (ListChange) change;
          switch (listChange.getKind()) {
            case ADDED:
              relinkChild(context, view, listChange.getScope());
              break;
            case REMOVED:
              onChildRemoved(context, view, listChange);
              break;
            case LIST_CHANGED:
              onChildListChanged(context, view);
              break;
            default: // do nothing
              break;
          }
        }
        break;
      case alimonyChild:
        if (change instanceof ListChange) {
          ListChange listChange = (ListChange) change;
          switch (listChange.getKind()) {
            case ADDED:
              addChild(context, view, listChange.getScope());
              break;
            case REMOVED:
              removeChild(context, view, listChange);
              break;
            case LIST_CHANGED:
              onAlimonyListChanged(context, view);
              break;
            default: // do nothing
              break;
          }
        }
        break;
      case alimonyChildChooser:
        // Only value changes of the chooser trigger linking; other flags on the same change set
        // are ignored.
        if (change instanceof ChangeSet && ((ChangeSet) change).isSet(ChangeFlag.VALUE)) {
          linkChild(context, view);
        }
        break;
      default: // do nothing
        break;
    }
  }

  /**
   * Runs when a row's chooser value changes. A non-null value links the matching unlinked child
   * node in place of the edited row; a null value inserts a fresh empty row at the same index.
   */
  private void linkChild(ProcessingContext context, ScopeView view) {
    Object linkChildUuid = context.getRootBinding().getValue(context);
    RepeatableField alimonyChildField = getRepeatable(AlimonyFieldType.alimonyChild);
    // The index of the edited row is taken before any insert, so the linked node lands exactly
    // where the edited row was.
    int ix = alimonyChildField.indexOf(view, context.getElementScope());
    if (ix < 0) {
      return; // TODO this means element context is "stale" or incorrect, should
      // do MUCH better than returning quietly...
    }
    if (linkChildUuid != null) {
      ScopeNode child = findUnlinkedRow(view, linkChildUuid);
      // A chooser value that matches no unlinked child, or a child already present in the alimony
      // list, is refused so one child is never listed twice.
      if (child == null || alimonyChildField.getAllElements(view).contains(child)) {
        // add a rejection
        Object badUuid = alimonyChildField.getValue(context, AlimonyFieldType.alimonyChildUuid);
        ValueParameterBinding vb = alimonyChildField.getValueBinding(AlimonyFieldType.alimonyChildChooser);
        // The non-publishing setValue reports whether the old uuid is still a valid choice; only
        // then is it published back, otherwise the chooser is cleared.
        if (vb.setValue(context, badUuid)) { // revert to the original value
          vb.setValue(context, badUuid, UpdateSource.MODEL); // and publish it
        } else { // else existing value is not in the list so set to "null/unselected"
          vb.setValue(context, null, UpdateSource.MODEL);
        }
        String messageCode = ((SecondaryArray) alimonyChildField.elementScope()).getRejectionMessageCode();
        ScopedSource chooserSource = vb.resolve(context).getDataId(vb.getPropertyName());
        // The rejection points at the chooser property of this row and carries the previous uuid.
        context.getRejections().add(new Rejection(messageCode, chooserSource, badUuid));
        return;
      } else {
        // The child node itself is inserted rather than a copy, so both lists share the same
        // element.
        alimonyChildField.insertElement(view, ix, child, UpdateSource.MODEL, false);
        ScopeView alimonyChildElementView = view.forScope(child);
        alimonyChildField.getValueBinding(AlimonyFieldType.alimonyChildChooser).setValue(
            alimonyChildElementView, linkChildUuid, UpdateSource.MODEL);
        // as a result we should be able to populate the other fields
        Object linkedRelationType = getValueBinding(AlimonyFieldType.relationType).getValue(view);
        alimonyChildField.getValueBinding(AlimonyFieldType.alimonyChildRelationType).setValue(
            alimonyChildElementView, linkedRelationType, UpdateSource.MODEL);
        Object linkedRelationUuid = getValueBinding(AlimonyFieldType.relationUuid).getValue(view);
        alimonyChildField.getValueBinding(AlimonyFieldType.alimonyChildRelationId).setValue(
            alimonyChildElementView, linkedRelationUuid, UpdateSource.MODEL);
      }
    } else {
      alimonyChildField.insertNewElement(view, ix, UpdateSource.MODEL);
    }
    // Unless the context is removing, the original row is dropped after the insert and its relation
    // id cleared first, so it no longer counts as linked.
    if (!context.isRemoving()) {
      alimonyChildField.getValueBinding(AlimonyFieldType.alimonyChildRelationId).setValue(context, null,
                                                                                          UpdateSource.MODEL);
      alimonyChildField.removeElement(view, context.getElementScope(), UpdateSource.MODEL);
    }
  }

  /**
   * Returns the child row whose uuid matches and whose relation id is null. The first uuid match
   * ends the search, so a linked match yields null even if a later row has the same uuid.
   */
  private ScopeNode findUnlinkedRow(ScopeView view, Object linkChildUuid) {
    RepeatableField childField = getRepeatable(AlimonyFieldType.child);
    ValueParameterBinding vb = childField.getValueBinding(AlimonyFieldType.childUuid);
    ValueParameterBinding relationIdBinding = childField.getValueBinding(AlimonyFieldType.childRelationId);
    for (ScopeNode childElement : childField.getAllElements(view)) {
      ScopeView childView = view.forScope(childElement);
      if (linkChildUuid.equals(vb.getValue(childView))) {
        // the next step is to look for null relationId, which means the child is
        // not linked before and we can link it again
        if (relationIdBinding.getValue(childView) == null) {
          return childElement;
        }
        // otherwise the child is already linked
        break;
      }
    }
    return null;
  }

  /**
   * Only a user removal clears the relation id, freeing the child for relinking; removals by the
   * model keep the link.
   */
  private void removeChild(ProcessingContext context, ScopeView view, ListChange listChange) {
    // the listChange is about removing a child from the list, we may have to reset it's link
    ProcessingContext elementContext = context.withElement(listChange.getScope());
    if (listChange.getSource() == UpdateSource.USER) { // treat as "real" removal
      getRepeatable(AlimonyFieldType.alimonyChild).getValueBinding(
          AlimonyFieldType.alimonyChildRelationId).setValue(elementContext, null, UpdateSource.MODEL);
    }
    // in any case we should clear the chooser value
    getRepeatable(AlimonyFieldType.alimonyChild).getValueBinding(AlimonyFieldType.alimonyChildChooser).setValue(
        elementContext, null, UpdateSource.MODEL);
  }

  private void addChild(ProcessingContext context, ScopeView view, ScopeNode addedNode) {
    // the addedNode was added, so we have to "re-link" chooser value
    setChooser(context, addedNode, false);
  }

  /**
   * With force false the chooser keeps the row's stored uuid only if it is still a valid choice,
   * otherwise it is cleared; with force true the uuid is published without that check.
   */
  private void setChooser(ScopeView view, ScopeNode scope, boolean force) {
    ScopeView elementView = view.forScope(scope);
    RepeatableField alimonyChildField = getRepeatable(AlimonyFieldType.alimonyChild);
    Object oldUuid = alimonyChildField.getValue(elementView, AlimonyFieldType.alimonyChildUuid);
    ValueParameterBinding vb = alimonyChildField.getValueBinding(AlimonyFieldType.alimonyChildChooser);
    // The first setValue, without an update source, serves as the validity check before
    // publishing.
    if (force || vb.setValue(elementView, oldUuid)) { // revert the value to the (linked) old
      // value
      vb.setValue(elementView, oldUuid, UpdateSource.MODEL); // and publish
    } else { // else existing value is not in the list so set to "null/unselected"
      vb.setValue(elementView, null, UpdateSource.MODEL);
    }
  }

  private void onAlimonyListChanged(ProcessingContext context, ScopeView view) {
  }

  @Override
  protected ParameterDescriptor parameterFor(String name) throws IllegalArgumentException {
    return AlimonyFieldType.fromValue(name);
  }

  private void relinkChild(ProcessingContext context, ScopeView view, ScopeNode addedNode) {
    // the addedNode was added, so we have to "re-link" chooser value
    RepeatableField alimonyChildField = getRepeatable(AlimonyFieldType.alimonyChild);
    // Only nodes that also sit in the alimony list get their chooser forced; other added children
    // are ignored.
    if (alimonyChildField.getAllElements(view).contains(addedNode)) {
      // the node is also an alimony child, so its chooser value is forced
      setChooser(context, addedNode, true);
    }
  }

  private void onChildRemoved(ProcessingContext context, ScopeView view, ListChange listChange) {
  }

  private void onChildListChanged(ProcessingContext context, ScopeView view) {
  }

}

package unnamed;

import java.util.logging.Logger;

/**
 * Keeps secondary rows linked to primary rows through each secondary row's chooser value.
 */
public class SecondaryPrimaryHandler extends AbstractProcessor {

  private static final Logger LOG = Logger.getLogger(SecondaryPrimaryHandler.class.getName());

  @Override
  protected void doProcess(ProcessingContext context, ScopeView view, Changed change) {
    if (context == null) {
      return;
    }
    // The root binding's parameter tells which field changed, as resolved by parameterFor.
    SecondaryPrimaryFieldType field = (SecondaryPrimaryFieldType) context.getRootBinding()
        .getParameter();
    switch (field) {
      case primary:
        if (change instanceof ListChange) {
          ListChange listChange = (ListChange) change;
          switch (listChange.getKind()) {
            case ADDED:
              relinkSecondary(context, view, listChange.getScope());
              break;
            case REMOVED:
              onSecondaryRemoved(context, view, listChange);
              break;
            case LIST_CHANGED:
              onPrimaryListChanged(context, view);
              break;
            default: // do nothing
              break;
          }
        }
        break;
      case secondary:
        if (change instanceof ListChange) {
          ListChange listChange = (ListChange) change;
          switch (listChange.getKind()) {
            case ADDED:
              addSecondary(context, view, listChange.getScope());
              break;
            case REMOVED:
              unlinkSecondary(context, view, listChange);
              break;
            case LIST_CHANGED:
              onSecondaryListChanged(context, view);
              break;
            default: // do nothing
              break;
          }
        }
        break;
      case secondaryChooser:
        if (change instanceof ChangeSet && ((ChangeSet) change).isSet(ChangeFlag.VALUE)) {
          linkSecondary(context, view);
        }
        break;
      default: // do nothing
        break;
    }
  }

  /**
   * Runs on a chooser value change: a non-null uuid puts the matching primary node into the
   * secondary list at the edited row's index, a null uuid inserts a fresh row there.
   */
  private void linkSecondary(ProcessingContext context, ScopeView view) {
    Object linkSecondaryUuid = context.getRootBinding().getValue(context);
    RepeatableField secondaryField = getRepeatable(SecondaryPrimaryFieldType.secondary);
    // Taken before any insert so the new element replaces the edited row at the same position.
    int ix = secondaryField.indexOf(view, context.getElementScope());
    if (ix < 0) {
      return; // TODO this means element context is "stale" or incorrect, should
      // do MUCH better than returning quietly...
    }
    if (linkSecondaryUuid != null) {
      ScopeNode secondary = findPrimaryRow(view, linkSecondaryUuid);
      // An unknown uuid, or a primary already in the secondary list, is refused so no primary
      // appears twice.
      if (secondary == null || secondaryField.getAllElements(view).contains(secondary)) {
        // add a rejection
        Object badUuid = secondaryField.getValue(context,
                                                 SecondaryPrimaryFieldType.secondaryUuid);
        ValueParameterBinding vb = secondaryField.getValueBinding(SecondaryPrimaryFieldType.secondaryChooser);
        // The non-publishing setValue tests whether the old uuid is still a valid choice; if not
        // the chooser is cleared.
        if (vb.setValue(context, badUuid)) { // revert to the original value
          vb.setValue(context, badUuid, UpdateSource.MODEL); // and publish it
        } else { // else existing value is not in the list so set to "null/unselected"
          vb.setValue(context, null, UpdateSource.MODEL);
        }
        String messageCode = ((SecondaryArray) secondaryField.elementScope()).getRejectionMessageCode();
        ScopedSource chooserSource = vb.resolve(context).getDataId(vb.getPropertyName());
        context.getRejections().add(new Rejection(messageCode, chooserSource, badUuid));
        return;
      } else {
        // The primary node itself is inserted, so both lists share the element.
        secondaryField.insertElement(view, ix, secondary, UpdateSource.MODEL, false);
        ScopeView secondaryElementView = view.forScope(secondary);
        secondaryField.getValueBinding(SecondaryPrimaryFieldType.secondaryChooser).setValue(
            secondaryElementView, linkSecondaryUuid, UpdateSource.MODEL);
      }
    } else {
      secondaryField.insertNewElement(view, ix, UpdateSource.MODEL);
    }
    // Unless removing, the original row is dropped after the insert.
    if (!context.isRemoving()) {
      // clean the used (if not already removed) row
      secondaryField.removeElement(view, context.getElementScope(), UpdateSource.MODEL);
    }
  }

  /**
   * Returns the first primary row with a matching uuid, or null; unlike the alimony lookup there
   * is no linked check here.
   */
  private ScopeNode findPrimaryRow(ScopeView view, Object linkSecondaryUuid) {
    RepeatableField secondaryField = getRepeatable(SecondaryPrimaryFieldType.primary);
    ValueParameterBinding vb = secondaryField.getValueBinding(SecondaryPrimaryFieldType.primaryUuid);
    for (ScopeNode childElement : secondaryField.getAllElements(view)) {
      ScopeView childView = view.forScope(childElement);
      if (linkSecondaryUuid.equals(vb.getValue(childView))) {
        return childElement;
      }
    }
    return null;
  }

  /**
   * Any removal clears the chooser of the removed row, whatever its source.
   */
  private void unlinkSecondary(ProcessingContext context, ScopeView view, ListChange listChange) {
    // the listChange is about removing a secondary from the list, we may have to reset it's link
    ProcessingContext secondaryElementContext = context.withElement(listChange.getScope());
    getRepeatable(SecondaryPrimaryFieldType.secondary).getValueBinding(
        SecondaryPrimaryFieldType.secondaryChooser).setValue(secondaryElementContext, null,
                                                             UpdateSource.MODEL);
  }

  private void addSecondary(ProcessingContext context, ScopeView view, ScopeNode addedNode) {
    // the addedNode was added, so we have to "re-link" chooser value
    setSecondaryChooser(context, addedNode, false);
  }

  /**
   * With force false the stored uuid is kept only if still valid, otherwise the chooser is
   * cleared; with force true it is published unchecked.
   */
  private void setSecondaryChooser(ScopeView view, ScopeNode scope, boolean force) {
    ScopeView elementView = view.forScope(scope);
    RepeatableField secondaryField = getRepeatable(SecondaryPrimaryFieldType.secondary);
    Object oldUuid = secondaryField.getValue(elementView,
                                             SecondaryPrimaryFieldType.secondaryUuid);
    ValueParameterBinding vb = secondaryField.getValueBinding(SecondaryPrimaryFieldType.secondaryChooser);
    if (force || vb.setValue(elementView, oldUuid)) { // revert the value to the (linked) old
      // value
      vb.setValue(elementView, oldUuid, UpdateSource.MODEL); // and publish
    } else { // else existing value is not in the list so set to "null/unselected"
      vb.setValue(elementView, null, UpdateSource.MODEL);
    }
  }

  private void onSecondaryListChanged(ProcessingContext context, ScopeView view) {
  }

  @Override
  protected ParameterDescriptor parameterFor(String name) throws IllegalArgumentException {
    return SecondaryPrimaryFieldType.fromValue(name);
  }

  private void relinkSecondary(ProcessingContext context, ScopeView view, ScopeNode addedNode) {
    // the addedNode was added, so we have to "re-link" chooser value
    RepeatableField secondaryField = getRepeatable(SecondaryPrimaryFieldType.secondary);
    // Only primary nodes that are also secondaries get their chooser forced.
    if (secondaryField.getAllElements(view).contains(addedNode)) {
      // the node is also a secondary, so its chooser value is forced
      setSecondaryChooser(context, addedNode, true);
    }
  }

  private void onSecondaryRemoved(ProcessingContext context, ScopeView view, ListChange listChange) {
  }

  private void onPrimaryListChanged(ProcessingContext context, ScopeView view) {
  }

}

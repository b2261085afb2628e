package unnamed;

import com.beltavia.app.tool.Disposable;

import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

/**
 * Allgemeine Registry die der Verwaltung der Actions dient.
 * 
 * 
 */
public final class ActionRegistry {

  /** Logger. */
  private static final Logger logger = Logger.getLogger(ActionRegistry.class.getName());

  /** Liste von Action Objekten. */
  private final Map<String, Action> actions = new HashMap<String, Action>(50);

  /**
   * Registriert eine Action mit dem entsprechenden Bezeichner.
   * 
   * @param actionId Eindeutiger String Id
   * @param action Action die unter dem Bezeichner zu speichern ist
   * @return die neu registrierte Action
   */
  public Action register(final String actionId, final Action action) {
    // Resource properties are applied before storing. A duplicate id is still stored.
    ActionHelper.applyActionProperties(action, actionId);
    // A duplicate id replaces the earlier action. The replaced action is neither disposed nor
    // stripped of its listeners, only logged.
    if (actions.put(actionId, action) != null) {
      logger.warning("Duplicate action id: " + actionId);
    }
    return action;
  }

  /**
   * Removes a registered Action from the registry.
   * All listeners will be removed from the action.
   * 
   * @param actionId Einzigartige String Id
   */
  public void unregister(final String actionId) {
    // Unknown ids give null here, which disposeAction ignores.
    disposeAction(actions.remove(actionId));
  }

  /**
   * Removes all listeners and if possible disposes the given action.
   * 
   * @param action the action to dispose.
   */
  private void disposeAction(final Action action) {
    // Listeners are copied into an array first, so removing them does not disturb the iteration.
    if (action instanceof AbstractAction) {
      final AbstractAction abstractAction = (AbstractAction) action;
      final PropertyChangeListener[] l = abstractAction.getPropertyChangeListeners();
      for (int i = 0; i < l.length; i++) {
        abstractAction.removePropertyChangeListener(l[i]);
      }
    }
    if (action instanceof Disposable) {
      final Disposable disposable = (Disposable) action;
      disposable.dispose();
    }
  }

  /**
   * Returns the action identified by the given actionId.
   * 
   * @param actionId actionId
   * @return the action
   */
  public Action getAction(final String actionId) {
    final Action action = actions.get(actionId);
    if (action == null) {
      // A missing id is logged but returned as null, so callers must check.
      logger.severe("No action found for id: " + actionId);
    }
    return action;
  }

  /**
   * Removes all registered actions.
   */
  public void disposeAll() {
    // Every action is disposed before the map is emptied.
    for (final Iterator<Action> it = actions.values().iterator(); it.hasNext();) {
      disposeAction(it.next());
    }
    actions.clear();
  }

  /**
   * Gets the small icon, preferring the menu icon if present.
   * 
   * @param actionId Einzigartige String Id
   * @return das Symbol der Action
   */
  public Icon getSmallIcon(final String actionId) {
    final Action action = getAction(actionId);
    if (action == null) {
      return null;
    }
    // The menu icon takes priority over the plain small icon.
    if (action.getValue("smallMenuIcon") != null) {
      return (Icon) action.getValue("smallMenuIcon");
    }
    return (Icon) action.getValue(Action.SMALL_ICON);
  }

  /**
   * Prefers the big icon and otherwise falls back to the small icon, not to a big default.
   */
  public Icon getBigIcon(final String actionId) {
    final Action action = getAction(actionId);
    if (action == null) {
      return null;
    }
    if (action.getValue("bigGenericIcon") != null) {
      return (Icon) action.getValue("bigGenericIcon");
    }
    return (Icon) action.getValue(Action.SMALL_ICON);
  }

  /**
   * Leert die ActionListe
   */
  public void clear() {
    disposeAll();
  }
}

package unnamed;

/**
 * Event signalling a change of the children.
 */
public class ChildrenChangedEvent {

}

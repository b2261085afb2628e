package unnamed;

/**
 * Event signalling a change of the disabled persons.
 */
public class DisabledPersonChangedEvent {

}

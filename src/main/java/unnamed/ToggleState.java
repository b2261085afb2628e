package unnamed;

/**
 * A three-valued switch state.
 */
public enum ToggleState
{

    DEFAULT,

    ON,

    OFF
}

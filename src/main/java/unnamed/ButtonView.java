package unnamed;

/**
 * A link button drawn on a form page: pressing it toggles the check box its target names
 * ({@link FormPanel#stateChanged}). Its control definition is a {@link FormattedControl}.
 */
public interface ButtonView extends FormControl {

    /** The name (path) of the check box the button toggles. */
    String getTargetName();
}

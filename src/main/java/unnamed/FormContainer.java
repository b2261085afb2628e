package unnamed;

/**
 * A form container of a group: the data keys of one form register with it under their codes.
 */
public class FormContainer extends ModuleNode {

    protected FormContainer(Module2 group, String name) {
        super(group, name);
    }
}

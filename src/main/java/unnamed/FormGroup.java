package unnamed;

/**
 * A named group of form containers (for example "EG"); the containers attach to it by its code.
 */
public class FormGroup extends Module2 {

    protected FormGroup(String name) {
        super(name);
    }
}

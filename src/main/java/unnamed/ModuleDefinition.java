package unnamed;

/**
 * The definition of a canton module (for example "NE"); its form nodes attach to it by their code.
 */
public class ModuleDefinition extends Module2 {

    protected ModuleDefinition(String name) {
        super(name);
    }
}

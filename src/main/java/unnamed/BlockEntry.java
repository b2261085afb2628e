package unnamed;

/**
 * An entry (row) of a repeatable block; like every block it has its units and updaters.
 */
public class BlockEntry extends BlockContainer {

    public BlockEntry() {
    }
}

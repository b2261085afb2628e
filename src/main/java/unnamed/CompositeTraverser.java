package unnamed;

/**
 * The presenter of a composite node (one record of fields): another item of the node is found as
 * the cell of the same name at the node's index, below the node's own cell.
 */
public class CompositeTraverser extends BasePresenter {

    public CompositeTraverser(CompositeNode source, ExtendedValueController container, int index) {
        super(source, container, index);
    }

    @Override
    public Qualifier createCell(Item source) {
        return new DefaultQualifier(source.getKey(), getIndex(), getCell());
    }
}

package unnamed;

import java.util.List;

/**
 * Presenter of the item views of a table that its owner presents: the views show the values of
 * the model, and the table they belong to is the owner's.
 */
public class BaseRowPresenter extends ObjectUtil {

    private final BasePresenter owner;

    /**
     * @param style the display style of the rows; the rows of this presenter all look alike.
     */
    public BaseRowPresenter(List<Item> source, ValueController controller, int index, BasePresenter owner, int style) {
        super(source, controller, index);
        this.owner = owner;
    }

    /**
     * The table of the owner; it must be bound before this presenter is made.
     */
    protected ExtendedValueRecord getTable() {
        return owner.getTable();
    }

    /**
     * Shows the model's value in every view again.
     */
    public void refreshView() {
        for (Item view : getSource()) {
            updateView(view);
        }
    }

    /**
     * A refresh is requested: the views show the model's values again.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            refreshView();
        }
    }
}

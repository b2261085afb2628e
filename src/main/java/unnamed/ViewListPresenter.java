/*
 * Extends the base view handling with bus-driven membership. A ViewEvent adds its view to the
 * source list and binds it once. A ViewRemovedEvent removes the view from the list, from the view
 * map entry for its key and from the view's listeners.
 */
package unnamed;

import com.beltavia.eventbus.Subscribe;

import java.util.List;
import java.util.logging.Logger;

/**
 * ViewListPresenter is a subclass of ObjectUtil that additionally listens for
 * views being added or removed on the event bus and updates its list of views
 * accordingly.
 */
public class ViewListPresenter extends ObjectUtil {

    private static final Logger logger = Logger.getLogger(ViewListPresenter.class.getName());

    public ViewListPresenter(List<Item> sources, ValueController container, int index) {
        super(sources, container, index);
    }

    /**
     * The base subscriptions go first, and unregistering removes these two before the base ones.
     */
    @Override
    protected void registerBusListeners() {
        super.registerBusListeners();
        getEventBus().get(ViewEvent.class).register(this);
        getEventBus().get(ViewRemovedEvent.class).register(this);
    }

    @Override
    protected void unregisterBusListeners() {
        if (getEventBus() != null) {
            getEventBus().get(ViewEvent.class).remove(this);
            getEventBus().get(ViewRemovedEvent.class).remove(this);
        }
        super.unregisterBusListeners();
    }

    /**
     * A view already listed is not bound again, but updateView runs on every event.
     */
    @Subscribe
    public void onAddView(ViewEvent event) {
        EditListenable view = event.getView();

        if (!getSource().contains(view)) {
            getSource().add(view);
            bindView(view);
        }

        updateView(view);
    }

    @Subscribe
    public void onRemoveView(ViewRemovedEvent event) {
        EditListenable view = event.getView();

        if (getSource().contains(view)) {
            getSource().remove(view);
            String cell = NameHelper.keyOf(view);
            ((List<?>) getViewMap().get(cell)).remove(view);
            view.removeListener(this);
        }
    }
}

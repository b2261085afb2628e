/*
 * ViewEvent subtype that ViewListPresenter treats as removal of the carried view.
 */
package unnamed;

public class ViewRemovedEvent extends ViewEvent {

    public ViewRemovedEvent(EditListenable view) {
        super(view);
    }
}

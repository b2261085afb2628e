/*
 * Bus event carrying a view; ViewListPresenter adds that view on receipt.
 */
package unnamed;

public class ViewEvent {

    private EditListenable view;

    public ViewEvent(EditListenable view) {
        this.view = view;
    }

    public EditListenable getView() {
        return view;
    }
}

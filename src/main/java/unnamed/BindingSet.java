package unnamed;

import com.beltavia.app.tool.Disposable;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The items a page is shown with (its field components and bindings), in the order they were
 * rendered. release lets go of them; dispose also disposes those that hold resources.
 */
public class BindingSet {

    private final List<Object> items = new ArrayList<Object>();

    public void add(Object item) {
        items.add(item);
    }

    public void addComponent(Component component) {
        add(component);
    }

    public void remove(Object item) {
        items.remove(item);
    }

    public Iterator iterator() {
        return new ArrayList<Object>(items).iterator();
    }

    public Iterator items() {
        return iterator();
    }

    public void release() {
        items.clear();
    }

    public void dispose() {
        for (Object item : new ArrayList<Object>(items)) {
            if (item instanceof Disposable) {
                ((Disposable) item).dispose();
            }
        }
        items.clear();
    }
}

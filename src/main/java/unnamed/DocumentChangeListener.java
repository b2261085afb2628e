/*
 * Forwards main-module property changes named "document" to the owning PageView, which reloads the
 * selected form; other property names are ignored.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class DocumentChangeListener implements PropertyChangeListener {
    final PageView view;

    DocumentChangeListener(PageView view) {
        this.view = view;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if ("document".equals(evt.getPropertyName())) {
            view.onDocumentChanged();
        }
    }
}

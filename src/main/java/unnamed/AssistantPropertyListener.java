/*
 * Rebuilds an AssistantView's page on each "assistent" property change from the main module, but
 * only while the view is ready and still holds its canvas and header panel. The steps run in
 * order: unregister releases the old loader and detaches the canvas, the old model is disposed, a
 * new session is built from the current assistant step and rendered, and a new loader is created.
 * loadModel then attaches everything, register subscribes again, and the main page is shown.
 */
package unnamed;

import com.beltavia.app.tool.BusyCursor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class AssistantPropertyListener implements PropertyChangeListener {
    final AssistantView owner;


    public AssistantPropertyListener(AssistantView view) {
        owner = view;
    }


    @Override
    public void propertyChange(PropertyChangeEvent event) {
        if (owner.ready) {
            if (owner.canvas != null) {
                if (owner.borderPanel != null) {
                    String property = event.getPropertyName();
                    if ("assistent".equals(property)) {
                        BusyCursor.showBusyCursorOnMainFrame();
                        // Unregistering first releases the old loader and the old session's
                        // binding state before clearModel disposes that session.
                        owner.unregister();
                        owner.clearModel();
                        owner.model = new EditorSession(owner.getMainModule().getAssistentStep());
                        FormPageBuilder.renderComponents(owner.getContext(), owner.model.getModel(), owner.model.getState(), false);
                        owner.loader = new AssistantLoader(owner.context, owner.getMainModule().getCurrentTaxData(), owner.model);
                        owner.loadModel();
                        owner.register();
                        owner.getMainModule().showMainPage();
                        BusyCursor.hideBusyCursorOnMainFrame();
                    }
                    // Any other property name is ignored.
                    return;
                }
            }
        }
    }


}

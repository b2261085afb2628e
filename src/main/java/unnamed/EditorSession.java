package unnamed;

import java.util.logging.Logger;

/**
 * An editor session object keeps track of the model objects and the binding information needed to
 * populate the edit fields of an editor.
 */
public class EditorSession {

    private static final Logger LOGGER = Logger.getLogger(EditorSession.class.getName());

    private Page model;
    private AssistantNode context;
    private BindingSet state;

    /**
     * Constructs a new EditorSession object for the page of the specified tree node.
     */
    public EditorSession(AssistantNode context) {
        // Fails with NullPointerException on a null node, since the page is read before the node
        // is stored.
        this(context.getPage());
        this.context = context;
    }

    /**
     * Constructs a new EditorSession object for the specified model.
     */
    public EditorSession(Page model) {
        this.model = model;
        state = new BindingSet();
    }

    /**
     * Gets the tree node that is currently associated with the editor session.
     */
    public AssistantNode getContext() {
        return context;
    }

    /**
     * Gets the model managed by this editor session.
     */
    public Page getModel() {
        return model;
    }

    /**
     * Gets the binding state object for this session.
     * @return returns the binding state object.
     */
    public BindingSet getState() {
        return state;
    }

    /**
     * Gets the resolved index of the tree node associated with this session.
     * @return index where the model associated with this session is located.
     */
    public int getCount() {
        // Needs a session built from a tree node; with the Page-only constructor the context is
        // null and this throws.
        return context.getResolvedIndex();
    }

    /**
     * To be called when the session is no longer needed.
     */
    public void dispose() {
        // The null check makes a second dispose call harmless; after dispose every getter returns
        // null.
        if (state != null) {
            state.dispose();
            state = null;
        }
        model = null;
        context = null;
    }
}

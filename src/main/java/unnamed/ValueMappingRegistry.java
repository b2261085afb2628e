package unnamed;

import com.beltavia.dm.model.taxcalc.mapping.value.IValueMapping;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Connects the values of the tax calculator component (master data, factors) to the fields of
 * the declaration: while bound, each change of a field is written to its component value.
 */
public class ValueMappingRegistry {

    private static final Logger logger = Logger.getLogger(ValueMappingRegistry.class.getName());

    private final List<Mapping> mappings = new ArrayList<Mapping>();

    /** Providers that compute a field from others; clearAll disposes them. */
    private final List<ValueProvider> providers = new ArrayList<ValueProvider>();

    /**
     * Maps a component value to a field; a value the component does not have (null) is skipped.
     */
    public void addMapping(IValueMapping target, AbstractValue source) {
        if (target == null || source == null) {
            logger.fine("mapping skipped: " + target + " <- " + source);
            return;
        }
        mappings.add(new Mapping(target, source));
    }

    /**
     * Maps a component value to the field a provider computes.
     */
    public void addMapping(IValueMapping target, ValueProvider source) {
        if (source == null) {
            return;
        }
        providers.add(source);
        addMapping(target, source.getValue());
    }

    /**
     * Writes every field to its component value and keeps doing so on each change until
     * unbindAll.
     */
    public void pushValues() {
        for (Mapping mapping : mappings) {
            mapping.push();
            mapping.bind();
        }
    }

    /**
     * Stops writing the fields' changes to the component.
     */
    public void unbindAll() {
        for (Mapping mapping : mappings) {
            mapping.unbind();
        }
    }

    /**
     * Unbinds and forgets all mappings and releases the providers.
     */
    public void clearAll() {
        unbindAll();
        mappings.clear();
        for (ValueProvider provider : providers) {
            provider.dispose();
        }
        providers.clear();
    }

    private static final class Mapping implements PropertyChangeListener {
        private final IValueMapping target;
        private final AbstractValue source;
        private boolean bound;

        Mapping(IValueMapping target, AbstractValue source) {
            this.target = target;
            this.source = source;
        }

        void push() {
            target.setValue(source.getValue());
        }

        void bind() {
            if (!bound) {
                source.addListener(this);
                bound = true;
            }
        }

        void unbind() {
            if (bound) {
                source.removeListener(this);
                bound = false;
            }
        }

        @Override
        public void propertyChange(PropertyChangeEvent event) {
            push();
        }
    }
}

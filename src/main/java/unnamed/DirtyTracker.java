package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Recomputes something whenever one of its sources changes: a subclass adds its sources, runs
 * the first update itself and computes in onUpdate.
 */
public abstract class DirtyTracker implements EntryCountListener, Disposable2 {

    private final List<Summand> sources = new ArrayList<Summand>();

    protected DirtyTracker() {
    }

    protected abstract void onUpdate();

    public void addSource(Summand source) {
        if (!sources.contains(source)) {
            sources.add(source);
            source.addListener(this);
        }
    }

    public List<? extends Summand> getSources() {
        return Collections.unmodifiableList(sources);
    }

    public void clearSources() {
        for (Summand source : sources) {
            source.removeListener(this);
        }
        sources.clear();
    }

    public final void runUpdate() {
        onUpdate();
    }

    public void onEntryCountChanged(EntryCountChangeEvent e) {
        runUpdate();
    }

    /**
     * Whether every source that holds a value has one set.
     */
    protected boolean hasAllFilled() {
        for (Summand source : sources) {
            if (source instanceof ValueUnit2 && ((ValueUnit2) source).isNull()) {
                return false;
            }
        }
        return true;
    }

    protected boolean hasAnyFilled() {
        for (Summand source : sources) {
            if (source instanceof ValueUnit2 && !((ValueUnit2) source).isNull()) {
                return true;
            }
        }
        return false;
    }

    public void dispose() {
        clearSources();
    }
}

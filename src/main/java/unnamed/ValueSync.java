package unnamed;

import com.beltavia.app.tool.Disposable;
import com.beltavia.app.tool.Flags;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * a listener for values that are supposed to be in sync. update one, and all
 * others will be updated to reflect it. the first value is the master, all
 * others are slaves. an optional {@link StateSet} controls what is synced.
 */
public class ValueSync implements Disposable, PropertyChangeListener {
    private static final Logger logger = Logger.getLogger(ValueSync.class.getName());

    private AbstractValue[] values;
    private StateSet flags;

    /**
     * construct a two-way sync for the given values. The first value is always
     * considered to hold the master value.
     * 
     * @param master
     *            the master value.
     * @param slave
     *            the slave value.
     * 
     * @throws IllegalArgumentException
     *             if master or slave are <code>null</code>.
     */
    public ValueSync(AbstractValue master, AbstractValue slave) {
        this(master, slave, null);
    }

    /**
     * constructs from a single master and a single slave, along with a flagset
     */
    public ValueSync(AbstractValue master, AbstractValue slave, StateSet flags) {
        // The single slave is wrapped in an array, so a null slave is rejected as a null array
        // element.
        this(master, new AbstractValue[] { slave }, flags);
    }

    /**
     * construct a new two way sync for one master and several slaves.
     * 
     * @param master
     *            the master value.
     * @param slaves
     *            the slaves to sync.
     * @param flags
     *            a set of flags that changes what is synced, may be
     *            <code>null</code>.
     */
    public ValueSync(AbstractValue master, AbstractValue[] slaves, StateSet flags) {
        if (master == null) throw new IllegalArgumentException("SyncValues may not be defined on a null master");
        if (slaves == null || slaves.length == 0)
            throw new IllegalArgumentException("SyncValues may not be defined on a null or empty slaves");

        // store master as 0th element, then all others after that.
        values = new AbstractValue[1 + slaves.length];
        values[0] = master;

        // Listeners are added while the array is filled, so a null slave found later leaves the
        // earlier values listened to.
        values[0].addUpdateListener(this);

        int index = 1;
        for (int i = 0; i < slaves.length; i++, index++) {
            if (slaves[i] == null) throw new IllegalArgumentException("SyncValues was constructed with a null value "
                    + "in slave array at position " + i + ", which is illegal");

            values[index] = slaves[i];
            values[index].addUpdateListener(this);
        }

        this.flags = flags;

        // always start from master.
        syncValues(master, false);
    }

    public void dispose() {
        // After dispose the array is null, and isDisposed makes later events and syncs return at
        // once.
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                if (values[i] != null) {
                    values[i].removeUpdateListener(this);
                    values[i] = null;
                }
            }

            values = null;
        }
    }

    private boolean canSync() {
        // no syncing while either global flag is set
        if (Flags.isInterrupted()) return false;

        if (Flags.isUpdating()) return false;

        return true;
    }

    /**
     * copies the state of the given source to all other values.
     * 
     * @param source
     *            the value that changed.
     * @param fromEvent
     *            whether the sync was triggered by a property change.
     */
    private void syncValues(AbstractValue source, boolean fromEvent) {
        try {
            if (!canSync()) return;
            if (isDisposed()) return;

            // an archived, temporary source is not synced.
            if (source.isInArchive() && source.isTemporary()) return;

            for (int i = 0; i < values.length; i++) {
                AbstractValue value = values[i];
                if (value != source) {
                    // Each target is unlistened while it is written, so its own change events do
                    // not start a nested sync.
                    value.removeUpdateListener(this);
                    // combo values also take over kind, index, options and data
                    if (value instanceof ComboValue && source instanceof ComboValue) {
                        ComboValue combo1 = (ComboValue) value;
                        ComboValue combo2 = (ComboValue) source;

                        // A kind of zero or less is not copied.
                        if (combo2.getKind() > 0) combo1.setKind(combo2.getKind());

                        if (combo1.isIndexed() && combo2.isIndexed()) {
                            combo1.setItemIndex(combo2.getItemIndex());
                        }

                        combo1.setOptionsQuiet(combo2.getItems(), combo2.getLabels());
                        combo1.setData(combo2.getData());
                    }

                    if (value instanceof DateValue && source instanceof DateValue) {
                        DateValue target = (DateValue) value;
                        DateValue src2 = (DateValue) source;
                        target.setDate(src2.getDate());
                    }

                    // A temporary source never passes its offset on.
                    if (value.getOffset() != source.getOffset() && !source.isTemporary()) {
                        value.setOffset(source.getOffset());
                    }

                    // with the read only flag, the value also takes over the
                    // source's key.
                    if (hasReadOnlyFlag()) {
                        // unlisten on the source, set the slave's key, and
                        // relisten.
                        source.removeUpdateListener(this);
                        value.setKey(source.getKey());
                        source.addUpdateListener(this);
                    }

                    // An enabled, non-temporary source only resets disabled targets; otherwise the
                    // source's value is copied.
                    if (source.isEnabled() && !source.isTemporary()) {
                        // only a value that is not enabled gets reset.
                        if (!value.isEnabled()) {
                            value.reset();
                        }
                    } else {
                        value.assignValue(source.getValue());
                        // Only for event-driven syncs: when an enabled target meets a disabled
                        // source, the source is reset unless the target is temporary.
                        if (fromEvent && !value.isInArchive()) {
                            if (value.isEnabled() != source.isEnabled()) {
                                // an enabled, non-temporary value resets the
                                // source.
                                source.removeUpdateListener(this);
                                if (value.isEnabled()) {
                                    if (!value.isTemporary()) source.reset();
                                }
                                source.addUpdateListener(this);
                            }
                        }
                    }

                    value.addUpdateListener(this);
                }
            }
        } catch (Exception ex) {
            // Failures are logged only in dev mode and are otherwise dropped.
            if (AppConfig.getInstance().isDevMode()) {
                logger.log(Level.WARNING, "sync failed.", ex);
            }
        }
    }

    public void propertyChange(PropertyChangeEvent event) {
        if (isDisposed()) return;

        AbstractValue source = null;
        for (int i = 0; i < values.length; i++) {
            // Events from values not in this sync are only logged.
            if (event.getSource().equals(values[i])) {
                source = (AbstractValue) event.getSource();
                break;
            }
        }

        if (source != null) {
            final String propertyName = event.getPropertyName();

            // on "value_materialized", the first value that is not enabled
            // becomes the source.
            if ("value_materialized".equalsIgnoreCase(propertyName)) {
                // On "value_materialized" the first disabled value becomes the source, which may
                // be another value than the event's.
                for (int i = 0; i < values.length; i++) {
                    if (!values[i].isEnabled()) {
                        source = values[i];
                        break;
                    }
                }
            }

            syncValues(source, true);
        } else {
            logger.log(Level.WARNING, "unknown source " + event.getSource() + ", ignoring");
        }
    }

    /**
     * get the master value of this <code>ValueSync</code>.
     * 
     * @return the master, or <code>null</code> if the sync is disposed.
     */
    public AbstractValue getMaster() {
        // Returns null once disposed.
        return (values == null || values.length <= 0) ? null : values[0];
    }

    private boolean isDisposed() {
        return values == null;
    }

    private boolean hasReadOnlyFlag() {
        if (flags != null) return flags.contains(SyncState.SyncReadOnlyState);
        return false;
    }
}

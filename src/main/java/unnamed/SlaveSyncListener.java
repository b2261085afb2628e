package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * a listener that keeps a master {@link ComboValue} and a group of boolean
 * slaves in sync: the slave whose index list contains the master's index is
 * selected, and selecting a slave moves the master to one of that slave's
 * indexes.
 */
public class SlaveSyncListener implements PropertyChangeListener {
    private static final Logger logger = Logger.getLogger(SlaveSyncListener.class.getName());

    /**
     * the source value. when this value changes, all slaves are updated
     */
    private ComboValue master;
    /** all slaves of this listener */
    private BooleanValue[] slaves;
    /** for each slave, the master indexes that belong to it */
    private int[][] slaveIndexes;

    /**
     * construct a new listener for a master and slaves that are connected by
     * the <code>slaveIndexes</code>.
     * 
     * @param master
     *            the combo value whose index selects the slave.
     * @param slaves
     *            all slaves that need to be synchronized.
     * @param slaveIndexes
     *            for each slave, the master indexes that belong to it.
     */
    public SlaveSyncListener(ComboValue master, BooleanValue[] slaves,
            int[][] slaveIndexes) {
        this.master = master;
        this.slaves = slaves;
        this.slaveIndexes = slaveIndexes;

        addListeners();

        // The listeners are added first, so the initial update runs with them detached and
        // reattached like every later one.
        updateSlaves(this.master.getItemIndex());
    }

    public void propertyChange(PropertyChangeEvent evt) {
        // A change on the master pushes to the slaves; a change on any slave pulls into the
        // master.
        if (evt.getSource() == master) {
            updateSlaves(master.getItemIndex());
        } else {
            pullFromSlave();
        }
    }
    
    /**
     * reset all slaves and select the first one whose indexes contain the
     * given index.
     * 
     * @param index
     *            the master's index.
     */
    private void updateSlaves(int index) {
        // The listeners are detached while the slaves are rewritten, so the resets and the
        // selection do not call back into this listener.
        removeListeners();

        for (int i = 0; i < slaves.length; i++) {
            slaves[i].reset();
        }

        int radio = -1;
        // Only the first slave whose list holds the index is selected; if none holds it, all
        // slaves stay reset.
        outer: for (int i = 0; i < slaves.length && radio < 0; i++) {
            int[] values = slaveIndexes[i];
            for (int j = 0; j < values.length; j++) {
                if (index == values[j]) {
                    radio = i;
                    break outer;
                }
            }
        }

        if (radio >= 0) {
            slaves[radio].setSelected(true);
        }

        addListeners();
    }

    /**
     * find the first set slave, check if the master already has one of its
     * indexes, assign the slave's first index if not, and fire an update if
     * the master's index changed.
     */
    private void pullFromSlave() {
        removeListeners();

        boolean found = false;
        // Only the first selected slave is handled, even if several are set.
        for (int i = 0; i < slaves.length && !found; i++) {
            if (DataTools.getBooleanValue(slaves[i])) {
                found = true;

                int index = master.getItemIndex();
                // does the master's index belong to that slave?
                boolean presence = false;
                for (int j = 0; j < slaveIndexes[i].length; j++) {
                    if (slaveIndexes[i][j] == index) {
                        presence = true;
                    }
                }

                // The master moves only when its index is not in the slave's list; each slave's
                // list must then hold at least one index.
                if (!presence) {
                    master.selectIndex(slaveIndexes[i][0]);
                }

                // The update is fired only when the index really changed, so a master already on
                // one of the slave's indexes fires nothing.
                if (index != master.getItemIndex()) {
                    master.fireUpdated();
                    slaves[i].onRefresh();
                }
            }
        }

        // The listeners are reattached after the master's update has fired, so that update does
        // not reach this listener.
        addListeners();
    }

    /** add listeners to the master and all slaves */
    private void addListeners() {
        master.addUpdateListener(this);

        for (int i = 0; i < slaves.length; i++) {
            slaves[i].addUpdateListener(this);
        }
    }

    /** remove listeners from the master and all slaves */
    private void removeListeners() {
        master.removeUpdateListener(this);
        for (int i = 0; i < slaves.length; i++) {
            slaves[i].removeUpdateListener(this);
        }
    }
}

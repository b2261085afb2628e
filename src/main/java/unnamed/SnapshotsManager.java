/*
 * Holds an ordered list of TaxDataSnapshot objects taken from tax data, plus an index of the
 * current one. add serializes a TaxDataSource into a new snapshot and optionally disposes the
 * earlier ones. write and read store the list as one length-prefixed frame that read can also skip
 * whole. restoreCurrent marks the indexed snapshot restored. The InstanceContext is what snapshots
 * use to rebuild tax data and fire events, and dispose releases the list and the context.
 */
package unnamed;

import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.Flags;
import com.beltavia.app.tool.InstanceContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Управляет списком хранимый ссылок на разкапсулированные декларации.
 * Предоставляет методы для их сохранения в файл, восстановления из файла.
 */
public final class SnapshotsManager implements ContextHolder {
    private static final Logger LOGGER = Logger.getLogger(SnapshotsManager.class.getName());

    /**
     * список того что сохранено при последней пост обработке
     */
    private List<TaxDataSnapshot> snapshots = new ArrayList<TaxDataSnapshot>();

    /**
     * индекс текущего снимка
     */
    private int currentIndex = -1;

    /**
     * клиентский контекст приложения
     */
    private InstanceContext context;


    public SnapshotsManager(InstanceContext context) {
        this.context = context;
    }

    /**
     * конструктор копирования
     *
     * @param snapshotsManager
     */
    public SnapshotsManager(SnapshotsManager snapshotsManager) {
        // The copy uses the same context, gets its own snapshot byte arrays with nothing cached,
        // and starts with currentIndex -1.
        this(snapshotsManager.getContext());

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // save
            snapshotsManager.write(new DataOutputStream(baos));
            // perform deserialization
            read(new DataInputStream(new ByteArrayInputStream(baos.toByteArray())), false);
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "failed to deserialize snapshots manager", e);
        }
    }

    @Override
    public void dispose() {
        // clearAll disposes each snapshot, which also drops its owner, before the context is
        // cleared.
        clearAll();
        context = null;
    }

    public void clearAll() {
        if (snapshots != null) {
            for (TaxDataSnapshot ts : snapshots) {
                ts.dispose();
            }
            snapshots.clear();
        }
    }

    /**
     * Only cached restored tax data is freed; each snapshot keeps its bytes and rebuilds on the
     * next getRestoredObject.
     */
    public void releaseContexts() {
        for (TaxDataSnapshot snapshot : snapshots) {
            snapshot.releaseObject();
        }
    }

    /**
     * @return кол-во зафиксированных состояний
     */
    public int size() {
        return snapshots.size();
    }

    public TaxDataSnapshot get(int index) {
        // An index out of range gives null, so getLast on an empty list returns get(-1), which is
        // null.
        if (index >= 0 && index < size()) {
            return (TaxDataSnapshot) snapshots.get(index);
        } else {
            return null;
        }
    }

    public TaxDataSnapshot getLast() {
        return get(size() - 1);
    }

    /**
     * The body (an int count, then each snapshot's own frame) is built in memory first so its byte
     * length can precede it. While Flags.setEnabledE(true) is in force, as
     * TaxDataSnapshot.serializeObject sets it during writeData, the count is written as 0.
     */
    public final void write(DataOutputStream out) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);

        if (Flags.isEnabledE()) {
            // snapshots are not written while the flag is set
            dos.writeInt(0);
        } else {
            // save snapshots size
            dos.writeInt(size());
            // iteratively save snapshots
            for (TaxDataSnapshot s : snapshots) {
                s.write(dos);
            }
        }
        dos.flush();
        dos.close();
        dos = null;

        byte[] data = baos.toByteArray();
        // save buffer size
        out.writeInt(data.length);
        // save buffer
        out.write(data);
        out.flush();
    }

    public final void read(DataInputStream in, boolean explicitlyDutyMustSkip) throws IOException {
        // Reading the whole frame first leaves the stream after it even when the body is skipped.
        byte[] data = new byte[in.readInt()];
        // The whole frame is read before the body is parsed.
        in.readFully(data);

        if (explicitlyDutyMustSkip) {
            return;
        }

        // Loaded snapshots are appended to the current list. An IOException inside the body ends
        // loading, and the snapshots read before it stay.
        DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
        try {
            // read snapshots count
            final int s = dis.readInt();
            // iteratively load snapshots
            for (int i = 0; i < s; i++) {
                snapshots.add(TaxDataSnapshot.load(this, dis));
            }
        } catch (IOException e) {
        }
        dis.close();
        dis = null;
    }

    /**
     * Добавляет снимок; при replaceAll прежние снимки освобождаются.
     *
     * @return always true
     */
    public boolean add(TaxDataSource taxDataSource, boolean replaceAll) {
        // taxDataSource must be an AbstractTaxData; the cast below and the one in
        // TaxDataSnapshot's constructor throw ClassCastException otherwise.
        if (replaceAll) {
            for (TaxDataSnapshot tds : snapshots) {
                tds.dispose();
            }
            snapshots.clear();
        }
        // The snapshot is serialized here, before setPostProcessed(true) is called on the source.
        snapshots.add(new TaxDataSnapshot(this, taxDataSource));

        ((AbstractTaxData) taxDataSource).setPostProcessed(true);
        return true;
    }

    /**
     * No range check here; restoreCurrent goes through get, so an out-of-range index marks
     * nothing.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void resetIndex() {
        currentIndex = -1;
    }

    /**
     * On an empty list this sets -1, the same as resetIndex.
     */
    public void selectLast() {
        setCurrentIndex(size() - 1);
    }

    /**
     * Only stamps the snapshot and fires its event; loading the tax data is getRestoredObject's
     * work.
     */
    public void restoreCurrent() {
        if (currentIndex != -1) {
            TaxDataSnapshot current = get(currentIndex);
            if (current != null) {
                current.markRestored();
            }
        }
    }

    /**
     * The removed snapshot is not disposed, later ones shift down by one, and currentIndex is left
     * as it was.
     */
    public TaxDataSnapshot remove(int index) {
        if (index >= 0 && index < size()) {
            return snapshots.remove(index);
        } else {
            return null;
        }
    }

    @Override
    public InstanceContext getContext() {
        return context;
    }

    /**
     * TaxDataSnapshot.deserializeObject calls this after reading. Forms are preloaded only when
     * the configured application name differs, ignoring case, from the data's module code name.
     */
    public void refreshIfChanged(AbstractTaxData newData) {
        if (!AppConfig.getInstance().getName().equalsIgnoreCase(newData.getModuleCode().name())) {
            getContext().getMainModule().preloadForms(newData);
        }
    }
}

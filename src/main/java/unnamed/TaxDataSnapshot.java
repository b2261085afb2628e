/*
 * One saved state of tax data, kept as serialized bytes with a name, a creation date, a restored
 * date and a reload flag. A snapshot is made either from a TaxDataSource, which is serialized at
 * once, or by load from a SnapshotsManager stream. getRestoredObject reads the bytes into the main
 * module's current tax data through the owner's context and caches the result until releaseObject
 * or dispose. write and read use a length-prefixed frame holding the bytes and the metadata.
 * markRestored stamps the time and fires a SnapshotEvent.
 */
package unnamed;

import com.beltavia.app.tool.Flags;
import com.beltavia.app.tool.MainModule;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * сохранение декларации
 */
public final class TaxDataSnapshot {
    private static final Logger LOGGER = Logger.getLogger(TaxDataSnapshot.class.getName());

    private SnapshotsManager owner;

    /**
     * восстановленная декларация (кэш)
     */
    private AbstractTaxData cached = null;

    private String name = null;

    private Date createdAt = null;

    private Date restoredAt = null;

    /**
     * Written with the snapshot; when true, deserializeObject calls markAll before reading the
     * bytes.
     */
    private boolean reloadOnRestore;

    /**
     * хранилище слепка текущего объекта
     */
    private byte[] data = null;


    /**
     * нужно для восстановления.
     *
     * @param owner
     */
    private TaxDataSnapshot(SnapshotsManager owner) {
        // Used only by load, which fills the fields from the stream.
        this.owner = owner;
    }

    /**
     * для внешнего использования есть фабричный метод
     *
     * @param owner
     * @param in
     * @return
     * @throws IOException
     */
    static TaxDataSnapshot load(SnapshotsManager owner, DataInputStream in) throws IOException {
        TaxDataSnapshot ret = new TaxDataSnapshot(owner);
        ret.read(in);
        return ret;
    }

    /**
     * The source is serialized now, so later edits to it are not in the snapshot; name and
     * creation date come from its document.
     */
    public TaxDataSnapshot(SnapshotsManager owner, TaxDataSource src) {
        if (src == null) {
            throw new IllegalArgumentException("Error! TaxDataSnapshot.<init>: Tax data cannot be null!");
        } else {
            this.owner = owner;
            copyInfo(src.getDocument());
            data = serializeObject((AbstractTaxData) src);
        }
    }

    /**
     * Disposes the cached tax data; the serialized bytes stay, so a later getRestoredObject
     * rebuilds it.
     */
    public void releaseObject() {
        if (cached != null) {
            cached.dispose();
            cached = null;
        }
    }

    public void dispose() {
        releaseObject();
        owner = null;
    }


    /**
     * Копировать метаинформацию
     */
    private void copyInfo(DatedNamed taxData) {
        this.name = taxData.getName4();
        this.createdAt = taxData.getDate();
    }

    public AbstractTaxData getRestoredObject() {
        // A failed deserialization returns null and leaves the cache empty, so the next call tries
        // again.
        if (cached == null) {
            cached = deserializeObject(owner.getContext().getMainModule(), data);
        }
        return cached;
    }


    public boolean isCached() {
        return cached != null;
    }

    public Date getRestoredAt() {
        return restoredAt;
    }

    /**
     * Dates go out as epoch milliseconds, with 0 standing for null.
     */
    private void writeInfo(DataOutputStream dos) throws IOException {
        dos.writeUTF(name);
        dos.writeLong(createdAt != null ? createdAt.getTime() : 0);
        dos.writeLong(restoredAt != null ? restoredAt.getTime() : 0);
    }

    /**
     * The frame is: int length, then int data length, data bytes, UTF name, createdAt and
     * restoredAt longs, and the reload flag. The cached tax data is not written.
     */
    void write(DataOutputStream dos) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream bdos = new DataOutputStream(baos);

        bdos.writeInt(data.length);
        bdos.write(data);
        writeInfo(bdos);
        bdos.writeBoolean(reloadOnRestore);

        bdos.flush();
        bdos.close();
        bdos = null;

        byte[] b = baos.toByteArray();
        dos.writeInt(b.length);
        dos.write(b);
        dos.flush();
    }

    private void readInfo(DataInputStream dis) throws IOException {
        name = dis.readUTF();
        // A 0 for restoredAt is read back as null, while createdAt always becomes a Date, new
        // Date(0) for a 0.
        createdAt = new Date(dis.readLong());
        long ra = dis.readLong();
        if (ra != 0) {
            restoredAt = new Date(ra);
        } else {
            restoredAt = null;
        }
    }

    /**
     * Only the framed bytes are consumed. Fields after an IOException inside the frame keep the
     * values they had.
     */
    private void read(DataInputStream dis) throws IOException {
        byte[] rawData = new byte[dis.readInt()];
        dis.read(rawData);
        dis = new DataInputStream(new ByteArrayInputStream(rawData));
        try {
            int l = dis.readInt();
            data = new byte[l];
            dis.read(data);
            readInfo(dis);
            reloadOnRestore = dis.readBoolean();
        } catch (IOException e) {
        }
        dis.close();
        dis = null;
    }

    private byte[] serializeObject(AbstractTaxData object) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        DataOutputStream dos2 = new DataOutputStream(raw);
        try {
            // The flag is set around writeData and cleared in finally, so it is off again even
            // when writeData throws; meanwhile SnapshotsManager.write records zero snapshots.
            Flags.setEnabledE(true);
            object.writeData(dos2);
            dos2.flush();
            dos2.close();
            dos2 = null;
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "TaxDataSnapshot.storeTaxDataToBytes. Error: " + e);
            return null;
        } finally {
            Flags.setEnabledE(false);
        }

        // On success the bytes pass through StreamUtils.transfer into the result array; an
        // IOException above returns null instead.
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        StreamUtils.transfer(new ByteArrayInputStream(raw.toByteArray()), (OutputStream) result);
        return result.toByteArray();
    }

    private AbstractTaxData deserializeObject(MainModule mainModule, byte[] data) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        StreamUtils.transfer((InputStream) new ByteArrayInputStream(data), buffer);

        // формируем экземпляр декларации
        // заполняем её сохранёнными данными
        try {
            // The bytes are read into the tax data of the main module's current source, after
            // processing and deserializing are turned on and, for a reload snapshot, markAll is
            // called. Then the owner may preload forms, the dirty flag is cleared and afterLoad
            // runs. An IOException, or a current object that is not a TaxDataSource or
            // AbstractTaxData, is logged and gives null.
            AbstractTaxData taxData = (AbstractTaxData) ((TaxDataSource) mainModule.getCurrentTaxData()).getTaxData();
            taxData.setProcessing(true);
            taxData.setDeserializing(true);
            if (isReloadOnRestore()) {
                taxData.markAll();
            }

            taxData.readData(new DataInputStream(new ByteArrayInputStream(buffer.toByteArray())));
            owner.refreshIfChanged(taxData);

            // Changed is cleared after load so a restore doesn't count as an edit.
            taxData.setDirty(false);

            taxData.afterLoad();
            return taxData;

        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "TaxDataSnapshot.restoreTaxDataFromBytes. Error: " + e);
        } catch (ClassCastException e) {
            LOGGER.log(Level.WARNING, "TaxDataSnapshot.restoreTaxDataFromBytes. Actual TaxData does not implement interface 'IEFilinigCapable'" + e);
        }
        return null;
    }


    public String getName() {
        return name;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    void markRestored() {
        // restoredAt is set before firing, so a failure on the event bus is only logged and the
        // stamp stays.
        restoredAt = new Date();
        try {
            // Fired on the application event bus channel for TaxDataSnapshot.class.
            owner.getContext().getApplicationEventBus().get(TaxDataSnapshot.class).fire(new SnapshotEvent(this));
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "unexpected", e);
        }
    }

    public boolean hasRestoredAt() {
        return restoredAt != null;
    }

    public boolean isReloadOnRestore() {
        return reloadOnRestore;
    }

    public void setReloadOnRestore(boolean reloadOnRestore) {
        this.reloadOnRestore = reloadOnRestore;
    }
}

/*
 * Holds one flat record of text, a short, two timestamps and a flag, and serializes it as a
 * length-prefixed block of DataOutputStream values. read expects exactly the field order that
 * write produces. A second constructor fills the fields from AbstractTaxData getters, whose names
 * do not match the field names: street comes from getFirstName, zip from getCity, and so on.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.Timestamp;

public class GemeindeRecord {

    /**
     * Strings default to empty because write passes each one to writeUTF, which throws on null.
     * Setters should not be given null, and writeUTF also rejects text longer than 65535 encoded
     * bytes.
     */
    private String name = "";
    private String title = "";
    private String street = "";
    private String houseNumber = "";
    private String zip = "";
    private String city = "";
    private String region = "";

    /**
     * Stored and serialized as a signed 16-bit value.
     */
    private short status = -1;

    /**
     * A null timestamp is written as 0 and read back as null, so a Timestamp at epoch millisecond
     * 0 also comes back as null.
     */
    private Timestamp validFrom = null;
    private Timestamp validTo = null;

    private boolean active = false;

    /**
     * Package-private and not part of the serialized block, so read leaves it unchanged.
     */
    boolean modified = false;

    public GemeindeRecord() {
    }

    /**
     * validFrom and validTo stay null, and modified stays false.
     */
    public GemeindeRecord(AbstractTaxData model) {
        // Same fields as DataStorageDb.updateSelectedEntry fills from the document.
        setName(model.getInstanceId());
        setTitle(model.getLastName());
        setStreet(model.getFirstName());
        setHouseNumber(model.getPostalCode());
        setZip(model.getCity());
        setCity(model.getMunicipality());
        // The tax year is stored as decimal text.
        setRegion(String.valueOf(model.getTaxYear()));
        // The type code is narrowed to a short; values outside -32768..32767 wrap silently.
        setStatus((short) model.getSteType().getCode());
        setActive(model.isUnterjaehrig());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public short getStatus() {
        return status;
    }

    public void setStatus(short status) {
        this.status = status;
    }

    public Timestamp getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(Timestamp validFrom) {
        this.validFrom = validFrom;
    }

    public Timestamp getValidTo() {
        return validTo;
    }

    public void setValidTo(Timestamp validTo) {
        this.validTo = validTo;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean aModified) {
        modified = aModified;
    }

    /**
     * Fields go into a memory buffer first so their byte count is known. The count is written as
     * an int before the bytes, which lets read take exactly one record's block from a shared
     * stream. With all defaults the block is 33 bytes: 7 empty strings at 2 bytes each, 2 for the
     * short, 16 for two longs and 1 for the boolean.
     */
    public void write(DataOutputStream rsOut) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buffer);
        out.writeUTF(name);
        out.writeUTF(title);
        out.writeUTF(street);
        out.writeUTF(houseNumber);
        out.writeUTF(zip);
        out.writeUTF(city);
        out.writeUTF(region);
        out.writeShort(status);
        out.writeLong(validFrom == null ? 0 : validFrom.getTime());
        out.writeLong(validTo == null ? 0 : validTo.getTime());
        out.writeBoolean(active);
        out.flush();
        out.close();
        out = null;
        byte[] data = buffer.toByteArray();
        // This length prefix is what read uses to size its array.
        rsOut.writeInt(data.length);
        rsOut.write(data);
        rsOut.flush();
    }

    /**
     * Overwrites every serialized field in place. A negative length prefix makes the array
     * allocation throw NegativeArraySizeException.
     */
    public void read(DataInputStream rsIn) throws IOException {
        byte[] data = new byte[rsIn.readInt()];
        // The whole block is read before parsing; a stream that ends early raises an EOFException.
        rsIn.readFully(data);
        DataInputStream in = new DataInputStream(
                new ByteArrayInputStream(data));
        try {
            name = in.readUTF();
            title = in.readUTF();
            street = in.readUTF();
            houseNumber = in.readUTF();
            zip = in.readUTF();
            city = in.readUTF();
            region = in.readUTF();
            status = in.readShort();
            // The 0 that write uses for null becomes null again here.
            validFrom = toTimestamp(in.readLong());
            validTo = toTimestamp(in.readLong());
            active = in.readBoolean();
        } catch (IOException except) {
            throw except;
        }
        in.close();
        in = null;
    }

    /**
     * Zero is the marker for an absent timestamp; any other value becomes a Timestamp of those
     * milliseconds.
     */
    private static Timestamp toTimestamp(long value) {
        return (value == 0) ? null : new Timestamp(value);
    }
}

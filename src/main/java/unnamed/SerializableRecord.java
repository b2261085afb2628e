/*
 * Holds the fields shared by all records and persists them as one length-prefixed block. writeTo
 * encodes the fields into a memory buffer in a fixed order and writes the byte count before the
 * bytes. readFrom reads that count, takes exactly that many bytes, and decodes the fields in the
 * same order. Because the whole block is consumed first, the outer stream stays aligned even if
 * decoding stops early.
 */
package unnamed;

import com.beltavia.app.tool.NullableStreams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.logging.Logger;

public abstract class SerializableRecord {
	private static final Logger logger = Logger.getLogger(SerializableRecord.class.getName());
	
	protected String identifier;
	protected boolean enabled;
	protected String symbol;
	protected String description;
	protected boolean hidden;
	protected Double price;
	protected boolean locked;
	protected boolean highlighted;
	protected Double limit;
	protected boolean required;
	protected boolean fixed;
	protected String comment;
	protected Double weight;
	protected boolean archived;
	protected boolean deleted;

	protected Date createdDate;
	
	/**
	 * Abstract and package-private, so concrete records have to be declared in this package.
	 */
	abstract int recordKind();

	/**
	 * This sequence is the wire format, and readFrom must decode exactly the same order; it
	 * differs from the declaration order, with limit before required and comment before
	 * highlighted.
	 */
	protected void writeTo(DataOutputStream dest) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream sdos = new DataOutputStream(bos);
	
		NullableStreams.writeNullableString(sdos, identifier);
		sdos.writeBoolean(enabled);
		NullableStreams.writeNullableString(sdos, symbol);
		NullableStreams.writeNullableString(sdos, description);
		sdos.writeBoolean(hidden);
		NullableStreams.writeNullableDouble(sdos, price);
		sdos.writeBoolean(locked);
		NullableStreams.writeNullableDouble(sdos, limit);
		sdos.writeBoolean(required);
		NullableStreams.writeNullableString(sdos, comment);
		sdos.writeBoolean(highlighted);
		sdos.writeBoolean(fixed);
		NullableStreams.writeNullableDouble(sdos, weight);
		sdos.writeBoolean(archived);
		NullableStreams.writeNullableDate(sdos, createdDate);
		sdos.writeBoolean(deleted);
	
		sdos.flush();
		// Closing sdos closes only the byte buffer, whose bytes stay readable through toByteArray;
		// dest is left open.
		sdos.close();
		sdos = null;
	
		byte[] data = bos.toByteArray();
		// The length prefix lets readFrom pull the block with readFully without knowing its
		// layout.
		dest.writeInt(data.length);
		dest.write(data);
		dest.flush();
	}

	protected void readFrom(DataInputStream source) throws IOException {
		// A negative size makes the array allocation throw; a stream shorter than size makes
		// readFully throw EOFException, and in both cases no field has been changed yet.
		int size = source.readInt();
		byte[] data = new byte[size];
		source.readFully(data);
	
		DataInputStream sdis = new DataInputStream(new ByteArrayInputStream(data));
	try {
		// Fields are assigned one at a time, so when the block ends early the fields read so far
		// hold the new values and the rest keep their previous ones. A block carrying fewer
		// trailing fields still loads.
		identifier = NullableStreams.readNullableString(sdis);
		enabled = sdis.readBoolean();
		symbol = NullableStreams.readNullableString(sdis);
		description = NullableStreams.readNullableString(sdis);
		hidden = sdis.readBoolean();
		price = NullableStreams.readNullableDouble(sdis);
		locked = sdis.readBoolean();
		limit = NullableStreams.readNullableDouble(sdis);
		required = sdis.readBoolean();
		comment = NullableStreams.readNullableString(sdis);
		highlighted = sdis.readBoolean();
		fixed = sdis.readBoolean();
		weight = NullableStreams.readNullableDouble(sdis);
		archived = sdis.readBoolean();
		createdDate = NullableStreams.readNullableDate(sdis);
		deleted = sdis.readBoolean();
	}
	catch (IOException x) {
		// Suppress exceptions and fill the record with all read data
	}

		// This releases only the in-memory stream; source stays open for the caller.
		sdis.close();
		sdis = null;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public Double getWeight() {
		return weight;
	}

	public void setWeight(Double weight) {
		this.weight = weight;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}
	
	public boolean isFixed() {
		return fixed;
	}

	public void setFixed(boolean fixed) {
		this.fixed = fixed;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public Double getLimit() {
		return limit;
	}

	public void setLimit(Double limit) {
		this.limit = limit;
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public boolean isArchived() {
		return archived;
	}

	public void setArchived(boolean archived) {
		this.archived = archived;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	/**
	 * @return the createdDate
	 */
	public Date getCreatedDate() {
		return createdDate;
	}

	/**
	 * @param createdDate the createdDate to set
	 */
	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	/**
	 * Whether the record is entered for the DA-1 / R-US statement of foreign withholding taxes.
	 * Records without such a switch never are.
	 */
	public boolean isDa() {
		return false;
	}

}

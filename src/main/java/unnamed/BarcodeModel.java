/*
 * Holds a barcode as a byte array, together with minimum and maximum lengths and a name that are
 * copied into a BarcodeBinding registered under NamedSize.class. setValue and setBytes report
 * changes through onValueChanged and work out their own changed flag, while assignValue and
 * setBytesQuiet report through fireValueUpdated and return its result. Both paths store through
 * storeBytes, which copies the array and ties the enabled flag to whether any bytes are held.
 * writeBody and readBody exchange a length-prefixed byte block followed by the two length bytes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;
import java.util.logging.Logger;

public final class BarcodeModel extends AbstractValue {
	private static final Logger logger = Logger.getLogger(BarcodeModel.class.getName());

	/**
	 * Holds a private copy made by storeBytes, so later changes to the caller's array do not reach
	 * it; null while no bytes are held.
	 */
	private byte[] bytes;

	/**
	 * Both limits are kept as bytes and default to -1; the int setters cast, so setMinLength(200)
	 * stores -56 (200 - 256).
	 */
	private byte minLength = -1;
	private byte maxLength = -1;
	private String pattern2 = null;

	private String barcodeName = "";
	
	/**
	 * Created by bindMetadata; the length and name setters dereference it, so it must exist before
	 * any of them runs.
	 */
	private BarcodeBinding binding;

	public BarcodeModel() {
		super((byte) 7);
		bindMetadata();
	}

	public BarcodeModel(String name) {
		super((byte) 7, name);
		bindMetadata();
	}

	/**
	 * bindMetadata has to run before setMinLength and setMaxLength, because both write through to
	 * binding.
	 */
	public BarcodeModel(BarcodeModel copy) {
		super(copy);
		this.setBytes(copy.getBytes());	

		bindMetadata();
		this.setMinLength(copy.getMinLength());
		this.setMaxLength(copy.getMaxLength());
	}
	
	public void bindMetadata() {
		binding = new BarcodeBinding(this.getBarcodeName(), getMinLength(), getMaxLength());
		this.put(NamedSize.class, binding);		
	}

	public Object clone() {
		return new BarcodeModel(this);
	}

	/**
	 * The copy keeps the lengths, and then reset is called on it, so the result carries the
	 * structure but not this value's content.
	 */
	public AbstractValue duplicate() {
		BarcodeModel dup = (BarcodeModel) this.clone();
		dup.reset();
		return dup;
	}

	private BarcodeModel getParentValue() {
		return (BarcodeModel) parent;
	}
	
	public Object getValue(){
		if (isNull()) {
			return null;		
		} else if (isTriggered()) {
			return getParentValue().getValue();
		} else {
			return this.getBytes();
		}		
	}

	/**
	 * Returns the own array whenever the value is not null; the parent is consulted only when this
	 * value is null and triggered.
	 */
	public byte[] getBytes() {
		if (!isNull()) {
			return bytes;
		} else if (isTriggered()) {
			return getParentValue().getBytes();
		}	else {
			return null;
		}
	}

	/**
	 * Any non-array argument, including null, resets the value; the result is true when a value
	 * was held before the reset.
	 */
	public boolean setValue(Object obj){
		if (obj instanceof byte[]) {
			byte[] bigfoot=(byte[]) obj;
			return setBytes(bigfoot);
		} else {
			boolean wasNull = !isNull();
			reset();
			return wasNull;
		}
	}

	/**
	 * The result is true when the set/unset state flipped; otherwise two nulls give false, one
	 * null gives true, and two arrays are compared by content, so storing {1,2} over {1,2} returns
	 * false. The old value is reported as null when the value was unset before.
	 */
	public boolean setBytes(byte[] value) {	
		byte[] previous = this.getBytes();
		boolean previousEnabled = this.enabled;		
		storeBytes(value);
		if (previousEnabled) {
			super.onValueChanged(null, this.getBytes());
		} else {
			super.onValueChanged(previous, this.getBytes());
		}
		if (previousEnabled != this.enabled) {
			return true;	
		} else {
			if (previous == null || value == null) {
				if (previous == null && value == null) {
					return false;
				} else {
					return true;
				}
			} else {
				return !Arrays.equals(previous, value);
			}
		}
	}

	public boolean assignValue(Object object){
		if (object instanceof byte[]) {
			byte[] bigfoot=(byte[]) object;
			return setBytesQuiet(bigfoot);
		} else {
			boolean wasNull = !isNull();
			reset();	
			return wasNull;
		}
	}

	/**
	 * Uses the same storage rule as setBytes but returns fireValueUpdated's answer, passing null
	 * as the old value when nothing was held before.
	 */
	public boolean setBytesQuiet(byte[] fireNotify) {
		byte[] previous = this.getBytes();
		boolean previousEnabled = this.enabled;
		storeBytes(fireNotify);
		if (previousEnabled) {
			return this.fireValueUpdated(null, this.getBytes());
		} else {
			return this.fireValueUpdated(previous, this.getBytes());
		}

	}
	
	/**
	 * enabled becomes true only when null is stored, so it marks a value with no bytes.
	 */
	public void storeBytes(byte[] value) {
		if (value!= null) {
			bytes=new byte[value.length];
			System.arraycopy(value, 0, bytes, 0, value.length);
			this.enabled = false;
		} else {
			bytes=null;
			this.enabled = true;
		}	
	}

	public int getMinLength() {
		return minLength; 
	}
	
	public void setMinLength(int value) {
		minLength = (byte) value; 
		binding.setMinLength(minLength);
	}
	
	public int getMaxLength() {
		return maxLength; 
	}
	
	public void setMaxLength(int value) {
		maxLength = (byte) value;
		binding.setMaxLength(maxLength);
	}

	public String getBarcodeName() {
		return barcodeName;
	}	

	public void setBarcodeName(String name) {
		this.barcodeName = name;
		binding.setName(barcodeName);
	}	


	public String getPattern2() {
		return pattern2;
	}
	
	/**
	 * Layout: an int length (0 while null), the bytes, then minLength and maxLength; {5,6} with
	 * limits 1 and 10 gives 00 00 00 02 05 06 01 0A.
	 */
	protected void writeBody(DataOutputStream out) throws IOException {
		if (isNull()) {
			out.writeInt(0);
		} else {
			byte[] guy = this.getBytes();
			out.writeInt(guy.length);
			for (int i = 0; i < guy.length; i++) {
				out.writeByte(guy[i]);
			}
		}
		out.writeByte(minLength);
		out.writeByte(maxLength);
		out.flush();
	}

	/**
	 * A length of zero or less calls refresh(true) instead of reading bytes; the limits are
	 * assigned to the fields directly, so binding is not passed the values read here.
	 */
	protected void readBody(DataInputStream in){
		try {		
			int bytesLen = in.readInt();
			if (bytesLen > 0) {
				bytes = readBytes(in, bytesLen);
			} else {
				this.refresh(true);
			}
			minLength = in.readByte();
			maxLength = in.readByte();	
		} catch (IOException e) {
			throw new IllegalStateException("Failed to read barcode value body", e);
		}
	}

	private static byte[] readBytes(DataInputStream in, int length) throws IOException {
		// The buffer is capped at 8192, so a large declared length does not allocate up front.
		// read may return fewer bytes than asked, hence the loop. An early end throws
		// EOFException, which readBody reports as a value that could not be read.
		byte[] chunk = new byte[Math.min(length, 8192)];
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(chunk.length);
		int remaining = length;
		while (remaining > 0) {
			int count = in.read(chunk, 0, Math.min(remaining, chunk.length));
			if (count < 0) {
				throw new EOFException();
			}
			buffer.write(chunk, 0, count);
			remaining -= count;
		}
		return buffer.toByteArray();
	}
}

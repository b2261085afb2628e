/*
 * Stores a date, five nullable numbers and six flags as one length-prefixed block of bytes on a
 * data stream. writeTo encodes the fields into a private byte buffer, then writes the buffer's
 * length as an int followed by the bytes. readFrom reads that length, pulls exactly that many
 * bytes off the stream, and then decodes the fields from the copy. The field order in readFrom
 * must match writeTo exactly, because nothing in the block marks where one field ends and the next
 * begins.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

import com.beltavia.app.tool.NullableStreams;

/**
 * Base record holding a date, several values and flags, written to and read from a data stream.
 */
public abstract class StoredRecord  {
	
	abstract int getVersion();
	
	/**
	 * Write the fields to the specified stream, prefixed by their length in bytes.
	 * @param out Target stream.
	 * @throws IOException If writing fails.
	 */
	protected void writeTo(DataOutputStream out) throws IOException {
		// The fields are buffered first so that their total byte count is known before anything is
		// written to out.
		ByteArrayOutputStream backing = new ByteArrayOutputStream();
		DataOutputStream stream = new DataOutputStream(backing); 
		
		// The order here is the wire format, and readFrom repeats it step for step. The pairs are
		// not uniform: start writes its value before its flag, while end, middle, last and extra
		// write the flag first.
		NullableStreams.writeNullableDate(stream, timestamp);
		NullableStreams.writeNullableDouble(stream, startValue);
		stream.writeBoolean(startEnabled);
		stream.writeBoolean(endEnabled);
		NullableStreams.writeNullableDouble(stream, endValue);
		stream.writeBoolean(middleEnabled);
		NullableStreams.writeNullableDouble(stream, middleValue);
		stream.writeBoolean(lastEnabled);
		NullableStreams.writeNullableDouble(stream, lastValue);
		stream.writeBoolean(extraEnabled);
		NullableStreams.writeNullableDouble(stream, extraValue);
		stream.writeBoolean(finalEnabled);
		
		stream.flush();
		stream.close();
		stream = null;
		
		byte[] fieldsData = backing.toByteArray();
		int savedLength = fieldsData.length;
		// For example, a 40-byte block writes the int 40 and then the 40 bytes, so out grows by 44
		// bytes.
		out.writeInt(savedLength);
		out.write(fieldsData);
		out.flush();
	}

	protected void readFrom(DataInputStream in) throws IOException {
		int length = in.readInt();
		byte[] fieldsData = new byte[length];
		// readFully takes the whole block from in before any decoding starts. This leaves in
		// positioned after this record even if decoding stops early. If in ends first, it throws
		// EOFException, and a negative length fails at the array allocation above.
		in.readFully(fieldsData);
		DataInputStream stream = new DataInputStream(new ByteArrayInputStream(fieldsData));
		try {
			// If the block is shorter than this sequence expects, the first missing field throws,
			// and the catch below swallows it. That field and every later one then keep the values
			// they held before the call.
			timestamp = NullableStreams.readNullableDate(stream);
			startValue = NullableStreams.readNullableDouble(stream);
			startEnabled = stream.readBoolean();
			endEnabled = stream.readBoolean();
			endValue = NullableStreams.readNullableDouble(stream);
			middleEnabled = stream.readBoolean();
			middleValue = NullableStreams.readNullableDouble(stream);
			lastEnabled = stream.readBoolean();
			lastValue = NullableStreams.readNullableDouble(stream);
			extraEnabled = stream.readBoolean();
			extraValue = NullableStreams.readNullableDouble(stream);
			finalEnabled = stream.readBoolean();
		} catch (IOException ioe) {
			// Fields that could not be read keep their current values.
		}
		stream.close();
		stream = null;
	}

	public Date getTimestamp() {
		return timestamp;
	}
	
	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}
	
	public boolean isEndEnabled() {
		return endEnabled;
	}
	public void setEndEnabled(boolean endEnabled) {
		this.endEnabled = endEnabled;
	}
	public Double getStartValue() {
		return startValue;
	}
	
	public void setStartValue(Double startValue) {
		this.startValue = startValue;
	}
	
	public boolean isStartEnabled() {
		return startEnabled;
	}
	public void setStartEnabled(boolean startEnabled) {
		this.startEnabled = startEnabled;
	}
	public Double getEndValue() {
		return endValue;
	}
	
	public void setEndValue(Double endValue) {	
		this.endValue = endValue;
	}
	
	public boolean isMiddleEnabled() {
		return middleEnabled;
	}
	public void setMiddleEnabled(boolean middleEnabled) {
		this.middleEnabled = middleEnabled;
	}
	public boolean isLastEnabled() {
		return lastEnabled;
	}
	public void setLastEnabled(boolean lastEnabled) {
		this.lastEnabled = lastEnabled;
	}
	public Double getMiddleValue() {
		return middleValue;
	}
	
	public void setMiddleValue(Double middleValue) {
		this.middleValue = middleValue;
	}
	
	public Double getLastValue() {
		return lastValue;
	}
	
	public void setLastValue(Double lastValue) {
		this.lastValue = lastValue;
	}
	
	public boolean isExtraEnabled() {
		return extraEnabled;
	}
	
	public void setExtraEnabled(boolean extraEnabled) {
		this.extraEnabled = extraEnabled;
	}
	
	public Double getExtraValue() {
		return extraValue;
	}
	
	public void setExtraValue(Double extraValue) {
		this.extraValue = extraValue;
	}
	
	public boolean isFinalEnabled() {
		return finalEnabled;
	}
	
	public void setFinalEnabled(boolean finalEnabled) {
		this.finalEnabled = finalEnabled;
	}
	
	/**
	 * The declaration order here does not matter; only writeTo and readFrom define the stream
	 * order.
	 */
	private Date timestamp;
	private Double startValue;
	private boolean startEnabled;
	private boolean endEnabled;
	private Double endValue;
	private boolean middleEnabled;
	private Double middleValue;
	private boolean lastEnabled;
	private Double lastValue;
	private boolean extraEnabled;
	private Double extraValue;
	private boolean finalEnabled;
}

/*
 * Writes and reads optional values on data streams as a boolean presence marker followed by the
 * value only when the marker is true. Each read must match the type and order of its write,
 * because nothing else in the stream records what was written. A null costs one byte.
 */
package com.beltavia.app.tool;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.logging.Logger;

public class NullableStreams {
	private static final Logger logger = Logger.getLogger(NullableStreams.class.getName());

	public static void writeNullableDouble(DataOutputStream aOut, Double aValue) throws IOException {
		aOut.writeBoolean(aValue != null);
		if (aValue != null) {
			aOut.writeDouble(aValue);
		}
	}

	public static Double readNullableDouble(DataInputStream aIn) throws IOException {
		if (aIn.readBoolean()) {
			return aIn.readDouble();
		} else {
			return null;
		}
	}

	public static void writeNullableInt(DataOutputStream aOut, Integer aValue) throws IOException {
		aOut.writeBoolean(aValue != null);
		if (aValue != null) {
			aOut.writeInt(aValue);
		}
	}

	public static Integer readNullableInt(DataInputStream aIn) throws IOException {
		if (aIn.readBoolean()) {
			return aIn.readInt();
		} else {
			return null;
		}
	}

	public static void writeNullableString(DataOutputStream aOut, String aValue) throws IOException {
		aOut.writeBoolean(aValue != null);
		if (aValue != null) {
			// writeUTF uses modified UTF-8 and throws UTFDataFormatException for strings that
			// encode to more than 65535 bytes.
			aOut.writeUTF(aValue);
		}
	}

	public static String readNullableString(DataInputStream aIn) throws IOException {
		if (aIn.readBoolean()) {
			return aIn.readUTF();
		} else {
			return null;
		}
	}

	public static void writeNullableDate(DataOutputStream aOut, Date aValue) throws IOException {
		aOut.writeBoolean(aValue != null);
		if (aValue != null) {
			// Dates travel as epoch milliseconds, so the reader gets a new Date for the same
			// instant.
			aOut.writeLong(aValue.getTime());
		}
	}

	public static Date readNullableDate(DataInputStream aIn) throws IOException {
		if (aIn.readBoolean()) {
			return new Date(aIn.readLong());
		} else {
			return null;
		}
	}
}

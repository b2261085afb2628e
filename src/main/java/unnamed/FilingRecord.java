/*
 * Holds one filing record of strings, dates, nullable amounts and flags, and stores it as a
 * length-prefixed block after the superclass's data. writeTo lets the superclass write first, then
 * encodes every field in a fixed order into a byte buffer, and writes the buffer's length as an
 * int followed by its bytes. readFrom mirrors this: after the superclass reads, it reads the
 * length and the whole block, then decodes the fields in the same order from that block only. If a
 * block ends early, the fields after that point keep their current values, and the outer stream is
 * still positioned just past the block.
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

public class FilingRecord extends SerializableRecord {

	@SuppressWarnings("unused")
	private static final Logger logger = Logger.getLogger(FilingRecord.class.getName());
	
	/**
	 * Strings, dates and Doubles may hold null and are written through the NullableStreams
	 * helpers; boolean fields are written as single bytes by DataOutputStream.
	 */
	private String reference;
	private String name;
	private String code;
	private Date startDate;
	private Date endDate;
	private String currency;
	private Double amountOne;
	private Double amountTwo;
	private boolean flagOne;
	private Double amountThree;
	private Double amountFour;
	private Double amountFive;
	private Double amountSix;
	private boolean flagTwo;
	private Double amountSeven;
	private Double amountEight;
	private boolean flagThree;
	private Double amountNine;
	private Double amountTen;
	private boolean flagFour;
	private Double amountEleven;
	private boolean flagFive;
	private Double amountTwelve;
	private boolean flagSix;
	private Double amountThirteen;
	private Double amountFourteen;
	private boolean flagSeven;

	// fields of the securities form for other assets, stored after the fields above:
	private boolean statementFlag;
	private String country;
	private Double amountFifteen;
	private boolean flagNine;
	private Double amountExtra;
	private boolean flagEight;
	private String origin;
	private boolean reported;
	private Double amountSixteen;
	private boolean flagTwelve;
	private boolean flagTen;
	private boolean flagEleven;

	
	/**
	 * Returns the fixed kind code 2 for this record type.
	 */
	@Override
	int recordKind() {
		return 2;
	}


	@Override
	protected void writeTo(DataOutputStream dataOutput) throws IOException {
		// The superclass data is written first and outside the length prefix, so readFrom must
		// also call super before reading the block.
		super.writeTo(dataOutput);
		
		// The fields are encoded into a separate buffer first, so their total size is known before
		// anything is written to dataOutput.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bytes);
		
		// The write order is the stored format, and readFrom reads in exactly this sequence. A new
		// field has to be added at the same point in both methods, and at the end, because an
		// early end of the block is tolerated only for trailing fields.
		NullableStreams.writeNullableString(data, reference);
		NullableStreams.writeNullableString(data, name);
		NullableStreams.writeNullableString(data, code);
		NullableStreams.writeNullableDate(data, startDate);
		NullableStreams.writeNullableDate(data, endDate);
		NullableStreams.writeNullableString(data, currency);
		NullableStreams.writeNullableDouble(data, amountOne);
		NullableStreams.writeNullableDouble(data, amountTwo);
		data.writeBoolean(flagOne);
		NullableStreams.writeNullableDouble(data, amountThree);
		NullableStreams.writeNullableDouble(data, amountFour);
		NullableStreams.writeNullableDouble(data, amountFive);
		NullableStreams.writeNullableDouble(data, amountSix);
		data.writeBoolean(flagTwo);
		NullableStreams.writeNullableDouble(data, amountSeven);
		NullableStreams.writeNullableDouble(data, amountEight);
		data.writeBoolean(flagThree);
		NullableStreams.writeNullableDouble(data, amountNine);
		NullableStreams.writeNullableDouble(data, amountTen);
		data.writeBoolean(flagFour);
		NullableStreams.writeNullableDouble(data, amountEleven);
		data.writeBoolean(flagFive);
		NullableStreams.writeNullableDouble(data, amountTwelve);
		data.writeBoolean(flagSix);
		NullableStreams.writeNullableDouble(data, amountThirteen);
		NullableStreams.writeNullableDouble(data, amountFourteen);
		data.writeBoolean(flagSeven);
		// The other-assets fields follow. flagNine is written before flagEight, and flagTwelve
		// before flagTen and flagEleven, so the stored order is this sequence, not the numbering
		// in the names.
		data.writeBoolean(statementFlag);
		NullableStreams.writeNullableString(data, country);
		NullableStreams.writeNullableDouble(data, amountFifteen);
		data.writeBoolean(flagNine);
		NullableStreams.writeNullableDouble(data, amountExtra);
		data.writeBoolean(flagEight);
		NullableStreams.writeNullableString(data, origin);
		data.writeBoolean(reported);
		NullableStreams.writeNullableDouble(data, amountSixteen);
		data.writeBoolean(flagTwelve);
		data.writeBoolean(flagTen);
		data.writeBoolean(flagEleven);
		
		data.flush();
		// Closing a DataOutputStream that wraps a ByteArrayOutputStream only flushes it; the bytes
		// can still be read with toByteArray afterwards.
		data.close(); data = null;
		byte[] content = bytes.toByteArray();
		// The length is written as a 4-byte big-endian int, so a 120-byte block is stored as 00 00
		// 00 78 followed by the 120 bytes.
		dataOutput.writeInt(content.length);
		// now write the content
		dataOutput.write(content);
		dataOutput.flush();
	}


	@Override
	protected void readFrom(DataInputStream dataInput) throws IOException {
		// The superclass data is read first, mirroring the order in writeTo.
		super.readFrom(dataInput);
		
		// copy stream				
		byte[] data = new byte[dataInput.readInt()];
		// The whole block is read, however many read calls the underlying stream needs.
		dataInput.readFully(data);
		
		// Fields are decoded only from this copied block, so a short block can never read past its
		// own end into the outer stream.
		DataInputStream dataInputt = new DataInputStream(new ByteArrayInputStream(data));		
		
		
		// Last read of dataInputt is the first read that can supports eof, so we have
		// no guarantee if we get more than nothing (EOF/IOException)
		try {
			// Reading past the block's end throws an IOException, which the catch below swallows.
			// Every field not yet reached keeps the value it had before readFrom; for example, a
			// block that ends right after flagSeven leaves statementFlag through flagEleven
			// unchanged.
			reference = NullableStreams.readNullableString(dataInputt);
			name = NullableStreams.readNullableString(dataInputt);
			code = NullableStreams.readNullableString(dataInputt);
			startDate = NullableStreams.readNullableDate(dataInputt);
			endDate = NullableStreams.readNullableDate(dataInputt);
			currency = NullableStreams.readNullableString(dataInputt);
			amountOne = NullableStreams.readNullableDouble(dataInputt);
			amountTwo = NullableStreams.readNullableDouble(dataInputt);
			flagOne = dataInputt.readBoolean();
			amountThree = NullableStreams.readNullableDouble(dataInputt);
			amountFour = NullableStreams.readNullableDouble(dataInputt);
			amountFive = NullableStreams.readNullableDouble(dataInputt);
			amountSix = NullableStreams.readNullableDouble(dataInputt);
			flagTwo = dataInputt.readBoolean();
			amountSeven = NullableStreams.readNullableDouble(dataInputt);
			amountEight = NullableStreams.readNullableDouble(dataInputt);
			flagThree = dataInputt.readBoolean();
			amountNine = NullableStreams.readNullableDouble(dataInputt);
			amountTen = NullableStreams.readNullableDouble(dataInputt);
			flagFour = dataInputt.readBoolean();
			amountEleven = NullableStreams.readNullableDouble(dataInputt);
			flagFive = dataInputt.readBoolean();
			amountTwelve = NullableStreams.readNullableDouble(dataInputt);
			flagSix = dataInputt.readBoolean();
			amountThirteen = NullableStreams.readNullableDouble(dataInputt);
			amountFourteen = NullableStreams.readNullableDouble(dataInputt);
			flagSeven = dataInputt.readBoolean();
			statementFlag = dataInputt.readBoolean();
			country = NullableStreams.readNullableString(dataInputt);
			amountFifteen = NullableStreams.readNullableDouble(dataInputt);
			flagNine = dataInputt.readBoolean();
			amountExtra = NullableStreams.readNullableDouble(dataInputt);
			flagEight = dataInputt.readBoolean();
			origin = NullableStreams.readNullableString(dataInputt);
			reported = dataInputt.readBoolean();
			amountSixteen = NullableStreams.readNullableDouble(dataInputt);
			flagTwelve = dataInputt.readBoolean();
			flagTen = dataInputt.readBoolean();
			flagEleven = dataInputt.readBoolean();
		} catch(IOException ioe) {
		}
		// Any trailing bytes in the block that no field read are ignored, because dataInput is
		// already positioned past the whole block.
		dataInputt.close(); dataInputt = null;
		// independent of how many bytes we actually read, we assume we read them
	}


	
	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * The Date getters and setters store and return the caller's instance itself, not a copy, so
	 * changing that Date changes this record.
	 */
	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	
	public Double getAmountOne() {
		return amountOne;
	}

	public void setAmountOne(Double rate) {
		this.amountOne = rate;
	}

	public String getCurrency() {

		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public Double getAmountThree() {
		return amountThree;
	}

	public void setAmountThree(Double amountThree) {
		this.amountThree = amountThree;
	}

	public Double getAmountTwo() {
		return amountTwo;
	}

	public void setAmountTwo(Double amountTwo) {
		this.amountTwo = amountTwo;
	}

	public Double getAmountFour() {
		return amountFour;
	}

	public void setAmountFour(Double amountFour) {
		this.amountFour = amountFour;
	}

	public Double getAmountSix() {
		return amountSix;
	}

	public void setAmountSix(Double amountSix) {
		this.amountSix = amountSix;
	}

	public Double getAmountFive() {
		return amountFive;
	}

	public void setAmountFive(Double amountFive) {
		this.amountFive = amountFive;
	}

	public Double getAmountSeven() {
		return amountSeven;
	}

	public void setAmountSeven(Double amountSeven) {
		this.amountSeven = amountSeven;
	}

	public Double getAmountNine() {
		return amountNine;
	}

	public void setAmountNine(Double amountNine) {
		this.amountNine = amountNine;
	}

	public Double getAmountEight() {
		return amountEight;
	}

	public void setAmountEight(Double amountEight) {
		this.amountEight = amountEight;
	}

	public Double getAmountTen() {
		return amountTen;
	}

	public void setAmountTen(Double amountTen) {
		this.amountTen = amountTen;
	}

	public boolean getFlagOne() {
		return flagOne;
	}

	public void setFlagOne(boolean flagOne) {
		this.flagOne = flagOne;
	}

	public boolean getFlagTwo() {
		return flagTwo;
	}

	public void setFlagTwo(boolean flagTwo) {
		this.flagTwo = flagTwo;
	}

	public boolean getFlagThree() {
		return flagThree;
	}

	public void setFlagThree(boolean flagThree) {
		this.flagThree = flagThree;
	}

	public boolean getFlagFour() {
		return flagFour;
	}

	public void setFlagFour(boolean flagFour) {
		this.flagFour = flagFour;
	}

	public Double getAmountEleven() {
		return amountEleven;
	}

	public void setAmountEleven(Double amountEleven) {
		this.amountEleven = amountEleven;
	}

	public boolean getFlagFive() {
		return flagFive;
	}

	public void setFlagFive(boolean flagFive) {
		this.flagFive = flagFive;
	}

	public Double getAmountTwelve() {
		return amountTwelve;
	}

	public void setAmountTwelve(Double amountTwelve) {
		this.amountTwelve = amountTwelve;
	}

	public boolean getFlagSix() {
		return flagSix;
	}

	public void setFlagSix(boolean flagSix) {
		this.flagSix = flagSix;
	}

	public Double getAmountThirteen() {
		return amountThirteen;
	}

	public void setAmountThirteen(Double amountThirteen) {
		this.amountThirteen = amountThirteen;
	}
	
	public Double getAmountFourteen() {
		return amountFourteen;
	}

	public void setAmountFourteen(Double amountFourteen) {
		this.amountFourteen = amountFourteen;
	}
	
	public boolean getFlagSeven() {
		return flagSeven;
	}

	public void setFlagSeven(boolean flagSeven) {
		this.flagSeven = flagSeven;
	}

	/**
	 * getStatementFlag and the isDa override below return the same field, so setStatementFlag
	 * changes what both report.
	 */
	public boolean getStatementFlag() {
		return statementFlag;
	}

	@Override
	public boolean isDa() {
		return statementFlag;
	}

	public void setStatementFlag(boolean statementFlag) {
		this.statementFlag = statementFlag;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public Double getAmountFifteen() {
		return amountFifteen;
	}

	public void setAmountFifteen(Double amountFifteen) {
		this.amountFifteen = amountFifteen;
	}

	public boolean getFlagNine() {
		return flagNine;
	}

	public void setFlagNine(boolean flagNine) {
		this.flagNine = flagNine;
	}

	public Double getAmountExtra() {
		return amountExtra;
	}

	public void setAmountExtra(Double amountExtra) {
		this.amountExtra = amountExtra;
	}

	public boolean getFlagEight() {
		return flagEight;
	}

	public void setFlagEight(boolean flagEight) {
		this.flagEight = flagEight;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public boolean getReported() {
		return reported;
	}

	public void setReported(boolean reported) {
		this.reported = reported;
	}

	public Double getAmountSixteen() {
		return amountSixteen;
	}

	public void setAmountSixteen(Double amountSixteen) {
		this.amountSixteen = amountSixteen;
	}

	public boolean getFlagTwelve() {
		return flagTwelve;
	}

	public void setFlagTwelve(boolean flagTwelve) {
		this.flagTwelve = flagTwelve;
	}

	public boolean getFlagTen() {
		return flagTen;
	}

	public void setFlagTen(boolean flagTen) {
		this.flagTen = flagTen;
	}

	public boolean getFlagEleven() {
		return flagEleven;
	}

	public void setFlagEleven(boolean flagEleven) {
		this.flagEleven = flagEleven;
	}
}

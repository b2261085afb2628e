/*
 * Holds one income entry with its detail items and an extra position, and stores it as a
 * length-prefixed binary block after the superclass data. writeTo writes every persisted field
 * into a buffer in a fixed order, then writes the buffer's length followed by its bytes. readFrom
 * reads that many bytes and decodes the fields in the same order, keeping whatever it decoded if
 * the block ends early. The sum methods total one value over the items and return null when no
 * item contributes. The layout carries no field tags, so writeTo and readFrom must change
 * together.
 */
package unnamed;

import static com.beltavia.app.tool.NullableStreams.readNullableDate;
import static com.beltavia.app.tool.NullableStreams.readNullableDouble;
import static com.beltavia.app.tool.NullableStreams.readNullableInt;
import static com.beltavia.app.tool.NullableStreams.readNullableString;
import static com.beltavia.app.tool.NullableStreams.writeNullableDate;
import static com.beltavia.app.tool.NullableStreams.writeNullableDouble;
import static com.beltavia.app.tool.NullableStreams.writeNullableInt;
import static com.beltavia.app.tool.NullableStreams.writeNullableString;

import com.beltavia.app.tool.DateRange;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

/**
 * Income record with its detail items, serialized as a length-prefixed block.
 *
 */
public class IncomeRecord extends SerializableRecord {

	static final Logger logger = Logger.getLogger( IncomeRecord.class.getName() );

	private Integer code;

	private String name;

	private String designation;

	private String type;

	private Double total;

	private Date startDate;

	private Date endDate;

	/**
	 * Stored as its id and restored through QuantityType.fromId.
	 */
	private QuantityType category;

	private String currency;

	private Double amountA;

	private Double amountB;

	private Double amountC;

	private boolean flagD;

	private Double amountE;

	private boolean flagF;

	private Double amountG;

	private boolean flagH;

	private Double amountI;

	private Date dateJ;

	private Double amountK;

	/**
	 * If set, the own currency is used, otherwise CHF.
	 */
	private boolean flagL;

	// sub records:

	/**
	 * list of details
	 */
	private List<StoredRecord> items = new ArrayList<StoredRecord>();

	/**
	 * Written and read inline right after the items; readFrom clears it before reading into it.
	 */
	private SecurityPosition extras = new SecurityPosition();

	/**
	 * Serialized as a presence boolean followed by its from and to dates.
	 */
	private DateRange range;

	private Date dateFrom;

	private String note;

	private String reference;

	/**
	 * Not serialized.
	 */
	private boolean flagS;

	// fields of the securities form, stored after the fields above:

	private boolean daOrRusMode;

	private String herkunft;

	private boolean qualifizierteBeteiligung;

	private String country;

	private Double pauschSteueranr;

	private boolean depotSchweiz;

	private boolean usBuerger;

	private Double effVerwaltungskosten;

	private boolean pauschVerwaltungskosten;

	private Double zinsenAufSparkapitalien;

	private boolean zinsenAufSparkapitalienFlag;

	private boolean pauschDefault;

	private boolean zinsenDefault;

	/**
	 * Last field in the serialized block.
	 */
	private Date klTimeStamp;

	/**
	 * Not serialized.
	 */
	private boolean usaWithholding;

	/*
	 * core components and business methods:
	 */

	@Override
	int recordKind() {
		return 1;
	}

	@Override
	protected void writeTo( DataOutputStream out ) throws IOException {
		// Superclass fields come first and lie outside this record's length prefix.
		super.writeTo( out );

		// write the fields to a separate buffer first, then out with its length...
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Writing to a memory buffer first lets the exact byte count go out before the data, so a
        // reader can bound or skip this block.
        final DataOutputStream os = new DataOutputStream( bytes );
        //
        writeNullableInt( os, code );
        writeNullableString( os, name );
        writeNullableString( os, designation );
        writeNullableString( os, type );
        writeNullableDouble( os, total );
        writeNullableDate( os, startDate );
        writeNullableDate( os, endDate );
        // A null category is written as a null int, otherwise as its id.
        writeNullableInt( os, category == null ? null : category.getId() );
        writeNullableString( os, currency );
        writeNullableDouble( os, amountA );
        writeNullableDouble( os, amountB );
        writeNullableDouble( os, amountC );
        writeNullableDouble( os, amountE );
        os.writeBoolean( flagF );
        writeNullableDouble( os, amountG );
        os.writeBoolean( flagH );
        writeNullableDouble( os, amountI );
        writeNullableDate( os, dateJ );
        writeNullableDouble( os, amountK );
        os.writeBoolean( flagL );
        // and the details, each with its class id:
        os.writeInt( items.size() );
        // Each item is preceded by its version value, which readFrom uses to pick the class: 101
        // for DetailedPayment, 102 for DoubleRangeSetting.
        for( StoredRecord ert : items ) {
        	os.writeInt( ert.getVersion() );
        	// Items write into the inner stream, so their bytes count toward the block length.
        	ert.writeTo( os );
        }
        extras.writeTo( os );
        // date range, if any:
        os.writeBoolean(  range != null );
        // The from and to dates follow only when the flag is true; a null range writes just the
        // false flag.
        if( range != null ) {
			writeNullableDate( os, range.getFrom() );
			writeNullableDate( os, range.getTo() );
        }
        // flagD is written here, after the date range, not beside amountA to amountE, and readFrom
        // reads it at the same position.
        os.writeBoolean( flagD );
        writeNullableDate( os, dateFrom );
        writeNullableString( os, note );
        writeNullableString( os, reference );
        // The securities-form fields follow in declaration order up to the end of the block.
        os.writeBoolean( daOrRusMode );
        writeNullableString( os, herkunft );
        os.writeBoolean( qualifizierteBeteiligung );
        writeNullableString( os, country );
        writeNullableDouble( os, pauschSteueranr );
        os.writeBoolean( depotSchweiz );
        os.writeBoolean( usBuerger );
        writeNullableDouble( os, effVerwaltungskosten );
        os.writeBoolean( pauschVerwaltungskosten );
        writeNullableDouble( os, zinsenAufSparkapitalien );
        os.writeBoolean( zinsenAufSparkapitalienFlag );
        os.writeBoolean( pauschDefault );
        os.writeBoolean( zinsenDefault );
        writeNullableDate( os, klTimeStamp );
		//
        os.flush();
        // Closing the DataOutputStream also closes the ByteArrayOutputStream, which does not
        // affect toByteArray.
        os.close();
        final byte[] tmpBuf = bytes.toByteArray();
        bytes = null;
        // now write out...
        //
        out.writeInt( tmpBuf.length );
        // The block is a 4-byte length and then the bytes, so a 120-byte buffer takes 124 bytes on
        // the stream.
        out.write( tmpBuf );
        out.flush();
	}

	@Override
	protected void readFrom( DataInputStream es ) throws IOException {
		// Mirrors writeTo: superclass data first, then the length-prefixed block.
		super.readFrom( es );

		// allocate a new buffer each time...
		final byte[] buf = new byte[ es.readInt() ];
		// readFully takes the whole block even when decoding below stops early, so the outer
		// stream stays positioned after this record.
		es.readFully( buf );
		final DataInputStream in = new DataInputStream( new ByteArrayInputStream( buf ) );
		try {
			code = readNullableInt( in );
			name = readNullableString( in );
			designation = readNullableString( in );
			type = readNullableString( in );
			total = readNullableDouble( in );
			startDate = readNullableDate( in );
			endDate = readNullableDate( in );
			final Integer icat = readNullableInt( in );
			// A null id leaves the category null.
			category = icat == null ? null : QuantityType.fromId( icat );
			currency  = readNullableString( in );
			amountA = readNullableDouble( in );
			amountB = readNullableDouble( in );
			amountC = readNullableDouble( in );
			amountE = readNullableDouble( in );
			flagF = in.readBoolean();
			amountG = readNullableDouble( in );
			flagH = in.readBoolean();
			amountI = readNullableDouble( in );
			dateJ = readNullableDate( in );
			amountK = readNullableDouble( in );
			flagL = in.readBoolean();
			// now read the details in again...
			items.clear();
			// The list was cleared first, so a repeated read replaces the items rather than
			// appending; a zero or negative count reads no items.
			final int j = in.readInt();
			for( int i = 0; i < j; i++ ) {
				final int cls = in.readInt();
				StoredRecord ert;
				switch( cls ) {
					case 101:
						ert = new DetailedPayment();
						break;
					case 102:
						ert = new DoubleRangeSetting();
						break;
					// An unknown class id ends decoding. The catch below swallows it, so the items
					// read so far are kept and every later field keeps its previous value.
					default:
					throw new IOException( "Unknown WsErtrag class (ID: " + Integer.toString( cls ) + ")" );
				}
				ert.readFrom( in );
				items.add( ert );
			}
			// just expect the member objects are ready for readFrom()...
			extras.clear();
			// extras reads from the same inner stream, so its own layout sits between the items
			// and the date range.
			extras.readFrom( in );

			// date range, if any:
			range = null;
			// range was reset just before, so a false presence flag leaves it null.
			if( in.readBoolean() ) {
				final Date st = readNullableDate( in );
				final Date en = readNullableDate( in );
				range = new DateRange( st, en );
			}
			flagD = in.readBoolean();
			dateFrom = com.beltavia.app.tool.NullableStreams.readNullableDate( in );
			// the multiline note element
			note = com.beltavia.app.tool.NullableStreams.readNullableString( in );
			// external reference
			reference = com.beltavia.app.tool.NullableStreams.readNullableString( in );
			daOrRusMode = in.readBoolean();
			herkunft = readNullableString( in );
			qualifizierteBeteiligung = in.readBoolean();
			country = readNullableString( in );
			pauschSteueranr = readNullableDouble( in );
			depotSchweiz = in.readBoolean();
			usBuerger = in.readBoolean();
			effVerwaltungskosten = readNullableDouble( in );
			pauschVerwaltungskosten = in.readBoolean();
			zinsenAufSparkapitalien = readNullableDouble( in );
			zinsenAufSparkapitalienFlag = in.readBoolean();
			pauschDefault = in.readBoolean();
			zinsenDefault = in.readBoolean();
			klTimeStamp = readNullableDate( in );
		} catch( IOException ex ) {
			// catch it silently, this is a tolerant op only
		}
		// Reached whether or not decoding finished; a block that ends before klTimeStamp leaves
		// the remaining fields unchanged instead of failing.
		in.close();
	}

	/**
	 * Sum of the end values of all items.
	 * @return sum, or null if no item has one
	 */
	public Double sumPrimary() {
		// found tells a real zero from no data: end values 2.5 and null give 2.5, while no end
		// values at all give null.
		double res = 0d;
		boolean found=false;
		for( StoredRecord item : items ) {
			if( item.getEndValue() != null ) {
				res += item.getEndValue().doubleValue();
				found = true;
			}
		}
		// null check.
		if( found ) {
			return Double.valueOf( res );
		} else {
			return null;
		}
	}

	/**
	 * Sum of the middle values of all items.
	 * @return sum, or null if no item has one
	 */
	public Double sumSecondary() {
		// Same scheme as sumPrimary over middle values; items with 1.0 and -1.0 give 0.0, not
		// null.
		double res = 0d;
		boolean found = false;
		for( StoredRecord item : items ) {
			if( item.getMiddleValue() != null ) {
				res += item.getMiddleValue().doubleValue();
				found = true;
			}
		}
		if( found ) {
			return Double.valueOf( res );
		} else {
			return null;
		}
	}

	/**
	 * Sum of end and middle values of the marked detailed payments.
	 * @return sum, or null if none is set
	 */
	public Double sumBonus() {
		// Only marked DetailedPayment items count, and both their end and middle values are added:
		// end 3 and middle 4 add 7.
		double res = 0d;
		boolean found=false;
		for( StoredRecord item : items ) {
			if( item instanceof DetailedPayment ) {
				DetailedPayment p = (DetailedPayment) item;
				if( p.isMarked() ) {
					if( p.getEndValue() != null ) {
						res += p.getEndValue().doubleValue();
						found = true;
					}
					if( p.getMiddleValue() != null ) {
						res += p.getMiddleValue().doubleValue();
						found = true;
					}
				}
			}
		}
		if( found ) {
			return Double.valueOf( res );
		} else {
			return null;
		}
	}

	/**
	 * Sum of the third values of the detailed payments.
	 * @return sum, or null if none is set
	 */
	public Double sumThird() {
		// Unlike sumBonus, every DetailedPayment counts here whether marked or not; other item
		// classes are ignored.
		double res = 0d;
		boolean found=false;
		for( StoredRecord item : items ) {
			if( item instanceof DetailedPayment ) {
				DetailedPayment p = (DetailedPayment) item;
				if( p.getThirdValue() != null ) {
					res += p.getThirdValue().doubleValue();
					found = true;
				}
			}
		}
		if( found ) {
			return Double.valueOf( res );
		} else {
			return null;
		}
	}
	/**
	 * Sum of the last values of all items.
	 * @return sum, or null if no item has one
	 */
	public Double sumFourth() {
		// Counts items of every class, as sumPrimary does, using getLastValue().
		double res = 0d;
		boolean found=false;
		for( StoredRecord item : items ) {
			if( item.getLastValue() != null ) {
				res += item.getLastValue().doubleValue();
				found = true;
			}
		}
		if( found ) {
			return Double.valueOf( res );
		} else {
			return null;
		}
	}

	/**
	 * Sum of the extra values of all items.
	 * @return sum, or null if no item has one
	 */
	public Double sumFifth() {
		// Same scheme with getExtraValue(); null only when items is empty or every extra value is
		// null.
		double res = 0d;
		boolean found=false;
		for( StoredRecord item : items ) {
			if( item.getExtraValue() != null ) {
				res += item.getExtraValue().doubleValue();
				found = true;
			}
		}
		if( found ) {
			return Double.valueOf( res );
		} else {
			return null;
		}
	}

	/**
	 * Returns the held instance, so changes made through it are serialized.
	 */
	public SecurityPosition getExtras() {
		return extras;
	}

	/**
	 * @return - true if the identifier is unset or starts with "B"
	 */
	public boolean isTypeB() {
		// identifier is inherited; a null identifier counts as type B but never as Z or E.
		boolean typeB = identifier == null || identifier.startsWith( "B" );
		return typeB;
	}

	/**
	 * @return - true if the identifier starts with "Z"
	 */
	public boolean isTypeZ() {
		final boolean typeZ = identifier != null && identifier.startsWith( "Z" );
		return typeZ;
	}

	/**
	 * @return - true if the identifier starts with "E"
	 */
	public boolean isTypeE() {
		final boolean typeE = identifier != null && identifier.startsWith( "E" );
		return typeE;
	}

	/*
	 * bunch of accessors:
	 */

	public Integer getCode() {
		return code;
	}

	public void setCode( Integer code ) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName( String name ) {
		this.name = name;
	}

	public String getDesignation() {
		return designation;
	}

	public void setDesignation( String designation ) {
		this.designation = designation;
	}

	public void appendDescription( final String desc, String separator ) {
		// desc must not be null, since StringBuffer cannot start from null; the second argument is
		// appended after ", " only when not blank, so ("A", "B") gives "A, B".
		StringBuffer sb = new StringBuffer( desc );
		if( com.beltavia.app.tool.StringUtils.isNotBlank( separator ) ) {
			sb.append( ", " );
			sb.append( separator );
		}
		setDesignation( sb.toString() );
	}

	public Double getTotal() {
		return total;
	}

	public void setTotal( Double total ) {
		this.total = total;
	}

	public Date getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom( Date dateFrom ) {
		this.dateFrom = dateFrom;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate( Date endDate ) {
		this.endDate = endDate;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate( Date startDate ) {
		this.startDate = startDate;
	}

	public QuantityType getCategory() {
		return category;
	}

	public void setCategory( QuantityType category ) {
		this.category = category;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency( String currency ) {
		this.currency = currency;
	}

	/**
	 * @return the own currency if flag L is set, else "CHF"
	 */
	public String getCurrencyOrDefault() {
		// Gives "CHF" whenever flagL is clear, even if currency is set; when flagL is set it
		// returns currency, which may be null.
		return flagL ? currency : "CHF";
	}

	public Double getAmountA() {
		return amountA;
	}

	public void setAmountA( Double amountA ) {
		this.amountA = amountA;
	}

	public Double getAmountB() {
		return amountB;
	}

	public void setAmountB( Double amountB ) {
		this.amountB = amountB;
	}

	public Double getAmountC() {
		return amountC;
	}

	public void setAmountC( Double amountC ) {
		this.amountC = amountC;
	}

	public boolean isFlagD() {
		return flagD;
	}

	public void setFlagD( boolean flagD ) {
		this.flagD = flagD;
	}

	public Double getAmountE() {
		return amountE;
	}

	public void setAmountE( Double amountE ) {
		this.amountE = amountE;
	}

	public Double getAmountG() {
		return amountG;
	}

	public void setAmountG( Double amountG ) {
		this.amountG = amountG;
	}

	public Double getAmountI() {
		return amountI;
	}

	public void setAmountI( Double amountI ) {
		this.amountI = amountI;
	}

	public Date getDateJ() {
		return dateJ;
	}

	public void setDateJ( Date dateJ ) {
		this.dateJ = dateJ;
	}

	public Double getAmountK() {
		return amountK;
	}

	public void setAmountK( Double amountK ) {
		this.amountK = amountK;
	}

	/**
	 * @return the items
	 */
	public List<StoredRecord> getItems() {
		// The held list, so callers can add or remove items directly.
		return items;
	}

	public boolean isFlagL() {
		return flagL;
	}

	public void setFlagL( boolean flagL ) {
		this.flagL = flagL;
	}

	public String getType() {
		return type;
	}

	public void setType( String type ) {
		this.type = type;
	}

	public boolean isFlagH() {
		return flagH;
	}

	public void setFlagH( boolean flagH ) {
		this.flagH = flagH;
	}

	public boolean isFlagF() {
		return flagF;
	}

	public void setFlagF( final boolean flagF ) {
		this.flagF = flagF;
	}

	public DateRange getRange() {
		return range;
	}

	public void setRange( DateRange range ) {
		this.range = range;
	}

	public String getNote() {
		return note;
	}

	public void setNote( String note ) {
		this.note = note;
	}

	public String getReference() {
		return reference;
	}

	public void setReference( String reference ) {
		this.reference = reference;
	}

	public boolean isFlagS() {
		return flagS;
	}

	public void setFlagS( boolean flagS ) {
		this.flagS = flagS;
	}

	public boolean isDaOrRusMode() {
		return daOrRusMode;
	}

	@Override
	public boolean isDa() {
		// Returns the same field as isDaOrRusMode.
		return daOrRusMode;
	}

	public void setDaOrRusMode( boolean daOrRusMode ) {
		this.daOrRusMode = daOrRusMode;
	}

	public String getHerkunft() {
		return herkunft;
	}

	public void setHerkunft( String herkunft ) {
		this.herkunft = herkunft;
	}

	public boolean isQualifiziert() {
		return qualifizierteBeteiligung;
	}

	public void setQualifizierteBeteiligung( boolean qualifizierteBeteiligung ) {
		this.qualifizierteBeteiligung = qualifizierteBeteiligung;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry( String country ) {
		this.country = country;
	}

	public Double getPauschSteueranr() {
		return pauschSteueranr;
	}

	public void setPauschSteueranr( Double pauschSteueranr ) {
		this.pauschSteueranr = pauschSteueranr;
	}

	public boolean isDepotSchweiz() {
		return depotSchweiz;
	}

	public void setDepotSchweiz( boolean depotSchweiz ) {
		this.depotSchweiz = depotSchweiz;
	}

	public boolean isUsBuerger() {
		return usBuerger;
	}

	public void setUsBuerger( boolean usBuerger ) {
		this.usBuerger = usBuerger;
	}

	public Double getEffVerwaltungskosten() {
		return effVerwaltungskosten;
	}

	public void setEffVerwaltungskosten( Double effVerwaltungskosten ) {
		this.effVerwaltungskosten = effVerwaltungskosten;
	}

	public boolean isPauschVerwaltungskosten() {
		return pauschVerwaltungskosten;
	}

	public void setPauschVerwaltungskosten( boolean pauschVerwaltungskosten ) {
		this.pauschVerwaltungskosten = pauschVerwaltungskosten;
	}

	public Double getZinsenAufSparkapitalien() {
		return zinsenAufSparkapitalien;
	}

	public void setZinsenAufSparkapitalien( Double zinsenAufSparkapitalien ) {
		this.zinsenAufSparkapitalien = zinsenAufSparkapitalien;
	}

	public boolean isZinsenAufSparkapitalien() {
		// Returns the flag, not the amount from getZinsenAufSparkapitalien().
		return zinsenAufSparkapitalienFlag;
	}

	public void setZinsenAufSparkapitalienFlag( boolean zinsenAufSparkapitalienFlag ) {
		this.zinsenAufSparkapitalienFlag = zinsenAufSparkapitalienFlag;
	}

	public boolean isPauschDefault() {
		return pauschDefault;
	}

	public void setPauschDefault( boolean pauschDefault ) {
		this.pauschDefault = pauschDefault;
	}

	public boolean isZinsenDefault() {
		return zinsenDefault;
	}

	public void setZinsenDefault( boolean zinsenDefault ) {
		this.zinsenDefault = zinsenDefault;
	}

	public Date getKlTimeStamp() {
		return klTimeStamp;
	}

	public void setKlTimeStamp( Date klTimeStamp ) {
		this.klTimeStamp = klTimeStamp;
	}

	public boolean isUsaWithholding() {
		return usaWithholding;
	}

	public void setUsaWithholding( boolean usaWithholding ) {
		this.usaWithholding = usaWithholding;
	}
}

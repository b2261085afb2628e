/*
 * Holds one securities position: valor and sequence numbers, a reference and a note, labels, the
 * blocked, pledged and flagged states, a list of ValueSet lots, an optional SerializableRecord and
 * a custody TitelArt. The blocked and pledged setters keep those two states mutually exclusive,
 * and applyEntry fills the position and one lot from a ValorEntry3. serialize writes the fields in
 * a fixed order into a binary block prefixed with its length, then Base64-encodes it. deserialize
 * decodes the text and reads the fields back in the same order, so writeTo and readFrom must
 * change together.
 */
package unnamed;

import com.beltavia.tm.model.CH.KLUtil;
import com.beltavia.tm.model.CH.ValorEntry3;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Holding {
  
  private static final Logger LOGGER = Logger.getLogger(Holding.class.getName());

  /**
   * The no-argument constructor starts this list with one empty lot; deserialize starts it empty
   * and adds only the lots read from the stream.
   */
  private List<ValueSet>  lots = new ArrayList<ValueSet>();
  
  private  String note="";
  private  int valorNumber;
  private  int sequenceNumber;
  private  String reference = "";
  private Date date;
  private  String label = "";
  private  String category = "";
  private boolean blocked;
  private boolean pledged;
  private boolean flagged;
  private String source = "";
  private TitelArt custody;
  
  /**
   * Written together with its recordKind so readFrom can pick the class; only kinds 1 and 2 can be
   * read back.
   */
  private SerializableRecord security;

  public Holding() {
    this(true);
  }
  
  /**
   * Passing false gives a holding with no lots, so getLot(0) returns null until lots are added.
   */
  public Holding(boolean createDefaultLot) {
    if (createDefaultLot) {
      lots.add(new ValueSet());
    }
  }
  
  public int getValorNumber() {
    return valorNumber;
  }

  public void setValorNumber(int valorNumber) {
    this.valorNumber = valorNumber;
  }

  /**
   * args[0] is the valor and args[1] the sequence. A bad first number zeroes both and skips the
   * second, so {"x","5"} gives 0 and 0, while {"123","x"} gives 123 and 0. An empty array leaves
   * both unchanged.
   */
  public void parseNumbers(String[] args) {
    try {
      if (args.length > 0) {
        this.setValorNumber(Integer.parseInt(args[0]));
      }
    }
    catch (NumberFormatException ex) {
      valorNumber = 0;
      sequenceNumber = 0;
      return;
    }
    
    try {
      if (args.length > 1) {
        this.setSequenceNumber(Integer.parseInt(args[1]));
      }
    }
    catch (NumberFormatException ex) {
      sequenceNumber = 0;
    }
  }

  /**
   * Example: valor 1234 with sequence 2 gives "1234(2)", with sequence 0 gives "1234", and valor 0
   * gives "" whatever the sequence is.
   */
  public String formatValor() {
    StringBuffer buf = new StringBuffer();
    if (valorNumber != 0) {
      buf.append(valorNumber);
      if (sequenceNumber != 0) {
        buf.append("(");
        buf.append(sequenceNumber);
        buf.append(")");
      }
    }
    return buf.toString();
  }

  public void setSequenceNumber(int sequenceNumber) {
    this.sequenceNumber = sequenceNumber;
  }

  /**
   * The flagged state plays no part; only blocked and pledged decide.
   */
  public boolean isFree() {
    return !isBlocked() && !isPledged();
  }
  
  public boolean isBlocked() {
    return blocked;
  }

  /**
   * Blocking clears the pledge. setPledged(false) does not call back here, so the two setters stop
   * after one step.
   */
  public void setBlocked(boolean blocked) {
    this.blocked = blocked;
    if (isBlocked()) {
      setPledged(false);
    }
  }

  public boolean isPledged() {
    return pledged;
  }

  /**
   * Pledging clears the block, mirroring setBlocked.
   */
  public void setPledged(boolean pledged) {
    this.pledged = pledged;
    if (isPledged()) {
      setBlocked(false);
    }
  }

  public boolean isFlagged() {
    return flagged;
  }

  public void setFlagged(boolean flagged) {
    this.flagged = flagged;
  }
  
  public String getNote() {
    return note;
  }

  public void setNote(String note) {
    // Only line feeds become spaces, keeping the note on one line; carriage returns are kept.
    this.note = note.replace('\n', ' ');
  }
  
  public String getReference() {
    return reference;
  }

  public void setReference(String reference) {
    this.reference = reference;
  }
  
  public String[] splitReference() {
    if (reference != null) {
      // Splits on any single ASCII punctuation character, so "AB-12/CD" gives AB, 12 and CD.
      // Returns null only when the reference was set to null.
      return reference.split("[\\p{Punct}]");
    }
    return null;
  }

  public  String getLabel() {
    return label;
  }

  public  void setLabel(String label) {
    this.label = label;
  }

  /**
   * The ISIN when the category holds one (the valor column may hold an ISIN), else "".
   */
  public String getIsinNumber() {
    return KLUtil.isIsinNumber(category) ? category.trim() : "";
  }

  /**
   * The name of the title, which the holding keeps as its note.
   */
  public String getTitelName() {
    return note;
  }

  public  String getCategory() {
    return category;
  }

  public  void setCategory(String category) {
    this.category = category;
  }

  public  String getSource() {
    return source;
  }

  public  void setSource(String source) {
    this.source = source;
  }

  public Date getDate() {
    return date;
  }

  /**
   * @param date the date to set
   */
  public void setDate(Object date) {
    // Any non-null value that is not a Date is ignored, and the earlier date stays.
    if (date == null) {
      this.date = null;
    }
    else if (date instanceof Date) {
      this.date = (Date) date;
    }
  }

  /**
   * The fields go into a separate buffer first so the block can be prefixed with its byte length;
   * readFrom reads that length and parses only the buffer. The field order here must match
   * readFrom exactly.
   */
  private void writeTo (DataOutputStream out) throws IOException {
    ByteArrayOutputStream baos = new ByteArrayOutputStream ();
    DataOutputStream dos = new DataOutputStream (baos);
    dos.writeUTF(note);
    dos.writeInt(valorNumber);
    dos.writeInt(sequenceNumber);
    dos.writeUTF(reference);
    dos.writeUTF(label);
    dos.writeUTF(category);
    dos.writeUTF(source);
    dos.writeBoolean(blocked);
    dos.writeBoolean(pledged);
    dos.writeBoolean(flagged);
    dos.writeBoolean(date != null);
    if (date != null) {
      dos.writeLong(date.getTime());
    }
    // The lot count comes before the lots so readFrom knows how many to read.
    dos.writeInt(getLotCount());
    for (int i = 0; i < getLotCount(); i++) {
      getLot(i).serialize(dos);
    }
    // A constant 0 that readFrom reads and discards at the same position.
    dos.writeInt(0);
    dos.writeBoolean(security != null);
    if (security != null) {
      dos.writeInt(getSecurity().recordKind());
      getSecurity().writeTo(dos);
    }
    // Custody is stored as the code of its first instrument type, or "" when there is none;
    // readFrom looks it up again with findByInstrumentType.
    dos.writeUTF(custodyName(custody));
    
    dos.flush ();
    dos.close ();
    dos = null;
    byte[] buffer = baos.toByteArray ();
    out.writeInt (buffer.length);
    out.write (buffer);
    out.flush ();
  }
  
  private String custodyName(TitelArt custody) {
    if (custody != null) {
      InstrumentType[] types = custody.getInstrumentTypes();
      if (types != null && types.length > 0) {
        return types[0].getCode();
      }
    }
    return "";
  }

  private void readFrom (DataInputStream in) throws IOException {
    // Reads the length prefix written by writeTo, then parses only the bytes of that block.
    byte[] buffer = new byte [in.readInt ()];
    in.read (buffer);
    DataInputStream dis = new DataInputStream (new ByteArrayInputStream (buffer));
    try {
      note = dis.readUTF();
      valorNumber = dis.readInt();
      sequenceNumber = dis.readInt();
      reference = dis.readUTF();
      label = dis.readUTF();
      category = dis.readUTF();
      source = dis.readUTF();
      blocked = dis.readBoolean();
      pledged = dis.readBoolean();
      flagged = dis.readBoolean();
      // Fields not yet read when an IOException occurs keep their prior values, since the
      // exception is logged and not rethrown below.
      if (dis.readBoolean()) {
        setDate(new Date(dis.readLong()));
      }
      // Lots that are read are appended to any lots already present, which is why deserialize
      // starts from a Holding with no lots.
      int count = dis.readInt();
      for (int i = 0; i < count; i++) {
        ValueSet lot = new ValueSet();
        lot.deserialize(dis);
        lots.add(lot);
      }
      dis.readInt();
      // Cleared first so that a stream without a record leaves none. An unknown kind throws before
      // any record is made, so security stays null and custody is not read.
      security = null;
      if (dis.readBoolean()) {
        int kind = dis.readInt();
        switch (kind) {
          case 1:
            security = new IncomeRecord();
            break;
          case 2:
            security = new FilingRecord();
            break;
          default:
            throw new IOException("Unkown Wertschrift class (ID: " + Integer.toString (kind) + ")");
        }
        security.readFrom (dis);
      }
      custody = TitelArt.findByInstrumentType(dis.readUTF());
    }
    catch (IOException e) {
      LOGGER.log(Level.WARNING, "failed to read bestand", e);
    }
    dis.close ();
    dis = null;
  }

  /**
   * Returns "" when writing fails; the IOException is only logged.
   */
  public String serialize () {
    String ret = "";
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream ();
      DataOutputStream dos = new DataOutputStream (baos);
      writeTo (dos);
      ret = Base64Codec.encode (baos.toByteArray ());
    }
    catch (IOException e) {
      LOGGER.log(Level.WARNING, "failed to serialize bestand", e);
    }
    return ret;
  }

  /**
   * Built without a default lot so that only stored lots appear. A null decode result returns
   * null, and any other exception is logged, after which the Holding read so far is returned.
   */
  public static Holding deserialize (String values) throws Exception {
    Holding bestand = new Holding(false);
    try {
      byte[] bytes = Base64Codec.decode (values);      
      if (bytes == null) {
        return null;
      }
      DataInputStream inStr = new DataInputStream (new ByteArrayInputStream (bytes));
      bestand.readFrom (inStr);
    }
    catch (Exception ex) {
      LOGGER.log(Level.WARNING, "unexpected", ex);
    }
    return bestand;
  }

  public int getLotCount() {
    return lots.size();
  }
  
  /**
   * An index out of range, including any index on an empty list, returns null.
   */
  public ValueSet getLot(int index) {
    if (index >= 0 && index < lots.size()) {
      return lots.get(index);
    }
    return null;
  }
  
  /**
   * Takes the first two parts split on '/' and drops the first two characters of each:
   * "AB123/CD456" gives "123/456". A part shorter than two characters contributes "", further
   * parts are ignored, and a reference without '/' gives "".
   */
  public String getReferenceKey() {
    String val = reference;
    String r[] = new String[]{"","" };
    String[] rnd = val.split("/");
    if (rnd.length < 2) {
      return "";
    }
    if (rnd[0].length() >= 2) {
      r[0] = rnd[0].substring(2);
    }
    if (rnd[1].length() >= 2) {
      r[1] = rnd[1].substring(2);
    }
    return r[0] + '/' + r[1];
  }

  /**
   * Copies the entry's valor, sequence and laufzeit (as the reference) onto the holding, blocks it
   * according to locked and clears the pledge. The lot takes steuerwert as its ratio and zins as
   * its multiplier, and its total is reset to 0.
   */
  public void applyEntry(ValueSet lot, ValorEntry3 entry, boolean locked) {
    setValorNumber(entry.getValornummer());
    setSequenceNumber(entry.getSequenznummer());
    setReference(entry.getLaufzeit());
    setBlocked(locked);
    setPledged(false);
    lot.setRatio(entry.getSteuerwert());
    lot.setMultiplier(entry.getZins());
    lot.setTotal(0.0);
  }

  /**
   * @param Custody the Custody to set
   */
  public void setCustody(TitelArt Custody) {
    this.custody = Custody;
  }

  /**
   * Wertschrift zur Position.
   */
  public SerializableRecord getSecurity() {
    return security;
  }

  /**
   * @param security the security to set
   */
  public void setSecurity(SerializableRecord security) {
    this.security = security;
  }
  
  @Override
  public String toString() {
    // Reports the value string of the first lot only.
    return "Bestand. Valor: " + getValorNumber() + "; St\u00fcckzahl: " + getLot(0).getValueString();
  }

}

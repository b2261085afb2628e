/*
 * Mutable holder for a numeric value, an optional start/end date range and several auxiliary
 * numbers. It is used to weight AusschuettungEntry records and can round-trip through a
 * length-prefixed binary record. calculateAmountForEntry and calculateYieldForEntry pick a filter
 * date from the entry and count it only if it lies in the range. They then multiply by value and
 * add to total, so total grows across calls on one instance. The constructor rewrites two static
 * year suffixes from the tax year; they are shared by all instances and used by adjustYearSuffix.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;
import com.beltavia.tm.model.CH.AusschuettungEntry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ValueSet {
  private static final Logger LOGGER = Logger.getLogger(ValueSet.class.getName());

  /**
   * Abbreviations compared trimmed and case-insensitively; such entries contribute nothing to
   * either calculation.
   */
  private static final String[] EXCLUDED_TYPES = {"KG", "(G)", "KEP"};

  private Number value;
  private Date startDate;
  private Date endDate;
  private Number secondValue;
  private Number thirdValue;
  private Number fourthValue;
  private Integer intValue;
  private double ratio;
  private double fraction;
  private double total;
  /**
   * multiplier and divisor start at 1.0, and every other double starts at 0.0.
   */
  private double multiplier = 1.0;
  private double divisor = 1.0;
  private double offset;

  private DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
  private DateFieldFormatter formatter = new DateFieldFormatter (new SimpleDateFormat("dd.MM.yyyy"));
  private static String previousYearSuffix;
  private static String currentYearSuffix;

  public ValueSet() {
    // For tax year 2014 the suffixes become ".2013" and ".2014". They are static, so the most
    // recently built instance sets them for all instances.
    previousYearSuffix = "." +  (AppConfig.getInstance().getTaxYear() - 1);
    currentYearSuffix = "." + AppConfig.getInstance().getTaxYear();
  }

//********************************************************************
  public Number getValue() {return value;}

  public void setValue(Object value) {
    // A non-Number argument, including null, leaves the current value unchanged; setSecondValue
    // and the other setters clear the field on null instead.
    if (value instanceof Number) this.value = (Number)value;
  }

  public void setValue(double value) {this.value = new Double(value);}

  public void setValueFromString(String value) {
    try {
      // A plain integer such as "12" is stored as a Long. Other text goes to
      // StringUtils.parseNumber, and a NumberFormatException from that stores null.
      this.value = Long.valueOf(value);
    } catch (NumberFormatException n1) {
      try {
        this.value = StringUtils.parseNumber(value);
      } catch (NumberFormatException n2) {
        this.value = null;
      }
    }
  }

  public String getValueString() {
    if (value != null) return String.valueOf(value);
    else return "";
  }

  public Date getStartDate() {return startDate;}

  public void setStartDate(Object date) {
    // Null clears the date. A Date is used as is, a DateValue is unwrapped, and a String or
    // ComboValue text is parsed. Any other type leaves startDate unchanged.
    if (date == null) startDate = null;
    else if (date instanceof Date) startDate = (Date)date;
    else if (date instanceof DateValue) {startDate = ((DateValue)date).getDate();}
    else if (date instanceof String || date instanceof ComboValue) {
      setStartDateFromString (date instanceof ComboValue ? ((ComboValue)date).getText() : (String) date);
    }
  }

  public void setStartDateFromString(String date) {
    try {
        // A parse failure clears the date instead of throwing; a parsed date then goes through
        // BasicTools.expandTwoDigitYear.
        startDate = BasicTools.expandTwoDigitYear(StringUtils.dateFormat.parse(date));
      } catch (ParseException p) {startDate = null;}
  }

  public String getStartDateString() {
    if (startDate != null)
      return formatter.valueToString(startDate);
    else return "";
  }

  public boolean hasStartDate() {return startDate != null;}

  public Date getEndDate() {return endDate;}

  public void setEndDate(Object date) {
    if (date == null) endDate = null;
    else if (date instanceof Date) endDate = (Date)date;
    else if (date instanceof DateValue) endDate = ((DateValue)date).getDate();
    else if (date instanceof String || date instanceof ComboValue) setEndDateFromString (date instanceof ComboValue ? ((ComboValue)date).getText() : (String) date);
  }

  public void setEndDateFromString(String date) {
    try {
      endDate = BasicTools.expandTwoDigitYear(StringUtils.dateFormat.parse(date));
    } catch (ParseException p) {endDate = null;}
  }

  public String getEndDateString() {
    if (endDate != null) return formatter.valueToString(endDate);
    else return "";
  }

  public boolean hasEndDate() {return endDate != null;}

  public Number getSecondValue() {return secondValue;}

  public void setSecondValue(Object value) {
    if (value == null) secondValue = null;
     else if (value instanceof Number) secondValue = (Number)value;
  }

  public void setSecondValue(double value) {this.secondValue = new Double(value);}

  public Number getThirdValue() {return thirdValue;}

  public void setThirdValue(Object value) {
    if (value == null) thirdValue = null;
     else if (value instanceof Number) thirdValue = (Number)value;
  }

  public void setThirdValue(double value) {this.thirdValue = new Double(value);}
  public Number getFourthValue() { return fourthValue; }

  public void setFourthValue(Object o) {
    if (o == null) fourthValue = null;
    else if (o instanceof Number) fourthValue = (Number) o;
  }

  public void setFourthValue(double d) {fourthValue = new Double(d);}

  public void setIntValue(int value) {this.intValue = new Integer(value);}

  public double getRatio() {return ratio;}

  public void setRatio(double ratio) {this.ratio = ratio;}

  /**
   * Backed by the multiplier field, which starts at 1.0, and not by the fraction field.
   */
  public double getFraction() {return multiplier;}

  public void setFraction(double fraction) {this.multiplier = fraction;}

  public double getDivisor() {return divisor;}

  public void setDivisor(double d) {divisor = d;}

  public double getOffset() {return offset;}

  public void setOffset(double d) {offset = d;}


//***************************************************************

  public double getMultiplier() {return fraction;}

  public void setMultiplier(double multiplier) {this.fraction = multiplier;}

  /**
   * Splits the decimal text at punctuation and maps known eighths to fraction text. For example,
   * 2.5 gives "2 1/2", 3.0 gives "3", 0.375 gives "0 3/8" and 1.3 gives back "1.3". A value of 0
   * gives an empty string.
   */
  public String getFractionText() {
    if (fraction == 0.0) return "";

    String[] s = String.valueOf(fraction).split("[\\p{Punct}]");
    String fractionText = "";
    if (s.length > 0) {fractionText = s[0];}

    if (s.length > 1) {
      String s1 = s[1].trim();
      if (s1.equals("0")) return fractionText;
      else if (s1.equals("5")) fractionText += " 1/2";
      else if (s1.equals("25")) fractionText += " 1/4";
      else if (s1.equals("75")) fractionText += " 3/4";
      else if (s1.equals("125")) fractionText += " 1/8";
      else if (s1.equals("375")) fractionText += " 3/8";
      else if (s1.equals("625")) fractionText += " 5/8";
      else if (s1.equals("875")) fractionText += " 7/8";
      else return String.valueOf(fraction);
    }
    return fractionText;
  }

  public double getTotal() {return total;}

  public void setTotal(double total) {this.total = total;}

  /**
   * This method writes the ValueSet to a data stream.
   */
  protected void serialize(DataOutputStream writer) throws IOException {
    // Fields are first written to a buffer so the record can be prefixed with its byte length.
    // Flags come first, then the five doubles ratio, fraction, total, multiplier and offset, then
    // each present optional field in flag order, and divisor last. deserialize reads in exactly
    // this order, so both methods must change together.
    ByteArrayOutputStream encoded = new ByteArrayOutputStream();
    DataOutputStream byteWriter = new DataOutputStream(encoded);

    byteWriter.writeBoolean(value != null);
    byteWriter.writeBoolean(startDate != null);
    byteWriter.writeBoolean(endDate != null);
    byteWriter.writeBoolean(secondValue != null);
    byteWriter.writeBoolean(thirdValue != null);
    byteWriter.writeBoolean(fourthValue != null);
    byteWriter.writeBoolean(intValue != null);
    byteWriter.writeDouble(ratio);
    byteWriter.writeDouble(fraction);
    byteWriter.writeDouble(total);
    byteWriter.writeDouble(multiplier);
    byteWriter.writeDouble(offset);

    // Every number is stored as a double, so a Long value comes back as a Double after a round
    // trip.
    if (value != null) byteWriter.writeDouble(value.doubleValue());
    if (startDate != null) byteWriter.writeLong(startDate.getTime());
    if (endDate != null) byteWriter.writeLong(endDate.getTime());
    if (secondValue != null) byteWriter.writeDouble(secondValue.doubleValue());
    if (thirdValue != null) byteWriter.writeDouble(thirdValue.doubleValue());
    if (fourthValue != null) byteWriter.writeDouble(fourthValue.doubleValue());
    if (intValue != null) byteWriter.writeInt(intValue);
    byteWriter.writeDouble(divisor);

    byteWriter.flush();
    byteWriter.close();
    byteWriter = null;

    byte[] data = encoded.toByteArray();
    writer.writeInt(data.length);
    writer.write(data);
    writer.flush();
  }

  /**
   * This method reads the ValueSet from a data stream.
   */
  protected void deserialize(DataInputStream reader) throws IOException {
    // The length prefix lets the whole record be read first, so a parse error inside it is caught
    // below without misaligning the outer stream.
    int bytesLength = reader.readInt();
    byte[] data = new byte[bytesLength];
    // The whole record is read; a stream that ends early throws an EOFException.
    reader.readFully(data);

    DataInputStream byteReader = new DataInputStream(new ByteArrayInputStream(data));

    try {
      boolean hasValue = byteReader.readBoolean();
      boolean hasStartDate = byteReader.readBoolean();
      boolean hasEndDate = byteReader.readBoolean();
      boolean hasSecondValue = byteReader.readBoolean();
      boolean hasThirdValue = byteReader.readBoolean();
      boolean hasFourthValue = byteReader.readBoolean();
      boolean hasIntValue = byteReader.readBoolean();

      ratio = byteReader.readDouble();
      fraction = byteReader.readDouble();
      total = byteReader.readDouble();
      // Unlike the optional fields, these five doubles are assigned directly, with no setters
      // involved.
      this.multiplier = byteReader.readDouble();
      this.offset = byteReader.readDouble();




      // Absent optional fields are not touched, so they keep whatever this instance already held.
      if (hasValue) setValue(byteReader.readDouble());
      if (hasStartDate) setStartDate(new java.util.Date(byteReader.readLong()));
      if (hasEndDate) setEndDate(new java.util.Date(byteReader.readLong()));
      if (hasSecondValue) setSecondValue(byteReader.readDouble());
      if (hasThirdValue) setThirdValue(byteReader.readDouble());
      if (hasFourthValue) setFourthValue(byteReader.readDouble());
      if (hasIntValue) setIntValue(byteReader.readInt());
      setDivisor(byteReader.readDouble());



    } catch (IOException e) {
      // A truncated or malformed record is only logged; fields read before the failure keep their
      // new values.
      LOGGER.log(Level.WARNING, "Bestand.ValueSet.Deserialize. Error: " + e);
    }

    byteReader.close();
    byteReader = null;
  }

  public double calculateAmountForEntry(AusschuettungEntry ausschuettungEntry){
        // Priority for the filter date is ZinsDatumAktuel, then EX_Datum, then Zahlbar_bis with
        // its year suffix adjusted. An excluded abbreviation returns 0 at once.
        double d = 0;

        if (isExcludedType(ausschuettungEntry.getAbkuerzung()))
            return d;

        Date filterDate = null;
        if (StringUtils.isNotBlank(ausschuettungEntry.getZinsDatumAktuel()))
            filterDate = parseDate(ausschuettungEntry.getZinsDatumAktuel());
        if (filterDate == null && StringUtils.isNotBlank(ausschuettungEntry.getEX_Datum()))
            filterDate = parseDate(ausschuettungEntry.getEX_Datum());
        if (StringUtils.isNotBlank(ausschuettungEntry.getZahlbar_bis())){
            if (filterDate == null)
                filterDate = parseDate(adjustYearSuffix(ausschuettungEntry.getZahlbar_bis()));
            else {
                // When a date was already chosen and Zahlbar_bis is set, the EX_Datum month is
                // compared with the payable month. If the EX month is later, for example 15.11
                // against 15.02, the filter date becomes the EX date one year earlier, even if it
                // came from ZinsDatumAktuel.
                Date exDate = parseDate(ausschuettungEntry.getEX_Datum());
                Date payableDate = parseDate(adjustYearSuffix(ausschuettungEntry.getZahlbar_bis()));
                if (exDate != null && payableDate != null) {
                    GregorianCalendar cal1 = new GregorianCalendar();
                    cal1.setTime(exDate);
                    GregorianCalendar cal2 = new GregorianCalendar();
                    cal2.setTime(payableDate);
                    if (cal1.get(GregorianCalendar.MONTH) > cal2.get(GregorianCalendar.MONTH)){
                        cal1.add(GregorianCalendar.YEAR, -1);
                        filterDate = cal1.getTime();
                    }
                }
            }
        }

        // An entry counts only if it has a date in range and a nonzero amount. The result is
        // amount × value, with value taken as 0 when null. For example, amount 200 and value 50
        // give 10000, and 200 is added to total.
        if (filterDate != null && isDateInRange(filterDate) && ausschuettungEntry.getBetrag_CHF() != 0){
            // calculate
            double factor = 0;
            if (getValue() != null)
                factor = getValue().doubleValue();
            final double entryValue = ausschuettungEntry.getBetrag_CHF();
            d = entryValue * factor;
            setTotal(getTotal() + entryValue);
        }
        return d;
    }

    private static boolean isExcludedType(String type){
      if (type != null) {
        for (String aType : EXCLUDED_TYPES) {
          if (type.trim().equalsIgnoreCase(aType)) {
            return true;
          }
        }
      }
        return false;
    }

    private Date parseDate(String date){
        // Blank text gives null. Short day-month text is padded, so "31.12" becomes "31.12." and
        // then "31.12.2014" for tax year 2014. Unparseable text also gives null.
        if (!StringUtils.isNotBlank(date))
            return null;
        Date d;
        if (date.length() < 6)
            date += ".";
        if (date.length() < 8)
            date += String.valueOf(AppConfig.getInstance().getTaxYear());
        try {
            d = dateFormat.parse(date);
        } catch (ParseException e) {
            return null;
        };
        return d;
    }

    public double calculateYieldForEntry(double sumValue, AusschuettungEntry ausschuettungEntry){
        double d = 0;

        if (isExcludedType(ausschuettungEntry.getAbkuerzung()))
            return d;

        // Written as !(sumValue > 0), so zero, negative values and NaN all return 0 before the
        // entry is examined.
        if (!(sumValue > 0))
            return d;

        Date filterDate = null;
        if (StringUtils.isNotBlank(ausschuettungEntry.getZinsDatumAktuel()))
            filterDate = parseDate(ausschuettungEntry.getZinsDatumAktuel());
        if (filterDate == null && StringUtils.isNotBlank(ausschuettungEntry.getEX_Datum()))
            filterDate = parseDate(ausschuettungEntry.getEX_Datum());
        // Unlike calculateAmountForEntry, no month comparison is made; Zahlbar_bis is only a
        // fallback when no other date was found.
        if (filterDate == null &&  StringUtils.isNotBlank(ausschuettungEntry.getZahlbar_bis()))
            filterDate = parseDate(adjustYearSuffix(ausschuettungEntry.getZahlbar_bis()));

        if (filterDate != null && isDateInRange(filterDate) && ausschuettungEntry.getBetrag_CHF() != 0){
            // calculate
            double factor = 0;
            if (getValue() != null)
                factor = getValue().doubleValue();
            final double zinssatz;
            // The current interest rate is used when nonzero, otherwise the amount. For example,
            // rate 2, sumValue 40 and value 1000 give (2 / 40) × 1000 = 50, and 2 is added to
            // total.
            if (ausschuettungEntry.getZinssatzAktuel() != 0)
                zinssatz = ausschuettungEntry.getZinssatzAktuel();
            else
                zinssatz = ausschuettungEntry.getBetrag_CHF();
            d = (zinssatz / sumValue) * factor;
            setTotal(getTotal() + zinssatz);
        }
        return d;
    }

    public boolean isDateInRange(Date ts){
        // A null date, or no bounds at all, counts as in range. The start bound is exclusive and
        // the end bound inclusive, so a date equal to start is out and a date equal to end is in.
        if (ts == null)
            return true;
        final Date start = getStartDate();
        final Date end = getEndDate();
        if (start == null && end == null)
            return true;
        if (start == null && end != null){
            return (ts.compareTo(end) <= 0);
        }
        if (end == null && start != null){
            return (ts.compareTo(start) > 0);
        }
        return (ts.compareTo(start) > 0 && 	ts.compareTo(end) <= 0);
    }

    public static String adjustYearSuffix(String aDate) {
      // Only test versions rewrite the year. With tax year 2014, "30.06.2013" becomes
      // "30.06.2014". The pattern comes from the static suffixes, so a ValueSet must have been
      // constructed first.
      if (AppConfig.getInstance().isTestVersion() && aDate != null)
        return aDate.replaceAll(previousYearSuffix, currentYearSuffix);
      return aDate;

    }

}

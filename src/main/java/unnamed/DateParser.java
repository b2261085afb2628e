package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.logging.Logger;

public class DateParser  {
   
   private static final Logger log = Logger.getLogger(DateParser.class.getName());
   
   /** 
    * The currently active Short DateFormat pattern.
    * Use this for presentation to the user.
    */
   public static final String DATE_PATTERN;
   public static final int CURRENT_YEAR;
   static {
      // Captured once at class load from the default locale; a later locale change does not update
      // it.
      DATE_PATTERN =  ((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT)).toPattern();
      // Also fixed at class load, so a long-running process keeps the starting year.
      CURRENT_YEAR = new GregorianCalendar().get(Calendar.YEAR);
   }
   
   private final String formatOrder;
   private final int pivotYear;
   private final Calendar calendar;
   
   /**
    * The format order lists the date parts in input order,
    * e.g. "dMy" reads "05.08.2011" as August 5th, 2011
    * 
    * @param formatOrder  ordered list of 'd's 'M's and 'y's
    * @param pivotYear    reference year for expanding 2-digit years,
    *                     also used when the input has no year
    * @param timeZone     e.g. TimeZone.getTimeZone("GMT")
    */
   public DateParser(String formatOrder, int pivotYear, TimeZone timeZone) {
      this.formatOrder = formatOrder;
      this.pivotYear = pivotYear;
      // One shared calendar is reused for each parse, which is why parseDate is synchronized.
      this.calendar = new GregorianCalendar(timeZone);
   }   
   
   /**
    * 
    * 
    * @param input string to parse into a date object
    * @return Date or null if string resembles no date
    * @throws IllegalArgumentException
    */
   public synchronized Date parseDate(String input) {
      if (input == null) {
         return null;
      }
      input = input.trim();
      
      // A six-character input without dots or slashes is read as three two-digit parts in format
      // order with year expansion, so "050811" becomes 2011; non-digit text here throws
      // NumberFormatException out of this method.
      if (!input.contains(".") && !input.contains("/") && input.length() == 6) {
         // six-digit date found
         Integer.parseInt(input);
         return parseWithOrder(input.substring(0, 2) + "." + input.substring(2, 4) + "." + input.substring(4));
      }
      if (input.length()==0)
         return null;
      
      try {
         return parseWithOrder(input);
      } catch (Exception e) {
         // Any failure from the ordered parse, including the state checks, becomes null.
         return null;
      }
   }
   private Date parseWithOrder(String input) {
      int[] numbers =  {0, 0, 0 }; // numbers in input order
      int numbIndex = -1;
      boolean newNumber = true;
      int chars = 0;
      char delim = '\0';
      boolean done = false;
      
      for (int i = 0; i < input.length(); i++) {
         char c = input.charAt(i);
         if (c >= '0' && c <= '9') {
            if(newNumber){
               numbIndex += 1;
               chars += 1;
               newNumber = false;
            }
            // Only three slots exist; a fourth number would overflow the array and end in null
            // through the caller.
            numbers[numbIndex] = numbers[numbIndex]*10 + c - '0';
         } else {
            // The first non-digit fixes the delimiter; any different separator later rejects the
            // whole input.
            if (delim == '\0') 
               delim = c;
            if (c != delim) {
               done = true;
               break;
            }
            newNumber = true;
            // Parsing stops after a third number has started and hits a delimiter, so trailing
            // text after the year is ignored.
            if (chars == 3)
               break;
         }
      }
      if (done) 
         return null;     
      
      // Two numbers mean day and month, one means year only, three mean all parts, each taken in
      // formatOrder order.
      boolean daySet = (chars == 2 || chars == 3);
      boolean monthSet = (chars == 2 || chars == 3);
      boolean yearSet = (chars == 1 || chars == 3);
      int dayNumber = -1;
      int monthNumber = -1;
      int yearNumber = -1;
      int numberIndex = -1;
      for (int i=0; i < formatOrder.length(); i++) {
         char c = formatOrder.charAt(i);
         if (c == 'd' && daySet && dayNumber == -1) {
            numberIndex += 1;
            dayNumber = numbers[numberIndex];
         } else if (c == 'M' && monthSet && monthNumber == -1) {
            numberIndex += 1;
            monthNumber = numbers[numberIndex];
         } else if (c == 'y' && yearSet && yearNumber == -1) {
            numberIndex += 1;
            yearNumber = numbers[numberIndex];
         }
      }
      if (chars == 3) {
         // expand 98 to 1998
         yearNumber = expandYear(yearNumber, pivotYear);
      } else if (chars == 2) {
         // With no year given the pivot year is used as it stands, without expansion.
         yearNumber = pivotYear;
      } else if (chars == 1) {
         // A lone number is a year and maps to January 1st of that year, e.g. "98" with pivot 2011
         // gives 1st Jan 1998.
         dayNumber = 1;
         monthNumber = 1;
         yearNumber = expandYear(yearNumber, pivotYear);
      } else {
         throw new IllegalStateException("illegal numberCount: " + chars + ", input: '" + input + "'");
      }
      if (dayNumber < 0 || monthNumber < 0 || yearNumber < 0) {
         throw new IllegalStateException("failed to parse input: '" + input + "', day: '" + dayNumber + "', month: '" + monthNumber + "', year: '" + yearNumber + "'");
      }

      calendar.clear();
      calendar.set(yearNumber, monthNumber - 1, dayNumber);
      return calendar.getTime();    
   }
   
   /**
    * Expand a 2-digit year to 4 digits
    * behaviour of this method depends on
    * the value of the pivot parameter.
    * 
    * @param year2digit year; values below 100 are expanded
    * @param pivot      reference year; expanded years lie
    *                   between pivot-80 and pivot+19
    * @return the expanded year
    */
   public static int expandYear(int year2digit, int pivot) {
      int year4d = year2digit;
      if (year2digit < 100) {
         // expand 2-digit year, based on pivot window
         int base = pivot-80;
         // With pivot 2011 the base is 1931, so 98 becomes 1998 and 20 becomes 1920 + 100 = 2020;
         // the window is base to base+99.
         year4d = base-(base%100) + year2digit;
         if (year4d < base) {
            year4d += 100;
         }
      }
      return year4d;
   }
}

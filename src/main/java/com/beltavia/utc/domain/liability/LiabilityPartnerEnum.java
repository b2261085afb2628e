/*
 * Identifies which of two partners a liability belongs to. Each constant carries a partner number,
 * which getNamFromNumber maps back to the constant's name.
 */
package com.beltavia.utc.domain.liability;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "LiabilityPartnerType")
@XmlEnum
public enum LiabilityPartnerEnum {

   P1(1), P2(2);

   private int enumNumber;

   private LiabilityPartnerEnum(int enumNumber) {
      this.enumNumber = enumNumber;
   }

   public static LiabilityPartnerEnum fromValue(String v) {
      return valueOf(v);
   }

   public String value() {
      return name();
   }

   /**
    * Scans the constants for a matching number, so 2 gives "P2" and any number other than 1 or 2,
    * such as 0, gives null.
    */
   public static String getNamFromNumber(int number) {
      String value = null;
      for (LiabilityPartnerEnum lpe : LiabilityPartnerEnum.values()) {
         if (number == lpe.getEnumNumber()) {
            value = lpe.value();
            break;
         }
      }
      return value;
   }

   public int getEnumNumber() {
      return enumNumber;
   }

}

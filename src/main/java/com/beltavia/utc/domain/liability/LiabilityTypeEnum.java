/*
 * Enumerates liability types for XML. Each constant has a number from 1 to 13 in declaration
 * order, which getNamFromNumber maps back to the constant name.
 */
package com.beltavia.utc.domain.liability;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "LiabilityType")
@XmlEnum
public enum LiabilityTypeEnum {

   SavingAccount(1), PayrollAccount(2), CurrentAccount(3), Mortgage(4), ThirdPartyLoan(
         5), OwnCompanyLoan(6), BuildingCredit(7), ConsumerCredit(8), Other(9), BusinessSupplier(
         10), HousingSavingsLoan(11), LowRentHousing(12), Subsidy(13);

   private int enumNumber;

   private LiabilityTypeEnum(int enumNumber) {
      this.enumNumber = enumNumber;
   }

   public static LiabilityTypeEnum fromValue(String v) {
      return valueOf(v);
   }

   /**
    * Searches the constants one by one, so 4 returns "Mortgage" and 13 returns "Subsidy". A number
    * with no constant, such as 0 or 14, returns null rather than throwing.
    */
   public static String getNamFromNumber(int number) {
      String value = null;
      for (LiabilityTypeEnum lte : LiabilityTypeEnum.values()) {
         if (number == lte.getEnumNumber()) {
            value = lte.value();
            break;
         }
      }
      return value;
   }

   public String value() {
      return name();
   }

   public int getEnumNumber() {
      return enumNumber;
   }

}

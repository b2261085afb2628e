/*
 * Enumerates the liability categories as XML values equal to the constant names. fromValue and
 * value convert by exact, case-sensitive name.
 */
package com.beltavia.utc.domain.liability;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "LiabilityCategoryType")
@XmlEnum
public enum LiabilityCategoryEnum {

   Private, Business, Agricultural;

   public static LiabilityCategoryEnum fromValue(String v) {
      return valueOf(v);
   }

   public String value() {
      return name();
   }

}

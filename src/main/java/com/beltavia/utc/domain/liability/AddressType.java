package com.beltavia.utc.domain.liability;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addressType", propOrder = { "fullAddress", "addressInfoLine1", "addressInfoLine2" })
public class AddressType {

   protected String fullAddress;
   // Both lines default to empty strings, so the fallback in getFullAddress joins text rather than
   // nulls when they were never set.
   protected String addressInfoLine1 = "";
   protected String addressInfoLine2 = "";

   public String getFullAddress() {
      // A non-null fullAddress wins, even an empty one. Otherwise the lines are joined with one
      // space, so lines "Main St 1" and "" give "Main St 1 ".
      if (fullAddress != null)
         return fullAddress;
      else
         return addressInfoLine1 + " " + addressInfoLine2;
   }

   public void setFullAddress(String fullAddress) {
      this.fullAddress = fullAddress;
   }

   public String getAddressInfoLine1() {
      return addressInfoLine1;
   }

   public void setAddressInfoLine1(String addressInfoLine1) {
      this.addressInfoLine1 = addressInfoLine1;
   }

   public String getAddressInfoLine2() {
      return addressInfoLine2;
   }

   public void setAddressInfoLine2(String addressInfoLine2) {
      this.addressInfoLine2 = addressInfoLine2;
   }
}

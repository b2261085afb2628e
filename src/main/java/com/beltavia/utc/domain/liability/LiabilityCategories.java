/*
 * Groups liabilities into three lists: private, business and supplier. Each getter creates an
 * empty ArrayList on first use and returns the live list, so callers add entries through the
 * getter rather than through a setter.
 */
package com.beltavia.utc.domain.liability;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listOfLiabilitiesType", propOrder = { "privateLiabilities",
      "businessLiabilities", "supplierLiability" })
public class LiabilityCategories {

   // nillable lets null entries inside these lists be written as nil-marked elements.
   @XmlElement(nillable = true)
   protected List<LiabilitiesType> privateLiabilities;
   @XmlElement(nillable = true)
   protected List<LiabilitiesType> businessLiabilities;
   @XmlElement(nillable = true)
   protected List<LiabilitiesType> supplierLiability;

   public List<LiabilitiesType> getPrivateLiabilities() {
      if (privateLiabilities == null) {
         privateLiabilities = new ArrayList<LiabilitiesType>();
      }
      return privateLiabilities;
   }

   public void setPrivateLiabilities(
         List<LiabilitiesType> privateLiabilities) {
      this.privateLiabilities = privateLiabilities;
   }

   public List<LiabilitiesType> getBusinessLiabilities() {
      if (businessLiabilities == null) {
         businessLiabilities = new ArrayList<LiabilitiesType>();
      }
      return this.businessLiabilities;
   }

   public void setBusinessLiabilities(
         List<LiabilitiesType> businessLiabilities) {
      this.businessLiabilities = businessLiabilities;
   }

   // The getter and setter use the plural name, but the field is supplierLiability, and with field
   // access that field name is the one the XML element uses.
   public List<LiabilitiesType> getSupplierLiabilities() {
      if (supplierLiability == null) {
         supplierLiability = new ArrayList<LiabilitiesType>();
      }
      return this.supplierLiability;
   }

   // Passing null is allowed; the next getter call replaces it with a new empty list.
   public void setSupplierLiabilities(
         List<LiabilitiesType> supplierLiability) {
      this.supplierLiability = supplierLiability;
   }

}

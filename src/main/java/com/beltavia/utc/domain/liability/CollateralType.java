/*
 * Carries up to three free-text collateral entries for a liability as plain strings, marshalled in
 * the order collateral1, collateral2, collateral3.
 */
package com.beltavia.utc.domain.liability;

import java.util.logging.Logger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access lets JAXB fill the private fields directly, so unmarshalling does not go through
 * the setters, and any logic added to them would be bypassed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "collateralType", propOrder = { "collateral1", "collateral2", "collateral3" })
public class CollateralType {

   private static final Logger LOGGER = Logger.getLogger(CollateralType.class.getName());

   private String collateral1;
   private String collateral2;
   private String collateral3;

   public String getCollateral1() {
      return collateral1;
   }

   public void setCollateral1(String collateral1) {
      this.collateral1 = collateral1;
   }

   public String getCollateral2() {
      return collateral2;
   }

   public void setCollateral2(String collateral2) {
      this.collateral2 = collateral2;
   }

   public String getCollateral3() {
      return collateral3;
   }

   public void setCollateral3(String collateral3) {
      this.collateral3 = collateral3;
   }

}

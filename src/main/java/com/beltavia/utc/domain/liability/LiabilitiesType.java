/*
 * Describes one liability entry: the creditor's identity and address, amounts and interest,
 * collateral, registration date, quotas for each partner and for children, account and
 * classification strings, amortization and share of equity. JAXB binds every field directly in the
 * propOrder sequence. The accessors only pass references through, so the nested objects returned
 * by the getters are the live ones held here.
 */
package com.beltavia.utc.domain.liability;

import com.beltavia.utc.domain.person.OrganizationNameType;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Every propOrder entry must match a field name exactly as written, liabiltyType included.
 * Renaming a field without updating this list makes the JAXB context fail to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "liabilitiesListingType", propOrder = { "liabiltyType",
      "creditorName", "creditorBusiness", "creditorAddress",
      "liabilityAmount", "liabilityInterest", "liabilityInterestPercentage",
      "collateralType", "registerDate", "partner1Quota", "partner2Quota",
      "kidsQuota", "accountNumber", "liabilityCategory", "liabilityPartner",
      "amortization", "shareOfEquity" })
public class LiabilitiesType {

   private String liabiltyType;
   // The nested creditor, business, address and collateral objects start non-null, so callers can
   // fill them through the getters without a null check. A setter can still replace one with null.
   private CreditorNameType creditorName = new CreditorNameType();
   private OrganizationNameType creditorBusiness = new OrganizationNameType();
   private AddressType creditorAddress = new AddressType();
   // Amounts, rates, quotas and the other numbers are boxed Doubles, so a missing element stays
   // null instead of 0.0. Unboxing a null one throws NullPointerException.
   protected Double liabilityAmount;
   protected Double liabilityInterest;
   private Double liabilityInterestPercentage;
   private CollateralType collateralType = new CollateralType();
   // The Date is held by reference, so getRegisterDate returns the same mutable object that was
   // passed to setRegisterDate.
   private Date registerDate;
   private Double partner1Quota;
   private Double partner2Quota;
   private Double kidsQuota;
   private String accountNumber;
   // Category and partner are kept as plain strings, so nothing here ties their values to a fixed
   // set.
   private String liabilityCategory;
   private String liabilityPartner;
   private Double amortization;
   private Double shareOfEquity;

   public String getLiabiltyType() {
      return liabiltyType;
   }

   public void setLiabiltyType(String liabiltyType) {
      this.liabiltyType = liabiltyType;
   }

   public CreditorNameType getCreditorName() {
      return creditorName;
   }

   public void setCreditorName(CreditorNameType creditorName) {
      this.creditorName = creditorName;
   }

   public OrganizationNameType getCreditorBusiness() {
      return creditorBusiness;
   }

   public void setCreditorBusiness(OrganizationNameType creditorBusiness) {
      this.creditorBusiness = creditorBusiness;
   }

   public AddressType getCreditorAddress() {
      return creditorAddress;
   }

   public void setCreditorAddress(AddressType creditorAddress) {
      this.creditorAddress = creditorAddress;
   }

   public Double getLiabilityAmount() {
      return liabilityAmount;
   }

   public void setLiabilityAmount(Double liabilityAmount) {
      this.liabilityAmount = liabilityAmount;
   }

   public Double getLiabilityInterest() {
      return liabilityInterest;
   }

   public void setLiabilityInterest(Double liabilityInterest) {
      this.liabilityInterest = liabilityInterest;
   }

   public Double getLiabilityInterestPercentage() {
      return liabilityInterestPercentage;
   }

   public void setLiabilityInterestPercentage(
         Double liabilityInterestPercentage) {
      this.liabilityInterestPercentage = liabilityInterestPercentage;
   }

   public CollateralType getCollateralType() {
      return collateralType;
   }

   public void setCollateralType(CollateralType collateralType) {
      this.collateralType = collateralType;
   }

   public Date getRegisterDate() {
      return registerDate;
   }

   public void setRegisterDate(Date registerDate) {
      this.registerDate = registerDate;
   }

   public Double getPartner1Quota() {
      return partner1Quota;
   }

   public void setPartner1Quota(Double partner1Quota) {
      this.partner1Quota = partner1Quota;
   }

   public Double getPartner2Quota() {
      return partner2Quota;
   }

   public void setPartner2Quota(Double partner2Quota) {
      this.partner2Quota = partner2Quota;
   }

   public Double getKidsQuota() {
      return kidsQuota;
   }

   public void setKidsQuota(Double kidsQuota) {
      this.kidsQuota = kidsQuota;
   }

   public String getAccountNumber() {
      return accountNumber;
   }

   public void setAccountNumber(String accountNumber) {
      this.accountNumber = accountNumber;
   }

   public String getLiabilityCategory() {
      return liabilityCategory;
   }

   public void setLiabilityCategory(String liabilityCategory) {
      this.liabilityCategory = liabilityCategory;
   }

   public String getLiabilityPartner() {
      return liabilityPartner;
   }

   public void setLiabilityPartner(String liabilityPartner) {
      this.liabilityPartner = liabilityPartner;
   }

   public Double getAmortization() {
      return amortization;
   }

   public void setAmortization(Double amortization) {
      this.amortization = amortization;
   }

   public Double getShareOfEquity() {
      return shareOfEquity;
   }

   public void setShareOfEquity(Double shareOfEquity) {
      this.shareOfEquity = shareOfEquity;
   }

}

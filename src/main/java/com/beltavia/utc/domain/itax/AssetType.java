/*
 * JAXB-bound holder for the asset part of a declaration: amounts held as PrivateBusinessType
 * values, a list of life insurance entries, and plain text, number and year details. It is a
 * passive bean with no logic beyond storage. JAXB reads and writes its fields directly, so XML
 * element names and order come from the fields and the propOrder list, not from the accessors.
 * Every property is optional and a null field is left out of the XML; the insurance list is the
 * one field its getter creates on first access.
 */
package com.beltavia.utc.domain.itax;

import com.beltavia.utc.xml.xmladapter.Adapter4;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * propOrder fixes the element sequence on output: the PrivateBusinessType amounts first, then
 * moduleExtension, then the scalar detail fields. Any new mapped field must be added to this list,
 * or JAXB rejects the class when it builds its context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "assetType", propOrder = {
                                          "movablePropertySecuritiesAndAssets",
                                          "movablePropertyCashValue",
                                          "movablePropertyLifeInsurances",
                                          "movablePropertyVehicle",
                                          "movablePropertyHeritageEtc",
                                          "movablePropertyFreeTextAmount",
                                          "propertyHouseOrFlat",
                                          "propertyMarketValue",
                                          "propertyCapitalizedValue",
                                          "selfEmployedbusinessCapital",
                                          "selfEmployedOtherAssets",
                                          "selfEmployedStock",
                                          "selfEmployedLiveStock",
                                          "selfEmployedAssetWithoutProperty",
                                          "totalAmountAssets",
                                          "totalAmountLiabilities",
                                          "totalAmountFiscalAssets",
                                          "fiscalAssetsOtherCanton",
                                          "fiscalAssetsAbroad",
                                          "resultingFiscalAssets",
                                          "moduleExtension",
                                          "moveablePropertyLifeInsurancesTotal",
                                          "moveablePropertyVehicleDescription",
                                          "moveablePropertyVehiclePurchasePrice",
                                          "moveablePropertyVehicleYear",
                                          "movablePropertyFreeText",
                                          "propertyHouseOrFlatTown",
                                          "propertyHouseOrFlatStreet",
                                          "selfEmployedLiveStockInsuranceValue" })
public class AssetType {

    // Each PrivateBusinessType field is an optional child element named after the field; null
    // means the element is absent.
    protected PrivateBusinessType movablePropertySecuritiesAndAssets;
    protected PrivateBusinessType movablePropertyCashValue;
    // nillable lets null entries inside the list be written as elements flagged xsi:nil instead of
    // being dropped.
    @XmlElement(nillable = true)
    protected List<MoveablePropertyLifeInsuranceType> movablePropertyLifeInsurances;
    protected PrivateBusinessType movablePropertyVehicle;
    protected PrivateBusinessType movablePropertyHeritageEtc;
    protected PrivateBusinessType movablePropertyFreeTextAmount;
    protected PrivateBusinessType propertyHouseOrFlat;
    protected PrivateBusinessType propertyMarketValue;
    protected PrivateBusinessType propertyCapitalizedValue;
    protected PrivateBusinessType selfEmployedbusinessCapital;
    protected PrivateBusinessType selfEmployedOtherAssets;
    protected PrivateBusinessType selfEmployedStock;
    protected PrivateBusinessType selfEmployedLiveStock;
    protected PrivateBusinessType selfEmployedAssetWithoutProperty;
    // The totals are stored as given: nothing here derives totalAmountAssets,
    // totalAmountLiabilities or resultingFiscalAssets from the other amounts, so any consistency
    // between them is up to the code that fills them.
    protected PrivateBusinessType totalAmountAssets;
    protected PrivateBusinessType totalAmountLiabilities;
    protected PrivateBusinessType totalAmountFiscalAssets;
    // Like the other amounts, these two are independent fields with no computed link to
    // resultingFiscalAssets.
    protected PrivateBusinessType fiscalAssetsOtherCanton;
    protected PrivateBusinessType fiscalAssetsAbroad;
    protected PrivateBusinessType resultingFiscalAssets;
    // Optional extension block, written after resultingFiscalAssets and before the detail fields
    // because of propOrder.
    protected ModuleExtensionType moduleExtension;
    // Wrapper Double rather than double, so an unset total stays null and is omitted instead of
    // being written as 0.0.
    protected Double moveablePropertyLifeInsurancesTotal;
    protected String moveablePropertyVehicleDescription;
    protected Double moveablePropertyVehiclePurchasePrice;
    // The year is an Integer in Java, but Adapter4 turns it into and from the text of an xs:gYear
    // element; type = String.class names that adapted form for JAXB.
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter4.class)
    @XmlSchemaType(name = "gYear")
    protected Integer moveablePropertyVehicleYear;
    // Plain string elements; an empty string is still written as an empty element, and only null
    // leaves the element out.
    protected String movablePropertyFreeText;
    protected String propertyHouseOrFlatTown;
    protected String propertyHouseOrFlatStreet;
    // Optional Double; null omits the element.
    protected Double selfEmployedLiveStockInsuranceValue;

    public PrivateBusinessType getMovablePropertySecuritiesAndAssets() {
        return movablePropertySecuritiesAndAssets;
    }

    // Setters store the reference given with no copy or check; passing null removes that element
    // from the next marshalled output.
    public void setMovablePropertySecuritiesAndAssets(PrivateBusinessType value) {
        this.movablePropertySecuritiesAndAssets = value;
    }

    public PrivateBusinessType getMovablePropertyCashValue() {
        return movablePropertyCashValue;
    }

    public void setMovablePropertyCashValue(PrivateBusinessType value) {
        this.movablePropertyCashValue = value;
    }

    // Lazy getter: creates and stores an empty ArrayList when the field is null, so it never
    // returns null. Callers add entries to the returned live list; for example, calling add(x) on
    // it for a fresh object leaves a list of size 1 in the field.
    public List<MoveablePropertyLifeInsuranceType> getMovablePropertyLifeInsurances() {
        if (movablePropertyLifeInsurances == null) {
            movablePropertyLifeInsurances = new ArrayList<MoveablePropertyLifeInsuranceType>();
        }
        return this.movablePropertyLifeInsurances;
    }

    public PrivateBusinessType getMovablePropertyVehicle() {
        return movablePropertyVehicle;
    }

    public void setMovablePropertyVehicle(PrivateBusinessType value) {
        this.movablePropertyVehicle = value;
    }

    public PrivateBusinessType getMovablePropertyHeritageEtc() {
        return movablePropertyHeritageEtc;
    }

    public void setMovablePropertyHeritageEtc(PrivateBusinessType value) {
        this.movablePropertyHeritageEtc = value;
    }

    public PrivateBusinessType getMovablePropertyFreeTextAmount() {
        return movablePropertyFreeTextAmount;
    }

    public void setMovablePropertyFreeTextAmount(PrivateBusinessType value) {
        this.movablePropertyFreeTextAmount = value;
    }

    public PrivateBusinessType getPropertyHouseOrFlat() {
        return propertyHouseOrFlat;
    }

    public void setPropertyHouseOrFlat(PrivateBusinessType value) {
        this.propertyHouseOrFlat = value;
    }

    public PrivateBusinessType getPropertyMarketValue() {
        return propertyMarketValue;
    }

    public void setPropertyMarketValue(PrivateBusinessType value) {
        this.propertyMarketValue = value;
    }

    public PrivateBusinessType getPropertyCapitalizedValue() {
        return propertyCapitalizedValue;
    }

    public void setPropertyCapitalizedValue(PrivateBusinessType value) {
        this.propertyCapitalizedValue = value;
    }

    public PrivateBusinessType getSelfEmployedbusinessCapital() {
        return selfEmployedbusinessCapital;
    }

    public void setSelfEmployedbusinessCapital(PrivateBusinessType value) {
        this.selfEmployedbusinessCapital = value;
    }

    public PrivateBusinessType getSelfEmployedOtherAssets() {
        return selfEmployedOtherAssets;
    }

    public void setSelfEmployedOtherAssets(PrivateBusinessType value) {
        this.selfEmployedOtherAssets = value;
    }

    public PrivateBusinessType getSelfEmployedStock() {
        return selfEmployedStock;
    }

    public void setSelfEmployedStock(PrivateBusinessType value) {
        this.selfEmployedStock = value;
    }

    public PrivateBusinessType getSelfEmployedLiveStock() {
        return selfEmployedLiveStock;
    }

    public void setSelfEmployedLiveStock(PrivateBusinessType value) {
        this.selfEmployedLiveStock = value;
    }

    public PrivateBusinessType getSelfEmployedAssetWithoutProperty() {
        return selfEmployedAssetWithoutProperty;
    }

    public void setSelfEmployedAssetWithoutProperty(PrivateBusinessType value) {
        this.selfEmployedAssetWithoutProperty = value;
    }

    public PrivateBusinessType getTotalAmountAssets() {
        return totalAmountAssets;
    }

    public void setTotalAmountAssets(PrivateBusinessType value) {
        this.totalAmountAssets = value;
    }

    public PrivateBusinessType getTotalAmountLiabilities() {
        return totalAmountLiabilities;
    }

    public void setTotalAmountLiabilities(PrivateBusinessType value) {
        this.totalAmountLiabilities = value;
    }

    public PrivateBusinessType getTotalAmountFiscalAssets() {
        return totalAmountFiscalAssets;
    }

    public void setTotalAmountFiscalAssets(PrivateBusinessType value) {
        this.totalAmountFiscalAssets = value;
    }

    public PrivateBusinessType getFiscalAssetsOtherCanton() {
        return fiscalAssetsOtherCanton;
    }

    public void setFiscalAssetsOtherCanton(PrivateBusinessType value) {
        this.fiscalAssetsOtherCanton = value;
    }

    public PrivateBusinessType getFiscalAssetsAbroad() {
        return fiscalAssetsAbroad;
    }

    public void setFiscalAssetsAbroad(PrivateBusinessType value) {
        this.fiscalAssetsAbroad = value;
    }

    public PrivateBusinessType getResultingFiscalAssets() {
        return resultingFiscalAssets;
    }

    public void setResultingFiscalAssets(PrivateBusinessType value) {
        this.resultingFiscalAssets = value;
    }

    // The lower-case m in getmoduleExtension has no effect on the XML mapping, since JAXB accesses
    // fields here, not accessors.
    public ModuleExtensionType getmoduleExtension() {
        return moduleExtension;
    }

    public void setmoduleExtension(ModuleExtensionType value) {
        this.moduleExtension = value;
    }

    public Double getMoveablePropertyLifeInsurancesTotal() {
        return moveablePropertyLifeInsurancesTotal;
    }

    public void setMoveablePropertyLifeInsurancesTotal(Double value) {
        this.moveablePropertyLifeInsurancesTotal = value;
    }

    public String getMoveablePropertyVehicleDescription() {
        return moveablePropertyVehicleDescription;
    }

    public void setMoveablePropertyVehicleDescription(String value) {
        this.moveablePropertyVehicleDescription = value;
    }

    public Double getMoveablePropertyVehiclePurchasePrice() {
        return moveablePropertyVehiclePurchasePrice;
    }

    public void setMoveablePropertyVehiclePurchasePrice(Double value) {
        this.moveablePropertyVehiclePurchasePrice = value;
    }

    // Returns the Integer year as stored; conversion to gYear text happens only during
    // marshalling, through Adapter4.
    public Integer getMoveablePropertyVehicleYear() {
        return moveablePropertyVehicleYear;
    }

    public void setMoveablePropertyVehicleYear(Integer value) {
        this.moveablePropertyVehicleYear = value;
    }

    public String getMovablePropertyFreeText() {
        return movablePropertyFreeText;
    }

    public void setMovablePropertyFreeText(String value) {
        this.movablePropertyFreeText = value;
    }

    public String getPropertyHouseOrFlatTown() {
        return propertyHouseOrFlatTown;
    }

    public void setPropertyHouseOrFlatTown(String value) {
        this.propertyHouseOrFlatTown = value;
    }

    public String getPropertyHouseOrFlatStreet() {
        return propertyHouseOrFlatStreet;
    }

    public void setPropertyHouseOrFlatStreet(String value) {
        this.propertyHouseOrFlatStreet = value;
    }

    public Double getSelfEmployedLiveStockInsuranceValue() {
        return selfEmployedLiveStockInsuranceValue;
    }

    public void setSelfEmployedLiveStockInsuranceValue(Double value) {
        this.selfEmployedLiveStockInsuranceValue = value;
    }

    // Replaces the list reference itself, so later changes to the caller's list show up here.
    // Passing null makes the next getMovablePropertyLifeInsurances call install a new empty list.
    public void setMovablePropertyLifeInsurances(List<MoveablePropertyLifeInsuranceType> movablePropertyLifeInsurances) {
        this.movablePropertyLifeInsurances = movablePropertyLifeInsurances;
    }
    
    
}

package com.beltavia.utc.domain.itax;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access applies: the four fields are bound in propOrder order, so moduleExtension comes
 * before costs, revenue and segmentInvestment.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "segmentListType", propOrder = {
        "moduleExtension",
        "costs",
        "revenue",
        "segmentInvestment"
})
public class SegmentListType {

    protected ModuleExtensionType moduleExtension;
    // All three amounts are independent and nullable. A line with no revenue leaves that element
    // out rather than writing 0, so callers must check for null before doing arithmetic.
    protected Double costs;
    protected Double revenue;
    protected Double segmentInvestment;

    /**
     * Gets the value of the moduleExtension property.
     *
     * @return
     *     possible object is
     *     {@link ModuleExtensionType }
     *
     */
    public ModuleExtensionType getmoduleExtension() {
        return moduleExtension;
    }

    /**
     * Sets the value of the moduleExtension property.
     *
     * @param value
     *     allowed object is
     *     {@link ModuleExtensionType }
     *
     */
    public void setmoduleExtension(ModuleExtensionType value) {
        this.moduleExtension = value;
    }

    /**
     * Gets the value of the costs property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getCosts() {
        return costs;
    }

    /**
     * Sets the value of the costs property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setCosts(Double value) {
        this.costs = value;
    }

    /**
     * Gets the value of the revenue property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getRevenue() {
        return revenue;
    }

    /**
     * Sets the value of the revenue property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setRevenue(Double value) {
        this.revenue = value;
    }

    /**
     * Gets the value of the segmentInvestment property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getSegmentInvestment() {
        return segmentInvestment;
    }

    /**
     * Sets the value of the segmentInvestment property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setSegmentInvestment(Double value) {
        this.segmentInvestment = value;
    }

}

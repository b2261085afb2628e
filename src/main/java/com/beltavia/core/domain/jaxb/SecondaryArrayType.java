package com.beltavia.core.domain.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import unnamed.ConditionalEntity;
import unnamed.ArrayConstraintsAdapter;
import unnamed.BooleanEntity;
import unnamed.DateEntity;
import unnamed.DecimalDataItem;
import unnamed.ExpressionValueEntity;
import unnamed.PathReference;
import unnamed.ExpressionString;
import unnamed.StringEntity;

/**
 * propOrder fixes the order of the child elements on output: primary, then primaryKeys, the
 * hysteresis bounds, local children and constraints.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "secondaryArrayType", propOrder = {
    "primary",
    "primaryKeys",
    "hysteresisUpper",
    "hysteresisLower",
    "localChildren",
    "constraints"
})
public class SecondaryArrayType
    extends ConditionalEntity
{

    @XmlElement(type = PathReference.class)
    protected PathReference primary;
    // This field has no @XmlElement; with field access it still binds, as element "primaryKeys".
    protected PrimaryKeys primaryKeys;
    @XmlElement(type = ExpressionString.class)
    protected ExpressionString hysteresisUpper;
    @XmlElement(type = ExpressionString.class)
    protected ExpressionString hysteresisLower;
    // The element name decides the class created, for example a "date" element becomes a
    // DateEntity; any other element name is not bound to this list.
    @XmlElements({
        @XmlElement(name = "string", type = StringEntity.class),
        @XmlElement(name = "date", type = DateEntity.class),
        @XmlElement(name = "decimal", type = DecimalDataItem.class),
        @XmlElement(name = "boolean", type = BooleanEntity.class)
    })
    protected List<ConditionalEntity> localChildren;
    // The field type is narrowed to ArrayConstraintsAdapter, which is also the return type of the
    // overriding getter.
    @XmlElement(type = ArrayConstraintsAdapter.class)
    protected ArrayConstraintsAdapter constraints;
    @XmlAttribute(name = "ignoreIrrelevantPrimaryValues")
    protected Boolean ignoreIrrelevantPrimaryValues;
    @XmlAttribute(name = "updatePrimaryOnRemove")
    protected Boolean updatePrimaryOnRemove;
    @XmlAttribute(name = "rejectionMessageCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String rejectionMessageCode;

    /**
     * Gets the value of the primary property.
     * 
     * @return
     *     possible object is
     *     {@link PathReference }
     *     
     */
    public PathReference getPrimary() {
        return primary;
    }

    /**
     * Sets the value of the primary property.
     * 
     * @param value
     *     allowed object is
     *     {@link PathReference }
     *     
     */
    public void setPrimary(PathReference value) {
        this.primary = value;
    }

    /**
     * Gets the value of the primaryKeys property.
     * 
     * @return
     *     possible object is
     *     {@link PrimaryKeys }
     *     
     */
    public PrimaryKeys getPrimaryKeys() {
        return primaryKeys;
    }

    /**
     * Sets the value of the primaryKeys property.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimaryKeys }
     *     
     */
    public void setPrimaryKeys(PrimaryKeys value) {
        this.primaryKeys = value;
    }

    /**
     * Gets the value of the hysteresisUpper property.
     * 
     * @return
     *     possible object is
     *     {@link ExpressionString }
     *     
     */
    public ExpressionString getHysteresisUpper() {
        return hysteresisUpper;
    }

    /**
     * Sets the value of the hysteresisUpper property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExpressionString }
     *     
     */
    public void setHysteresisUpper(ExpressionString value) {
        this.hysteresisUpper = value;
    }

    /**
     * Gets the value of the hysteresisLower property.
     * 
     * @return
     *     possible object is
     *     {@link ExpressionString }
     *     
     */
    public ExpressionString getHysteresisLower() {
        return hysteresisLower;
    }

    /**
     * Sets the value of the hysteresisLower property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExpressionString }
     *     
     */
    public void setHysteresisLower(ExpressionString value) {
        this.hysteresisLower = value;
    }

    /**
     * Gets the value of the localChildren property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the localChildren property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLocalChildren().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StringEntity }
     * {@link DateEntity }
     * {@link DecimalDataItem }
     * {@link BooleanEntity }
     * 
     * 
     */
    public List<ConditionalEntity> getLocalChildren() {
        // Only StringEntity, DateEntity, DecimalDataItem and BooleanEntity have element names
        // here, so other ConditionalEntity subclasses added through this list have no matching
        // element when marshalled.
        if (localChildren == null) {
            localChildren = new ArrayList<ConditionalEntity>();
        }
        return this.localChildren;
    }

    /**
     * Gets the value of the constraints property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayConstraintsAdapter }
     *     
     */
    @Override
    public ArrayConstraintsAdapter getConstraints() {
        return constraints;
    }

    /**
     * Sets the value of the constraints property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayConstraintsAdapter }
     *     
     */
    public void setConstraints(ArrayConstraintsAdapter value) {
        this.constraints = value;
    }

    /**
     * Gets the value of the ignoreIrrelevantPrimaryValues property.
     * 
     */
    public boolean isIgnoreIrrelevantPrimaryValues() {
        // An absent ignoreIrrelevantPrimaryValues attribute reads as false.
        if (ignoreIrrelevantPrimaryValues == null) {
            return false;
        } else {
            return ignoreIrrelevantPrimaryValues;
        }
    }

    /**
     * Sets the value of the ignoreIrrelevantPrimaryValues property.
     * 
     */
    public void setIgnoreIrrelevantPrimaryValues(Boolean value) {
        this.ignoreIrrelevantPrimaryValues = value;
    }

    /**
     * Gets the value of the updatePrimaryOnRemove property.
     * 
     */
    public boolean isUpdatePrimaryOnRemove() {
        // An absent updatePrimaryOnRemove attribute reads as false.
        if (updatePrimaryOnRemove == null) {
            return false;
        } else {
            return updatePrimaryOnRemove;
        }
    }

    /**
     * Sets the value of the updatePrimaryOnRemove property.
     * 
     */
    public void setUpdatePrimaryOnRemove(Boolean value) {
        this.updatePrimaryOnRemove = value;
    }

    /**
     * Gets the value of the rejectionMessageCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRejectionMessageCode() {
        return rejectionMessageCode;
    }

    /**
     * Sets the value of the rejectionMessageCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRejectionMessageCode(String value) {
        this.rejectionMessageCode = value;
    }

    // Anonymous type, so it exists only as the primaryKeys child of a secondary array.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "entries"
    })
    public static class PrimaryKeys {

        // The same four element names as localChildren, but the list holds ExpressionValueEntity.
        @XmlElements({
            @XmlElement(name = "string", type = StringEntity.class),
            @XmlElement(name = "date", type = DateEntity.class),
            @XmlElement(name = "decimal", type = DecimalDataItem.class),
            @XmlElement(name = "boolean", type = BooleanEntity.class)
        })
        protected List<ExpressionValueEntity> entries;

        /**
         * Gets the value of the entries property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the entries property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getEntries().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link StringEntity }
         * {@link DateEntity }
         * {@link DecimalDataItem }
         * {@link BooleanEntity }
         * 
         * 
         */
        public List<ExpressionValueEntity> getEntries() {
            if (entries == null) {
                entries = new ArrayList<ExpressionValueEntity>();
            }
            return this.entries;
        }

    }

}

/*
 * JAXB-bound record of which forms accompany a declaration: a set of optional Boolean flags, two
 * free texts, a location-and-date string and an optional extension block. JAXB reads and writes
 * the fields directly, with each Boolean flag passing through Adapter6 as an xs:boolean element.
 * The accessors only store and return field values, with no checks or derived state.
 */
package com.beltavia.utc.domain.itax;

import com.beltavia.utc.xml.xmladapter.Adapter6;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * propOrder puts moduleExtension first and locationAndDate last; every mapped field must appear in
 * it, or JAXB context creation fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "attachedFormsType", propOrder = {
                                                  "moduleExtension",
                                                  "attachedPcTaxDeclaration",
                                                  "attachedListOfAssets",
                                                  "attachedWageStatement",
                                                  "attachedColumn3A",
                                                  "attachedBalance",
                                                  "attachedQuestionnaire",
                                                  "attachedQuestionnaireText",
                                                  "attachedExpenses",
                                                  "attachedFreeTextCheckbox",
                                                  "attachedFreeText",
                                                  "locationAndDate" })
public class AttachedFormsType {

    protected ModuleExtensionType moduleExtension;
    // Adapter6 converts between the Boolean field and the string content of an xs:boolean element,
    // and type = String.class tells JAXB that adapted form. Each flag below uses the same pattern.
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter6.class)
    @XmlSchemaType(name = "boolean")
    protected Boolean attachedPcTaxDeclaration;
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter6.class)
    @XmlSchemaType(name = "boolean")
    protected Boolean attachedListOfAssets;
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter6.class)
    @XmlSchemaType(name = "boolean")
    protected Boolean attachedWageStatement;
    // The XML element is named attachedColumn3a with a lower-case a, unlike the field. Renaming
    // the field leaves the XML unchanged, while editing this name changes the document format.
    @XmlElement(name = "attachedColumn3a", type = String.class)
    @XmlJavaTypeAdapter(Adapter6.class)
    @XmlSchemaType(name = "boolean")
    protected Boolean attachedColumn3A;
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter6.class)
    @XmlSchemaType(name = "boolean")
    protected Boolean attachedBalance;
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter6.class)
    @XmlSchemaType(name = "boolean")
    protected Boolean attachedQuestionnaire;
    // Plain string element with no adapter; null omits it, and nothing here links it to the
    // attachedQuestionnaire flag.
    protected String attachedQuestionnaireText;
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter6.class)
    @XmlSchemaType(name = "boolean")
    protected Boolean attachedExpenses;
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter6.class)
    @XmlSchemaType(name = "boolean")
    protected Boolean attachedFreeTextCheckbox;

    // No code here ties this text to attachedFreeTextCheckbox, so either one can be set without
    // the other.
    protected String attachedFreeText;
    protected String locationAndDate;

    // The lower-case m does not affect mapping, since access is by field.
    public ModuleExtensionType getmoduleExtension() {
        return moduleExtension;
    }

    public void setmoduleExtension(ModuleExtensionType value) {
        this.moduleExtension = value;
    }

    // Returns the wrapper Boolean, which is null when the flag was never set or was absent from
    // the input; unboxing it directly in a condition would throw a NullPointerException.
    public Boolean isAttachedPcTaxDeclaration() {
        return attachedPcTaxDeclaration;
    }

    public void setAttachedPcTaxDeclaration(Boolean value) {
        this.attachedPcTaxDeclaration = value;
    }

    public Boolean isAttachedListOfAssets() {
        return attachedListOfAssets;
    }

    public void setAttachedListOfAssets(Boolean value) {
        this.attachedListOfAssets = value;
    }

    public Boolean isAttachedWageStatement() {
        return attachedWageStatement;
    }

    public void setAttachedWageStatement(Boolean value) {
        this.attachedWageStatement = value;
    }

    public Boolean isAttachedColumn3A() {
        return attachedColumn3A;
    }

    public void setAttachedColumn3A(Boolean value) {
        this.attachedColumn3A = value;
    }

    public Boolean isAttachedBalance() {
        return attachedBalance;
    }

    public void setAttachedBalance(Boolean value) {
        this.attachedBalance = value;
    }

    public Boolean isAttachedQuestionnaire() {
        return attachedQuestionnaire;
    }

    public void setAttachedQuestionnaire(Boolean value) {
        this.attachedQuestionnaire = value;
    }

    public String getAttachedQuestionnaireText() {
        return attachedQuestionnaireText;
    }

    public void setAttachedQuestionnaireText(String value) {
        this.attachedQuestionnaireText = value;
    }

    public Boolean isAttachedExpenses() {
        return attachedExpenses;
    }

    public void setAttachedExpenses(Boolean value) {
        this.attachedExpenses = value;
    }

    public Boolean isAttachedFreeTextCheckbox() {
        return attachedFreeTextCheckbox;
    }

    public void setAttachedFreeTextCheckbox(Boolean value) {
        this.attachedFreeTextCheckbox = value;
    }

    public String getAttachedFreeText() {
        return attachedFreeText;
    }

    public void setAttachedFreeText(String value) {
        this.attachedFreeText = value;
    }

    public String getLocationAndDate() {
        return locationAndDate;
    }

    // Stores the string as given; no date parsing or format check happens here.
    public void setLocationAndDate(String value) {
        this.locationAndDate = value;
    }

}

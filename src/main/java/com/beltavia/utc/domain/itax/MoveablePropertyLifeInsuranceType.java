/*
 * Holds one life-insurance entry as a JAXB bean bound by field access, so the propOrder list, not
 * the accessor methods, fixes the XML element names and order. The two year fields are held as
 * Integer but written through Adapter4 as string gYear values.
 */
package com.beltavia.utc.domain.itax;

import com.beltavia.utc.xml.xmladapter.Adapter4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for moveablePropertyLifeInsuranceType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "moveablePropertyLifeInsuranceType", propOrder = { "moduleExtension", "lifeInsuranceCompany", "lifeInsuranceFixtureYear",
		"lifeInsuranceExpirationYear", "lifeInsuranceFiscalValue" })
public class MoveablePropertyLifeInsuranceType {

	// Same extension block as the other form types; under field access the lowercase getter and
	// setter names do not change the bound element.
	protected ModuleExtensionType moduleExtension;

	protected String lifeInsuranceCompany;

	/** Bound as gYear */
	@XmlElement(type = String.class)
	@XmlJavaTypeAdapter(value = Adapter4.class)
	@XmlSchemaType(name = "gYear")
	protected Integer lifeInsuranceFixtureYear;

	/** Bound as gYear */
	@XmlElement(type = String.class)
	@XmlJavaTypeAdapter(value = Adapter4.class)
	@XmlSchemaType(name = "gYear")
	protected Integer lifeInsuranceExpirationYear;
	// Every field is a wrapper type, so null leaves that element out of the XML instead of writing
	// zero.
	protected Double lifeInsuranceFiscalValue;

	public ModuleExtensionType getmoduleExtension() {
		return moduleExtension;
	}

	public void setmoduleExtension(ModuleExtensionType value) {
		this.moduleExtension = value;
	}

	public String getLifeInsuranceCompany() {
		return lifeInsuranceCompany;
	}

	public void setLifeInsuranceCompany(String value) {
		this.lifeInsuranceCompany = value;
	}

	// Returns the Integer held in the field; the gYear text form exists only while Adapter4
	// marshals or unmarshals.
	public Integer getLifeInsuranceFixtureYear() {
		return lifeInsuranceFixtureYear;
	}

	public void setLifeInsuranceFixtureYear(Integer value) {
		this.lifeInsuranceFixtureYear = value;
	}

	public Integer getLifeInsuranceExpirationYear() {
		return lifeInsuranceExpirationYear;
	}

	public void setLifeInsuranceExpirationYear(Integer value) {
		this.lifeInsuranceExpirationYear = value;
	}

	public Double getLifeInsuranceFiscalValue() {
		return lifeInsuranceFiscalValue;
	}

	public void setLifeInsuranceFiscalValue(Double value) {
		this.lifeInsuranceFiscalValue = value;
	}

}

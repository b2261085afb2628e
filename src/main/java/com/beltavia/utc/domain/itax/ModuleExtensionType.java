package com.beltavia.utc.domain.itax;

import com.beltavia.utc.domain.person.CantonType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.w3c.dom.Element;

/**
 * Extension Block specific for the target module.
 * 
 * <p>
 * Java class for moduleExtensionType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "moduleExtensionType", propOrder = { "any", "canton" })
public class ModuleExtensionType {

	// @XmlAnyElement takes an unknown element into a DOM Element without binding it. As a single
	// field, not a list, it holds at most one such element.
	@XmlAnyElement
	protected Element any;

	// canton is a required element, and it comes after the any element in propOrder.
	@XmlElement(required = true)
	protected CantonType canton;

	/**
	 * Gets the value of the any property.
	 * 
	 * @return possible object is {@link Element }
	 * 
	 */
	public Element getAny() {
		return any;
	}

	/**
	 * Sets the value of the any property.
	 * 
	 * @param value
	 *            allowed object is {@link Element }
	 * 
	 */
	public void setAny(Element value) {
		this.any = value;
	}

	/**
	 * Gets the value of the canton property.
	 * 
	 * @return possible object is {@link CantonType }
	 * 
	 */
	public CantonType getCanton() {
		return canton;
	}

	/**
	 * Sets the value of the canton property.
	 * 
	 * @param value
	 *            allowed object is {@link CantonType }
	 * 
	 */
	public void setCanton(CantonType value) {
		this.canton = value;
	}

}

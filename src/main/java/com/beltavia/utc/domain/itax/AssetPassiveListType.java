/*
 * JAXB type without fields; instances hold no data and marshal as empty elements.
 */
package com.beltavia.utc.domain.itax;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "assetPassiveListType")
public class AssetPassiveListType {
}

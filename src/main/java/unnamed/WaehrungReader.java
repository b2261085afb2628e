/*
 * Builds a Waehrung from the Whrg, Land and Name attributes of an XML element. It passes them as
 * code, name and country, and zero for the three numeric arguments.
 */
package unnamed;

import com.beltavia.tm.model.CH.Waehrung;

import org.w3c.dom.Element;

final class WaehrungReader extends XmlAttributeReader {

    public Waehrung readWaehrung(Element element) {
        String code = readAttribute(element, "Whrg");
        String country = readAttribute(element, "Land");
        String name = readAttribute(element, "Name");

        return new Waehrung(code, name, country, 0.0, 0, 0.0);
    }
}

/*
 * Checks DescriptorValidator against descriptors built in memory. descriptor() makes a main
 * document with one declaration, then one document for each id, each holding a group with a single
 * attachment. Each case pairs such a descriptor with a list of expected attachment ids.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;
import org.junit.jupiter.api.Test;

/**
 * An e-filing descriptor is accepted only when it names each attachment of the list exactly once.
 */
class FormsfwDescriptorValidatorTest {

    /**
     * Every element below is created in this namespace.
     */
    private static final Namespace NS =
            Namespace.getNamespace("http://www.portal.example/efiling/schemas/efiling_descriptor_01.xsd");

    private static Document descriptor(String... attachmentIds) {
        Element root = new Element("descriptor", NS);
        Element main = new Element("document", NS);
        main.addContent(new Element("declaration", NS).setAttribute("name", "abc-1"));
        root.addContent(main);
        for (String id : attachmentIds) {
            Element doc = new Element("document", NS);
            Element group = new Element("group", NS).setAttribute("name", "Salaire");
            Element attachment = new Element("attachment", NS);
            // A null id leaves the attachment with no id attribute, which is the case the last
            // assertion uses.
            if (id != null) {
                attachment.setAttribute("id", id);
            }
            // setAttribute returns the element, so the name is set and the attachment added in one
            // expression.
            group.addContent(attachment.setAttribute("name", "scan"));
            doc.addContent(group);
            root.addContent(doc);
        }
        return new Document(root);
    }

    @Test
    void descriptorMustNameEachAttachmentOnce() throws Exception {
        DescriptorValidator validator = new DescriptorValidator(null);

        // Order does not matter: a1, a2 in the descriptor matches the list a2, a1.
        assertTrue(validator.validate(descriptor("a1", "a2"), Arrays.asList("a2", "a1")));
        assertFalse(validator.validate(descriptor("a1"), Arrays.asList("a1", "a2")), "attachment missing");
        assertFalse(validator.validate(descriptor("a1", "a3"), Arrays.asList("a1")), "unknown attachment");
        assertFalse(validator.validate(descriptor("a1", "a1"), Arrays.asList("a1")), "named twice");
        // An attachment with no id does not give false; it throws a ValueException.
        assertThrows(ValueException.class, () -> validator.validate(descriptor((String) null), Arrays.asList("a1")));
    }
}

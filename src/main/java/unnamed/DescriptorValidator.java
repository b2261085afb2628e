package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdom.Document;
import org.jdom.Element;

/**
 * Checks an e-filing descriptor against the attachments of a document list: each attachment
 * element of the descriptor must name (by its id) an attachment of the list, and each attachment
 * of the list must be named exactly once. Mismatches are logged to the given logger.
 */
public class DescriptorValidator {

    private final Logger logger;

    public DescriptorValidator(Logger logger) {
        this.logger = logger;
    }

    /**
     * Whether the descriptor names exactly the given attachment ids.
     *
     * @throws ValueException when the descriptor has no root or an attachment element has no id
     */
    public boolean validate(Document descriptor, List<String> ids) throws ValueException {
        if (descriptor == null || !descriptor.hasRootElement()) {
            throw new ValueException("Descriptor without root element");
        }
        Set<String> expected = new HashSet<String>(ids);
        Set<String> seen = new HashSet<String>();
        boolean valid = true;
        Iterator<?> it = descriptor.getRootElement().getDescendants();
        while (it.hasNext()) {
            Object node = it.next();
            if (!(node instanceof Element) || !"attachment".equals(((Element) node).getName())) {
                continue;
            }
            String id = ((Element) node).getAttributeValue("id");
            if (id == null) {
                throw new ValueException("Descriptor attachment without id");
            }
            if (!expected.contains(id)) {
                log("Descriptor names unknown attachment '" + id + "'");
                valid = false;
            } else if (!seen.add(id)) {
                log("Descriptor names attachment '" + id + "' twice");
                valid = false;
            }
        }
        for (String id : expected) {
            if (!seen.contains(id)) {
                log("Attachment '" + id + "' missing in descriptor");
                valid = false;
            }
        }
        return valid;
    }

    private void log(String message) {
        if (logger != null) {
            logger.log(Level.WARNING, message);
        }
    }
}

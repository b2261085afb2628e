/*
 * Declares a document with one primary content item and a list of resource entries, which reads
 * its title (also per locale), takes added streams and reports validity.
 */
package unnamed;

import java.util.Locale;
import java.util.logging.Logger;

public interface ArchiveDocument {

    ContentItem primaryItem();

    ResourceEntry[] items();

    void addItem(ResourceEntry item) throws ValueException;

    String titleFor(Locale locale) throws ValueException;

    void addStream(InputStreamSource stream) throws ValueException;

    String title() throws ValueException;

    boolean isValid();

    void setLogger(Logger logger);

}

package unnamed;

/**
 * State handed to every object while a document is written.
 */
public class PdfWriteContext {
}

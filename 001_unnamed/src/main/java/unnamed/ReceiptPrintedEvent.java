package unnamed;

/**
 * Posted on the application event bus once the e-filing receipt has been printed.
 */
public class ReceiptPrintedEvent {
}

package unnamed;

/**
 * The paper a form layout is made for; the originals of some forms come as A3 sheets.
 */
public enum PaperSize {
    A4,
    A3
}

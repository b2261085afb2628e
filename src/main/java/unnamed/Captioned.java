package unnamed;

/**
 * Supplies the label text of a field on demand.
 */
public interface Captioned {

    String getLabel();
}

package unnamed;

/**
 * How a printer setup panel offers the paper tray: chosen in the panel, configured in a dialog of
 * its own, or not at all.
 */
public enum PaperTrayMode {
    SELECT, CONFIG, HIDE;
}

package unnamed;

/**
 * Marker interface for import handlers acting as visitors.
 */
public interface ImportVisitor extends ImportHandler {
}

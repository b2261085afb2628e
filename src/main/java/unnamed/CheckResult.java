package unnamed;

/**
 * Различные статусы, информирующие о состоянии, в котором находятся
 * проблемное поле и/или весь тайл в целом
 */
public enum CheckResult {
    /**
     * Ordered from no problem to most severe.
     */
    OK, WARNING, ERROR
}

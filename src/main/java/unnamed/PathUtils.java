package unnamed;

/**
 * Paths of the domain model, whose steps are separated by "/" ("/personalData/p1").
 */
public final class PathUtils {

    private PathUtils() {
    }

    /**
     * The path of a step below a prefix: joinPath("/personalData", "p1") gives "/personalData/p1".
     * An empty or null prefix, or an absolute step ("/personalData/taxPeriodStart"), leaves the step as it is.
     */
    public static String joinPath(String prefix, String step) {
        if (prefix == null || prefix.isEmpty() || (step != null && step.startsWith("/"))) {
            return step;
        }
        if (step == null || step.isEmpty()) {
            return prefix;
        }
        String head = prefix.endsWith("/") ? prefix.substring(0, prefix.length() - 1) : prefix;
        return head + "/" + step;
    }
}

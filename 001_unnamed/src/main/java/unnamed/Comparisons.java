package unnamed;

public class Comparisons {
}

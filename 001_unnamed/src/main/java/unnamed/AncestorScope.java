package unnamed;

public class AncestorScope {
}

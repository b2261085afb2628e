package unnamed;

public class IndexedScope {
}

package unnamed;

public class abstractBundleTable {
}

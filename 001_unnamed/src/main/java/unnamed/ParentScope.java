package unnamed;

public class ParentScope {
}

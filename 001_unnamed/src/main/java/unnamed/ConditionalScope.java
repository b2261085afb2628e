package unnamed;

public class ConditionalScope {
}

package unnamed;

public interface GlobalsArgument {
}

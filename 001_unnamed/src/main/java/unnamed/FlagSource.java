package unnamed;

public interface FlagSource {
}

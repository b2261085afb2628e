package unnamed;

public interface ModelReader {
}

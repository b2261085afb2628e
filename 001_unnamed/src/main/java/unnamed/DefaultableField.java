package unnamed;

public interface DefaultableField {
}

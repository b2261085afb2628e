package unnamed;

public interface EntityProperty {
}

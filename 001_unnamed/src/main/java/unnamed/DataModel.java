package unnamed;

public interface DataModel {
}

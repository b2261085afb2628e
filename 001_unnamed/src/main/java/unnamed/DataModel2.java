package unnamed;

public interface DataModel2 {
}

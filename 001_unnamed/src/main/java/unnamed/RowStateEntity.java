package unnamed;

public class RowStateEntity {
}

package unnamed;

public interface CalculationData {
}

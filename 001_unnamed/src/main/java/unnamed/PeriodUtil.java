package unnamed;

public class PeriodUtil {
}

package unnamed;

public interface RecordRow {
}

package unnamed;

public interface SeekableStreamSource extends StreamSource2 {
    boolean isSeekable();
}

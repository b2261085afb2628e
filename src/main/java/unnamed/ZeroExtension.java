package unnamed;

/**
 * An IndexedExtension that always reports index 0, used by NullValueRecord.
 */
class ZeroExtension extends ReportRowBase implements IndexedExtension {

    final NullValueRecord owner;


    ZeroExtension(NullValueRecord owner) {
        super(owner);
        this.owner = owner;
    }


    @Override
    public int getIndex() {
        return 0;
    }


    @Override
    public void attach(Extension owner) {

    }
}

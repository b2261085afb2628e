/*
 * Inert NamedSize for NullValueRecord: name and title are null, width and height are zero, and
 * attach does nothing.
 */
package unnamed;

class EmptyTextExtension extends ReportRowBase implements NamedSize {

    final NullValueRecord owner;


    EmptyTextExtension(NullValueRecord owner) {
        super(owner);
        this.owner = owner;
    }


    @Override
    public void attach(Extension owner) {
    }


    @Override
    public String getName() {
        return null;
    }

    
    @Override
    public int getWidth() {
        return 0;
    }

    
    @Override
    public int getHeight() {
        return 0;
    }


    @Override
    public String getTitle() {
        return null;
    }
}

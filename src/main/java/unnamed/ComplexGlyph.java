/*
 * A glyph that also reads an ImageData style from the stream, right after the base glyph fields;
 * the style stays null until readFrom runs.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.logging.Logger;

public class ComplexGlyph extends Glyph {

    private static final Logger log = Logger.getLogger(ComplexGlyph.class.getName());
    private ImageData style;

    public ComplexGlyph() {
        this(0);
    }

    public ComplexGlyph(int key) {
        super(key);
    }

    public ImageData getStyle() {
        return style;
    }

    @Override
    public void readFrom(DataInputStream in) throws IOException {
        // The base fields must be read first because the stream is sequential; reading the style
        // earlier would misalign both.
        super.readFrom(in);
        this.style = new ImageData();
        this.style.read(in);
    }
}

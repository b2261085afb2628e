/*
 * Holds a document's decoded content: fonts, pages, shape styles and image styles. Fonts come
 * either from the document's own list or from a shared FontLibrary. readContent reads four
 * count-prefixed sections in a fixed order, and the version picks how shape styles are decoded.
 * The index lookups return null when the index is too high.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class DocumentContent {

    private static final Logger log = Logger.getLogger(DocumentContent.class.getName());
    private int version;
    private boolean fromLibrary = false;
    private FontLibrary fontLibrary = null;
    private List<FontRecord> fonts = null;
    private List<ContentElement> pages = new ArrayList<>();
    private List<ShapeStyle> paths = new ArrayList<>();
    private List<ImageData> styles = new ArrayList<>();

    /**
     * Without a library, an own font list is created. With a library, fonts stays null until
     * readContent finds embedded fonts.
     */
    public DocumentContent(int version, FontLibrary fontLibrary) {
        this.version = version;
        this.fontLibrary = fontLibrary;
        if (this.fontLibrary == null) {
            fromLibrary = false;
            this.fonts = new ArrayList<>();
        } else {
            fromLibrary = true;
        }
    }

    public void release() {
        fontLibrary = null;
        if (this.fonts != null) {
            this.fonts.clear();
            this.fonts = null;
        }
        if (this.pages != null) {
            this.pages.clear();
            this.pages = null;
        }
        if (this.paths != null) {
            this.paths.clear();
            this.paths = null;
        }
        if (this.styles != null) {
            this.styles.clear();
            this.styles = null;
        }
    }

    public void readContent(DataInputStream in) throws IOException {
        int i;

        int size = in.readInt();
        // Embedded fonts replace the library entirely. A count of zero keeps the library, or keeps
        // the existing own list when there is no library.
        if (size > 0) {
            this.fonts = new ArrayList<>();
            FontRecord font = null;
            for (i = 0; i < size; i++) {
                font = new FontRecord();
                font.readFrom(in);
                this.fonts.add(font);
            }
            this.fromLibrary = false;
            this.fontLibrary = null;
        } else if (this.fontLibrary != null) {
            this.fromLibrary = true;
        }

        size = in.readInt();
        for (i = 0; i < size; i++) {
            ContentPage page = new ContentPage();
            page.readFrom(in);
            addPage(page);
        }

        size = in.readInt();
        for (i = 0; i < size; i++) {
            ShapeStyle ps = new ShapeStyle();
            // Documents at version 10107 or lower use the readQuietly decoding.
            if (this.version <= 10107) {
                ps.readQuietly(in);
            } else {
                ps.read(in);
            }
            paths.add(ps);
        }

        size = in.readInt();
        for (i = 0; i < size; i++) {
            ImageData style = new ImageData();
            style.read(in);
            // Styles pass through addStyle, so duplicates are dropped. For example, three styles
            // where the second equals the first leave two stored, and later indices shift down.
            addStyle(style);
        }
    }

    public boolean addPage(ContentPage page) {
        this.pages.add(page);
        return true;
    }

    public int getPageCount() {
        return pages.size();
    }

    /**
     * Only the upper bound is checked; a negative index makes get throw.
     */
    public ContentPage getPage(int index) {
        if (pages.size() > index) {
            return (ContentPage) pages.get(index);
        }
        return null;
    }

    public FontRecord getFont(int index) {
        // When fromLibrary is true, a library must be set, because the index goes straight to it.
        if (fromLibrary) {
            return fontLibrary.getFont(index);
        } else if (fonts.size() > index) {
            return (FontRecord) fonts.get(index);
        }
        return null;
    }

    public ShapeStyle getPath(int index) {
        if (paths.size() > index) {
            return (ShapeStyle) paths.get(index);
        }
        return null;
    }

    public int addStyle(ImageData style) {
        // Uses equals. An equal style already present returns its existing index instead of being
        // added again.
        int i = styles.indexOf(style);
        if (i != -1) {
            return i;
        }

        styles.add(style);
        return styles.size() - 1;
    }

    public ImageData findStyle(TransformRecord tr) {
        for (int i = 0; i < styles.size(); i++) {
            // Matches a style by comparing its hashCode with the record's index. The transform is
            // set on the stored object itself, so every holder of that style sees the latest
            // transform.
            if (((ImageData) styles.get(i)).hashCode() == tr.getIndex()) {
                ImageData res = (ImageData) styles.get(i);
                res.setTransform(tr.getTransform());
                return res;
            }
        }
        return null;
    }

    public void setFromLibrary(boolean fromLibrary) {
        this.fromLibrary = fromLibrary;
    }

    public int indexOfPage(ContentPage page) {
        for (int i = 0; i < getPageCount(); i++) {
            // Compares by identity, so an equal but distinct page is not found.
            if (page == getPage(i)) {
                return i;
            }
        }
        return -1;
    }
}

/*
 * Loads a document either from a compressed single file (.tfd) or from a form file with an
 * optional compressed background archive (.tfdb), and holds the decoded content, the form pages
 * and a background group. open picks the loader by extension. loadTfd decompresses the whole file,
 * and readDocument then reads the header, content, pages and background blocks in that order.
 * loadTfdx builds the form pages first and then either reads header, content and background from
 * the archive or builds content pages from the form page sizes. The ready flag decides whether the
 * pages and background blocks are decoded or only skipped.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.OrientationRequested;

public class Document2 {

    private static final Logger log = Logger.getLogger(Document2.class.getName());
    /**
     * Preset to 10108 by readHeader and then overwritten by the header; decides which
     * DocumentContent format is read.
     */
    private int version;
    private String filePath = "";
    /**
     * Set from the header or by any method that creates pages; readPages and readBackground decode
     * their blocks only while it is true.
     */
    private boolean ready = false;
    private FontLibrary fontLibrary = null;
    private ThemeLibrary host = null;
    private boolean readOnly = false;
    private ContentGroup background = new ContentGroup();
    private DocumentContent content = null;
    private FormDocument pages = null;
    private boolean enabled = false;

    public Document2(FontLibrary fontLibrary, ThemeLibrary host) {
        this.fontLibrary = fontLibrary;
        this.host = host;
        // With a null font library, DocumentContent keeps its own font list; otherwise it looks
        // fonts up in the library.
        this.content = new DocumentContent(10108, this.fontLibrary);
    }

    public void release() {
        // The font and theme libraries are the handle's, which releases them when no other
        // handle holds them.
        fontLibrary = null;
        host = null;

        // Each part is reset or released and then nulled, and the null checks make a second
        // release call harmless; the getters return null afterwards.
        if (content != null) {
            content.release();
            content = null;
        }

        if (pages != null) {
            pages.reset();
            pages = null;
        }

        if (background != null) {
            background.reset();
            background = null;
        }
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isReady() {
        return ready;
    }

    public FormDocument getPages() {
        return pages;
    }

    public void setPages(FormDocument pages) {
        this.pages = pages;
        this.ready = true;
    }

    public void attachHost(ThemeLibrary host) {
        this.host = host;
        // Creates one form page per content page, so content must already hold its pages and
        // release must not have been called.
        pages = new FormDocument(this.host, this.content.getPageCount());
        for (int i = 0; i < pages.getPageCount(); i++) {
            float width = this.content.getPage(i).getWidth();
            float height = this.content.getPage(i).getHeight();

            pages.getPage3(i).setWidth(width);
            pages.getPage3(i).setHeight(height);
            // Sizes are in points at 72 per inch, with the smaller side as width, and findMedia
            // picks the nearest standard size. For example, 612 by 792 points becomes 8.5 by 11
            // inches.
            pages.getPage3(i).setMediaSize(MediaSize.findMedia(Math.min(width, height) / 72f, Math.max(width, height) / 72f, MediaSize.INCH));

            // Pages with equal width and height fall into the portrait branch.
            if (width > height) {
                pages.getPage3(i).setOrientation(OrientationRequested.LANDSCAPE);
            } else {
                pages.getPage3(i).setOrientation(OrientationRequested.PORTRAIT);
            }

        }
        this.ready = true;
    }

    public ContentGroup getBackground() {
        return background;
    }

    public DocumentContent getContent() {
        return content;
    }

    public void readHeader(DataInputStream in) throws IOException {
        this.version = 10108;
        DataInputStream din = null;
        // The header is a length-prefixed block that is read in full, so any extra header fields
        // cannot misalign the data after it.
        byte[] FileHeader = readBlock(in, in.readInt());
        din = new DataInputStream(new ByteArrayInputStream(FileHeader));
        try {
            // A short block stops at the first missing field. For example, a 4-byte block sets
            // only version, and ready and fromLibrary keep their earlier values.
            this.version = din.readInt();
            this.ready = din.readBoolean();
            this.content.setFromLibrary(din.readBoolean());
        } catch (IOException e) {
            // Ignore incomplete header
        }
        din.close();
        din = null;
        FileHeader = null;

        // The version check runs after the block is consumed, so documents newer than 10108 are
        // rejected here.
        if (this.version > 10108) {
            throw new IOException("Engine version \"10108\" cannot read document version \"" + this.version + "\" !");
        }
    }

    public void readDocument(DataInputStream in) throws IOException {
        readHeader(in);
        if (this.content != null) {
            this.content.release();
        }
        // The content is rebuilt with the version just read, because DocumentContent chooses how
        // to decode shape styles from it. The old content is released first.
        this.content = new DocumentContent(this.version, this.fontLibrary);
        this.content.readContent(in);
        readPages(in);
        readBackground(in);
    }

    /**
     * Marks the document ready so that later pages and background blocks are decoded; the readOnly
     * flag is passed on to the form.
     */
    private void createPages(String sourcefile) {
        pages = new FormDocument(host);
        pages.setReadOnly(readOnly);
        pages.loadFile(sourcefile);
        pages.loadSettings();
        ready = true;
    }

    private void readPages(DataInputStream in) throws IOException {
        // A size of 0 means there is no pages block. Any other size is consumed even when ready is
        // false, so the background block that follows stays aligned.
        int size = in.readInt();
        if (size == 0) {
            return;
        }
        DataInputStream din = null;
        byte pagesBuffer[] = readBlock(in, size);
        din = new DataInputStream(new ByteArrayInputStream(pagesBuffer));
        if (ready) {
            // The page count comes from content, so the content must be read before this block.
            pages = new FormDocument(host, content.getPageCount());
            pages.setReadOnly(readOnly);
            pages.readFrom(din);
        }
        din.close();
        din = null;
        pagesBuffer = null;
    }

    private void readBackground(DataInputStream in) throws IOException {
        // The background block is optional at the end of the stream. Both callers pass streams
        // backed by a byte array, where available() reports the bytes left.
        if (in.available() > 0) {
            int size = in.readInt();
            if (size > 0) {
                DataInputStream din = null;
                byte[] backgroundBuffer = readBlock(in, size);
                din = new DataInputStream(new ByteArrayInputStream(backgroundBuffer));
                if (ready) {
                    background.read(din);
                }
                din.close();
                din = null;
                backgroundBuffer = null;
            }
        }
    }

    /**
     * Reads up to size bytes in chunks of 8192. If the stream ends early, it returns a shorter
     * array instead of failing, and a negative size throws.
     */
    private static byte[] readBlock(DataInputStream in, int size) throws IOException {
        if (size < 0) {
            throw new IOException("Invalid block size: " + size);
        }
        // The initial capacity is capped so that a large declared size does not preallocate memory
        // before any data arrives.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(size, 8192));
        byte[] buf = new byte[8192];
        int remaining = size;
        while (remaining > 0) {
            int n = in.read(buf, 0, Math.min(buf.length, remaining));
            if (n == -1) {
                break;
            }
            out.write(buf, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    /**
     * filePath is stored even when the open fails. The extension comparison includes the dot and
     * is case-sensitive, and a name without a dot returns false.
     */
    public boolean open(String filePath) {
        this.filePath = filePath;

        File file = new File(filePath);
        String name = file.getName();
        String path = file.getParent();
        int p = name.lastIndexOf('.');
        if (p == -1) {
            return false;
        }
        String pureName = name.substring(0, p);
        String ext = name.substring(p);

        if (ext.equals(".tfd")) {
            return loadTfd(filePath);
        }

        if (ext.equals(".tfdx")) {
            // The archive is looked up in a "backgrounds" folder beside the form file, with the
            // same base name. For example, /x/a.tfdx leads to /x/backgrounds/a.tfdb.
            String backName = pureName + ".tfdb";
            File backFile = new File(path, "backgrounds");
            String backFileName = backFile.getAbsolutePath() + File.separator + backName;
            return loadTfdx(filePath, backFileName);
        }

        return false;
    }

    private boolean loadTfd(String filename) {
        try {
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(filename));
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            try {
                // StreamDecompressor logs and swallows its own IOExceptions, so damaged data
                // usually shows up later as an IOException from readDocument.
                StreamDecompressor.decompress(in, bout);
            } finally {
                in.close();
            }
            in = null;
            // The whole decompressed file is held in memory before parsing.
            readDocument(new DataInputStream(new ByteArrayInputStream(bout.toByteArray())));
        } catch (FileNotFoundException e) {
            log.log(Level.WARNING, "Unable to open/create file: " + filename, e);
            return false;
        } catch (IOException e) {
            log.log(Level.WARNING, "IOException. File: " + filename, e);
            return false;
        }
        return true;
    }

    private boolean loadTfdx(String flyerFilename, String backFilename) {
        try {
            createPages(flyerFilename);
            // Only archived forms have a background file. From it, the header, content and
            // background are read, but no pages block.
            if (pages.getSettings().isArchived()) {
                BufferedInputStream in = new BufferedInputStream(new FileInputStream(backFilename));
                ByteArrayOutputStream bout = new ByteArrayOutputStream();
                try {
                    StreamDecompressor.decompress(in, bout);
                } finally {
                    in.close();
                }
                in = null;
                DataInputStream din = new DataInputStream(new ByteArrayInputStream(bout.toByteArray()));

                // readHeader may overwrite ready with the archive's flag, and that value decides
                // whether readBackground decodes.
                readHeader(din);
                if (this.content != null) {
                    this.content.release();
                }
                this.content = new DocumentContent(this.version, this.fontLibrary);
                this.content.readContent(din);

                readBackground(din);
            } else {
                // Without an archive, one content page is made per form page, taking its width
                // from computeBounds and its height from getHeight.
                for (int i = 0; i < getPageCount(); i++) {
                    FormDocumentPage page = pages.getPage3(i);
                    ContentPage newPage = new ContentPage();
                    newPage.setWidth(page.computeBounds());
                    newPage.setHeight(page.getHeight());
                    getContent().addPage(newPage);
                }
            }
        } catch (FileNotFoundException e) {
            log.log(Level.WARNING, "Unable to open/create file: " + backFilename, e);
            return false;
        } catch (IOException e) {
            log.log(Level.WARNING, "IOException. File: " + backFilename, e);
            return false;
        }
        return true;
    }

    /**
     * Requires pages to exist, which open, setPages or attachHost arrange.
     */
    public int getPageCount() {
        return pages.getPageCount();
    }
}

/*
 * Keeps an ordered list of themes and a map of images keyed by id, and loads them from a
 * compressed file or copies them through an in-memory stream. The layout is the images as one
 * length-prefixed block, then a theme count, then each theme in turn. readFrom gives each theme
 * that has an embedded font the bytes of the image matching its font id. findLatestFile picks the
 * newest .tl file in a folder, and addTheme replaces an equal theme instead of adding a second
 * one.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ThemeLibrary {
    private final static Logger logger = Logger.getLogger(ThemeLibrary.class.getName());
    /**
     * resetToDefault adds this same object rather than a copy, so every library reset this way
     * holds one shared instance.
     */
    private final static Theme defaultTheme = new Theme();

    private String fileName = null;
    private ThemeList themes = new ThemeList();
    private HashMap<Integer, ThemeImage> images = new HashMap<>();

    public ThemeLibrary() {
    }

    public ThemeLibrary(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Deep-copies by writing the other library to a byte buffer and reading it back. fileName is
     * not copied, so the copy counts as in memory. A failure is only logged and keeps whatever was
     * read so far.
     */
    public ThemeLibrary(ThemeLibrary other) {
        DataOutputStream dataOut = null;
        DataInputStream dataIn = null;
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            dataOut = new DataOutputStream(byteOut);
            other.writeTo(dataOut);

            dataIn = new DataInputStream(new ByteArrayInputStream(byteOut.toByteArray()));
            this.readFrom(dataIn);
        } catch (IOException e) {
            logger.log(Level.WARNING, "ThemeLibrary(ThemeLibrary src): " + e);
        } finally {
            dataOut = null;
            dataIn = null;
        }
    }

    /**
     * Empties only the theme list; the image map keeps its entries.
     */
    public void clear() {
        this.themes.clear();
    }

    public boolean isInMemory() {
        return this.fileName == null;
    }

    public static String findLatestFile(String path) {
        // Turns backslashes into slashes and keeps everything up to the last slash as the folder,
        // e.g. C:\themes\a.tl gives C:/themes/; a path with no slash returns null.
        path = path.replace('\\', '/');
        int lastSlash = path.lastIndexOf('/');
        if (lastSlash == -1) return null;
        String directory = path.substring(0, lastSlash + 1);
        return pickNewestFile(directory);
    }

    private static String pickNewestFile(String directory) {
        ThemeFileFilter filter = new ThemeFileFilter();
        File dir = new File(directory);
        String[] files = dir.list(filter);

        // A folder that cannot be listed, or holds no .tl file, yields the fixed name tl.tl in
        // that folder, whether or not that file exists.
        if (files == null || files.length == 0) {
            return directory + "tl.tl";
        }

        if (files.length == 1) {
            return directory + files[0];
        }

        // Keeps the largest modification time; on a tie the file listed first wins, and list order
        // is up to the file system.
        String newest = files[0];
        long newestTime = new File(directory + newest).lastModified();

        for (int i = 1; i < files.length; ++i) {
            long time = new File(directory + files[i]).lastModified();
            if (time > newestTime) {
                newest = files[i];
                newestTime = time;
            }
        }

        return directory + newest;
    }


    public static ThemeLibrary load(String fileName) {
        if (fileName == null) {
            return null;
        } else {
            ThemeLibrary library = new ThemeLibrary(fileName);
            // A missing file gives an empty library bound to that name; only an existing file that
            // fails to read makes load return null.
            if (new File(fileName).exists() && !library.readFile(fileName)) {
                return null;
            }
            return library;
        }
    }

    public void writeTo(DataOutputStream out) throws IOException {
        // Images are written first so that readFrom has them when it reaches themes with embedded
        // fonts.
        writeImages(out);
        out.writeInt(this.themes.size());
        for (int i = 0; i < this.themes.size(); ++i) {
            Theme theme = this.themes.get(i);
            theme.writeTo(out);
        }
        out.flush();
    }

    public void readFrom(DataInputStream in) throws IOException {
        readImages(in);
        Theme theme;
        this.themes.clear();
        int count = in.readInt();
        for (int i = 0; i < count; ++i) {
            theme = new Theme();
            theme.readFrom(in);
            if (theme.isFontEmbedded()) {
                // If no image is stored under the theme's font id, the theme's image is cleared
                // instead.
                ThemeImage image = this.images.get(new Integer(theme.getFontId()));
                if (image != null) {
                    theme.setImageData(image.getImageBytes());
                } else {
                    theme.clearImage();
                }
            }
            // Goes through addTheme, so a theme equal to one already read replaces it instead of
            // adding a duplicate.
            this.addTheme(theme);
        }
    }

    public boolean readFile(String fileName) {
        // The old list is dropped before reading, so a failed read leaves no themes, or only those
        // parsed before the error.
        this.themes = new ThemeList();
        try {
            BufferedInputStream fileIn = new BufferedInputStream(new FileInputStream(fileName));
            ByteArrayOutputStream decompressedOut = new ByteArrayOutputStream();
            try {
                CompressionCodec.decompress(fileIn, decompressedOut);
            } finally {
                fileIn.close();
            }
            fileIn = null;

            DataInputStream dataIn = new DataInputStream(
                    new ByteArrayInputStream(decompressedOut.toByteArray()));
            this.readFrom(dataIn);
            dataIn = null;

        } catch (FileNotFoundException e) {
            logger.log(Level.WARNING, "Method ThemeLibrary.ReadFromFile. Unable to open/create file " + fileName);
            return false;
        } catch (IOException e) {
            logger.log(Level.WARNING, "IOException in ThemeLibrary.ReadFromFile. Message: " + e);
            return false;

        }

        return true;
    }


    public int addTheme(Theme theme) {
        // Equality follows Theme.equals. A match is overwritten at its index and that index is
        // returned; otherwise the theme is appended and the last index is returned.
        int index = this.themes.indexOf(theme);
        if (index != -1) {
            this.themes.set(index, theme);
            return index;
        }

        this.themes.addOrReplace(theme);
        return this.themes.size() - 1;
    }

    public Theme getTheme(int index) {
        // Only the upper bound is checked here; a negative index reaches ArrayList.get, which
        // throws IndexOutOfBoundsException.
        if (this.themes.size() > index) {
            return this.themes.get(index);
        } else {
            throw new IllegalArgumentException("ThemaLibrary.getThema: Thema number '" + index + "' does not exist");
        }
    }

    public int getThemeCount() {
        return this.themes.size();
    }

    public String getFileName() {
        return this.fileName;
    }

    public boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        } else if (!(otherObject instanceof ThemeLibrary)) {
            return false;
        } else {
            ThemeLibrary other = (ThemeLibrary) otherObject;
            // Libraries match when file names, theme counts and the hash code of each theme at the
            // same index agree; the closing hashCode check follows from the first two.
            if (!Objects.equals(this.getFileName(), other.getFileName())) {
                return false;
            } else if (this.getThemeCount() != other.getThemeCount()) {
                return false;
            } else {
                for (int i = 0; i < this.getThemeCount(); ++i) {
                    if (this.getTheme(i).hashCode() != other.getTheme(i).hashCode()) {
                        return false;
                    }
                }

                return this.hashCode() == other.hashCode();
            }
        }
    }

    public int hashCode() {
        // Built from file name and count only, e.g. name a.tl with 3 themes hashes the string
        // "a.tl+3", and a null name gives "null+3".
        return (this.getFileName() + "+" + this.getThemeCount()).hashCode();
    }


    private void writeImages(DataOutputStream out) throws IOException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        DataOutputStream dataOut = new DataOutputStream(byteOut);

        // Block layout: image count, then for each entry its key followed by the image's own
        // length-prefixed block, in map iteration order.
        dataOut.writeInt(this.images.size());

        Iterator<Integer> iterator = this.images.keySet().iterator();
        while (iterator.hasNext()) {
            Integer id = iterator.next();
            ThemeImage image = this.images.get(id);
            dataOut.writeInt(id.intValue());
            image.writeTo(dataOut);
        }

        dataOut.flush();
        dataOut.close();
        dataOut = null;

        byte[] bytes = byteOut.toByteArray();
        out.writeInt(bytes.length);
        out.write(bytes);
        out.flush();
    }

    private static byte[] readBlock(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length < 0) {
            throw new IOException("Invalid block length: " + length);
        }
        ByteArrayOutputStream block = new ByteArrayOutputStream(Math.min(length, 8192));
        byte[] chunk = new byte[8192];
        int remaining = length;
        while (remaining > 0) {
            int count = in.read(chunk, 0, Math.min(chunk.length, remaining));
            if (count < 0) {
                break;
            }
            block.write(chunk, 0, count);
            remaining -= count;
        }
        return block.toByteArray();
    }

    private void readImages(DataInputStream in) throws IOException {
        byte[] buffer = readBlock(in);

        DataInputStream dataIn = new DataInputStream(new ByteArrayInputStream(buffer));
        try {
            // The map is emptied first; if an entry fails to parse, the loop stops silently and
            // the entries read before it stay.
            this.images.clear();

            int count = dataIn.readInt();
            for (int i = 0; i < count; ++i) {
                Integer id = new Integer(dataIn.readInt());
                ThemeImage image = new ThemeImage();
                image.readFrom(dataIn);
                this.images.put(id, image);
            }
        } catch (IOException ignored) {
        }

        dataIn.close();
        dataIn = null;
    }

    /**
     * Returns the live map, so changes made by callers alter what writeTo saves.
     */
    public HashMap<Integer, ThemeImage> getImages() {
        return this.images;
    }

    public static Theme getDefaultTheme() {
        return ThemeLibrary.defaultTheme;
    }

    public void resetToDefault() {
        this.addTheme(getDefaultTheme());
    }
}

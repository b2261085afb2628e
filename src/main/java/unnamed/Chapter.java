/*
 * A Chapter is a document that owns a list of pages, its own header fields, image names, color and
 * a theme library, and it can be filled in two ways. Files ending in .ast are decompressed into
 * memory and parsed by readFromStream, which reads a length-prefixed header, then the theme
 * library, then a page count and that many pages, each built with this chapter as its parent.
 * Files ending in .astx go through the inherited loadFile and then loadFromState, which copies
 * fields from a ChapterState handed in with setState. Pages call back into the chapter for its
 * directory, label, caption, image names, title and styles. Two static caches share loaded icons
 * across every chapter.
 */
package unnamed;

import java.awt.Color;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

public final class Chapter extends BaseDocument {
      private static final Logger log = Logger.getLogger(Chapter.class.getName());
      private String title = "";
      /**
       * Counter handed out by getNextGroup; it starts at 0 and only moves forward.
       */
      private int nextGroup = 0;
      private String label = "";
      private String caption = "";
      private String imageFile = "";
      private String thumbnailFile = "";
      /**
       * Default color with red 0, green 51 and blue 153, the same value ChapterState starts from;
       * loadFromState and readFromStream change this object in place with setArgb, while setColor
       * replaces it.
       */
      private ArgbColor color = new ArgbColor(0, 51, 153);
      private boolean enabled = false;
      private String notes = "";
      private String filePath = "";
      /**
       * Pages in document order; positions in this list are what getChapterPage, getPage and
       * findPageIndex work with.
       */
      private List<Page> pages = new ArrayList();
      /**
       * Static, so every Chapter shares one cache keyed by the file name string; the shown code
       * adds entries and never removes them.
       */
      private static HashMap iconCache = new HashMap();
      private static HashMap imageCache = new HashMap();
      /**
       * Held only between setState and loadFromState; until it is set, loadFromState does nothing.
       */
      private ChapterState state;
      /**
       * Returned by the getTitle override, separate from the title field behind getChapterTitle.
       */
      private String headerText = "";

      /**
       * Starts with a fresh theme library holding the default theme; the copy constructor skips
       * this and calls setTheme with the source's theme instead.
       */
      public Chapter() {
         this.theme = new ThemeLibrary();
         this.theme.addTheme(ThemeLibrary.getDefaultTheme());
      }

      /**
       * Copies through the null-mapping setters, except notes and headerText, which are assigned
       * directly; pages are copied one by one through Page.clone, so the two chapters do not share
       * page objects.
       */
      public Chapter(Chapter chapter) {
         this.formatVersion = chapter.getFormatVersion();
         this.setTheme(chapter.getTheme());
         this.setTitle(chapter.getChapterTitle());
         this.setLabel(chapter.getLabel());
         this.setCaption(chapter.getCaption());
         this.setImageFile(chapter.getImageFile());
         this.setThumbnailFile(chapter.getThumbnailFile());
         this.setColor(chapter.getColor());
         this.setEnabled(chapter.isEnabled());
         this.setFilePath(chapter.getFilePath());
         this.notes = chapter.getNotes();
         this.headerText = chapter.getTitle();

         for(int i = 0; i < chapter.getPageCount(); ++i) {
            this.addPage((Page)chapter.getChapterPage(i).clone());
         }

      }

      @Override
      public Object clone() {
         return new Chapter(this);
      }

      /**
       * Clears and drops the theme library, then runs updateChildren on each page, which in Page
       * also clears the page's reference to this chapter.
       */
      @Override
      public void reset() {
         super.reset();
         if (this.theme != null) {
            this.theme.clear();
         }

         this.theme = null;

         for(int i = 0; i < this.pages.size(); ++i) {
            this.pages.get(i).updateChildren();
         }

      }

      public String getFilePath() {
         return this.filePath;
      }

      protected void setFilePath(String filePath) {
         this.filePath = filePath;
      }

      public String getChapterTitle() {
         return this.title;
      }

      /**
       * This setter and the similar ones below map null to an empty string; loadFromState assigns
       * the fields directly and bypasses that mapping.
       */
      public void setTitle(String title) {
         if (title != null) {
            this.title = title;
         } else {
            this.title = "";
         }

      }

      public String getLabel() {
         return this.label;
      }

      public void setLabel(String label) {
         if (label != null) {
            this.label = label;
         } else {
            this.label = "";
         }

      }

      public String getCaption() {
         return this.caption;
      }

      public void setCaption(String caption) {
         if (caption != null) {
            this.caption = caption;
         } else {
            this.caption = "";
         }

      }

      public String getImageFile() {
         return this.imageFile;
      }

      public void setImageFile(String imageFile) {
         if (imageFile != null) {
            this.imageFile = imageFile;
         } else {
            this.imageFile = "";
         }

      }

      public String getThumbnailFile() {
         return this.thumbnailFile;
      }

      public void setThumbnailFile(String thumbnailFile) {
         if (thumbnailFile != null) {
            this.thumbnailFile = thumbnailFile;
         } else {
            this.thumbnailFile = "";
         }

      }

      /**
       * Builds a new java.awt.Color from the stored ArgbColor on each call.
       */
      public Color getColor() {
         return this.color.toColor();
      }

      public void setColor(Color color) {
         this.color = new ArgbColor(color);
      }

      public boolean isEnabled() {
         return this.enabled;
      }

      public void setEnabled(boolean enabled) {
         this.enabled = enabled;
      }

      public String getNotes() {
         return this.notes;
      }

      /**
       * Copies every header field from the held state; the final formatVersion comes from the
       * state's level.
       */
      public void loadFromState() {
         if (this.state != null) {
            this.formatVersion = 0;
            this.title = this.state.getTitle();
            this.label = this.state.getLabel();
            this.caption = this.state.getCaption();
            this.imageFile = this.state.getImageFile();
            this.thumbnailFile = this.state.getThumbnailFile();
            this.color.setArgb(this.state.getColor());
            this.enabled = this.state.isEnabled();
            this.formatVersion = this.state.getLevel();
            this.notes = this.state.getNotes();
            this.headerText = this.state.getHeaderText();
         }

      }

      /**
       * Reads a four-byte length followed by that many bytes, copied in chunks of at most 8192.
       * The initial buffer is capped at 8192 so a large declared length allocates nothing up
       * front; a length of 20000 is read as 8192, 8192 and 3616 bytes. If the stream ends early
       * the loop stops and a shorter array is returned, and a negative length throws.
       */
      private static byte[] readBlock(DataInputStream stream) throws IOException {
         int length = stream.readInt();
         if (length < 0) {
            throw new IOException("Invalid block length: " + length);
         }
         ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
         byte[] chunk = new byte[8192];
         int remaining = length;
         while (remaining > 0) {
            int n = stream.read(chunk, 0, Math.min(remaining, chunk.length));
            if (n == -1) {
               break;
            }
            out.write(chunk, 0, n);
            remaining -= n;
         }
         return out.toByteArray();
      }

      /**
       * Expects, in order, a length-prefixed header block, the theme library, a page count and
       * that many pages. Because the header is parsed from its own block, a header shorter than
       * the field list still leaves the outer stream at the theme library.
       */
      public void readFromStream(DataInputStream stream) throws IOException {
         byte[] buffer = readBlock(stream);
         DataInputStream in = new DataInputStream(new ByteArrayInputStream(buffer));
         // Reset first so a header that ends before the version field leaves it at 0.
         this.formatVersion = 0;

         // older files may end before the later header fields
         try {
            this.title = in.readUTF();
            this.label = in.readUTF();
            this.caption = in.readUTF();
            this.imageFile = in.readUTF();
            this.thumbnailFile = in.readUTF();
            this.color.setArgb(in.readInt());
            this.enabled = in.readBoolean();
            this.formatVersion = in.readInt();
            this.notes = in.readUTF();
            this.headerText = in.readUTF();
         } catch (IOException ignored) {
         }

         in.close();
         in = null;
         // Replaces any existing theme library with one read from the outer stream, not from the
         // header block.
         this.theme = new ThemeLibrary();
         this.theme.readFrom(stream);
         int pageCount = stream.readInt();
         this.pages = new ArrayList();

         for(int i = 0; i < pageCount; ++i) {
            // Each page takes its starting color from this chapter, whose header has just been
            // read.
            Page page = new Page(this);
            // Presets group 1 for a read-only document and 0 otherwise; Page.readFromStream
            // overwrites it whenever the page's own header reaches its group field.
            page.setGroup(this.readOnly ? 1 : 0);
            page.readFromStream(stream);
            this.pages.add(page);
         }
         // Whatever version the header held, the chapter ends with this fixed value once every
         // page has been read.
         this.formatVersion = 0x010b;
      }

      /**
       * Dispatches on the extension from the last dot of the file name, compared case-sensitively:
       * notes.ast goes to loadAstFile and notes.astx to loadAstxFile, while notes.AST or a name
       * without a dot gives false. filePath is stored first, so getDirectory reflects this path
       * even when the extension is rejected.
       */
      public boolean loadChapterFile(String filePath) {
         this.filePath = filePath;
         File file = new File(filePath);
         String fileName = file.getName();
         int dot = fileName.lastIndexOf('.');
         if (dot == -1) {
            return false;
         }
         String ext = fileName.substring(dot);
         if (ext.equals(".ast")) {
            return this.loadAstFile(filePath);
         } else {
            return ext.equals(".astx") ? this.loadAstxFile(filePath) : false;
         }
      }

      /**
       * Returns true without checking what loadFile did; loadFromState then copies fields only if
       * a ChapterState has been set.
       */
      private boolean loadAstxFile(String path) {
         this.loadFile(path);
         this.loadFromState();
         return true;
      }

      /**
       * Decompresses the whole file into memory and parses it from there; the file stream is
       * closed in the finally block even when decompression throws. Any failure is logged and
       * reported as false.
       */
      private boolean loadAstFile(String path) {
         try {
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(path));
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try {
               StreamDecompressor.decompress(in, buffer);
            } finally {
               in.close();
            }
            in = null;
            this.readFromStream(new DataInputStream(new ByteArrayInputStream(buffer.toByteArray())));
            return true;
         } catch (FileNotFoundException e) {
            log.log(Level.WARNING, "Method Chapter.ReadFromFile. Unable to open/create file " + path);
            return false;
         } catch (IOException e) {
            log.log(Level.WARNING, "IOException in Chapter.ReadFromFile. Message: " + e);
            return false;
         }
      }

      /**
       * Turns backslashes into slashes and keeps everything up to and including the last slash, so
       * C:\docs\a.ast gives C:/docs/. An empty path, or one without any separator, gives an empty
       * string.
       */
      public String getDirectory() {
         if (this.filePath.length() > 0) {
            String value = this.filePath.replace('\\', '/');
            int index = value.lastIndexOf('/');
            if (index != -1) {
               return value.substring(0, index + 1);
            }
         }

         return "";
      }

      /**
       * Plain concatenation: with that directory, img/a.png becomes C:/docs/img/a.png, and an
       * absolute path is prefixed too.
       */
      public String resolvePath(String path) {
         String value = this.getDirectory() + path;
         return value;
      }

      /**
       * Gives an empty string, not the bare directory, when no image file is set.
       */
      public String getImagePath() {
         return this.imageFile.length() > 0 ? this.resolvePath(this.imageFile) : "";
      }

      public String getThumbnailPath() {
         return this.thumbnailFile.length() > 0 ? this.resolvePath(this.thumbnailFile) : "";
      }

      /**
       * Falls back from caption to label to title. Only the caption is trimmed before the check,
       * so a caption of spaces is skipped while a label of spaces is returned.
       */
      public String getDisplayName() {
         if (this.caption.trim().length() > 0) {
            return this.caption;
         } else if (this.label.length() > 0) {
            return this.label;
         } else {
            return this.title.length() > 0 ? this.title : "";
         }
      }

      @Override
      public int getPageCount() {
         return this.pages.size();
      }

      /**
       * An index at or past the end gives null instead of throwing.
       */
      public Page getChapterPage(int index) {
         return this.pages.size() > index ? this.pages.get(index) : null;
      }

      @Override
      public AbstractPage getPage(int index) {
         return this.getChapterPage(index);
      }

      public void addPage(Page page) {
         this.pages.add(page);
      }

      /**
       * Position of the first page whose findIndexByName finds the name, or -1 when none does.
       */
      public int findPageIndex(String name) {
         for(int i = 0; i < this.pages.size(); ++i) {
            if (this.pages.get(i).findIndexByName(name) != -1) {
               return i;
            }
         }

         return -1;
      }

      /**
       * Adds the controls of every page, in page order, to the caller's list.
       */
      @Override
      public void collectControls(List collection) {
         for(int i = 0; i < this.pages.size(); ++i) {
            this.pages.get(i).collectAll(collection);
         }

      }

      /**
       * Creates the ImageIcon on the first request for a file name and returns that same object
       * afterward; loadImage does the same with a separate cache, so one file can be held twice.
       */
      public static ImageIcon loadIcon(String file) {
         ImageIcon icon;
         if (!iconCache.containsKey(file)) {
            icon = new ImageIcon(file);
            iconCache.put(file, icon);
         } else {
            icon = (ImageIcon)iconCache.get(file);
         }

         return icon;
      }

      public static ImageIcon loadImage(String file) {
         ImageIcon image;
         if (!imageCache.containsKey(file)) {
            image = new ImageIcon(file);
            imageCache.put(file, image);
         } else {
            image = (ImageIcon)imageCache.get(file);
         }

         return image;
      }

      public void setState(ChapterState chapterState) {
         this.state = chapterState;
      }

      /**
       * Takes only the level from the given state; the held state and the other fields stay as
       * they are.
       */
      public void setLevelFromState(ChapterState chapterState) {
         this.formatVersion = chapterState.getLevel();
      }

      /**
       * Returns the header text, not the chapter title; Page.getTitle reaches the title through
       * getChapterTitle.
       */
      @Override
      public String getTitle() {
         return this.headerText;
      }

   /**
    * The group number of the next page read, counting the pages in document order from 0.
    */
   public int getNextGroup() {
      // Post-increment hands out the current value before advancing; neither readFromStream nor
      // reset puts it back to 0.
      return nextGroup++;
   }
}

/*
 * A Page belongs to one Chapter and holds its size in points, text fields, image names, color,
 * numbering fields and print flags, while its controls and overlays are kept by the parent class.
 * Several getters fall back to the chapter: an empty heading or body uses the chapter's label or
 * caption, image paths use the chapter's names and directory, and styles and title come from the
 * chapter. Data arrives either from readFromStream, which reads a length-prefixed header and then
 * the controls, or from a PageState given to setState and copied in by applyState.
 */
package unnamed;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.print.attribute.standard.MediaSize;
import javax.swing.UIManager;

public final class Page extends AbstractPage {
   private static final Logger log = Logger.getLogger(Page.class.getName());
   public static String assistantMarker = "_ASSISTENT_";
   private float width;
   private float height;
   private String title;
   private String heading;
   private String body;
   private String imageFile;
   private String thumbnailFile;
   /**
    * Null only until the constructor copies a color in; readFromStream and applyState then update
    * this object in place.
    */
   private ArgbColor color;
   private int index;
   private int level;
   private int group;
   private boolean selected;
   /**
    * Used by every fallback getter and by getStyle and getTitle; updateChildren clears it.
    */
   private Chapter chapter;
   private int pageNumber;
   private boolean printable;
   private String comment;
   private String summary;
   /**
    * Set by setState and read only by applyState.
    */
   private PageState state;

   /**
    * Sets every field to its default and then takes the chapter's current color, so the chapter
    * must already hold its color when pages are created.
    */
   public Page(Chapter chapter) {
      // MediaSize.getX with 25400 micrometres per inch gives inches, and 72 points per inch
      // converts them: A4 is 210 mm, about 8.27 in, so about 595.3 points wide; the height is half
      // of 297 mm, about 420.9 points.
      this.width = MediaSize.ISO.A4.getX(25400) * 72.0F;
      this.height = MediaSize.ISO.A4.getY(25400) / 2.0F * 72.0F;
      this.title = "";
      this.heading = "";
      this.body = "";
      this.imageFile = "";
      this.thumbnailFile = "";
      this.color = null;
      this.index = -1;
      this.level = 0;
      this.group = -1;
      this.selected = false;
      this.pageNumber = -1;
      this.printable = true;
      this.comment = "";
      this.summary = "";
      this.chapter = chapter;
      this.setColor(chapter.getColor());
   }

   /**
    * Copies each value from the source page, with computeBounds supplying its width. Controls and
    * overlays are cloned one by one, while the chapter reference is shared with the source.
    */
   public Page(Page page) {
      this.width = MediaSize.ISO.A4.getX(25400) * 72.0F;
      this.height = MediaSize.ISO.A4.getY(25400) / 2.0F * 72.0F;
      this.title = "";
      this.heading = "";
      this.body = "";
      this.imageFile = "";
      this.thumbnailFile = "";
      this.color = null;
      this.index = -1;
      this.level = 0;
      this.group = -1;
      this.selected = false;
      this.pageNumber = -1;
      this.printable = true;
      this.comment = "";
      this.summary = "";
      this.chapter = (Chapter)page.getDocument();
      this.setWidth(page.computeBounds());
      this.setHeight(page.getHeight());
      this.setTitle(page.getPageTitle());
      this.setHeading(page.getHeading());
      this.setBody(page.getBody());
      this.setImageFile(page.getImageFile());
      this.setThumbnailFile(page.getThumbnailFile());
      this.setColor(page.getColor());
      this.setIndex(page.getIndex());
      this.setLevel(page.getLevel());
      this.setGroup(page.getGroup());
      this.setSelected(page.isSelected());
      this.setPrintable(page.isPrintable());
      this.setComment(page.getComment());
      this.setSummary(page.getCaption());
      this.setBounds(page.getBounds());

      int i;
      for(i = 0; i < page.getControlCount(); ++i) {
         this.addControl((AbstractControl)page.getControl(i).clone());
      }

      for(i = 0; i < page.getOverlayCount(); ++i) {
         this.addOverlay((AbstractControl)page.getOverlay(i).clone());
      }

   }

   @Override
   public Object clone() {
      return new Page(this);
   }

   /**
    * After the parent's update the chapter reference is dropped; Chapter.reset calls this for each
    * of its pages.
    */
   @Override
   public void updateChildren() {
      super.updateChildren();
      this.chapter = null;
   }

   @Override
   public BaseDocument getDocument() {
      return this.chapter;
   }

   /**
    * Returns the stored width without computing anything.
    */
   public float computeBounds() {
      return this.width;
   }

   public void setWidth(float width) {
      this.width = width;
   }

   public float getHeight() {
      return this.height;
   }

   public void setHeight(float height) {
      this.height = height;
   }

   public String getPageTitle() {
      return this.title;
   }

   public void setTitle(String title) {
      if (title != null) {
         this.title = title;
      } else {
         this.title = "";
      }

   }

   public String getHeading() {
      return this.heading;
   }

   public void setHeading(String heading) {
      if (heading != null) {
         this.heading = heading;
      } else {
         this.heading = "";
      }

   }

   public String getBody() {
      return this.body;
   }

   public void setBody(String body) {
      if (body != null) {
         this.body = body;
      } else {
         this.body = "";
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

   public Color getColor() {
      return this.color.toColor();
   }

   public void setColor(Color color) {
      this.color = new ArgbColor(color);
   }

   public int getIndex() {
      return this.index;
   }

   public void setIndex(int index) {
      this.index = index;
   }

   public int getLevel() {
      return this.level;
   }

   public void setLevel(int level) {
      this.level = level;
   }

   public int getGroup() {
      return this.group;
   }

   public void setGroup(int group) {
      this.group = group;
   }

   public boolean isSelected() {
      return this.selected;
   }

   public void setSelected(boolean selected) {
      this.selected = selected;
   }

   public boolean isPrintable() {
      return this.printable;
   }

   public void setPrintable(boolean printable) {
      this.printable = printable;
   }

   public String getComment() {
      return this.comment;
   }

   public void setComment(String comment) {
      this.comment = comment;
   }

   /**
    * Styles are looked up through the chapter, so all pages of one chapter share its theme
    * lookups.
    */
   @Override
   public Theme getStyle(int index) {
      return this.chapter.getStyle(index);
   }

   @Override
   public String getTitle() {
      return this.chapter.getChapterTitle();
   }

   /**
    * An empty heading falls back to the chapter's label; getEffectiveBody does the same with the
    * chapter's caption.
    */
   public String getEffectiveHeading() {
      return this.heading.length() > 0 ? this.heading : this.chapter.getLabel();
   }

   public String getEffectiveBody() {
      return this.body.length() > 0 ? this.body : this.chapter.getCaption();
   }

   /**
    * Prefers body, then heading, then title. Only the body is trimmed: with a body of spaces, an
    * empty heading and title Intro the result is Intro, while a heading of spaces would be
    * returned as it is.
    */
   public String getEffectiveTitle() {
      if (this.body.trim().length() > 0) {
         return this.body;
      } else if (this.heading.length() > 0) {
         return this.heading;
      } else {
         return this.title.length() > 0 ? this.title : "";
      }
   }

   /**
    * Prefixes the chapter's directory, which uses forward slashes and ends in one, or is empty
    * when the chapter path has no separator.
    */
   public String resolvePath(String path) {
      String value = this.chapter.getDirectory() + path;
      return value;
   }

   /**
    * Falls back to the chapter's image name when the page has none; when both are empty the result
    * is the chapter directory by itself, for example C:/docs/. getThumbnailFilePath follows the
    * same rule.
    */
   public String getImageFilePath() {
      if (this.imageFile.length() > 0) {
         return this.resolvePath(this.imageFile);
      } else {
         return this.resolvePath(this.chapter.getImageFile());
      }
   }

   public String getThumbnailFilePath() {
      if (this.thumbnailFile.length() > 0) {
         return this.resolvePath(this.thumbnailFile);
      } else {
         return this.resolvePath(this.chapter.getThumbnailFile());
      }
   }

   /**
    * A page's caption is its summary field, which is how the copy constructor copies the summary.
    */
   @Override
   public String getCaption() {
      return this.summary;
   }

   public void setSummary(String summary) {
      this.summary = summary;
   }

   /**
    * Same length-prefixed block reader as Chapter's: a negative length throws, and a stream that
    * ends early yields a shorter array.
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
    * The header block is parsed on its own, so a header that ends early leaves the fields already
    * read filled, the later ones at their previous values, and the outer stream positioned for
    * readControls.
    */
   public void readFromStream(DataInputStream stream) throws IOException {
      byte[] buffer = readBlock(stream);
      DataInputStream in = new DataInputStream(new ByteArrayInputStream(buffer));

      // older files may end before the later header fields
      try {
         this.width = in.readFloat();
         this.height = in.readFloat();
         this.title = in.readUTF();
         this.heading = in.readUTF();
         this.body = in.readUTF();
         this.imageFile = in.readUTF();
         this.thumbnailFile = in.readUTF();
         // Updates the color object created in the constructor instead of replacing it.
         this.color.setArgb(in.readInt());
         this.index = in.readInt();
         this.level = in.readInt();
         // Overwrites the group preset by Chapter.readFromStream only when the header is long
         // enough to reach this field.
         this.group = in.readInt();
         // stored value that is not used
         in.readInt();
         this.selected = in.readBoolean();
         this.printable = in.readBoolean();
         this.comment = in.readUTF();
         this.summary = in.readUTF();
      } catch (IOException ignored) {
      }

      in.close();
      in = null;
      // Controls follow the header block in the outer stream.
      this.readControls(stream);
   }

   /**
    * Starts from the rectangle 0,0,1,1, so the result always contains the origin and is at least 1
    * by 1, and controls with zero or negative width or height are left out. One control at x 10, y
    * 20, size 100 by 50 gives 0,0,110,70.
    */
   private Rectangle2D computeControlBounds() {
      Rectangle2D.Float bounds = new Rectangle2D.Float(0.0F, 0.0F, 1.0F, 1.0F);

      for(int i = 0; i < this.getControlCount(); ++i) {
         if (this.getControl(i).getWidth() > 0.0F && this.getControl(i).getHeight() > 0.0F) {
            Rectangle2D.union(bounds, this.getControl(i).getBounds(), bounds);
         }
      }

      return bounds;
   }

   public float getPreferredWidth() {
      return this.computeBounds();
   }

   /**
    * Stores and returns the bounds height plus their top edge plus twice the look-and-feel scroll
    * bar width; with the example bounds and a width of 17 this is 70 + 0 + 34 = 104.
    */
   public float computeHeight() {
      Rectangle2D bounds = this.computeControlBounds();
      this.setHeight((float)bounds.getHeight() + this.getBottomWithScrollbar(bounds));
      return this.getHeight();
   }

   /**
    * Reads the width from the current UIManager defaults, so the result can change with the look
    * and feel.
    */
   private float getBottomWithScrollbar(Rectangle2D bounds) {
      Number scrollbarWidth = (Number)UIManager.get("ScrollBar.width");
      return (float)(bounds.getY() + scrollbarWidth.doubleValue() * 2.0D);
   }

   /**
    * Collects anchors placed directly on the page and those that are direct children of a group
    * element, skipping any already in the list, then drops those whose target index is -1. Removal
    * runs from the end so deleting an entry does not shift the ones still to be checked. Anchors
    * nested deeper than one group level are not searched.
    */
   public List<Anchor> getTargets() {
      List<Anchor> list = new ArrayList();

      for(int i = 0; i < this.getControlCount(); ++i) {
         AbstractControl control = this.getControl(i);
         if (control instanceof Anchor) {
            if (!list.contains(control)) {
               list.add((Anchor)control);
            }
         } else if (control instanceof GroupElement) {
            GroupElement element = (GroupElement)control;

            for(int k = 0; k < element.getChildCount(); ++k) {
               AbstractControl child = element.getChild(k);
               if (child instanceof Anchor && !list.contains(child)) {
                  list.add((Anchor)child);
               }
            }
         }
      }

      for(int i = list.size() - 1; i >= 0; --i) {
         if (((Anchor)list.get(i)).getTargetIndex() == -1) {
            list.remove(i);
         }
      }

      return list;
   }

   /**
    * Adds the offset to every target index, treating an offset of -1 as 0: targets 2 and 5 with
    * offset 10 give 12 and 15, and with offset -1 give 2 and 5.
    */
   public int[] getTargetIndices(int paragraphOffset) {
      List<Anchor> targets = this.getTargets();
      int[] values = new int[targets.size()];
      int index = 0;

      for(int i = 0; i < targets.size(); ++i) {
         values[index++] = ((Anchor)targets.get(i)).getTargetIndex() + (paragraphOffset != -1 ? paragraphOffset : 0);
      }

      return values;
   }

   /**
    * Copies every field from the held state when one was set; strings are assigned directly, so a
    * null in the state reaches the page.
    */
   public void applyState() {
      if (this.state != null) {
         this.width = this.state.getWidth();
         this.height = this.state.getHeight();
         this.title = this.state.getTitle();
         this.heading = this.state.getHeading();
         this.body = this.state.getBody();
         this.imageFile = this.state.getImageFile();
         this.thumbnailFile = this.state.getThumbnailFile();
         this.color.setArgb(this.state.getColor());
         this.index = this.state.getIndex();
         this.level = this.state.getLevel();
         this.group = this.state.getGroup();
         this.selected = this.state.isSelected();
         this.printable = this.state.isPrintable();
         this.comment = this.state.getComment();
         this.summary = this.state.getSummary();
      }

   }

   public void setState(PageState state) {
      this.state = state;
   }
}

/*
 * Holds the same fields that Page reads from a stream, filled through setters and copied into a
 * Page by Page.applyState after Page.setState. The constructor gives the defaults of a new Page,
 * including the A4-derived size of about 595.3 by 420.9 points, with one difference: color starts
 * at 0, while a Page takes its chapter's color. Setters store values unchecked, null strings
 * included.
 */
package unnamed;

import java.util.logging.Logger;

import javax.print.attribute.standard.MediaSize;

public class PageState {
      private static final Logger log;
      private float width;
      private float height;
      private String title;
      private String heading;
      private String body;
      private String imageFile;
      private String thumbnailFile;
      /**
       * Packed ARGB int passed to ArgbColor.setArgb by applyState; unless setColor is called, the
       * default of 0 replaces the color the page took from its chapter.
       */
      private int color;
      /**
       * Defaults to -1, like group, matching the unset value Page uses.
       */
      private int index;
      private int level;
      /**
       * Assigned straight to the page's group by applyState, replacing any group the page already
       * had.
       */
      private int group;
      private boolean selected;
      private boolean printable;
      private String comment;
      private String summary;

      public float getWidth() {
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

      public String getTitle() {
         return this.title;
      }

      public void setTitle(String title) {
         this.title = title;
      }

      public String getHeading() {
         return this.heading;
      }

      public void setHeading(String heading) {
         this.heading = heading;
      }

      public String getBody() {
         return this.body;
      }

      public void setBody(String body) {
         this.body = body;
      }

      public String getImageFile() {
         return this.imageFile;
      }

      public void setImageFile(String imageFile) {
         this.imageFile = imageFile;
      }

      public String getThumbnailFile() {
         return this.thumbnailFile;
      }

      public void setThumbnailFile(String thumbnailFile) {
         this.thumbnailFile = thumbnailFile;
      }

      public int getColor() {
         return this.color;
      }

      public void setColor(int color) {
         this.color = color;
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

      public String getSummary() {
         return this.summary;
      }

      public void setSummary(String summary) {
         this.summary = summary;
      }

      static {
         log = Logger.getLogger(PageState.class.getName());
      }

      /**
       * Strings start empty so applying an untouched state never puts null into a Page.
       */
      public PageState() {
         // Same size computation as Page: inches from MediaSize times 72 points per inch, with the
         // height halved.
         this.width = MediaSize.ISO.A4.getX(25400) * 72.0F;
         this.height = MediaSize.ISO.A4.getY(25400) / 2.0F * 72.0F;
         this.title = "";
         this.heading = "";
         this.body = "";
         this.imageFile = "";
         this.thumbnailFile = "";
         this.color = 0;
         this.index = -1;
         this.level = 0;
         this.group = -1;
         this.selected = false;
         this.printable = true;
         this.comment = "";
         this.summary = "";
      }
}

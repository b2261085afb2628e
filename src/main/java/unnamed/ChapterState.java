/*
 * Holds the chapter header fields that Chapter.loadFromState copies after Chapter.setState, with
 * defaults matching a new Chapter. Its setters store values as given, null included, unlike
 * Chapter's setters, which turn null into an empty string.
 */
package unnamed;

import java.util.logging.Logger;

public class ChapterState {
      private static final Logger log;
      private String title;
      private String label;
      private String caption;
      private String imageFile;
      private String thumbnailFile;
      /**
       * Packed ARGB int, the form ArgbColor.setArgb takes in Chapter.loadFromState.
       */
      private int color;
      private boolean enabled;
      private String notes;
      private String headerText;
      /**
       * Becomes Chapter.formatVersion in loadFromState and setLevelFromState; the constructor
       * leaves it at the int default of 0.
       */
      private int level;

      public String getTitle() {
         return this.title;
      }

      public void setTitle(String title) {
         this.title = title;
      }

      public String getLabel() {
         return this.label;
      }

      public void setLabel(String label) {
         this.label = label;
      }

      public String getCaption() {
         return this.caption;
      }

      public void setCaption(String caption) {
         this.caption = caption;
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

      public boolean isEnabled() {
         return this.enabled;
      }

      public void setEnabled(boolean enabled) {
         this.enabled = enabled;
      }

      public String getNotes() {
         return this.notes;
      }

      public void setNotes(String notes) {
         this.notes = notes;
      }

      public String getHeaderText() {
         return this.headerText;
      }

      public void setHeaderText(String headerText) {
         this.headerText = headerText;
      }

      public int getLevel() {
         return this.level;
      }

      public void setLevel(int level) {
         this.level = level;
      }

      static {
         log = Logger.getLogger(ChapterState.class.getName());
      }

      /**
       * Strings start empty so an untouched state never copies null into a Chapter; the color is
       * packed from the same red 0, green 51, blue 153 default that Chapter uses.
       */
      public ChapterState() {
         this.title = "";
         this.label = "";
         this.caption = "";
         this.imageFile = "";
         this.thumbnailFile = "";
         this.color = (new ArgbColor(0, 51, 153)).getArgb();
         this.enabled = false;
         this.notes = "";
         this.headerText = "";
      }
}

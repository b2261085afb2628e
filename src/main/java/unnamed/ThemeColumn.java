/*
 * Holds one table column's settings (position, name, width, visibility, pinned flag and title)
 * together with the AbstractControl it belongs to, which only create sets. copyFrom takes every
 * setting from another column, plus that column's control tab order. readFrom fills the fields
 * from a length-prefixed block read off a stream. A column made with the plain constructor has a
 * null table, so copyFrom and toString need columns built through create.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Represents a single column configuration for a table theme,
 * including position, name, width, visibility, pinned status and title.
 */
public final class ThemeColumn {
    private AbstractControl table;
    /**
     * Start values: position -1, empty name and title, and width 0 stay in place until a setter or
     * readFrom replaces them.
     */
    private int position = -1;
    private String name = "";
    private float width = 0;
    private boolean visible;
    private boolean pinned;
    private String title = "";

    /** Creates a new visible ThemeColumn for the given table and position. */
    public static ThemeColumn create(AbstractControl table, int position) {
        ThemeColumn column = new ThemeColumn();
        column.table = table;
        column.setVisible(true);
        column.setPosition(position);
        return column;
    }

    /** Copies all settings from another column. */
    public void copyFrom(ThemeColumn column) {
        // The tab order is copied between the two controls, so both columns must have a non-null
        // table or this throws NullPointerException.
        table.setTabOrder(column.table.getTabOrder());
        setPosition(column.getPosition());
        setName(column.getName());
        setWidth(column.getWidth());
        setVisible(column.isVisible());
        setPinned(column.isPinned());
        setTitle(column.getTitle());
    }

    public AbstractControl getTable() {
        return table;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private static byte[] readBlock(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length < 0) {
            throw new IOException("Invalid block length: " + length);
        }
        // The buffer starts at no more than 8192 bytes, so a large declared length allocates
        // nothing up front; if the stream ends early, fewer bytes than declared come back.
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

    public void readFrom(DataInputStream in) throws IOException {
        byte[] buffer = readBlock(in);

        DataInputStream dataIn = new DataInputStream(new ByteArrayInputStream(buffer));
        try {
            // Reads in fixed order: int position, UTF name, float width, visible, pinned, UTF
            // title. If the block runs short, the IOException is swallowed and fields not yet read
            // keep their earlier values.
            this.position = dataIn.readInt();
            this.name = dataIn.readUTF();
            this.width = dataIn.readFloat();
            this.visible = dataIn.readBoolean();
            this.pinned = dataIn.readBoolean();
            this.title = dataIn.readUTF();
        } catch (IOException ignored) {
        }
        dataIn.close();
        dataIn = null;
    }

    @Override
    public String toString() {
        return "Column: " + this.table.getPath() + "; pos: " + this.position;
    }
}

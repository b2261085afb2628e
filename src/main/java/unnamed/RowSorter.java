package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The sort order of a table layout: the column sorted by and the direction.
 */
public class RowSorter {

    private String column = "";
    private boolean ascending = true;

    public RowSorter() {
    }

    public void writeTo(DataOutputStream out) throws IOException {
        out.writeUTF(column);
        out.writeBoolean(ascending);
    }

    public void readFrom(DataInputStream in) throws IOException {
        column = in.readUTF();
        ascending = in.readBoolean();
    }
}

package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The row filter of a table layout: the column filtered on and the text its cells must show.
 */
public class ColumnConfig {

    private String column = "";
    private String value = "";

    public ColumnConfig() {
    }

    public void writeTo(DataOutputStream out) throws IOException {
        out.writeUTF(column);
        out.writeUTF(value);
    }

    public void readFrom(DataInputStream in) throws IOException {
        column = in.readUTF();
        value = in.readUTF();
    }
}

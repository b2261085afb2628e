package unnamed;

import java.sql.Timestamp;

public interface ResourceEntry extends ContentSource {

    String name();

    int length();

    TreeNode2 parent();

    String mimeType();

    Timestamp modifiedTime();

    int kind();

}

/*
 * Named entity carrying an integer code and a tag, both set at construction and read by no
 * accessor.
 */
package unnamed;

import java.util.logging.Logger;

public class CodedEntity extends NamedEntity {

    private static final Logger logger = Logger.getLogger(CodedEntity.class.getName());

    private int code;
    private String tag;

    public CodedEntity(String name, int code, String tag) {
        super(name);
        this.code = code;
        this.tag = tag;
    }
}

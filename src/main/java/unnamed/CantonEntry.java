/*
 * Pairs a canton's code with its display name and keeps a reference to the registry that created
 * it.
 */
package unnamed;

class CantonEntry {
    private String code;
    private String name;
    final CantonRegistry owner;

    public CantonEntry(CantonRegistry owner, String code, String name) {
        this.owner = owner;
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}

package unnamed;

/**
 * An entry of a submodule holder: it is told its holder and whether input search is allowed.
 */
public interface ChildListener {

    void setOwner(SubmoduleHolder owner);

    void setSearchFlag(boolean flag);
}

/*
 * Holds one parsed group for GroupsXmlParser: the ControlGroup, the marks naming its members, and
 * whether the group has a comment. getMarks returns the live list, which the parser fills
 * directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GroupRecord {
    final GroupsXmlParser owner;
    private ControlGroup group;
    private List<String> marks;
    private boolean named;

    public GroupRecord(GroupsXmlParser forOwner) {
        super();
        owner = forOwner;
        marks = new ArrayList<String>();
        named = false;
    }

    public ControlGroup getGroup() {
        return group;
    }

    public void setGroup(ControlGroup group) {
        this.group = group;
    }

    public List<String> getMarks() {
        return marks;
    }

    public boolean isNamed() {
        return named;
    }

    public void setNamed(boolean named) {
        this.named = named;
    }

}

package unnamed;

import java.util.Date;

/**
 * Extension with an active flag, two dates and a version.
 */
public interface Timestamped extends Extension {

    /**
     * Only the active flag is writable; the dates and version are read-only.
     */
    public boolean isActive();

    public void setActive(boolean b);

    public Date getCreatedDate();

    public Date getModifiedDate();

    public Integer getVersion();

}

package unnamed;

/**
 * Defaults: index 0, flags 1, status OK, disabled.
 */
public class ItemConfig {
    // text
    private String text;
    // icon-id
    private int index = 0;
    // bit flags
    private int flags = 1;
    // status
    private CheckResult status = CheckResult.OK;
    /**
     * Disabled by default; the no-argument constructor keeps this value.
     */
    private boolean enabled = false;

    public ItemConfig() {
    }

    /**
     * Constructs an item from the given text, icon-id, flags and enabled state.
     *
     * @param text    the text of the item
     * @param index   the icon-id of the item
     * @param flags   the flags of the item
     * @param enabled whether the item is enabled
     */
    public ItemConfig(final String text, final int index, final int flags, final boolean enabled) {
        setText(text);
        setIndex(index);
        setFlags(flags);
        setEnabled(enabled);
    }

    /**
     * Constructs an item from an other item (text, icon-id and enabled state).
     *
     * @param itemConfig the item to make a copy from
     */
    public ItemConfig(final ItemConfig itemConfig) {
        setText(itemConfig.getText());
        setIndex(itemConfig.getIndex());
        setEnabled(itemConfig.isEnabled());
    }

    /**
     * Returns the text of the item.
     *
     * @return the text
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the text of the item to the value of <code>text</code>.
     *
     * @param text the text
     */
    public void setText(final String text) {
        this.text = text;
    }

    /**
     * Returns the icon-id of the item.
     *
     * @return the icon-id
     */
    public int getIndex() {
        return index;
    }

    /**
     * Sets the icon-id of the item to the value of <code>index</code>.
     *
     * @param index the new icon-id
     */
    public void setIndex(final int index) {
        this.index = index;
    }

    /**
     * Returns the Flags of the item.
     *
     * @return the Flags
     */
    public int getFlags() {
        return flags;
    }


    /**
     * Sets the <code>Flags</code> of the item. Negative values are replaced by 2.
     *
     * @param flags the new <code>Flags</code>
     */
    public void setFlags(final int flags) {
        this.flags = flags;
        if (this.flags < 0) {
            this.flags = 2;
        }
    }


    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Sets bits without the negative check in setFlags, so a negative mask can leave flags
     * negative.
     */
    public void addFlags(final int flags) {
        this.flags = this.flags | flags;
    }

    public void removeFlags(final int flags) {
        this.flags = this.flags & ~flags;
    }

    /**
     * Returns whether the item has the given flag.
     *
     * @param fl the flag
     * @return <tt>true</tt> if the item has the flag; <tt>false</tt>
     * otherwise
     */
    public boolean hasFlag(final int fl) {
        return (flags & fl) != 0;
    }

    /**
     * Returns whether the item has the given image-id.
     *
     * @param ind the icon-id
     * @return <tt>true</tt> if the item has the icon-id; <tt>false</tt>
     * otherwise
     */
    public boolean hasIndex(final int ind) {
        return index == ind;
    }

    /**
     * Returns the text of the item.
     */
    public String toString() {
        return getText();
    }

    public CheckResult getStatus() {
        return status;
    }

    public void setStatus(CheckResult status) {
        this.status = status;
    }
}

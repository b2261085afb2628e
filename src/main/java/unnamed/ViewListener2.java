/*
 * Traverser extension adding callbacks for an index, a flag and a count change.
 */
package unnamed;

interface ViewListener2 extends Traverser {

    public void onIndexChanged(int index);

    public void onFlagSet(boolean flag);

    public void onCountChanged(int count);
}

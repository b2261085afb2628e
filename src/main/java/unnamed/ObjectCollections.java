/*
 * Holds five untyped lists tied to a tax data module and exposes them only through iterators,
 * along with the counter events inherited from ObservableBase. newSnapshot wraps this collection
 * in a PersonCounter. The iterators come straight from the lists, so their remove changes the
 * collection, and changing a list during iteration fails fast.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

public class ObjectCollections extends ObservableBase {
    private static final Logger logger = Logger.getLogger(ObjectCollections.class.getName());
    private AbstractTaxData module;
    private ArrayList firstList = new ArrayList();
    private ArrayList secondList = new ArrayList();
    private ArrayList thirdList = new ArrayList();
    private ArrayList fourthList = new ArrayList();
    private ArrayList fifthList = new ArrayList();
    private boolean initialized = true;

    public ObjectCollections(AbstractTaxData inOwner) {
        module = inOwner;
    }

    public Iterator iterateFirst() {
        return firstList.iterator();
    }

    public Iterator iterateSecond() {
        return secondList.iterator();
    }

    public Iterator iterateThird() {
        return thirdList.iterator();
    }

    public Iterator iterateFourth() {
        return fourthList.iterator();
    }

    public Iterator iterateFifth() {
        return fifthList.iterator();
    }

    public PersonCounter newSnapshot() {
        PersonCounter snapShot = new PersonCounter(this);
        return snapShot;
    }

    public AbstractTaxData getModule() {
        return module;
    }

}

package unnamed;

/**
 * The priority component of a value record: the priority it was made with and a counter (the
 * combo value's kind).
 */
public class CounterValue implements Prioritized {

    private int priority;
    private int counter;

    public CounterValue(int priority) {
        this.priority = priority;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public int getCounter() {
        return counter;
    }

    public int getPriority() {
        return priority;
    }

    public void attach(Extension owner) {
        if (owner instanceof Prioritized) {
            priority = ((Prioritized) owner).getPriority();
        }
    }

    public void dispose() {
    }
}

package unnamed;

/**
 * value paired with its index, as collected by
 * {@link DataTools#collectIndexedValues(Table)} <br>
 * 
 */
public class IndexedValue2 {

   /**
    * Index and value are fixed at creation; only this package can create instances.
    */
   private int index;
   private AbstractValue value;

   IndexedValue2(int index, AbstractValue value) {
      this.index = index;
      this.value = value;
   }

   public int getIndex() {
      return index;
   }

   public AbstractValue getValue() {
      return value;
   }

}

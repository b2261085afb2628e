package unnamed;

/**
 * The results worked out for one row of a securities income table: the row's own amount and four
 * values that the row's cells take as their defaults.
 */
public class ValueGroups {

   private final DeferredEventHandler owner;
   private Double value;
   private final FractionValue groupOne = new FractionValue("groupOne");
   private final FractionValue groupTwo = new FractionValue("groupTwo");
   private final FractionValue groupThree = new FractionValue("groupThree");
   private final FractionValue groupFour = new FractionValue("groupFour");

   public ValueGroups(DeferredEventHandler owner) {
      this.owner = owner;
   }

   public DeferredEventHandler getOwner() {
      return this.owner;
   }

   public Double getValue() {
      return this.value;
   }

   public void setValue(Double value) {
      this.value = value;
   }

   public FractionValue getGroupOne() {
      return this.groupOne;
   }

   public FractionValue getGroupTwo() {
      return this.groupTwo;
   }

   public FractionValue getGroupThree() {
      return this.groupThree;
   }

   public FractionValue getGroupFour() {
      return this.groupFour;
   }
}

package unnamed;

/**
 * Assigns the value later and marks the target's layout dirty only when the assignment reports a
 * change.
 */
class PrintPageFactory$7 implements Runnable {
   final AbstractValue val$field;
   final String val$value;
   final PrintPageFactory this$0;

   PrintPageFactory$7(PrintPageFactory factory, AbstractValue field, String value) {
      this.this$0 = factory;
      this.val$field = field;
      this.val$value = value;
   }

   public void run() {
      if (this.val$field.assignValue((Object) this.val$value)) {
         this.this$0.target.markLayout(true);
      }

   }
}

package unnamed;

/**
 * Same as the other value task: layout is marked only when the value changed.
 */
class PrintPageFactory$8 implements Runnable {
   final AbstractValue val$field;
   final String val$value;
   final PrintPageFactory this$0;

   PrintPageFactory$8(PrintPageFactory factory, AbstractValue field, String value) {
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

package unnamed;

/**
 * Resets the factory's target, same as the first reset task.
 */
class PrintPageFactory$2 implements Runnable {
   final PrintPageFactory this$0;

   PrintPageFactory$2(PrintPageFactory factory) {
      this.this$0 = factory;
   }

   public void run() {
      ((Resettable)this.this$0.target).reset2();
   }
}

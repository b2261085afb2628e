package unnamed;

/**
 * Resets the factory's target, meant to run on another thread or later.
 */
class PrintPageFactory$1 implements Runnable {
   final PrintPageFactory this$0;

   PrintPageFactory$1(PrintPageFactory factory) {
      this.this$0 = factory;
   }

   public void run() {
      ((Resettable)this.this$0.target).reset2();
   }
}

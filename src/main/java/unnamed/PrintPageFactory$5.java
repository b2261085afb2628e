package unnamed;

/**
 * Defers handing the page settings to the callback.
 */
class PrintPageFactory$5 implements Runnable {
   final PageCallback val$callback;
   final PageSettings val$settings;
   final PrintPageFactory this$0;

   PrintPageFactory$5(PrintPageFactory factory, PageCallback callback, PageSettings settings) {
      this.this$0 = factory;
      this.val$callback = callback;
      this.val$settings = settings;
   }

   public void run() {
      this.val$callback.accept(this.val$settings);
   }
}

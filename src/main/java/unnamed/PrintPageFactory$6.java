package unnamed;

/**
 * Defers passing the page name settings to the handler.
 */
class PrintPageFactory$6 implements Runnable {
   final PageSetupHandler val$handler;
   final PageNameSettings val$settings;
   final PrintPageFactory this$0;

   PrintPageFactory$6(PrintPageFactory factory, PageSetupHandler handler, PageNameSettings settings) {
      this.this$0 = factory;
      this.val$handler = handler;
      this.val$settings = settings;
   }

   public void run() {
      this.val$handler.handle(this.val$settings);
   }
}

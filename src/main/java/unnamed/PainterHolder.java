/*
 * Holds one FormItem, set at construction, and returns it unchanged.
 */
package unnamed;

public class PainterHolder {
    private FormItem painter;
    public PainterHolder(FormItem painter) {
        this.painter=painter;
    }
    public FormItem getPainter() {
        return painter;
    }
}

/*
 * Holds two FormItem references set at construction, never reassigned, and returned unchanged by
 * the getters.
 */
package unnamed;

public class WidgetPair
{
    private FormItem first;
    private FormItem second;

    public WidgetPair(FormItem first, FormItem second)
    {
        this.first = first;
        this.second = second;
    }

    public FormItem getFirst()
    {
        return first;
    }

    public FormItem getSecond()
    {
        return second;
    }
}

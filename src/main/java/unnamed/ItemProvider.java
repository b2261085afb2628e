/*
 * Binds items to a scoped source under a qualifier and reports their infos and keys. It is
 * disposable, and ResourceHub disposes it.
 */
package unnamed;

import com.beltavia.app.tool.Disposable;

import java.util.List;

public interface ItemProvider extends Disposable {
    void bindItems(Qualifier param, ScopedSource param2);

    List<ItemInfo> getItems(ScopedSource param);

    List<Qualifier> getKeys(ScopedSource param);

    boolean hasItems(ScopedSource param);
}

// Stand-in for an SDK list supplier merged by R8 (owner unknown); plain stand-in.
package app.events;

import java.util.List;

public final class EventSource {
    /** Supplies a captured list. */
    public interface ListSupplier {
        List getList();
    }
}

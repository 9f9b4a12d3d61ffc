// Stand-in for Firebase datatransport (com.google.android.datatransport, R8 names); plain stand-in, stores and sends nothing.
package scheduling;

import java.util.ArrayList;
import java.util.List;

import transport.EventContext;

/** WorkInitializer. */
public class ContextRescheduler {
    public final Store store = new Store();
    public final Scheduler scheduler = new Scheduler();

    public static class Store {
        /** No context is active here. */
        public List<EventContext> loadActiveContexts() {
            // Always empty, so nothing is rescheduled; the datatransport event store returns the
            // contexts that still have pending events.
            return new ArrayList<>();
        }
    }

    /** WorkScheduler; schedules nothing here. */
    public static class Scheduler {
        public void schedule(EventContext context, int attempt) {
        }
    }
}

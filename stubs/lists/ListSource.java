// Stand-in for an SDK list supplier merged by R8 (owner unknown); plain stand-in.
package lists;

import java.util.List;

public interface ListSource {
    /** Supplies a captured list. */
    interface Supplier {
        List a();
    }
}

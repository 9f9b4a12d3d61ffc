/*
 * Wraps one object and treats it as a HomeFragment or as a d_2, depending on which interface
 * method is called.
 */
package app.ui;

import io.reactivex.rxjava3.functions.Consumer;
import com.applovin.exoplayer2.i.d_2;

public final class ValueAcceptor implements Consumer<Object>, com.applovin.exoplayer2.c.i_2.a_2 {
    public final Object target;

    public ValueAcceptor(Object owner) {
        this.target = owner;
    }

    @Override
    public final void accept(Object it) {
        HomeFragment fragment = (HomeFragment) target;
        Boolean isRemote = (Boolean) it;
        String str = HomeFragment.TAG;
        // Stores the event value as the fragment's access flag; the casts above throw
        // ClassCastException if target or the value has another type.
        fragment.hasAccess = isRemote;
    }

    /**
     * Passes the buffer, cast to k_2, to the target's a method.
     */
    @Override
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        ((d_2) target).a((com.applovin.exoplayer2.i.k_2) buffer);
    }

}

package app.ui;

import io.reactivex.rxjava3.functions.Consumer;

public final class ValueAcceptor implements Consumer<Object> {
    public final Object target;

    public ValueAcceptor(Object owner) {
        this.target = owner;
    }

    @Override
    public final void accept(Object it) {
        // target must be a HomeFragment and the value a Boolean. Any other type throws ClassCastException.
        HomeFragment fragment = (HomeFragment) target;
        Boolean isRemote = (Boolean) it;
        String str = HomeFragment.TAG;
        fragment.hasAccess = isRemote;
    }

}

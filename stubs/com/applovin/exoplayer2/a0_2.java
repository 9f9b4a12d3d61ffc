// Stand-in for the Yandex DivKit parsing code that R8 merged into the AppLovin SDK's class a0_2; plain stand-in.
package com.applovin.exoplayer2;

import validation.ValueValidator;

/** A merged lambda used as a value validator; kind picks the lambda. */
public final class a0_2 implements ValueValidator {
    public final int kind;

    public a0_2(int kind) {
        this.kind = kind;
    }

    /** Accepts every value. */
    @Override
    public boolean isValid(Object value) {
        return true;
    }
}

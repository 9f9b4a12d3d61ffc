/*
 * Wraps a single private key string that only toString reads.
 */
package com.jalnotia.logomaker.app.poster_builder;

public class Logo_Key_Poster {
    private String key;

    @Override
    public final String toString() {
        return "ClassPojo [key = " + this.key + "]";
    }
}

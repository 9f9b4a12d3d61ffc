/*
 * Holds one list that the caller supplies and hands back the same reference, so the adapter and
 * this provider work on the same rows.
 */
package com.jalnotia.logomaker.app.poster_builder;

import java.util.ArrayList;

/**
 * Page provider of the snap and grid lists. The whole list is already in memory, so loading more
 * adds nothing.
 */
public class Logo_Data_Provider {
    ArrayList items;

    public final void setItems(ArrayList items) {
        this.items = items;
    }

    public final ArrayList getItems() {
        return this.items;
    }

    public final void loadMore() {
    }
}

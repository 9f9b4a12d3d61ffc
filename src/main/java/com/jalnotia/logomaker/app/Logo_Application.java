/*
 * Keeps a static reference to the running Application, set in onCreate, and lazily builds one
 * Volley queue from its application context. addRequest and getRequestQueue go through that shared
 * queue.
 */
package com.jalnotia.logomaker.app;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's Application: a singleton that holds the one Volley RequestQueue every screen sends its
 * requests through.
 */
public class Logo_Application extends Application {
    private static Logo_Application instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // This must run before any getRequestQueue call, because that call dereferences instance.
        instance = this;
    }

    public static synchronized Logo_Application getInstance() {
        return instance;
    }

    /**
     * Creates the queue on first use.
     */
    public static synchronized RequestQueue getRequestQueue() {
        // Synchronized on the class, so two threads can't each create a queue.
        if (instance.requestQueue == null) {
            instance.requestQueue = Volley.newRequestQueue(instance.getApplicationContext());
        }
        return instance.requestQueue;
    }

    public <T> void addRequest(Request<T> request) {
        getRequestQueue().add(request);
    }

    /**
     * Cancels every queued request that carries this tag.
     */
    public void cancelPendingRequests(Object tag) {
        // If nothing was ever added, the queue doesn't exist yet and there is nothing to cancel.
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }
}

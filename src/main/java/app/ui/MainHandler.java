package app.ui;

import android.os.Handler;
import android.os.Looper;

import threading.HandlerFactory;

public final class MainHandler {

    // Singleton Handler instance cached once.
    public static volatile Handler handler;

    // Return the cached Handler, initializing it lazily on first call.
    public static Handler getHandler() {
        // Read the volatile field once so the common path costs a single volatile read.
        Handler result = handler;
        if (result != null) {
            return result;
        }
        synchronized (MainHandler.class) {
            // Check again under the lock so threads racing on first use create only one Handler.
            if (handler == null) {
                handler = HandlerFactory.create(Looper.getMainLooper());
            }
            return handler;
        }
    }
}

/*
 * Runs the startup initializers listed in a metadata Bundle, building each one after its
 * dependencies and caching what it produces. discoverInitializers keeps the Bundle keys whose
 * value matches the androidx_startup string and that name an Initializer class.
 * initializeComponent then builds each of those depth-first. It uses a set of in-progress classes
 * to detect cycles, and returns a class already in the instances map instead of rebuilding it.
 * getInstance gives the one process-wide object.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import app.trace.TraceState;

import com.brisatro.myzio.android.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {

    public static volatile AppInitializer instance;
    public static final Object lock = new Object();
    public final Context appContext;
    public final HashSet pendingClasses;
    public final HashMap instances;

    public AppInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        this.pendingClasses = new HashSet<>();
        this.instances = new HashMap<>();
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * object. Only the first caller's context is kept, and later contexts are ignored.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }

        return instance;
    }

    public final void discoverInitializers(Bundle bundle) {
        String key = appContext.getString(R.string.androidx_startup);

        // A null bundle returns without discovering anything, but the resource string above is
        // still read first.
        if (bundle == null) {
            return;
        }

        try {
            HashSet itemClasses = new HashSet();
            Iterator<String> iterator = bundle.keySet().iterator();

            String componentKey;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                componentKey = iterator.next();
                // Only entries whose value equals the resource string are treated as class names.
                // A listed class that cannot be found ends in StartupException, and one that does
                // not implement Initializer is skipped.
                if (key.equals(bundle.getString(componentKey, null))) {
                    Class componentValue = Class.forName(componentKey);
                    if (Initializer.class.isAssignableFrom(componentValue)) {
                        pendingClasses.add(componentValue);
                    }
                }
            }

            // All roots share one itemClasses set, which is empty again after each successful
            // build because every class removes itself once created.
            for (Object initializerCls : pendingClasses) {
                initializeComponent((Class) initializerCls, itemClasses);
            }
            return;
        } catch (ClassNotFoundException exception) {
            throw new StartupException(exception);
        }
    }

    public final Object initializeComponent(Class component, HashSet hashSet) {
        Object result;
        boolean traceEnabled = TraceState.isEnabled();

        try {
            if (traceEnabled) {
                Trace.beginSection(component.getSimpleName());
            }

            // A class already on the in-progress path means a loop. For example, if A depends on B
            // and B on A, building A adds A, then B asks for A, finds it in the set, and this
            // throws. When this is reached from a dependency, the error is wrapped in
            // StartupException by the enclosing catch.
            if (hashSet.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                throw new IllegalStateException(message);
            }

            if (!instances.containsKey(component)) {
                hashSet.add(component);
                try {
                    // Each initializer needs a no-argument constructor. Any failure here, in
                    // building a dependency, or in create is rethrown as StartupException.
                    Initializer initializer = (Initializer) component.getDeclaredConstructor().newInstance();
                    List deps = initializer.dependencies();
                    if (!deps.isEmpty()) {
                        Iterator intIterator = deps.iterator();
                        while (intIterator.hasNext()) {
                            Class dependency = (Class) intIterator.next();
                            // Dependencies that are already built are skipped. Their results are
                            // not passed in, since create only receives appContext.
                            if (!instances.containsKey(dependency)) {
                                initializeComponent(dependency, hashSet);
                            }
                        }
                    }
                    result = initializer.create(appContext);
                    // The class is removed only on success, leaving the in-progress set before its
                    // result is cached for later lookups.
                    hashSet.remove(component);
                    instances.put(component, result);
                } catch (Throwable exception) {
                    throw new StartupException(exception);
                }
            } else {
                result = instances.get(component);
            }

            return result;
        } finally {
            // Runs on every exit path, including when an exception is thrown.
            Trace.endSection();
        }
    }
}

/*
 * Wraps an app id, origin and name so that call() queries the engine's local store with them.
 * Before querying, it calls ensureReady on the engine and passes the store to
 * Engine.checkInitialized, in that order.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class ServiceCallable implements Callable {

    public final ServiceImpl owner;
    public final String appId;
    public final String origin;
    public final String name;

    public ServiceCallable(ServiceImpl owner, String appId, String origin, String name) {
        this.owner = owner;
        this.appId = appId;
        this.origin = origin;
        this.name = name;
    }

    @Override
    public final Object call() {
        ServiceImpl service = this.owner;
        service.engine.ensureReady();
        LocalStore store = service.engine.storage;
        Engine.checkInitialized(store);
        String name = this.name;
        return store.query(this.appId, this.origin, name);
    }
}

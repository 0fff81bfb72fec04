/*
 * Runs the same steps as ServiceCallable, line for line. It calls ensureReady on the engine,
 * passes the store to Engine.checkInitialized, then returns the store's query result for the
 * captured app id, origin and name.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class ServiceCallableAlt implements Callable {

    public final ServiceImpl owner;
    public final String appId;
    public final String origin;
    public final String name;

    public ServiceCallableAlt(ServiceImpl owner, String appId, String origin, String name) {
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

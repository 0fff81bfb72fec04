/*
 * On initialize, fetches the host's scheduler, passes it to ServiceHost.ensureInitialized, then
 * calls check on it.
 */
package app.measurement;

public class ServiceHelper extends Component {

    public ServiceHelper(ServiceHost host) {
        super(host);
    }

    @Override
    public final void initialize() {
        Scheduler scheduler = ((ServiceHost) this.host).scheduler;
        ServiceHost.ensureInitialized(scheduler);
        scheduler.check();
    }
}

/*
 * On dispose, releases the held ResourceHandle through ResourceReleaser, but only while the handle
 * reports itself active.
 */
package app.input;

import runtime.Disposable;

/*
 * Disposable that releases a ResourceHandle if still active.
 */
public final class ReleaseDisposable implements Disposable {

    public final ResourceHandle resource;

    public ReleaseDisposable(ResourceHandle resource) {
        this.resource = resource;
    }

    @Override
    public void dispose() {
        ResourceHandle handle = this.resource;
        if (handle.isActive())
        ResourceReleaser.release(handle);
    }
}

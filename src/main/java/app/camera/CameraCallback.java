/*
 * Reacts to an image callback by reading the owner from holder.X. When that owner is non-null, it
 * runs a new a1_2 task (argument 3) on the owner's I0 executor; the image argument is not used.
 */
package app.camera;

public final class CameraCallback implements androidx.camera.core.d_2.a_2 {
    public final androidx.camera.core.g_2.b_2 holder;

    public CameraCallback(androidx.camera.core.g_2.b_2 holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void a(androidx.camera.core.j_2 image) {
        androidx.camera.core.g_2 owner = this.holder.X.get();
        if (owner != null) {
            androidx.appcompat.widget.a1_2 task = new androidx.appcompat.widget.a1_2(owner, 3);
            owner.I0.execute(task);
        }
    }

}

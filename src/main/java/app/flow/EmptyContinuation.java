/*
 * A shared continuation whose context is nf.g_2.f and which ignores every result it is resumed
 * with, so resuming it has no effect.
 */
package app.flow;

public final class EmptyContinuation implements nf.d_2<Object> {
    public static final EmptyContinuation INSTANCE;

    @Override
    public nf.f getContext() {
        return nf.g_2.f;
    }

    @Override
    public void resumeWith(Object result) {
    }

    static {
        EmptyContinuation instance = new EmptyContinuation();
        INSTANCE = instance;
    }
}

/*
 * An nf.f context that delegates get, fold, plus and minusKey to the wrapped context while also
 * carrying a Throwable cause. The cause is only stored and plays no part in any of these lookups
 * or combinations.
 */
package app.flow;

public final class ContextWrapper implements nf.f {
    public final Throwable cause;
    public final nf.f context;

    @Override
    public <E extends nf.f.b_2> E get(nf.f.c_2<E> key) {
        return context.get(key);
    }

    @Override
    public <R> R fold(R zero, vf.p_2<? super R, ? super nf.f.b_2, ? extends R> operation) {
        return context.fold(zero, operation);
    }

    @Override
    public nf.f plus(nf.f context) {
        return this.context.plus(context);
    }

    @Override
    public nf.f minusKey(nf.f.c_2<?> key) {
        return this.context.minusKey(key);
    }

    public ContextWrapper(nf.f context, Throwable cause) {
        this.cause = cause;
        this.context = context;
    }
}

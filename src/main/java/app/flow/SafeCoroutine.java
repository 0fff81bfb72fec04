package app.flow;

public final class SafeCoroutine<T> extends kg.s_2<T> {
    public SafeCoroutine(nf.d_2 completion, nf.f parentContext) {
        super(completion, parentContext);
    }

    // A cancelled child of the scoped flow is not treated as a failure
    @Override
    public final boolean S(Throwable exception) {
        // Other exceptions go to N, whose answer is returned unchanged.
        return exception instanceof ScopeCancelledException || N(exception);
    }
}

/*
 * Adapts a ValueProvider to Callable: call returns whatever provide returns, and both branches of
 * the kind switch make the same call, so kind does not change the result.
 */
package app.data;

import sdk.ValueProvider;

import java.util.concurrent.Callable;

public final class DelegatingCallable implements Callable {
    public final int kind;
    public final ValueProvider source;

    public DelegatingCallable(ValueProvider provider, int kind) {
        this.kind = kind;
        this.source = provider;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                final ValueProvider p0 = source;
                return p0.provide();
            default:
                final ValueProvider p1 = source;
                return p1.provide();
        }
    }
}

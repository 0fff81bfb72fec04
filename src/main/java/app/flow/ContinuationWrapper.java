/*
 * A continuation that resumes the wrapped delegate with whatever result it gets, but reports its
 * own stored context instead of the delegate's.
 */
package app.flow;

public final class ContinuationWrapper<T> implements nf.d_2<T>, pf.d_2 {
    public final nf.d_2<T> delegate;
    public final nf.f context;

    @Override
    public pf.d_2 getCallerFrame() {
        nf.d_2<T> caller = this.delegate;
        // The delegate serves as the caller frame only when it is itself a pf.d_2; otherwise null
        // is returned.
        return caller instanceof pf.d_2 ? (pf.d_2)caller : null;
    }

    @Override
    public void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }

    @Override
    public nf.f getContext() {
        return this.context;
    }

    public ContinuationWrapper(nf.d_2<? super T> delegate, nf.f context) {
        this.delegate = (nf.d_2<T>)delegate;
        this.context = context;
    }
}

/*
 * An abstract base that tells whether a jg.b_2 node is eligible and returns that node's
 * continuations as an array.
 */
package app.flow;

public abstract class FlowSlotProvider<F> {
    public abstract nf.d_2[] getContinuations(jg.b_2 node);
    public abstract boolean isEligible(jg.b_2 node);

}

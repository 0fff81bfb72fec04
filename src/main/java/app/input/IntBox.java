package app.input;

/*
 * Tiny mutable box holding a nullable Integer reference.
 */
public final class IntBox {
    /**
     * Null until assigned; unboxing it while null throws NullPointerException.
     */
    public Integer value;
}

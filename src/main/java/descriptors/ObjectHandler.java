/*
 * Narrows ValueHandler to handlers whose context type is HandlerContext, adding no members.
 */
package descriptors;

public interface ObjectHandler<T> extends ValueHandler<T, HandlerContext> {
}

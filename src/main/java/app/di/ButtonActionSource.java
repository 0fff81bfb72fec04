package app.di;

/**
 * A marker subtype of ActionProvider that adds no methods of its own.
 */
public interface ButtonActionSource extends ActionProvider {
}

package app.di;

/**
 * Supplies a label's display text as a String through text().
 */
public interface ActionLabel {
    String text();
}

package app.input;

import android.view.KeyEvent;

/*
 * Key event mapper interface. Maps key events to action constants.
 */
public interface KeyEventMapper {
    /**
     * Returns an action constant, with 0 when the event maps to no action.
     */
    int mapKeyEvent(KeyEvent event);
}

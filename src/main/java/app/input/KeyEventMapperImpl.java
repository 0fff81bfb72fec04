/*
 * Translates an Android KeyEvent into an integer action code, where 0 means no action. The
 * predicate receives a KeyEventInfo for the event and decides whether the shortcut table applies.
 * Otherwise, when Ctrl is not held, navigation and editing keys are matched against KeyCodes with
 * separate tables for Shift and no Shift. Each key is turned into an id by KeyIdMapper and
 * compared with KeyMatcher.
 */
package app.input;

import android.view.KeyEvent;

import util.functions.Function1;

/*
 * Key event mapper implementation. Maps Android key events to action constants.
 */
public final class KeyEventMapperImpl implements KeyEventMapper {

    /**
     * Evaluated up to twice per event, each time with a new KeyEventInfo.
     */
    public final Function1<keys.KeyEventInfo, Boolean> predicate;

    public KeyEventMapperImpl(Function1<keys.KeyEventInfo, Boolean> predicate) {
        this.predicate = predicate;
    }

    @Override
    public int mapKeyEvent(KeyEvent event) {
        // When the predicate holds and Shift is down, the result is settled here. Shift+Z gives 47
        // and every other key gives 0, so Shift+C never reaches the copy branch below.
        if (predicate.invoke(new keys.KeyEventInfo(event)).booleanValue()) {
            if (event.isShiftPressed()) {
                long keyId = KeyIdMapper.toKeyId(event.getKeyCode());
                if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_Z)) {
                    return 47;
                }
                return 0;
            }
        }
        // This branch is reached with the predicate true only when Shift is up. C and Insert both
        // give 17, V gives 18, X 19, A 26, Y 47 and Z 46. Y here and Shift+Z above therefore
        // produce the same code, 47.
        if (predicate.invoke(new keys.KeyEventInfo(event)).booleanValue()) {
            long keyId = KeyIdMapper.toKeyId(event.getKeyCode());
            if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_C) || keys.KeyMatcher.matches(keyId, KeyCodes.KEY_INSERT)) {
                return 17;
            }
            if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_V)) {
                return 18;
            }
            if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_X)) {
                return 19;
            }
            if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_A)) {
                return 26;
            }
            if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_Y)) {
                return 47;
            }
            if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_Z)) {
                return 46;
            }
            return 0;
        }
        // If the predicate is false and Ctrl is held, no table is checked and the result is 0.
        if (!event.isCtrlPressed()) {
            // With Shift, the four arrows give 27 to 30, Page Up and Page Down give 31 and 32, and
            // Home and End give 39 and 40. Shift+Insert gives 18, the same code as V under the
            // predicate.
            if (event.isShiftPressed()) {
                long keyId = KeyIdMapper.toKeyId(event.getKeyCode());
                if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_DPAD_LEFT)) return 27;
                if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_DPAD_RIGHT)) return 28;
                if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_DPAD_UP)) return 29;
                if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_DPAD_DOWN)) return 30;
                if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_PAGE_UP)) return 31;
                if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_PAGE_DOWN)) return 32;
                if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_MOVE_HOME)) return 39;
                if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_MOVE_END)) return 40;
                if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_INSERT)) return 18;
            } else {
                // Unshifted keys, for example: left arrow gives 1, Enter 44 and Tab 45. The
                // dedicated Paste, Cut and Copy keys give 18, 19 and 17, matching V, X and C under
                // the predicate.
                long keyId = KeyIdMapper.toKeyId(event.getKeyCode());
                if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_DPAD_LEFT)) return 1;
                if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_DPAD_RIGHT)) return 2;
                if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_DPAD_UP)) return 11;
                if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_DPAD_DOWN)) return 12;
                if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_PAGE_UP)) return 13;
                if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_PAGE_DOWN)) return 14;
                if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_MOVE_HOME)) return 7;
                if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_MOVE_END)) return 8;
                if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_ENTER)) return 44;
                if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_DEL)) return 20;
                if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_FORWARD_DEL)) return 21;
                if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_PASTE)) return 18;
                if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_CUT)) return 19;
                if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_COPY)) return 17;
                if (keys.KeyMatcher.matches(keyId, KeyCodes.KEY_TAB)) return 45;
            }
        }
        // Any key not listed in the branch taken falls through to 0.
        return 0;
    }
}

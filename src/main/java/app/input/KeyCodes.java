package app.input;

/*
 * Keyboard key-code constants stored as Android keyCode converted to KeyId.
 *
 * Role: Defines the specific key codes used for editor shortcuts and navigation.
 */
public final class KeyCodes {

    // Key 'A'
    public static final long KEY_A = KeyIdMapper.toKeyId(29);

    // Key 'C'
    public static final long KEY_C = KeyIdMapper.toKeyId(31);

    // Key 'H'
    public static final long KEY_H = KeyIdMapper.toKeyId(36);

    // Key 'V'
    public static final long KEY_V = KeyIdMapper.toKeyId(50);

    // Key 'Y'
    public static final long KEY_Y = KeyIdMapper.toKeyId(53);

    // Key 'X'
    public static final long KEY_X = KeyIdMapper.toKeyId(52);

    // Key 'Z'
    public static final long KEY_Z = KeyIdMapper.toKeyId(54);

    // Backslash key
    public static final long KEY_BACKSLASH = KeyIdMapper.toKeyId(73);

    // Dpad left arrow
    public static final long KEY_DPAD_LEFT = KeyIdMapper.toKeyId(21);

    // Dpad right arrow
    public static final long KEY_DPAD_RIGHT = KeyIdMapper.toKeyId(22);

    // Dpad up arrow
    public static final long KEY_DPAD_UP = KeyIdMapper.toKeyId(19);

    // Dpad down arrow
    public static final long KEY_DPAD_DOWN = KeyIdMapper.toKeyId(20);

    // Page up key
    public static final long KEY_PAGE_UP = KeyIdMapper.toKeyId(92);

    // Page down key
    public static final long KEY_PAGE_DOWN = KeyIdMapper.toKeyId(93);

    // Home/move-to-line-start key
    public static final long KEY_MOVE_HOME = KeyIdMapper.toKeyId(122);

    // End/move-to-line-end key
    public static final long KEY_MOVE_END = KeyIdMapper.toKeyId(123);

    // Insert key
    public static final long KEY_INSERT = KeyIdMapper.toKeyId(124);

    // Enter key
    public static final long KEY_ENTER = KeyIdMapper.toKeyId(66);

    // Delete backward key
    public static final long KEY_DEL = KeyIdMapper.toKeyId(67);

    // Delete forward key
    public static final long KEY_FORWARD_DEL = KeyIdMapper.toKeyId(112);

    // Paste key
    public static final long KEY_PASTE = KeyIdMapper.toKeyId(279);

    // Cut key
    public static final long KEY_CUT = KeyIdMapper.toKeyId(277);

    // Copy key
    public static final long KEY_COPY = KeyIdMapper.toKeyId(278);

    // Tab key
    public static final long KEY_TAB = KeyIdMapper.toKeyId(61);
}

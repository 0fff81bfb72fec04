/*
 * Callback contract for playback events; start and seek carry a position.
 */
package app.input;

public interface PlaybackListener {
    void onStart(long position);
    void onPause();
    void onResume();
    void onSeek(long position);
    void onCancel();
    void onStop();
}

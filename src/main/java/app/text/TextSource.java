/*
 * A contract for a text supplier that exposes its current text, an m8.i_2 stream of String values,
 * and refresh.
 */
package app.text;

import m8.i_2;

public interface TextSource {
    String getText();
    i_2<String> getFlow();
    void refresh();
}

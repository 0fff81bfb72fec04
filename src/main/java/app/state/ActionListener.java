/*
 * Chain element that receives an Injector through onAction.
 */
package app.state;

import app.ui.Chain;

public interface ActionListener extends Chain.Element {

    void onAction(Injector injector);
}

/*
 * Lays out the dashboard tips from uiState in the given scope, using horizontalPadding and a
 * shared spacing for the layout call. Its content is a SectionsContent, which draws one card per
 * tip and hands that tip's AlertType to onVideoSelected when the card is clicked.
 */
package app.main

import app.dashboard.DashboardAvailable
import api.AlertType
import d8.n6_2

class SectionsItem(
    private val horizontalPadding: Float,
    private val uiState: DashboardAvailable,
    private val onVideoSelected: (AlertType) -> Unit
) : (u0.f, h1.i_2, Int) -> Unit {

    /**
     * Renders the tips in a centered flow row.
     */
    override fun invoke(
        scope: u0.f,
        composer: h1.i_2,
        changed: Int
    ) {
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.x()
        } else {
            val modifier = n6_2.K(
                t0.p1_2.g(t1.f.a_2.f),
                horizontalPadding,
                0.0f,
                2
            )
            val alignment = o6.d_2.Center
            // The same 20f is passed in both spacing positions of the call below.
            val spacing = 20f
            o6.b_2.b(
                modifier,
                null,
                alignment,
                spacing,
                null,
                spacing,
                null,
                o1.b_2.b(composer, 822650288, SectionsContent(uiState, onVideoSelected)),
                composer,
                12782982,
                82
            )
        }
    }
}

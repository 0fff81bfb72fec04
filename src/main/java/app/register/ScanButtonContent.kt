package app.register

import android.content.Context
import f5.h_2
import f5.y_2
import h1.i_2

class ScanButtonContent(private val navController: y_2) : Function3<h_2, i_2, Int, Unit> {
    override fun invoke(backStackEntry: h_2, composer: i_2, unused: Int) {
        // The Context is read from the composition and passed to LaunchScanBarcodeAction.
        val context = composer.w(androidx.compose.ui.platform.p0_2.b_4) as Context
        composer.e(-642622369)
        // Results from this launcher go to ActivityResultHandler, which navigates with the same
        // navController.
        val launcher = b3.b_2.n(
            e.d_2(),
            ActivityResultHandler(navController),
            composer,
        )
        composer.G()
        RegisterZioScreen(
            ah.m_2.N(t1.f.a_2.f, false, SemanticsTextLambda(backStackEntry)),
            PopBackStackAction(navController),
            LaunchScanBarcodeAction(launcher, context),
            null,
            NavigateToRouteAction(navController),
            null,
            composer,
            0,
            32,
        )
    }
}

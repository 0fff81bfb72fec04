package app.register

class ToastContent(private val host: f5.y_2) : (f5.h_2, h1.i_2, Int) -> Unit {
    override fun invoke(it: f5.h_2, composer: h1.i_2, changed: Int) {
        // The message is null when there are no arguments or no "toastMessage" key.
        ToastScreen.show(
            ah.m_2.N(t1.f.a_2.f, false, ToastContentSemantics(it)),
            null,
            VideoUrlOpener(host),
            ScreenRefresher(host),
            it.A?.getString("toastMessage", null),
            composer,
            0,
            2,
        )
    }
}

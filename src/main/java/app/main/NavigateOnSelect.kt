package app.main

class NavigateOnSelect(val navController: f5.k_2) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any argument other than a Screen throws ClassCastException here.
        val selected = p1 as Screen
        val route = f1.k_2.I(selected)
        navController.m(route, NavigateWithPopUp(navController))
    }
}

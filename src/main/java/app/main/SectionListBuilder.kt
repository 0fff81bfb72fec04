package app.main

import app.dashboard.PlanWithActivities

/**
 * Builds the items of a LazyColumn, one per section of the given list.
 *
 * @param sections The list of sections to be displayed.
 */
class SectionListBuilder(
    private val sections: List<PlanWithActivities>
) : (u0.o0_2) -> Unit {

    override fun invoke(listScope: u0.o0_2) {
        val list = sections
        // The same list serves as sections and as divider list. A null key is passed.
        listScope.a(
            list.size,
            null,
            SectionContentType(list),
            o1.b_2.c(-1091073711, SectionItemContent(list, list), true)
        )
    }
}

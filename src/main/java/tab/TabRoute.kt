package tab

/**
 * The route of a home tab: "main/" and the tab's constant name, e.g. "main/MESSAGES".
 */
fun tabRoute(tab: Enum<*>): String = "main/" + tab.name

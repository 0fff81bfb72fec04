package app.di

/**
 * At least one injected parameter is required, or this throws. Parameter #0 is a nullable tag.
 */
fun EndpointFactory(baseEndpoint: w5.e_2): ai.h_2.(xh.a_2) -> w5.e_2 = { parameters ->
    val values = parameters.a
    if (values.size <= 0) {
        throw je.a_2("Can't get injected parameter #0 from " + parameters + " for type '" + bi.a_2.a(String::class) + "'", 2)
    }
    val tag = values[0] as String?
    // Without a tag the base logger is returned unchanged.
    if (tag != null) w5.e_2(baseEndpoint.a, tag) else baseEndpoint
}

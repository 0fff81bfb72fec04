package app.ui

object TextFormat {
    /**
     * The builder's text followed by value and suffix.
     */
    @JvmStatic
    fun build(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()
}

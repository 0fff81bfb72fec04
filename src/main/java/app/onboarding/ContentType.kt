package app.onboarding

/**
 * How a content item is shown: a video thumbnail that plays the stream, or the page at its URL.
 */
enum class ContentType {
    VIDEO,
    HTML;

    companion object {
        /** A help page shown whole, as HTML content. */
        @JvmField
        val WEB_LINK_FULL_PAGE = HTML
    }
}

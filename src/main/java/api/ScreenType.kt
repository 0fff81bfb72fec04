package api

/**
 * Marks the enums that name a screen (videos, tips, countdowns, flow steps).
 */
interface ScreenType

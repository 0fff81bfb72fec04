/*
 * Checks parseBirthdate on digit strings: eight digits read as month, day, year, so 07041990 gives
 * 4 July 1990. A four-digit entry or a month of 13 gives tomorrow's date instead.
 */
package com.brisatro.myzio.android.common

import kotlinx.datetime.LocalDate
import kotlinx.datetime.toKotlinLocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

class BirthdateParseTest {
    @Test
    fun eightDigitsReadAsMonthDayYear() {
        assertEquals(LocalDate(1990, 7, 4), "07041990".parseBirthdate())
    }

    @Test
    fun partialOrImpossibleEntryGivesTomorrow() {
        val tomorrow = java.time.LocalDate.now().plusDays(1).toKotlinLocalDate()

        assertEquals(tomorrow, "0704".parseBirthdate())
        assertEquals(tomorrow, "13041990".parseBirthdate())
    }
}

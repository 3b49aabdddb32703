/*
 * Robolectric unit tests for the app's small helpers: version comparison, the key-value and param
 * stores, the click guard, phone masking, bounded random numbers and span building. Each test
 * calls one helper directly and checks its result, and Koin is stopped after every test so that
 * each test starts with no running Koin context.
 */
package com.fhhhgh.ewsazx

import android.graphics.Color
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.mh.handset.gnosis.App
import com.zbxbka.serdfs.getRandom
import com.zbxbka.serdfs.setPhone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    @After fun tearDown() { stopKoin() }

    @Test fun versionComparisonIsNumericPerPart() {
        // Parts compare as numbers: 9 is less than 10, so 1.0.10 is newer, although the text "10"
        // sorts before "9".
        assertTrue(VersionUtils.isUpdata("1.0.9", "1.0.10"))
        // A version with fewer parts is older when the shared parts are equal: 1.0 against 1.0.1.
        assertTrue(VersionUtils.isUpdata("1.0", "1.0.1"))
        assertFalse(VersionUtils.isUpdata("1.0.0", "1.0.0"))
        assertFalse(VersionUtils.isUpdata("1.2.0", "1.1.9"))
    }

    @Test fun keyValueStoreRoundTripsByType() {
        // A key that was never set reads as null for a string and false for a boolean.
        assertNull(KeyValueStore.getString("k"))
        assertFalse(KeyValueStore.getBoolean("flag"))
        KeyValueStore["flag"] = true
        KeyValueStore.set("k", "v")
        assertTrue(KeyValueStore.getBoolean("flag"))
        assertEquals("v", KeyValueStore.getString("k"))
        // ParamStore gives back the passed default until the key is set.
        assertEquals(false, ParamStore.getInstance().getParam("isPush", false))
        ParamStore.getInstance().setParam("isPush", true)
        assertEquals(true, ParamStore.getInstance().getParam("isPush", false))
    }

    @Test fun secondClickWithinASecondIsDropped() {
        val view = View(App.context)
        var clicks = 0
        ClickGuard.doubleClick(view, object : ClickGuard.OnEvent {
            override fun onEventClick() { clicks++ }
        })
        view.performClick()
        // This click comes at once, inside the guard's one-second window, so it is dropped and the
        // count stays 1.
        view.performClick()
        assertEquals(1, clicks)
    }

    @Test fun phoneIsMaskedInTheMiddle() {
        // Of eleven digits, the first three and last four stay and the middle four become stars; a
        // number as short as "123" comes back unchanged.
        assertEquals("138****5678", setPhone("13812345678"))
        assertEquals("123", setPhone("123"))
    }

    @Test fun randomStaysWithinBothBounds() {
        // 400 draws from (2, 4) should hit every value, which shows that both bounds are included.
        val seen = (1..400).map { getRandom(2, 4) }.toSet()
        assertEquals(setOf(2, 3, 4), seen)
    }

    @Test fun spanBuilderColoursAndLinksOnlyTheLastPiece() {
        val tv = TextView(App.context)
        val link = object : ClickableSpan() { override fun onClick(widget: View) {} }
        SpanBuilder.create(tv).apply {
            append("read ")
            append("policy")
            setColor(Color.RED)
            setClickSpan(link)
            append(" now")
            build()
        }
        val text = tv.text as Spanned
        assertEquals("read policy now", text.toString())
        // "read " is 5 characters, so "policy" covers 5 to 11: setColor and setClickSpan act on
        // the piece appended just before them, and " now" gets neither.
        assertEquals(5, text.getSpanStart(link))
        assertEquals(11, text.getSpanEnd(link))
        assertEquals(1, text.getSpans(0, text.length, ForegroundColorSpan::class.java).size)
    }
}

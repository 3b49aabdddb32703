/*
 * Tests the feedback screen against a local ApiServer. setUp starts the server, opens the mine
 * screen, taps its feedback row and builds FeedbackActivity from the intent that tap started, so
 * the screen is reached the way a user reaches it. Every submit goes through fill, which resets
 * toasts first, so a toast read afterwards comes from that submit. Valid input is posted and the
 * screen finishes, wrong input is refused with no request, and tearDown destroys the screen before
 * stopping Koin and the server.
 */
package com.belritec.bnghjn.uuhjgh

import android.content.ClipboardManager
import android.content.Context
import android.widget.EditText
import android.widget.RadioButton
import com.mh.handset.gnosis.App
import com.mh.handset.gnosis.R
import com.mh.handset.gnosis.idle
import com.mh.handset.gnosis.tap
import com.rhfhgd.server.ApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    private lateinit var server: ApiServer
    private lateinit var screen: ActivityController<FeedbackActivity>

    @Before fun setUp() {
        server = startServer()
        // as a user gets there: the mine tab's feedback row
        val mine = openMine()
        mine.tap(R.id.ezjsydp_mlncz)
        // Building from the started intent keeps whatever extras the row put on it.
        screen = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(mine).nextStartedActivity).setup()
    }

    @After fun tearDown() {
        screen.destroy()
        stopKoin()
        stopServer(server)
    }

    private fun fill(idea: String, phone: String) {
        screen.get().findViewById<EditText>(R.id.et_idea).setText(idea)
        screen.get().findViewById<EditText>(R.id.et_phone).setText(phone)
        ShadowToast.reset()
        screen.get().tap(R.id.tv_commit)
    }

    @Test fun submissionReachesTheServerAndCloses() {
        screen.get().tap(R.id.rb_gz)
        val gz = screen.get().findViewById<RadioButton>(R.id.rb_gz)
        // Checking rb_gz turns its text to the feedback_type_checked color.
        assertEquals(App.context.getColor(R.color.feedback_type_checked), gz.currentTextColor)
        fill("  换台键反应慢 ", "13812345678")
        // The submit completes asynchronously, so the test waits for the screen to finish before
        // reading the toast.
        waitFor { screen.get().isFinishing }
        assertEquals("感谢您的反馈，我们会尽快处理", ShadowToast.getTextOfLatestToast())

        val sent = server.feedbacks.single()
        // The content is trimmed before it is sent: the input "  换台键反应慢 " arrives without its
        // leading and trailing spaces.
        assertEquals("换台键反应慢", sent["content"].asString)
        assertEquals("13812345678", sent["contactInformation"].asString)
        // With rb_gz chosen, the request carries feedbackType 3.
        assertEquals(3, sent["feedbackType"].asInt)
        assertEquals("1.0.0", sent["appVersion"].asString)
        assertTrue(sent["deviceId"].asString.isNotEmpty())
        // The last request carries apitype, appversion and channel headers.
        val headers = server.requests.last().headers
        assertEquals("1", headers["apitype"])
        assertEquals("1.0.0", headers["appversion"])
        assertEquals("official", headers["channel"])
    }

    @Test fun wrongInputIsRefusedAndAServerErrorIsShown() {
        // Each number is refused: ten digits, eleven digits starting with 12, and twelve digits.
        // The accepted numbers in these tests start with 138 and 199.
        for (phone in listOf("1381234567", "12812345678", "138123456789")) {
            fill("好用", phone)
            assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())
        }
        // Content made only of whitespace counts as empty.
        fill(" \n ", "13812345678")
        assertEquals("反馈内容或者联系人不能为空", ShadowToast.getTextOfLatestToast())
        // None of the refused submits reaches the server, and the screen stays open.
        assertTrue(server.requests.isEmpty())
        assertFalse(screen.get().isFinishing)

        // When the server refuses, the screen still finishes, the toast ends with the server's
        // message, and no feedback is stored.
        server.feedbackRefusal = "服务繁忙，请稍后再试"
        fill("好用", "19912345678")
        waitFor { screen.get().isFinishing }
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("服务繁忙，请稍后再试"))
        assertTrue(server.feedbacks.isEmpty())
    }

    @Test fun contactDialogCopiesTheNumberAndLongTextIsCapped() {
        screen.get().tap(R.id.tv_lxkf)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        tap(dialog.findViewById(R.id.tv_copy))
        val clipboard = App.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button puts 123456789 on the clipboard.
        assertEquals("123456789", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        tap(dialog.findViewById(R.id.iv_close))
        assertFalse(dialog.isShowing)

        val idea = screen.get().findViewById<EditText>(R.id.et_idea)
        idea.setText("好".repeat(199))
        idle()
        // 199 characters raise no new toast; the latest toast is still the copy one.
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        idea.setText("好".repeat(201))
        idle()
        // 201 characters are cut down to 200 and the limit toast shows.
        assertEquals(200, idea.text.length)
        assertEquals("已达到最大输入限制", ShadowToast.getTextOfLatestToast())
    }
}

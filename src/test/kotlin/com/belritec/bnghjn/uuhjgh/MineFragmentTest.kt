/*
 * Drives the mine tab end to end against a local ApiServer: the login line and logout, the push
 * switch, the update check, the feedback and task rows, the agreement pages, and the revoke and
 * delete exits. Screens come from openMine or openMain, and their effects are read back as started
 * intents, toasts and the latest dialog. Server config entries decide each update check's outcome.
 * Values written to KeyValueStore, ParamStore and AppConfig before a screen opens set up the
 * logged-in and agreed states. tearDown also clears basis.task.5, so the task row stays hidden in
 * later tests.
 */
package com.belritec.bnghjn.uuhjgh

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belritec.bnghjn.GNOSIVA
import com.belritec.bnghjn.iiidsa.DeviceStore
import com.belritec.bnghjn.ncvxbc.GNOSIXB
import com.ddfrfv.wesdad.DeleteAccountDialog
import com.ddfrfv.wesdad.RevokeAgreementDialog
import com.ddfrfv.wesdad.UpdateDialog
import com.fhhhgh.ewsazx.KeyValueStore
import com.fhhhgh.ewsazx.ParamStore
import com.mh.handset.gnosis.App
import com.mh.handset.gnosis.R
import com.mh.handset.gnosis.idle
import com.mh.handset.gnosis.openMain
import com.mh.handset.gnosis.tap
import com.rhfhgd.server.ApiServer
import com.synotix.llkgjf.AppConfig
import com.zbxbka.serdfs.isLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private lateinit var server: ApiServer

    @Before fun setUp() { server = startServer() }

    @After fun tearDown() {
        stopKoin()
        stopServer(server)
        System.clearProperty("basis.task.5")
    }

    private fun FragmentActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun FragmentActivity.started(): Intent = shadowOf(this).nextStartedActivity

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Taps a view inside the dialog through the imported tap helper and not through this
     * extension, so the call does not recurse.
     */
    private fun Dialog.tap(id: Int) = tap(findViewById<View>(id))

    @Test fun versionLoginLineLogoutAndPushSwitch() {
        KeyValueStore["is_login"] = true
        KeyValueStore["login_phone"] = "13812345678"
        val mine = openMine()
        assertEquals("V1.0.0", mine.text(R.id.sqpmqv_pszinlv))
        // The stored phone is masked to its first three and last four digits, so 13812345678 shows
        // as 138****5678.
        assertEquals("138****5678", mine.text(R.id.cnxv))
        // Logout clears the login, turns the line back to the avatar prompt and hides the logout
        // row.
        mine.tap(R.id.mejqds)
        assertFalse(isLogin())
        assertEquals("点击头像登录", mine.text(R.id.cnxv))
        assertEquals(View.GONE, mine.findViewById<View>(R.id.mejqds).visibility)

        mine.tap(R.id.ujhowm_afpzwe)
        // The push switch writes isPush to ParamStore, and a freshly opened mine screen reads it
        // back as checked.
        assertEquals(true, ParamStore.getInstance().getParam("isPush", false))
        assertTrue(openMine().findViewById<CheckBox>(R.id.ujhowm_afpzwe).isChecked)
    }

    @Test fun updateCheckAgainstTheServer() {
        val mine = openMine()
        // check records the toast and dialog counts, taps the update row and waits until either
        // count grows. It returns the new toast text, or null when a dialog appeared instead.
        fun check(): String? {
            val toasts = ShadowToast.shownToastCount()
            val dialogs = ShadowDialog.getShownDialogs().size
            mine.tap(R.id.qdwr_yjgmur)
            waitFor { ShadowToast.shownToastCount() > toasts || ShadowDialog.getShownDialogs().size > dialogs }
            return if (ShadowToast.shownToastCount() > toasts) ShadowToast.getTextOfLatestToast() else null
        }
        // the shipped data holds 1.0.1, newer than the app's 1.0.0
        assertEquals(null, check())
        val update = dialog() as UpdateDialog
        assertTrue(update.findViewById<TextView>(R.id.dialog_title).text.contains("1.0.1"))
        // Confirming the update dialog starts a view intent whose data is the config's download
        // url.
        update.tap(R.id.dialog_sure)
        val download = mine.started()
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("https://example.com/download/gnosis-1.0.1.apk", download.dataString)
        update.dismiss()

        // version replaces the server's version_message_info config; status is the config's status
        // value and must sets mustUpdate.
        fun version(id: String, status: Int, must: Boolean = false) = server.putConfig("version_message_info",
            mapOf("versionId" to id, "versionBody" to "新", "downloadUrl" to "https://example.com/a.apk", "mustUpdate" to must), status)
        version("2.0.0", 1, must = true)
        assertEquals(null, check())
        // A must-update dialog cannot be cancelled and hides its cancel button.
        assertFalse(shadowOf(dialog()).isCancelable)
        assertEquals(View.GONE, dialog().findViewById<View>(R.id.dialog_cancel).visibility)
        dialog().dismiss()

        // The same version, a newer version with status 0, and no config at all each count as
        // already up to date.
        version("1.0.0", 1)
        assertEquals("您已是最新版本", check())
        version("2.0.0", 0)
        assertEquals("您已是最新版本", check())
        server.removeConfig("version_message_info")
        assertEquals("您已是最新版本", check())
        // a config with no version, or one that is no JSON, is a failed check, not "latest"
        server.putConfig("version_message_info", mapOf("versionBody" to "新"), 1)
        assertEquals("检查更新失败", check())
        server.putConfig("version_message_info", "not json", 1)
        assertEquals("检查更新失败", check())

        val requests = server.requests.size
        val cm = App.context.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        // With the network reported as disconnected, the check fails with the network toast
        // without sending anything; the request count is unchanged.
        assertEquals("网络连接失败", check())
        assertEquals(requests, server.requests.size)
    }

    @Test fun leavingDuringAnUpdateCheckShowsNothing() {
        // The socket is bound but never accepts, so the update request sent to it gets no reply
        // while the screen is closed.
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { silent ->
            System.setProperty("gnosis.api.url", "http://127.0.0.1:${silent.localPort}/")
            val host = openMain(R.id.ll_five)
            val toasts = ShadowToast.shownToastCount()
            host.get().tap(R.id.qdwr_yjgmur)
            // The host is destroyed while the request is still pending; after a short wait and
            // idle, no toast has been added.
            host.pause().stop().destroy()
            Thread.sleep(200); idle()
            assertEquals(toasts, ShadowToast.shownToastCount())
        }
    }

    @Test fun feedbackRowsAndTheTaskRow() {
        val mine = openMine()
        // Both feedback rows open FeedbackActivity, and the task row nlputlh is hidden by default.
        mine.tap(R.id.ezjsydp_mlncz)
        assertEquals(FeedbackActivity::class.java.name, mine.started().component!!.className)
        mine.tap(R.id.sqrr)
        assertEquals(FeedbackActivity::class.java.name, mine.started().component!!.className)
        assertEquals(View.GONE, mine.findViewById<View>(R.id.nlputlh).visibility)

        // The property is read when the screen is built, so it is set before a new mine screen is
        // opened; the task row then opens GNOSIVA.
        System.setProperty("basis.task.5", "true")
        val withTask = openMine()
        withTask.tap(R.id.nlputlh)
        assertEquals(GNOSIVA::class.java.name, withTask.started().component!!.className)
    }

    @Test fun pageRowsOpenTheServersPages() {
        val mine = openMine()
        // Each page row starts a screen whose key extra names its agreement.
        val rows = mapOf(R.id.nmdwkfj_afwznaj to "user_agreement", R.id.mctx to "privacy_agreement",
            R.id.klafxhh to "sdk_list_agreement", R.id.usruuu_gupdtn to "detailed_list_agreement")
        val pages = rows.map { (row, key) ->
            mine.tap(row)
            mine.started().also { assertEquals(key, it.getStringExtra("key")) }
        }
        // The first page, opened with its own intent, loads the server's text into web_view; the
        // test waits for loadDataWithBaseURL and then checks the text and title.
        val web = Robolectric.buildActivity(GNOSIXB::class.java, pages[0]).setup()
        val view = web.get().findViewById<WebView>(R.id.web_view)
        waitFor { shadowOf(view).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(view).lastLoadDataWithBaseURL.data.contains("欢迎使用本应用"))
        assertEquals("用户协议", web.get().findViewById<TextView>(R.id.web_title).text)
        web.destroy()

        mine.tap(R.id.gsov)
        // gsov starts a screen with the record-query page as its url extra.
        assertEquals("https://beian.miit.gov.cn/#/Integrated/recordQuery", mine.started().getStringExtra("url"))
    }

    /** The exit after revoking or deleting: 3 s later push off, agreement reset, devices gone, screens closed. */
    private fun assertExitAfterThreeSeconds(mine: FragmentActivity) {
        // At 2.9 s nothing has changed yet; the next 0.1 s crosses the 3 s mark, after which push
        // is off, the agreement is cleared, the devices are gone and the screen is finishing.
        idle(Duration.ofMillis(2900))
        assertTrue(AppConfig.isAgree())
        idle(Duration.ofMillis(100))
        assertEquals(false, ParamStore.getInstance().getParam("isPush", true))
        assertFalse(AppConfig.isAgree())
        assertTrue(DeviceStore.getDeviceList().isEmpty())
        assertTrue(mine.isFinishing)
    }

    private fun openMineWithData(): FragmentActivity {
        // Sets the agreement, push and one stored device beforehand, so the exit has something to
        // clear.
        AppConfig.saveAgreement(true)
        ParamStore.getInstance().setParam("isPush", true)
        KeyValueStore["device"] = """[{"id":1,"name":"空调","brand":"格力"}]"""
        return openMine()
    }

    @Test fun revokeAgreementExitsAfterThreeSeconds() {
        val mine = openMineWithData()
        mine.tap(R.id.lorjnyv)
        (dialog() as RevokeAgreementDialog).tap(R.id.dialog_sure)
        // Confirming the revoke dialog announces the 3 s exit.
        assertEquals("已撤销协议，3s后将自动退出应用", ShadowToast.getTextOfLatestToast())
        assertExitAfterThreeSeconds(mine)
    }

    @Test fun deleteAccountTakesTwoStepsAndIsHiddenOnVivo() {
        val mine = openMineWithData()
        // Deletion asks twice: the first dialog's confirm opens a second, separate dialog, and
        // only its confirm starts the exit.
        mine.tap(R.id.azqlfx)
        val first = dialog() as DeleteAccountDialog
        assertEquals("注销账号", first.findViewById<TextView>(R.id.dialog_title).text)
        first.tap(R.id.dialog_sure)
        val second = dialog() as DeleteAccountDialog
        assertNotSame(first, second)
        assertEquals("确认注销", second.findViewById<TextView>(R.id.dialog_title).text)
        second.tap(R.id.dialog_sure)
        assertEquals("已注销，3s后将自动退出应用", ShadowToast.getTextOfLatestToast())
        assertExitAfterThreeSeconds(mine)

        val pm = App.context.packageManager
        val info = pm.getPackageInfo(App.context.packageName, PackageManager.GET_META_DATA)
        // Reinstalling the package with this channel value in its meta-data makes a freshly opened
        // mine screen hide the delete row.
        info.applicationInfo!!.metaData = Bundle().apply { putString("UMENG_CHANNEL", "vivo_store") }
        shadowOf(pm).installPackage(info)
        assertEquals(View.GONE, openMine().findViewById<View>(R.id.azqlfx).visibility)
    }
}

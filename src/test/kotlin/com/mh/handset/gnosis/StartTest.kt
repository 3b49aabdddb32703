/*
 * Robolectric tests that drive the splash screen, the tabbed main screen, the home-screen widget,
 * the progress dialog and the generated Glide API from outside, checking what each one starts,
 * shows or stores. Started activities are not run; they are read from the shadow's queue of
 * started intents. idle() runs the main looper so that posted work is done before each assertion,
 * and Koin is stopped after every test.
 */
package com.mh.handset.gnosis

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.di.modules.GlideOptions
import app.di.modules.GlideRequests
import app.di.modules.ImageRequestBuilder
import app.turntable.ui.TurntableFragment
import app.turntable.ui.wardrobe.WardrobeFragment
import com.belritec.bnghjn.GNOSISC
import com.belritec.bnghjn.ProgressDialogFragment
import com.belritec.bnghjn.bghbnv.GNOSITF
import com.belritec.bnghjn.bghbnv.showApWidget
import com.belritec.bnghjn.iiidsa.RemoteFragment
import com.belritec.bnghjn.ncvxbc.GNOSIXB
import com.belritec.bnghjn.uuhjgh.MineFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fhhhgh.ewsazx.KeyValueStore
import com.mh.handset.gnosis.ui.splash.SplashActivityZs
import com.synotix.llkgjf.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After fun tearDown() { stopKoin() }

    /**
     * setup() takes the splash through create, start and resume, and idling afterwards lets the
     * agreement dialog or any posted start happen before the test looks.
     */
    private fun launch() = Robolectric.buildActivity(SplashActivityZs::class.java).setup().get().also { idle() }

    @Test fun firstLaunchAsksAgreementThenOpensMainAndLaterSkipsIt() {
        val splash = launch()
        // The agreement dialog is taken as the latest dialog Robolectric saw.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.tv_agree).performClick()
        // Agreeing stores consent, starts GNOSISC and finishes the splash.
        assertTrue(AppConfig.isAgree())
        assertEquals(GNOSISC::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)

        // The consent stored above carries over within this test, and a second splash again starts
        // GNOSISC.
        val again = launch()
        assertEquals(GNOSISC::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test fun disagreeClosesTheApp() {
        val splash = launch()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_cancel).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(AppConfig.isAgree())
        // Null means no activity was started after cancel.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test fun agreementLinksOpenThePagesAndAreRemembered() {
        val splash = launch()
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_agreement).text as Spanned
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
        // The agreement text holds exactly two links, which are checked below in the order
        // getSpans returns them.
        assertEquals(2, spans.size)
        val keys = spans.map {
            // Any TextView serves as the clicked widget; each link starts GNOSIXB with a "key"
            // extra naming the page.
            it.onClick(TextView(splash))
            shadowOf(splash).nextStartedActivity.also { i -> assertEquals(GNOSIXB::class.java.name, i.component!!.className) }
                .getStringExtra("key")
        }
        assertEquals(listOf("privacy_agreement", "user_agreement"), keys)
        // Opening a link also sets this flag.
        assertTrue(KeyValueStore.getBoolean("agreementDialogIsClick"))
    }

    @Test fun tabsSwitchFragmentsAndComeBack() {
        // GNOSISC is built directly, which skips the splash and its agreement.
        val main = Robolectric.buildActivity(GNOSISC::class.java).setup().get().also { idle() }
        val fm = main.supportFragmentManager
        // single() throws when there is no visible fragment in fl or more than one, so every call
        // also checks that the other tabs are hidden.
        fun visible() = fm.fragments.single { it.id == R.id.fl && !it.isHidden }
        assertTrue(visible() is RemoteFragment)
        main.findViewById<android.view.View>(R.id.ll_two).performClick(); idle()
        assertTrue(visible() is WardrobeFragment)
        // The selected tab's label takes the selected colour, and the others go back to normal.
        assertEquals(main.getColor(R.color.tab_text_selected), main.findViewById<TextView>(R.id.tv_two).currentTextColor)
        assertEquals(main.getColor(R.color.tab_text_normal), main.findViewById<TextView>(R.id.tv_one).currentTextColor)
        main.findViewById<android.view.View>(R.id.ll_one).performClick(); idle()
        assertTrue(visible() is RemoteFragment)
        assertTrue(visible().view!!.isShown)
        main.findViewById<android.view.View>(R.id.ll_one).performClick(); idle()
        // Tapping the tab already shown adds no fragment: still only Remote and Wardrobe.
        assertEquals(2, fm.fragments.count { it.id == R.id.fl })
        // a tab opened for the first time keeps the others: each comes back when tapped again
        for ((tab, kind) in listOf(R.id.ll_three to TurntableFragment::class.java, R.id.ll_two to WardrobeFragment::class.java,
                R.id.ll_five to MineFragment::class.java, R.id.ll_three to TurntableFragment::class.java)) {
            // The first visit to a tab creates its fragment, and a later visit shows the same one
            // again.
            main.findViewById<android.view.View>(tab).performClick(); idle()
            assertTrue(kind.isInstance(visible()))
        }
        // Four fragments, one per visited tab (Remote, Wardrobe, Turntable, Mine); the revisits
        // added none.
        assertEquals(4, fm.fragments.count { it.id == R.id.fl })
    }

    @Test fun backTwiceWithinTwoSecondsCloses() {
        val main = Robolectric.buildActivity(GNOSISC::class.java).setup().get()
        // The clock is not moved between the two presses, so the second press falls within the two
        // seconds and closes the screen.
        main.onBackPressed()
        assertEquals("请再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test fun widgetOpensSplashAndTracksItsExistence() {
        val app = App.context as android.app.Application
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        val toSplash = Intent(app, SplashActivityZs::class.java)
        // With FLAG_NO_CREATE, getActivity returns null when no matching PendingIntent exists, so
        // none exists before a widget is created.
        assertNull(PendingIntent.getActivity(app, 0, toSplash, PendingIntent.FLAG_NO_CREATE))
        // the host's updateAppWidget(ComponentName, ...) does not reach the shadow's views: send the bound intent
        manager.createWidget(GNOSITF::class.java, R.layout.gpmeldj_kiywjeb_nifccaw)
        // The PendingIntent now exists because creating the widget bound it; sending it starts the
        // splash from the application.
        PendingIntent.getActivity(app, 0, toSplash, PendingIntent.FLAG_NO_CREATE)!!.send()
        assertEquals(SplashActivityZs::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // onEnabled sets isCreateWg and onDisabled clears it.
        GNOSITF().onEnabled(app)
        assertTrue(KeyValueStore.getBoolean("isCreateWg"))
        GNOSITF().onDisabled(app)
        assertFalse(KeyValueStore.getBoolean("isCreateWg"))
        // showApWidget reports false when the launcher does not support pinned widgets and true
        // when it does.
        manager.setRequestPinAppWidgetSupported(false)
        assertFalse(showApWidget(app))
        manager.setRequestPinAppWidgetSupported(true)
        assertTrue(showApWidget(app))
    }

    @Test fun progressDialogShowsTheGivenMessage() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The message is passed as a string resource id.
        ProgressDialogFragment.newInstance().show(host.supportFragmentManager, R.string.app_name)
        idle()
        // The fragment is found under its tag "progressDialogFragment".
        val dialog = host.supportFragmentManager.findFragmentByTag("progressDialogFragment") as ProgressDialogFragment
        assertEquals(host.getString(R.string.app_name), dialog.requireView().findViewById<TextView>(R.id.jqdnz).text)
    }

    @Test fun glideRequestChainsApplyEachStep() {
        val requests = Glide.with(App.context) as GlideRequests
        // override(10) sets both the width and the height to 10, and centerCrop sets a
        // transformation.
        val builder: ImageRequestBuilder<Drawable> = requests.load("file:///a.png").override(10).centerCrop()
        assertEquals(10, builder.overrideWidth)
        assertEquals(10, builder.overrideHeight)
        assertTrue(builder.isTransformationSet)
        // Default options reach each request built afterwards.
        requests.setDefaultRequestOptions(RequestOptions().placeholder(7))
        // This holds for a bitmap request with an Intent as its model too.
        assertEquals(7, requests.asBitmap().load(Intent()).placeholderId)
        // GlideOptions chains keep both settings on the same options object.
        val options = GlideOptions().centerCrop().placeholder(1)
        assertEquals(1, options.placeholderId)
        assertTrue(options.isTransformationSet)
    }
}

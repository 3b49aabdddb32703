/*
 * Hosts four tab fragments in the R.id.fl container and switches between them when one of four
 * bottom tab layouts is tapped. initData creates the remote fragment and shows it through
 * showDefaultTab, then wires each tab's listener. Each listener runs the same steps: open one
 * transaction, hide every existing fragment, reset all tab visuals, log an analytics event, set a
 * light status bar font, then add or show its own fragment, highlight its tab and commit. The
 * nullable fragment fields are the shared state between these steps, and onBackPressed asks for a
 * second press before finishing.
 */
package com.belritec.bnghjn

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentTransaction
import com.belritec.bnghjn.jjkfds.BaseMainActivity
import com.gyf.immersionbar.ImmersionBar
import com.mh.handset.gnosis.R
import com.umeng.analytics.MobclickAgent
import com.belritec.bnghjn.uuhjgh.MineFragment
import app.turntable.ui.TurntableFragment
import app.turntable.ui.wardrobe.WardrobeFragment
import com.belritec.bnghjn.iiidsa.RemoteFragment

class GNOSISC : BaseMainActivity() {
    /**
     * Each fragment field stays null until its tab is first chosen; after that the same instance
     * is hidden and shown instead of being recreated, and hideFragments treats a non-null field as
     * already added.
     */
    @JvmField var wardrobeFragment: WardrobeFragment? = null
    @JvmField var turntableFragment: TurntableFragment? = null
    @JvmField var mineFragment: MineFragment? = null
    @JvmField var remoteFragment : RemoteFragment?=null
    /**
     * Time in milliseconds of the last back press that showed the toast; starting at 0 means the
     * first press always passes the 2000 ms check and shows the toast.
     */
    @JvmField var backPressedTime:Long=0L

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initViews() {}

    override fun initData(bundle: Bundle?) {
        // showDefaultTab dereferences remoteFragment with !!, so it must exist before that call.
        if (remoteFragment == null) {
            remoteFragment= RemoteFragment()
        }
        showDefaultTab()

        findViewById<LinearLayout>(R.id.ll_one).setOnClickListener {
            // A tap on the tab that is already selected returns early, so it starts no transaction
            // and logs no analytics event.
            if (findViewById<LinearLayout>(R.id.ll_one).isSelected) return@setOnClickListener
            val transaction = supportFragmentManager.beginTransaction()
            // Hiding everything first and showing the chosen fragment in the same transaction
            // leaves exactly one tab fragment visible after commit.
            hideFragments(transaction)
            // resetTabs clears every tab's highlight, so the listener only needs to restyle its
            // own tab afterwards.
            resetTabs()
            MobclickAgent.onEvent(this, "diary")
            ImmersionBar.with(this).statusBarDarkFont(false).init()
            if (remoteFragment == null) {
                remoteFragment = RemoteFragment()
                // add, not replace, so the hidden fragments of the other tabs stay in R.id.fl.
                transaction.add(R.id.fl, remoteFragment!!)
            } else {
                transaction.show(remoteFragment!!)
            }
            findViewById<TextView>(R.id.tv_one).setTextColor(resources.getColor(R.color.tab_text_selected))
            findViewById<ImageView>(R.id.iv_one).setImageResource(R.mipmap.tab_remote_selected)
            findViewById<LinearLayout>(R.id.ll_one).isSelected = true
            transaction.commit()
        }

        // Same sequence as the first tab, applied to the wardrobe fragment with the ll_two, tv_two
        // and iv_two views.
        findViewById<LinearLayout>(R.id.ll_two).setOnClickListener {
            if (findViewById<LinearLayout>(R.id.ll_two).isSelected) return@setOnClickListener
            val transaction = supportFragmentManager.beginTransaction()
            hideFragments(transaction)
            resetTabs()
            MobclickAgent.onEvent(this, "home")
            ImmersionBar.with(this).statusBarDarkFont(false).init()
            if (wardrobeFragment == null) {
                wardrobeFragment = WardrobeFragment()
                transaction.add(R.id.fl, wardrobeFragment!!)
            } else {
                transaction.show(wardrobeFragment!!)
            }
            findViewById<TextView>(R.id.tv_two).setTextColor(resources.getColor(R.color.tab_text_selected))
            findViewById<ImageView>(R.id.iv_two).setImageResource(R.mipmap.tab_wardrobe_selected)
            findViewById<LinearLayout>(R.id.ll_two).isSelected = true
            transaction.commit()
        }

        // Same sequence for the turntable fragment with the ll_three, tv_three and iv_three views.
        findViewById<LinearLayout>(R.id.ll_three).setOnClickListener {
            if (findViewById<LinearLayout>(R.id.ll_three).isSelected) return@setOnClickListener
            val transaction = supportFragmentManager.beginTransaction()
            hideFragments(transaction)
            resetTabs()
            MobclickAgent.onEvent(this, "faxian")
            ImmersionBar.with(this).statusBarDarkFont(false).init()
            if (turntableFragment == null) {
                turntableFragment = TurntableFragment()
                transaction.add(R.id.fl, turntableFragment!!)
            } else {
                transaction.show(turntableFragment!!)
            }
            findViewById<TextView>(R.id.tv_three).setTextColor(resources.getColor(R.color.tab_text_selected))
            findViewById<ImageView>(R.id.iv_three).setImageResource(R.mipmap.tab_turntable_selected)
            findViewById<LinearLayout>(R.id.ll_three).isSelected = true
            transaction.commit()
        }

        // The fourth tab uses the ll_five, tv_five and iv_five views and the mine fragment.
        findViewById<LinearLayout>(R.id.ll_five).setOnClickListener {
            if (findViewById<LinearLayout>(R.id.ll_five).isSelected) return@setOnClickListener
            val transaction = supportFragmentManager.beginTransaction()
            hideFragments(transaction)
            resetTabs()
            MobclickAgent.onEvent(this, "alarm")
            ImmersionBar.with(this).statusBarDarkFont(false).init()
            if (mineFragment == null) {

                mineFragment = MineFragment()
                transaction.add(R.id.fl, mineFragment!!)
            } else {
                transaction.show(mineFragment!!)
            }
            findViewById<TextView>(R.id.tv_five).setTextColor(resources.getColor(R.color.tab_text_selected))
            findViewById<ImageView>(R.id.iv_five).setImageResource(R.mipmap.tab_mine_selected)
            findViewById<LinearLayout>(R.id.ll_five).isSelected = true
            transaction.commit()
        }
    }
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Worked example: backPressedTime is 0 and a press comes at 10000, giving a gap of 10000 >
        // 2000, so the toast shows and 10000 is stored. A press at 11500 gives a gap of 1500 and
        // finishes the activity, while a press at 12500 gives 2500 and shows the toast again with
        // a new window.
        if (currentTime - backPressedTime > 2000) {
            Toast.makeText(this, "请再按一次退出程序", Toast.LENGTH_SHORT).show()
            backPressedTime = currentTime
        } else {
            finish()
        }
    }
    /**
     * replace removes whatever R.id.fl holds and puts remoteFragment there. Unlike the tab
     * listeners, it does not call resetTabs or log an event, so it only sets the first tab's
     * highlight on top of the views' initial state.
     */
    fun showDefaultTab() {
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.replace(R.id.fl, remoteFragment!!)
        beginTransaction.commit()
        findViewById<TextView>(R.id.tv_one).setTextColor(resources.getColor(R.color.tab_text_selected))
        findViewById<ImageView>(R.id.iv_one).setImageResource(R.mipmap.tab_remote_selected)
        findViewById<LinearLayout>(R.id.ll_one).isSelected = true
    }

    /**
     * Only fragments that have been created get a hide operation; nothing runs until the caller
     * commits the transaction.
     */
    fun hideFragments(transaction: FragmentTransaction) {
        if (remoteFragment != null) transaction.hide(remoteFragment!!)
        if (wardrobeFragment != null) transaction.hide(wardrobeFragment!!)
        if (turntableFragment != null) transaction.hide(turntableFragment!!)
        if (mineFragment != null) transaction.hide(mineFragment!!)
    }

    /**
     * Puts all four tabs back to their unselected state, with normal text colour and normal icons,
     * so that a listener can then highlight just its own tab.
     */
    fun resetTabs() {
        findViewById<LinearLayout>(R.id.ll_one).isSelected = false
        findViewById<LinearLayout>(R.id.ll_two).isSelected = false
        findViewById<LinearLayout>(R.id.ll_three).isSelected = false
        findViewById<LinearLayout>(R.id.ll_five).isSelected = false

        findViewById<TextView>(R.id.tv_one).setTextColor(resources.getColor(R.color.tab_text_normal))
        findViewById<TextView>(R.id.tv_two).setTextColor(resources.getColor(R.color.tab_text_normal))
        findViewById<TextView>(R.id.tv_three).setTextColor(resources.getColor(R.color.tab_text_normal))
        findViewById<TextView>(R.id.tv_five).setTextColor(resources.getColor(R.color.tab_text_normal))

        findViewById<ImageView>(R.id.iv_one).setImageResource(R.mipmap.tab_remote_normal)
        findViewById<ImageView>(R.id.iv_two).setImageResource(R.mipmap.tab_wardrobe_normal)
        findViewById<ImageView>(R.id.iv_three).setImageResource(R.mipmap.tab_turntable_normal)
        findViewById<ImageView>(R.id.iv_five).setImageResource(R.mipmap.tab_mine_normal)
    }
}

package com.belritec.bnghjn

import android.os.Bundle
import android.os.Handler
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
    @JvmField var wardrobeFragment: WardrobeFragment? = null
    @JvmField var turntableFragment: TurntableFragment? = null
    @JvmField var mineFragment: MineFragment? = null
    @JvmField var remoteFragment : RemoteFragment?=null
    @JvmField var backPressedTime:Long=0L

    init {
        Handler()
    }

    override fun getLayoutId(): Int = 2131427357

    override fun initViews() {}

    override fun initData(bundle: Bundle?) {
        System.currentTimeMillis()
        // showDefaultTab dereferences remoteFragment with !!, so it must exist before that call.
        if (remoteFragment == null) {
            remoteFragment= RemoteFragment()
        }
        // The default tab is marked selected here, so a later tap on ll_one returns early instead
        // of rebuilding it.
        showDefaultTab()

        findViewById<LinearLayout>(R.id.ll_one).setOnClickListener {
            // isSelected is the only record of which tab is active, so re-tapping the current tab
            // does nothing.
            if (findViewById<LinearLayout>(R.id.ll_one).isSelected) return@setOnClickListener
            val transaction = supportFragmentManager.beginTransaction()
            // Every known fragment is hidden first, so only the one shown or added below stays
            // visible.
            hideFragments(transaction)
            // All tabs are reset to the unselected look, and only this tab's text, icon and flag
            // are restored below.
            resetTabs()
            // These strings are the analytics event ids for each tab, so renaming one splits its
            // reported counts.
            MobclickAgent.onEvent(this, "diary")
            ImmersionBar.with(this).statusBarDarkFont(false).init()
            if (remoteFragment == null) {
                remoteFragment = RemoteFragment()
                // add, not replace, so the hidden fragments of the other tabs stay in R.id.fl.
                transaction.add(R.id.fl, remoteFragment!!)
            } else {
                transaction.show(remoteFragment!!)
            }
            findViewById<TextView>(R.id.tv_one).setTextColor(resources.getColor(2131034161))
            findViewById<ImageView>(R.id.iv_one).setImageResource(2131492921)
            findViewById<LinearLayout>(R.id.ll_one).isSelected = true
            transaction.commit()
        }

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
            findViewById<TextView>(R.id.tv_two).setTextColor(resources.getColor(2131034161))
            findViewById<ImageView>(R.id.iv_two).setImageResource(2131492990)
            findViewById<LinearLayout>(R.id.ll_two).isSelected = true
            transaction.commit()
        }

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
            findViewById<TextView>(R.id.tv_three).setTextColor(resources.getColor(2131034161))
            findViewById<ImageView>(R.id.iv_three).setImageResource(2131492938)
            findViewById<LinearLayout>(R.id.ll_three).isSelected = true
            transaction.commit()
        }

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
            findViewById<TextView>(R.id.tv_five).setTextColor(resources.getColor(2131034161))
            findViewById<ImageView>(R.id.iv_five).setImageResource(2131492932)
            findViewById<LinearLayout>(R.id.ll_five).isSelected = true
            transaction.commit()
        }
    }
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Two presses less than 2000 ms apart exit. For example, a press at 10000 shows the toast,
        // and a press at 11500 (gap 1500) finishes, while a press at 12500 (gap 2500) shows the
        // toast again. Because the field starts at 0, the first press always shows the toast.
        if (currentTime - backPressedTime > 2000) {
            Toast.makeText(this, "请再按一次退出程序", Toast.LENGTH_SHORT).show()
            // The window restarts from the press that showed the toast.
            backPressedTime = currentTime
        } else {
            finish()
        }
    }
    fun showDefaultTab() {
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.replace(R.id.fl, remoteFragment!!)
        beginTransaction.commit()
        findViewById<TextView>(R.id.tv_one).setTextColor(resources.getColor(2131034161))
        findViewById<ImageView>(R.id.iv_one).setImageResource(2131492921)
        findViewById<LinearLayout>(R.id.ll_one).isSelected = true
    }

    fun hideFragments(transaction: FragmentTransaction) {
        // Fragments are created only on first use, so unused tabs are still null and are skipped.
        if (remoteFragment != null) transaction.hide(remoteFragment!!)
        if (wardrobeFragment != null) transaction.hide(wardrobeFragment!!)
        if (turntableFragment != null) transaction.hide(turntableFragment!!)
        if (mineFragment != null) transaction.hide(mineFragment!!)
    }

    fun resetTabs() {
        findViewById<LinearLayout>(R.id.ll_one).isSelected = false
        findViewById<LinearLayout>(R.id.ll_two).isSelected = false
        findViewById<LinearLayout>(R.id.ll_three).isSelected = false
        findViewById<LinearLayout>(R.id.ll_five).isSelected = false

        findViewById<TextView>(R.id.tv_one).setTextColor(resources.getColor(2131034169))
        findViewById<TextView>(R.id.tv_two).setTextColor(resources.getColor(2131034169))
        findViewById<TextView>(R.id.tv_three).setTextColor(resources.getColor(2131034169))
        findViewById<TextView>(R.id.tv_five).setTextColor(resources.getColor(2131034169))

        findViewById<ImageView>(R.id.iv_one).setImageResource(2131492920)
        findViewById<ImageView>(R.id.iv_two).setImageResource(2131492989)
        findViewById<ImageView>(R.id.iv_three).setImageResource(2131492937)
        findViewById<ImageView>(R.id.iv_five).setImageResource(2131492929)
    }
}

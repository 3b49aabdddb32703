/*
 * Shows the brand picker for one device type. The "type" extra picks a full brand list and a
 * hot-brand list. The full list is sorted by pinyin into a vertical list whose header holds the
 * hot brands in a four-column grid, and the GNOSISE letter bar scrolls that list to the touched
 * letter. Every brand tap goes through check, which may show an ad dialog before the first pick,
 * and then through toNext, which opens the next screen with the brand name; the search entry opens
 * GNOSISU with the same type.
 */
package com.belritec.bnghjn.iiidsa

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.androidx.basis.BasisTask
import com.belritec.bnghjn.jjkfds.BaseActivity
import com.fhhhgh.ewsazx.KeyValueStore
import com.fhhhgh.ewsazx.DensityUtils
import com.fhhhgh.ewsazx.StatusBarUtils
import com.fhhhgh.ewsazx.ClickGuard
import com.mh.handset.gnosis.R
import com.zbxbka.serdfs.getDsBrandList
import com.zbxbka.serdfs.getHotDsBrandList
import com.zbxbka.serdfs.getHotJdhBrandList
import com.zbxbka.serdfs.getHotKtBrandList
import com.zbxbka.serdfs.getJdhBrandList
import com.zbxbka.serdfs.getKtBrandList
import com.zbxbka.serdfs.loadFull
import com.zbxbka.serdfs.loadReward

class GNOSIST:BaseActivity() {

    /**
     * Created in initView and used with !! from then on, including inside the letter listener, so
     * every use relies on initView having run first.
     */
    private var mAdapter: LetterIndexAdapter?=null
    /**
     * Both lists start empty and are replaced only when type equals one of the three values
     * matched in initView.
     */
    private var list=ArrayList<String>()
    private var hotList=ArrayList<String>()
    private var type = ""

    override fun onPause() {
        super.onPause()
        KeyValueStore["isFirst"] = true
    }
    override fun setLayoutId() = R.layout.glxuczf_luln

    override fun initView(savedInstanceState: Bundle?) {
        KeyValueStore["isFirst1"] = true
        StatusBarUtils.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.qkobp))
        StatusBarUtils.darkMode(this, false)

        // getStringExtra gives null when the extra is absent, and toString turns that into the
        // text "null". That text matches no branch below, so both lists stay empty and only the
        // header is shown.
        type = intent.getStringExtra("type").toString()
        when(type){
            "空调" -> {
                list = getKtBrandList()
                hotList = getHotKtBrandList()
            }
            "机顶盒" -> {
                list = getJdhBrandList()
                hotList = getHotJdhBrandList()
            }
            "电视" -> {
                list = getDsBrandList()
                hotList = getHotDsBrandList()
            }
        }

        // Each name is wrapped in a BrandEntry and its pinyin is filled in before sorting, so the
        // comparator has that field for every entry.
        val cities = ArrayList<BrandEntry>()
        for (city in list) {
            val contactPerson = BrandEntry()
            contactPerson.name = city
            contactPerson.pinyin = PinyinUtils.getPinYin(city)
            cities.add(contactPerson)
        }
        cities.sortWith(PinyinComparator())

        mAdapter= LetterIndexAdapter(cities)

        // initLetter runs only after the sorted entries are installed; getLetterPosition in the
        // letter listener later queries this same adapter.
        mAdapter!!.setNewInstance(cities)
        mAdapter!!.initLetter()

        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.vkdcjv_ulgjn).layoutManager=linearLayoutManager
        findViewById<RecyclerView>(R.id.vkdcjv_ulgjn).adapter=mAdapter

        // Inflated without a parent; it joins the list through addHeaderView below.
        val header: View = LayoutInflater.from(this).inflate(R.layout.ztrn_dudt_sxqggez, null)
        // Hot brands are laid out four per row, with 10dp spacing from GridSpacingDecoration.
        val gridLayoutManager = GridLayoutManager(this, 4)
        header.findViewById<RecyclerView>(R.id.yepydl_vymctsq).layoutManager=gridLayoutManager

        header.findViewById<RecyclerView>(R.id.yepydl_vymctsq).addItemDecoration(GridSpacingDecoration(DensityUtils.dp2px(10f)))
        val hotAdapter= HotBrandAdapter()
        header.findViewById<RecyclerView>(R.id.yepydl_vymctsq).adapter=hotAdapter
        hotAdapter.setNewInstance(hotList)
        // Hot items are plain strings, while items of the main list are BrandEntry, so the two
        // click handlers cast differently.
        hotAdapter.setOnItemClickListener { adapter, view, position ->
          check(adapter.getItem(position) as String)
        }


        // The header becomes the first row of the main list, which is why letter positions are
        // shifted by one when scrolling.
        mAdapter!!.addHeaderView(header)


        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            check((adapter.getItem(position) as BrandEntry).name)
        }
        findViewById<com.belritec.bnghjn.iiidsa.GNOSISE>(R.id.esxvlr).setOverlay(
            (findViewById(R.id.bnyja_myug))
        )
        findViewById<com.belritec.bnghjn.iiidsa.GNOSISE>(R.id.esxvlr).setOnLetterChangedListener(object : com.belritec.bnghjn.iiidsa.GNOSISE.OnLetterChangedListener {
            override fun onLetterChanged(letter: String) {
                // A null or negative position means no scroll. For example, a returned position of
                // 3 scrolls to row 4, skipping the header row, while 0 scrolls to the top with the
                // header visible.
                val position: Int? = mAdapter!!.getLetterPosition(letter)
                if (position != null) {
                    if (position >= 0) {
                        // the header occupies position 0, so entries after it shift by one
                        if(position == 0){
                            linearLayoutManager.scrollToPositionWithOffset(position, 0)
                        }else{
                            linearLayoutManager.scrollToPositionWithOffset(position+1, 0)
                        }
                    }
                }
            }
        })
        findViewById<ImageView>(R.id.nsba).setOnClickListener {
            finish()
        }
        // The current type is passed on so that the search screen loads the same brand lists.
        ClickGuard.doubleClick(findViewById<LinearLayout>(R.id.stbn),object : ClickGuard.OnEvent{
            override fun onEventClick() {
                val intent = Intent(this@GNOSIST, GNOSISU::class.java)
                intent.putExtra("type",type)
                startActivity(intent)
            }

        })
    }

    override fun initData() {

    }

    /**
     * The ad dialog appears only when both BasisTask switches are on and "unlock" is not yet true;
     * otherwise the brand goes straight to toNext. Inside the dialog,
     * exeTaskEventResultBoolen(null, 5) chooses between a rewarded and a full-screen ad. In this
     * branch navigation happens only from the ad callbacks, and each callback stores "unlock"
     * before moving on, so later picks skip the dialog.
     */
    private fun check(it :String){
        if (BasisTask.isTotalWOnoff() && BasisTask.isInsideLOnoff()){
            if (!KeyValueStore.getBoolean("unlock")){
                val videoDialog = ImageConfirmDialog(this)
                videoDialog.setOnSureListener(object : ImageConfirmDialog.OnClickListener {
                    override fun sure() {
                        if (BasisTask.exeTaskEventResultBoolen(null, 5)) {
                            this@GNOSIST.loadReward {
                                KeyValueStore["unlock"] = true
                                toNext(it)
                            }
                        } else {
                            this@GNOSIST.loadFull(false) {
                                KeyValueStore["unlock"] = true
                                toNext(it)
                            }
                        }

                    }
                })
                videoDialog.show()
            }
            else{
                toNext(it)
            }
        }
        else{
            toNext(it)
        }
    }

    /**
     * "空调" opens GNOSISR with only the brand. Any other type, including the text "null", opens
     * GNOSISS with both type and brand.
     */
    fun toNext(it :String){
        if(type =="空调"){
            val intent = Intent(this@GNOSIST, GNOSISR::class.java)
            intent.putExtra("brand",it)
            startActivity(intent)
        }
        else{
            val intent = Intent(this@GNOSIST, GNOSISS::class.java)
            intent.putExtra("type",type)
            intent.putExtra("brand",it)
            startActivity(intent)
        }

    }


}

/*
 * Searches the brands of one device type. The "type" extra picks the full and hot lists, and the
 * hot brands fill a four-column grid. Typing in the text field swaps the ilyi panel for a result
 * list filtered by substring from the full list. Tapping a hot brand or a result goes through
 * check and toNext, which open GNOSISR or GNOSISS just as in GNOSIST.
 */
package com.belritec.bnghjn.iiidsa

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.androidx.basis.BasisTask
import com.belritec.bnghjn.jjkfds.BaseActivity
import com.fhhhgh.ewsazx.KeyValueStore
import com.fhhhgh.ewsazx.DensityUtils
import com.fhhhgh.ewsazx.StatusBarUtils
import com.mh.handset.gnosis.R
import com.zbxbka.serdfs.getDsBrandList
import com.zbxbka.serdfs.getHotDsBrandList
import com.zbxbka.serdfs.getHotJdhBrandList
import com.zbxbka.serdfs.getHotKtBrandList
import com.zbxbka.serdfs.getJdhBrandList
import com.zbxbka.serdfs.getKtBrandList
import com.zbxbka.serdfs.loadFull
import com.zbxbka.serdfs.loadReward

class GNOSISU:BaseActivity() {
    /**
     * Set in initView and used with !! in the text watcher, which cannot fire before the listener
     * is attached there.
     */
    private var adapter: BrandListAdapter? = null
    /**
     * Only the full list is searched; hotList feeds only the grid.
     */
    private var list = ArrayList<String>()
    private var hotList= ArrayList<String>()
    private var type = ""

    override fun setLayoutId()= R.layout.kspni_diqbhs_dcanzc

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setPaddingSmart(this, findViewById<LinearLayout>(R.id.qkobp))
        StatusBarUtils.darkMode(this, false)
        // A missing extra becomes the text "null", which matches no branch, so both lists stay
        // empty and every search returns nothing.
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
        findViewById<RecyclerView>(R.id.yepydl_vymctsq).layoutManager=GridLayoutManager(this,4)

        findViewById<RecyclerView>(R.id.yepydl_vymctsq).addItemDecoration(GridSpacingDecoration(DensityUtils.dp2px(10f)))
        val hotAdapter= HotBrandAdapter()
        findViewById<RecyclerView>(R.id.yepydl_vymctsq).adapter=hotAdapter
        hotAdapter.setNewInstance(hotList)
        hotAdapter.setOnItemClickListener { adapter, view, position ->
            check(adapter.getItem(position) as String)
        }

        findViewById<RecyclerView>(R.id.vkdcjv_ulgjn).layoutManager =LinearLayoutManager(this)
        adapter = BrandListAdapter()
        findViewById<RecyclerView>(R.id.vkdcjv_ulgjn).adapter = adapter
        // Shown when a search produces no matches, since the results list is then empty.
        adapter!!.setEmptyView(R.layout.xskbt_fmpjwo)
        adapter!!.setOnItemClickListener { adapter, view, position ->
            check(adapter.getItem(position) as String)
        }
        val editText = findViewById<EditText>(R.id.ofmddqg_cyyit)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(o: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Empty text hides the results and brings back the ilyi layout; any other text hides
            // ilyi and rebuilds the results from the full list on every change.
            override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (TextUtils.isEmpty(s.toString())){
                    findViewById<RecyclerView>(R.id.vkdcjv_ulgjn).visibility=View.GONE
                    findViewById<LinearLayout>(R.id.ilyi).visibility=View.VISIBLE
                }
                else{
                    findViewById<RecyclerView>(R.id.vkdcjv_ulgjn).visibility=View.VISIBLE
                    findViewById<LinearLayout>(R.id.ilyi).visibility=View.GONE
                    val brands = getBrandsByName(s.toString())//设备品牌
                    adapter!!.setList(brands)
                    adapter!!.setNewInstance(brands)
                }

            }
            override fun afterTextChanged(editable: Editable?) {
             }
        })
        findViewById<TextView>(R.id.deebcoq_vujumiz).setOnClickListener {
            finish()
        }
    }

    override fun initData() {
    }

    /**
     * Case-sensitive substring match that keeps the order of list. With list ["Sony", "Sharp"],
     * "S" returns both, "on" returns only Sony, and "s" returns neither. An empty list skips the
     * loop and yields an empty result.
     */
    private fun getBrandsByName(name: String): MutableList<String> {
        val brandLists = ArrayList<String>()
        if (list.size > 0) {
            for (brandList in list) {
                //根据设备名模糊搜索
                if (brandList.contains(name)) {
                    brandLists.add(brandList)
                }
            }
        }
        return brandLists
    }

    /**
     * This reads and writes the same "unlock" key in KeyValueStore as GNOSIST, so unlocking on either
     * screen skips the dialog on both.
     */
    private fun check(it :String){
        // The gate runs only when both BasisTask switches are on. Once "unlock" is stored by
        // either ad callback, it goes straight to toNext.
        if (BasisTask.isTotalWOnoff() && BasisTask.isInsideLOnoff()){
            if (!KeyValueStore.getBoolean("unlock")){
                val videoDialog = ImageConfirmDialog(this)
                videoDialog.setOnSureListener(object : ImageConfirmDialog.OnClickListener {
                    override fun sure() {
                        if (BasisTask.exeTaskEventResultBoolen(null, 5)) {
                            this@GNOSISU.loadReward {
                                KeyValueStore["unlock"] = true
                                toNext(it)
                            }
                        } else {
                            this@GNOSISU.loadFull(false) {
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
     * "空调" sends only the brand to GNOSISR. Every other type value is forwarded with the brand to
     * GNOSISS.
     */
    fun toNext(it :String){
        if(type =="空调"){
            val intent = Intent(this@GNOSISU, GNOSISR::class.java)
            intent.putExtra("brand",it)
            startActivity(intent)
        }
        else{
            val intent = Intent(this@GNOSISU, GNOSISS::class.java)
            intent.putExtra("type",type)
            intent.putExtra("brand",it)
            startActivity(intent)
        }

    }



}

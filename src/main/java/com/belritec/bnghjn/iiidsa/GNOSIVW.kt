package com.belritec.bnghjn.iiidsa

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belritec.bnghjn.jjkfds.GNOSIVD
import com.belritec.bnghjn.ncvxbc.GNOSIXB
import com.fhhhgh.ewsazx.GNOSIXD
import com.fhhhgh.ewsazx.GNOSIYP
import com.fhhhgh.ewsazx.GNOSIZF
import com.mh.handset.gnosis.R
import com.zbxbka.serdfs.loadDefaultReward
import com.zbxbka.serdfs.loadFull
import com.zbxbka.serdfs.loadInter
import com.zbxbka.serdfs.loadNative
import com.androidx.basis.BasisTask

import org.jetbrains.anko.startActivity

class GNOSIVW : GNOSIVD() {
    private var adapter: GNOSIVG? = null
    private var list: MutableList<GNOSIVK> = mutableListOf()



    override fun setLayoutResId(): Int {
        return R.layout.pptnbvg_afkykn_vklda
    }

    override fun initView() {
        // Set true on every view setup so that the next onResume loads the native ad once;
        // onResume clears it again.
        GNOSIXD.set("isFirst1",true)
        GNOSIYP.setPaddingSmart(requireActivity(),requireView().findViewById(R.id.qkobp))
        GNOSIYP.darkMode(requireActivity(),false)

        // Two columns, scrolling vertically.
        requireView().findViewById<RecyclerView>(R.id.inhuur_owcwdmd).layoutManager = GridLayoutManager(requireActivity(),2, RecyclerView.VERTICAL,false)
        adapter = GNOSIVG()
        requireView().findViewById<RecyclerView>(R.id.inhuur_owcwdmd).adapter = adapter
        setDate()
        adapter?.setOnItemClickListener { adapter, _, position ->
            requireActivity().loadInter {
                val text = adapter.getItem(position) as GNOSIVK
                // An item named "add" opens the add screen instead of a device screen.
                if(text.name == "add"){
                    //点击添加设备
                    startActivity<GNOSISN>()

                }else{
                    if(BasisTask.isTotalWOnoff()&&BasisTask.isInsideLOnoff()){
                        // When both switches are on and this name has no stored true flag, a
                        // confirm dialog and an ad come before the device screen. Otherwise the
                        // device screen opens directly.
                        if(!GNOSIXD.getBoolean(text.name)) {
                                val gnosivr = GNOSIVR(requireActivity())
                                gnosivr.setOnSureListener(object : GNOSIVR.OnClickListener {
                                    override fun sure() {
                                        // Task result 5 chooses a reward ad over a full-screen ad.
                                        // Both paths end in toNext.
                                        if (BasisTask.exeTaskEventResultBoolen(null, 5)) {
                                            requireActivity().loadDefaultReward {
                                                toNext(text.name)
                                            }
                                        } else {
                                            requireActivity().loadFull(false) {
                                                toNext(text.name)
                                            }
                                        }
                                    }
                                })
                                gnosivr.show()

                        }else{
                            toNext(text.name)
                        }

                    }else{
                        toNext(text.name)
                    }


                }
            }



        }
        GNOSIZF.doubleClick(requireView().findViewById<LinearLayout>(R.id.codr), object : GNOSIZF.OnEvent{
            override fun onEventClick() {
                requireActivity().loadFull(false) {
                    startActivity<GNOSISN>()
                }
            }
        })
        GNOSIZF.doubleClick(requireView().findViewById<TextView>(R.id.wqtr_lpcepoh), object :GNOSIZF.OnEvent{
            override fun onEventClick() {
                requireActivity().loadInter {
                    GNOSIXB.showWeb1(requireActivity(),"https://beian.miit.gov.cn/#/Integrated/recordQuery","备案")

                }
            }
        })





    }

    override fun initData() {

    }
    private fun setDate(){

        // Runs from initView and from every onResume, so the list is refreshed after coming back
        // from other screens.
        list = GNOSIVH.getDeviceList()
        if(!list.isEmpty()){
            requireView().findViewById<RecyclerView>(R.id.inhuur_owcwdmd).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.lyvf_eugpte).visibility = View.GONE
            adapter?.setNewInstance(list)


        }else{
            requireView().findViewById<RecyclerView>(R.id.inhuur_owcwdmd).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.lyvf_eugpte).visibility = View.VISIBLE
        }

        var isHave1 = false
        var isHave2 = false
        var isHave3 = false
        for(item in list){
            if (item.name == "空调"){
                isHave1 = true
            }
            if (item.name == "电视"){
                isHave2 = true
            }
            if (item.name == "机顶盒"){
                isHave3 = true
            }
        }
        // The add bar stays visible until all three named devices are in the list.
        if(!(isHave1&&isHave2&&isHave3)){
            requireView().findViewById<LinearLayout>(R.id.codr).visibility = View.VISIBLE
        }else{
            requireView().findViewById<LinearLayout>(R.id.codr).visibility = View.GONE

        }
    }

    fun toNext(device:String){
        val intent = Intent(requireActivity(),GNOSIST::class.java)
        // The device name goes in the "type" extra.
        intent.putExtra("type",device)
        startActivity(intent)


    }

    override fun onResume() {
        super.onResume()
        setDate()
        // Cleared here, so later resumes skip the native ad until initView sets the flag again.
        if(GNOSIXD.getBoolean("isFirst1")){
            GNOSIXD.set("isFirst1",false)
            requireActivity().loadNative(requireView().findViewById<FrameLayout>(R.id.acosvkn_igabktp))
        }
    }


}

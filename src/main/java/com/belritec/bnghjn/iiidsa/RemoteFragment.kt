package com.belritec.bnghjn.iiidsa

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belritec.bnghjn.jjkfds.BaseFragment
import com.belritec.bnghjn.ncvxbc.GNOSIXB
import com.fhhhgh.ewsazx.KeyValueStore
import com.fhhhgh.ewsazx.StatusBarUtils
import com.fhhhgh.ewsazx.ClickGuard
import com.mh.handset.gnosis.R
import com.zbxbka.serdfs.loadDefaultReward
import com.zbxbka.serdfs.loadFull
import com.zbxbka.serdfs.loadInter
import com.zbxbka.serdfs.loadNative
import com.androidx.basis.BasisTask

import org.jetbrains.anko.startActivity

class RemoteFragment : BaseFragment() {
    private var adapter: DeviceAdapter? = null
    private var list: MutableList<DeviceBean> = mutableListOf()



    override fun setLayoutResId(): Int {
        return R.layout.pptnbvg_afkykn_vklda
    }

    override fun initView() {
        // Set true on every view setup so that the next onResume loads the native ad once;
        // onResume clears it again.
        KeyValueStore.set("isFirst1",true)
        StatusBarUtils.setPaddingSmart(requireActivity(),requireView().findViewById(R.id.qkobp))
        StatusBarUtils.darkMode(requireActivity(),false)

        // Two columns, scrolling vertically.
        requireView().findViewById<RecyclerView>(R.id.inhuur_owcwdmd).layoutManager = GridLayoutManager(requireActivity(),2, RecyclerView.VERTICAL,false)
        adapter = DeviceAdapter()
        requireView().findViewById<RecyclerView>(R.id.inhuur_owcwdmd).adapter = adapter
        setDate()
        adapter?.setOnItemClickListener { adapter, _, position ->
            requireActivity().loadInter {
                val text = adapter.getItem(position) as DeviceBean
                // An item named "add" opens the add screen instead of a device screen.
                if(text.name == "add"){
                    //点击添加设备
                    startActivity<GNOSISN>()

                }else{
                    if(BasisTask.isTotalWOnoff()&&BasisTask.isInsideLOnoff()){
                        // When both switches are on and this name has no stored true flag, a
                        // confirm dialog and an ad come before the device screen. Otherwise the
                        // device screen opens directly.
                        if(!KeyValueStore.getBoolean(text.name)) {
                                val unlockDialog = UnlockRemotesDialog(requireActivity())
                                unlockDialog.setOnSureListener(object : UnlockRemotesDialog.OnClickListener {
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
                                unlockDialog.show()

                        }else{
                            toNext(text.name)
                        }

                    }else{
                        toNext(text.name)
                    }


                }
            }



        }
        ClickGuard.doubleClick(requireView().findViewById<LinearLayout>(R.id.codr), object : ClickGuard.OnEvent{
            override fun onEventClick() {
                requireActivity().loadFull(false) {
                    startActivity<GNOSISN>()
                }
            }
        })
        ClickGuard.doubleClick(requireView().findViewById<TextView>(R.id.wqtr_lpcepoh), object :ClickGuard.OnEvent{
            override fun onEventClick() {
                requireActivity().loadInter {
                    GNOSIXB.showUrl(requireActivity(),"https://beian.miit.gov.cn/#/Integrated/recordQuery","备案")

                }
            }
        })





    }

    override fun initData() {

    }
    private fun setDate(){

        // Runs from initView and from every onResume, so the list is refreshed after coming back
        // from other screens.
        list = DeviceStore.getDeviceList()
        if(!list.isEmpty()){
            requireView().findViewById<RecyclerView>(R.id.inhuur_owcwdmd).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.lyvf_eugpte).visibility = View.GONE
            adapter?.setNewInstance(list)


        }else{
            requireView().findViewById<RecyclerView>(R.id.inhuur_owcwdmd).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.lyvf_eugpte).visibility = View.VISIBLE
        }

        var hasAirConditioner = false
        var hasTv = false
        var hasSetTopBox = false
        for(item in list){
            if (item.name == "空调"){
                hasAirConditioner = true
            }
            if (item.name == "电视"){
                hasTv = true
            }
            if (item.name == "机顶盒"){
                hasSetTopBox = true
            }
        }
        // The add bar stays visible until all three named devices are in the list.
        if(!(hasAirConditioner&&hasTv&&hasSetTopBox)){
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
        if(KeyValueStore.getBoolean("isFirst1")){
            KeyValueStore.set("isFirst1",false)
            requireActivity().loadNative(requireView().findViewById<FrameLayout>(R.id.acosvkn_igabktp))
        }
    }


}

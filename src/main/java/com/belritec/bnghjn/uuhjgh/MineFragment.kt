package com.belritec.bnghjn.uuhjgh

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Handler
import android.os.Looper
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.androidx.basis.BasisTask
import com.androidx.utils.PlateInsideActivityUtil
import com.ddfrfv.wesdad.GNOSIUE
import com.ddfrfv.wesdad.GNOSIUK
import com.ddfrfv.wesdad.GNOSIUL
import com.synotix.llkgjf.GNOSIUC
import com.belritec.bnghjn.GNOSIVA as GNOSISL
import com.belritec.bnghjn.iiidsa.GNOSIVH
import com.belritec.bnghjn.jjkfds.GNOSIVD
import com.belritec.bnghjn.ncvxbc.GNOSIXB
import com.belritec.bnghjn.uuhjgh.FeedbackActivity as GNOSISI
import com.belritec.bnghjn.uuhjgh.FeedbackActivity as GNOSISM
import com.fhhhgh.ewsazx.GNOSIXD
import com.fhhhgh.ewsazx.GNOSIXP
import com.fhhhgh.ewsazx.GNOSIXR
import com.fhhhgh.ewsazx.GNOSIXU
import com.fhhhgh.ewsazx.GNOSIYB
import com.fhhhgh.ewsazx.GNOSIYP
import com.fhhhgh.ewsazx.GNOSIZF
import com.fhhhgh.ewsazx.GNOSIZF.doubleClick
import com.fhhhgh.ewsazx.isInternetAvailable
import com.google.gson.Gson
import com.mh.handset.gnosis.R
import com.rhfhgd.vbfhgd.GNOSITK
import com.umeng.analytics.MobclickAgent
import com.vvmbjn.dgfgds.GNOSITU
import com.vvmbjn.dgfgds.GNOSITZ
import com.vvmbjn.dgfgds.GNOSIUA
import com.zbxbka.serdfs.isLogin
import com.zbxbka.serdfs.loadInter
import com.zbxbka.serdfs.loadNative
import com.zbxbka.serdfs.setPhone
import com.zbxbka.serdfs.showLongToast
import com.zbxbka.serdfs.tokenStatusInvalid

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.jetbrains.anko.sdk27.coroutines.onCheckedChange
import org.jetbrains.anko.startActivity

class MineFragment: GNOSIVD() {

	//注销账号弹窗
	private var YJUnRegistAccountDialog: GNOSIUE? = null
	private var YJUnRegistAccountDialogTwo: GNOSIUE? = null
	private var deleteUserDialog: GNOSIUK? = null
	private var versionDialog: GNOSIUL? = null
	private var launch: Job? = null
	private var launch1: Job? = null

	override fun initView() {
		GNOSIXD.set("is_mine_native",true)
		GNOSIYP.setPaddingSmart(requireActivity(),requireView().findViewById(R.id.qkobp))
		GNOSIYP.darkMode(requireActivity(),false)
		// Whether the nlputlh entry is shown depends on task event 5.
		if (BasisTask.exeTaskEventResultBoolen(null,5)){
			requireView().findViewById<ConstraintLayout>(R.id.nlputlh).visibility = VISIBLE
		}else{
			requireView().findViewById<ConstraintLayout>(R.id.nlputlh).visibility = GONE
		}

		requireView().findViewById<ConstraintLayout>(R.id.nlputlh).doubleClick(object : GNOSIZF.OnEvent{
			override fun onEventClick() {
				requireActivity().loadInter {
					requireActivity().startActivity<GNOSISL>()
				}

			}
		})
		requireView().findViewById<TextView>(R.id.gsov).doubleClick(object : GNOSIZF.OnEvent{
			override fun onEventClick() {
				requireActivity().loadInter {
					GNOSIXB.showWeb1(
						requireActivity(),
						"https://beian.miit.gov.cn/#/Integrated/recordQuery",
						"备案"
					)
				}
			}
		})
		setLoginView()
		requireView().findViewById<TextView>(R.id.mejqds).doubleClick(object : GNOSIZF.OnEvent{
			override fun onEventClick() {

				requireActivity().loadInter {
					// Logout only acts when logged in. It clears the flag, token and phone before
					// refreshing the view.
					if (isLogin()){
						GNOSIXD.set("is_login",false)
						GNOSIXD.set("login_token", "")
						GNOSIXD.set("login_phone", "")
						setLoginView()
					}
				}

			}
		})
		requireView().findViewById<ImageView>(R.id.vvaxzcn).doubleClick(object : GNOSIZF.OnEvent{
			override fun onEventClick() {
				requireActivity().loadInter {
					isLogin()
				}
			}
		})
	}

	override fun initData() {
       try {
		   /*通知开关*/
		   requireView().findViewById<CheckBox>(R.id.ujhowm_afpzwe).isChecked = GNOSIXR.getInstance()
               .getParam("isPush", false) as Boolean
		   requireView().findViewById<CheckBox>(R.id.ujhowm_afpzwe).onCheckedChange { _, isChecked ->
			   requireActivity().loadInter {
				   // The new push state is stored only once the loadInter callback runs.
				   GNOSIXR.getInstance().setParam("isPush", isChecked)
			   }

		   }

		   val packageInfo: PackageInfo = requireActivity().packageManager
			   .getPackageInfo(requireActivity().packageName, 0)
		   val versionName = packageInfo.versionName
		   // The version is shown with a "V" prefix, e.g. versionName "1.2.0" becomes "V1.2.0".
		   requireView().findViewById<TextView>(R.id.sqpmqv_pszinlv)
			   .text = "V$versionName"
		   /*更新*/
		   requireView().findViewById<ConstraintLayout>(R.id.qdwr_yjgmur).doubleClick(
			   object : GNOSIZF.OnEvent {
				   override fun onEventClick() {
					   MobclickAgent.onEvent(requireActivity(), "jcgx")
					   requireActivity().loadInter {
						   val aSelect =  GNOSIUA()
						   aSelect.appSource = "lzykq"
						   aSelect.channelName = GNOSIYB.getChannel(requireActivity())
						   aSelect.configKey = "version_message_info"
						   if (isInternetAvailable()){
							   // The job is kept in launch1 so onDestroy can cancel it. It runs on
							   // Main so the dialog and toasts can touch the UI directly.
							   launch1 = CoroutineScope(Dispatchers.Main).launch {
								   try {
									   val aApiResponse = GNOSITK(1).service.getUpdate(aSelect)
									   // Any non-200 code or null data ends in the "already
									   // latest" toast. The toast is skipped only when
									   // tokenStatusInvalid returns true.
									   if (aApiResponse.code == 200 && aApiResponse.data != null) {
											if (!(aApiResponse.data as GNOSITZ).configValue.isNullOrEmpty()){
												val adata = aApiResponse.data as GNOSITZ
												// configValue holds JSON, which is parsed into
												// GNOSITU. This aSelect hides the request object of
												// the same name.
												val aSelect = Gson().fromJson(adata.configValue, GNOSITU::class.java)
												// Update details are used only when status is 1. Any
												// other status is treated as "already latest".
												if (adata.status == 1){
													if (aSelect != null&&aSelect.versionId != null) {
														// The dialog opens only when isUpdata returns true
														// for the running version name against versionId.
														if (GNOSIXP.isUpdata(
																GNOSIXU.appVersionName,
																aSelect.versionId!!)
														){
															versionDialog = GNOSIUL(requireActivity(),aSelect.versionId!!,
																aSelect.versionBody!!,aSelect.downloadUrl!!,aSelect.mustUpdate!!)
															versionDialog?.show()
														}else{
															showLongToast("您已是最新版本")
														}
													}else{
														showLongToast("检查更新失败")
													}
												}else{
													showLongToast("您已是最新版本")
												}
											}else{
												if(!tokenStatusInvalid(aApiResponse.code, aApiResponse.message)){
													showLongToast("您已是最新版本")
												}
											}
									   }else{
										   if(!tokenStatusInvalid(aApiResponse.code, aApiResponse.message)){
											   showLongToast("您已是最新版本")
										   }
									   }
								   } catch (e: Exception) {
									   // A failed request, a config that is no JSON or lacks a
									   // field fails the check; a cancel from onDestroy shows nothing.
									   if (e is CancellationException) throw e
									   showLongToast("检查更新失败")
								   }
							   }
						   }else{
							   showLongToast("网络连接失败")
						   }
					   }
				   }
			   })
		   requireView().findViewById<ConstraintLayout>(R.id.ezjsydp_mlncz).doubleClick(
			   object : GNOSIZF.OnEvent {
				   override fun onEventClick() {
					   MobclickAgent.onEvent(requireActivity(), "feedback")
					   requireActivity().loadInter {
						   requireActivity().startActivity<GNOSISI>()
					   }
				   }
			   })
		   requireView().findViewById<ConstraintLayout>(R.id.sqrr).doubleClick(
			   object : GNOSIZF.OnEvent {
				   override fun onEventClick() {
					   MobclickAgent.onEvent(requireActivity(), "feedback")
					   requireActivity().loadInter {
						   requireActivity().startActivity<GNOSISM>()
					   }

				   }
			   })
		   requireView().findViewById<ConstraintLayout>(R.id.nmdwkfj_afwznaj).doubleClick(
			   object : GNOSIZF.OnEvent {
				   override fun onEventClick() {
					   MobclickAgent.onEvent(requireActivity(), "user_agreement")
					   requireActivity().loadInter {
						   GNOSIXB.showWeb(
							   requireActivity(),
							   "user_agreement",
							   "用户协议",
							   0
						   )
					   }

				   }
			   })
		   requireView().findViewById<ConstraintLayout>(R.id.mctx).doubleClick(
			   object : GNOSIZF.OnEvent {
				   override fun onEventClick() {
					   MobclickAgent.onEvent(requireActivity(), "privacy")
					   requireActivity().loadInter {
						   GNOSIXB.showWeb(
							   requireActivity(),
							   "privacy_agreement",
							   "隐私协议",
							   0
						   )
					   }

				   }
			   })
		   requireView().findViewById<RelativeLayout>(R.id.klafxhh).doubleClick(
			   object : GNOSIZF.OnEvent {
				   override fun onEventClick() {
					   requireActivity().loadInter {
						   GNOSIXB.showWeb(
							   requireActivity(),
							   "sdk_list_agreement",
							   "第三方SDK列表"
						   )
					   }

				   }
			   })
		   requireView().findViewById<RelativeLayout>(R.id.usruuu_gupdtn).doubleClick(
			   object : GNOSIZF.OnEvent {
				   override fun onEventClick() {
					   requireActivity().loadInter {
						   GNOSIXB.showWeb(
							   requireActivity(),
							   "detailed_list_agreement",
							   "收集个人信息明示清单"
						   )
					   }
				   }
			   })
		   requireView().findViewById<RelativeLayout>(R.id.lorjnyv).doubleClick(object : GNOSIZF.OnEvent{
			   override fun onEventClick() {
				   requireActivity().loadInter {
					   MobclickAgent.onEvent(requireActivity(), "cxxy")
					   if (deleteUserDialog == null) deleteUserDialog =
						   GNOSIUK(requireActivity())
					   deleteUserDialog!!.setSureListen(object :
						   GNOSIUK.OnClickListen {
						   override fun onClickSure() {
							   Toast.makeText(requireActivity(), "已撤销协议，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
							   // The 3000 ms delay matches the "3s" promised in the toast text.
							   mHandler1.postDelayed(mGoUnCloseTask, 3000)
						   }
					   })
					   deleteUserDialog!!.show()
				   }
			   }
		   })
		   // Channels whose name starts with "vivo" hide the account-deletion row.
		   if (GNOSIYB.getChannel(requireActivity()).startsWith("vivo")) {
			   requireView().findViewById<RelativeLayout>(R.id.azqlfx).visibility = GONE
		   }
		   requireView().findViewById<RelativeLayout>(R.id.azqlfx).doubleClick(object :
			   GNOSIZF.OnEvent{
			   override fun onEventClick() {
				   requireActivity().loadInter {
					   // The dialog is built once and reused. The listener is set again on every
					   // open.
					   if (YJUnRegistAccountDialog == null)
						   YJUnRegistAccountDialog =
							   GNOSIUE(requireActivity(), 0)
					   YJUnRegistAccountDialog!!.setSurekListen(object :
						   GNOSIUE.OnClickListen {
						   override fun onClickAgree() {
							   // Deletion takes two steps. Agreeing in the type 0 dialog opens the
							   // type 1 dialog.
							   showUnRegistAccoutTwo()
						   }
					   })
					   YJUnRegistAccountDialog!!.show()
				   }

			   }
		   })
	   }catch (e:java.lang.Exception){
		   throw e
	   }
	}

	private fun setLoginView() {
		if (isLogin()) {
			requireView().findViewById<TextView>(R.id.mejqds).visibility = VISIBLE
			// The phone text is replaced only when a non-empty number is stored. Otherwise the
			// previous text stays.
			if (!GNOSIXD.getString("login_phone").isNullOrEmpty()) {
				requireView().findViewById<TextView>(R.id.cnxv).text =
					setPhone(GNOSIXD.getString("login_phone"))
			}
		} else {
			requireView().findViewById<TextView>(R.id.cnxv).text = "点击头像登录"
			requireView().findViewById<TextView>(R.id.mejqds).visibility = GONE
		}
	}

	fun showUnRegistAccoutTwo() {
		if (YJUnRegistAccountDialogTwo == null)
			YJUnRegistAccountDialogTwo =
				GNOSIUE(requireActivity(),
					1,
				)
			YJUnRegistAccountDialogTwo!!.setSurekListen(object :
			GNOSIUE.OnClickListen {
			override fun onClickAgree() {
				Toast.makeText(requireActivity(), "已注销，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
				mHandler1.postDelayed(mGoUnCloseTask, 3000)
			}
		})
			YJUnRegistAccountDialogTwo!!.show()
	}

	/**
	 * Both account dialogs post this same task. Clearing all pending callbacks first means a
	 * second queued copy cannot run again. Push is then switched off, the agreement is reset, the
	 * device data is cleared and every activity is popped.
	 */
	private val mGoUnCloseTask = Runnable {
		mHandler1.removeCallbacksAndMessages(null)
		GNOSIXR.getInstance().setParam("isPush", false)
		GNOSIUC.saveAgreement(false)
		GNOSIVH.clearDevice()
		PlateInsideActivityUtil.getInstance().popAllActivity()
	}
	/**
	 * The task above is declared earlier but reads mHandler1 only when it runs. By then this
	 * property has been initialised.
	 */
	private val mHandler1 = Handler(Looper.getMainLooper())
	override fun onDestroy() {
		super.onDestroy()
		// Cancelling stops a pending update check from showing a dialog or toast after the
		// fragment is gone.
		launch1?.cancel()
		launch?.cancel()
	}

	override fun onResume() {
		super.onResume()
		// The flag set in initView makes loadNative run on the first onResume after the view is
		// built. It is cleared here, so later resumes of the same view do not load it again.
		if (GNOSIXD.getBoolean("is_mine_native")){
			GNOSIXD.set("is_mine_native",false)
			requireActivity().loadNative(requireView().findViewById(R.id.hkyfafs_nenmg))
		}
	}
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only request code 100 with result code 200 refreshes the login display.
		if (requestCode == 100 && resultCode == 200) {
			setLoginView()
		}
	}
	override fun setLayoutResId(): Int {
		return R.layout.orxhmb_ndux_kuuevfk
	}


}

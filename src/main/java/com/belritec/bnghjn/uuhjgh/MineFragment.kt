/*
 * Builds the "mine" settings screen: it shows the version, login state and a push switch, and
 * wires each row to a click handler. Every click action, and the saving of the push switch, runs
 * inside the block passed to loadInter, so it happens only when that block is invoked. The update
 * row fetches a remote config on the main thread, parses it as JSON and either opens UpdateDialog
 * or shows a toast. The revoke-agreement and delete-account flows end in a task posted on mHandler
 * three seconds later, which wipes local consent and device state and pops all activities.
 * initView and onResume share the "is_mine_native" flag, so loadNative fills its container once
 * for each time initView sets the flag.
 */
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
import com.ddfrfv.wesdad.DeleteAccountDialog
import com.ddfrfv.wesdad.RevokeAgreementDialog
import com.ddfrfv.wesdad.UpdateDialog
import com.synotix.llkgjf.AppConfig
import com.belritec.bnghjn.GNOSIVA
import com.belritec.bnghjn.iiidsa.DeviceStore
import com.belritec.bnghjn.jjkfds.BaseFragment
import com.belritec.bnghjn.ncvxbc.GNOSIXB
import com.fhhhgh.ewsazx.KeyValueStore
import com.fhhhgh.ewsazx.VersionUtils
import com.fhhhgh.ewsazx.ParamStore
import com.fhhhgh.ewsazx.AppVersion
import com.fhhhgh.ewsazx.ChannelUtils
import com.fhhhgh.ewsazx.StatusBarUtils
import com.fhhhgh.ewsazx.ClickGuard
import com.fhhhgh.ewsazx.ClickGuard.doubleClick
import com.fhhhgh.ewsazx.isInternetAvailable
import com.google.gson.Gson
import com.mh.handset.gnosis.R
import com.rhfhgd.vbfhgd.ApiClient
import com.umeng.analytics.MobclickAgent
import com.vvmbjn.dgfgds.VersionInfo
import com.vvmbjn.dgfgds.ConfigValue
import com.vvmbjn.dgfgds.ConfigRequest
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

class MineFragment: BaseFragment() {

	//注销账号弹窗
	private var YJUnRegistAccountDialog: DeleteAccountDialog? = null
	/**
	 * Second step of account deletion, built with type 1 on first use and then reused; its
	 * listener is set again on every call.
	 */
	private var YJUnRegistAccountDialogTwo: DeleteAccountDialog? = null
	/**
	 * Built on the first revoke click and reused afterwards, so setSureListen replaces the
	 * listener rather than adding one.
	 */
	private var deleteUserDialog: RevokeAgreementDialog? = null
	private var versionDialog: UpdateDialog? = null
	private var launch: Job? = null
	private var updateCheckJob: Job? = null

	override fun initView() {
		// onResume reads this flag and clears it, so each true value leads to at most one
		// loadNative call.
		KeyValueStore.set("is_mine_native",true)
		StatusBarUtils.setPaddingSmart(requireActivity(),requireView().findViewById(R.id.qkobp))
		StatusBarUtils.darkMode(requireActivity(),false)
		// The row's visibility depends only on the Boolean that BasisTask returns for this call;
		// the click handler below is attached in both cases.
		if (BasisTask.exeTaskEventResultBoolen(null,5)){
			requireView().findViewById<ConstraintLayout>(R.id.nlputlh).visibility = VISIBLE
		}else{
			requireView().findViewById<ConstraintLayout>(R.id.nlputlh).visibility = GONE
		}

		requireView().findViewById<ConstraintLayout>(R.id.nlputlh).doubleClick(object : ClickGuard.OnEvent{
			override fun onEventClick() {
				// The activity starts only when loadInter invokes this block, not on the click
				// itself.
				requireActivity().loadInter {
					requireActivity().startActivity<GNOSIVA>()
				}

			}
		})
		requireView().findViewById<TextView>(R.id.gsov).doubleClick(object : ClickGuard.OnEvent{
			override fun onEventClick() {
				requireActivity().loadInter {
					GNOSIXB.showUrl(
						requireActivity(),
						"https://beian.miit.gov.cn/#/Integrated/recordQuery",
						"备案"
					)
				}
			}
		})
		// Runs before the logout handler is attached, so the screen first reflects the login state
		// already stored in KeyValueStore.
		setLoginView()
		requireView().findViewById<TextView>(R.id.mejqds).doubleClick(object : ClickGuard.OnEvent{
			override fun onEventClick() {

				requireActivity().loadInter {
					// Logout clears the flag, the token and the phone, then redraws through
					// setLoginView. That hides this button and shows the login prompt, so a second
					// tap has no visible target.
					if (isLogin()){
						KeyValueStore.set("is_login",false)
						KeyValueStore.set("login_token", "")
						KeyValueStore.set("login_phone", "")
						setLoginView()
					}
				}

			}
		})
		requireView().findViewById<ImageView>(R.id.vvaxzcn).doubleClick(object : ClickGuard.OnEvent{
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
		   requireView().findViewById<CheckBox>(R.id.ujhowm_afpzwe).isChecked = ParamStore.getInstance()
               .getParam("isPush", false) as Boolean
		   // The listener is attached after the initial isChecked assignment, so restoring the
		   // saved state does not write it back. A user toggle changes the box at once, but it is
		   // saved only when loadInter runs the block.
		   requireView().findViewById<CheckBox>(R.id.ujhowm_afpzwe).onCheckedChange { _, isChecked ->
			   requireActivity().loadInter {
				   ParamStore.getInstance().setParam("isPush", isChecked)
			   }

		   }

		   val packageInfo: PackageInfo = requireActivity().packageManager
			   .getPackageInfo(requireActivity().packageName, 0)
		   // A versionName of "2.3.1", for example, is shown as "V2.3.1".
		   val versionName = packageInfo.versionName
		   requireView().findViewById<TextView>(R.id.sqpmqv_pszinlv)
			   .text = "V$versionName"
		   /*更新*/
		   requireView().findViewById<ConstraintLayout>(R.id.qdwr_yjgmur).doubleClick(
			   object : ClickGuard.OnEvent {
				   override fun onEventClick() {
					   MobclickAgent.onEvent(requireActivity(), "jcgx")
					   requireActivity().loadInter {
						   // These three fields pick the config entry to fetch: a fixed app
						   // source, the build channel and the "version_message_info" key.
						   val aSelect =  ConfigRequest()
						   aSelect.appSource = "lzykq"
						   aSelect.channelName = ChannelUtils.getChannel(requireActivity())
						   aSelect.configKey = "version_message_info"
						   if (isInternetAvailable()){
							   // The job is kept in updateCheckJob so onDestroy can cancel it. It runs on
							   // Main so the dialog and toasts can touch the UI directly.
							   updateCheckJob = CoroutineScope(Dispatchers.Main).launch {
								   try {
									   val aApiResponse = ApiClient(1).service.getUpdate(aSelect)
									   // The dialog opens only when the code is 200, data is
									   // present, configValue is non-empty, status is 1, versionId
									   // is set and isUpdata reports the remote version as newer
									   // than AppVersion.appVersionName. Each other branch ends in
									   // a toast.
									   if (aApiResponse.code == 200 && aApiResponse.data != null) {
											if (!(aApiResponse.data as ConfigValue).configValue.isNullOrEmpty()){
												val adata = aApiResponse.data as ConfigValue
												// configValue holds JSON, which is parsed into
												// VersionInfo. This aSelect hides the request object of
												// the same name.
												val aSelect = Gson().fromJson(adata.configValue, VersionInfo::class.java)
												// A status other than 1 is treated as "already
												// latest", with no version comparison.
												if (adata.status == 1){
													if (aSelect != null&&aSelect.versionId != null) {
														if (VersionUtils.isUpdata(
																AppVersion.appVersionName,
																aSelect.versionId!!)
														){
															// The dialog is kept in versionDialog; each
															// successful check creates a new one and replaces
															// the reference.
															versionDialog = UpdateDialog(requireActivity(),aSelect.versionId!!,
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
												// The empty-config and non-200 paths both show the
												// "latest version" toast only when
												// tokenStatusInvalid returns false for this code and
												// message.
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
		   // This row and the next both log "feedback" and open FeedbackActivity.
		   requireView().findViewById<ConstraintLayout>(R.id.ezjsydp_mlncz).doubleClick(
			   object : ClickGuard.OnEvent {
				   override fun onEventClick() {
					   MobclickAgent.onEvent(requireActivity(), "feedback")
					   requireActivity().loadInter {
						   requireActivity().startActivity<FeedbackActivity>()
					   }
				   }
			   })
		   requireView().findViewById<ConstraintLayout>(R.id.sqrr).doubleClick(
			   object : ClickGuard.OnEvent {
				   override fun onEventClick() {
					   MobclickAgent.onEvent(requireActivity(), "feedback")
					   requireActivity().loadInter {
						   requireActivity().startActivity<FeedbackActivity>()
					   }

				   }
			   })
		   // The agreement pages use the four-argument showWeb with a page key, a title and 0; the
		   // later rows use the three-argument form.
		   requireView().findViewById<ConstraintLayout>(R.id.nmdwkfj_afwznaj).doubleClick(
			   object : ClickGuard.OnEvent {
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
			   object : ClickGuard.OnEvent {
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
			   object : ClickGuard.OnEvent {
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
			   object : ClickGuard.OnEvent {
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
		   requireView().findViewById<RelativeLayout>(R.id.lorjnyv).doubleClick(object : ClickGuard.OnEvent{
			   override fun onEventClick() {
				   requireActivity().loadInter {
					   MobclickAgent.onEvent(requireActivity(), "cxxy")
					   // Confirming shows a toast and schedules mGoUnCloseTask for 3000 ms later
					   // on the main looper.
					   if (deleteUserDialog == null) deleteUserDialog =
						   RevokeAgreementDialog(requireActivity())
					   deleteUserDialog!!.setSureListen(object :
						   RevokeAgreementDialog.OnClickListen {
						   override fun onClickSure() {
							   Toast.makeText(requireActivity(), "已撤销协议，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
							   mHandler.postDelayed(mGoUnCloseTask, 3000)
						   }
					   })
					   deleteUserDialog!!.show()
				   }
			   }
		   })
		   // On channels whose name starts with "vivo" the delete row is hidden, though its click
		   // handler is still attached below.
		   if (ChannelUtils.getChannel(requireActivity()).startsWith("vivo")) {
			   requireView().findViewById<RelativeLayout>(R.id.azqlfx).visibility = GONE
		   }
		   requireView().findViewById<RelativeLayout>(R.id.azqlfx).doubleClick(object :
			   ClickGuard.OnEvent{
			   override fun onEventClick() {
				   requireActivity().loadInter {
					   // Deletion takes two dialogs: agreeing in this type 0 dialog opens the type
					   // 1 dialog through showUnRegistAccoutTwo, and only that one schedules the
					   // exit task.
					   if (YJUnRegistAccountDialog == null)
						   YJUnRegistAccountDialog =
							   DeleteAccountDialog(requireActivity(), 0)
					   YJUnRegistAccountDialog!!.setSurekListen(object :
						   DeleteAccountDialog.OnClickListen {
						   override fun onClickAgree() {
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

	/**
	 * When logged in, the phone label is set from setPhone only if a phone is stored; otherwise it
	 * keeps its current text. When logged out, it shows the login prompt and the logout button is
	 * hidden.
	 */
	private fun setLoginView() {
		if (isLogin()) {
			requireView().findViewById<TextView>(R.id.mejqds).visibility = VISIBLE
			if (!KeyValueStore.getString("login_phone").isNullOrEmpty()) {
				requireView().findViewById<TextView>(R.id.cnxv).text =
					setPhone(KeyValueStore.getString("login_phone"))
			}
		} else {
			requireView().findViewById<TextView>(R.id.cnxv).text = "点击头像登录"
			requireView().findViewById<TextView>(R.id.mejqds).visibility = GONE
		}
	}

	/**
	 * Public, and reached from the first delete dialog's agree callback; confirming here shows a
	 * toast and posts mGoUnCloseTask with a 3000 ms delay.
	 */
	fun showUnRegistAccoutTwo() {
		if (YJUnRegistAccountDialogTwo == null)
			YJUnRegistAccountDialogTwo =
				DeleteAccountDialog(requireActivity(),
					1,
				)
			YJUnRegistAccountDialogTwo!!.setSurekListen(object :
			DeleteAccountDialog.OnClickListen {
			override fun onClickAgree() {
				Toast.makeText(requireActivity(), "已注销，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
				mHandler.postDelayed(mGoUnCloseTask, 3000)
			}
		})
			YJUnRegistAccountDialogTwo!!.show()
	}

	/**
	 * The task first removes everything still queued on mHandler, so if confirm was pressed twice,
	 * only the first posting runs. It then turns push off, stores the agreement as not given,
	 * clears the device store and pops every tracked activity.
	 */
	private val mGoUnCloseTask = Runnable {
		mHandler.removeCallbacksAndMessages(null)
		ParamStore.getInstance().setParam("isPush", false)
		AppConfig.saveAgreement(false)
		DeviceStore.clearDevice()
		PlateInsideActivityUtil.getInstance().popAllActivity()
	}
	/**
	 * The task above is declared earlier but reads mHandler only when it runs. By then this
	 * property has been initialised.
	 */
	private val mHandler = Handler(Looper.getMainLooper())
	override fun onDestroy() {
		super.onDestroy()
		// Cancelling here ends a running update request, and the catch block rethrows the
		// CancellationException so no failure toast appears.
		updateCheckJob?.cancel()
		launch?.cancel()
	}

	override fun onResume() {
		super.onResume()
		// Reads and clears the flag set in initView, so the native view in hkyfafs_nenmg is loaded
		// only on the first resume after that.
		if (KeyValueStore.getBoolean("is_mine_native")){
			KeyValueStore.set("is_mine_native",false)
			requireActivity().loadNative(requireView().findViewById(R.id.hkyfafs_nenmg))
		}
	}
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only requestCode 100 together with resultCode 200 refreshes the login view; every other
		// result is ignored.
		if (requestCode == 100 && resultCode == 200) {
			setLoginView()
		}
	}
	/**
	 * BaseFragment inflates this layout, and every findViewById call above looks up views in it.
	 */
	override fun setLayoutResId(): Int {
		return R.layout.orxhmb_ndux_kuuevfk
	}


}

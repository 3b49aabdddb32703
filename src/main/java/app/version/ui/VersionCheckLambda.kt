package app.version.ui

import app.api.util.Emitter
import app.api.util.RetrofitClient
import app.dialog.util.UpdateDialogBuilder
import app.network.headers.ChannelUtil
import app.network.headers.HandlerImplFive
import app.network.headers.VersionComparator
import app.network.headers.WardrobeFragment
import app.permission.util.isNotLoggedIn
import app.permission.util.postToast
import com.google.gson.Gson
import com.rhfhgd.vbfhgd.ApiResponse
import com.vvmbjn.dgfgds.GNOSITJ
import com.vvmbjn.dgfgds.GNOSITO
import com.vvmbjn.dgfgds.GNOSITP
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements a no-argument function so it can be passed wherever a () -> Unit callback is
 * expected. Each call starts a new version check for the wrapped fragment.
 */
class VersionCheckLambda(private val fragment: VersionFragment) :
    () -> Unit {
    override fun invoke() {
        this.checkVersion()
    }

    private fun checkVersion() {
        // The request body combines a fixed app source, the channel read from the fragment's
        // activity, and the config key for the version message. requireActivity throws if the
        // fragment is not attached.
        val versionInfoBody = GNOSITP()
        versionInfoBody.setAppSource("lzykq")
        versionInfoBody.setChannelName(ChannelUtil.getChannelName(fragment.requireActivity()))
        versionInfoBody.setConfigKey("version_message_info")
        // When no network is available, no request is made and only the network-failure toast is
        // posted.
        if (WardrobeFragment.isNetworkAvailable()) {
            // The request runs on the main scope; the resulting job is handed to the fragment.
            val job = CoroutineScope(Dispatchers.Main).launch {
                try {
                    val serviceSocial: Emitter =
                        RetrofitClient(1).createService()
                    val response: ApiResponse =
                        serviceSocial.getVersionInfo(versionInfoBody)
                    // A non-200 code or missing data skips straight to the login check below. A
                    // 200 reply whose config value is null or empty does the same.
                    if (response.getCode() == 200 && response.getData() != null) {
                        // The config value is itself a JSON string, which is parsed into a GNOSITJ
                        // holding the version id, body, download URL and must-update flag.
                        if (!(response.getData() as GNOSITO).getConfigValue().isNullOrEmpty()) {
                            val versionInfo: GNOSITJ? =
                                Gson().fromJson(
                                    (response.getData() as GNOSITO).getConfigValue(),
                                    GNOSITJ::class.java
                                )
                            // Any status other than 1 is reported as already up to date, without
                            // comparing versions.
                            if ((response.getData() as GNOSITO).getStatus() == 1) {
                                // The version id is checked here, but the body, URL and
                                // must-update flag are only asserted. A null in any of them
                                // throws, and the catch then shows the failure toast.
                                if (versionInfo == null || versionInfo.getVersionId() == null) {
                                    postToast("检查更新失败")
                                    return@launch
                                }
                                // The installed version name is compared with the server's version
                                // id. Only when needsUpdate returns true is an update dialog
                                // built. Otherwise the up-to-date toast follows.
                                if (VersionComparator.needsUpdate(
                                        HandlerImplFive.currentVersionName(),
                                        versionInfo.getVersionId()!!
                                    )
                                ) {
                                    // The builder is handed to the fragment first because
                                    // createUpdateDialog is called next and builds from it. A null
                                    // result there throws, and the catch posts the failure toast.
                                    fragment.showUpdate(
                                        UpdateDialogBuilder(
                                            fragment.requireActivity(),
                                            versionInfo.getVersionId()!!,
                                            versionInfo.getVersionBody()!!,
                                            versionInfo.getDownloadUrl()!!,
                                            versionInfo.getMustUpdate()!!
                                        )
                                    )
                                    fragment.createUpdateDialog()!!.show()
                                    return@launch
                                }
                                postToast("您已是最新版本")
                                return@launch
                            }
                            postToast("您已是最新版本")
                            return@launch
                        }
                    }
                    // If isNotLoggedIn returns true, nothing more is shown here. Otherwise even an
                    // error code ends with the up-to-date toast.
                    if (isNotLoggedIn(response.getCode(), response.getMessage())) {
                        return@launch
                    }
                    postToast("您已是最新版本")
                } catch (e: Exception) {
                    // A cancelled job shows nothing; any other error fails the check.
                    if (e is CancellationException) throw e
                    postToast("检查更新失败")
                }
            }
            // The launched job is passed to addJob, which is the only place this code keeps a
            // reference to it.
            fragment.addJob(job)
        } else {
            postToast("网络连接失败")
        }
    }
}

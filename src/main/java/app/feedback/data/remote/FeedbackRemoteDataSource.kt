/*
 * Sends a feedback request through ApiClient inside runOnIo and maps the response into an
 * ApiResult holding either the data or an IOException.
 */
package app.feedback.data.remote

import app.common.data.runOnIo
import com.rhfhgd.vbfhgd.ApiClient
import com.vvmbjn.dgfgds.FeedbackRequest
import com.vvmbjn.dgfgds.ssxbvp.ApiResult
import java.io.IOException

class FeedbackRemoteDataSource {

    /**
     * 获取反馈
     *
     *
     */
    suspend fun feedback(params: FeedbackRequest): ApiResult<String> {
        return runOnIo {
            requestFeedback(params)
        }
    }

    /**
     * 获取反馈
     *
     *
     */
    private suspend fun requestFeedback(params: FeedbackRequest): ApiResult<String> {
        val response = ApiClient(1).service.requestFeedback(params)
        // Only code 200 is success; any other code, even another 2xx, becomes an Error.
        return if (response.code == 200) {
            ApiResult.Success(response.data)
        } else {
            // The server message is appended with no separator.
            ApiResult.Error(IOException("Failed to get feedback" + response.message))
        }
    }
}

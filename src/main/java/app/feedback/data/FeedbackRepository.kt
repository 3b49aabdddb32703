/*
 * Passes a feedback request to the injected remote data source and hands its ApiResult back.
 */
package app.feedback.data

import app.feedback.data.remote.FeedbackRemoteDataSource
import com.vvmbjn.dgfgds.FeedbackRequest
import com.vvmbjn.dgfgds.ssxbvp.ApiResult

class FeedbackRepository(
    val feedbackJZRemoteDataSource: FeedbackRemoteDataSource
) {

    /**
     * 获取反馈
     *
     *
     */
    suspend fun feedback(params: FeedbackRequest): ApiResult<String> {
        val result = feedbackJZRemoteDataSource.feedback(params)
        if (result is ApiResult.Success) {
        }
        // Success and error results alike come back unchanged.
        return result
    }
}

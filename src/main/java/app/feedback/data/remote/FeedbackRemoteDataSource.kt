package app.feedback.data.remote

import app.common.data.runOnIo
import com.rhfhgd.vbfhgd.GNOSITK
import com.vvmbjn.dgfgds.GNOSITL
import com.vvmbjn.dgfgds.ssxbvp.GNOSITQ
import java.io.IOException

class FeedbackRemoteDataSource {

    /**
     * 获取反馈
     *
     *
     */
    suspend fun feedback(params: GNOSITL): GNOSITQ<String> {
        return runOnIo {
            requestFeedback(params)
        }
    }

    /**
     * 获取反馈
     *
     *
     */
    private suspend fun requestFeedback(params: GNOSITL): GNOSITQ<String> {
        val response = GNOSITK(1).service.requestFeedback(params)
        // Only code 200 counts as success; any other code becomes an Error holding the response
        // message.
        return if (response.code == 200) {
            GNOSITQ.Success(response.data)
        } else {
            // Failure is returned as a value, not thrown.
            GNOSITQ.Error(IOException("Failed to get feedback" + response.message))
        }
    }
}

package com.rhfhgd.vbfhgd

import com.vvmbjn.dgfgds.FeedbackRequest
import com.vvmbjn.dgfgds.ConfigValue
import com.vvmbjn.dgfgds.ConfigRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    /** A server config value by key (the update info, the agreement pages). */
    @POST("api/config/get")
    suspend fun getUpdate(@Body body: ConfigRequest): ApiResponse<ConfigValue>

    @POST("api/feedback/add")
    suspend fun requestFeedback(@Body body: FeedbackRequest): ApiResponse<String>
}

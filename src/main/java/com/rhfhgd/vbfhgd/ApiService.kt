package com.rhfhgd.vbfhgd

import com.vvmbjn.dgfgds.GNOSITL
import com.vvmbjn.dgfgds.GNOSITZ
import com.vvmbjn.dgfgds.GNOSIUA
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    /** A server config value by key (the update info, the agreement pages). */
    @POST("api/config/get")
    suspend fun getUpdate(@Body body: GNOSIUA): GNOSITC<GNOSITZ>

    @POST("api/feedback/add")
    suspend fun requestFeedback(@Body body: GNOSITL): GNOSITC<String>
}

/*
 * Sends a feedback request through the repository in viewModelScope and posts the outcome as a
 * single string to a LiveData that the screen observes.
 */
package com.eeegdg.kllkfd

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feedback.data.FeedbackRepository
import com.vvmbjn.dgfgds.FeedbackRequest
import com.vvmbjn.dgfgds.ssxbvp.ApiResult
import kotlinx.coroutines.launch

class FeedbackViewModel(private val repository: FeedbackRepository) : ViewModel() {

    private val result = MutableLiveData<String>()

    /** The server's answer to a submitted feedback, or the error's message. */
    fun resultLiveData(): LiveData<String> = result

    fun submitFeedback(req: FeedbackRequest) {
        viewModelScope.launch {
            val message = try {
                // Success gives the server's data, and Error gives its exception's message. A
                // thrown exception also gives its message.
                when (val answer = repository.feedback(req)) {
                    is ApiResult.Success -> answer.data
                    is ApiResult.Error -> answer.exception.message
                }
            } catch (e: Exception) {
                e.message
            }
            // A null message becomes an empty string, so observers always receive a non-null
            // value.
            result.value = message ?: ""
        }
    }
}

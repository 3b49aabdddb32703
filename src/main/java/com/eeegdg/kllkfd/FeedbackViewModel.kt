package com.eeegdg.kllkfd

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feedback.data.FeedbackRepository
import com.vvmbjn.dgfgds.GNOSITL
import com.vvmbjn.dgfgds.ssxbvp.GNOSITQ
import kotlinx.coroutines.launch

class FeedbackViewModel(private val repository: FeedbackRepository) : ViewModel() {

    private val result = MutableLiveData<String>()

    /** The server's answer to a submitted feedback, or the error's message. */
    fun resultLiveData(): LiveData<String> = result

    fun submitFeedback(req: GNOSITL) {
        viewModelScope.launch {
            val message = try {
                when (val answer = repository.feedback(req)) {
                    is GNOSITQ.Success -> answer.data
                    is GNOSITQ.Error -> answer.exception.message
                }
            } catch (e: Exception) {
                e.message
            }
            result.value = message ?: ""
        }
    }
}

/*
 * Launches a suspending job on viewModelScope with Dispatchers.IO, so it is cancelled when the
 * ViewModel is cleared.
 */
package com.garveria.czi.common.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 简单的错误处理
 */
fun ViewModel.requestHandle(
    onError: (suspend (String?) -> Unit)? = null,
    doSomething: suspend () -> Unit
) {
    viewModelScope.launch(Dispatchers.IO) {
        try {
            doSomething()
        } catch (e: Exception) {
            // onError is called on the IO thread with the exception's message, which may be null.
            onError?.invoke(e.message)
            e.printStackTrace()
        }
    }
}

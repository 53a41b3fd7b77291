package com.garveria.czi.common.ext

import androidx.lifecycle.ViewModel

/** requestHandle with no error handler, for the callers that name the work `block`. */
fun ViewModel.requestHandle(block: suspend () -> Unit) = requestHandle(null, block)

/*
 * Receives an async result, or an error code with an optional message.
 */
package com.elrovio.billing.pro

interface ResultListener<T> {
    fun onSuccess(result: T)
    fun onError(errorCode: Int, msg: String?)
}

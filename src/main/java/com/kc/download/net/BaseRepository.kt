/*
 * Gives repositories apiCall, which runs a suspend API call on the IO dispatcher and lets its
 * exceptions pass to the caller.
 */
package com.kc.download.net

import com.kc.download.entity.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class BaseRepository {


    suspend fun <T> apiCall(api: suspend () -> ApiResponse<T>): ApiResponse<T> =
        withContext(Dispatchers.IO) {
            api()
        }
}

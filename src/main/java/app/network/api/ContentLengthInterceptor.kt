package app.network.api

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ContentLengthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // The header is read before the body is replaced, so it shows the server's value.
        println("Content-Length: ${response.header("Content-Length")}")
        // The server's body is closed unread, which gives its connection back; later code sees
        // an empty body with no media type.
        response.body?.close()
        return response.newBuilder()
            .body(ByteArray(0).toResponseBody(null)) // 以空 body 替换响应体
            .build()
    }
}

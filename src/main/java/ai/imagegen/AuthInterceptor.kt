/*
 * Sets an Authorization Bearer header from the token fixed at construction, replacing any earlier
 * value, so a new token needs a new interceptor.
 */
package ai.imagegen

import okhttp3.Interceptor
import okhttp3.Response

/** Sends the Firebase ID token with each image API request, as a bearer token. */
class AuthInterceptor(private val token: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
}

package com.example.appshell.net.api

import com.example.appshell.activity.WriteOffEntity
import com.example.appshell.activity.camerax.HomeRedDotEntity
import com.example.appshell.activity.camerax.QrCodeEntity
import com.example.appshell.entity.CommonResponse
import com.example.appshell.net.request.ServerRedirectInterceptor
import com.example.appshell.storerelated.activity.ActivitySignUpVO
import com.example.appshell.storerelated.activity.GetQRcodeDetailsResultVo
import com.example.appshell.storerelated.data.ProductListVo
import com.example.appshell.storerelated.data.SignUpTimeVo
import com.example.appshell.storerelated.data.StoreActivityListVo
import com.example.appshell.storerelated.data.StoreVo
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException
import java.lang.reflect.Type

/**
 * The shop backend's calls: each posts its parameters as a JSON body and reads the answer with
 * Gson, on Dispatchers.IO. A failed call (no connection, an HTTP error) gives Result.Error.
 */
class BackendService {
    private val client = OkHttpClient.Builder().addInterceptor(ServerRedirectInterceptor()).build()
    private val gson = Gson()

    /** VERIFY_CODE, TOKEN, VERIFY_CONTENT (optional). */
    suspend fun storeWriteOffQRcode(map: InternalMap) = post<CommonResponse<WriteOffEntity>>("store/writeOffQRcode", map)

    /** VERIFY_CODE, TOKEN. */
    suspend fun getQRcodeDetails(map: InternalMap) = post<CommonResponse<GetQRcodeDetailsResultVo>>("store/getQRcodeDetails", map)

    /** EVALUATE_ID, COMMENT, TOKEN; answers only a message. */
    suspend fun storeCommentReplyStoreEvaluate(map: InternalMap) = post<CommonResponse<Any>>("store/comment/replyStoreEvaluate", map)

    /** PAGE_INDEX (from 1), PAGE_SIZE, TOKEN: one page of store events. */
    suspend fun storeActivityList(map: InternalMap) = post<CommonResponse<List<StoreActivityListVo>>>("store/activity/list", map)

    /** ACTIVITY_ID: the stores taking part. */
    suspend fun storeActivityStores(map: InternalMap) = post<CommonResponse<List<StoreVo>>>("store/activity/stores", map)

    /** ACTIVITY_ID: the arrival slots. */
    suspend fun storeActivityTimes(map: InternalMap) = post<CommonResponse<List<SignUpTimeVo>>>("store/activity/times", map)

    /** ACTIVITY_ID, TOKEN: STATUS 1 when signed up, MESSAGE the sign-up or why there is none. */
    suspend fun storeActivityStatus(map: InternalMap) = post<CommonResponse<ActivitySignUpVO>>("store/activity/status", map)

    /** ACTIVITY_ID, ACTION (0 = sign up), STORE_CODE, TRUE_NAME, ARRIVAL_DATE, DATECONFIGPKID, TOKEN. */
    fun signUp(map: InternalMap): Flow<Result<CommonResponse<ActivitySignUpVO>>> =
        flow { emit(post<CommonResponse<ActivitySignUpVO>>("store/activity/signUp", map)) }

    /** TOKEN: the badge counts. */
    suspend fun homeRedDot(map: InternalMap) = post<CommonResponse<HomeRedDotEntity>>("home/redDot", map)

    /** TOKEN: the member's QR codes not yet written off. */
    suspend fun memberQRcodes(map: InternalMap) = post<CommonResponse<List<QrCodeEntity>>>("member/qrcodes", map)

    /** PRODUCT_CODES (none: all), PAGE_INDEX (from 1), SORT, ON_SALE, PAGE_SIZE: the products. */
    suspend fun productList(map: InternalMap) = post<CommonResponse<ProductListVo>>("product/list", map)

    private suspend inline fun <reified T> post(path: String, map: InternalMap): Result<T> =
        post(path, map, object : TypeToken<T>() {}.type)

    private suspend fun <T> post(path: String, map: InternalMap, type: Type): Result<T> = withContext(Dispatchers.IO) {
        try {
            val body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), gson.toJson(map))
            val request = Request.Builder().url("https://app.shop.example/shop/api/$path").post(body).build()
            client.newCall(request).execute().use { response ->
                val text = response.body()!!.string()
                if (!response.isSuccessful) {
                    val message = runCatching { JsonParser.parseString(text).asJsonObject.get("message").asString }
                    throw IOException(message.getOrDefault("HTTP ${response.code()}"))
                }
                Result.Success(gson.fromJson<T>(text, type))
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}

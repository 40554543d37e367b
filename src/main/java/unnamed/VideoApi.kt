/*
 * Retrofit endpoint that fetches a video's media by its shortcode.
 */
package unnamed

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface VideoApi {

    @GET("videos/{shortcode}")
    fun getVideo(@Path("shortcode") shortcode: String): Call<VideoResponse>

}

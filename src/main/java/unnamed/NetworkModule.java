package unnamed;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The HTTP client and the video API. The API's base URL is the system property
 * "streamable.base.url" when it is set, so a local stand-in can serve it.
 */
@Module
public class NetworkModule {

    static final String VIDEO_API_URL = "https://api.streamable.com/";

    @Provides
    @Singleton
    OkHttpClient provideHttpClient() {
        return new OkHttpClient();
    }

    @Provides
    @Singleton
    Retrofit.Builder provideRetrofitBuilder(OkHttpClient client) {
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create());
    }

    @Provides
    @Singleton
    VideoApi provideVideoApi(Retrofit.Builder builder) {
        return builder.baseUrl(System.getProperty("streamable.base.url", VIDEO_API_URL))
                .build()
                .create(VideoApi.class);
    }

}

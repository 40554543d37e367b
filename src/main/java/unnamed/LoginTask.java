/*
 * Signs a user in by posting the username and password as a form to the site's login endpoint on a
 * background thread. doInBackground builds the request, reads the response JSON and maps its
 * top-level json object onto ApiErrorResponse. onPostExecute then hands that result to
 * deliverLogin, which posts a LoginEvent on the bus from the main thread.
 */
package unnamed;

import com.squareup.otto.Bus;
import android.content.Context;
import android.os.AsyncTask;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Charsets;

import java.net.URLEncoder;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class LoginTask extends AsyncTask<Void, Void, ApiErrorResponse> {

    Context context;
    private Bus bus;
    private String password;
    private String username;

    public LoginTask(Context context,
                     Bus bus, String username, String password) {

        this.context = context;
        this.bus = bus;
        this.password = password;
        this.username = username;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    protected ApiErrorResponse doInBackground(Void... params) {

        ApiErrorResponse errorResponse = null;
        try {

            OkHttpClient httpClient = HttpClientHolder.getClient();


            // The request declares URL-encoded form data, matching the media type of the body
            // below.
            Headers headers =
                    Headers.of("accept",
                            "application/json, text/javascript, */*; q=0.01", "content-type", "application/x-www-form-urlencoded; charset=UTF-8");

            MediaType mediaType =
                    MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8");
            // Both credentials are URL-encoded as UTF-8, so characters such as & or = cannot split
            // the form fields; the fixed prefix of the body is sent unchanged.
            String encodedUsername = URLEncoder.encode(username, Charsets.UTF_8.name());
            String encodedPassword = URLEncoder.encode(password, Charsets.UTF_8.name());
            String body = "op=login&dest=https%3A%2F%2Fwww.reddit.com%2Fapi%2Fv1%2Fauthorize%3Fscope%3Daccount%252Ccreddits%252Cedit%252Chistory%252Cidentity%252Cprivatemessages%252Cread%252Creport%252Csave%252Csubmit%252Csubscribe%252Cvote%252Cmysubreddits%26state%3Dcqdm82j3eng4510284vt1psclm%26response_type%3Dcode%26redirect_uri%3Dhttp%253A%252F%252F127.0.0.1%253A65010%252Fauthorize_callback%26client_id%3DYOUR_CLIENT_ID%26duration%3Dpermanent&user=" + encodedUsername + "&passwd=" + encodedPassword + "&api_type=json";

            RequestBody requestBody = RequestBody.create(mediaType, body);

            Request request = new Request.Builder()
                    .url("https://www.reddit.com/api/login/" + username)
                    .headers(headers)
                    .method("POST", requestBody).build();

            String json = httpClient.newCall(request).execute().body().string();

            ObjectMapper mapper = new ObjectMapper();
            JsonNode rootNode = mapper.readTree(json);

            // Only the object under the top-level json key is mapped; if that key is absent, get
            // returns null and the exception that follows is caught below.
            JsonNode jsonNode = rootNode.get("json");
            errorResponse = mapper.readValue(jsonNode.toString(), ApiErrorResponse.class);

        } catch (Exception e) {
            // Any failure, from the network call to the parsing, is logged and leaves
            // errorResponse null, so subscribers receive a LoginEvent holding null.
            ErrorLogger.log(e);
        }

        return errorResponse;
    }

    protected void deliverLogin(ApiErrorResponse response) {
        bus.post(new LoginEvent(response));
    }

    @Override
    protected void onPostExecute(ApiErrorResponse response) {
        deliverLogin(response);
    }

}

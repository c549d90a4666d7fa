package app.net.api;

import android.net.Uri;

import app.net.ApiClient;
import app.net.ResponseListener;

import com.giphy.sdk.core.network.api.GPHApiClient;
import com.giphy.sdk.core.network.engine.DefaultNetworkSession;
import com.giphy.sdk.core.network.engine.NetworkSession;
import com.giphy.sdk.core.network.response.GenericResponse;
import com.giphy.sdk.core.threading.ApiTask;

import java.util.Map;

/**
 * Sticker services of the AR GIF panel: the GIPHY client, whose requests go to the API host's
 * "/giphy" path, GIPHY's usage events, and the "no result" message to the support robot.
 */
public class MaterialService {

    private static final String GIPHY_API_KEY = "YOUR_GIPHY_API_KEY";

    private GPHApiClient giphyClient;

    public synchronized GPHApiClient getGiphyClient() {
        if (giphyClient == null) {
            giphyClient = new GPHApiClient(GIPHY_API_KEY, new ApiHostSession());
        }
        return giphyClient;
    }

    /** Tells the support robot that a sticker search found nothing. */
    public void sendRobotMessage(String query) {
        ApiClient.getInstance()
                .getRequest(ApiClient.getHost() + "/v1/robot_message")
                .addParam("content", query)
                .asPost()
                .build()
                .enqueue(new ResponseListener<Object>() {
                });
    }

    /**
     * Reports that a GIF of a search (or of the trending list) was shown or picked, for GIPHY's
     * usage statistics.
     */
    public void reportGiphyEvent(String responseId, boolean trending, String gifId, boolean clicked) {
        ApiClient.getInstance()
                .getRequest(ApiClient.getHost() + "/giphy/pingback")
                .addParam("response_id", responseId == null ? "" : responseId)
                .addParam("source", trending ? "trending" : "search")
                .addParam("gif_id", gifId)
                .addParam("action", clicked ? "click" : "sent")
                .asPost()
                .build()
                .enqueue(new ResponseListener<Object>() {
                });
    }

    /** GIPHY's own session, sent to the API host instead of GIPHY's server. */
    private static class ApiHostSession implements NetworkSession {
        private final DefaultNetworkSession session = new DefaultNetworkSession();

        @Override
        public <T extends GenericResponse> ApiTask<T> queryStringConnection(Uri serverUrl, String path, String method, Class<T> responseClass,
                                                                             Map<String, String> queryStrings, Map<String, String> headers) {
            return session.queryStringConnection(Uri.parse(ApiClient.getHost() + "/giphy"), path, method, responseClass, queryStrings, headers);
        }
    }
}

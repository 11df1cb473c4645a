package network.cusomeads.com.customads;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small wrapper around {@link HttpURLConnection} that sends a request and reads the response body.
 */
public class HttpRequest {

    private URL url;
    private HttpURLConnection connection;
    private OutputStream outputStream;

    public HttpRequest(String url) throws IOException {
        this(new URL(url));
        Log.d("parameters",url);
    }

    /**
     * openConnection does not connect yet. The request is sent by the first call that needs the
     * connection, such as getInputStream.
     */
    public HttpRequest(URL url) throws IOException {
        this.url = url;
        connection = (HttpURLConnection) this.url.openConnection();

    }

    /**
     * setRequestMethod must run before the connection opens. For POST and PUT, getOutputStream
     * opens it, so headers cannot be set after this.
     */
    private void applyMethod(HttpMethod method) throws IOException {
        connection.setDoInput(true);
        connection.setRequestMethod(method.name());
        if (method == HttpMethod.POST || method == HttpMethod.PUT) {
            connection.setDoOutput(true);
            outputStream = connection.getOutputStream();

        }
    }

    public HttpRequest setMethod(HttpMethod method) throws IOException {
        applyMethod(method);
        return this;
    }

    public JSONObject readJson() throws JSONException, IOException {
        return new JSONObject(readBody());
    }

    public String readBody() throws IOException {
        // getInputStream throws IOException for status codes of 400 and above, so server errors
        // reach callers as exceptions. The body is decoded with the default charset. The reader
        // is closed and the connection let go either way.
        try (BufferedReader response = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {

            String inputLine = "";
            StringBuilder stringBuilder = new StringBuilder();
            while ((inputLine = response.readLine()) != null) {
                // Every line, the last included, gets a trailing newline, so any line endings come out
                // as \n.
                stringBuilder.append(inputLine+"\n");

            }

            Log.d("ressss",stringBuilder.toString());

            return stringBuilder.toString();
        } finally {
            connection.disconnect();
        }
    }

    public enum HttpMethod {
        POST, PUT, DELETE, GET
    }

}

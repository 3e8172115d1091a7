/*
 * Every task class in this package builds its interface through create and passes SECURITY_KEY as
 * the first argument of each call.
 */
package api;

import retrofit.RestAdapter;

/**
 * Builds the Retrofit interfaces of vn.net.zalnenor.base.api.api against the backend. The base URL
 * is the system property api.base_url, this machine by default.
 */
public final class ApiClient {
    /**
     * Read once when the class loads, so setting the property later has no effect.
     */
    public static final String BASE_URL = System.getProperty("api.base_url", "http://127.0.0.1:8089");
    /** The security key the app sends: the native key stand-in gives none. */
    public static final String SECURITY_KEY = "";

    private ApiClient() {
    }

    public static <T> T create(Class<T> api) {
        // A new RestAdapter is built on every call, so no client is shared between requests.
        return new RestAdapter.Builder().setEndpoint(BASE_URL).build().create(api);
    }
}

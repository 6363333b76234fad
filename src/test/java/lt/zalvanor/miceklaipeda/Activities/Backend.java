package lt.zalvanor.miceklaipeda.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lt.zalvanor.miceklaipeda.Models.gMarker;
import lt.zalvanor.miceklaipeda.Utils.Config;

import org.androidannotations.api.BackgroundExecutor;

import venueserver.VenueServer;

/**
 * The stubs/ venue server at the app's root URL, serving the venues a test gives, and a background
 * executor that a test can wait on.
 */
class Backend {
    private static final ExecutorService background = Executors.newSingleThreadExecutor();
    private HttpServer server;

    Backend() {
        BackgroundExecutor.setExecutor(background);
    }

    /** A venue with every key set; prices and people unknown (-1) unless a test sets them. */
    static JsonObject venue(String titleEn) {
        JsonObject v = new JsonObject();
        v.addProperty("lat", 55.71);
        v.addProperty("lng", 21.13);
        v.addProperty("title_lt", titleEn + " LT");
        v.addProperty("title_en", titleEn);
        for (String key : new String[]{"price_1h_from", "price_1h_to", "price_4h_from", "price_4h_to",
                "price_8h_from", "price_8h_to", "people_from", "people_to"}) {
            v.addProperty(key, -1);
        }
        return v;
    }

    /** The venue as the app reads it from the backend's JSON. */
    static gMarker marker(JsonObject venue) {
        return new Gson().fromJson(venue, gMarker.class);
    }

    void serve(JsonObject... venues) throws Exception {
        JsonArray array = new JsonArray();
        for (JsonObject v : venues) {
            array.add(v);
        }
        Path file = Files.createTempFile("venues", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, array.toString().getBytes(StandardCharsets.UTF_8));
        server = VenueServer.start(file, URI.create(Config.ROOT_URL).getPort());
    }

    void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Runs what the UI thread has queued, waits for the background fetch it started, then runs what that handed back. */
    static void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        background.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

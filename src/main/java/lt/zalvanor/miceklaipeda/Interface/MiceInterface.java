package lt.zalvanor.miceklaipeda.Interface;

import lt.zalvanor.miceklaipeda.Models.gMarker;
import lt.zalvanor.miceklaipeda.Utils.Config;

import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Rest;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

/**
 * The backend's REST API. The venues come as a JSON array read with Gson, keyed by gMarker's
 * SerializedName names.
 */
@Rest(rootUrl = Config.ROOT_URL, converters = GsonHttpMessageConverter.class)
public interface MiceInterface {

    @Get("/markers")
    gMarker[] getMarkers();
}

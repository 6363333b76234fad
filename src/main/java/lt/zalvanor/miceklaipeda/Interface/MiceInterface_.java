/*
 * Implements MiceInterface with Spring's RestTemplate. It holds a single Gson converter and a root
 * URL taken from Config.ROOT_URL. getMarkers sends a GET to the root plus "/markers" and returns
 * the decoded gMarker array. Request failures surface as Spring's RestClientException, which
 * InterfaceFunctions catches.
 */
package lt.zalvanor.miceklaipeda.Interface;

import android.content.Context;

import lt.zalvanor.miceklaipeda.Models.gMarker;
import lt.zalvanor.miceklaipeda.Utils.Config;

import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class MiceInterface_
    implements MiceInterface
{

    private String rootUrl;
    private RestTemplate restTemplate;

    public MiceInterface_(Context context) {
        rootUrl = Config.ROOT_URL;
        restTemplate = new RestTemplate();
        // Clearing first leaves Gson as the sole converter, so the response is read only as JSON.
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
    }

    @Override
    public gMarker[] getMarkers() {
        return restTemplate.exchange(rootUrl.concat("/markers"), HttpMethod.GET, null, gMarker[].class).getBody();
    }

}

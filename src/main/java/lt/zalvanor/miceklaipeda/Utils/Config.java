package lt.zalvanor.miceklaipeda.Utils;

public class Config {

    /**
     * Keys must stay distinct, or values stored under them collide.
     */
    public static final String EXTRA_PARAM_POPUP_TITLE = "EXTRA_PARAM_POPUP_TITLE";
    public static final String EXTRA_PARAM_TEXT = "EXTRA_PARAM_TEXT";
    public static final String EXTRA_PARAM_MARKER = "EXTRA_PARAM_MARKER";

    /**
     * The backend's root URL: the venue server in stubs/ on this machine.
     */
    public static final String ROOT_URL = "http://localhost:8089";
}

/*
 * Returns the Lithuanian or English text of a gMarker. The marker's per-language getters are
 * package-private, so these same-package static helpers expose them, and each one picks Lithuanian
 * only when the default locale's language is "lt".
 */
package lt.zalvanor.miceklaipeda.Models;

import java.util.Locale;

public class ModelFunctions {

    public static String getTitleByLanguage(gMarker marker) {
        // The locale is read on every call. A null Lithuanian field is returned as is, with no
        // English fallback.
        if (Locale.getDefault().getLanguage().equals("lt")) {
            return marker.getTitle_lt();
        }

        return marker.getTitle_en();
    }

    public static String getDescriptionByLanguage(gMarker marker) {
        if (Locale.getDefault().getLanguage().equals("lt")) {
            return marker.getDescription_lt();
        }

        return marker.getDescription_en();
    }

    public static String getEntertainmentByLanguage(gMarker marker) {
        if (Locale.getDefault().getLanguage().equals("lt")) {
            return marker.getEntertainment_lt();
        }

        return marker.getEntertainment_en();
    }

    public static String getEquipmentByLanguage(gMarker marker) {
        if (Locale.getDefault().getLanguage().equals("lt")) {
            return marker.getEquipment_lt();
        }

        return marker.getEquipment_en();
    }
}

/*
 * Holds a static helper that starts an ACTION_VIEW activity for a URL string through the given
 * Context.
 */
package lt.zalvanor.miceklaipeda.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utilities {

    /**
     * Opens the address in a viewer.
     */
    public static void openUrl(String url, Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}

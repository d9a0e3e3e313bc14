package videocompressor.reducesize.resizevideos.Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * The side panel's actions and the converter suggestion: each hands over to another app by intent.
 */
public class ActionUtils {

    /**
     * The store app's scheme. The https page below is both its fallback and the link that Share
     * sends.
     */
    static final String MARKET_PAGE = "market://details?id=";
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";
    /** Placeholders for the release's privacy page and the recommended converter's app id. */
    static final String PRIVACY_PAGE = "https://example.com/privacy-policy";
    static final String CONVERTER_APP_ID = "com.example.videoconverter";

    Activity activity;

    public ActionUtils(Activity activity) {
        this.activity = activity;
    }

    public void RateApp() {
        openStorePage(activity.getPackageName());
    }

    public void Share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "Compress your videos with this app: " + STORE_PAGE + activity.getPackageName());
        // The chooser asks for a target every time instead of using a saved default.
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public void Privacy() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_PAGE)));
    }

    public void RecommendedApp() {
        openStorePage(CONVERTER_APP_ID);
    }

    /** The store app's page for the id, or the store's web page where no store app is installed. */
    private void openStorePage(String appId) {
        // With no store app, nothing takes a market uri and startActivity throws, so the web page
        // is tried. If nothing takes that either, the exception reaches the caller.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_PAGE + appId)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + appId)));
        }
    }
}

// Stands in for the ads SDK's internal Open Measurement (OMID) session interface that
// app.utils.FileUtils implements: session start/finish, views and obstructions.
package ads;

import android.view.View;
import android.webkit.WebView;

import wrapper.AdSessionHandle;

public interface OmidEventSource {

    void finishSession(AdSessionHandle handle);

    AdSessionHandle createJavascriptSession(String version, WebView webView, String scriptUrl,
            String contentUrl, String videoEventsOwner, String partnerName,
            AdVerification adVerification, CreativeDefinition creativeDefinition,
            String customReferenceData);

    AdSessionHandle createHtmlSession(String version, WebView webView, String scriptUrl,
            String contentUrl, String videoEventsOwner, AdVerification adVerification,
            CreativeDefinition creativeDefinition, String customReferenceData);

    void registerAdView(AdSessionHandle handle, View view);

    void addOverlayObstruction(AdSessionHandle handle, View view);

    void startSession(AdSessionHandle handle);
}

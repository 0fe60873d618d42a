// Stands in for the OM SDK's AdSessionContext (partner, web view, reference data, type).
package ads;

import android.webkit.WebView;

import omid.OmidPartner;

public final class OmidPartnerContext {

    public OmidPartnerContext(OmidPartner partner, WebView webView, String contentUrl,
            String customReferenceData, ContextType type) {
    }
}

/*
 * Lazily created singleton client whose own service is CmsApi. fetchIntegration builds an
 * ApiService per call and sends GET integrations/{gateway}, so the gateway name becomes a path
 * segment, then hands the reply to the callback through enqueue.
 */
package app.api.client;

import app.api.callback.ApiCallback;
import app.api.callback.ApiClient;
import app.api.callback.HeaderFactory;
import app.api.service.ApiService;
import app.api.service.CmsApi;

/**
 * The payment gateway's integration record, and the CMS content (sliders, views groups) through
 * service and enqueue.
 */
public final class PaymentGatewayManager extends BaseApi<CmsApi> {

    public static PaymentGatewayManager instance;

    public PaymentGatewayManager() {
        super(CmsApi.class);
    }

    public static synchronized PaymentGatewayManager getInstance() {
        if (instance == null) {
            instance = new PaymentGatewayManager();
        }
        return instance;
    }

    /** The integration of the named gateway ("checkout", "foodics-online"): its keys and settings. */
    public final void fetchIntegration(String gateway, ApiCallback callback) {
        // ApiService is built here because service is a CmsApi, which has no integrations
        // endpoint.
        enqueue(ApiClient.instance.createService(ApiService.class).getIntegration(HeaderFactory.instance.getJsonHeaders(), gateway), callback);
    }
}

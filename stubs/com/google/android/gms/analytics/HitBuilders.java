// Stand-in for Google Analytics v4's HitBuilders (play-services-analytics, not served here): only the members
// the app calls. Builders collect the hit's parameters under GA's measurement-protocol keys into a map.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder> {
        private final Map<String, String> params = new HashMap<>();
        private int productCount;

        @SuppressWarnings("unchecked")
        protected T self() {
            return (T) this;
        }

        public final T set(String key, String value) {
            if (key != null) {
                params.put(key, value);
            }
            return self();
        }

        public T setCustomDimension(int index, String dimension) {
            return set("&cd" + index, dimension);
        }

        public T setNonInteraction(boolean nonInteraction) {
            return set("&ni", nonInteraction ? "1" : "0");
        }

        /** Takes the utm_* parameters of the url as the campaign parameters of the hit. */
        public T setCampaignParamsFromUrl(String url) {
            if (url == null) {
                return self();
            }
            int query = url.indexOf('?');
            String params = query >= 0 ? url.substring(query + 1) : url;
            for (String pair : params.split("&")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) {
                    continue;
                }
                String name = pair.substring(0, eq);
                String value = pair.substring(eq + 1);
                switch (name) {
                    case "utm_source": set("&cs", value); break;
                    case "utm_medium": set("&cm", value); break;
                    case "utm_campaign": set("&cn", value); break;
                    case "utm_term": set("&ck", value); break;
                    case "utm_content": set("&cc", value); break;
                    case "gclid": set("&gclid", value); break;
                    // Any other name is dropped here; the library also copies further campaign
                    // parameters, such as utm_id, dclid and aclid.
                    default: break;
                }
            }
            return self();
        }

        public T addProduct(Product product) {
            productCount++;
            params.putAll(product.build("&pr" + productCount));
            return self();
        }

        /**
         * The action's keys are merged into the hit here, so a second call keeps any key the first
         * set and the second lacks; the library keeps only the last action.
         */
        public T setProductAction(ProductAction action) {
            params.putAll(action.build());
            return self();
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }

        public EventBuilder setValue(long value) {
            return set("&ev", Long.toString(value));
        }
    }
}

/*
 * Reports the user's privacy consent to the AMap SDK: first that the privacy notice was shown and
 * contained, then that it was agreed, using the application context.
 */
package com.talvaro.saas.customer.map;

import com.amap.api.maps.MapsInitializer;
import com.talvaro.saas.customer.view.App;

public final class GdMapUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final void updatePrivacyAgree() {
            MapsInitializer.updatePrivacyShow(App.getContext(), true, true);
            MapsInitializer.updatePrivacyAgree(App.getContext(), true);
        }
    }
}

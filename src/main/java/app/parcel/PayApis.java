/*
 * Creates, once per class load, the Api descriptor named Pay.THIRD_PARTY_API together with the
 * client builders it needs.
 */
package app.parcel;

import androidx.annotation.NonNull;

public final class PayApis {
    @NonNull
    public static final com.google.android.gms.common.api.Api thirdPartyApi;
    public static final ThirdPartyClientFactory thirdPartyFactory;
    public static final SecondaryClientFactory secondaryFactory;

    static {
        com.google.android.gms.common.api.Api.ClientKey clientKey = new com.google.android.gms.common.api.Api.ClientKey<>();
        // Assigned before the Api is built, because the Api takes it as its client builder.
        thirdPartyFactory = new ThirdPartyClientFactory();
        secondaryFactory = new SecondaryClientFactory();
        thirdPartyApi = new com.google.android.gms.common.api.Api<>("Pay.THIRD_PARTY_API", thirdPartyFactory, clientKey);
    }
}

package app.parcel;

import androidx.annotation.NonNull;

public final class PayApis {
    @NonNull
    public static final md.a_2 thirdPartyApi;
    public static final ThirdPartyClientFactory thirdPartyFactory;
    public static final SecondaryClientFactory secondaryFactory;

    static {
        // Static finals must be assigned here, and each factory exists before the api object that
        // takes one.
        md.a_2.g_2 clientKey = new md.a_2.g_2<>();
        thirdPartyFactory = new ThirdPartyClientFactory();
        secondaryFactory = new SecondaryClientFactory();
        thirdPartyApi = new md.a_2<>("Pay.THIRD_PARTY_API", secondaryFactory, clientKey);
    }
}

/*
 * Shared constant values: an address location type code, in-app message keys and a bundle key.
 */
package app.common;

import androidx.annotation.Keep;

@Keep
public interface Constants {
    Integer ADD_NEW_ADDRESS_LOC_TYPE = 1001;
    String CLEVERTAP_INAPP_KEY = "action";
    String CLEVERTAP_INAPP_SHARE_REFERRAL = "share_referral_link";
    String OFFER_BUNDLE = "Bundle";
}

package app.config

/**
 * The remote-config keys the app reads; [key] is the parameter name in the config and in
 * res/xml/remote_config_defaults.xml.
 */
enum class ConfigKey(val key: String) {
    RATING_CONFIG("rating_config"),
    SHOW_PRE_RATING_CONFIG("show_pre_rating_config"),
    IS_SHOW_PAYWALL_AFTER_SIGN_IN("is_show_paywall_after_sign_in"),
    IS_SHOW_PAYWALL_INSIGHT("is_show_paywall_insight"),
    FREE_CUSTOM_QR_CODE("free_custom_qr_code"),
    FREE_LIMIT_ADD_CONTENT("free_limit_add_content"),
    FREE_LIMIT_CREATE_CARD("free_limit_create_card"),
    PAYWALL_CONFIG("paywall_config"),
    ONBOARDING_CONFIG("onboarding_config"),
}

package app.auth.flow;

/**
 * Injector of OtpPhoneFragment; OtpPhoneFragmentBase casts its component to it.
 */
public interface AccountDeleteListener {
    void onAccountDelete();
}

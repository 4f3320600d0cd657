package app.external.analytics;

import io.branch.referral.p0.a;

/**
 * Each name is taken from the Branch SDK's standard event constants when the interface is
 * initialised.
 */
public interface BranchEventNames {
    public static final String addPaymentInfoEvent = a.ADD_PAYMENT_INFO.a();
    public static final String initiatePurchaseEvent = a.INITIATE_PURCHASE.a();

    public static final String purchaseEvent = a.PURCHASE.a();

    public static final String loginEvent = a.LOGIN.a();
    public static final String registrationEvent = a.COMPLETE_REGISTRATION.a();
    public static final String inviteEvent = a.INVITE.a();
}

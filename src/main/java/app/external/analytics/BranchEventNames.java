/*
 * Exposes the names of six Branch SDK standard events as string constants, taken from
 * BRANCH_STANDARD_EVENT when the interface is first initialised, so they stay identical to the
 * SDK's own names.
 */
package app.external.analytics;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;

public interface BranchEventNames {
    public static final String addPaymentInfoEvent = BRANCH_STANDARD_EVENT.ADD_PAYMENT_INFO.getName();
    public static final String initiatePurchaseEvent = BRANCH_STANDARD_EVENT.INITIATE_PURCHASE.getName();

    public static final String purchaseEvent = BRANCH_STANDARD_EVENT.PURCHASE.getName();

    public static final String loginEvent = BRANCH_STANDARD_EVENT.LOGIN.getName();
    public static final String registrationEvent = BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION.getName();
    public static final String inviteEvent = BRANCH_STANDARD_EVENT.INVITE.getName();
}

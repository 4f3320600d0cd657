/*
 * Promotion benefit kinds, each tied to a fixed numeric id.
 */
package app.models.order;

public enum PromotionBenefitType {
    FREE_DELIVERY_ORDER(1),
    REFERRAL_PROMO(2),
    ORDER_PROMO(3),
    CASH_PROMO(4),;

    private final int id;

    PromotionBenefitType(int id) { this.id = id; }

    public int getId() { return id; }

    /**
     * Linear scan over the constants: get(3) returns ORDER_PROMO, while an unknown id such as 5
     * returns null.
     */
    public static PromotionBenefitType get(int idx)
    {
        PromotionBenefitType result = null;
        for (PromotionBenefitType p : PromotionBenefitType.values())
        {
            if (p.getId() == idx)
            {
                result = p;
                break;
            }
        }
        return result;
    }
}

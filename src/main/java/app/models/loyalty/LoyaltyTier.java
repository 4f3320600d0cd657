/*
 * Two membership tiers, each with an uppercase code and a display name, plus a mutable validity
 * value.
 */
package app.models.loyalty;

import androidx.annotation.Nullable;

/**
 * The type LoyaltyTier indicated the tier of user and the tier up his club membership have to achieve.
 */
public enum LoyaltyTier {

    SILVER("SILVER", "Silver"),
    GOLD("GOLD", "Gold");

    private final String tier;
    private final String name;
    /**
     * Mutable state on an enum constant is shared by every user of that constant across the
     * process.
     */
    private Long validTill;

    LoyaltyTier(String tier, String name) {
        this.tier = tier;
        this.name = name;
    }

    @Nullable
    public static LoyaltyTier getByTier(@Nullable String tier) {
        // Null, empty or whitespace-only input returns null before the loop runs.
        if (tier == null || tier.trim().isEmpty()) {
            return null;
        }

        LoyaltyTier[] values = values();

        for (LoyaltyTier value : values) {
            // Both sides are trimmed and compared ignoring case, so " gold " matches GOLD; an
            // unknown code falls through to null.
            if (value.getTier().trim().equalsIgnoreCase(tier.trim())) {
                return value;
            }
        }

        return null;
    }

    public String getName() {
        return name;
    }

    public String getTier() {
        return tier;
    }

    public Long getValidTill() {
        // Returns 0 when the value is unset, so callers never receive null.
        return validTill == null ? 0 : validTill;
    }

    public void setValidTill(Long validTill) {
        this.validTill = validTill;
    }
}

/*
 * Holds the content of the loyalty introduction: reward entries, benefits, how-it-works steps,
 * FAQs and a gold multiplier percentage. It reuses the introduction types of the service screen.
 * All fields are final and are set once in the constructor.
 */
package app.models.loyalty;

import app.models.introduction.BenefitsIntroduction;
import app.models.introduction.FaqIntroduction;
import app.models.introduction.HowItWorksIntroduction;

import java.util.List;

public class LoyaltyIntroduction {
    private final List<RewardsIntroduction> rewards;
    private final List<BenefitsIntroduction> benefits;
    private final List<HowItWorksIntroduction> howItWorks;
    private final List<FaqIntroduction> faqs;
    /**
     * Boxed Integer, so it can be null; unboxing it into an int would then throw
     * NullPointerException.
     */
    private final Integer goldMultiplierPercent;

    /**
     * Lists are stored by reference, with no copying or null checks.
     */
    public LoyaltyIntroduction(List<RewardsIntroduction> rewards,
                               List<BenefitsIntroduction> benefits,
                               List<HowItWorksIntroduction> howItWorks,
                               List<FaqIntroduction> faqs,
                               Integer goldMultiplierPercent) {
        this.rewards = rewards;
        this.benefits = benefits;
        this.howItWorks = howItWorks;
        this.faqs = faqs;
        this.goldMultiplierPercent = goldMultiplierPercent;
    }

    public List<BenefitsIntroduction> getBenefits() {
        return benefits;
    }

    public List<FaqIntroduction> getFaqs() {
        return faqs;
    }

    public Integer getGoldMultiplierPercent() {
        return goldMultiplierPercent;
    }

    public List<HowItWorksIntroduction> getHowItWorks() {
        return howItWorks;
    }

    public List<RewardsIntroduction> getRewards() {
        return rewards;
    }
}

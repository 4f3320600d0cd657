/*
 * Gathers all content for one service's introduction: image and title resources, videos, a
 * description, benefits with a note, how-it-works steps, warranty information and FAQs. All fields
 * are final and set once in the constructor. The lists are kept by reference without copying. Only
 * the video list is null-guarded on read; every other getter returns exactly what was passed,
 * including null.
 */
package app.models.introduction;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import app.models.service.ServiceIntroductionVideo;

import java.util.ArrayList;
import java.util.List;

public class ServiceIntroduction {
    @DrawableRes
    private final int imageResource;
    private final int serviceTitleResId;
    private final List<ServiceIntroductionVideo> serviceIntroductionVideos;
    private final String serviceDescription;
    private final List<BenefitsIntroduction> benefits;
    private final String benefitsNote;
    private final List<HowItWorksIntroduction> howItWorks;
    private final WarrantyInformation warrantyInformation;
    private final List<FaqIntroduction> faqs;

    /**
     * Arguments are stored in the order given with no checks. Later changes to a passed list show
     * through the matching getter, because no copy is made.
     */
    public ServiceIntroduction(@DrawableRes int imageResource,
                               int serviceTitleResId,
                               List<ServiceIntroductionVideo> serviceIntroductionVideos,
                               String serviceDescription,
                               List<BenefitsIntroduction> benefits,
                               String benefitsNote,
                               List<HowItWorksIntroduction> howItWorks,
                               WarrantyInformation warrantyInformation,
                               List<FaqIntroduction> faqs) {
        this.imageResource = imageResource;
        this.serviceTitleResId = serviceTitleResId;
        this.serviceIntroductionVideos = serviceIntroductionVideos;
        this.serviceDescription = serviceDescription;
        this.benefits = benefits;
        this.benefitsNote = benefitsNote;
        this.howItWorks = howItWorks;
        this.warrantyInformation = warrantyInformation;
        this.faqs = faqs;
    }

    public List<BenefitsIntroduction> getBenefits() {
        return benefits;
    }

    public String getBenefitsNote() {
        return benefitsNote;
    }

    public List<FaqIntroduction> getFaqs() {
        return faqs;
    }

    public List<HowItWorksIntroduction> getHowItWorks() {
        return howItWorks;
    }

    @DrawableRes
    public int getImageResource() {
        return imageResource;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    @NonNull
    public List<ServiceIntroductionVideo> getServiceIntroductionVideos() {
        // Replaces a null list with a new empty ArrayList on each call, which keeps the @NonNull
        // contract. Items added to that empty list are not stored and are lost.
        return serviceIntroductionVideos == null ? new ArrayList<>(0) : serviceIntroductionVideos;
    }

    public int getServiceTitleResId() {
        return serviceTitleResId;
    }

    public WarrantyInformation getWarrantyInformation() {
        return warrantyInformation;
    }
}

/*
 * Feeds the side menu: a profile header with loyalty details, navigation rows, plain text rows and
 * dividers, chosen per item from its SideMenuItem type. getItemViewType maps each type to a number
 * from 1 to 4, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the
 * holder back by that same number. The adapter holds the loyalty profile and a loading flag and
 * passes both to the profile holder. That holder picks silver or gold styling, fills the avatar
 * from the session image URL or the user's initial, and shows a shimmer while loading.
 * setLoyaltyProfile redraws only position 0, so the profile row refreshes only when it sits first.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.models.loyalty.LoyaltyProfileBM;
import app.models.loyalty.LoyaltyTier;
import app.models.sidemenu.SideMenuItem;
import app.repo.country.AppRepository;

import com.bumptech.glide.Glide;
import com.dalrevel.structure.BaseRecyclerAdapter;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mena.customer.R;

import java.util.List;

public class SideMenuAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    @NonNull
    private List<SideMenuItem> menuItems;
    @Nullable
    private LoyaltyProfileBM loyaltyProfile;
    /**
     * Stays true until a profile arrives, either through the constructor or setLoyaltyProfile, and
     * keeps the header shimmer running meanwhile.
     */
    private boolean loyaltyLoading = true;

    public SideMenuAdapter(@NonNull List<SideMenuItem> menuItems, @Nullable LoyaltyProfileBM loyaltyProfile) {
        this.menuItems = menuItems;
        if (loyaltyProfile != null) {
            this.loyaltyProfile = loyaltyProfile;
            // A profile given at construction means the header never shows the loading state.
            this.loyaltyLoading = false;
        }
    }

    public void setMenuItems(List<SideMenuItem> menuItems) {
        this.menuItems = menuItems;
        this.notifyDataSetChanged();
    }

    public void setLoyaltyProfile(@Nullable LoyaltyProfileBM loyaltyProfile) {
        this.loyaltyProfile = loyaltyProfile;
        // Even a null profile ends loading; the header then hides the loyalty block instead of
        // shimmering.
        this.loyaltyLoading = false;
        this.notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // These numbers must match the checks in onCreateViewHolder and onBindViewHolder; any
        // other type gets 4 and becomes a divider row.
        switch (menuItems.get(position).getType()) {
            case PROFILE:
                return 1;
            case NAVIGATION_ITEM:
                return 2;
            case TEXT:
                return 3;
            default:
                return 4;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SideMenuItem item = this.menuItems.get(position);

        // Type 4 divider holders have nothing to bind, so no branch handles them.
        if (holder.getItemViewType() == 1) {
            ((ProfileViewHolder) holder).bind(item, this.loyaltyProfile, this.loyaltyLoading);
        } else if (holder.getItemViewType() == 2)
            ((NavigationViewHolder) holder).bind(item);
        else if (holder.getItemViewType() == 3)
            ((TextViewHolder) holder).bind(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_side_menu_profile, parent, false);
            return new ProfileViewHolder(view);
        }

        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_side_menu_navigation, parent, false);
            return new NavigationViewHolder(view);
        }

        if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_side_menu_text, parent, false);
            return new TextViewHolder(view);
        }

        // Reached for view type 4 and any unrecognised number, which all become dividers.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_side_menu_divider, parent, false);
        return new DividerViewHolder(view);
    }

    static class ProfileViewHolder extends RecyclerView.ViewHolder {
        private final Context context;
        private final ConstraintLayout profileContainer;
        private final ImageView avatarBackground;
        private final ImageView avatar;
        private final TextView initials;
        private final TextView name;
        private final ConstraintLayout loyaltyContainer;
        private final ImageView currentBadge;
        private final TextView currentTier;
        private final TextView availablePoints;
        private final ProgressBar pointsProgress;
        private final TextView periodPoints;
        private final TextView nextTier;
        private final ShimmerFrameLayout loadingShimmer;
        private final ImageView nextBadge;

        ProfileViewHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            this.profileContainer = itemView.findViewById(R.id.clProfile);
            this.avatarBackground = itemView.findViewById(R.id.ivAvatarBackground);
            this.avatar = itemView.findViewById(R.id.ivAvatar);
            this.initials = itemView.findViewById(R.id.tvInitials);
            this.name = itemView.findViewById(R.id.tvName);
            this.loyaltyContainer = itemView.findViewById(R.id.clLoyalty);
            this.currentBadge = itemView.findViewById(R.id.ivCurrentBadge);
            this.currentTier = itemView.findViewById(R.id.tvCurrentTier);
            this.availablePoints = itemView.findViewById(R.id.tvAvailablePoints);
            this.pointsProgress = itemView.findViewById(R.id.pbPoints);
            this.periodPoints = itemView.findViewById(R.id.tvCurrentPeriodPoints);
            this.nextTier = itemView.findViewById(R.id.tvNextTier);
            this.nextBadge = itemView.findViewById(R.id.ivNextBadge);
            this.loadingShimmer = itemView.findViewById(R.id.sflLoyaltyLoading);
        }

        private void onProfileClick(SideMenuItem value, View view) {
            if (value.getOnClickListener() == null)
                return;

            // The item's listener receives the profile container rather than the tapped view;
            // onLoyaltyClick passes the loyalty container instead, so one listener gets a
            // different view for each area.
            value.getOnClickListener().onClick(profileContainer);
        }

        private void onLoyaltyClick(SideMenuItem value, View view) {
            if (value.getOnClickListener() == null)
                return;

            value.getOnClickListener().onClick(loyaltyContainer);
        }

        /**
         * Picks the styling tier and fills the loyalty block. No profile means silver with the
         * block hidden; a SILVER current tier gets silver drawables and colours; any other current
         * tier gets gold. Returns the tier so bind can style the avatar to match.
         */
        private LoyaltyTier bindTier(SideMenuItem value, @Nullable LoyaltyProfileBM loyaltyProfile) {
            LoyaltyTier tier;

            if (loyaltyProfile == null) {
                tier = LoyaltyTier.SILVER;
                // With the block hidden, none of its child views are filled and no loyalty click
                // handler is set.
                this.loyaltyContainer.setVisibility(View.GONE);
            } else {
                if (loyaltyProfile.getCurrentTier() == LoyaltyTier.SILVER) {
                    tier = LoyaltyTier.SILVER;
                    this.avatarBackground.setBackgroundResource(R.drawable.background_round_circle_profile_silver);
                    this.avatar.setBackgroundResource(R.drawable.background_round_circle_profile_silver);
                    this.initials.setTextColor(ContextCompat.getColor(this.context, R.color.silver_initials_text));
                    this.loyaltyContainer.setBackgroundResource(R.drawable.rounded_loyalty_silver);
                    this.currentBadge.setImageResource(R.drawable.ic_badge_silver_24);
                    this.pointsProgress.setProgressDrawable(ContextCompat.getDrawable(this.context, R.drawable.progress_drawable_silver));
                    this.periodPoints.setTextColor(ContextCompat.getColor(this.context, R.color.silver_text_1));
                    this.nextTier.setTextColor(ContextCompat.getColor(this.context, R.color.silver_text_2));
                } else {
                    tier = LoyaltyTier.GOLD;
                    this.avatarBackground.setBackgroundResource(R.drawable.background_round_circle_profile_gold_background);
                    this.avatar.setBackgroundResource(R.drawable.background_round_circle_profile_gold_foreground);
                    this.initials.setTextColor(ContextCompat.getColor(this.context, R.color.gold_initials_text));
                    this.loyaltyContainer.setBackgroundResource(R.drawable.rounded_loyalty_gold);
                    this.currentBadge.setImageResource(R.drawable.ic_badge_gold_24);
                    this.pointsProgress.setProgressDrawable(ContextCompat.getDrawable(this.context, R.drawable.progress_drawable_gold));
                    this.periodPoints.setTextColor(ContextCompat.getColor(this.context, R.color.gold_text));
                    this.nextTier.setTextColor(ContextCompat.getColor(this.context, R.color.gold_text));
                }

                this.currentTier.setText(context.getString(R.string.loyalty_side_menu_current_tier, loyaltyProfile.getCurrentTier().getName()));
                this.availablePoints.setText(context.getString(R.string.loyalty_side_menu_available_points, loyaltyProfile.getAvailablePoints()));
                // The bar's max is the period threshold and its progress the period points
                // converted with intValue, so 150 points of a 300 threshold shows a half-filled
                // bar.
                this.pointsProgress.setMax(loyaltyProfile.getCurrentPeriodThreshold());
                this.pointsProgress.setProgress(loyaltyProfile.getCurrentPeriodPoints().intValue());
                this.periodPoints.setText(context.getString(R.string.loyalty_side_menu_current_period_points, loyaltyProfile.getCurrentPeriodPoints(), loyaltyProfile.getCurrentPeriodThreshold()));
                this.nextTier.setText(loyaltyProfile.getNextTier().getName());
                // Only a GOLD next tier changes the next-badge image; other tiers leave the image
                // as it is.
                if (loyaltyProfile.getNextTier() == LoyaltyTier.GOLD)
                    this.nextBadge.setImageResource(R.drawable.ic_gold_light_16);

                this.loyaltyContainer.setVisibility(View.VISIBLE);
                this.loyaltyContainer.setOnClickListener((v) -> onLoyaltyClick(value, v));
            }

            return tier;
        }

        public void bind(SideMenuItem value, @Nullable LoyaltyProfileBM loyaltyProfile, boolean loading) {
            // The profile click handler is set on every bind, whether or not a loyalty profile is
            // present.
            this.profileContainer.setOnClickListener((v) -> onProfileClick(value, v));

            LoyaltyTier tier = this.bindTier(value, loyaltyProfile);

            // Sets the avatar drawables again from the returned tier, which also covers the
            // null-profile case where bindTier styled nothing but the hidden block.
            this.avatarBackground.setBackgroundResource(tier == LoyaltyTier.SILVER ? R.drawable.background_round_circle_profile_silver : R.drawable.background_round_circle_profile_gold_background);
            this.avatar.setBackgroundResource(tier == LoyaltyTier.SILVER ? R.drawable.background_round_circle_profile_silver : R.drawable.background_round_circle_profile_gold_foreground);
            // Silver shows only the background circle and draws the picture or placeholder into
            // it; gold shows the foreground avatar and draws into that instead.
            this.avatar.setVisibility(tier == LoyaltyTier.SILVER ? View.INVISIBLE : View.VISIBLE);

            this.initials.setTextColor(ContextCompat.getColor(this.context, tier == LoyaltyTier.SILVER ? R.color.silver_initials_text : R.color.gold_initials_text));

            ImageView target = tier == LoyaltyTier.SILVER ? this.avatarBackground : this.avatar;
            int placeholder = tier == LoyaltyTier.SILVER ? R.drawable.ic_profile_placeholder : R.drawable.ic_profile_placeholder_gold;

            // The name and image come from the static user session, not from the menu item.
            String userName = AppRepository.UserSession.getName();

            // A non-empty image URL wins: the circle background is cleared and initials hidden so
            // the loaded picture shows, with the tier's placeholder displayed until it loads.
            if (AppRepository.UserSession.getImageUrl() != null && !AppRepository.UserSession.getImageUrl().isEmpty()) {
                target.setBackground(null);
                initials.setVisibility(View.GONE);

                Glide.with(this.context)
                        .load(AppRepository.UserSession.getImageUrl())
                        .placeholder(placeholder)
                        .into(target);
            } else {
                String initial = "";
                // A missing or empty name falls back to the guest string for the greeting and
                // leaves initial empty, so the placeholder image is drawn instead of a letter.
                if (userName == null || userName.isEmpty()) {
                    userName = this.context.getString(R.string.guest);
                } else {
                    // Only the first character is shown; for a name "abc" the initials view shows
                    // "a".
                    initial = userName.charAt(0) + "";
                }

                if (initial.isEmpty()) {
                    target.setBackground(null);
                    initials.setVisibility(View.GONE);

                    // Loading the placeholder drawable through Glide also replaces any earlier
                    // Glide request on the same target view, which matters when the holder is
                    // reused.
                    Glide.with(this.context)
                            .load(placeholder)
                            .placeholder(placeholder)
                            .into(target);
                } else {
                    this.initials.setText(initial);
                    initials.setVisibility(View.VISIBLE);
                }
            }

            // The greeting uses the guest fallback when no name is set.
            this.name.setText(String.format("Hey %s", userName));

            // The shimmer is started or stopped on every bind so a reused header always matches
            // the current loading flag.
            if (loading) {
                this.loadingShimmer.setVisibility(View.VISIBLE);
                this.loadingShimmer.startShimmer();
            } else {
                this.loadingShimmer.stopShimmer();
                this.loadingShimmer.setVisibility(View.GONE);
            }
        }
    }

    static class NavigationViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout container;
        private final View divider;
        private final ImageView icon;
        private final TextView newTag;
        private final TextView title;
        private final TextView subtitle;
        private final ImageView arrow;

        NavigationViewHolder(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.clContainer);
            this.divider = itemView.findViewById(R.id.vDivider);
            this.icon = itemView.findViewById(R.id.ivIcon);
            this.newTag = itemView.findViewById(R.id.tvNewTag);
            this.arrow = itemView.findViewById(R.id.ivArrow);
            this.title = itemView.findViewById(R.id.tvTitle);
            this.subtitle = itemView.findViewById(R.id.tvSubtitle);
        }

        public void bind(SideMenuItem value) {
            // Unlike the profile areas, navigation clicks pass null as the view, and do nothing
            // when the item has no listener.
            container.setOnClickListener((v) -> {
                if (value.getOnClickListener() != null)
                    value.getOnClickListener().onClick(null);
            });

            arrow.setVisibility(value.isShowArrow() ? View.VISIBLE : View.GONE);
            // The divider above a row is hidden when the item starts a new section, so sections
            // are not separated by a double line.
            divider.setVisibility(value.isNewSectionTop() ? View.GONE : View.VISIBLE);
            newTag.setVisibility(value.isNew() ? View.VISIBLE : View.GONE);

            // An icon resource of 0 means no icon; the view is hidden rather than left showing a
            // recycled image.
            if (value.getIconResource() != 0) {
                icon.setImageResource(value.getIconResource());
                icon.setVisibility(View.VISIBLE);
            } else
                icon.setVisibility(View.GONE);

            title.setText(value.getTitleResource());

            // A null subtitle hides the view so the row collapses to the title alone.
            if (value.getSubtitle() != null) {
                subtitle.setText(value.getSubtitle());
                subtitle.setVisibility(View.VISIBLE);
            } else
                subtitle.setVisibility(View.GONE);
        }
    }

    static class TextViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;

        TextViewHolder(View itemView) {
            super(itemView);

            this.titleView = itemView.findViewById(R.id.tvTitle);
        }

        public void bind(SideMenuItem value) {
            // Text rows use the item's title text rather than the title resource that navigation
            // rows use.
            this.titleView.setText(value.getTitle());
        }
    }

    /**
     * Has no views of its own to bind; the inflated divider layout is all it shows.
     */
    static class DividerViewHolder extends RecyclerView.ViewHolder {
        DividerViewHolder(View itemView) {
            super(itemView);
        }
    }
}

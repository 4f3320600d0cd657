/*
 * Shows benefit rows (an icon and a title) in a RecyclerView. A title can carry one clickable span
 * that forwards taps to a listener set from outside. onCreateViewHolder inflates the benefit row
 * layout, and onBindViewHolder hands the item at that position to the holder's bind. The list
 * passed to the constructor is kept as the same object, so changes to it show only after a notify
 * call. Every holder shares one click listener and reads it at tap time, so a listener set after
 * binding still receives taps.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.models.introduction.BenefitsIntroduction;

import com.dalrevel.helper.SpanUtils;
import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;

public class BenefitsClickAdapter extends BaseRecyclerAdapter<BenefitsClickAdapter.BenefitsLinkViewHolder> {

    private List<BenefitsIntroduction> items;
    /**
     * Receives taps on the clickable part of any title. It is read only when a link is tapped, not
     * when a row is bound.
     */
    private View.OnClickListener clickListener;

    public BenefitsClickAdapter(List<BenefitsIntroduction> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(BenefitsLinkViewHolder holder, int position) {
        BenefitsIntroduction item = items.get(position);
        holder.bind(item);
    }

    @Override
    public BenefitsLinkViewHolder onCreateViewHolder(final ViewGroup parent, int viewtype) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_introduction_benefits, parent, false);
        return new BenefitsLinkViewHolder(view);
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BenefitsLinkViewHolder extends RecyclerView.ViewHolder {

        private Context context;
        public TextView title;
        public ImageView icon;

        public BenefitsLinkViewHolder(final View view) {
            super(view);

            context = view.getContext();
            title = view.findViewById(R.id.tvBenefit);
            icon = view.findViewById(R.id.ivBenefit);
        }

        private void bind(BenefitsIntroduction item) {
            icon.setImageResource(item.getImage());
            // With no clickable string the title is plain text. Otherwise SpanUtils builds a
            // spannable from the full title and its clickable part, and routes the span's tap
            // through onLinkClick.
            if (item.getClickableString() == null) {
                title.setText(item.getTitle());
            } else {
                SpanUtils spanUtils = new SpanUtils();
                SpannableString spannableString = spanUtils.createClickableText(item.getTitle(), item.getClickableString(), view -> onLinkClick(view));

                title.setText(spannableString);
                // LinkMovementMethod lets taps on the span reach its handler. The transparent
                // highlight stops the tapped span from being painted with a selection color.
                title.setMovementMethod(LinkMovementMethod.getInstance());
                title.setHighlightColor(Color.TRANSPARENT);
                // The item's clickable string color is a color resource id, resolved here against
                // the holder's context.
                title.setLinkTextColor(context.getResources().getColor(item.getClickableStringColor()));
            }
        }

        private void onLinkClick(View view) {
            clickListener.onClick(view);
        }
    }
}

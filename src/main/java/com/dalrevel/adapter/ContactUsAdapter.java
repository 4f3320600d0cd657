/*
 * Shows contact options in a RecyclerView using the side menu row layout, one row per
 * ContactUsItem. onBindViewHolder passes each item and its position to the holder, which sets the
 * title, an optional icon and a divider and forwards row clicks to the item's own click listener.
 */
package com.dalrevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.models.helpCentre.ContactUsItem;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;

public class ContactUsAdapter extends BaseRecyclerAdapter<ContactUsAdapter.ContactUsViewHolder> {
    private List<ContactUsItem> contactItems;

    public ContactUsAdapter(@NonNull List<ContactUsItem> contactItems) {
        this.contactItems = contactItems;
    }


    @Override
    public void onBindViewHolder(@NonNull ContactUsViewHolder viewHolder, int position) {
        final ContactUsItem contactUsItem = contactItems.get(position);
        viewHolder.bind(contactUsItem, position);
    }

    @Override
    @NonNull
    public ContactUsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_side_menu_navigation, parent, false);
        return new ContactUsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return contactItems.size();
    }


    /**
     * Views are looked up once; bind sets each of them every time, so a recycled row keeps nothing
     * from the item it showed before.
     */
    public class ContactUsViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout container;
        private View dividerView;
        private ImageView iconView;
        private ImageView arrowView;
        private TextView titleView;

        ContactUsViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.clContainer);
            dividerView = itemView.findViewById(R.id.vDivider);
            iconView = itemView.findViewById(R.id.ivIcon);
            arrowView = itemView.findViewById(R.id.ivArrow);
            titleView = itemView.findViewById(R.id.tvTitle);
        }

        public void bind(ContactUsItem contactUsItem, int position) {
            // The item's listener is read at click time and called with a null view, so it must
            // not rely on the view argument; items without a listener ignore clicks.
            container.setOnClickListener((view) -> {
                if (contactUsItem.getOnClickListener() != null) {
                    contactUsItem.getOnClickListener().onClick(null);
                }
            });

            // The arrow from the shared layout is always hidden here, and only the first row drops
            // its divider, so lines appear between rows but not above the list.
            arrowView.setVisibility(View.GONE);
            dividerView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            if (contactUsItem.getIconResource() != 0) {
                iconView.setImageResource(contactUsItem.getIconResource());
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.GONE);
            }

            titleView.setText(contactUsItem.getTitleResource());
        }
    }
}

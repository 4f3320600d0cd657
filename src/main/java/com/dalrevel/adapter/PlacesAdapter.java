/*
 * Shows a search list made of place rows and section headers, and filters it by a query that
 * combines local matches with Places autocomplete predictions. setItems keeps the full list in
 * allItems and a working copy in displayedItems. The filter's background step builds a new list
 * from matching allItems entries followed by fetched predictions, and publishResults swaps that
 * list into displayedItems and redraws. getItemViewType sends HeaderAutoCompleteData entries to
 * the header layout and every other entry to the place layout, where it is bound as a PlaceBM with
 * an icon chosen by its type id. setShowDivider switches rows between a plain divider and an arrow
 * with a second divider.
 */
package com.dalrevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.models.map.HeaderAutoCompleteData;
import app.models.map.PlaceBM;
import app.models.map.PlaceListItem;
import app.repo.country.AppConfig;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.mena.customer.R;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PlacesAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> implements Filterable {

    private PlacesClient placesClient;

    /**
     * The source that every filter pass reads from; it is a copy of the list given to setItems, so
     * later caller edits to that list do not reach it.
     */
    private ArrayList<PlaceListItem> allItems;

    /**
     * What the RecyclerView currently shows; null until setItems runs, and getItemCount reports 0
     * in that state.
     */
    private ArrayList<PlaceListItem> displayedItems;

    private PlaceSelectionListener listener;

    /**
     * Read only while binding, and setShowDivider does not notify, so a change affects only rows
     * bound after it.
     */
    private boolean showDivider = false;

    public PlacesAdapter(PlacesClient placesClient, PlaceSelectionListener listener) {
        this.placesClient = placesClient;
        this.listener = listener;
    }

    public boolean getShowDivider() {
        return this.showDivider;
    }

    public static class PlaceViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout row;

        private TextView titleText;

        private TextView detailText;

        private AppCompatImageView icon;

        private AppCompatImageView removeIcon;

        private AppCompatImageView arrow;

        private View divider;

        private View dividerBig;

        private View divider2;


        PlaceViewHolder(View itemView) {
            super(itemView);

            row = itemView.findViewById(R.id.rlPredictedRow);
            titleText = itemView.findViewById(R.id.tvAddressTitle);
            detailText = itemView.findViewById(R.id.tvAddressDetail);
            icon = itemView.findViewById(R.id.ivAddressIcon);
            removeIcon = itemView.findViewById(R.id.ivAddressRemove);
            arrow = itemView.findViewById(R.id.ivArrow);
            divider = itemView.findViewById(R.id.divider);
            divider2 = itemView.findViewById(R.id.divider2);
            dividerBig = itemView.findViewById(R.id.dividerBig);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView title;

        private View divider;

        HeaderViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tvHeaderTitle);
            divider = itemView.findViewById(R.id.viewDividerHistory);
        }

    }

    /**
     * Copies the input into two separate lists so replacing displayedItems from a filter result
     * never alters allItems.
     */
    public void setItems(ArrayList<PlaceListItem> items) {

        this.displayedItems = new ArrayList<>();
        this.allItems = new ArrayList<>();

        this.displayedItems.addAll(items);
        this.allItems.addAll(items);

        this.notifyDataSetChanged();
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // Skips binding for a position past the end of the current list.
        if (position >= displayedItems.size()) {
            return;
        }


        if (viewHolder instanceof PlaceViewHolder) {

            // Only non-header entries get a PlaceViewHolder through getItemViewType, and this cast
            // expects every such entry to be a PlaceBM.
            PlaceBM place = (PlaceBM) displayedItems.get(position);

            PlaceViewHolder holder = (PlaceViewHolder) viewHolder;

            // Each visibility is set in both branches so a recycled holder does not keep the
            // divider and arrow state of its previous row.
            if (this.showDivider) {
                holder.divider2.setVisibility(View.VISIBLE);
                holder.arrow.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
                holder.divider2.setVisibility(View.GONE);
                holder.arrow.setVisibility(View.GONE);
            }
            holder.dividerBig.setVisibility(View.GONE);

            // A null description is treated the same as an empty one, and an empty detail hides
            // the detail line.
            String detail = place.getDescription() != null && place.getDescription().length() > 0 ? place.getDescription() : "";
            holder.detailText.setText(detail);

            holder.removeIcon.setVisibility(View.GONE);
            if (detail.isEmpty()) {
                holder.detailText.setVisibility(View.GONE);
            } else {
                holder.detailText.setText(detail);
                holder.detailText.setVisibility(View.VISIBLE);
            }

            holder.titleText.setText(place.getTitle());

            // Type ids select the icon: 0 and 1 also upper-case the title and use the home or work
            // icon, 2 and 10 the clock icon, 3 the location icon (the id fetchPredictions gives to
            // predictions) and 4 the current location icon; any other id sets no icon, so the
            // holder keeps its previous one.
            switch (place.getTypeID()) {

                case 0:

                    holder.titleText.setText(place.getTitle().toUpperCase());
                    holder.icon.setImageResource(R.drawable.ic_home_icon);

                    break;
                case 1:

                    holder.titleText.setText(place.getTitle().toUpperCase());
                    holder.icon.setImageResource(R.drawable.ic_work_icon);
                    // In plain divider mode, a type 1 row replaces its normal divider with the big
                    // one.
                    if (!this.showDivider) {
                        holder.divider.setVisibility(View.GONE);
                        holder.dividerBig.setVisibility(View.VISIBLE);
                    }

                    break;
                case 4:

                    holder.icon.setImageResource(R.drawable.ic_currenloc_icon);

                    break;
                case 2:
                    holder.icon.setImageResource(R.drawable.ic_clock_icon);
                    break;
                case 10:

                    holder.icon.setImageResource(R.drawable.ic_clock_icon);

                    break;
                case 3:
                    holder.icon.setImageResource(R.drawable.ic_location_icon);
                    break;
                default:

            }

            // Re-set on every bind so the click reports the place this holder currently shows.
            holder.row.setOnClickListener(view -> onPlaceClicked(place, view));

        } else if (viewHolder instanceof HeaderViewHolder) {

            HeaderAutoCompleteData headerAutoCompleteData = (HeaderAutoCompleteData) displayedItems.get(position);

            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;

            headerViewHolder.title.setText(headerAutoCompleteData.getHeaderTitle());

            // Header dividers follow the item's own flag rather than the adapter's showDivider
            // setting.
            headerViewHolder.divider.setVisibility(headerAutoCompleteData.isShowDivider() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {

        // The int named position is the view type from getItemViewType: 0 inflates the header
        // layout and anything else the place layout.
        if (position == 0) {

            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_place_header, viewGroup, false);

            return new HeaderViewHolder(view);

        } else {

            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_place, viewGroup, false);

            return new PlaceViewHolder(view);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults filterResults = new FilterResults();

                // A null query leaves the results without values, so publishResults keeps the
                // current list.
                if (charSequence != null) {

                    // An empty query restores a copy of the full list, headers included.
                    if (charSequence.toString().isEmpty()) {

                        ArrayList<PlaceListItem> displayedItems = new ArrayList<>();

                        displayedItems.addAll(allItems);

                        filterResults.values = displayedItems;

                        filterResults.count = displayedItems.size();

                    } else {

                        ArrayList<PlaceListItem> displayedItems = new ArrayList<>();

                        List<PlaceListItem> history = new ArrayList<>();

                        // Keeps a PlaceBM whose title or non-empty description contains the query,
                        // ignoring case; for example, the query "mall" keeps a place titled "City
                        // Mall". Headers are never kept in a non-empty search.
                        if (allItems != null && allItems.size() > 0) {

                            for (PlaceListItem item : allItems) {

                                if (item instanceof PlaceBM) {

                                    PlaceBM place = (PlaceBM) item;

                                    if (!place.getTitle().toLowerCase().contains(charSequence.toString().toLowerCase()) &&
                                            !(place.getDescription() != null && place.getDescription().length() > 0 &&
                                            place.getDescription().toLowerCase().contains(charSequence.toString().toLowerCase()))) {
                                        continue;
                                    } else {
                                        history.add(item);
                                    }
                                }
                            }

                            displayedItems.addAll(history);

                            filterResults.values = displayedItems;

                            filterResults.count = displayedItems.size();
                        }

                        // Predictions are appended after the local matches. This call blocks,
                        // which works here because a Filter runs performFiltering on a worker
                        // thread.
                        ArrayList<PlaceListItem> list = fetchPredictions(charSequence);

                        // fetchPredictions returns a list in every path, so for a non-empty query
                        // the results are set here even when there are no predictions.
                        if (list != null) {

                            displayedItems.addAll(list);

                            filterResults.values = displayedItems;

                            filterResults.count = displayedItems.size();
                        }
                    }

                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                if (filterResults != null && filterResults.values != null) {
                    // The values always come from performFiltering as an ArrayList of
                    // PlaceListItem, which matches this cast.
                    displayedItems = (ArrayList<PlaceListItem>) filterResults.values;
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        if (displayedItems != null) {
            return displayedItems.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderAt(position)) {
            return 0;
        }
        return 1;
    }

    // Blocks until the predictions arrive or 60 seconds pass
    private ArrayList<PlaceListItem> fetchPredictions(CharSequence charSequence) {

        // Each query gets a new session token, so every request is treated as its own autocomplete
        // session.
        AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

        // Predictions are limited to the country code taken from AppConfig.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setCountry(AppConfig.getConfig().getCountryCode())
                .setSessionToken(token)
                .setQuery(charSequence.toString())
                .build();

        ArrayList<PlaceListItem> list = new ArrayList<>();

        Task<FindAutocompletePredictionsResponse> findAutocompletePredictionsResponseTask = placesClient.findAutocompletePredictions(request);

        try {
            // A failure, interrupt or timeout is only printed; the isSuccessful check below then
            // decides whether results are read, so a failed request yields an empty list.
            Tasks.await(findAutocompletePredictionsResponseTask, 60L, TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
        }

        if (findAutocompletePredictionsResponseTask.isSuccessful()) {

            FindAutocompletePredictionsResponse response = findAutocompletePredictionsResponseTask.getResult();

            if (response != null) {

                for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {

                    PlaceBM place = new PlaceBM();
                    place.setPlaceId(prediction.getPlaceId());

                    // Passing null as the style returns the text without highlight spans, and
                    // String.valueOf turns it into a plain string.
                    String primaryText = String.valueOf(prediction.getPrimaryText(null));
                    place.setTitle(primaryText);

                    String secondaryText = String.valueOf(prediction.getSecondaryText(null));
                    place.setDescription(secondaryText);

                    // Gives predictions type id 3, which bind shows with the location icon.
                    place.setTypeID(3);

                    list.add(place);
                }
            }
        }

        return list;
    }

    private boolean isHeaderAt(int position) {
        // Entries of type HeaderAutoCompleteData are headers, and any other entry is a place row.
        if (displayedItems.get(position) instanceof HeaderAutoCompleteData) {
            return true;
        }
        return false;
    }

    private void onPlaceClicked(PlaceBM place, View view) {
        // Only the place reaches the listener; the clicked view is ignored.
        listener.onPlaceSelected(place);
    }

    public interface PlaceSelectionListener {
        void onPlaceSelected(PlaceBM place);
    }
}

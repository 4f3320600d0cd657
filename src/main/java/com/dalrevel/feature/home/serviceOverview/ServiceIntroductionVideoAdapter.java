/*
 * Binds a list of introduction videos to RecyclerView rows, each showing a thumbnail, a title and
 * a length. Each row also has a play button that hands the video URL to another app. The adapter
 * inflates list_item_service_introduction_video for each row and binds the item at that position.
 * VideoViewHolder looks up its views once and rebinds them for each item.
 */
package com.dalrevel.feature.home.serviceOverview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.models.service.ServiceIntroductionVideo;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;

public class ServiceIntroductionVideoAdapter extends BaseRecyclerAdapter<ServiceIntroductionVideoAdapter.VideoViewHolder> {

    /**
     * Kept by reference, not copied; getItemCount and onBindViewHolder read it directly.
     */
    private final List<ServiceIntroductionVideo> videos;


    public ServiceIntroductionVideoAdapter(List<ServiceIntroductionVideo> videos) {
        this.videos = videos;
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceIntroductionVideoAdapter.VideoViewHolder holder, int position) {
        ServiceIntroductionVideo video = videos.get(position);
        holder.bind(video);
    }

    @NonNull
    @Override
    public ServiceIntroductionVideoAdapter.VideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.list_item_service_introduction_video, viewGroup, false);
        return new VideoViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        private final ImageView thumbView;
        private final ImageView playButton;
        private final TextView titleView;
        private final TextView lengthView;
        /**
         * Taken from the row view; used to format the length text and to start the player
         * activity.
         */
        private final Context context;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            thumbView = itemView.findViewById(R.id.ivThumb);
            playButton = itemView.findViewById(R.id.ivPlay);
            titleView = itemView.findViewById(R.id.tvTitle);
            lengthView = itemView.findViewById(R.id.tvLength);
        }

        private void bind(ServiceIntroductionVideo video) {
            thumbView.setImageResource(video.getThumbResource());
            titleView.setText(video.getTitleResource());
            // The video length fills the placeholder in the cw_video_length format string.
            lengthView.setText(context.getString(R.string.cw_video_length, video.getVideoLength()));
            // Each bind replaces the previous listener, so a recycled row plays the video it now
            // shows.
            playButton.setOnClickListener(view -> playVideo(video, view));
        }

        private void playVideo(ServiceIntroductionVideo video, View view) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // Sends an ACTION_VIEW intent for the parsed URL with the video/mp4 type, letting the
            // system choose an app that plays it.
            i.setDataAndType(Uri.parse(video.getVideoUrl()), "video/mp4");
            context.startActivity(i);
        }
    }
}

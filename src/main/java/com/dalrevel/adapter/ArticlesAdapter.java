/*
 * Shows help-centre article titles in a RecyclerView and reports a tapped article, with its list
 * position, to one listener set through setListener. onCreateViewHolder inflates a row per holder,
 * and onBindViewHolder hands the holder the article at that position, which sets the title text
 * and a click handler that captures both values.
 */
package com.dalrevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.models.helpCentre.HCArticles;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;

public class ArticlesAdapter extends BaseRecyclerAdapter<ArticlesAdapter.ArticleViewHolder> {
    private OnArticleSelectedListener listener;
    private List<HCArticles> articles;


    public ArticlesAdapter(List<HCArticles> articles) {
        this.articles = articles;
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleViewHolder holder, int position) {
        holder.bind(position, articles.get(position));
    }

    @NonNull
    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_article, parent, false);
        return new ArticleViewHolder(view);
    }

    public void setListener(OnArticleSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() { return articles.size(); }

    class ArticleViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;

        ArticleViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tvArticle);
        }

        /**
         * Calls the listener with no null check, so setListener must have been called before any
         * title is tapped.
         */
        private void onArticleClicked(int position, HCArticles article, View view){
            listener.onArticleSelected(position, article);
        }

        public void bind(int position, HCArticles article){
            titleText.setText(article.getTitle());
            // The lambda captures the bound position and article, so rebinding a recycled holder
            // replaces the earlier handler.
            titleText.setOnClickListener(v -> onArticleClicked(position, article, v));
        }

    }
    public interface OnArticleSelectedListener {
        void onArticleSelected(int position, HCArticles article);
    }
}

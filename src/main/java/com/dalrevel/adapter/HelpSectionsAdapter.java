/*
 * Shows help sections as expandable rows, each open row holding a nested vertical list of its
 * articles. Tapping a title flips the section's selected flag, stores it back in the list, tells
 * the listener and redraws every row. On that redraw, bind shows the minus icon, divider and
 * article list for open sections, and the plus icon with both hidden for closed ones. Taps on
 * articles in a nested list pass through the holder to the same listener. setListener must be
 * called before the user taps, because both click paths call the listener directly.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.models.helpCentre.HCArticles;
import app.models.helpCentre.HCSections;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;

public class HelpSectionsAdapter extends BaseRecyclerAdapter<HelpSectionsAdapter.SectionViewHolder> {

    private List<HCSections> sections;

    private SectionListener listener;

    public HelpSectionsAdapter(List<HCSections> sections) {

        this.sections = sections;
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        // The position is passed on because the title click lambda captures it for the listener
        // call.
        holder.bind(position, sections.get(position));
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_sections, viewGroup, false);
        return new SectionViewHolder(view);
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setSections(List<HCSections> sections) {
        this.sections = sections;
        notifyDataSetChanged();
    }

    public void setListener(SectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    public interface SectionListener {
        void onSectionToggled(int position, HCSections sections);

        void onArticleClicked(int position, HCArticles article);
    }

    class SectionViewHolder extends RecyclerView.ViewHolder {

        private Context context;

        private AppCompatImageView icon;

        private TextView title;

        private View divider;

        private RecyclerView recyclerView;

        SectionViewHolder(View view) {
            super(view);

            this.context = view.getContext();

            title = view.findViewById(R.id.tvSection);

            icon = view.findViewById(R.id.icSectionIcon);

            divider = view.findViewById(R.id.viewDividerArticle);

            recyclerView = view.findViewById(R.id.rvArticle);
        }

        private void onSectionClicked(HCSections sections, int position, View view) {
            // Mutates the same object that the list holds, so the set call that follows stores
            // that same instance back at its position.
            sections.setSelected(!sections.isSelected());
            HelpSectionsAdapter.this.sections.set(position, sections);
            HelpSectionsAdapter.this.listener.onSectionToggled(position, sections);
            // A full refresh makes bind run again, which switches the row between its open and
            // closed layouts.
            HelpSectionsAdapter.this.notifyDataSetChanged();
        }

        private void onArticleClicked(int position, HCArticles article) {
            HelpSectionsAdapter.this.listener.onArticleClicked(position, article);
        }

        public void bind(int position, HCSections sections) {

            title.setText(sections.getTitle());

            // Re-set on each bind so a recycled holder's click toggles the section and position it
            // currently shows.
            title.setOnClickListener(view -> onSectionClicked(sections, position, view));

            if (sections.isSelected()) {

                icon.setImageResource(R.drawable.ic_c_minus);

                divider.setVisibility(View.VISIBLE);

                // A fresh ArticlesAdapter and layout manager are created on every bind of an open
                // section, so the nested list is rebuilt each time the outer list refreshes.
                ArticlesAdapter articlesAdapter = new ArticlesAdapter(sections.getArticlesList());

                articlesAdapter.setListener((pos, article) -> onArticleClicked(pos, article));

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);

                recyclerView.setLayoutManager(linearLayoutManager);

                recyclerView.setAdapter(articlesAdapter);

                recyclerView.setVisibility(View.VISIBLE);

            } else {

                icon.setImageResource(R.drawable.ic_c_add);

                divider.setVisibility(View.GONE);

                // Closed sections only hide the nested list; any adapter set on an earlier bind
                // stays attached.
                recyclerView.setVisibility(View.GONE);
            }
        }
    }
}

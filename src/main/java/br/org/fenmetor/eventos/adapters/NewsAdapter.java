/*
 * Shows news items as rows with date, title and preview, and opens a row's link in whatever app
 * handles it. The list given to the constructor is kept and grown in place by addAll. addAll
 * announces just the appended range, so existing rows are not rebound.
 */
package br.org.fenmetor.eventos.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.org.fenmetor.eventos.R;
import br.org.fenmetor.eventos.model.News;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {
    /**
     * Owned jointly with the caller: addAll appends to this same list, so it must be non-null and
     * modifiable for addAll to work.
     */
    private List<News> _list;

    public NewsAdapter(List<News> list) {
        this._list = list;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View cardView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_item, viewGroup, false);
        return new NewsViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder newsViewHolder, int i) {
        final News obj = _list.get(i);
        // The publication date is stored as text and is shown in upper case.
        newsViewHolder.lblNewsDate.setText(obj.DataPubl.toUpperCase());
        newsViewHolder.lblNewsTitle.setText(obj.TituNoti);
        newsViewHolder.lblNewsPreview.setText(obj.ResuNoti);

        // The divider is hidden when the item equals the last element, so the final row has no
        // line beneath it. Every other row is set back to visible because holders are reused.
        if (obj.equals(_list.get(_list.size() - 1))) {
            newsViewHolder.divider.setVisibility(View.INVISIBLE);
        } else {
            newsViewHolder.divider.setVisibility(View.VISIBLE);
        }

        newsViewHolder.newsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty link, or one that no app opens, shows a toast instead of a viewer.
                if (obj.LinkNoticia != null && !obj.LinkNoticia.isEmpty()) {
                    //go to link
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(obj.LinkNoticia));
                    try {
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(view.getContext(), R.string.news_link_not_found, Toast.LENGTH_LONG)
                                .show();
                    }
                } else {
                    Toast.makeText(view.getContext(), R.string.news_link_not_found, Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
    }

    public void addAll(List<News> list) {
        // The old size is where the new rows begin. Example: 10 items plus 5 gives
        // notifyItemRangeInserted(10, 5).
        int start = this._list.size();
        this._list.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public int getItemCount() {
        return (this._list != null) ? this._list.size() : 0;
    }

    /**
     * CLASS to create ViewHolder
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        TableLayout newsContainer;
        TextView lblNewsDate;
        TextView lblNewsTitle;
        TextView lblNewsPreview;
        View divider;

        public NewsViewHolder(View itemView) {
            super(itemView);
            // The whole row container is the click target, not just the title.
            this.newsContainer = itemView.findViewById(R.id.newsContainer);
            this.lblNewsDate = itemView.findViewById(R.id.lblNewsDate);
            this.lblNewsTitle = itemView.findViewById(R.id.lblNewsTitle);
            this.lblNewsPreview = itemView.findViewById(R.id.lblNewsPreview);
            this.divider = itemView.findViewById(R.id.divider);

            this.lblNewsDate.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_bold));
            this.lblNewsTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_medium));
            this.lblNewsPreview.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_regular));
        }
    }
}

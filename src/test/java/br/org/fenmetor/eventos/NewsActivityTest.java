/*
 * Robolectric test of the news screen opened from the congress's detail. It checks the first page
 * of ten items newest first and the next ten loaded after scrolling to the end. It then checks
 * what a tap does for an item without a link, one with a link, and one whose link no activity can
 * open.
 */
package br.org.fenmetor.eventos;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The latest news of the event's area, page by page, and opening one.
 */
public class NewsActivityTest extends AppTestBase {

    /** The titles that the list's adapter holds, in order. */
    static List<String> titles(RecyclerView list) {
        // Binds a new view holder for every adapter position, not only for the shown ones, so
        // titles beyond the visible area are read too; these holders are never attached to the
        // list.
        List<String> titles = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.lblNewsTitle)).getText().toString());
        }
        return titles;
    }

    @Test
    public void newsPagesLoadOnScrollingAndOpen() {
        NewsActivity news = openCongressRow(R.id.menuNews, NewsActivity_.class).get();
        RecyclerView list = news.findViewById(R.id.recyclerView);
        // At least ten items means that the first page has arrived.
        waitFor(() -> list.getAdapter().getItemCount() >= 10);
        List<String> expected = new ArrayList<>();
        // Counting down from 23 to 14 gives ten titles, so the first page is the newest ten,
        // newest first.
        for (int i = 23; i > 13; i--) {
            expected.add("Notícia " + i + " da área");
        }
        assertEquals(expected, titles(list).subList(0, 10));

        // Scrolling far past the end brings the last item into view, which loads the next page.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() >= 20);
        // 13 down to 4 is the second page of ten, appended after the first.
        for (int i = 13; i > 3; i--) {
            expected.add("Notícia " + i + " da área");
        }
        assertEquals(expected, titles(list).subList(0, 20));

        // the item without a link says so, one with a link opens it
        list.scrollToPosition(3);
        idle();
        // Index 3 holds item 20 (23, 22, 21, 20); scrolling there first makes it a shown child,
        // which itemWith needs because it searches shown children only.
        itemWith(list, "Notícia 20 da área").findViewById(R.id.newsContainer).performClick();
        // For an item without a link nothing starts, and the not-found toast is shown.
        assertNull(shadowOf(news).getNextStartedActivity());
        assertEquals(news.getString(R.string.news_link_not_found), ShadowToast.getTextOfLatestToast());
        list.scrollToPosition(19);
        idle();
        // Index 19 holds item 4, the last item of the second page.
        itemWith(list, "Notícia 4 da área").findViewById(R.id.newsContainer).performClick();
        Intent open = shadowOf(news).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://noticias.example/sp/4", open.getDataString());

        // a link that no app opens (here one without a scheme) says so too
        shadowOf(news.getApplication()).checkActivities(true);
        // Resetting the toasts keeps the earlier message from passing the next check.
        ShadowToast.reset();
        itemWith(list, "Notícia 5 da área").findViewById(R.id.newsContainer).performClick();
        assertEquals(news.getString(R.string.news_link_not_found), ShadowToast.getTextOfLatestToast());
    }
}

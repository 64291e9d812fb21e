package br.org.fenmetor.eventos;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 14: the news of the event's area, a page more on scrolling.
 */
public class NewsActivityTest extends AppTestBase {

    @Test
    public void newsArePagedInOrderAndOpened() {
        EventDetailActivity detail = openEvent(startApp(), "Congresso Nacional de Eventos");
        detail.findViewById(R.id.menuNews).performClick();
        NewsActivity news = next(detail, NewsActivity_.class).get();
        RecyclerView list = news.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() >= 10);
        assertEquals("Notícia 23 da área", texts(list.getChildAt(0)).get(1));

        // scrolling to the end loads the next page, until the area has no more
        while (list.getAdapter().getItemCount() < 23) {
            int shown = list.getAdapter().getItemCount();
            list.scrollToPosition(shown - 1);
            waitFor(() -> list.getAdapter().getItemCount() > shown);
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 23; i++) {
            list.scrollToPosition(i);
            idle();
            titles.add(texts(list.findViewHolderForAdapterPosition(i).itemView).get(1));
        }
        for (int i = 0; i < 23; i++) {
            assertEquals("Notícia " + (23 - i) + " da área", titles.get(i));
        }

        list.scrollToPosition(3);
        idle();
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(news.getString(R.string.news_link_not_found), ShadowToast.getTextOfLatestToast());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent open = shadowOf(news).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://noticias.example/sp/21", open.getDataString());
    }
}

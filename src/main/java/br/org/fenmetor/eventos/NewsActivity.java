/*
 * Lists the latest news for the areaCode extra in pages of PAGE_SIZE. init loads the first page
 * with skip 0. Afterwards the endless scroll listener asks for more, using the count of items
 * already shown as the skip value. Each page is fetched on a background thread and appended to the
 * single adapter on the UI thread.
 */
package br.org.fenmetor.eventos;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import br.org.fenmetor.eventos.adapters.NewsAdapter;
import br.org.fenmetor.eventos.code.EndlessRecyclerViewScrollListener;
import br.org.fenmetor.eventos.code.LinearLayoutManagerWithSmoothScroller;
import br.org.fenmetor.eventos.model.News;
import br.org.fenmetor.eventos.services.OABConteudoService;
import br.org.fenmetor.eventos.services.ServiceGenerator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import retrofit2.Response;

/**
 * Últimas notícias da área do evento, mais uma página ao rolar
 */
@EActivity(R.layout.fragment_list)
public class NewsActivity extends AppCompatActivity {

    /**
     * Items requested per call; when the listener reports 10 items, the next request uses skip 10,
     * and after 20 items it uses skip 20.
     */
    static final int PAGE_SIZE = 10;

    @Extra
    String areaCode;

    @ViewById
    RecyclerView recyclerView;

    /**
     * Created with the field so that the first page and every later page share one list; pages are
     * only appended.
     */
    NewsAdapter adapter = new NewsAdapter(new ArrayList<News>());

    @AfterViews
    void init() {
        LinearLayoutManagerWithSmoothScroller layoutManager = new LinearLayoutManagerWithSmoothScroller(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The item count, not the page number, is used as the offset, so a page that
                // returns fewer items does not shift the next request.
                load(totalItemsCount);
            }
        });
        load(0);
    }

    @Background
    void load(int skip) {
        try {
            Response<List<News>> response = ServiceGenerator.get(OABConteudoService.class)
                    .listLastNews(areaCode, skip, PAGE_SIZE).execute();
            // A failed response, or an IOException below, adds nothing and is only logged.
            if (response.isSuccessful()) {
                show(response.body());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @UiThread
    void show(List<News> news) {
        // Runs on the UI thread, where the adapter's list may be changed.
        adapter.addAll(news);
    }
}

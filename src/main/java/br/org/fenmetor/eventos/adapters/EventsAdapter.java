/*
 * Feeds a RecyclerView with event cards read from the ObjectBox Event box, in one of two modes
 * chosen at construction. For upcoming events it lists every event that ends after the moment the
 * adapter was built, ordered by start date and then name. For past events it first collects the
 * distinct start years of ended events, loads the newest year, and puts a null at position 0.
 * getItemViewType turns that null into a header row with a year spinner. Picking another year
 * reruns filter and refreshes the rows, and tapping a card opens the detail screen with the event
 * id.
 */
package br.org.fenmetor.eventos.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import br.org.fenmetor.eventos.EventDetailActivity_;
import br.org.fenmetor.eventos.R;
import br.org.fenmetor.eventos.code.DatabaseHelper;
import br.org.fenmetor.eventos.model.Event;
import br.org.fenmetor.eventos.model.Event_;

import com.squareup.picasso.Picasso;

import io.objectbox.Box;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.text.WordUtils;

public class EventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = EventsAdapter.class.getSimpleName();

    // item type identifier
    private static final int HEADER_TYPE = 1;
    private static final int ROW_TYPE = 2;

    // data items
    private Box<Event> _boxEvent;
    /**
     * Rows in display order. In past mode index 0 is null and stands for the header, and every
     * other element is an event. The field stays null until a query runs, which getItemCount
     * treats as empty.
     */
    private List<Event> _list;
    /**
     * Distinct start years of ended events, newest first. It is also the spinner's data, so
     * spinner positions index this list directly.
     */
    private List<Integer> _years;
    /**
     * The year whose past events are currently held in _list.
     */
    private int _currentYear;
    /**
     * Taken once when the adapter is built, so every query splits past from upcoming against the
     * same instant for the adapter's whole life.
     */
    private Date now = Calendar.getInstance().getTime();

    public EventsAdapter(boolean past) {

        // access box: Event
        this._boxEvent = DatabaseHelper.getInstance().boxFor(Event.class);

        // query events
        if (past) {
            // load all years
            loadYears();

            // show past events of the most recent year
            if (_years != null && _years.size() > 0) {
                // Index 0 is the newest year because loadYears sorts in descending order. With no
                // ended events, _list stays null and no rows show.
                this._currentYear = _years.get(0);
                filter();
            }
        } else {
            currentEvents();
        }
    }
    private void currentEvents () {
        // Events ending strictly after now, sorted by start date with the name breaking ties. No
        // header slot is added, so every row is a card.
        this._list = new ArrayList<>(this._boxEvent.query()
                .greater(Event_.DataFinlEven, now)
                .order(Event_.DataInicEven)
                .order(Event_.NomeEven)
                .build()
                .find());
    }

    private void filter() {
        SimpleDateFormat dtf24 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            // The year's bounds are built from text: January 1 at 00:00:00 through December 31 at
            // 23:59:59 of _currentYear, read in the device's default time zone.
            Date first = dtf24.parse(String.format(Locale.getDefault(),"%d-01-01 00:00:00", _currentYear));
            Date last = dtf24.parse(String.format(Locale.getDefault(),"%d-12-31 23:59:59", _currentYear));

            // Ended events whose start falls inside that year, latest start first and then by
            // name.
            this._list = new ArrayList<>(this._boxEvent.query()
                    .less(Event_.DataFinlEven, now)
                    .between(Event_.DataInicEven, first, last)
                    .orderDesc(Event_.DataInicEven)
                    .order(Event_.NomeEven)
                    .build()
                    .find());

            // add one item for header
            this._list.add(0, null);
        } catch (ParseException e) {
            // On a parse failure, _list keeps whatever it held before.
            e.printStackTrace();
        }
    }

    private void loadYears() {
        // The same ended-before-now set as filter, but across all years. Only the start dates are
        // read from it.
        List<Event> list = new ArrayList<>(this._boxEvent.query()
                .less(Event_.DataFinlEven, now)
                .orderDesc(Event_.DataInicEven)
                .order(Event_.NomeEven)
                .build()
                .find());

        Calendar cal = Calendar.getInstance();
        this._years = new ArrayList<>();
        int year;
        // Example: start years 2017, 2019, 2017 give [2017, 2019] after the contains check, then
        // [2019, 2017] after the sort below.
        for (Event e : list) {
            // collect years
            cal.setTimeInMillis(e.DataInicEven.getTime());
            year = cal.get(Calendar.YEAR);
            if (!_years.contains(year)) {
                _years.add(year);
            }
        }

        // Sort in DESC order
        Collections.sort(_years, new Comparator<Integer>() {
            @Override
            public int compare(Integer y1, Integer y2) {
                // The arguments are reversed so that larger years sort first.
                return y2.compareTo(y1);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // HEADER_TYPE only comes from a null row, so only past mode creates header holders.
        if (viewType == HEADER_TYPE) {
            View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.events_header, viewGroup, false);
            viewHolder = new EventHeaderViewHolder(headerView);
        } else {
            View cardView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.event_card_item, viewGroup, false);
            viewHolder = new EventCardViewHolder(cardView);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        Event item = _list.get(position);
        // The null slot that filter inserts at index 0 is the header marker.
        if (item == null) {
            return HEADER_TYPE;
        } else {
            return ROW_TYPE;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        final Event obj = _list.get(i);
        if (holder instanceof EventCardViewHolder) {
            // cast as EventCardViewHolder
            final EventCardViewHolder cardHolder = (EventCardViewHolder)holder;
            // The placeholder shows until Picasso has loaded the flyer from the event's image
            // source.
            Picasso.get().load(obj.SrcImg).placeholder(R.drawable.img_placeholder).into(cardHolder.imgFlyer);
            cardHolder.lblEventName.setText(obj.NomeEven);
            String dateRange;
            // An event whose end is not after its start shows one full date. Otherwise the start
            // is shortened. Within one month only the day is kept, so days 5 and 7 give "05 a 07
            // de <month> de <year>". Across months the start keeps its abbreviated month. Only the
            // month fields are compared, not the years.
            if (obj.DataFinlEven.after(obj.DataInicEven)) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(obj.DataInicEven);
                int month = cal.get(Calendar.MONTH);
                cal.setTime(obj.DataFinlEven);
                if (month != cal.get(Calendar.MONTH)) {
                    dateRange = String.format("%s a %s",
                            DateFormat.format("dd 'de' MMM", obj.DataInicEven),
                            DateFormat.format("dd 'de' MMM 'de' yyyy", obj.DataFinlEven));
                } else {
                    dateRange = String.format("%s a %s",
                            DateFormat.format("dd", obj.DataInicEven),
                            DateFormat.format("dd 'de' MMM 'de' yyyy", obj.DataFinlEven));
                }
            } else {
                dateRange = DateFormat.format("dd 'de' MMM 'de' yyyy", obj.DataInicEven).toString();
            }
            cardHolder.lblEventDate.setText(dateRange);
            cardHolder.lblEventLocation.setText(location(obj));
            cardHolder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), EventDetailActivity_.class);
                    intent.putExtra("id", obj.Id);
                    view.getContext().startActivity(intent);
                }
            });
        } else {
            EventHeaderViewHolder headerHolder = (EventHeaderViewHolder)holder;
            // The header is rebound on every notifyDataSetChanged. The flag keeps the spinner's
            // adapter and listener from being set again, which would reset the selection.
            if (!headerHolder.configured) {
                headerHolder.configured = true;
                // Creating adapter for spinner
                ArrayAdapter<Integer> dataAdapter = new ArrayAdapter<>(headerHolder.spnYears.getContext(),
                        R.layout.spinner_year_dropdown_item, R.id.lblYear, _years);

                // attaching data adapter to spinner
                headerHolder.spnYears.setAdapter(dataAdapter);
                headerHolder.spnYears.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                        // On selecting a spinner item
                        Log.d(TAG, "Year changed: " + pos);
                        // pos indexes _years because the spinner's adapter wraps that same list.
                        int year = _years.get(pos);
                        // The spinner also reports its initial selection. Position 0 is the year
                        // the constructor already loaded, so this guard avoids a repeated query
                        // and refresh.
                        if (year != _currentYear) {
                            _currentYear = year;
                            filter();
                            // filter replaces _list wholesale, including a new header slot, so the
                            // whole set is redrawn.
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {}
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return (this._list != null) ? this._list.size() : 0;
    }

    /**
     * Takes the given list as it is. Any null element in it becomes a header row.
     */
    public void setItems(List<Event> _list) {
        this._list = _list;
        notifyDataSetChanged();
    }

    /** The place of an event as its card and its detail show it. */
    public static String location(Event event) {
        // Example: city "RIO VERDE" and state "go" give "Rio Verde - GO". Each space-separated
        // word of the lowercased city is capitalized.
        return String.format("%s - %s", WordUtils.capitalize(event.NomeCidd.toLowerCase()), event.UF.toUpperCase());
    }

    /**
     * Holds the year spinner. configured marks whether onBindViewHolder has already wired it.
     */
    public static class EventHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView lblText;
        Spinner spnYears;
        boolean configured = false;

        EventHeaderViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            this.lblText = itemView.findViewById(R.id.lblText);
            this.spnYears = itemView.findViewById(R.id.spnYears);
            this.lblText.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_regular));

            // tint the spinner background with the accent color
            final Drawable upArrow = spnYears.getBackground().getConstantState().newDrawable();
            // SRC_ATOP keeps the background's own shape and alpha and paints the accent color over
            // it. The tinted copy then replaces the background.
            upArrow.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
            spnYears.setBackground(upArrow);
        }
    }

    /**
     * Looks up each card view once and sets its font, so binding only has to fill in text, image
     * and click handling.
     */
    public static class EventCardViewHolder extends RecyclerView.ViewHolder {
        ImageView imgFlyer;
        TextView lblEventName;
        TextView lblEventDate;
        TextView lblEventLocation;
        CardView card;

        EventCardViewHolder(View itemView) {
            super(itemView);
            this.card = itemView.findViewById(R.id.card);
            this.imgFlyer = itemView.findViewById(R.id.imgFlyer);
            this.lblEventName = itemView.findViewById(R.id.lblEventName);
            this.lblEventDate = itemView.findViewById(R.id.lblEventDate);
            this.lblEventLocation = itemView.findViewById(R.id.lblEventLocation);
            this.lblEventName.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_medium));
            this.lblEventDate.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_medium));
            this.lblEventLocation.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_regular));
        }
    }
}

/*
 * Lists schedule panels as cards with a title and a date-range subtitle. Tapping a card posts
 * ShowSchedules with the panel's programme id to the default EventBus. The date range follows the
 * same rules as the event cards, but spells out full month names.
 */
package br.org.fenmetor.eventos.adapters;

import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.org.fenmetor.eventos.R;
import br.org.fenmetor.eventos.events.ShowSchedules;
import br.org.fenmetor.eventos.model.Schedule;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PanelsAdapter extends RecyclerView.Adapter<PanelsAdapter.PanelViewHolder> {
    /**
     * Kept as given and never modified. A null list counts as empty.
     */
    List<Schedule> list;

    public PanelsAdapter(List<Schedule> list) {
        this.list = list;
    }

    @Override
    public PanelViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.panel_card_item, viewGroup, false);
        return new PanelViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PanelViewHolder panelViewHolder, int i) {
        final Schedule obj = this.list.get(i);
        panelViewHolder.lblTitle.setText(obj.TituEven);
        String dateRange;
        // An end that is not after the start gives one full date. Otherwise the start is
        // shortened: within one month only the day is shown, so days 3 and 4 give "03 a 04 de
        // <month> de <year>". Across months the start also shows its month name. Only the month
        // fields are compared.
        if (obj.DataHoraFinl.after(obj.DataHoraInic)) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(obj.DataHoraInic);
            int month = cal.get(Calendar.MONTH);
            cal.setTime(obj.DataHoraFinl);
            if (month != cal.get(Calendar.MONTH)) {
                dateRange = String.format("%s a %s",
                        DateFormat.format("dd 'de' MMMM", obj.DataHoraInic),
                        DateFormat.format("dd 'de' MMMM 'de' yyyy", obj.DataHoraFinl));
            } else {
                dateRange = String.format("%s a %s",
                        DateFormat.format("dd", obj.DataHoraInic),
                        DateFormat.format("dd 'de' MMMM 'de' yyyy", obj.DataHoraFinl));
            }
        } else {
            dateRange = DateFormat.format("dd 'de' MMMM 'de' yyyy", obj.DataHoraInic).toString();
        }
        panelViewHolder.lblSubtitle.setText(dateRange);
        panelViewHolder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is narrowed to int with intValue before it is posted.
                EventBus.getDefault().post(new ShowSchedules(obj.IdenEvenProg.intValue()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return (this.list != null) ? this.list.size() : 0;
    }

    /**
     * Looks up the card, title and subtitle once and sets their fonts, so each bind only sets text
     * and the click handler.
     */
    public static class PanelViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        TextView lblTitle;
        TextView lblSubtitle;

        public PanelViewHolder(View itemView) {
            super(itemView);
            this.card = itemView.findViewById(R.id.card);
            this.lblTitle = itemView.findViewById(R.id.lblTitle);
            this.lblSubtitle = itemView.findViewById(R.id.lblSubtitle);

            this.lblTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_medium));
            this.lblSubtitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_regular));
        }
    }
}

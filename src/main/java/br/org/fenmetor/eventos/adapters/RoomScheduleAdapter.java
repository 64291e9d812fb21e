/*
 * Shows a list of Schedule items as rows of room_schedule_item, each with start and end times, the
 * title, an optional description and an optional speaker list. The adapter keeps the given list by
 * reference and reads it on every bind, so whoever changes that list must call RecyclerView's
 * notify methods afterwards. onCreateViewHolder inflates a row, and its holder looks up the labels
 * and sets their fonts once. onBindViewHolder then fills those labels for each position and hides
 * the description and speaker labels when there is nothing to show.
 */
package br.org.fenmetor.eventos.adapters;

import android.os.Build;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.org.fenmetor.eventos.R;
import br.org.fenmetor.eventos.model.Schedule;
import br.org.fenmetor.eventos.model.Speaker;

import java.util.List;

public class RoomScheduleAdapter extends RecyclerView.Adapter<RoomScheduleAdapter.ScheduleRoomViewHolder> {
    /**
     * Never reassigned after construction. It may be null, which getItemCount reports as zero
     * items.
     */
    private final List<Schedule> _list;

    public RoomScheduleAdapter(List<Schedule> list) {
        _list = list;
    }

    @Override
    public RoomScheduleAdapter.ScheduleRoomViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new ScheduleRoomViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.room_schedule_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ScheduleRoomViewHolder holder, int position) {

        Schedule obj = _list.get(position);
        Spanned descEven = null;
        StringBuilder sbSpeakers = null;

        // Speaker text is built only when the list has entries, with the plural header for two or
        // more speakers and the singular one for one. For speakers A (role X) and B (role Y) the
        // result is the header followed by "\n • A (X)" and "\n • B (Y)".
        if (obj.PalestrantesList != null && obj.PalestrantesList.size() > 0) {
            if (obj.PalestrantesList.size() > 1)
                sbSpeakers = new StringBuilder("Palestrantes:");
            else
                sbSpeakers = new StringBuilder("Palestrante:");

            for (Speaker s : obj.PalestrantesList) {
                sbSpeakers.append(String.format("\n \u2022 %s (%s)", s.NomeComp, s.CargPart));
            }
        }

        // The 24-hour pattern HH:mm is used, so a start at 2:05 PM shows as 14:05.
        holder.lblTimeStart.setText(DateFormat.format("HH:mm", obj.DataHoraInic));
        holder.lblTimeEnd.setText(DateFormat.format("HH:mm", obj.DataHoraFinl));
        holder.lblTitle.setText(obj.TituEven);

        if (!TextUtils.isEmpty(obj.DescEven)) {

            // From Android N the two-argument fromHtml with compact mode is used; older releases
            // only have the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                descEven = Html.fromHtml(obj.DescEven, Html.FROM_HTML_MODE_COMPACT);
            } else {
                descEven = Html.fromHtml(obj.DescEven);
            }

            // toString drops any styling spans, so the label gets plain text, and trim strips the
            // leading and trailing whitespace and line breaks left by block tags.
            holder.lblDesc.setText(descEven.toString().trim());
            holder.lblDesc.setVisibility(View.VISIBLE);
        } else {
            // Holders are recycled, so each branch sets visibility explicitly; otherwise a row
            // reused from an item with a description would keep showing it.
            holder.lblDesc.setVisibility(View.GONE);
        }

        // sbSpeakers is null when the item has no speakers, which hides the label for the same
        // recycling reason.
        if (sbSpeakers != null && sbSpeakers.length() > 0) {
            holder.lblSpeakers.setText(sbSpeakers.toString());
            holder.lblSpeakers.setVisibility(View.VISIBLE);
        } else {
            holder.lblSpeakers.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return _list != null ? _list.size() : 0;
    }

    public static class ScheduleRoomViewHolder extends RecyclerView.ViewHolder {

        TextView lblTimeStart, lblTimeEnd, lblTime, lblTitle, lblDesc, lblSpeakers;

        /**
         * Every label is looked up and given its font once here, so binding only has to set text
         * and visibility.
         */
        ScheduleRoomViewHolder(View view) {
            super(view);

            this.lblTimeStart = view.findViewById(R.id.lblTimeStart);
            this.lblTimeEnd = view.findViewById(R.id.lblTimeEnd);
            this.lblTime = view.findViewById(R.id.lblTime);
            this.lblTitle = view.findViewById(R.id.lblTitle);
            this.lblDesc = view.findViewById(R.id.lblDesc);
            this.lblSpeakers = view.findViewById(R.id.lblSpeakers);

            lblTimeStart.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.roboto_bold));
            lblTimeEnd.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.roboto_bold));
            lblTime.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.roboto_bold));
            lblTitle.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.roboto_regular));
            lblDesc.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.roboto_regular));
            lblSpeakers.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.roboto_regular));
        }
    }
}

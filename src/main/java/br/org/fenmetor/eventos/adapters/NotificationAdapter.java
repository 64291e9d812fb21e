/*
 * Shows scheduled notifications as a flat, mixed list in which Date objects act as day headers and
 * EventNotify objects as entries beneath them. getItemViewType picks the row type by checking
 * whether an element is a Date. onCreateViewHolder and onBindViewHolder then inflate and cast to
 * match, so the caller must supply only these two kinds, already in display order. Tapping an
 * entry's notify label posts a RemoveNotificationEvent with the entry's programme id to the
 * default EventBus.
 */
package br.org.fenmetor.eventos.adapters;

import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.org.fenmetor.eventos.R;
import br.org.fenmetor.eventos.events.RemoveNotificationEvent;
import br.org.fenmetor.eventos.model.EventNotify;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_ITEM = 2;
    /**
     * Raw list mixing Date headers and EventNotify entries. Anything that is not a Date is cast to
     * EventNotify when bound.
     */
    private List _list;

    public NotificationAdapter(List list) {
        _list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int res;

        // getItemViewType only returns TYPE_GROUP or TYPE_ITEM, so one of the first two cases
        // always applies.
        switch (viewType) {
            case TYPE_GROUP:
                res = R.layout.notification_group_item;
                break;
            case TYPE_ITEM:
                res = R.layout.notification_schedule_card_item;
                break;
            default:
                res = TYPE_ITEM;
                break;
        }

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(res, viewGroup, false);

        switch (viewType) {
            case TYPE_GROUP:
                return new NotificationAdapter.GroupViewHolder(v);
            case TYPE_ITEM:
                return new NotificationAdapter.NotificationViewHolder(v);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Object item = _list.get(i);
        // The holder's type was fixed by getItemViewType for this position, so the casts below
        // match the element kind.
        if (viewHolder.getItemViewType() == TYPE_GROUP) {
            GroupViewHolder holder = (GroupViewHolder)viewHolder;
            Date date = (Date)item;
            // Headers show the day in "dd MMM yyyy" form, upper-cased for the label style.
            holder.lblEventDate.setText(DateFormat.format("dd MMM yyyy", date).toString().toUpperCase());
        } else {
            final EventNotify obj = (EventNotify)item;
            NotificationViewHolder notificationViewHolder = (NotificationViewHolder)viewHolder;
            notificationViewHolder.lblTime.setText(DateFormat.format("HH:mm", obj.DataHoraInic));
            notificationViewHolder.lblTitle.setText(obj.TituEven);
            // The panel label is shown only for a non-empty name. GONE removes its space entirely,
            // and the visibility is reset on every bind because holders are reused.
            if (obj.PanelName != null && obj.PanelName.length() > 0) {
                notificationViewHolder.lblPanelNumber.setText(obj.PanelName);
                notificationViewHolder.lblPanelNumber.setVisibility(View.VISIBLE);
            } else {
                notificationViewHolder.lblPanelNumber.setVisibility(View.GONE);
            }

            notificationViewHolder.lblNotify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the id travels in the event, so the receiver looks up or removes the
                    // notification by it.
                    EventBus.getDefault().post(new RemoveNotificationEvent(obj.IdenEvenProg));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return (this._list != null) ? this._list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A Date marks a group header, and every other element is treated as an entry.
        if (_list.get(position) instanceof Date) {
            return TYPE_GROUP;
        }
        return TYPE_ITEM;
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        TextView lblTime;
        TextView lblNotify;
        TextView lblPanelNumber;
        TextView lblTitle;

        NotificationViewHolder(View itemView) {
            super(itemView);

            this.lblTime = itemView.findViewById(R.id.lblTime);
            this.lblNotify = itemView.findViewById(R.id.lblNotify);
            this.lblPanelNumber = itemView.findViewById(R.id.lblPanelNumber);
            this.lblTitle = itemView.findViewById(R.id.lblTitle);

            this.lblTime.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_regular));
            this.lblPanelNumber.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_medium));
            this.lblTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_regular));
        }
    }
    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView lblEventDate;

        GroupViewHolder(View itemView) {
            super(itemView);

            this.lblEventDate = itemView.findViewById(R.id.lblEventDate);
            this.lblEventDate.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_regular));
        }
    }
}

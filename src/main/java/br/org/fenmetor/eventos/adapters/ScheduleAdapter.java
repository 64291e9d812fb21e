/*
 * Shows Schedule items in three row styles chosen by getItemViewType: panel rows, default rows and
 * separated rows. onCreateViewHolder inflates the layout and holder class for the type.
 * onBindViewHolder fills that holder, then runs two shared blocks that apply only to default and
 * separated rows: a notification toggle and an enter-room button. The toggle keeps its state as
 * EventNotify records in an ObjectBox box, matched by IdenEvenProg, and mirrors it in Firebase
 * topic subscriptions, so a tap changes both together. Virtual events get a click handler that
 * opens the event room when logged in and the login screen otherwise.
 */
package br.org.fenmetor.eventos.adapters;

import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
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
import android.widget.Toast;

import br.org.fenmetor.eventos.EventRoomActivity_;
import br.org.fenmetor.eventos.LoginActivity_;
import br.org.fenmetor.eventos.R;
import br.org.fenmetor.eventos.code.DatabaseHelper;
import br.org.fenmetor.eventos.code.Helper;
import br.org.fenmetor.eventos.model.EventNotify;
import br.org.fenmetor.eventos.model.EventNotify_;
import br.org.fenmetor.eventos.model.Schedule;
import br.org.fenmetor.eventos.model.Speaker;
import br.org.fenmetor.eventos.services.LoginService;

import com.google.firebase.messaging.FirebaseMessaging;

import io.objectbox.Box;

import java.util.Calendar;
import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in both create and bind; bind
     * casts the holder by type, so each code must map to the same holder class in both places.
     */
    private static final int TYPE_PANEL = 1;
    private static final int TYPE_DEFAULT = 2;
    private static final int TYPE_SEPARATE = 3;
    /**
     * Held by reference and read on every bind; a null list makes getItemCount report zero.
     */
    private List<Schedule> _list;
    /**
     * Fetched once from DatabaseHelper and shared by the bind-time count query and the click
     * handlers of every row.
     */
    private Box<EventNotify> boxNotify;

    public ScheduleAdapter(List<Schedule> list) {
        _list = list;
        boxNotify = DatabaseHelper.getInstance().boxFor(EventNotify.class);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        int layout;

        // Maps each view type to its row layout; the second switch below picks the holder class
        // for the same type.
        switch (type) {
            case TYPE_PANEL:
                layout = R.layout.schedule_item_panel;
                break;
            case TYPE_DEFAULT:
                layout = R.layout.schedule_item;
                break;
            case TYPE_SEPARATE:
                layout = R.layout.schedule_item_separated;
                break;
            default:
                layout = TYPE_SEPARATE;
                break;
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);

        switch (type) {
            case TYPE_PANEL:
                return new ScheduleViewHolderPanel(view);
            case TYPE_DEFAULT:
                return new ScheduleViewHolder(view);
            case TYPE_SEPARATE:
                return new ScheduleViewHolderSeparate(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Schedule obj = _list.get(position);
        // The three label locals stay null for panel rows, which is how the shared notify and
        // enter-room blocks after the switch skip those rows.
        Spanned descEven = null, compMesa = null;
        StringBuilder sbSpeakers = null;
        TextView lblNotify = null, lblWatch = null, btnEnterRoom = null;

        // The speaker text is built for every row type, but only default and separated rows
        // display it. Two speakers give the plural header plus one "\n • name (role)" line each.
        if (obj.PalestrantesList != null && obj.PalestrantesList.size() > 0) {
            if (obj.PalestrantesList.size() > 1)
                sbSpeakers = new StringBuilder("Palestrantes:");
            else
                sbSpeakers = new StringBuilder("Palestrante:");

            for (Speaker s : obj.PalestrantesList) {
                sbSpeakers.append(String.format("\n \u2022 %s (%s)", s.NomeComp, s.CargPart));
            }
        }

        // Switching on the holder's own view type keeps each cast consistent with the class
        // onCreateViewHolder created.
        switch (holder.getItemViewType()) {
            case TYPE_PANEL:
                ScheduleViewHolderPanel holderPanel = (ScheduleViewHolderPanel) holder;
                // NumrPain is formatted with %s, so a value of 3 shows as "PAINEL 3".
                holderPanel.lblPanelNumber.setText(String.format("PAINEL %s", obj.NumrPain));
                // A single label holds the whole range, for example "09:00 - 10:30".
                holderPanel.lblTime.setText(String.format("%s - %s",
                        DateFormat.format("HH:mm", obj.DataHoraInic),
                        DateFormat.format("HH:mm", obj.DataHoraFinl)));
                holderPanel.lblPanelTitle.setText(obj.TituEven);

                // CompMesa is parsed only when non-empty, otherwise compMesa stays null.
                // TextUtils.isEmpty treats null as empty, so the table label hides both then and
                // when the parsed HTML has no characters.
                if (!TextUtils.isEmpty(obj.CompMesa)) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        compMesa = Html.fromHtml(obj.CompMesa, Html.FROM_HTML_MODE_COMPACT);
                    } else {
                        compMesa = Html.fromHtml(obj.CompMesa);
                    }
                }

                if (!TextUtils.isEmpty(compMesa)) {
                    holderPanel.lblTable.setText(compMesa.toString().trim());
                    holderPanel.lblTable.setVisibility(View.VISIBLE);
                } else {
                    holderPanel.lblTable.setVisibility(View.GONE);
                }

                // The location is prefixed with "Local: "; a null or empty value hides the label.
                if (!TextUtils.isEmpty(obj.LocaEven)) {
                    holderPanel.lblLocation.setText(String.format("Local: %s", obj.LocaEven));
                    holderPanel.lblLocation.setVisibility(View.VISIBLE);
                } else {
                    holderPanel.lblLocation.setVisibility(View.GONE);
                }

                // Virtual panels show TituEven in the number label in place of the panel number,
                // and the whole row, the button and the watch label all open the room.
                if (obj.FlagEvenVirt) {
                    holderPanel.lblPanelTitle.setVisibility(View.GONE);
                    holderPanel.lblPanelNumber.setText(String.format("%s", obj.TituEven));
                    // Logged-in users go straight to EventRoomActivity_. Everyone else goes to
                    // LoginActivity_ with the same iden-even-prog extra, plus UrlInsc under
                    // url-insc when it is non-empty.
                    View.OnClickListener clickListener = v -> {
                        if (LoginService.isLogged()) {
                            Intent intent = new Intent(v.getContext(), EventRoomActivity_.class);
                            intent.putExtra("iden-even-prog", obj.IdenEvenProg);
                            v.getContext().startActivity(intent);
                        } else {
                            Intent intent = new Intent(v.getContext(), LoginActivity_.class);
                            intent.putExtra("iden-even-prog", obj.IdenEvenProg);
                            if(obj.UrlInsc != null && !TextUtils.isEmpty(obj.UrlInsc))
                                intent.putExtra("url-insc", obj.UrlInsc);
                            v.getContext().startActivity(intent);
                        }
                    };

                    holderPanel.itemView.setOnClickListener(clickListener);
                    holderPanel.btnEnterRoom.setVisibility(View.VISIBLE);
                    holderPanel.lblWatch.setVisibility(View.VISIBLE);
                    holderPanel.btnEnterRoom.setOnClickListener(clickListener);
                    holderPanel.lblWatch.setOnClickListener(clickListener);
                } else {
                    // A recycled panel row must undo the virtual state: the title shows again, the
                    // row click is cleared, and the button and watch label hide.
                    holderPanel.lblPanelTitle.setVisibility(View.VISIBLE);
                    holderPanel.itemView.setOnClickListener(null);
                    holderPanel.btnEnterRoom.setVisibility(View.GONE);
                    holderPanel.lblWatch.setVisibility(View.GONE);
                }
                break;
            case TYPE_DEFAULT:
                ScheduleViewHolder holderD = (ScheduleViewHolder) holder;
                holderD.lblTime.setText(DateFormat.format("HH:mm", obj.DataHoraInic));
                holderD.lblTitle.setText(obj.TituEven);

                // These are picked up by the shared notify and enter-room blocks after the switch.
                lblNotify = holderD.lblNotify;
                lblWatch = holderD.lblWatch;
                btnEnterRoom = holderD.btnEnterRoom;

                // The description goes through the same HTML-to-plain-text path as in the room
                // adapter, trimmed and hidden when empty.
                if (!TextUtils.isEmpty(obj.DescEven)) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        descEven = Html.fromHtml(obj.DescEven, Html.FROM_HTML_MODE_COMPACT);
                    } else {
                        descEven = Html.fromHtml(obj.DescEven);
                    }

                    holderD.lblDesc.setText(descEven.toString().trim());
                    holderD.lblDesc.setVisibility(View.VISIBLE);
                } else {
                    holderD.lblDesc.setVisibility(View.GONE);
                }

                // sbSpeakers is null when the item has no speakers; the explicit GONE undoes a
                // label left visible by a recycled row.
                if (sbSpeakers != null && sbSpeakers.length() > 0) {
                    holderD.lblSpeakers.setText(sbSpeakers.toString());
                    holderD.lblSpeakers.setVisibility(View.VISIBLE);
                } else {
                    holderD.lblSpeakers.setVisibility(View.GONE);
                }
                break;
            case TYPE_SEPARATE:
                ScheduleViewHolderSeparate holderS = (ScheduleViewHolderSeparate) holder;
                holderS.lblTime.setText(DateFormat.format("HH:mm", obj.DataHoraInic));
                holderS.lblTitle.setText(obj.TituEven);

                lblNotify = holderS.lblNotify;
                lblWatch = holderS.lblWatch;
                btnEnterRoom = holderS.btnEnterRoom;

                if (!TextUtils.isEmpty(obj.DescEven)) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        descEven = Html.fromHtml(obj.DescEven, Html.FROM_HTML_MODE_COMPACT);
                    } else {
                        descEven = Html.fromHtml(obj.DescEven);
                    }

                    holderS.lblDesc.setText(descEven.toString().trim());
                    holderS.lblDesc.setVisibility(View.VISIBLE);
                } else {
                    holderS.lblDesc.setVisibility(View.GONE);
                }

                if (sbSpeakers != null && sbSpeakers.length() > 0) {
                    holderS.lblSpeakers.setText(sbSpeakers.toString());
                    holderS.lblSpeakers.setVisibility(View.VISIBLE);
                } else {
                    holderS.lblSpeakers.setVisibility(View.GONE);
                }
                break;
        }

        // Runs only for default and separated rows. The colour shows whether an EventNotify record
        // exists for this IdenEvenProg, orange when one does and the normal text colour when not.
        // It is reset on every bind because holders are recycled.
        if (lblNotify != null) {

            long count = boxNotify.query()
                    .equal(EventNotify_.IdenEvenProg, obj.IdenEvenProg)
                    .build()
                    .count();

            if (count > 0) {
                lblNotify.setTextColor(ContextCompat.getColor(lblNotify.getContext(), R.color.orange));
            } else {
                lblNotify.setTextColor(ContextCompat.getColor(lblNotify.getContext(), R.color.textColor));
            }

            // Each bind installs a fresh listener that captures this row's obj, replacing the one
            // left from whichever item the holder showed before.
            lblNotify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Helper.hasInternetConnection is passed true as its second argument. When it
                    // returns false the tap stops here, so neither the box nor the topic
                    // subscription changes.
                    if (!Helper.hasInternetConnection(v.getContext(), true))
                        return;

                    // With a null CanlPushNotf there is no topic to subscribe to, so only a toast
                    // is shown and nothing is stored.
                    if (obj.CanlPushNotf != null) {
                        TextView tvNotify = (TextView) v;

                        // The box is queried again at tap time rather than relying on the label
                        // colour, so the toggle follows the stored state.
                        List<EventNotify> listSaved = boxNotify
                                .query()
                                .equal(EventNotify_.IdenEvenProg, obj.IdenEvenProg)
                                .build()
                                .find();

                        // Unsubscribing removes the first matching record and restores the normal
                        // colour.
                        if (listSaved.size() > 0) {
                            FirebaseMessaging.getInstance().unsubscribeFromTopic(obj.CanlPushNotf);
                            boxNotify.remove(listSaved.get(0));
                            tvNotify.setTextColor(ContextCompat.getColor(tvNotify.getContext(), R.color.textColor));
                            Toast.makeText(v.getContext(), R.string.notification_disabled, Toast.LENGTH_SHORT).show();
                        } else {
                            // Subscribing stores a record with the event ids, title, panel name,
                            // start time and the moment of the tap. Its IdenEvenProg is the field
                            // both the count and find queries match on.
                            FirebaseMessaging.getInstance().subscribeToTopic(obj.CanlPushNotf);
                            EventNotify saveObj = new EventNotify();
                            saveObj.IdenEven = obj.IdenEven;
                            saveObj.IdenEvenProg = obj.IdenEvenProg;
                            saveObj.SubscribeTime = Calendar.getInstance().getTime();
                            saveObj.Topic = obj.CanlPushNotf;
                            saveObj.TituEven = obj.TituEven;
                            saveObj.PanelName = obj.PanelName;
                            saveObj.DataHoraInic = obj.DataHoraInic;
                            boxNotify.put(saveObj);
                            tvNotify.setTextColor(ContextCompat.getColor(tvNotify.getContext(), R.color.orange));
                            Toast.makeText(v.getContext(), R.string.notification_enabled, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(v.getContext(), "T\u00f3pico de notifica\u00e7\u00e3o n\u00e3o dispon\u00edvel!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // Skipped for panel rows, where this local is never assigned.
        if (btnEnterRoom != null) {
            // The button and watch label start hidden in the holder constructors and are shown
            // only for virtual events; a recycled row of another event hides them again.
            if (obj.FlagEvenVirt) {

                // Same routing as the panel listener: logged in opens EventRoomActivity_,
                // otherwise LoginActivity_ with IdenEvenProg and, when non-empty, UrlInsc.
                View.OnClickListener clickListener = v -> {
                    if (LoginService.isLogged()) {
                        Intent intent = new Intent(v.getContext(), EventRoomActivity_.class);
                        intent.putExtra("iden-even-prog", obj.IdenEvenProg);
                        v.getContext().startActivity(intent);
                    } else {
                        Intent intent = new Intent(v.getContext(), LoginActivity_.class);
                        intent.putExtra("iden-even-prog", obj.IdenEvenProg);
                        if(obj.UrlInsc != null && !TextUtils.isEmpty(obj.UrlInsc))
                            intent.putExtra("url-insc", obj.UrlInsc);
                        v.getContext().startActivity(intent);
                    }
                };

                btnEnterRoom.setOnClickListener(clickListener);
                btnEnterRoom.setVisibility(View.VISIBLE);
                lblWatch.setOnClickListener(clickListener);
                lblWatch.setVisibility(View.VISIBLE);
            } else {
                btnEnterRoom.setVisibility(View.GONE);
                lblWatch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // IsPainel is checked first, so an item with both flags set is shown as a panel; an item
        // with neither flag gets the default row.
        Schedule item = _list.get(position);
        if (item.IsPainel) {
            return TYPE_PANEL;
        } else if(item.IsSeparatedItem) {
            return TYPE_SEPARATE;
        } else {
            return TYPE_DEFAULT;
        }
    }

    @Override
    public int getItemCount() {
        return _list != null ? _list.size() : 0;
    }

    /**
     * Holds the panel row labels. The enter-room button and watch label start hidden, and bind
     * shows them only for virtual events.
     */
    public static class ScheduleViewHolderPanel extends RecyclerView.ViewHolder {

        TextView lblPanelNumber, lblTime, lblPanelTitle, lblLocation,
                lblTable, btnEnterRoom, lblWatch;

        ScheduleViewHolderPanel(View view) {
            super(view);

            this.lblPanelNumber = view.findViewById(R.id.lblPanelNumber);
            this.lblTime = view.findViewById(R.id.lblTime);
            this.lblPanelTitle = view.findViewById(R.id.lblPanelTitle);
            this.lblLocation = view.findViewById(R.id.lblLocation);
            this.lblTable = view.findViewById(R.id.lblTable);
            this.btnEnterRoom = view.findViewById(R.id.btnEnterRoom);
            this.lblWatch = view.findViewById(R.id.lblWatch);

            lblWatch.setVisibility(View.GONE);
            lblWatch.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.roboto_medium));
            btnEnterRoom.setVisibility(View.GONE);
            lblPanelNumber.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.roboto_medium));
            lblTime.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.roboto_medium));
            lblPanelTitle.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.roboto_regular));
            lblLocation.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.roboto_medium));
            lblTable.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.roboto_regular));
        }
    }

    /**
     * Fonts are applied once here; lblNotify and lblDesc keep whatever font the layout gives them.
     */
    public static class ScheduleViewHolder extends RecyclerView.ViewHolder {

        TextView lblTime, lblTitle, lblSpeakers, lblNotify, lblDesc,
                btnEnterRoom, lblWatch;

        ScheduleViewHolder(View view) {
            super(view);

            this.lblTime = view.findViewById(R.id.lblTime);
            this.lblTitle = view.findViewById(R.id.lblTitle);
            this.lblSpeakers = view.findViewById(R.id.lblSpeakers);
            this.lblNotify = view.findViewById(R.id.lblNotify);
            this.lblDesc = view.findViewById(R.id.lblDesc);
            this.btnEnterRoom = view.findViewById(R.id.btnEnterRoom);
            this.lblWatch = view.findViewById(R.id.lblWatch);

            btnEnterRoom.setVisibility(View.GONE);
            lblWatch.setVisibility(View.GONE);
            lblWatch.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.roboto_bold));
            lblTime.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.roboto_bold));
            lblTitle.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.roboto_regular));
            lblSpeakers.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.roboto_regular));
        }
    }

    /**
     * Same fields as the default holder, but it inflates the separated layout and also sets the
     * description font.
     */
    public static class ScheduleViewHolderSeparate extends RecyclerView.ViewHolder {

        TextView lblTime, lblTitle, lblDesc, lblSpeakers, lblNotify, btnEnterRoom, lblWatch;

        ScheduleViewHolderSeparate(View view) {
            super(view);

            this.lblTime = view.findViewById(R.id.lblTime);
            this.lblTitle = view.findViewById(R.id.lblTitle);
            this.lblDesc = view.findViewById(R.id.lblDesc);
            this.lblSpeakers = view.findViewById(R.id.lblSpeakers);
            this.lblNotify = view.findViewById(R.id.lblNotify);
            this.btnEnterRoom = view.findViewById(R.id.btnEnterRoom);
            this.lblWatch = view.findViewById(R.id.lblWatch);

            btnEnterRoom.setVisibility(View.GONE);
            lblWatch.setVisibility(View.GONE);
            lblWatch.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.roboto_bold));
            lblTime.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.roboto_bold));
            lblTitle.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.roboto_regular));
            lblDesc.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.roboto_regular));
            lblSpeakers.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.roboto_regular));
        }
    }
}

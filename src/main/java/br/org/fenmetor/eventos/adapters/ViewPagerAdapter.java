/*
 * Turns a map of dates to schedule lists into pager pages, creating one EventScheduleFragment_ per
 * date in the map's insertion order. Each page gets its date as epoch milliseconds under group-id
 * and its position under index. The tab shows the formatted date, and getPageSubtitle gives a day
 * number.
 */
package br.org.fenmetor.eventos.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.format.DateFormat;

import br.org.fenmetor.eventos.fragment.EventScheduleFragment;
import br.org.fenmetor.eventos.fragment.EventScheduleFragment_;
import br.org.fenmetor.eventos.model.Schedule;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

public class ViewPagerAdapter extends FragmentStatePagerAdapter implements ISubtitlePagerAdapter {

    LinkedHashMap<Date, ArrayList<Schedule>> _list;

    public ViewPagerAdapter(FragmentManager fm, LinkedHashMap<Date, ArrayList<Schedule>> list) {
        super(fm);
        _list = list;
    }

    @Override
    public Fragment getItem(int i) {

        // The keys are copied to a list on each call to find the i-th date. LinkedHashMap keeps
        // insertion order, so page i and title i refer to the same date.
        Date date = new ArrayList<>(_list.keySet()).get(i);
        EventScheduleFragment scheduleFragment = new EventScheduleFragment_();
        Bundle bundle = new Bundle();
        bundle.putLong("group-id", date.getTime());
        bundle.putInt("index", i);
        scheduleFragment.setArguments(bundle);
        return scheduleFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // The date is shown as day, abbreviated month and two-digit year, upper-cased; month names
        // follow the device locale.
        return DateFormat.format("dd MMM yy",
                new ArrayList<>(_list.keySet()).get(position)).toString().toUpperCase();
    }

    @Override
    public CharSequence getPageSubtitle(int position) {
        // Day numbers are 1-based, so position 0 gives "DIA 1".
        return String.format("DIA %s", (position+1));
    }

    @Override
    public int getCount() {
        return _list != null ? _list.size() : 0;
    }
}

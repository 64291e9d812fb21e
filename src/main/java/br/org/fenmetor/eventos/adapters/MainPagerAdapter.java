/*
 * Supplies a three-page tab pager. The first two pages are MainFragment_ instances and the third
 * is an AccountFragment_, and each is told its position through an "index" argument. Page titles
 * come from string resources for upcoming events, past events and the account, matched by the same
 * positions.
 */
package br.org.fenmetor.eventos.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import br.org.fenmetor.eventos.R;
import br.org.fenmetor.eventos.fragment.AccountFragment;
import br.org.fenmetor.eventos.fragment.AccountFragment_;
import br.org.fenmetor.eventos.fragment.MainFragment;
import br.org.fenmetor.eventos.fragment.MainFragment_;

public class MainPagerAdapter extends FragmentStatePagerAdapter {
    private Context _ctx;

    public MainPagerAdapter(FragmentManager fm, Context ctx) {
        super(fm);
        this._ctx = ctx;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;

        Bundle args;
        // Positions 0 and 1 share one fragment type, and the "index" argument is the only thing
        // that differs between them.
        if (position == 0 || position == 1) {
            fragment = new MainFragment_();
            args = new Bundle();
            // pass the tab index to the fragment
            args.putInt("index", position);
            fragment.setArguments(args);
        } else {
            // Any position other than 0 or 1 gets the account fragment, which with a count of
            // three means position 2.
            fragment = new AccountFragment_();
            args = new Bundle();
            // pass the tab index to the fragment
            args.putInt("index", position);
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return _ctx.getString(R.string.tab_next_events);
        } else if (position == 1) {
            return _ctx.getString(R.string.tab_prev_events);
        }

        // This fallback matches getItem's, so the third tab is titled as the account.
        return _ctx.getString(R.string.tab_your_account);
    }

    @Override
    public int getCount() {
        // The count is fixed at three, so the pager only asks for positions 0 to 2.
        return 3;
    }
}

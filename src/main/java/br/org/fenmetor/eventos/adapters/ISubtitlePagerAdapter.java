/*
 * Declares a subtitle lookup by page position for pager adapters.
 */
package br.org.fenmetor.eventos.adapters;

public interface ISubtitlePagerAdapter {
    CharSequence getPageSubtitle(int position);
}

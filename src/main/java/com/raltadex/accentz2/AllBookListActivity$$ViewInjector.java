/*
 * Binds AllBookListActivity's title field and routes clicks on the sound-mark button to its
 * onViewClicked method. The click goes through a DebouncingOnClickListener, so rapid repeat taps
 * are dropped. reset clears only the title field and leaves the listener on the button.
 */
package com.raltadex.accentz2;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raltadex.kouyu.R;

public class AllBookListActivity$$ViewInjector<T extends AllBookListActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_textView, "field 'titleTextView'");
        target.titleTextView = finder.castView(view, R.id.title_textView, "field 'titleTextView'");
        // The button has no field: it is looked up only to attach the listener, and the
        // description names the method.
        view = finder.findRequiredView(source, R.id.baseSoundMark_rioBtn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.titleTextView = null;
    }
}

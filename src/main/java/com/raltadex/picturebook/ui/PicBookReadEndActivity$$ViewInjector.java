/*
 * Binds the nine views of the picture-book end screen into fields of PicBookReadEndActivity and
 * sends clicks on five of them to its single onViewClick handler. inject looks up each view by
 * resource id in the given source, casts it to the field's declared type and assigns it. reset
 * nulls the same fields. The quoted description strings only label the field or method in the
 * error raised when a required view is missing or has the wrong type.
 */
package com.raltadex.picturebook.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raltadex.accentz2.view.CircleProgress;
import com.raltadex.kouyu.R;

public class PicBookReadEndActivity$$ViewInjector<T extends PicBookReadEndActivity>
    implements ButterKnife.Injector<T>{
  /**
   * findRequiredView fails instead of returning null when the id is absent, so every field is set
   * once inject returns. Each lookup is independent, so their order does not matter.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_aryn, "field 'ivAryn'");
    target.ivAryn = (ImageView) finder.castView(view, R.id.iv_aryn, "field 'ivAryn'");
    view = finder.findRequiredView(source, R.id.cp_picbook_speak_end_score, "field 'cpScore'");
    target.cpScore = (CircleProgress) finder.castView(view, R.id.cp_picbook_speak_end_score, "field 'cpScore'");
    view = finder.findRequiredView(source, R.id.tv_picbook_speak_end_score, "field 'tvScore'");
    target.tvScore = (TextView) finder.castView(view, R.id.tv_picbook_speak_end_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_picbook_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_picbook_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.btn_picbook_speak_again, "field 'btnSpeakAgain' and method 'onViewClick'");
    target.btnSpeakAgain = (Button) finder.castView(view, R.id.btn_picbook_speak_again, "field 'btnSpeakAgain'");
    // The listener goes on the same view object that was just cast into btnSpeakAgain.
    // DebouncingOnClickListener drops rapid repeated clicks, then passes the view to onViewClick,
    // which tells the buttons apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_picbook_speak_retrospectives, "field 'btnReImpWord' and method 'onViewClick'");
    target.btnReImpWord = (Button) finder.castView(view, R.id.btn_picbook_speak_retrospectives, "field 'btnReImpWord'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_picbook_speak_preview, "field 'btnPreview' and method 'onViewClick'");
    target.btnPreview = (Button) finder.castView(view, R.id.btn_picbook_speak_preview, "field 'btnPreview'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_picbook_speak_share, "field 'btnShare' and method 'onViewClick'");
    target.btnShare = (Button) finder.castView(view, R.id.btn_picbook_speak_share, "field 'btnShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
    // The exit image is wired like the four buttons, so all five clickable views share one
    // handler.
    view = finder.findRequiredView(source, R.id.iv_picbook_read_quite, "field 'ivQuite' and method 'onViewClick'");
    target.ivQuite = (ImageView) finder.castView(view, R.id.iv_picbook_read_quite, "field 'ivQuite'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners set in inject remain attached to the views.
   */
  @Override public void reset(T target) {
    target.ivAryn = null;
    target.cpScore = null;
    target.tvScore = null;
    target.tvTime = null;
    target.btnSpeakAgain = null;
    target.btnReImpWord = null;
    target.btnPreview = null;
    target.btnShare = null;
    target.ivQuite = null;
  }
}

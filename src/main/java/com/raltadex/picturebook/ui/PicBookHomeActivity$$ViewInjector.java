/*
 * Fills the home activity's view fields. inject finds each required view by resource id in the
 * source, casts it to the field's type and stores it in the target, and reset sets the same eleven
 * fields back to null.
 */
package com.raltadex.picturebook.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.raltadex.kouyu.R;

public class PicBookHomeActivity$$ViewInjector<T extends com.raltadex.picturebook.ui.PicBookHomeActivity> implements butterknife.ButterKnife.Injector<T>{

  /**
   * findRequiredView fails when an id is absent from the source, so the activity's layout must
   * already be set when this runs; the quoted field name goes into the error message.
   */
  @SuppressWarnings("unchecked") @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines looks up one view and then casts it; castView uses the id and description
    // only to report a type mismatch.
    view = finder.findRequiredView(source, R.id.right_view, "field 'rightView'");
    target.rightView = finder.castView(view, R.id.right_view, "field 'rightView'");
    view = finder.findRequiredView(source, R.id.title_textView, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_textView, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.titleLine = finder.castView(view, R.id.title_line, "field 'titleLine'");
    view = finder.findRequiredView(source, R.id.top, "field 'top'");
    target.top = finder.castView(view, R.id.top, "field 'top'");
    view = finder.findRequiredView(source, R.id.mi_picbook_home, "field 'miPicbookHome'");
    target.miPicbookHome = finder.castView(view, R.id.mi_picbook_home, "field 'miPicbookHome'");
    view = finder.findRequiredView(source, R.id.vp_picbook_home, "field 'vpPicbookHome'");
    target.vpPicbookHome = finder.castView(view, R.id.vp_picbook_home, "field 'vpPicbookHome'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.vs_alert, "field 'vsAlert'");
    target.vsAlert = finder.castView(view, R.id.vs_alert, "field 'vsAlert'");
    view = finder.findRequiredView(source, R.id.tv_alertBody, "field 'tv_alertBody'");
    target.tv_alertBody = finder.castView(view, R.id.tv_alertBody, "field 'tv_alertBody'");
    view = finder.findRequiredView(source, R.id.reloadButton, "field 'btnReLoad'");
    target.btnReLoad = finder.castView(view, R.id.reloadButton, "field 'btnReLoad'");
    view = finder.findRequiredView(source, R.id.back_imgView, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.back_imgView, "field 'ivBack'");
  }

  /**
   * Clears every field that inject set, so the target no longer holds references to the views.
   */
  @Override public void reset(T target) {
    target.rightView = null;
    target.titleTextView = null;
    target.titleLine = null;
    target.top = null;
    target.miPicbookHome = null;
    target.vpPicbookHome = null;
    target.llContent = null;
    target.vsAlert = null;
    target.tv_alertBody = null;
    target.btnReLoad = null;
    target.ivBack = null;
  }
}

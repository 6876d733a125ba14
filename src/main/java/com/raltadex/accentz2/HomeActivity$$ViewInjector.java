/*
 * Looks up the views of HomeActivity's layout by resource ID, stores most of them in the
 * activity's fields, and puts a debounced click listener on the tappable ones. Every listener
 * forwards to one target method, onViewClicked. inject walks the IDs in a fixed order and reuses
 * one local to hold the current view while it is cast, assigned and, where needed, given a
 * listener. Every lookup is required, so inject can only run once the layout views exist in
 * source. reset is the counterpart: it sets every field inject assigned back to null, in the same
 * order.
 */
package com.raltadex.accentz2;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.raltadex.kouyu.R;

/**
 * Binds HomeActivity's view fields and click handlers to IDs from com.raltadex.kouyu.R, whose
 * package differs from this class's own. The bound T lets a subclass of HomeActivity reuse the
 * same bindings.
 */
public class HomeActivity$$ViewInjector<T extends HomeActivity> implements ButterKnife.Injector<T> {
  /**
   * Fills target's fields from source through finder, which decides how source is searched, so
   * this one method serves whatever container the caller passes. target is final because each
   * anonymous listener below captures it and calls back into it on every later click. Nothing is
   * returned; the result is the written fields and the attached listeners. A failed lookup or cast
   * throws partway through, which leaves the earlier fields set, the earlier listeners attached,
   * and everything after it unbound.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch slot for every lookup. Each block must finish with the view (cast, assign,
    // attach a listener) before the next findRequiredView overwrites it. A setOnClickListener
    // moved below the following lookup would attach to the wrong view.
    View view;
    // findRequiredView fails instead of returning null when the ID is absent from source. The
    // description string names both the field and the click method, so the failure message points
    // at everything that depended on this view. This is the first view bound and the first to get
    // a listener.
    view = finder.findRequiredView(source, R.id.iv_home_my, "field 'imv_homeActivity_home' and method 'onViewClicked'");
    // castView checks that the found view fits the field's type and names the field if it does
    // not. A layout change that swaps the widget under this ID then fails here at injection time,
    // not at some later use of the field.
    target.imv_homeActivity_home = (ImageView) finder.castView(view, R.id.iv_home_my, "field 'imv_homeActivity_home'");
    // The listener goes onto the same view object just stored in the field, and only after the
    // cast succeeds. If castView throws, no listener is attached for this ID.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // The override is doClick, not onClick: the debouncing base class owns onClick and passes
        // a click down only when no earlier click is still waiting to be re-enabled. In this
        // library the enabled flag is static and shared by all these listeners, so a fast double
        // tap, or two controls tapped within the same moment, reaches onViewClicked only once.
        @Override public void doClick(
          android.view.View p0
        ) {
          // Every listener in this method makes this same call, with the tapped view as its only
          // argument. That view, for example its ID, is the only information onViewClicked gets
          // about which of the many bound controls was pressed.
          target.onViewClicked(p0);
        }
      });
    // From here on, many bindings are plain fields with no listener; the activity only reads or
    // updates these views.
    view = finder.findRequiredView(source, R.id.sl_home, "field 'slHome'");
    // The field is typed as the app's own MyScrollView. castView therefore fails if the layout
    // under sl_home holds any other scroll container, even a platform ScrollView.
    target.slHome = (com.raltadex.accentz2.view.MyScrollView) finder.castView(view, R.id.sl_home, "field 'slHome'");
    view = finder.findRequiredView(source, R.id.rl_home_title, "field 'rlHomeTitle'");
    target.rlHomeTitle = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_home_title, "field 'rlHomeTitle'");
    view = finder.findRequiredView(source, R.id.home_center, "field 'homeCenter'");
    target.homeCenter = (android.widget.ImageView) finder.castView(view, R.id.home_center, "field 'homeCenter'");
    view = finder.findRequiredView(source, R.id.line_left, "field 'lineLeft'");
    // lineLeft and the other three line fields take the found view as it is, with no castView
    // call. Any View subclass under these IDs binds without a type check.
    target.lineLeft = view;
    view = finder.findRequiredView(source, R.id.line_right, "field 'lineRight'");
    target.lineRight = view;
    view = finder.findRequiredView(source, R.id.line_above, "field 'lineAbove'");
    target.lineAbove = view;
    view = finder.findRequiredView(source, R.id.line_below, "field 'lineBelow'");
    target.lineBelow = view;
    view = finder.findRequiredView(source, R.id.home_follow_practice_train, "field 'homeFollowPracticeTrain'");
    // The four train images are cast to ImageView each on its own. Changing one of them in the
    // layout to another widget type breaks only that binding, and the error message names that
    // field.
    target.homeFollowPracticeTrain = (android.widget.ImageView) finder.castView(view, R.id.home_follow_practice_train, "field 'homeFollowPracticeTrain'");
    view = finder.findRequiredView(source, R.id.home_homePage_train, "field 'homeHomePageTrain'");
    target.homeHomePageTrain = (android.widget.ImageView) finder.castView(view, R.id.home_homePage_train, "field 'homeHomePageTrain'");
    view = finder.findRequiredView(source, R.id.home_square_train, "field 'homeSquareTrain'");
    target.homeSquareTrain = (android.widget.ImageView) finder.castView(view, R.id.home_square_train, "field 'homeSquareTrain'");
    view = finder.findRequiredView(source, R.id.home_words_twomin_train, "field 'homeWordsTwominTrain'");
    target.homeWordsTwominTrain = (android.widget.ImageView) finder.castView(view, R.id.home_words_twomin_train, "field 'homeWordsTwominTrain'");
    view = finder.findRequiredView(source, R.id.top_train_button, "field 'topTrainButton'");
    // topTrainButton is stored as a RelativeLayout and gets no listener here, even though the
    // other rl_ containers below carry one.
    target.topTrainButton = (android.widget.RelativeLayout) finder.castView(view, R.id.top_train_button, "field 'topTrainButton'");
    view = finder.findRequiredView(source, R.id.iv_home_banner_nodata, "field 'ivHomeBannerNodata'");
    target.ivHomeBannerNodata = (android.widget.ImageView) finder.castView(view, R.id.iv_home_banner_nodata, "field 'ivHomeBannerNodata'");
    view = finder.findRequiredView(source, R.id.banner_home, "field 'bannerHome'");
    // bannerHome must be exactly the MZBannerView type or a subclass of it. A different banner or
    // pager widget under banner_home fails the cast.
    target.bannerHome = (com.raltadex.accentz2.view.mzbannerview.MZBannerView) finder.castView(view, R.id.banner_home, "field 'bannerHome'");
    view = finder.findRequiredView(source, R.id.tv_home_banner_num, "field 'tvHomeBannerNum'");
    // tvHomeBannerNum is one of two banner text fields. The other, tvHomeBannerCount, is bound
    // much later, just before the star head containers.
    target.tvHomeBannerNum = (android.widget.TextView) finder.castView(view, R.id.tv_home_banner_num, "field 'tvHomeBannerNum'");
    view = finder.findRequiredView(source, R.id.iv_home_homework, "field 'mHomeWork'");
    // Here the field name mHomeWork does not follow its ID iv_home_homework. Searching for the
    // ID's name alone will not find the field. The description string carries the field name for
    // error messages.
    target.mHomeWork = (android.widget.ImageView) finder.castView(view, R.id.iv_home_homework, "field 'mHomeWork'");
    view = finder.findRequiredView(source, R.id.rl_home_homework, "field 'rlHomeHomework' and method 'onViewClicked'");
    // From here, tiles come as an iv_ image plus an rl_ container. Only the rl_ container is cast
    // and then given a listener; the image is stored for display changes and has no click binding.
    target.rlHomeHomework = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_home_homework, "field 'rlHomeHomework'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_home_gendu, "field 'ivHomeGendu'");
    target.ivHomeGendu = (android.widget.ImageView) finder.castView(view, R.id.iv_home_gendu, "field 'ivHomeGendu'");
    view = finder.findRequiredView(source, R.id.rl_home_gendu, "field 'rlHomeGendu' and method 'onViewClicked'");
    // Same pattern as the homework tile. The container is cast to RelativeLayout before its
    // listener is attached, so a cast failure leaves this tile without a listener.
    target.rlHomeGendu = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_home_gendu, "field 'rlHomeGendu'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_home_test, "field 'ivHomeTest'");
    target.ivHomeTest = (android.widget.ImageView) finder.castView(view, R.id.iv_home_test, "field 'ivHomeTest'");
    view = finder.findRequiredView(source, R.id.rl_home_test, "field 'rlHomeTest' and method 'onViewClicked'");
    // Each rl_ tile listener is its own anonymous instance. All of them make the identical
    // onViewClicked call, so adding a new tile only needs a new block with the same shape.
    target.rlHomeTest = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_home_test, "field 'rlHomeTest'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_home_words_2min, "field 'ivHomeWords2min'");
    target.ivHomeWords2min = (android.widget.ImageView) finder.castView(view, R.id.iv_home_words_2min, "field 'ivHomeWords2min'");
    view = finder.findRequiredView(source, R.id.rl_home_words_2min, "field 'rlHomeWords2min' and method 'onViewClicked'");
    target.rlHomeWords2min = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_home_words_2min, "field 'rlHomeWords2min'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_home_pps, "field 'ivHomePps'");
    target.ivHomePps = (android.widget.ImageView) finder.castView(view, R.id.iv_home_pps, "field 'ivHomePps'");
    view = finder.findRequiredView(source, R.id.lable_home_pps, "field 'lableHomePps'");
    // lableHomePps is stored as a TextView between the image and the container of the same tile.
    // It has no listener of its own.
    target.lableHomePps = (android.widget.TextView) finder.castView(view, R.id.lable_home_pps, "field 'lableHomePps'");
    view = finder.findRequiredView(source, R.id.rl_home_pps, "field 'rlHomePps' and method 'onViewClicked'");
    target.rlHomePps = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_home_pps, "field 'rlHomePps'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_home_ai, "field 'ivHomeAi'");
    target.ivHomeAi = (android.widget.ImageView) finder.castView(view, R.id.iv_home_ai, "field 'ivHomeAi'");
    view = finder.findRequiredView(source, R.id.rl_home_ai, "field 'rlHomeAi' and method 'onViewClicked'");
    // Same image-plus-clickable-container pattern as the tiles above. The view this listener gets
    // is the rl_home_ai container, never the ImageView bound just before it.
    target.rlHomeAi = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_home_ai, "field 'rlHomeAi'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_home_dictionary, "field 'ivHomeDictionary'");
    target.ivHomeDictionary = (android.widget.ImageView) finder.castView(view, R.id.iv_home_dictionary, "field 'ivHomeDictionary'");
    view = finder.findRequiredView(source, R.id.rl_home_dictionary, "field 'rlHomeDictionary' and method 'onViewClicked'");
    // The dictionary tile follows the same pattern; its container's ID is the one onViewClicked
    // receives.
    target.rlHomeDictionary = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_home_dictionary, "field 'rlHomeDictionary'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_home_content_center, "field 'ivHomeContentCenter'");
    target.ivHomeContentCenter = (android.widget.ImageView) finder.castView(view, R.id.iv_home_content_center, "field 'ivHomeContentCenter'");
    view = finder.findRequiredView(source, R.id.rl_home_content_center, "field 'rlHomeContentCenter' and method 'onViewClicked'");
    // The content center tile is the last icon tile in this run with a listener.
    target.rlHomeContentCenter = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_home_content_center, "field 'rlHomeContentCenter'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_zhanwei, "field 'ivZhanwei'");
    // ivZhanwei and rlZhanwei are stored without any listener, unlike the neighbouring rl_ tiles.
    target.ivZhanwei = (android.widget.ImageView) finder.castView(view, R.id.iv_zhanwei, "field 'ivZhanwei'");
    view = finder.findRequiredView(source, R.id.rl_zhanwei, "field 'rlZhanwei'");
    target.rlZhanwei = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_zhanwei, "field 'rlZhanwei'");
    view = finder.findRequiredView(source, R.id.tl_home_icons, "field 'tlHomeIcons'");
    // tlHomeIcons is cast to TableLayout, so the layout must keep a TableLayout, or a subclass of
    // it, under tl_home_icons.
    target.tlHomeIcons = (android.widget.TableLayout) finder.castView(view, R.id.tl_home_icons, "field 'tlHomeIcons'");
    view = finder.findRequiredView(source, R.id.ll_home_work_notice, "field 'llHomeWorkNotice'");
    // The homework notice container and its text are bound as a pair, and neither gets a listener
    // here.
    target.llHomeWorkNotice = (android.widget.LinearLayout) finder.castView(view, R.id.ll_home_work_notice, "field 'llHomeWorkNotice'");
    view = finder.findRequiredView(source, R.id.tv_home_work_notice, "field 'tvHomeWorkNotice'");
    target.tvHomeWorkNotice = (android.widget.TextView) finder.castView(view, R.id.tv_home_work_notice, "field 'tvHomeWorkNotice'");
    view = finder.findRequiredView(source, R.id.tv_home_video_dubbing_title, "field 'tvHomeVideoDubbingTitle'");
    target.tvHomeVideoDubbingTitle = (android.widget.TextView) finder.castView(view, R.id.tv_home_video_dubbing_title, "field 'tvHomeVideoDubbingTitle'");
    view = finder.findRequiredView(source, R.id.lv_home_dubbing, "field 'lvHomeDubbing'");
    // The field uses the support-library v7 RecyclerView class. The layout must use that same
    // class under lv_home_dubbing, or the cast fails even though the ID name suggests a ListView.
    target.lvHomeDubbing = (android.support.v7.widget.RecyclerView) finder.castView(view, R.id.lv_home_dubbing, "field 'lvHomeDubbing'");
    view = finder.findRequiredView(source, R.id.rl_home_video_dubbing, "field 'rlHomeVideoDubbing' and method 'onViewClicked'");
    // Both rlHomeVideoDubbing and btnHomeDubbing forward to onViewClicked. The handler therefore
    // sees two different views for the dubbing area and can only tell them apart by the view it is
    // passed.
    target.rlHomeVideoDubbing = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_home_video_dubbing, "field 'rlHomeVideoDubbing'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_home_video_dubbing_nodata, "field 'llHomeVideoDubbingNodata'");
    // The dubbing no-data container is stored only, with no listener.
    target.llHomeVideoDubbingNodata = (android.widget.LinearLayout) finder.castView(view, R.id.ll_home_video_dubbing_nodata, "field 'llHomeVideoDubbingNodata'");
    view = finder.findRequiredView(source, R.id.btn_home_dubbing, "field 'btnHomeDubbing' and method 'onViewClicked'");
    // btnHomeDubbing is cast to Button. If the layout uses a plain TextView for this ID, the cast
    // fails and no listener is attached.
    target.btnHomeDubbing = (android.widget.Button) finder.castView(view, R.id.btn_home_dubbing, "field 'btnHomeDubbing'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_home_director, "field 'tvHomeDirector'");
    // Director, fsting and renji each bind a TextView that is stored only, then a RelativeLayout
    // container that gets a listener.
    target.tvHomeDirector = (android.widget.TextView) finder.castView(view, R.id.tv_home_director, "field 'tvHomeDirector'");
    view = finder.findRequiredView(source, R.id.rl_home_director, "field 'rlHomeDirector' and method 'onViewClicked'");
    target.rlHomeDirector = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_home_director, "field 'rlHomeDirector'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_home_fsting, "field 'tvHomeFsting'");
    target.tvHomeFsting = (android.widget.TextView) finder.castView(view, R.id.tv_home_fsting, "field 'tvHomeFsting'");
    view = finder.findRequiredView(source, R.id.rl_home_fsting, "field 'rlHomeFsting' and method 'onViewClicked'");
    target.rlHomeFsting = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_home_fsting, "field 'rlHomeFsting'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_home_renji, "field 'tvHomeRenji'");
    target.tvHomeRenji = (android.widget.TextView) finder.castView(view, R.id.tv_home_renji, "field 'tvHomeRenji'");
    view = finder.findRequiredView(source, R.id.rl_home_renji, "field 'rlHomeRenji' and method 'onViewClicked'");
    // The renji container is the last of this run; its block has the same shape as the director
    // and fsting ones.
    target.rlHomeRenji = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_home_renji, "field 'rlHomeRenji'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_home_star_title, "field 'tvHomeStarTitle' and method 'onViewClicked'");
    // tvHomeStarTitle is a TextView and still gets a listener, unlike the other star texts further
    // down, which are stored only.
    target.tvHomeStarTitle = (android.widget.TextView) finder.castView(view, R.id.tv_home_star_title, "field 'tvHomeStarTitle'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_home_star_nodata, "field 'llHomeStarNodata'");
    target.llHomeStarNodata = (android.widget.LinearLayout) finder.castView(view, R.id.ll_home_star_nodata, "field 'llHomeStarNodata'");
    view = finder.findRequiredView(source, R.id.rl_home_star, "field 'rlHomeStar'");
    target.rlHomeStar = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_home_star, "field 'rlHomeStar'");
    view = finder.findRequiredView(source, R.id.btn_home_star, "field 'btnHomeStar' and method 'onViewClicked'");
    // btnHomeStar is the second clickable view in the star area besides the title. rlHomeStar and
    // llHomeStar around it have no listener.
    target.btnHomeStar = (android.widget.Button) finder.castView(view, R.id.btn_home_star, "field 'btnHomeStar'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_home_star, "field 'llHomeStar'");
    target.llHomeStar = (android.widget.LinearLayout) finder.castView(view, R.id.ll_home_star, "field 'llHomeStar'");
    view = finder.findRequiredView(source, R.id.iv_home_star_head_1, "field 'ivHomeStarHead1'");
    // Each of the three star slots binds a head image, a name text and a class text, in that
    // order. Adding a slot takes a matching block here and the same three nulls in reset.
    target.ivHomeStarHead1 = (android.widget.ImageView) finder.castView(view, R.id.iv_home_star_head_1, "field 'ivHomeStarHead1'");
    view = finder.findRequiredView(source, R.id.tv_home_star_name_1, "field 'tvHomeStarName1'");
    target.tvHomeStarName1 = (android.widget.TextView) finder.castView(view, R.id.tv_home_star_name_1, "field 'tvHomeStarName1'");
    view = finder.findRequiredView(source, R.id.tv_home_star_class_1, "field 'tvHomeStarClass1'");
    target.tvHomeStarClass1 = (android.widget.TextView) finder.castView(view, R.id.tv_home_star_class_1, "field 'tvHomeStarClass1'");
    view = finder.findRequiredView(source, R.id.iv_home_star_head_2, "field 'ivHomeStarHead2'");
    target.ivHomeStarHead2 = (android.widget.ImageView) finder.castView(view, R.id.iv_home_star_head_2, "field 'ivHomeStarHead2'");
    view = finder.findRequiredView(source, R.id.tv_home_star_name_2, "field 'tvHomeStarName2'");
    target.tvHomeStarName2 = (android.widget.TextView) finder.castView(view, R.id.tv_home_star_name_2, "field 'tvHomeStarName2'");
    view = finder.findRequiredView(source, R.id.tv_home_star_class_2, "field 'tvHomeStarClass2'");
    target.tvHomeStarClass2 = (android.widget.TextView) finder.castView(view, R.id.tv_home_star_class_2, "field 'tvHomeStarClass2'");
    view = finder.findRequiredView(source, R.id.iv_home_star_head_3, "field 'ivHomeStarHead3'");
    target.ivHomeStarHead3 = (android.widget.ImageView) finder.castView(view, R.id.iv_home_star_head_3, "field 'ivHomeStarHead3'");
    view = finder.findRequiredView(source, R.id.tv_home_star_name_3, "field 'tvHomeStarName3'");
    target.tvHomeStarName3 = (android.widget.TextView) finder.castView(view, R.id.tv_home_star_name_3, "field 'tvHomeStarName3'");
    view = finder.findRequiredView(source, R.id.tv_home_star_class_3, "field 'tvHomeStarClass3'");
    target.tvHomeStarClass3 = (android.widget.TextView) finder.castView(view, R.id.tv_home_star_class_3, "field 'tvHomeStarClass3'");
    view = finder.findRequiredView(source, R.id.tv_home_space, "field 'tvHomeSpace' and method 'onViewClicked'");
    // tvHomeSpace is the only clickable view in this space block. The head image and the counter
    // texts after it are stored only, and their tap targets are the click-only bindings at the end
    // of inject.
    target.tvHomeSpace = (android.widget.TextView) finder.castView(view, R.id.tv_home_space, "field 'tvHomeSpace'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_home_space_head, "field 'ivHomeSpaceHead'");
    target.ivHomeSpaceHead = (android.widget.ImageView) finder.castView(view, R.id.iv_home_space_head, "field 'ivHomeSpaceHead'");
    view = finder.findRequiredView(source, R.id.lable_home_space_time, "field 'lableHomeSpaceTime'");
    target.lableHomeSpaceTime = (android.widget.TextView) finder.castView(view, R.id.lable_home_space_time, "field 'lableHomeSpaceTime'");
    view = finder.findRequiredView(source, R.id.tv_home_space_time, "field 'tvHomeSpaceTime'");
    target.tvHomeSpaceTime = (android.widget.TextView) finder.castView(view, R.id.tv_home_space_time, "field 'tvHomeSpaceTime'");
    view = finder.findRequiredView(source, R.id.tv_home_space_name, "field 'tvHomeSpaceName'");
    target.tvHomeSpaceName = (android.widget.TextView) finder.castView(view, R.id.tv_home_space_name, "field 'tvHomeSpaceName'");
    view = finder.findRequiredView(source, R.id.tv_home_space_xianhua, "field 'tvHomeSpaceXianhua'");
    target.tvHomeSpaceXianhua = (android.widget.TextView) finder.castView(view, R.id.tv_home_space_xianhua, "field 'tvHomeSpaceXianhua'");
    view = finder.findRequiredView(source, R.id.tv_home_space_jiangzhuang, "field 'tvHomeSpaceJiangzhuang'");
    target.tvHomeSpaceJiangzhuang = (android.widget.TextView) finder.castView(view, R.id.tv_home_space_jiangzhuang, "field 'tvHomeSpaceJiangzhuang'");
    view = finder.findRequiredView(source, R.id.tv_home_space_xunzhang, "field 'tvHomeSpaceXunzhang'");
    target.tvHomeSpaceXunzhang = (android.widget.TextView) finder.castView(view, R.id.tv_home_space_xunzhang, "field 'tvHomeSpaceXunzhang'");
    view = finder.findRequiredView(source, R.id.tv_home_space_shenying, "field 'tvHomeSpaceShenying'");
    target.tvHomeSpaceShenying = (android.widget.TextView) finder.castView(view, R.id.tv_home_space_shenying, "field 'tvHomeSpaceShenying'");
    view = finder.findRequiredView(source, R.id.ll_home_space_1, "field 'llHomeSpace1'");
    // llHomeSpace1 is a LinearLayout sitting among TextView bindings and is stored only.
    target.llHomeSpace1 = (android.widget.LinearLayout) finder.castView(view, R.id.ll_home_space_1, "field 'llHomeSpace1'");
    view = finder.findRequiredView(source, R.id.tv_home_space_fensi, "field 'tvHomeSpaceFensi'");
    target.tvHomeSpaceFensi = (android.widget.TextView) finder.castView(view, R.id.tv_home_space_fensi, "field 'tvHomeSpaceFensi'");
    view = finder.findRequiredView(source, R.id.tv_home_space_guanzhu, "field 'tvHomeSpaceGuanzhu'");
    target.tvHomeSpaceGuanzhu = (android.widget.TextView) finder.castView(view, R.id.tv_home_space_guanzhu, "field 'tvHomeSpaceGuanzhu'");
    view = finder.findRequiredView(source, R.id.tv_home_space_fangke, "field 'tvHomeSpaceFangke'");
    target.tvHomeSpaceFangke = (android.widget.TextView) finder.castView(view, R.id.tv_home_space_fangke, "field 'tvHomeSpaceFangke'");
    view = finder.findRequiredView(source, R.id.tv_home_space_tongxue, "field 'tvHomeSpaceTongxue'");
    target.tvHomeSpaceTongxue = (android.widget.TextView) finder.castView(view, R.id.tv_home_space_tongxue, "field 'tvHomeSpaceTongxue'");
    view = finder.findRequiredView(source, R.id.iv_my_space, "field 'iv_my_space'");
    // iv_my_space keeps its snake_case name as written in the field, so its description string
    // repeats that exact spelling.
    target.iv_my_space = (android.widget.ImageView) finder.castView(view, R.id.iv_my_space, "field 'iv_my_space'");
    view = finder.findRequiredView(source, R.id.imv_slidingMenuFragment_myPhoto, "field 'mMyPhoto'");
    // mMyPhoto is cast to CircleImageView from the app's im view package. A plain ImageView under
    // this ID fails the cast.
    target.mMyPhoto = (com.raltadex.im.view.CircleImageView) finder.castView(view, R.id.imv_slidingMenuFragment_myPhoto, "field 'mMyPhoto'");
    view = finder.findRequiredView(source, R.id.head_vip, "field 'headVip'");
    target.headVip = (android.widget.ImageView) finder.castView(view, R.id.head_vip, "field 'headVip'");
    view = finder.findRequiredView(source, R.id.fl_imv_slidingMenuFragment_myPhoto, "field 'fl_imv_slidingMenuFragment_myPhoto' and method 'onViewClicked'");
    // The photo and headVip views are stored only. The click for this area is taken by this
    // FrameLayout.
    target.fl_imv_slidingMenuFragment_myPhoto = (android.widget.FrameLayout) finder.castView(view, R.id.fl_imv_slidingMenuFragment_myPhoto, "field 'fl_imv_slidingMenuFragment_myPhoto'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_slidingMenuFragment_myName, "field 'mTxtMyName'");
    // The name, school, level and mood texts are stored only. Their IDs are used exactly as
    // spelled, which keeps each cast and its description string in step.
    target.mTxtMyName = (android.widget.TextView) finder.castView(view, R.id.txt_slidingMenuFragment_myName, "field 'mTxtMyName'");
    view = finder.findRequiredView(source, R.id.txt_slidingMenuFragment_mySchool, "field 'mTxtMySchool'");
    target.mTxtMySchool = (android.widget.TextView) finder.castView(view, R.id.txt_slidingMenuFragment_mySchool, "field 'mTxtMySchool'");
    view = finder.findRequiredView(source, R.id.txt_slidingMenuFragment_myLevel, "field 'mTxtMyLevel'");
    target.mTxtMyLevel = (android.widget.TextView) finder.castView(view, R.id.txt_slidingMenuFragment_myLevel, "field 'mTxtMyLevel'");
    view = finder.findRequiredView(source, R.id.txt_slidingMenuFramgnet_myMood, "field 'mTxtMyMood'");
    target.mTxtMyMood = (android.widget.TextView) finder.castView(view, R.id.txt_slidingMenuFramgnet_myMood, "field 'mTxtMyMood'");
    view = finder.findRequiredView(source, R.id.layout_slidingMenuFragment_mood, "field 'layoutSlidingMenuFragmentMood' and method 'onViewClicked'");
    // The mood layout and the space layout next to it are both clickable LinearLayouts feeding the
    // same onViewClicked.
    target.layoutSlidingMenuFragmentMood = (android.widget.LinearLayout) finder.castView(view, R.id.layout_slidingMenuFragment_mood, "field 'layoutSlidingMenuFragmentMood'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_slidingMenuFragment_mySpace, "field 'layoutSlidingMenuFragmentMySpace' and method 'onViewClicked'");
    target.layoutSlidingMenuFragmentMySpace = (android.widget.LinearLayout) finder.castView(view, R.id.layout_slidingMenuFragment_mySpace, "field 'layoutSlidingMenuFragmentMySpace'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_myEvaluate, "field 'ivMyEvaluate'");
    target.ivMyEvaluate = (android.widget.ImageView) finder.castView(view, R.id.iv_myEvaluate, "field 'ivMyEvaluate'");
    view = finder.findRequiredView(source, R.id.layout_slidingMenuFragment_myEvaluate, "field 'layoutSlidingMenuFragmentMyEvaluate' and method 'onViewClicked'");
    // Clickable layouts from here on are mostly followed by a line_ TextView that is stored only.
    // Each layout's listener is attached before the next lookup reuses the local.
    target.layoutSlidingMenuFragmentMyEvaluate = (android.widget.LinearLayout) finder.castView(view, R.id.layout_slidingMenuFragment_myEvaluate, "field 'layoutSlidingMenuFragmentMyEvaluate'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_slidingMenuFragment_myEvaluate, "field 'lineSlidingMenuFragmentMyEvaluate'");
    target.lineSlidingMenuFragmentMyEvaluate = (android.widget.TextView) finder.castView(view, R.id.line_slidingMenuFragment_myEvaluate, "field 'lineSlidingMenuFragmentMyEvaluate'");
    view = finder.findRequiredView(source, R.id.linLayout_slidingMenuFragment_parentsPraise, "field 'linLayoutSlidingMenuFragmentParentsPraise' and method 'onViewClicked'");
    // The parents praise layout binds under a field whose prefix, linLayout, differs from its
    // layout_ neighbours; the ID and field pair stays as written.
    target.linLayoutSlidingMenuFragmentParentsPraise = (android.widget.LinearLayout) finder.castView(view, R.id.linLayout_slidingMenuFragment_parentsPraise, "field 'linLayoutSlidingMenuFragmentParentsPraise'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_slidingMenuFragment_parentsPraise, "field 'lineSlidingMenuFragmentParentsPraise'");
    target.lineSlidingMenuFragmentParentsPraise = (android.widget.TextView) finder.castView(view, R.id.line_slidingMenuFragment_parentsPraise, "field 'lineSlidingMenuFragmentParentsPraise'");
    view = finder.findRequiredView(source, R.id.imv_slidingMenuFragment_friendsChatCount, "field 'friendsChatCount_ImgView'");
    // friendsChatCount_ImgView is stored as an ImageView next to the friends chat layout and has
    // no listener.
    target.friendsChatCount_ImgView = (android.widget.ImageView) finder.castView(view, R.id.imv_slidingMenuFragment_friendsChatCount, "field 'friendsChatCount_ImgView'");
    view = finder.findRequiredView(source, R.id.layout_slidingMenuFragment_friendsChat, "field 'layoutSlidingMenuFragmentFriendsChat' and method 'onViewClicked'");
    target.layoutSlidingMenuFragmentFriendsChat = (android.widget.LinearLayout) finder.castView(view, R.id.layout_slidingMenuFragment_friendsChat, "field 'layoutSlidingMenuFragmentFriendsChat'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_slidingMenuFragment_friendsChat, "field 'lineSlidingMenuFragmentFriendsChat'");
    // The friends chat line is stored as a raw View with no cast, unlike the other
    // line_slidingMenuFragment fields, which are cast to TextView.
    target.lineSlidingMenuFragmentFriendsChat = view;
    view = finder.findRequiredView(source, R.id.imv_slidingMenuFragment_myMessageCount, "field 'mMyMessageCount'");
    target.mMyMessageCount = (android.widget.ImageView) finder.castView(view, R.id.imv_slidingMenuFragment_myMessageCount, "field 'mMyMessageCount'");
    view = finder.findRequiredView(source, R.id.layout_slidingMenuFragment_myMessage, "field 'layoutSlidingMenuFragmentMyMessage' and method 'onViewClicked'");
    target.layoutSlidingMenuFragmentMyMessage = (android.widget.LinearLayout) finder.castView(view, R.id.layout_slidingMenuFragment_myMessage, "field 'layoutSlidingMenuFragmentMyMessage'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_slidingMenuFragment_schoolList, "field 'layoutSlidingMenuFragmentSchoolList' and method 'onViewClicked'");
    // The school list layout gets a listener and has no count image of its own, unlike the message
    // and challenge layouts on either side of it.
    target.layoutSlidingMenuFragmentSchoolList = (android.widget.LinearLayout) finder.castView(view, R.id.layout_slidingMenuFragment_schoolList, "field 'layoutSlidingMenuFragmentSchoolList'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_slidingMenuFragment_schoolList, "field 'lineSlidingMenuFragmentSchoolList'");
    target.lineSlidingMenuFragmentSchoolList = (android.widget.TextView) finder.castView(view, R.id.line_slidingMenuFragment_schoolList, "field 'lineSlidingMenuFragmentSchoolList'");
    view = finder.findRequiredView(source, R.id.imv_slidingMenuFragment_myChallengeCount, "field 'mMyChallengeCount'");
    target.mMyChallengeCount = (android.widget.ImageView) finder.castView(view, R.id.imv_slidingMenuFragment_myChallengeCount, "field 'mMyChallengeCount'");
    view = finder.findRequiredView(source, R.id.layout_slidingMenuFragment_myChallenge, "field 'layoutSlidingMenuFragmentMyChallenge' and method 'onViewClicked'");
    target.layoutSlidingMenuFragmentMyChallenge = (android.widget.LinearLayout) finder.castView(view, R.id.layout_slidingMenuFragment_myChallenge, "field 'layoutSlidingMenuFragmentMyChallenge'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_slidingMenuFragment_mychallenge, "field 'lineSlidingMenuFragmentMyChallenge'");
    // The ID here is spelled line_slidingMenuFragment_mychallenge with a lowercase c while the
    // field is lineSlidingMenuFragmentMyChallenge. Both must be kept exactly as they are for the
    // binding to resolve.
    target.lineSlidingMenuFragmentMyChallenge = (android.widget.TextView) finder.castView(view, R.id.line_slidingMenuFragment_mychallenge, "field 'lineSlidingMenuFragmentMyChallenge'");
    view = finder.findRequiredView(source, R.id.layout_slidingMenuFragment_paymentCenter, "field 'layoutSlidingMenuFragmentPaymentCenter' and method 'onViewClicked'");
    // The payment center layout is clickable. Its label, tViewSlidingMenuFragmentPaymentCenter, is
    // stored only.
    target.layoutSlidingMenuFragmentPaymentCenter = (android.widget.LinearLayout) finder.castView(view, R.id.layout_slidingMenuFragment_paymentCenter, "field 'layoutSlidingMenuFragmentPaymentCenter'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tView_slidingMenuFragment_paymentCenter, "field 'tViewSlidingMenuFragmentPaymentCenter'");
    target.tViewSlidingMenuFragmentPaymentCenter = (android.widget.TextView) finder.castView(view, R.id.tView_slidingMenuFragment_paymentCenter, "field 'tViewSlidingMenuFragmentPaymentCenter'");
    view = finder.findRequiredView(source, R.id.layout_ShareCenter, "field 'layoutShareCenter' and method 'onViewClicked'");
    // The share center, parent VIP and teacher evaluate layouts each get a listener. Their line_
    // TextViews are stored only.
    target.layoutShareCenter = (android.widget.LinearLayout) finder.castView(view, R.id.layout_ShareCenter, "field 'layoutShareCenter'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_sharecenter, "field 'lineShareCenter'");
    target.lineShareCenter = (android.widget.TextView) finder.castView(view, R.id.line_sharecenter, "field 'lineShareCenter'");
    view = finder.findRequiredView(source, R.id.layout_parentvip, "field 'layoutParentVip' and method 'onViewClicked'");
    target.layoutParentVip = (android.widget.LinearLayout) finder.castView(view, R.id.layout_parentvip, "field 'layoutParentVip'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_teacherEvaluate, "field 'layoutTeacherEvaluate' and method 'onViewClicked'");
    target.layoutTeacherEvaluate = (android.widget.LinearLayout) finder.castView(view, R.id.layout_teacherEvaluate, "field 'layoutTeacherEvaluate'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_teacherEvaluate, "field 'lineTeacherEvaluate'");
    target.lineTeacherEvaluate = (android.widget.TextView) finder.castView(view, R.id.line_teacherEvaluate, "field 'lineTeacherEvaluate'");
    view = finder.findRequiredView(source, R.id.line_parentvip, "field 'lineParentVip'");
    // lineParentVip is bound after the teacher evaluate line, not directly after its layout. Order
    // matters only for which fields are already set if a lookup before it throws.
    target.lineParentVip = (android.widget.TextView) finder.castView(view, R.id.line_parentvip, "field 'lineParentVip'");
    view = finder.findRequiredView(source, R.id.rl_home_picbook, "field 'rlHomePicBook' and method 'onViewClicked'");
    // The picbook, composition, rlKouyuStar2 and rlKouyuStar3 containers are each stored as a
    // RelativeLayout and also clickable.
    target.rlHomePicBook = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_home_picbook, "field 'rlHomePicBook'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_home_composition, "field 'rlHomeComposition' and method 'onViewClicked'");
    target.rlHomeComposition = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_home_composition, "field 'rlHomeComposition'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_kouyuStar2, "field 'rlKouyuStar2' and method 'onViewClicked'");
    target.rlKouyuStar2 = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_kouyuStar2, "field 'rlKouyuStar2'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_kouyuStar3, "field 'rlKouyuStar3' and method 'onViewClicked'");
    target.rlKouyuStar3 = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_kouyuStar3, "field 'rlKouyuStar3'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dl, "field 'dl'");
    // dl must be the DragLayout type from the app's im view package; any other container under
    // this ID fails the cast.
    target.dl = (com.raltadex.im.view.DragLayout) finder.castView(view, R.id.dl, "field 'dl'");
    view = finder.findRequiredView(source, R.id.tv_home_banner_count, "field 'tvHomeBannerCount'");
    // tvHomeBannerCount is bound here, far from tvHomeBannerNum. Both are plain stored TextViews.
    target.tvHomeBannerCount = (android.widget.TextView) finder.castView(view, R.id.tv_home_banner_count, "field 'tvHomeBannerCount'");
    view = finder.findRequiredView(source, R.id.rl_home_star_head_1, "field 'rlHomeStarHead1'");
    // The three star head containers are stored only. The clickable parts of the star area are the
    // title and the button bound earlier.
    target.rlHomeStarHead1 = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_home_star_head_1, "field 'rlHomeStarHead1'");
    view = finder.findRequiredView(source, R.id.rl_home_star_head_2, "field 'rlHomeStarHead2'");
    target.rlHomeStarHead2 = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_home_star_head_2, "field 'rlHomeStarHead2'");
    view = finder.findRequiredView(source, R.id.rl_home_star_head_3, "field 'rlHomeStarHead3'");
    target.rlHomeStarHead3 = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_home_star_head_3, "field 'rlHomeStarHead3'");
    view = finder.findRequiredView(source, R.id.myInfo_linLayout, "field 'myInfoLinLayout' and method 'onViewClicked'");
    // myInfoLinLayout is the last view bound both as a field and for a click, and the last field
    // that reset clears.
    target.myInfoLinLayout = (android.widget.LinearLayout) finder.castView(view, R.id.myInfo_linLayout, "field 'myInfoLinLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // From here to the end of inject, each view gets a listener but no field. The description
    // string names only the method, and reset has nothing to clear for these views. The lookups
    // are still required, so a missing ID here aborts inject after every field above has been set.
    view = finder.findRequiredView(source, R.id.ll_home_help, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_kouyuStar1, "method 'onViewClicked'");
    // rl_kouyuStar1 is bound for its click only, while rl_kouyuStar2 and rl_kouyuStar3 are also
    // stored in fields.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_flower_click, "method 'onViewClicked'");
    // The remaining click-only containers sit over the space statistics, one for each stat. Each
    // passes its own container view to onViewClicked, which is the only way the handler tells them
    // apart.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_jiangzhuang_click, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_xuzhang_click, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_sound_click, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_fans_click, "method 'onViewClicked'");
    // Fans, guanzhu, fangke and tongxue follow the same click-only shape as the three stats before
    // them.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_guanzhu_click, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_fangke_click, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_tongxue_click, "method 'onViewClicked'");
    // This is the last binding in inject. Once it finishes, every required ID has been found and
    // every listener attached.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Sets every field that inject assigns back to null, in the same order inject assigns them. It
   * does not use finder and does not remove any click listener. The listeners stay on their views
   * and keep the target they captured, so a tap on a still-attached view still calls
   * onViewClicked.
   */
  @Override public void reset(T target) {
    // The first field cleared is also the first field bound. Keeping both lists in the same order
    // makes a missing entry easy to spot when a binding is added to inject.
    target.imv_homeActivity_home = null;
    target.slHome = null;
    target.rlHomeTitle = null;
    target.homeCenter = null;
    // The four line fields bound without a cast are cleared like the cast ones.
    target.lineLeft = null;
    target.lineRight = null;
    target.lineAbove = null;
    target.lineBelow = null;
    target.homeFollowPracticeTrain = null;
    target.homeHomePageTrain = null;
    target.homeSquareTrain = null;
    target.homeWordsTwominTrain = null;
    target.topTrainButton = null;
    target.ivHomeBannerNodata = null;
    // After reset, code that still reaches bannerHome or the other fields sees null, not a stale
    // view.
    target.bannerHome = null;
    target.tvHomeBannerNum = null;
    target.mHomeWork = null;
    target.rlHomeHomework = null;
    target.ivHomeGendu = null;
    target.rlHomeGendu = null;
    target.ivHomeTest = null;
    target.rlHomeTest = null;
    target.ivHomeWords2min = null;
    target.rlHomeWords2min = null;
    target.ivHomePps = null;
    target.lableHomePps = null;
    target.rlHomePps = null;
    target.ivHomeAi = null;
    target.rlHomeAi = null;
    target.ivHomeDictionary = null;
    target.rlHomeDictionary = null;
    target.ivHomeContentCenter = null;
    target.rlHomeContentCenter = null;
    target.ivZhanwei = null;
    target.rlZhanwei = null;
    target.tlHomeIcons = null;
    target.llHomeWorkNotice = null;
    target.tvHomeWorkNotice = null;
    target.tvHomeVideoDubbingTitle = null;
    // The RecyclerView reference is cleared here. Its adapter and contents are not touched by
    // reset.
    target.lvHomeDubbing = null;
    target.rlHomeVideoDubbing = null;
    target.llHomeVideoDubbingNodata = null;
    target.btnHomeDubbing = null;
    target.tvHomeDirector = null;
    target.rlHomeDirector = null;
    target.tvHomeFsting = null;
    target.rlHomeFsting = null;
    target.tvHomeRenji = null;
    target.rlHomeRenji = null;
    target.tvHomeStarTitle = null;
    target.llHomeStarNodata = null;
    target.rlHomeStar = null;
    target.btnHomeStar = null;
    target.llHomeStar = null;
    // The three star slots are cleared in the same head, name and class order in which inject
    // binds them.
    target.ivHomeStarHead1 = null;
    target.tvHomeStarName1 = null;
    target.tvHomeStarClass1 = null;
    target.ivHomeStarHead2 = null;
    target.tvHomeStarName2 = null;
    target.tvHomeStarClass2 = null;
    target.ivHomeStarHead3 = null;
    target.tvHomeStarName3 = null;
    target.tvHomeStarClass3 = null;
    target.tvHomeSpace = null;
    target.ivHomeSpaceHead = null;
    target.lableHomeSpaceTime = null;
    target.tvHomeSpaceTime = null;
    target.tvHomeSpaceName = null;
    target.tvHomeSpaceXianhua = null;
    target.tvHomeSpaceJiangzhuang = null;
    target.tvHomeSpaceXunzhang = null;
    target.tvHomeSpaceShenying = null;
    target.llHomeSpace1 = null;
    target.tvHomeSpaceFensi = null;
    target.tvHomeSpaceGuanzhu = null;
    target.tvHomeSpaceFangke = null;
    target.tvHomeSpaceTongxue = null;
    target.iv_my_space = null;
    // mMyPhoto, headVip and the photo FrameLayout are cleared together, matching the order in
    // which they were bound.
    target.mMyPhoto = null;
    target.headVip = null;
    target.fl_imv_slidingMenuFragment_myPhoto = null;
    target.mTxtMyName = null;
    target.mTxtMySchool = null;
    target.mTxtMyLevel = null;
    target.mTxtMyMood = null;
    target.layoutSlidingMenuFragmentMood = null;
    target.layoutSlidingMenuFragmentMySpace = null;
    target.ivMyEvaluate = null;
    target.layoutSlidingMenuFragmentMyEvaluate = null;
    target.lineSlidingMenuFragmentMyEvaluate = null;
    target.linLayoutSlidingMenuFragmentParentsPraise = null;
    target.lineSlidingMenuFragmentParentsPraise = null;
    target.friendsChatCount_ImgView = null;
    target.layoutSlidingMenuFragmentFriendsChat = null;
    // The friends chat line field, bound as a raw View, is cleared the same way as the TextView
    // lines around it.
    target.lineSlidingMenuFragmentFriendsChat = null;
    target.mMyMessageCount = null;
    target.layoutSlidingMenuFragmentMyMessage = null;
    target.layoutSlidingMenuFragmentSchoolList = null;
    target.lineSlidingMenuFragmentSchoolList = null;
    target.mMyChallengeCount = null;
    target.layoutSlidingMenuFragmentMyChallenge = null;
    target.lineSlidingMenuFragmentMyChallenge = null;
    target.layoutSlidingMenuFragmentPaymentCenter = null;
    target.tViewSlidingMenuFragmentPaymentCenter = null;
    target.layoutShareCenter = null;
    target.lineShareCenter = null;
    target.layoutParentVip = null;
    target.layoutTeacherEvaluate = null;
    target.lineTeacherEvaluate = null;
    target.lineParentVip = null;
    target.rlHomePicBook = null;
    target.rlHomeComposition = null;
    target.rlKouyuStar2 = null;
    target.rlKouyuStar3 = null;
    // dl is nulled like any other field. reset does nothing else to the layout it refers to.
    target.dl = null;
    target.tvHomeBannerCount = null;
    // The three star head containers bound near the end of inject are cleared here.
    target.rlHomeStarHead1 = null;
    target.rlHomeStarHead2 = null;
    target.rlHomeStarHead3 = null;
    // This is the last field inject assigns. The click-only views bound after it have no fields,
    // so the clearing ends here.
    target.myInfoLinLayout = null;
  }
}

/*
 * Binds the screen's title bar, both pull-to-refresh grids and the filter text to the activity's
 * fields, and sends clicks on the back icon and the filter text to its onViewClicked. inject finds
 * each view by id in source through the finder, casts it to the field's type and stores it. reset
 * nulls the same seven fields.
 */
package com.raltadex.accentz2.dubbing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raltadex.kouyu.R;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

public class DubbingMaterialActivity$$ViewInjector<T extends DubbingMaterialActivity>
  implements ButterKnife.Injector<T>
{
  /**
   * findRequiredView fails with the quoted description if an id is missing from source, so every
   * listed view must be in the layout when this runs. target is final because both click listeners
   * capture it.
   */
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    View backView = (View)finder.findRequiredView(source, R.id.back_imgView, "field 'backImgView' and method 'onViewClicked'");
    target.backImgView = ((ImageView)finder.castView(backView, R.id.back_imgView, "field 'backImgView'"));
    // Debounced listener, so a second rapid click is dropped. The back icon and the filter text
    // share onViewClicked, which tells them apart by view id.
    backView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.leftTitleTextView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.leftTitle_textView, "field 'leftTitleTextView'"), R.id.leftTitle_textView, "field 'leftTitleTextView'"));
    target.titleTextView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.title_textView, "field 'titleTextView'"), R.id.title_textView, "field 'titleTextView'"));
    target.dubbingMaterialLevel1GridView = ((PullToRefreshGridView)finder.castView((View)finder.findRequiredView(source, R.id.dubbingMaterial_level1_gridView, "field 'dubbingMaterialLevel1GridView'"), R.id.dubbingMaterial_level1_gridView, "field 'dubbingMaterialLevel1GridView'"));
    target.dubbingMaterialLevel2GridView = ((PullToRefreshGridView)finder.castView((View)finder.findRequiredView(source, R.id.dubbingMaterial_level2_gridView, "field 'dubbingMaterialLevel2GridView'"), R.id.dubbingMaterial_level2_gridView, "field 'dubbingMaterialLevel2GridView'"));
    View rightTextView = (View)finder.findRequiredView(source, R.id.right_tView, "field 'rightView' and method 'onViewClicked'");
    target.rightView = ((TextView)finder.castView(rightTextView, R.id.right_tView, "field 'rightView'"));
    // Same handler as the back icon. onViewClicked opens the filter popup for this id.
    rightTextView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.dubbingMaterialTypeTView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.dubbingMaterial_Type_tView, "field 'dubbingMaterialTypeTView'"), R.id.dubbingMaterial_Type_tView, "field 'dubbingMaterialTypeTView'"));
  }
  
  /**
   * Only the activity's references are dropped. The click listeners stay on the views.
   */
  public void reset(T target)
  {
    target.backImgView = null;
    target.leftTitleTextView = null;
    target.titleTextView = null;
    target.dubbingMaterialLevel1GridView = null;
    target.dubbingMaterialLevel2GridView = null;
    target.rightView = null;
    target.dubbingMaterialTypeTView = null;
  }
}

package com.raltadex.accentz2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltadex.kouyu.R;

/**
 * Written by hand in the generated style: binds a homework row's text into its ViewHolder.
 */
public class BlackHomeWorkAdapter$ViewHolder$$ViewInjector<T extends BlackHomeWorkAdapter.ViewHolder>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.workInfo = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.work_info, "field 'workInfo'"), R.id.work_info, "field 'workInfo'"));
  }

  public void reset(T target)
  {
    target.workInfo = null;
  }
}

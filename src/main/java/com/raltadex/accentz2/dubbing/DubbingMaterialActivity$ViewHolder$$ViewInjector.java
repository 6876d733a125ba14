/*
 * Binds the filter popup's controls to a ViewHolder. These are the OK button, the three
 * material-type buttons and their group, the by-name and by-level buttons and their group, the
 * five level buttons spread over two radio groups, and the layout that wraps the level choices.
 * inject resolves each id against source, which for the holder is the inflated popup view, and
 * reset nulls the same sixteen fields. Nothing here adds listeners; the activity wires those after
 * the holder is built.
 */
package com.raltadex.accentz2.dubbing;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.raltadex.kouyu.R;

public class DubbingMaterialActivity$ViewHolder$$ViewInjector<T extends DubbingMaterialActivity.ViewHolder>
  implements ButterKnife.Injector<T>
{
  /**
   * Every lookup is required. If the popup layout lacks any of these ids, findRequiredView fails
   * with the quoted field name instead of leaving a null field, so a holder is either fully bound
   * or not built.
   */
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.okButton = ((Button)finder.castView((View)finder.findRequiredView(source, R.id.ok_button, "field 'okButton'"), R.id.ok_button, "field 'okButton'"));
    target.materialAllRadioBtn = ((RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.materialAll_radioBtn, "field 'materialAllRadioBtn'"), R.id.materialAll_radioBtn, "field 'materialAllRadioBtn'"));
    target.materialYingpianRadioBtn = ((RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.materialYingpian_radioBtn, "field 'materialYingpianRadioBtn'"), R.id.materialYingpian_radioBtn, "field 'materialYingpianRadioBtn'"));
    target.materialHuibenRadioBtn = ((RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.materialHuiben_radioBtn, "field 'materialHuibenRadioBtn'"), R.id.materialHuiben_radioBtn, "field 'materialHuibenRadioBtn'"));
    target.materialTypeRadioGroup = ((RadioGroup)finder.castView((View)finder.findRequiredView(source, R.id.materialType_radioGroup, "field 'materialTypeRadioGroup'"), R.id.materialType_radioGroup, "field 'materialTypeRadioGroup'"));
    target.materialSelectByNameRadioBtn = ((RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.materialSelectByName_radioBtn, "field 'materialSelectByNameRadioBtn'"), R.id.materialSelectByName_radioBtn, "field 'materialSelectByNameRadioBtn'"));
    target.materialSelectByLevelRadioBtn = ((RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.materialSelectByLevel_radioBtn, "field 'materialSelectByLevelRadioBtn'"), R.id.materialSelectByLevel_radioBtn, "field 'materialSelectByLevelRadioBtn'"));
    target.materialSelectRadioGroup = ((RadioGroup)finder.castView((View)finder.findRequiredView(source, R.id.materialSelect_radioGroup, "field 'materialSelectRadioGroup'"), R.id.materialSelect_radioGroup, "field 'materialSelectRadioGroup'"));
    // Levels 1 to 3 and levels 4 and 5 sit in two separate radio groups, bound below. Each group
    // keeps only its own buttons exclusive, not the other group's.
    target.materialLevel1RadioBtn = ((RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.materialLevel1_radioBtn, "field 'materialLevel1RadioBtn'"), R.id.materialLevel1_radioBtn, "field 'materialLevel1RadioBtn'"));
    target.materialLevel2RadioBtn = ((RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.materialLevel2_radioBtn, "field 'materialLevel2RadioBtn'"), R.id.materialLevel2_radioBtn, "field 'materialLevel2RadioBtn'"));
    target.materialLevel3RadioBtn = ((RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.materialLevel3_radioBtn, "field 'materialLevel3RadioBtn'"), R.id.materialLevel3_radioBtn, "field 'materialLevel3RadioBtn'"));
    target.materialLevel4RadioBtn = ((RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.materialLevel4_radioBtn, "field 'materialLevel4RadioBtn'"), R.id.materialLevel4_radioBtn, "field 'materialLevel4RadioBtn'"));
    target.materialLevel5RadioBtn = ((RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.materialLevel5_radioBtn, "field 'materialLevel5RadioBtn'"), R.id.materialLevel5_radioBtn, "field 'materialLevel5RadioBtn'"));
    // Group holding levels 1 to 3. The activity clears it when level 4 or 5 changes.
    target.materialLevelRadioGroup = ((RadioGroup)finder.castView((View)finder.findRequiredView(source, R.id.materialLevel_radioGroup, "field 'materialLevelRadioGroup'"), R.id.materialLevel_radioGroup, "field 'materialLevelRadioGroup'"));
    // Group holding levels 4 and 5. The activity clears it when level 1, 2 or 3 changes.
    target.materialLevel2RadioGroup = ((RadioGroup)finder.castView((View)finder.findRequiredView(source, R.id.materialLevel2_radioGroup, "field 'materialLevel2RadioGroup'"), R.id.materialLevel2_radioGroup, "field 'materialLevel2RadioGroup'"));
    // The activity shows or hides this wrapper together with both level groups when the filter
    // mode changes.
    target.materialLevelLinLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.materialLevel_linLayout, "field 'materialLevelLinLayout'"), R.id.materialLevel_linLayout, "field 'materialLevelLinLayout'"));
  }
  
  /**
   * Only the holder's references are cleared. The views and any listeners set on them are left as
   * they are.
   */
  public void reset(T target)
  {
    target.okButton = null;
    target.materialAllRadioBtn = null;
    target.materialYingpianRadioBtn = null;
    target.materialHuibenRadioBtn = null;
    target.materialTypeRadioGroup = null;
    target.materialSelectByNameRadioBtn = null;
    target.materialSelectByLevelRadioBtn = null;
    target.materialSelectRadioGroup = null;
    target.materialLevel1RadioBtn = null;
    target.materialLevel2RadioBtn = null;
    target.materialLevel3RadioBtn = null;
    target.materialLevel4RadioBtn = null;
    target.materialLevel5RadioBtn = null;
    target.materialLevelRadioGroup = null;
    target.materialLevel2RadioGroup = null;
    target.materialLevelLinLayout = null;
  }
}

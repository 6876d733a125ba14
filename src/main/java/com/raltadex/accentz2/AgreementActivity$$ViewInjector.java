/*
 * Binds the three agreement-screen views onto an AgreementActivity through ButterKnife. inject
 * finds each required view by id in the source and casts it into the matching field. reset nulls
 * the same fields so the activity stops holding them. The fields are unset until inject has run.
 */
package com.raltadex.accentz2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltadex.kouyu.R;

public class AgreementActivity$$ViewInjector<T extends AgreementActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field, so a missing id can be reported against it.
        view = finder.findRequiredView(source, R.id.cb_agreement, "field 'cbAgreement'");
        target.cbAgreement = finder.castView(view, R.id.cb_agreement, "field 'cbAgreement'");
        view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement'");
        target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
        view = finder.findRequiredView(source, R.id.btn_agreement_start, "field 'btnAgreementStart'");
        target.btnAgreementStart = finder.castView(view, R.id.btn_agreement_start, "field 'btnAgreementStart'");
    }

    @Override
    public void reset(T target) {
        target.cbAgreement = null;
        target.tvAgreement = null;
        target.btnAgreementStart = null;
    }
}

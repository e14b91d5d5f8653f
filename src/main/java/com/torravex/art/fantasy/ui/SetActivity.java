/*
 * Builds a settings screen from the activity_set layout. inflateBinding checks seven required
 * views in a fixed order and returns a SetActivityBinding holding the root plus five of them, or
 * throws naming the first absent view. setupViews then attaches a SetActivityClickListener to each
 * of those five views, each built with this activity and its own index from 0 to 4.
 */
package com.torravex.art.fantasy.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.torravex.art.fantasy.R;
import com.torravex.art.fantasy.widget.FontTextView;

import app.result.SetActivityClickListener;

import views.ViewFinder;

import androidx.viewbinding.ViewBinding;

import base.BaseActivity;

import databinding.SetActivityBinding;

import viewmodel.BaseViewModel;

public final class SetActivity extends BaseActivity {

    @Override
    public final Class getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Inflated with no parent so the root can be cast to ConstraintLayout and handed to the
        // binding.
        View root = getLayoutInflater().inflate(R.layout.activity_set, null, false);
        // id of the first required view that is missing, reported in the exception below
        int missingId = R.id.back;
        // missingId is updated before each lookup, so a null result leaves it naming the view that
        // failed; e.g. a layout without ratne passes back, feedback, langue and privcy, and the
        // error names ratne.
        AppCompatImageView back = (AppCompatImageView) ViewFinder.findChildViewById(root, R.id.back);
        if (back != null) {
            missingId = R.id.feedback;
            MaterialCardView feedback = (MaterialCardView) ViewFinder.findChildViewById(root, R.id.feedback);
            if (feedback != null) {
                missingId = R.id.langue;
                MaterialCardView language = (MaterialCardView) ViewFinder.findChildViewById(root, R.id.langue);
                if (language != null) {
                    missingId = R.id.privcy;
                    MaterialCardView privacy = (MaterialCardView) ViewFinder.findChildViewById(root, R.id.privcy);
                    if (privacy != null) {
                        missingId = R.id.ratne;
                        MaterialCardView rate = (MaterialCardView) ViewFinder.findChildViewById(root, R.id.ratne);
                        if (rate != null) {
                            missingId = R.id.terms;
                            // terms and title must exist but are not stored in the binding, and no
                            // listener is attached to them.
                            if ((MaterialCardView) ViewFinder.findChildViewById(root, R.id.terms) != null) {
                                missingId = R.id.title;
                                if ((FontTextView) ViewFinder.findChildViewById(root, R.id.title) != null) {
                                    return new SetActivityBinding((ConstraintLayout) root, back, feedback, language, privacy, rate);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initArguments() {

    }


    @Override
    public final void initObservers() {

    }

    /**
     * Listeners go on back, rate, language, feedback and privacy with indexes 0 through 4; the
     * index is the only value that differs between them.
     */
    @Override
    public final void setupViews() {
        ((SetActivityBinding) getBinding()).back.setOnClickListener(new SetActivityClickListener(this, 0));
        ((SetActivityBinding) getBinding()).rate.setOnClickListener(new SetActivityClickListener(this, 1));
        ((SetActivityBinding) getBinding()).language.setOnClickListener(new SetActivityClickListener(this, 2));
        ((SetActivityBinding) getBinding()).feedback.setOnClickListener(new SetActivityClickListener(this,3));
        ((SetActivityBinding) getBinding()).privacy.setOnClickListener(new SetActivityClickListener(this, 4));
    }

}

/*
 * Screen that lets the user pick a language. inflateBinding checks that the back button and the
 * list are present and wraps them in a LangueBinding. initView reads each language name from
 * string resources, shows the names in a vertical RecyclerView with spacing, and wires the back
 * button. Every getBinding call is cast to LangueBinding, so it must return the binding made by
 * inflateBinding.
 */
package com.torravex.art.fantasy.ui;

import app.adapter.MultiTypeAdapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import app.result.LanguageActivityHolder;

import click.BackClickListener;

import com.torravex.art.fantasy.R;
import com.torravex.art.fantasy.bean.LangueBean;

import app.decoration.GridSpacingItemDecoration;

import databinding.LangueBinding;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import viewmodel.AppViewModel;

/**
 * Language picker screen that lists ten languages. The adapter's listener holds a
 * LanguageActivityHolder for this activity.
 */
public final class LangueActivity extends BaseActivity {

    public static final int DEFAULT_POSITION = 0;
    public Locale locale;

    @Override
    public final void onPreCreate() {
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Inflated without a parent, so the LinearLayout root itself becomes the binding root.
        View inflate = getLayoutInflater().inflate(R.layout.activity_langue, null, false);
        // i always holds the ID being checked, so the exception names the first missing view. For
        // example, if back is found but ry_langue is not, the message names ry_langue.
        int i = R.id.back;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.back);
        if (appCompatImageView != null) {
            i = R.id.ry_langue;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.ry_langue);
            if (recyclerView != null) {
                return new LangueBinding((LinearLayout) inflate, appCompatImageView, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final Class getViewModelClass() {
        return AppViewModel.class;
    }

    @Override
    public final void onPostCreate() {
    }

    @Override
    public final void initView() {
        // Names come from resources, so they appear in the locale set on the app resources at
        // startup.
        String string = getResources().getString(R.string.en);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        LangueBean langueBean = new LangueBean(string);
        String string2 = getResources().getString(R.string.et);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        LangueBean langueBean2 = new LangueBean(string2);
        String string3 = getResources().getString(R.string.pt);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        LangueBean langueBean3 = new LangueBean(string3);
        String string4 = getResources().getString(R.string.ch);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        LangueBean langueBean4 = new LangueBean(string4);
        String string5 = getResources().getString(R.string.dr);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        LangueBean langueBean5 = new LangueBean(string5);
        String string6 = getResources().getString(R.string.fr);
        Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
        LangueBean langueBean6 = new LangueBean(string6);
        String string7 = getResources().getString(R.string.ru);
        Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
        LangueBean langueBean7 = new LangueBean(string7);
        String string8 = getResources().getString(R.string.ar);
        Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
        LangueBean langueBean8 = new LangueBean(string8);
        String string9 = getResources().getString(R.string.ja);
        Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
        LangueBean langueBean9 = new LangueBean(string9);
        String string10 = getResources().getString(R.string.ko);
        Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
        // The order of this list fixes the position of each language in the adapter.
        List langueBeans = CollectionsKt.listOf(new LangueBean[]{langueBean, langueBean2, langueBean3, langueBean4, langueBean5, langueBean6, langueBean7, langueBean8, langueBean9, new LangueBean(string10)});
        // A LinearLayoutManager built with only a context lays items out vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        ((LangueBinding) getBinding()).ryLangue.setLayoutManager(linearLayoutManager);
        ((LangueBinding) getBinding()).ryLangue.setItemAnimator(null);
        ((LangueBinding) getBinding()).back.setOnClickListener(new BackClickListener(this, 4));
        ((LangueBinding) getBinding()).ryLangue.addItemDecoration(new GridSpacingItemDecoration(15));
        // The adapter's listener is set after it is attached to the list.
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(1, langueBeans);
        ((LangueBinding) getBinding()).ryLangue.setAdapter(multiTypeAdapter);
        multiTypeAdapter.listener = new LanguageActivityHolder(this);
    }
}

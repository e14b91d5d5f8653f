/*
 * Drives the generate screen: it binds fragment_head, lets the user pick an image, shows the
 * chosen preview and later launches ResultImageActivity with the prompt, style position and image
 * URI. Click handling is delegated to GenerateClickListener and ClickHandler, picker results go to
 * ImagePickResultListener, and the ad flow goes through ResultDialogClickListener, AdLoadCallback
 * and showAdDialog. These helpers share state through the fragment's public fields. loadingDialog
 * holds whichever dialog is currently shown, so any helper can dismiss it, and selectedImageUri
 * carries the picked image to openResultPage. The picker launcher must be registered in the
 * constructor, before the fragment is created.
 */
package app.history;

import activityresult.ResultLauncher;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.adapter.ItemClickListener;

import base.BaseBindingFragment;


import com.google.android.material.card.MaterialCardView;
import com.torravex.art.fantasy.R;
import com.torravex.art.fantasy.ui.ResultImageActivity;
import com.torravex.art.fantasy.widget.FontTextView;

import databinding.FragmentHeadBinding;

import fragments.PreAttachRegistration;
import fragments.RegistryProvider;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

import ui.listener.ClickHandler;

import viewmodel.GenerateViewModel;

import views.ViewFinder;

public final class GenerateFragment extends BaseBindingFragment<FragmentHeadBinding, GenerateViewModel> {

    public static final int requestCode;
    public static final int DEFAULT_TYPE = 0;

    /**
     * Null until a pick succeeds. openResultPage converts it with String.valueOf, so an unset
     * value is sent as the text "null".
     */
    public Uri selectedImageUri;
    /**
     * Reassigned by showAdDialog and ResultDialogClickListener; each new dialog replaces the
     * reference to the previous one.
     */
    public AlertDialog loadingDialog;
    /**
     * -1 means no selection; initView resets it each time the view is built.
     */
    public int selectedPosition = -1;

    // Image selection launcher
    public final ResultLauncher pickImageLauncher;

    static {
        requestCode = 0;
    }

    public GenerateFragment() {
        // Registration has to happen here, because the check below throws once the fragment's
        // state is past 1.
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        ImagePickResultListener resultListener = new ImagePickResultListener(this);
        RegistryProvider registryProvider = new RegistryProvider(this);
        if (state > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        // The same reference is given to both the registration and pickImageLauncher. This links
        // the launcher to the registration whether it runs now or when the fragment attaches.
        AtomicReference reference = new AtomicReference<>();
        PreAttachRegistration registration =
                new PreAttachRegistration(this, registryProvider, reference, contract, resultListener);
        // Registers now if already attached, otherwise once the fragment attaches
        if (state >= 0) {
            registration.register();
        } else {
            preAttachedListeners.add(registration);
        }
        pickImageLauncher = new ResultLauncher(this, reference, contract, 2);
    }

    /**
     * Shows the ad tips dialog, which is used when an ad already loaded today but a new one failed
     * to load. Continue goes through ItemClickListener action 7 with the content, and Pro opens
     * ProActivity via GenerateClickListener action 3. The dialog is stored in loadingDialog so
     * that action 3 can dismiss it, and touches outside it do not cancel it.
     */
    public static final void showAdDialog(GenerateFragment fragment, String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogCustom);
        LayoutInflater inflater = fragment.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.ad_default_tips_dialog_layout, null);
        FontTextView ftContinue = dialogView.findViewById(R.id.ft_continue);
        FontTextView ftPro = dialogView.findViewById(R.id.ft_pro);
        ftContinue.setOnClickListener(new ItemClickListener(7, fragment, content));
        ftPro.setOnClickListener(new GenerateClickListener(fragment, 3));
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        fragment.loadingDialog = alertDialog;
        if (alertDialog != null) {
            alertDialog.setCanceledOnTouchOutside(false);
        }
        Dialog dialog = fragment.loadingDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public final void initData() {}

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_head, container, false);
        int id = R.id.card_generate;
        // id always names the view about to be looked up, so when a lookup returns null the
        // exception below reports that view. For example, a missing card_pro leaves id at
        // R.id.card_pro.
        MaterialCardView cardGenerate = (MaterialCardView) ViewFinder.findChild(view, R.id.card_generate);
        if (cardGenerate != null) {
            id = R.id.card_local;
            MaterialCardView cardLocal = (MaterialCardView) ViewFinder.findChild(view, R.id.card_local);
            if (cardLocal != null) {
                id = R.id.card_pro;
                MaterialCardView cardPro = (MaterialCardView) ViewFinder.findChild(view, R.id.card_pro);
                if (cardPro != null) {
                    id = R.id.card_up;
                    // Some views, such as card_up, cl_head, iv_ad and title, are only checked for
                    // presence and are not stored in the binding.
                    if ((MaterialCardView) ViewFinder.findChild(view, R.id.card_up) != null) {
                        id = R.id.card_upload;
                        MaterialCardView cardUpload = (MaterialCardView) ViewFinder.findChild(view, R.id.card_upload);
                        if (cardUpload != null) {
                            id = R.id.cl_head;
                            if ((ConstraintLayout) ViewFinder.findChild(view, R.id.cl_head) != null) {
                                id = R.id.ft_ad_content;
                                if ((FontTextView) ViewFinder.findChild(view, R.id.ft_ad_content) != null) {
                                    id = R.id.iv_ad;
                                    if ((AppCompatImageView) ViewFinder.findChild(view, R.id.iv_ad) != null) {
                                        id = R.id.iv_local_file;
                                        AppCompatImageView ivLocalFile =
                                                (AppCompatImageView) ViewFinder.findChild(view, R.id.iv_local_file);
                                        if (ivLocalFile != null) {
                                            id = R.id.iv_logo;
                                            if ((AppCompatImageView) ViewFinder.findChild(view, R.id.iv_logo) != null) {
                                                id = R.id.iv_set;
                                                AppCompatImageView ivSet =
                                                        (AppCompatImageView) ViewFinder.findChild(view, R.id.iv_set);
                                                if (ivSet != null) {
                                                    id = R.id.title;
                                                    if ((FontTextView) ViewFinder.findChild(view, R.id.title) != null) {
                                                        return new FragmentHeadBinding((ConstraintLayout) view,
                                                                cardGenerate, cardLocal, cardPro, cardUpload,
                                                                ivLocalFile, ivSet);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final Class getViewModelClass() {
        return GenerateViewModel.class;
    }

    @Override
    public final void initView() {
        // The upload card opens the picker, generate goes to ClickHandler action 8, the Pro card
        // opens ProActivity and the settings icon opens SetActivity.
        selectedPosition = -1;
        getBinding().cardUpload.setOnClickListener(new GenerateClickListener(this, 0));
        getBinding().cardGenerate.setOnClickListener(new ClickHandler(this, 8));
        getBinding().cardPro.setOnClickListener(new GenerateClickListener(this, 1));
        getBinding().ivSet.setOnClickListener(new GenerateClickListener(this, 2));
    }

    public final void openResultPage(int stylePosition, int type, String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intent intent = new Intent(getContext(), ResultImageActivity.class);
        intent.putExtra("input", content);
        intent.putExtra("stylePosition", stylePosition);
        intent.putExtra("type", type);
        // The extras are input, stylePosition, type and a fixed fromPage of 2; AdLoadCallback
        // calls this method with type 1.
        intent.putExtra("fromPage", 2);
        intent.putExtra("uri", String.valueOf(selectedImageUri));
        startActivity(intent);
    }
}

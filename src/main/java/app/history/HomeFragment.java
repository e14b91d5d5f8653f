/*
 * Builds the home screen where a user writes an image prompt, picks an aspect ratio and a style,
 * and starts generation. createBinding inflates the layout and checks that every required view
 * exists. loadConfigAndPrompts restores the cached model configuration into SelectionState, reads
 * the prompt list from the prompt.json asset, fills the two horizontal lists, and attaches the
 * click, focus and text listeners. onResume shows or hides the ad entry from a stored flag, and
 * startResultActivity joins the typed text with the chosen style prompt before opening
 * ResultImageActivity. State is shared through SelectionState's static fields and
 * AppPreferences.sharedPreferences, which must already be set up or onResume and
 * loadConfigAndPrompts throw.
 */
package app.history;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.data.AppPreferences;

import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.torravex.art.fantasy.R;
import com.torravex.art.fantasy.bean.ApiDataItem;
import com.torravex.art.fantasy.bean.FireBaseConfig;
import com.torravex.art.fantasy.bean.LingganBean;
import com.torravex.art.fantasy.bean.RadioBean;
import com.torravex.art.fantasy.ui.ResultImageActivity;
import com.torravex.art.fantasy.widget.FontTextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.List;

import app.adapter.MultiTypeAdapter;
import base.BaseBindingFragment;
import app.databinding.StyleItemBinding;
import app.dialog.MessageDialog;
import app.listener.FocusChangeListener;
import app.result.ObserverCallback;
import app.state.SelectionState;
import app.status.StatusHelper;
import app.util.JsonUtils;
import app.viewmodel.ArtModelFragmentTag;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Binds the fragment to StyleItemBinding, built by createBinding, and to the ArtModelFragmentTag
 * view model that getViewModelClass returns.
 */
public final class HomeFragment extends BaseBindingFragment<StyleItemBinding, ArtModelFragmentTag> {
    public static final int INIT_MARKER = 0;
    public static final int DEFAULT_STYLE_POSITION = 0;
    /**
     * Null until loadConfigAndPrompts parses prompt.json; after that it holds whatever list the
     * asset contains.
     */
    public List<com.torravex.art.fantasy.bean.PromptBean> prompts;
    /**
     * Starts at 0 through Java's field default. In startResultActivity, -1 means no style text is
     * appended; any other value is used directly as an index into SelectionState.stylePrompts, so
     * it must stay within that array.
     */
    public int stylePosition;
    /**
     * Replaced on every showTipsDialog call, so it refers only to the most recently built dialog.
     */
    public AlertDialog tipsDialog;

    /**
     * Static helper that takes the fragment explicitly. When the fragment has no context, for
     * example after it is detached, no dialog is built and nothing happens.
     */
    public static final void showLoadError(HomeFragment fragment, String msg) {
        Context context = fragment.getContext();
        MessageDialog dialog = context != null ? new MessageDialog(context) : null;
        if (dialog != null) {
            // The same message goes in as both the first and the third argument, with a fixed
            // string between them.
            dialog.show(msg, "\u52a0\u8f7d\u5931\u8d25", msg);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A null value means the preferences were never initialised; the Kotlin helper below then
        // throws, just as an uninitialised lateinit property would.
        SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            // The helper always throws; this statement only tells Java's flow analysis that the
            // branch ends here.
            throw null;
        }
        // Only the presence of a value is checked, not its content: any non-empty string counts,
        // and a missing key reads as the empty default.
        String isSubscribed = sharedPreferences.getString("isSubscribed", "");
        // Subscribers don't get the ad entry
        if ((isSubscribed != null ? isSubscribed : "").length() > 0) {
            getBinding().ivAd.setVisibility(View.GONE);
            getBinding().ftAdContent.setVisibility(View.GONE);
        } else {
            // Runs on every resume, so the ad entry comes back as soon as the stored flag is
            // cleared.
            getBinding().ivAd.setVisibility(View.VISIBLE);
            getBinding().ftAdContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void initData() {
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The root is inflated without attaching it to the container, so adding it to the
        // hierarchy is left to the caller.
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // id always names the view being looked up at that moment. When a lookup returns null the
        // chain falls through, and id still names that view; for example, a missing et_input
        // leaves id at R.id.et_input for the error below.
        int id = R.id.card_generate;
        MaterialCardView cardGenerate = ViewBindings.findChildViewById(root, R.id.card_generate);
        if (cardGenerate != null) {
            id = R.id.card_model_content;
            MaterialCardView cardModelContent = ViewBindings.findChildViewById(root, R.id.card_model_content);
            if (cardModelContent != null) {
                id = R.id.card_pro;
                MaterialCardView cardPro = ViewBindings.findChildViewById(root, R.id.card_pro);
                if (cardPro != null) {
                    id = R.id.card_tips;
                    MaterialCardView cardTips = ViewBindings.findChildViewById(root, R.id.card_tips);
                    if (cardTips != null) {
                        id = R.id.cl_content;
                        // cl_content, iv_logo, title, tv_command, tv_linggan, tv_model and
                        // tv_radio_title are only checked for presence; none of them is passed to
                        // the binding.
                        if (((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl_content)) != null) {
                            // This cast assumes the layout's root element is a NestedScrollView;
                            // any other root type fails here with a ClassCastException.
                            NestedScrollView nestedScrollView = (NestedScrollView) root;
                            id = R.id.et_input;
                            AppCompatEditText etInput = ViewBindings.findChildViewById(root, R.id.et_input);
                            if (etInput != null) {
                                id = R.id.ft_ad_content;
                                FontTextView ftAdContent = ViewBindings.findChildViewById(root, R.id.ft_ad_content);
                                if (ftAdContent != null) {
                                    id = R.id.iv_ad;
                                    AppCompatImageView ivAd = ViewBindings.findChildViewById(root, R.id.iv_ad);
                                    if (ivAd != null) {
                                        id = R.id.iv_logo;
                                        if (((AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_logo)) != null) {
                                            id = R.id.iv_set;
                                            AppCompatImageView ivSet = ViewBindings.findChildViewById(root, R.id.iv_set);
                                            if (ivSet != null) {
                                                id = R.id.ll_input;
                                                RelativeLayout llInput = ViewBindings.findChildViewById(root, R.id.ll_input);
                                                if (llInput != null) {
                                                    id = R.id.ry_linggan;
                                                    RecyclerView ryLinggan = ViewBindings.findChildViewById(root, R.id.ry_linggan);
                                                    if (ryLinggan != null) {
                                                        id = R.id.ry_radio;
                                                        RecyclerView ryRadio = ViewBindings.findChildViewById(root, R.id.ry_radio);
                                                        if (ryRadio != null) {
                                                            id = R.id.space;
                                                            View space = ViewBindings.findChildViewById(root, R.id.space);
                                                            if (space != null) {
                                                                id = R.id.title;
                                                                if (((FontTextView) ViewBindings.findChildViewById(root, R.id.title)) != null) {
                                                                    id = R.id.tv_clear;
                                                                    AppCompatImageView tvClear = ViewBindings.findChildViewById(root, R.id.tv_clear);
                                                                    if (tvClear != null) {
                                                                        id = R.id.tv_command;
                                                                        if (((FontTextView) ViewBindings.findChildViewById(root, R.id.tv_command)) != null) {
                                                                            id = R.id.tv_linggan;
                                                                            if (((FontTextView) ViewBindings.findChildViewById(root, R.id.tv_linggan)) != null) {
                                                                                id = R.id.tv_model;
                                                                                if (((FontTextView) ViewBindings.findChildViewById(root, R.id.tv_model)) != null) {
                                                                                    id = R.id.tv_model_content;
                                                                                    FontTextView tvModelContent = ViewBindings.findChildViewById(root, R.id.tv_model_content);
                                                                                    if (tvModelContent != null) {
                                                                                        id = R.id.tv_num;
                                                                                        FontTextView tvNum = ViewBindings.findChildViewById(root, R.id.tv_num);
                                                                                        if (tvNum != null) {
                                                                                            id = R.id.tv_radio_title;
                                                                                            if (((FontTextView) ViewBindings.findChildViewById(root, R.id.tv_radio_title)) != null) {
                                                                                                // The arguments must follow the order of
                                                                                                // StyleItemBinding's constructor; swapping two views
                                                                                                // of the same type would compile but wire the wrong
                                                                                                // widgets.
                                                                                                return new StyleItemBinding(nestedScrollView, cardGenerate, cardModelContent, cardPro, cardTips, etInput, ftAdContent, ivAd, ivSet, llInput, ryLinggan, ryRadio, space, tvClear, tvModelContent, tvNum);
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
        // Reached only when one of the lookups above returned null, so the exception names the
        // first required view that is missing.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final Class getViewModelClass() {
        return ArtModelFragmentTag.class;
    }

    @Override
    public final void loadConfigAndPrompts() {
        // Everything runs inside one try block, so any failure, including the checked IOException
        // from opening the asset, stops the rest of the setup and is rethrown unchanged through
        // sneakyThrow.
        try {
            SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            // A null or missing value is treated as empty, which skips the configuration restore
            // entirely.
            String prefsString = sharedPreferences.getString("imageApiModels", "");
            String imageApiModels = prefsString != null ? prefsString : "";
            // Restore the model configuration cached from the remote config
            if (imageApiModels.length() > 0) {
                // Malformed JSON makes Gson throw here, and the rest of the setup is abandoned
                // through the catch block below.
                FireBaseConfig config = new Gson().fromJson(imageApiModels, FireBaseConfig.class);
                SelectionState.apiData = config.getApiData();
                SelectionState.resultApi = config.getResultApi();
                SelectionState.faceApiData = config.getFaceApiData();
                SelectionState.faceStyleData = config.getFaceStyleData();
                // Shows the first model's name after four spaces; a name "X" becomes "    X". When
                // apiData is null, StringBuilder appends the text "null", so the label reads "
                // null".
                StyleItemBinding styleItemBinding = getBinding();
                StringBuilder sb = new StringBuilder();
                sb.append("    ");
                List list = SelectionState.apiData;
                ApiDataItem apiDataItem = list != null ? (ApiDataItem) list.get(0) : null;
                styleItemBinding.tvModelContent.setText(sb.append(apiDataItem != null ? apiDataItem.getName() : null).toString());
            }
            // requireContext throws IllegalStateException when the fragment is not attached, and
            // the asset must be packaged, or open throws.
            InputStream stream = requireContext().getAssets().open("prompt.json");
            Charset charset = Charsets.UTF_8;
            InputStreamReader inputStreamReader = new InputStreamReader(stream, charset);
            // An InputStreamReader is never a BufferedReader, so this always wraps it in a new
            // reader with an 8192-character buffer.
            BufferedReader bufferedReader = (Object) inputStreamReader instanceof BufferedReader ? (BufferedReader) (Object) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
            String jsonStr;
            // Close the reader in every case, keeping a read failure as the primary error
            try {
                // Reads the whole asset into one string before anything is parsed.
                jsonStr = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable e) {
                CloseableKt.closeFinally(bufferedReader, e);
                throw e;
            }
            // Closes the reader on the success path; the catch block above handles closing when
            // the read fails.
            CloseableKt.closeFinally(bufferedReader, null);
            // The generic list type is captured in a Type object so that Gson builds typed list
            // elements instead of raw maps.
            Type type = new PromptListType().getType();
            this.prompts = (List) JsonUtils.gson.fromJson(jsonStr, type);
            StyleItemBinding styleItemBinding2 = getBinding();
            ParentTouchListener listener = new ParentTouchListener();
            styleItemBinding2.etInput.setOnTouchListener(listener);
            // Sets the counter for the current text before the text watcher is attached further
            // down, so the count is correct from the first frame.
            updateCharCount();
            // Entries stay null while the fragment has no context
            LingganBean[] beans = new LingganBean[13];
            Context context;
            Resources resources;
            String styleName;
            beans[0] = (context = getContext()) != null && (resources = context.getResources()) != null
                    && (styleName = resources.getString(R.string.no_style)) != null
                    ? new LingganBean(styleName, R.mipmap.manhua) : null;
            beans[1] = (context = getContext()) != null && (resources = context.getResources()) != null
                    && (styleName = resources.getString(R.string.maga_style)) != null
                    ? new LingganBean(styleName, R.mipmap.manhua) : null;
            beans[2] = (context = getContext()) != null && (resources = context.getResources()) != null
                    && (styleName = resources.getString(R.string.real_style)) != null
                    ? new LingganBean(styleName, R.mipmap.real) : null;
            beans[3] = (context = getContext()) != null && (resources = context.getResources()) != null
                    && (styleName = resources.getString(R.string.shuicai_style)) != null
                    ? new LingganBean(styleName, R.mipmap.shuicai) : null;
            beans[4] = (context = getContext()) != null && (resources = context.getResources()) != null
                    && (styleName = resources.getString(R.string.fantasy_style)) != null
                    ? new LingganBean(styleName, R.mipmap.fanstasy) : null;
            beans[5] = (context = getContext()) != null && (resources = context.getResources()) != null
                    && (styleName = resources.getString(R.string.chouxiang_style)) != null
                    ? new LingganBean(styleName, R.mipmap.chouxiang) : null;
            beans[6] = (context = getContext()) != null && (resources = context.getResources()) != null
                    && (styleName = resources.getString(R.string.dianying_style)) != null
                    ? new LingganBean(styleName, R.mipmap.dianying) : null;
            beans[7] = (context = getContext()) != null && (resources = context.getResources()) != null
                    && (styleName = resources.getString(R.string.fenbi_style)) != null
                    ? new LingganBean(styleName, R.mipmap.fenbi) : null;
            beans[8] = (context = getContext()) != null && (resources = context.getResources()) != null
                    && (styleName = resources.getString(R.string.tonghua_style)) != null
                    ? new LingganBean(styleName, R.mipmap.tonghua) : null;
            beans[9] = (context = getContext()) != null && (resources = context.getResources()) != null
                    && (styleName = resources.getString(R.string.keji_style)) != null
                    ? new LingganBean(styleName, R.mipmap.keji) : null;
            beans[10] = (context = getContext()) != null && (resources = context.getResources()) != null
                    && (styleName = resources.getString(R.string.liti_style)) != null
                    ? new LingganBean(styleName, R.mipmap.sandi) : null;
            beans[11] = (context = getContext()) != null && (resources = context.getResources()) != null
                    && (styleName = resources.getString(R.string.fugu_style)) != null
                    ? new LingganBean(styleName, R.mipmap.fugu) : null;
            beans[12] = (context = getContext()) != null && (resources = context.getResources()) != null
                    && (styleName = resources.getString(R.string.c_style)) != null
                    ? new LingganBean(styleName, R.mipmap.paint) : null;
            // Thirteen entries, kept in the order written above, with the same image reused for
            // the first two.
            List styles = CollectionsKt.listOf(beans);
            // Each entry holds a label plus width and height parts; "2:3" carries width 2.0 and
            // height 3.0.
            List radios = CollectionsKt.listOf(new RadioBean[]{new RadioBean("1:1", 1.0f, 1.0f), new RadioBean("2:3", 2.0f, 3.0f), new RadioBean("3:2", 3.0f, 2.0f), new RadioBean("3:4", 3.0f, 4.0f)});
            // The first ratio, 1:1, is preselected so that a ratio exists before the user taps any
            // item.
            SelectionState.selectedRadio = (RadioBean) radios.get(0);
            getBinding().ryRadio.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            // The first constructor argument picks the item kind the adapter renders: 3 for these
            // ratio items and 2 for the style list below.
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(3, radios);
            getBinding().ryRadio.setAdapter(multiTypeAdapter);
            // The click listener receives both the ratio list and this fragment.
            multiTypeAdapter.listener = new ListOwnerPair(radios, this);
            getBinding().ryLinggan.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            MultiTypeAdapter multiTypeAdapter2 = new MultiTypeAdapter(2, styles);
            getBinding().ryLinggan.setAdapter(multiTypeAdapter2);
            multiTypeAdapter2.listener = new AdLoadCallback2(this);
            // Passing the fragment as owner ties the observation to its lifecycle.
            StatusHelper.INSTANCE.observe(this, new ObserverCallback(this, 2));
            getBinding().etInput.setOnFocusChangeListener(new FocusChangeListener(this, 2));
            getBinding().etInput.addTextChangedListener(new PromptTextWatcher(this, 2));
            // The integer tells OptionClickListener which action to run. Values 0 to 5 belong to
            // these views, and 6 and 7 belong to the tips dialog buttons.
            getBinding().cardTips.setOnClickListener(new OptionClickListener(this, 0));
            getBinding().cardPro.setOnClickListener(new OptionClickListener(this, 1));
            getBinding().ivSet.setOnClickListener(new OptionClickListener(this, 2));
            getBinding().cardGenerate.setOnClickListener(new OptionClickListener(this, 3));
            getBinding().cardModelContent.setOnClickListener(new OptionClickListener(this, 4));
            getBinding().tvClear.setOnClickListener(new OptionClickListener(this, 5));
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally. Writing throw in front of it only makes the
            // catch block read as ending here.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Formats the counter as "length/1000" and colours the limit part. Twelve characters give
     * "12/1000", and the span then covers indexes 2 to 7. A null text gives "null/1000".
     */
    public final void updateCharCount() {
        StringBuilder sb = new StringBuilder();
        CharSequence text = getBinding().etInput.getText();
        ForegroundColorSpan foregroundColorSpan = null;
        String count = sb.append(text != null ? Integer.valueOf(text.length()) : null).append("/1000").toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(count);
        Context context = getContext();
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                // The span stays null when there is no context or resources, so no colour is
                // chosen in that case.
                foregroundColorSpan = new ForegroundColorSpan(resources.getColor(R.color.text_nav_color));
            }
        }
        // The count part holds only digits or "null", never a slash, so the first match is always
        // the appended limit.
        int limitIndex = StringsKt.indexOf(count, "/1000", 0, false);
        // The span ends at the start plus 5, the length of "/1000". Flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not grow when text is inserted at
        // either edge.
        spannableStringBuilder.setSpan(foregroundColorSpan, limitIndex, limitIndex + 5, 33);
        getBinding().tvNum.setText(spannableStringBuilder);
    }

    public final void showTipsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogCustom);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent because the dialog supplies its own container once setView is
        // called.
        View dialogView = inflater.inflate(R.layout.ad_default_tips_dialog_layout, null);
        FontTextView ftContinue = (FontTextView) dialogView.findViewById(R.id.ft_continue);
        FontTextView ftPro = (FontTextView) dialogView.findViewById(R.id.ft_pro);
        // Actions 6 and 7 belong to these two dialog buttons, which share OptionClickListener with
        // the main screen's views.
        ftContinue.setOnClickListener(new OptionClickListener(this, 6));
        ftPro.setOnClickListener(new OptionClickListener(this, 7));
        builder.setView(dialogView);
        // Kept in the field so that other code can reach this dialog after it is shown.
        this.tipsDialog = builder.create();
        AlertDialog alertDialog2 = this.tipsDialog;
        if (alertDialog2 != null) {
            // A tap outside no longer dismisses the dialog; cancelability itself is left
            // unchanged, so the back key can still close it.
            alertDialog2.setCanceledOnTouchOutside(false);
        }
        AlertDialog alertDialog3 = this.tipsDialog;
        if (alertDialog3 != null) {
            alertDialog3.show();
        }
    }

    /**
     * i is passed through untouched as the "type" extra, next to "input" and "stylePosition", the
     * keys the result screen reads.
     */
    public final void startResultActivity(int i) {
        StringBuilder sb = new StringBuilder();
        // The editor's current text is appended as is; a null Editable would appear as the text
        // "null".
        sb.append(getBinding().etInput.getText());
        if (this.stylePosition != -1) {
            // The style prompt is joined directly to the typed text, with no separator added here.
            sb.append(SelectionState.stylePrompts[this.stylePosition]);
        }
        Intent intent = new Intent(getContext(), ResultImageActivity.class);
        intent.putExtra("input", sb.toString());
        intent.putExtra("stylePosition", this.stylePosition);
        intent.putExtra("type", i);
        startActivity(intent);
    }

    // Rethrows any throwable unchanged without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so this cast checks nothing and the original throwable, checked
        // or not, is rethrown as it is. The RuntimeException return type exists only so that
        // callers can write throw sneakyThrow(e).
        throw (T) thrown;
    }
}

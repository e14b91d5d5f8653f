/*
 * One click handler is shared by several lists and dialogs. The integer given at construction
 * picks which branch of onClick runs, and the two stored objects are cast to the types that branch
 * expects. Several list branches read the tapped row through getAdapterPosition, update the
 * adapter's selected position, and pass the choice to a listener object held by the adapter. That
 * listener writes it into a fragment, an activity or the static SelectionState. Subscription
 * status and a stored config JSON are read from AppPreferences on each click, so premium checks
 * use the latest saved values.
 */
package app.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import app.data.AppPreferences;

import com.google.gson.Gson;
import com.torravex.art.fantasy.bean.ApiDataItem;
import com.torravex.art.fantasy.bean.FaceStyleDataItem;
import com.torravex.art.fantasy.bean.FireBaseConfig;
import com.torravex.art.fantasy.bean.HistoryBean;
import com.torravex.art.fantasy.bean.LangueBean;
import com.torravex.art.fantasy.bean.LingganBean;
import com.torravex.art.fantasy.bean.RadioBean;
import com.torravex.art.fantasy.ui.LangueActivity;
import com.torravex.art.fantasy.ui.MainActivity;
import com.torravex.art.fantasy.ui.ProActivity;
import com.torravex.art.fantasy.ui.ResultImageActivity;

import java.util.List;
import java.util.Locale;

import app.history.AdLoadCallback2;
import app.history.GenerateFragment;
import app.history.HistoryFragment;
import app.history.HomeFragment;
import app.history.ListOwnerPair;
import app.history.ViewModelHolder;
import app.result.LanguageActivityHolder;
import app.ui.dialog.ApiFragmentHost;
import app.ui.dialog.ArtModelDialog;
import app.ui.dialog.FaceStyleFragment;
import app.state.SelectionState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance is made for one view with a fixed branch number. Nothing checks that first and
 * second suit that branch, so a mismatched pair fails with a ClassCastException only when the view
 * is tapped.
 */
public final class ItemClickListener implements View.OnClickListener {

    /**
     * Picks the branch of onClick: 0 face style, 1 history, 2 language, 3 LingganHolder rows, 4
     * model, 5 radio, 6 result dialog, and any other value the generate page.
     */
    public final int type;
    /**
     * The owner side of the pair: an adapter for branches 0 to 5, an AlertDialog for 6, and a
     * GenerateFragment otherwise.
     */
    public final Object first;
    /**
     * The other side: a view holder for branches 0 to 5, a ResultImageActivity for 6, and a String
     * passed on as content otherwise.
     */
    public final Object second;

    public ItemClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        // The fields are copied to locals once, and each branch then casts them to its own types.
        int i = this.type;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                MultiTypeAdapter this$0 = (MultiTypeAdapter)obj2;
                FaceStyleViewHolder this$1 = (FaceStyleViewHolder)obj;
                // These checks throw if either object is null, so a holder built with a null
                // adapter fails on its first tap.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this$1, "this$1");
                // Clicking the selected item clears the selection
                if (this$0.getSelectedPosition() == this$1.getAdapterPosition()) {
                    // In every selecting branch, c gets the old selected position before it
                    // changes and the new one after it, so both the previously marked row and the
                    // newly marked row are passed to it.
                    this$0.c(this$0.getSelectedPosition());
                    FaceStyleFragment faceStyleFragment = (FaceStyleFragment)this$0.listener;
                    if (faceStyleFragment != null) {
                        List<FaceStyleDataItem> list = this$0.items;
                        // A null entry at this position throws here, before the owner is updated.
                        Object obj3 = list.get(this$1.getAdapterPosition());
                        Intrinsics.checkNotNull(obj3);
                        FaceStyleDataItem data = (FaceStyleDataItem)obj3;
                        // The owner falls back to row 0, which is "no style".
                        faceStyleFragment.owner.selectedStylePosition = 0;
                    }
                    // -1 means no row is selected, so the next tap on any row takes the else
                    // branch.
                    this$0.setSelectedPosition(-1);
                }
                else {
                    this$0.c(this$0.getSelectedPosition());
                    // Order matters. Tapping row 3 while row 1 is selected gives c(1), then
                    // selection 3, then c(3).
                    this$0.setSelectedPosition(this$1.getAdapterPosition());
                    this$0.c(this$0.getSelectedPosition());
                    FaceStyleFragment faceStyleFragment2 = (FaceStyleFragment)this$0.listener;
                    if (faceStyleFragment2 != null) {
                        int adapterPosition = this$1.getAdapterPosition();
                        List<FaceStyleDataItem> list2 = this$0.items;
                        Object obj4 = list2.get(this$1.getAdapterPosition());
                        Intrinsics.checkNotNull(obj4);
                        FaceStyleDataItem data2 = (FaceStyleDataItem)obj4;
                        // The owner receives the raw adapter position, so its style indexes must
                        // follow the adapter's item order.
                        faceStyleFragment2.owner.selectedStylePosition = adapterPosition;
                    }
                }
                return;

            case 1:
                HistoryListAdapter this$02 = (HistoryListAdapter)obj2;
                HistoryViewHolder this$12 = (HistoryViewHolder)obj;
                int view_TYPE_HISTORY = HistoryViewHolder.VIEW_TYPE_HISTORY;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(this$12, "this$1");
                // With no ViewModelHolder attached, the tap does nothing.
                ViewModelHolder listener = this$02.viewModelHolder;
                if (listener != null) {
                    int adapterPosition2 = this$12.getAdapterPosition();
                    int adapterPosition3 = this$12.getAdapterPosition();
                    Object obj5 = this$02.items.get(adapterPosition3);
                    Intrinsics.checkNotNull(obj5);
                    HistoryBean item = (HistoryBean)obj5;
                    // The row is looked up again in the fragment's own items list at the same
                    // position, so that list must stay in the adapter's order.
                    HistoryFragment holder = listener.provider;
                    List historyList = holder.items;
                    // A null list or a null entry makes the tap do nothing.
                    if (historyList != null) {
                        HistoryBean selectedItem = (HistoryBean)historyList.get(adapterPosition2);
                        if (selectedItem != null) {
                            Context context = holder.getContext();
                            Intent intent = new Intent(context, ResultImageActivity.class);
                            // The HistoryBean travels as an Intent extra, so its class must be
                            // Parcelable or Serializable.
                            intent.putExtra("historyBean", selectedItem);
                            intent.putExtra("fromPage", 1);
                            // The activity is started for result with request code 10010 and
                            // fromPage 1. The fragment's onActivityResult sees this code when
                            // ResultImageActivity finishes.
                            holder.startActivityForResult(intent, 10010);
                        }
                    }
                }
                return;

            case 2:
                MultiTypeAdapter this$03 = (MultiTypeAdapter)obj2;
                LanguageViewHolder this$13 = (LanguageViewHolder)obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(this$13, "this$1");
                // Language rows cannot be deselected. Tapping the selected row again keeps it
                // selected and runs the whole locale switch and restart again.
                this$03.c(this$03.getSelectedPosition());
                this$03.setSelectedPosition(this$13.getAdapterPosition());
                this$03.c(this$03.getSelectedPosition());
                LanguageActivityHolder onLanguageSelectedListener = (LanguageActivityHolder)this$03.listener;
                if (onLanguageSelectedListener != null) {
                    int adapterPosition4 = this$13.getAdapterPosition();
                    int adapterPosition5 = this$13.getAdapterPosition();
                    LangueBean language = (LangueBean)this$03.items.get(adapterPosition5);
                    Intrinsics.checkNotNullParameter(language, "item");
                    LangueActivity activity = onLanguageSelectedListener.activity;
                    // The locale is chosen by row position, not by the LangueBean, so the
                    // adapter's list order must match these cases. A position above 9 leaves the
                    // previous activity.locale unchanged.
                    switch (adapterPosition4) {
                        case 0:
                            activity.locale = Locale.ENGLISH;
                            break;

                        case 1:
                            activity.locale = new Locale("es", "ES");
                            break;

                        case 2:
                            activity.locale = new Locale("pt", "PT");
                            break;

                        case 3:
                            activity.locale = Locale.SIMPLIFIED_CHINESE;
                            break;

                        case 4:
                            activity.locale = new Locale("de", "DE");
                            break;

                        case 5:
                            activity.locale = new Locale("fr", "FR");
                            break;

                        case 6:
                            activity.locale = new Locale("ru", "RU");
                            break;

                        case 7:
                            activity.locale = new Locale("ar", "EG");
                            break;

                        case 8:
                            activity.locale = Locale.JAPANESE;
                            break;

                        case 9:
                            activity.locale = new Locale("ko", "KR");
                            break;
                    }
                    Locale laguage = activity.locale;
                    // Only the language code is saved under languageName, for example "es" for row
                    // 1, and the country is dropped. A null locale would be saved as the text
                    // "null".
                    AppPreferences.save(String.valueOf(laguage != null ? laguage.getLanguage() : null), "languageName");
                    Resources resources = activity.getResources();
                    Configuration configure = resources.getConfiguration();
                    Locale language3 = activity.locale;
                    // The configuration is rebuilt from the language code alone, so row 7 applies
                    // plain "ar" rather than Arabic for Egypt.
                    configure.locale = new Locale(language3 != null ? language3.getLanguage() : null);
                    resources.updateConfiguration(configure, resources.getDisplayMetrics());
                    Intent intent2 = new Intent(activity, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK discards the current back stack, so every
                    // screen is rebuilt from a fresh MainActivity under the updated resources.
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent2);
                }
                return;

            case 3:
                MultiTypeAdapter this$04 = (MultiTypeAdapter)obj2;
                LingganHolder this$14 = (LingganHolder)obj;
                int t = LingganHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter(this$14, "this$1");
                // Clicking the selected item clears the selection
                if (this$04.getSelectedPosition() == this$14.getAdapterPosition()) {
                    this$04.c(this$04.getSelectedPosition());
                    AdLoadCallback2 adLoadCallback2 = (AdLoadCallback2)this$04.listener;
                    if (adLoadCallback2 != null) {
                        List<LingganBean> list3 = this$04.items;
                        Object obj7 = list3.get(this$14.getAdapterPosition());
                        Intrinsics.checkNotNull(obj7);
                        LingganBean stylePosition = (LingganBean)obj7;
                        // -1 is written to the fragment's stylePosition, so the fragment and the
                        // adapter both show no row selected.
                        adLoadCallback2.fragment.stylePosition = -1;
                    }
                    this$04.setSelectedPosition(-1);
                }
                else {
                    this$04.c(this$04.getSelectedPosition());
                    this$04.setSelectedPosition(this$14.getAdapterPosition());
                    this$04.c(this$04.getSelectedPosition());
                    AdLoadCallback2 adLoadCallback22 = (AdLoadCallback2)this$04.listener;
                    if (adLoadCallback22 != null) {
                        int adapterPosition6 = this$14.getAdapterPosition();
                        List<LingganBean> list4 = this$04.items;
                        Object obj8 = list4.get(this$14.getAdapterPosition());
                        Intrinsics.checkNotNull(obj8);
                        LingganBean stylePosition2 = (LingganBean)obj8;
                        // The fragment keeps the adapter position itself, so stylePosition indexes
                        // the same list order that the adapter shows.
                        adLoadCallback22.fragment.stylePosition = adapterPosition6;
                    }
                }
                return;

            case 4:
                ModelAdapter this$05 = (ModelAdapter)obj2;
                ApiItemViewHolder this$15 = (ApiItemViewHolder)obj;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                Intrinsics.checkNotNullParameter(this$15, "this$1");
                // Nothing happens when the adapter has no callback host.
                ApiFragmentHost listener2 = this$05.callback;
                if (listener2 != null) {
                    int adapterPosition7 = this$15.getAdapterPosition();
                    int adapterPosition8 = this$15.getAdapterPosition();
                    Object obj9 = this$05.data.get(adapterPosition8);
                    Intrinsics.checkNotNull(obj9);
                    ApiDataItem data3 = (ApiDataItem)obj9;
                    // Free models go straight to the selection path in the outer else below.
                    // Premium models first check the stored subscription.
                    boolean needPremium = data3.getNeedPremium();
                    ArtModelDialog holder2 = listener2.dialog;
                    if (needPremium) {
                        SharedPreferences sp = AppPreferences.sharedPreferences;
                        // AppPreferences.sharedPreferences must be set up before any click.
                        // Otherwise an UninitializedPropertyAccessException is thrown.
                        if (sp == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                        String isSubscribed = sp.getString("isSubscribed", "");
                        if (isSubscribed == null) {
                            isSubscribed = "";
                        }
                        // Premium models send non-subscribers to the upgrade screen
                        if (isSubscribed.length() <= 0) {
                            Context context2 = holder2.getContext();
                            Intent intent3 = new Intent(context2, ProActivity.class);
                            Context context3 = holder2.getContext();
                            // If the dialog has no context, the upgrade screen is skipped, but the
                            // dialog is still dismissed.
                            if (context3 != null) {
                                context3.startActivity(intent3);
                            }
                            holder2.dismiss();
                        }
                        else {
                            // The chosen model index goes into the static SelectionState rather
                            // than onto the adapter, so it stays set after this dialog closes.
                            SelectionState.selectedModelPosition = adapterPosition7;
                            AdLoadCallback2 callback = holder2.styleCallback;
                            if (callback != null) {
                                int stylePosition3 = HomeFragment.DEFAULT_STYLE_POSITION;
                                // The home screen's model label shows the chosen item's name. A
                                // null styleCallback just skips the label update.
                                callback.fragment.getBinding().tvModelContent.setText(data3.getName());
                            }
                            ModelAdapter viewAdapter = holder2.viewAdapter;
                            if (viewAdapter != null) {
                                SelectionState.selectedModelPosition = adapterPosition7;
                                // Every row is rebound so the list reflects the new static
                                // position. A viewAdapter that was never set throws instead.
                                viewAdapter.notifyDataSetChanged();
                            }
                            else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
                                throw null;
                            }
                        }
                    }
                    else {
                        // This is the same path as a subscribed user picking a premium model, with
                        // no subscription check.
                        SelectionState.selectedModelPosition = adapterPosition7;
                        AdLoadCallback2 callback2 = holder2.styleCallback;
                        if (callback2 != null) {
                            int stylePosition4 = HomeFragment.DEFAULT_STYLE_POSITION;
                            callback2.fragment.getBinding().tvModelContent.setText(data3.getName());
                        }
                        ModelAdapter viewAdapter2 = holder2.viewAdapter;
                        if (viewAdapter2 != null) {
                            SelectionState.selectedModelPosition = adapterPosition7;
                            viewAdapter2.notifyDataSetChanged();
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
                            throw null;
                        }
                    }
                }
                return;

            case 5:
                MultiTypeAdapter this$06 = (MultiTypeAdapter)obj2;
                RadioHolder this$16 = (RadioHolder)obj;
                int t2 = RadioHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                Intrinsics.checkNotNullParameter(this$16, "this$1");
                // The config JSON and the subscription flag are read here to decide the visual
                // selection, and read again inside the listener below to decide navigation.
                SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                String str2 = sharedPreferences.getString("imageApiModels", "");
                if (str2 == null) {
                    str2 = "";
                }
                boolean z = false;

                // An empty string means no config is stored, so the flag stays false without
                // parsing.
                if ((str2 != null ? str2.length() : 0) > 0) {
                    z = true;
                }
                if (z) {
                    Gson gson = new Gson();
                    FireBaseConfig config = gson.fromJson(str2, FireBaseConfig.class);
                    // The getShenHe value from the parsed FireBaseConfig becomes the flag.
                    z = config.getShenHe();
                }
                SharedPreferences sharedPreferences2 = AppPreferences.sharedPreferences;
                if (sharedPreferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                String isSubscribed2 = sharedPreferences2.getString("isSubscribed", "");
                if (isSubscribed2 == null) {
                    isSubscribed2 = "";
                }
                // Only the first option is selectable without a subscription, unless the review flag is set
                if (isSubscribed2.length() > 0 || z || this$16.getAdapterPosition() == 0) {
                    // Example: with no subscription, the flag false and row 2 tapped, the
                    // condition fails, the selection stays where it was, and the listener code
                    // below opens the upgrade screen.
                    this$06.c(this$06.getSelectedPosition());
                    this$06.setSelectedPosition(this$16.getAdapterPosition());
                    this$06.c(this$06.getSelectedPosition());
                }
                ListOwnerPair listOwnerPair = (ListOwnerPair)this$06.listener;
                if (listOwnerPair != null) {
                    int adapterPosition9 = this$16.getAdapterPosition();
                    int adapterPosition10 = this$16.getAdapterPosition();
                    RadioBean radioBean2 = (RadioBean)this$06.items.get(adapterPosition10);
                    Intrinsics.checkNotNullParameter(radioBean2, "item");
                    SharedPreferences sharedPreferences3 = AppPreferences.sharedPreferences;
                    if (sharedPreferences3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    String str5 = sharedPreferences3.getString("imageApiModels", "");
                    if (str5 == null) {
                        str5 = "";
                    }
                    boolean z2 = false;
                    if ((str5 != null ? str5.length() : 0) > 0) {
                        z2 = true;
                    }
                    if (!z2 || !new Gson().fromJson(str5, FireBaseConfig.class).getShenHe()) {
                        SharedPreferences sharedPreferences4 = AppPreferences.sharedPreferences;
                        if (sharedPreferences4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                        String isSubscribed3 = sharedPreferences4.getString("isSubscribed", "");
                        // An unsubscribed user who taps any row other than the first goes to
                        // ProActivity, and the method returns before selectedRadio changes. Row 0
                        // always reaches the assignment below.
                        if ((isSubscribed3 != null ? isSubscribed3.length() : 0) <= 0 && adapterPosition9 != 0) {
                            HomeFragment fragment = listOwnerPair.fragment;
                            Context context4 = fragment.getContext();
                            fragment.startActivity(new Intent(context4, ProActivity.class));
                            return;
                        }
                    }
                    // The radio is taken from the ListOwnerPair's own list at the adapter
                    // position, so that list must line up with the adapter's items.
                    SelectionState.selectedRadio = (RadioBean)listOwnerPair.list.get(adapterPosition9);
                }
                return;

            case 6:
                AlertDialog dialog2 = (AlertDialog)obj2;
                ResultImageActivity this$07 = (ResultImageActivity)obj;
                int default_CODE = ResultImageActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                // The dialog is dismissed before finish so it is not left attached to a finishing
                // activity's window.
                dialog2.dismiss();
                Intent intent5 = new Intent();
                intent5.putExtra("result", 10010);
                // RESULT_OK with a "result" extra of 10010 goes back to whichever caller started
                // this activity for result. Branch 1 uses the same number as its request code.
                this$07.setResult(Activity.RESULT_OK, intent5);
                this$07.finish();
                return;

            default:
                // Any type other than 0 to 6 lands here, so a new branch number without its own
                // case would run the generate action.
                GenerateFragment this$08 = (GenerateFragment)obj2;
                String content = (String)obj;
                int defaultType = GenerateFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                Intrinsics.checkNotNullParameter(content, "$content");
                // The fragment's current selectedPosition, a fixed 0 and the captured content
                // string are passed to openResultPage before the loading dialog closes. A null
                // loadingDialog is skipped.
                this$08.openResultPage(this$08.selectedPosition, 0, content);
                Dialog tipDialog = this$08.loadingDialog;
                if (tipDialog != null) {
                    tipDialog.dismiss();
                }
                return;
        }
    }
}

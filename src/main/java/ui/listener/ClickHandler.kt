/*
 * Serves many screens through one View.OnClickListener: kind picks a branch and target is cast to
 * the type that branch expects, so a mismatched pair throws ClassCastException when the view is
 * clicked. The largest branches submit a prompt, regenerate a result or start a purchase, choosing
 * between an ad prompt, the ProActivity paywall and direct generation. They decide from the
 * "isSubscribed" string and the FireBaseConfig JSON stored under "imageApiModels" in
 * AppPreferences. Most messages go through one toast kept in e_2.z, created on first use and later
 * only given new text.
 */
package ui.listener

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import app.data.AppPreferences
import com.bumptech.glide.e_2
import com.google.gson.Gson
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith
import com.torravex.art.fantasy.R
import com.torravex.art.fantasy.bean.FireBaseConfig
import com.torravex.art.fantasy.bean.HistoryBean
import com.torravex.art.fantasy.ui.MainActivity
import com.torravex.art.fantasy.ui.ProActivity
import com.torravex.art.fantasy.ui.ResultImageActivity

import app.history.GenerateFragment
import app.history.GenerateFragmentHolder
import app.history.HistoryFragment
import app.history.HomeFragment
import app.history.ResultDialogClickListener
import app.result.DismissClickListener
import app.result.DialogColorListener
import app.ui.dialog.PromptDialog
import app.databinding.ResultImageBinding
import controller.ActivityController
import dialogs.LoadingDialog
import purchase.PurchaseErrorCallback
import purchase.PurchaseSuccessCallback
import app.state.SelectionState

// Shared click listener; [kind] selects which target type and action apply.
class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * Kinds 0 to 8 each have their own branch; any other value falls to the else branch, which
     * expects a HistoryFragment.
     */
    override fun onClick(view: View?) {
        val which = kind
        val any = target
        when (which) {
            0 -> {
                any as AlertButtonController
                val first = any.firstButton
                val second = any.secondButton
                val third = any.thirdButton
                // Posts message 1 with the dialog as its object to the controller's handler,
                // leaving the real work to whoever handles it.
                any.handler.obtainMessage(1, any.dialog).sendToTarget()
            }
            1 -> {
                any as Toolbar
                any.collapseActionView()
            }
            2 -> {
                any as ActivityController
                any.state = 2
                any.activity.finish()
            }
            3 -> {
                any as LoadingDialog
                if (any.cancelable && any.isShowing) {
                    // The outside-touch setting is read from the theme's windowCloseOnTouchOutside
                    // only on the first such click, defaulting to true, and then cached through
                    // canceledOnTouchOutsideSet.
                    if (!any.canceledOnTouchOutsideSet) {
                        val attributes = any.getContext().obtainStyledAttributes(
                            intArrayOf(
                                android.R.attr.windowCloseOnTouchOutside
                            )
                        )
                        any.canceledOnTouchOutside = attributes.getBoolean(0, true)
                        // A TypedArray must be recycled once its values are read.
                        attributes.recycle()
                        any.canceledOnTouchOutsideSet = true
                    }
                    if (any.canceledOnTouchOutside) {
                        any.cancel()
                    }
                }
            }
            4 -> {
                any as com.google.android.material.datepicker.k_2
                val mode = any.m0_3
                // Mode 2 passes 1 to W and mode 1 passes 2; any other value of m0_3 makes no call.
                if (mode == 2) {
                    any.W(1)
                } else if (mode == 1) {
                    any.W(2)
                }
            }
            5 -> {
                any as PromptDialog
                val context = any.context
                // Counts as offline only when a context exists and the active network is missing
                // or not connected; a null context is treated as online.
                val offline = context != null && !((context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected?: false)
                if (offline) {
                    val toastContext = any.requireContext()
                    val message = any.resources.getString(R.string.check_ne)
                    // If no toast is stored yet one is created and stored, otherwise only its text
                    // is replaced, so repeated clicks update a single toast.
                    e_2.z?.setText(message) ?: run {
                        e_2.z = Toast.makeText(toastContext, message, Toast.LENGTH_SHORT)
                    }
                    e_2.z!!.show()
                } else {
                    val prompt = any.binding!!.promptInput.text.toString()
                    // Goes ahead when a style other than 0 is chosen or any prompt text was typed;
                    // style 0 with an empty prompt shows the empty-input tip instead.
                    if (any.selectedStyle != 0 || prompt.isNotEmpty()) {

                        // Without a selected image or a callback nothing is generated, yet the
                        // dialog is still dismissed below.
                        if (any.selectedImage != null) {
                            val callback = any.callback
                            if (callback != null) {
                                val style = any.selectedStyle
                                val fragment = callback.fragment
                                // The style is stored on the fragment before its own network
                                // check, so it is kept even when that check fails.
                                fragment.selectedPosition = style
                                val fragmentContext = fragment.context
                                val fragmentOffline = fragmentContext != null && !((fragmentContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected?: false)
                                if (fragmentOffline) {
                                    val toastContext = fragment.requireContext()
                                    val message = fragment.resources.getString(R.string.check_ne)
                                    val toast = e_2.z
                                    if (toast == null) {
                                        e_2.z = Toast.makeText(toastContext, message, Toast.LENGTH_SHORT)
                                    } else {
                                        toast.setText(message)
                                    }
                                    e_2.z!!.show()
                                } else {
                                    // underReview takes shenHe from the stored config and stays
                                    // false when "imageApiModels" is empty.
                                    val apiModels = AppPreferences.sharedPreferences.getString("imageApiModels", "")?: ""
                                    var underReview = false
                                    if (apiModels.isNotEmpty()) {
                                        underReview = Gson().fromJson(apiModels, FireBaseConfig::class.java).shenHe
                                    }
                                    val subscribed = AppPreferences.sharedPreferences.getString("isSubscribed", "")?: ""
                                    // Unsubscribed users with shenHe false go through the ad or
                                    // paywall path; subscribers, or anyone while shenHe is true,
                                    // open the result page directly with mode 1. For example, an
                                    // empty "isSubscribed" with shenHe false and adShow true shows
                                    // the ad confirmation dialog.
                                    if (subscribed.isEmpty() && !underReview) {
                                        val models = AppPreferences.sharedPreferences.getString("imageApiModels", "")?: ""
                                        // With no stored config the paywall ProActivity opens
                                        // instead of any ad.
                                        if (models.isNotEmpty()) {
                                            val adShow = Gson().fromJson(models, FireBaseConfig::class.java).adShow
                                            // adShow true asks first, handing fragment, prompt and
                                            // style to ResultDialogClickListener; adShow false
                                            // calls GenerateFragment.showAdDialog straight away
                                            // with an empty string.
                                            if (adShow) {
                                                val builder = AlertDialog.Builder(fragment.context)
                                                builder.setMessage(fragment.resources.getString(R.string.w_ad_tips))
                                                builder.setPositiveButton("观看广告", ResultDialogClickListener(
                                                    fragment,
                                                    prompt,
                                                    style
                                                )
                                                )
                                                builder.setNegativeButton("不，谢谢", DismissClickListener(1))
                                                val dialog = builder.create()
                                                // Not cancelable, so back presses and outside
                                                // touches cannot close it; only its buttons can.
                                                dialog.setCancelable(false)
                                                dialog.setOnShowListener(DialogColorListener(dialog, fragment, 1))
                                                dialog.show()
                                            } else {
                                                GenerateFragment.showAdDialog(fragment, "")
                                            }
                                        } else {
                                            fragment.startActivity(Intent(fragment.context, ProActivity::class.java))
                                        }
                                    } else {
                                        fragment.openResultPage(style, 1, prompt)
                                    }
                                }
                            }

                        }
                        val shownDialog = any.dialog
                        if (shownDialog is LoadingDialog) {
                            // behavior is created when missing because the !! on the next line
                            // would throw on null.
                            if (shownDialog.behavior == null) {
                                shownDialog.initBehavior()
                            }
                            val hideable = shownDialog.behavior!!.hideable
                        }
                        // Reached after any submission attempt, including the offline and paywall
                        // cases, so the prompt dialog always closes once input was accepted.
                        any.dismiss()
                    } else {
                        // Without a context or resources the click ends here with no toast.
                        val emptyTips = any.context?.resources?.getString(R.string.shuru_null) ?: return
                        val toastContext = any.context!!
                        val toast = e_2.z
                        if (toast == null) {
                            e_2.z = Toast.makeText(toastContext, emptyTips, Toast.LENGTH_SHORT)
                        } else {
                            toast.setText(emptyTips)
                        }
                        e_2.z!!.show()
                    }
                }
            }
            6 -> {
                // An empty product list aborts with a failure toast; a null list is treated as not
                // empty, so it goes on to the purchase.
                val flag: Boolean = SelectionState.productList?.isEmpty()?:false
                if (flag) {
                    any as ProActivity
                    val message = any.resources.getString(R.string.pro_data_fail)
                    val toast = e_2.z
                    if (toast == null) {
                        e_2.z = Toast.makeText(any, message, Toast.LENGTH_SHORT)
                    } else {
                        toast.setText(message)
                    }
                    e_2.z!!.show()
                    return
                }
                any as ProActivity
                // Plan 0 buys the annual package and any other value the weekly one; with no
                // offering or package nothing happens.
                val selected = if (any.selectedPlan == 0) {
                    any.offering?.annual
                } else {
                    any.offering?.weekly
                }

                if (selected != null) {
                    val builder = PurchaseParams.Builder(any, selected)
                    // Errors are reported to PurchaseErrorCallback holding the activity, and
                    // successes to PurchaseSuccessCallback.
                    Purchases.sharedInstance.purchaseWith(builder.build(), PurchaseErrorCallback(any), PurchaseSuccessCallback())
                }
            }
            7 -> {
                any as ResultImageActivity
                val connectivity = any.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (!(connectivity.activeNetworkInfo?.isConnected?: false)) {
                    val message = any.resources.getString(R.string.check_ne)
                    val toast = e_2.z
                    if (toast == null) {
                        e_2.z = Toast.makeText(any, message, Toast.LENGTH_SHORT)
                    } else {
                        toast.setText(message)
                    }
                    e_2.z!!.show()
                } else {
                    val page = any.fromPage
                    // fromPage 2 only finishes the activity; page 1 uses the stored history entry,
                    // and other pages have none, so they count as not aiHead.
                    if (page.toInt() != 2) {
                            val history: HistoryBean? = if (page == 1) {
                                any.historyBean
                            } else null
                            val style = history?.style
                            // Styles containing "aiHead" return result 10011 with RESULT_OK to the
                            // caller and finish; all others regenerate from the prompt.
                            if (style == null || !style.contains("aiHead")) {
                                val promptInput = (any.getBinding() as ResultImageBinding).promptInput
                                // The prompt is trimmed first, so input made only of spaces counts
                                // as empty.
                                if (promptInput.text.toString().trim().isNotEmpty()) {
                                    // Subscribers regenerate with type 1, while non-subscribers
                                    // see the ad dialog when adShow is true and regenerate with
                                    // type 0 when it is false. When no config is stored, they are
                                    // sent to ProActivity instead.
                                    if ((AppPreferences.sharedPreferences.getString("isSubscribed", "")?: "").isNotEmpty()) {
                                        any.type = 1
                                        any.refreshState()
                                    } else {
                                        val apiModels = AppPreferences.sharedPreferences.getString("imageApiModels", "")?: ""
                                        if (apiModels.isNotEmpty()) {
                                            val adShow = Gson().fromJson(apiModels, FireBaseConfig::class.java).adShow
                                            if (adShow) {
                                                any.showAdDialog(0)
                                            } else {
                                                any.type = 0
                                                any.refreshState()
                                            }
                                        } else {
                                            any.startActivity(Intent(any, ProActivity::class.java))
                                        }
                                    }
                                } else {
                                    // This branch makes a fresh Toast instead of reusing the one
                                    // in e_2.z.
                                    Toast.makeText(
                                        any,
                                        any.resources.getString(R.string.shuru_null),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                val intent = Intent()
                                intent.putExtra("result", 10011)
                                any.setResult(Activity.RESULT_OK, intent)
                                any.finish()
                            }
                        } else {
                            any.finish()
                        }
                }
            }
            8 -> {
                any as GenerateFragment
                // With no image chosen the upload tip is shown; without a context the click ends
                // silently.
                if (any.selectedImageUri == null) {
                    val tips = any.context?.resources?.getString(R.string.up_load_image_tips)?: return
                    val toastContext = any.context!!
                    val toast = e_2.z
                    if (toast == null) {
                        e_2.z = Toast.makeText(toastContext, tips, Toast.LENGTH_SHORT)
                    } else {
                        toast.setText(tips)
                    }
                    e_2.z!!.show()
                } else {
                    val dialog = PromptDialog()
                    // The dialog receives the image and a holder wrapping this fragment, which the
                    // prompt branch above later reads back as callback.fragment.
                    dialog.selectedImage = any.selectedImageUri
                    dialog.callback = GenerateFragmentHolder(any)
                    dialog.show(any.childFragmentManager, dialog.tag)
                }
            }
            else -> {
                // Switches to a new HomeFragment at position 0 only when hosted by MainActivity;
                // any other host ignores the click.
                any as HistoryFragment
                val activity = any.activity
                if (activity is MainActivity) {
                    activity.showFragment(0, HomeFragment())
                }
            }
        }
    }

}

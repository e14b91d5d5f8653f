/*
 * Handles taps on the home screen's option views, with position choosing the action. Position 0
 * puts a random saved prompt into the input, 1 and any position outside 0 to 6 open ProActivity, 2
 * opens SetActivity, 4 shows ArtModelDialog, 5 clears the input, and 6 starts the result screen
 * with argument 0 and closes the tips dialog. Position 3 is the generate path. It checks
 * connectivity, reads the FireBaseConfig JSON stored under imageApiModels and rejects a blank
 * prompt. It then either starts the result screen with argument 1 or sends a user without a
 * subscription value to an ad prompt, the tips dialog or ProActivity.
 */
package app.history

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast
import app.data.AppPreferences
import app.result.DialogColorListener
import app.result.DismissClickListener
import app.ui.dialog.ArtModelDialog
import com.bumptech.glide.e_2
import com.google.gson.Gson
import com.torravex.art.fantasy.R
import com.torravex.art.fantasy.bean.FireBaseConfig
import com.torravex.art.fantasy.ui.ProActivity
import com.torravex.art.fantasy.ui.SetActivity
import kotlin.random.Random

/**
 * Position is fixed at construction, so each option view needs its own listener instance.
 */
class OptionClickListener(
    private val fragment: HomeFragment, private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (position) {
            0 -> {
                // The index falls in 0 until prompts.size; with no prompts the input stays as it is.
                val prompts = fragment.prompts
                if (!prompts.isNullOrEmpty()) {
                    val prompt = prompts[Random.nextInt(prompts.size)]
                    fragment.binding.promptInput.setText(prompt?.prompt)
                }
            }

            1 -> {
                val intent = Intent(fragment.context, ProActivity::class.java)
                fragment.startActivity(intent)
            }

            2 -> {
                val itent = Intent(fragment.context, SetActivity::class.java)
                // Here the start goes through the context's safe call, so nothing happens when the
                // fragment has no context.
                fragment.context?.startActivity(itent)
            }

            3 -> {
                // The flag starts as true, so a fragment without a context skips the offline toast
                // and carries on down the path.
                var isConnected = true
                fragment.context?.let {
                    val connectivityManager =
                        it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetworkInfo =
                        connectivityManager.activeNetworkInfo
                    isConnected =
                        activeNetworkInfo != null && activeNetworkInfo.isConnected
                }

                if (isConnected.not()) {
                    val context = fragment.requireContext()
                    val text = fragment.resources.getString(R.string.check_ne)
                    // Reuse the shared toast instead of stacking new ones
                    val toast = e_2.z
                    if (toast == null) {
                        e_2.z = Toast.makeText(context, text, Toast.LENGTH_SHORT)
                    } else {
                        toast.setText(text)
                    }
                    e_2.z!!.show()
                    return
                }

                // A missing key yields an empty string, and the && means Gson only parses a
                // non-empty value; a missing config therefore leaves shenHe false.
                val imageApiModels = AppPreferences.sharedPreferences.getString("imageApiModels", "") ?: ""

                val shenHe = imageApiModels.isNotEmpty()
                        && Gson().fromJson(imageApiModels, FireBaseConfig::class.java).shenHe

                // The prompt is trimmed, so input made only of spaces counts as empty.
                val prompt = fragment.binding.promptInput.text.toString().trim()

                if (prompt.isEmpty()) {
                    fragment.context?.let {
                        val toast = e_2.z
                        if (toast == null) {
                            e_2.z = Toast.makeText(
                                it, it.resources.getString(R.string.shuru_null), Toast.LENGTH_SHORT
                            )
                        } else {
                            toast.setText(it.resources.getString(R.string.shuru_null))
                        }
                        e_2.z!!.show()
                    }
                    return
                }


                val isSubscribed = AppPreferences.sharedPreferences.getString("isSubscribed", "") ?: ""
                // Any non-empty stored subscription value counts as subscribed, and either that or
                // shenHe skips every ad and tips branch.
                if (isSubscribed.isNotEmpty() || shenHe) {
                    fragment.startResultActivity(1)
                } else {

                    val adConfig = AppPreferences.sharedPreferences.getString("imageApiModels", "") ?: ""

                    // With no stored config, the user goes straight to ProActivity; otherwise
                    // adShow picks between the ad dialog and the tips dialog.
                    if (adConfig.isNotEmpty()) {
                        val showAd = Gson().fromJson(adConfig, FireBaseConfig::class.java).adShow

                        if (showAd) {
                            val builder = AlertDialog.Builder(fragment.context)
                            builder.setMessage(fragment.resources.getString(R.string.w_ad_tips))
                                .setPositiveButton(
                                    fragment.resources.getString(R.string.ad_yes),
                                    AdLoadDialogClickListener(fragment)
                                )

                            builder.setNegativeButton(
                                fragment.resources.getString(R.string.ad_no), DismissClickListener(2)
                            )
                            val dialog = builder.create()
                            // Since the dialog is not cancelable, back presses and outside taps
                            // are ignored and one of the two buttons must be chosen.
                            dialog.setCancelable(false)
                            dialog.setOnShowListener(DialogColorListener(dialog, fragment, 2))
                            dialog.show()
                        } else {
                            fragment.showTipsDialog()
                        }
                    } else {
                        fragment.startActivity(Intent(fragment.context, ProActivity::class.java))
                    }


                }
            }

            4 -> {
                val dialog = ArtModelDialog()
                // The callback is set before show, so it is in place for any selection made in the
                // dialog.
                dialog.styleCallback = AdLoadCallback2(fragment)
                dialog.show(fragment.childFragmentManager, dialog.tag)
            }

            5 -> {
                fragment.binding.promptInput.text?.clear()
            }

            6 -> {
                fragment.startResultActivity(0)
                // The dismiss calls here and below do nothing when the fragment holds no tips
                // dialog.
                fragment.tipsDialog?.dismiss()
            }

            else -> {
                fragment.startActivity(Intent(fragment.context, ProActivity::class.java))
                fragment.tipsDialog?.dismiss()

            }
        }
    }

}

/*
 * Handles clicks on the result-image page. The action code set at construction picks what a click
 * does, so each button gets its own instance. Deleting goes through a Room database shared via
 * NavigationHelper. Saving depends on two preference values. Reporting writes an entry through the
 * activity's report manager while a ReportDialog is shown.
 */
package app.result

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.room.Room
import app.coroutine.CoroutineLauncher
import app.data.AppPreferences
import app.database.ServerValue
import com.google.gson.Gson
import com.torravex.art.fantasy.bean.FireBaseConfig
import com.torravex.art.fantasy.data.HistoryDB
import com.torravex.art.fantasy.ui.ProActivity
import com.torravex.art.fantasy.ui.ResultImageActivity
import com.torravex.art.fantasy.ui.dialog.ReportDialog
import app.ui.NavigationHelper
import kotlinx.coroutines.Dispatchers

/**
 * 结果页按钮点击事件处理器
 */
class ResultActionListener(private val activity: ResultImageActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0 closes the page, 1 deletes the entry, 2 saves the image or gates it, and any other value
        // reports the content.
        when (action) {
            0 -> {
                // 关闭页面
                activity.finish()
            }
            1 -> {
                // 删除历史记录
                activity.run {
                    // Double-checked creation: the outer test skips the lock once the database
                    // exists, and the inner test stops a second thread that also passed the outer
                    // test from building another instance.
                    if (NavigationHelper.historyDb == null) {
                        synchronized(NavigationHelper::class) {
                            if (NavigationHelper.historyDb == null) {
                                NavigationHelper.historyDb = Room.databaseBuilder(applicationContext, HistoryDB::class.java, "image").build()
                            }
                        }
                    }
                    val historyDB = NavigationHelper.historyDb
                    // Null only when the shared database is null, and passed on unchecked.
                    val historyDao = historyDB?.historyDao()

                    // Room rejects main-thread queries by default, so the delete runs on the IO
                    // dispatcher in the activity's lifecycle scope.
                    CoroutineLauncher.launch(lifecycleScope, Dispatchers.IO, SaveHistoryCoroutine(historyDao, activity, null), 2)
                }
            }
            2 -> {
                // 已订阅或审核模式下直接保存，否则看广告或进入订阅页
                activity.run {
                    val sharedPreferences1 = AppPreferences.sharedPreferences
                    val shenHe = sharedPreferences1.getString("imageApiModels", "")
                    // shenHe comes from the JSON config stored under imageApiModels. A missing or
                    // empty entry counts as false.
                    val shenHeData = if (!shenHe.isNullOrEmpty()) {
                        Gson().fromJson<FireBaseConfig>(shenHe, FireBaseConfig::class.java).shenHe
                    } else {
                        false
                    }
                    // Saves when isSubscribed holds any non-empty string or shenHe is true.
                    // Example: with isSubscribed empty and shenHe false, the test is !(true &&
                    // true) = false, so the branch below runs.
                    if (!(AppPreferences.sharedPreferences.getString("isSubscribed", "").isNullOrEmpty() && !shenHeData)) {
                        saveImage()
                    } else {
                        val sharedPreferences = AppPreferences.sharedPreferences
                        val imageApiModels = sharedPreferences.getString("imageApiModels", "") ?: ""
                        // The config is parsed again here. With adShow true the ad dialog opens;
                        // with no config, or adShow false, the subscription page opens.
                        if (imageApiModels.isNotEmpty() && Gson().fromJson(imageApiModels, FireBaseConfig::class.java).adShow) {
                            activity.showAdDialog(1)
                        } else {
                            activity.startActivity(Intent(activity, ProActivity::class.java))
                        }
                    }
                }
            }
            else -> {
                // 举报图片
                activity.run {
                    val contentId = activity.inputText.toString()

                    val reportManager = activity.reportManager

                    val onSuccess: () -> Unit = {
                        ReportSuccessCallback(activity).invoke()
                    }
                    // Both failure paths, a null key and a thrown exception, end here. This closes
                    // the dialog and shows the message as a toast.
                    val onError: (String) -> Unit = { error ->
                        activity.reportDialog?.dismiss()
                        Toast.makeText(activity, "举报失败，请重试$error", Toast.LENGTH_SHORT).show()
                    }
                    val repo = reportManager.repo

                    // The dialog is created once per activity and reused for later reports.
                    if (activity.reportDialog == null) {
                        activity.reportDialog = ReportDialog(activity)
                    }
                    activity.reportDialog?.show()

                    try {
                        // A fresh child key under reports is generated first, and the entry is
                        // written at that key.
                        val reportId = repo.child("reports").push().key
                        if (reportId == null) {
                            onError("生成报告ID失败")
                        } else {
                            val reportData = hashMapOf(
                                "contentId" to contentId,
                                "timestamp" to ServerValue.TIMESTAMP
                            )

                            // The write finishes later: onClick returns at once with the dialog
                            // shown, and the outcome arrives through these listeners.
                            repo.child("reports").child(reportId).setValue(reportData)
                                .addOnSuccessListener {
                                    onSuccess()
                                }
                                .addOnFailureListener {
                                    onError("提交失败，${it}")
                                }
                        }
                    } catch (e: Exception) {
                        // Catches only exceptions thrown while the write is being set up. Failures
                        // of the write itself arrive through the failure listener.
                        onError("发生错误: " + e.message)
                    }
                }
            }
        }
    }
}

/*
 * Shows a generated image, either a saved history entry passed in the launch Intent or a new
 * generation started from a prompt, while a timer and a sliding bar animate the wait. initData
 * picks the mode from the fromPage extra and submits the prompt to HistoryViewModel.
 * observeViewModel hands each of the view model's LiveData streams to ResultCallback with its own
 * code. refreshState restarts a generation from the prompt on screen. saveImage writes a
 * watermarked JPEG to shared or app storage, and saveHistory stores a HistoryBean in a Room
 * database built on first use; fromPage, stylePosition and inputText are shared state set in
 * initData and read by these later steps.
 */
package com.torravex.art.fantasy.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.room.Room

import app.coroutine.CoroutineLauncher

import app.data.AppPreferences

import com.bumptech.glide.Glide
import com.bumptech.glide.e_2
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.torravex.art.fantasy.R
import com.torravex.art.fantasy.bean.FireBaseConfig
import com.torravex.art.fantasy.bean.HistoryBean
import com.torravex.art.fantasy.data.HistoryDB
import com.torravex.art.fantasy.widget.FontTextView

import views.ViewFinder

import ui.listener.ClickHandler

import app.state.SelectionState

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer

import base.BaseActivity

import app.ui.NavigationHelper

import app.databinding.ResultImageBinding

import com.torravex.art.fantasy.ui.dialog.ReportDialog

import app.ads.AdManager

import app.result.AdLoadClickListener
import app.result.AnimationEndListener
import app.result.DialogColorListener
import app.result.DismissClickListener
import app.result.ImageLifecycleObserver
import app.result.ImageLoadListener
import app.result.CallbackAdapter as ObserverAdapter
import app.result.ProgressTask
import app.result.ResultActionListener
import app.database.ReportManager
import app.result.ResultCallback
import app.result.SaveHistoryTask

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers

import app.util.Watermark

import app.viewmodel.HistoryViewModel
import app.viewmodel.ImageUploadTask

/**
 * fromPage 1 opens a stored entry and 2 is the selfie path; any other value, 0 by default,
 * generates from text. initData, refreshState and saveHistory all branch on these values.
 */
class ResultImageActivity : BaseActivity<ResultImageBinding, HistoryViewModel>() {
    val maxCount = 5
    var inputText: String? = null
    /**
     * -1 means no style. faceStyleList is read one below this value (position 1 is item 0), while
     * styleNames is indexed by it directly.
     */
    var stylePosition = -1
    @JvmField var timer: Timer? = null
    /**
     * Reset to 0.0 whenever startTimer runs.
     */
    @JvmField var progress = 0.0
    /**
     * Built on the first startLoading call and reused afterwards; later calls cancel it and start
     * it again.
     */
    @JvmField var progressAnimator: AnimatorSet? = null
    @JvmField var adDialog: AlertDialog? = null
    var adManager: AdManager? = null

    @JvmField var reportDialog: ReportDialog? = null

    @JvmField var fromPage = 0
    @JvmField var imagePath: String? = ""
    @JvmField var type = 0
    /**
     * Taken from the Intent in history mode, and replaced by the new entry in saveHistory.
     */
    @JvmField var historyBean: HistoryBean? = null
    /**
     * Defaults to 60 and is replaced in initListeners only when the stored config has adFail set
     * to true.
     */
    @JvmField var initialTime = 60
    var uri: String = ""
    val reportManager = ReportManager()
    /**
     * One entry is picked at random and appended to the prompt when the chosen selfie style is
     * named sketch.
     */
    val drawingStyles = listOf(
            "Chiaroscuro Drawing",
            "Contour Drawing",
            "Line Drawing",
            "Structural Drawing",
            "Plein Air Drawing"
    )


    /**
     * Each id is stored just before its lookup, so when a lookup fails and the labeled block is
     * left early, id still names the missing view for the exception. card_image, ll_progress and
     * tv_tips must be present but are not passed to the binding.
     */
    override fun inflateBinding(): ResultImageBinding {
        val view = layoutInflater.inflate(R.layout.activity_result_image, null, false)
        var id = R.id.card_delete
        // 逐个查找必需的子 View，缺失时记录其 id 并抛出异常
        run missingId@{
            val cardDelete = ViewFinder.findChildViewById(view, id) as MaterialCardView? ?: return@missingId
            id = R.id.card_down
            val cardDown = ViewFinder.findChildViewById(view, id) as MaterialCardView? ?: return@missingId
            id = R.id.card_generate
            val cardGenerate = ViewFinder.findChildViewById(view, id) as MaterialCardView? ?: return@missingId
            id = R.id.card_image
            ViewFinder.findChildViewById(view, id) as MaterialCardView? ?: return@missingId
            id = R.id.cl_result
            val clResult = ViewFinder.findChildViewById(view, id) as ConstraintLayout? ?: return@missingId
            id = R.id.close
            val close = ViewFinder.findChildViewById(view, id) as AppCompatImageView? ?: return@missingId
            id = R.id.et_input
            val etInput = ViewFinder.findChildViewById(view, id) as MaterialTextView? ?: return@missingId
            id = R.id.fl_ad
            val flAd = ViewFinder.findChildViewById(view, id) as FrameLayout? ?: return@missingId
            id = R.id.ft_ad_content
            val ftAdContent = ViewFinder.findChildViewById(view, id) as FontTextView? ?: return@missingId
            id = R.id.ft_wait
            val ftWait = ViewFinder.findChildViewById(view, id) as FontTextView? ?: return@missingId
            id = R.id.iv_ad
            val ivAd = ViewFinder.findChildViewById(view, id) as AppCompatImageView? ?: return@missingId
            id = R.id.iv_image
            val ivImage = ViewFinder.findChildViewById(view, id) as AppCompatImageView? ?: return@missingId
            id = R.id.jubao
            val jubao = ViewFinder.findChildViewById(view, id) as MaterialTextView? ?: return@missingId
            id = R.id.ll_ima_loading
            val llImaLoading = ViewFinder.findChildViewById(view, id) as LinearLayout? ?: return@missingId
            id = R.id.ll_input
            val llInput = ViewFinder.findChildViewById(view, id) as LinearLayout? ?: return@missingId
            id = R.id.ll_progress
            ViewFinder.findChildViewById(view, id) as LinearLayout? ?: return@missingId
            id = R.id.rl_load
            val rlLoad = ViewFinder.findChildViewById(view, id) as ConstraintLayout? ?: return@missingId
            id = R.id.sci_fi_bar
            val sciFiBar = ViewFinder.findChildViewById(view, id) ?: return@missingId
            id = R.id.title
            val title = ViewFinder.findChildViewById(view, id) as FontTextView? ?: return@missingId
            id = R.id.tv_command
            val tvCommand = ViewFinder.findChildViewById(view, id) as FontTextView? ?: return@missingId
            id = R.id.tv_time
            val tvTime = ViewFinder.findChildViewById(view, id) as FontTextView? ?: return@missingId
            id = R.id.tv_tips
            ViewFinder.findChildViewById(view, id) as FontTextView? ?: return@missingId
            id = R.id.v_down_bg
            val vDownBg = ViewFinder.findChildViewById(view, id) ?: return@missingId
            return ResultImageBinding(
                view as ConstraintLayout,
                cardDelete, cardDown, cardGenerate, clResult, close,
                etInput, flAd, ftAdContent, ftWait, ivAd,
                ivImage, jubao, llImaLoading, llInput,
                rlLoad, sciFiBar, title, tvCommand, tvTime,
                vDownBg
            )
        }
        // Reached only after an early exit from the block; the last id tried becomes its resource
        // name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getViewModelClass(): Class<HistoryViewModel> {
        return HistoryViewModel::class.java
    }
    

    override fun initData() {
       // fromPage 1 shows the saved entry at once; any other value starts a generation.
       fromPage = intent.getIntExtra("fromPage", 0)
        type = intent.getIntExtra("type", 0)
        if (fromPage == 1) {
            binding.clResult.visibility = View.VISIBLE
            binding.rlLoad.visibility = View.GONE
            historyBean = intent.getParcelableExtra<HistoryBean>("historyBean")
            binding.etInput.text = historyBean?.propmt
            val imageByte = historyBean?.image
            // Stored bytes take priority; picUrl is loaded from the network only when there are no
            // bytes.
            if (imageByte != null && imageByte.isNotEmpty()){
                val bitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.size)
                binding.ivImage.setImageBitmap(bitmap)
            } else if (historyBean != null && historyBean?.picUrl != null){
                loadRemoteImage(historyBean?.picUrl.toString())
            }
            binding.title.text = resources.getString(R.string.image_result)
            binding.cardDelete.visibility = View.VISIBLE
        } else {
            binding.cardDelete.visibility = View.GONE
            binding.clResult.visibility = View.GONE
            binding.rlLoad.visibility = View.VISIBLE

            inputText = intent.getStringExtra("input")
            stylePosition = intent.getIntExtra("stylePosition", -1)
            // A missing extra becomes the text "null" through toString, not an empty string.
            uri = (intent.getStringExtra("uri") as String?).toString()
            // Only the text before the "#!@" marker is shown: "cat#!@tail" shows as "cat".
            // saveHistory cuts the stored prompt the same way.
            binding.etInput.text = inputText?.let {
                it.substringBefore("#!@")
            }

            // The loading view and timer start before the prompt is submitted.
            startLoading()
            // 判断是否需要追加文案
            if (inputText != null) {
                if (fromPage == 2) { //自拍模式
                    var beginText = inputText
                    // stylePosition 3 reads faceStyleList item 2, and 0 or -1 sends the prompt
                    // unchanged.
                    if (stylePosition > 0) {
                        // 获取 FaceStyleDataItem 实例
                        val styleItem = SelectionState.faceStyleList?.get(stylePosition - 1)
                        // 检查 name 是否为 "sketch"
                        if (styleItem?.name == "sketch") {
                            // 如果是 "sketch"，则随机选择一个字符串追加到 input_text 上
                            beginText = "$inputText${drawingStyles.random()}"
                        } else {
                            // 如果不是 "sketch"，则追加 content 到 input_text 上
                            beginText = "$inputText${SelectionState.faceStyleList?.get(stylePosition - 1)?.content}"
                        }
                    }
                    beginText?.let { viewModel.submitPrompt(it) }
                } else {
                    viewModel.submitPrompt(inputText!!)
                }

            }
        }
        // Selfie results, and history entries whose style contains aiHead (the value saveHistory
        // stores for fromPage 2), hide the prompt row and the command text.
        if (fromPage == 2 || (fromPage == 1 && historyBean?.style != null && historyBean?.style?.let {
                it.contains("aiHead")
            } == true)
        ) {

            binding.llInput.visibility = View.GONE
            binding.tvCommand.visibility = View.GONE
        } else {

            binding.llInput.visibility = View.VISIBLE
            binding.tvCommand.visibility = View.VISIBLE
        }
    }

    override fun initListeners() {
        adManager = AdManager(this)
        //获取广告等待时间广告加载失败时旧需要轮询的时间
        val sp = AppPreferences.sharedPreferences
        // The config is JSON stored under imageApiModels; an empty or missing value leaves
        // initialTime at 60.
        val imageApiModels = sp.getString("imageApiModels", "") ?: ""
        if (imageApiModels.isNotEmpty()) {
            val json =
                Gson().fromJson<FireBaseConfig>(
                    imageApiModels,
                    FireBaseConfig::class.java
                )
            json?.let {
                if (it.adFail == true) {
                    initialTime = it.initialTime
                }
            }
        }
        lifecycle.addObserver(ImageLifecycleObserver(binding))

        // Four buttons share ResultActionListener, each with its own code: close 0, delete 1,
        // download 2 and the report text 3. The generate card uses ClickHandler with code 7.
        binding.close.setOnClickListener(ResultActionListener(this, 0))

        binding.cardGenerate.setOnClickListener(ClickHandler(this, 7))

        binding.cardDelete.setOnClickListener(ResultActionListener(this, 1))

        binding.cardDown.setOnClickListener(ResultActionListener(this, 2))

        binding.jubao.setOnClickListener(ResultActionListener(this, 3))
    }

    fun loadRemoteImage(imagePath: String) {
        binding.ivImage.visibility = View.VISIBLE
        binding.llImaLoading.visibility = View.VISIBLE
        // Requests time out after 30 000 ms, and delay 0 is passed on to the load listener.
        val options = RequestOptions().timeout(30 * 1000)
        loadImage(
            imagePath,
            binding.ivImage,
            options,
            0
        )
    }

    fun loadImage(imagePath: String, imageView: AppCompatImageView, opt: RequestOptions, delay: Int) {
        // asBitmap puts a Bitmap into the view, the form that saveImage later casts the drawable
        // back to. ImageLoadListener gets the same delay, view, options and path as this request.
        Glide.with(imageView.context)
            .asBitmap()
            .load(imagePath)
            .apply(opt)
            .listener(ImageLoadListener(delay, imageView, opt, this, imagePath))
            .into(imageView)
    }


    fun logLoadFailure(originalPath: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle().apply {
            // The path is both the event name and the bundle key, with a fixed string as the
            // value.
            putString(originalPath, "\u52a0\u8f7d\u5931\u8d25")
        }
        firebaseAnalytics.logEvent(originalPath, bundle)
    }

    override fun observeViewModel() {
        // Each stream goes to ResultCallback with its own code: image 5, prompt 3, error 0,
        // warning 1, ad state 2. With this activity as the owner, values arrive only while it is
        // started.
        viewModel.imageResult.observe(this, ObserverAdapter(0, ResultCallback(this, 5)))
        viewModel.promptResult.observe(this, ObserverAdapter(0, ResultCallback(this, 3)))
        viewModel.errorMessage.observe(this, ObserverAdapter(0, ResultCallback(this, 0)))
        viewModel.warningMessage.observe(this, ObserverAdapter(0, ResultCallback(this, 1)))
        viewModel.adState.observe(this, ObserverAdapter(0, ResultCallback(this, 2)))

    }


    /**
     * value is kept in imagePath. The height comes from the chosen aspect ratio at a fixed width
     * of 1024.
     */
    fun generateImage(value: String?) {
        imagePath = value
        // With no selectedRadio the picture is square.
        val ratio =
            SelectionState.selectedRadio?.let { it.h / it.w!! } ?: 1f
        var iRWidth = 1024
        var iRHeight = (ratio * iRWidth).toInt()

        // Rounds the height down to a multiple of 8. A ratio of 0.7 gives 716, and 716 - 4 = 712;
        // a ratio of 1 keeps 1024.
        iRHeight -= (iRHeight % 8)
        //如果fromPage是2则是自拍图片请求
        var token = ""
        // The selfie path does not send the computed size; it uploads the picture at uri through
        // ImageUploadTask in the view model's scope.
        if (fromPage == 2) {
            val imageUri = Uri.parse(uri)
            CoroutineLauncher.launch(viewModel.viewModelScope, null, ImageUploadTask(viewModel, this, imageUri, null), 3)
        } else {
            viewModel.generateImage(iRWidth, iRHeight, value, this, fromPage == 2, token)
        }

    }

    /**
     * The dialog cannot be cancelled, so the user must press the positive button
     * (AdLoadClickListener with adType) or the negative one. DialogColorListener runs once the
     * dialog is shown.
     */
    fun showAdDialog(adType: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(resources.getString(R.string.w_ad_tips))
        builder.setPositiveButton("\u89c2\u770b\u5e7f\u544a", AdLoadClickListener(this, adType))
        builder.setNegativeButton("\u4e0d\uff0c\u8c22\u8c22", DismissClickListener(0))
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.setOnShowListener(DialogColorListener(dialog, this, 0))
        dialog.show()
    }

    /**
     * An empty url keeps the layout's own dialog text; the cancel text only dismisses the dialog.
     */
    fun showErrorDialog(url: String) {

        val builder = AlertDialog.Builder(this, R.style.AlertDialogCustom)
        val view = layoutInflater.inflate(R.layout.nfw_dialog_layout, null)

        val textEt = view.findViewById<FontTextView>(R.id.dialog_text)
        if (url.length != 0) {
            textEt.text = url
        }

        val cancelTv = view.findViewById<FontTextView>(R.id.cancel)
        builder.setView(view)
        val dialog = builder.create()
        cancelTv.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    fun startLoading() {
        val sp = AppPreferences.sharedPreferences
        // 从SharedPreferences中获取名为"time_delay"的整型值
        var delayTime = sp.getInt("time_delay", 0)
        if (type == 0) {
            delayTime += 240
            val delayMinutes = delayTime / 60
        }
        // Type 0 shows the ad_fail_tips text, and other types show the generation wait text.
        binding.ftWait.text = resources.getString(if (type == 0) R.string.ad_fail_tips else R.string.waiting_tips_gen)
        startTimer()
        if (progressAnimator == null) {
            // The travel distance is the full screen width in pixels, taken from system display
            // metrics.
            val targetOffset = Resources.getSystem().displayMetrics.widthPixels
            val sciFiBar = findViewById<View>(R.id.sci_fi_bar)
            val animatorRoate =
                ObjectAnimator.ofFloat(sciFiBar, "translationX", 0f, targetOffset.toFloat())
                    .setDuration(1000)
            // This step runs from minus the width to 0 with zero duration, so after crossing the
            // screen in 1000 ms the bar snaps back to its start.
            val movingOutAnimator = ObjectAnimator.ofFloat(
                sciFiBar, "translationX", (-targetOffset).toFloat(),
                0f
            ).setDuration(0)
            progressAnimator = AnimatorSet().apply {
                // 设置动画序列，移动out后再移动in
                playSequentially(
                    animatorRoate,
                    movingOutAnimator
                )
                addListener(AnimationEndListener())
            }
        }
        // Cancelling first means a repeat call restarts the sequence from the beginning.
        progressAnimator?.cancel()
        progressAnimator?.start()
    }

    /**
     * Stops the progress timer and marks the view model's polling state inactive once the screen
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        resumed = false
        timer?.cancel()
        viewModel.pollingState.active = false
    }

    override fun onBackPressed() {
        val resultIntent = Intent()
        // Returns result 10010 with RESULT_OK so the caller can tell that this screen was left
        // with Back.
        resultIntent.putExtra("result", 10010)
        setResult(Activity.RESULT_OK, resultIntent)
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // 获取SharedPreferences实例
        val sharedPref = AppPreferences.sharedPreferences
        // Any non-empty isSubscribed value hides the ad image and text. The check runs on every
        // resume, so a change made on another screen shows on return.
        val isSubscribed = sharedPref.getString("isSubscribed", "")?:""
        if (isSubscribed.isNotEmpty()){
            binding.ivAd.visibility = View.GONE
            binding.ftAdContent.visibility = View.GONE
        } else{
            binding.ivAd.visibility = View.VISIBLE
            binding.ftAdContent.visibility = View.VISIBLE
        }
    }

    /**
     * Starts true and is set true again on each onResume; in this class, only onDestroy sets it
     * false.
     */
    var resumed = true
    fun startTimer() {
        // Any running timer is cancelled first, so refreshState, which calls this both directly
        // and through startLoading, ends with only one. java.util.Timer runs ProgressTask on its
        // own background thread, starting at once.
        timer?.cancel()
        timer = Timer()
        progress = 0.0
        timer?.schedule(ProgressTask(this), 0, 10) // 每10毫秒更新一次计时器
    }

    /**
     * Puts the screen back into the loading state and resubmits a prompt built from the text on
     * screen.
     */
    fun refreshState() {
        binding.clResult.visibility = View.GONE
        binding.rlLoad.visibility = View.VISIBLE
        binding.ivImage.visibility = View.GONE
        binding.llImaLoading.visibility = View.VISIBLE
        binding.title.text = resources.getString(R.string.ctating)
        // The prompt is rebuilt from the displayed text on each call, and that text is not changed
        // here, so repeated calls do not stack the style.
        var originalTextValue = binding.etInput.text.toString()

// 检查条件，并根据条件更新 originalTextValue
        if (fromPage == 1 && historyBean?.style != null && historyBean?.style.toString().isNotEmpty() && historyBean?.style.toString() != "null") {
            // saveHistory can store the literal text "null" for a missing style, which is why that
            // value is also excluded before the style is appended.
            originalTextValue = "$originalTextValue${historyBean?.style}"
        } else if (stylePosition > 0 && fromPage != 2) { //自拍不处理
            // styleNames is indexed directly, so position 3 appends styleNames[3].
            originalTextValue = "$originalTextValue${SelectionState.styleNames[stylePosition]}"
        }

// 将更新后的 originalTextValue 赋值给 inputText
        inputText = originalTextValue
        if (fromPage == 2) {
            // A selfie with a style and no text sends only that style's content; otherwise the
            // rebuilt text is sent.
            if (stylePosition <= 0 || originalTextValue.isNotEmpty()) {
                inputText?.let {
                    viewModel.submitPrompt(it)
                }
            } else {
                SelectionState.faceStyleList?.get(stylePosition - 1)?.let {
                    viewModel.submitPrompt(it.content)
                }
            }
        } else {
            viewModel.submitPrompt(originalTextValue)
        }

        startTimer()
        startLoading()
    }


    fun saveImage() {
        // The cast expects ivImage to hold a BitmapDrawable, as set by setImageBitmap or the
        // bitmap load.
        val originalBitmap = (binding.ivImage.drawable as BitmapDrawable).bitmap
        if (originalBitmap != null) {
            val msg = resources.getString(R.string.down_success)
            // The success message shows before the write. A later failure only changes the text of
            // the Toast held in e_2.z.
            val toast = e_2.z
            if (toast == null) {
                e_2.z = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
            } else {
                toast.setText(msg)
            }
            e_2.z!!.show()

            //添加水印
            val watermark =
                resources?.getString(R.string.app_name)?.let { Watermark(it) }
            val appName = resources?.getString(R.string.app_name) ?: ""
            val watermannBitmap = watermark?.addWatermark(
                originalBitmap,
                appName
            )
            //保存
            if (watermannBitmap != null) {
                // 定义图片的文件名
                val fileName = "AiFantasyArt_${System.currentTimeMillis()}.jpg"

                // From Android 10 the image goes through MediaStore; older versions write to the
                // app's own external files directory.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val resolver = contentResolver
                    val values = ContentValues().apply {
                        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                        // DATE_ADDED is in seconds, so the millisecond clock is divided by 1000.
                        put(
                            MediaStore.Images.Media.DATE_ADDED,
                            System.currentTimeMillis() / 1000
                        )
                        put(
                            MediaStore.Images.Media.RELATIVE_PATH,
                            "Pictures/YourAppName"
                        )
                        // IS_PENDING keeps the entry hidden from other apps until the write ends
                        // and the flag is cleared below.
                        put(
                            MediaStore.Images.Media.IS_PENDING,
                            true
                        )
                        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    }

                    val uri =
                        resolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            values
                        )
                    uri?.let {
                        try {
                            val outputStream =
                                resolver.openOutputStream(uri)
                            outputStream?.let {
                                watermannBitmap.compress(
                                    Bitmap.CompressFormat.JPEG,
                                    100,
                                    it
                                )
                                it.close()
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                            // The empty entry is removed, and the shown toast tells of the failure.
                            resolver.delete(uri, null, null)
                            e_2.z?.setText(R.string.down_loading_fail)
                            // Returning skips the IS_PENDING update for the entry that was just
                            // deleted.
                            return
                        }
                        // values is cleared so that the update changes only IS_PENDING.
                        values.clear()
                        values.put(
                            MediaStore.Images.Media.IS_PENDING,
                            false
                        )
                        resolver.update(
                            uri, values, null, null
                        )
                    }
                } else {
                    // The folder is created on demand. mkdir makes only this last level under the
                    // app's external files directory.
                    val directory = File("${getExternalFilesDir(null)}${File.separator}YourAppName")
                    if (!directory.exists()) {
                        directory.mkdir()
                    }

                    val file = File(directory, fileName)
                    try {
                        val outputStream = FileOutputStream(file)
                        watermannBitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            100,
                            outputStream
                        )
                        outputStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // A partly written file is removed when the write fails.
                        file.delete()
                        e_2.z?.setText(R.string.down_loading_fail)
                    }
                }
            }
        } else {
            val msg = resources.getString(R.string.down_loading_fail)
            val toast = e_2.z
            if (toast == null) {
                e_2.z = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
            } else {
                toast.setText(msg)
            }
            e_2.z!!.show()
        }
    }

    fun saveHistory(title: String, imageByte: ByteArray?) {
        // The database is built once under a lock on NavigationHelper. It is checked again inside
        // the lock, so two callers cannot both build it.
        if (NavigationHelper.historyDb == null) {
            synchronized(NavigationHelper::class) {
                if (NavigationHelper.historyDb == null) {
                    NavigationHelper.historyDb = Room.databaseBuilder(
                        applicationContext,
                        HistoryDB::class.java, "image"
                    ).build()
                }
            }
        }

        val db = NavigationHelper.historyDb
        val historyDao = db?.historyDao()
        // Selfie entries are tagged aiHead. New prompts with a style store that style's name;
        // otherwise the current entry's style is kept as text, which is "null" when absent.
        val style = if (fromPage == 2) {
            "aiHead"
        } else {
            if (stylePosition != -1 && fromPage == 0) {
                SelectionState.styleNames[stylePosition]
            } else {
                historyBean?.style.toString()
            }
        }

        // The date is formatted in local time, and the prompt is cut at "#!@" like the shown text.
        historyBean = HistoryBean(
            null,
            title,
            SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.getDefault()
            ).format(Date()),
            inputText?.let { it.substringBefore("#!@") },
            style,
            imageByte
        )
        // historyData receives the new entry before the database write starts.
        viewModel.historyData.value = historyBean!!

        // SaveHistoryTask runs on the IO dispatcher in this activity's lifecycle scope.
        CoroutineLauncher.launch(lifecycleScope, Dispatchers.IO, SaveHistoryTask(historyDao, this, null), 2)

    }


    companion object {
        /** Request code that the screen's callbacks read (unused). */
        const val DEFAULT_CODE = 0
    }

}

/*
 * Handles results delivered to ResultImageActivity, with mode choosing the handler; every branch
 * returns Unit. Mode 0 turns a prompt into a generate request sized from the selected aspect
 * ratio. Mode 1 lets text through only when its toxicity score is under the safe limit, then
 * generates at once or after a stored delay. Mode 2 shows returned image bytes, mode 3 joins a
 * nested JSON array into one string for ResultPresenterCoroutine, and mode 4 closes the report
 * dialog. The default branch parses a JSON reply with a status and output URLs and loads each URL.
 */
package app.result;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import app.coroutine.CoroutineLauncher;
import app.data.AppPreferences;

import app.state.SelectionState;
import app.util.JsonUtils;
import app.viewmodel.HistoryViewModel;
import app.viewmodel.ResultPresenterCoroutine;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.torravex.art.fantasy.R;
import com.torravex.art.fantasy.bean.AttributeScores;
import com.torravex.art.fantasy.bean.BadWordBean;
import com.torravex.art.fantasy.bean.BadWordMessage;
import com.torravex.art.fantasy.bean.FireBaseConfig;
import com.torravex.art.fantasy.bean.ImageResultBean;
import com.torravex.art.fantasy.bean.RadioBean;
import com.torravex.art.fantasy.bean.Score;
import com.torravex.art.fantasy.bean.TOXICITY;
import com.torravex.art.fantasy.ui.ResultImageActivity;

import java.util.List;
import java.util.Timer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;

public final class ResultCallback implements Function1 {
    public final int mode;
    public final ResultImageActivity activity;

    public ResultCallback(ResultImageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int mode = this.mode;
        // defaultString is the empty message given to showErrorDialog on failure paths.
        // stringEquals starts true and is cleared when a string argument is null or empty.
        String defaultString = "";
        boolean stringEquals = true;
        Float ratio = 1f;
        Object heightSafe = ratio;
        ResultImageActivity activity = this.activity;

        switch (mode) {
            case 0:
                String prompt = (String) obj;
                int requestCode1 = ResultImageActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                RadioBean selectedRadio = SelectionState.selectedRadio;
                if (selectedRadio != null) {
                    float h1 = selectedRadio.getH();
                    Float w1 = selectedRadio.getW();
                    // A selected option with a null width throws here rather than falling back to
                    // a square.
                    Intrinsics.checkNotNull(w1);
                    // The ratio is height over width of the selected option. With no selection it
                    // stays 1, a square.
                    ratio = h1 / w1;
                    heightSafe = ratio;
                }
                // Width is fixed; height follows the selected aspect ratio, rounded down to a multiple of 8
                float width = 768f;
                Intrinsics.checkNotNull(heightSafe);
                // Example: an option with h 16 and w 9 gives ratio 1.7778. Then 768 × 1.7778 =
                // 1365.33, truncated to 1365, and 1365 % 8 = 5, so the height sent is 1360. With
                // no selection the height is 768.
                int height = (int) (width * ratio);
                int adjustedHeight = height - (height % 8);
                // When fromPage is 2 the image path gets a "Portraits," prefix; on other pages it
                // is sent unchanged.
                String input = activity.fromPage == 2 ? "Portraits," + activity.imagePath : activity.imagePath;
                HistoryViewModel viewModel1 = activity.getViewModel();
                // String.valueOf turns a null prompt into the text "null" rather than failing.
                viewModel1.generate(768, adjustedHeight, input, activity, 1, String.valueOf(prompt));
                return unit;

            case 1:
                BadWordMessage badWordMessage = (BadWordMessage) obj;
                int requestCode2 = ResultImageActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (badWordMessage != null) {
                    Gson gson = JsonUtils.gson;
                    String jsonStr = badWordMessage.getJsContent();
                    BadWordBean badWord = JsonUtils.gson.fromJson(jsonStr, BadWordBean.class);
                    AttributeScores attrScores = badWord != null ? badWord.getAttributeScores() : null;
                    String model = AppPreferences.getString("imageApiModels", "");
                    // The safe limit comes from the FireBaseConfig JSON saved under
                    // imageApiModels, or is 0.2 when nothing is saved. Example: a score of 0.15
                    // passes a 0.2 limit, but 0.2 itself does not, because the test is strictly
                    // less than.
                    double mInsult = (model.length() > 0) ? new Gson().fromJson(model, FireBaseConfig.class).getSafeLimit() : 0.2;
                    TOXICITY toxicity;
                    Score summaryScore;
                    // Any missing step among attributeScores, TOXICITY and summaryScore leaves
                    // score null, and checkNotNull then throws instead of reaching the error
                    // dialog.
                    Double score = (attrScores == null || (toxicity = attrScores.getTOXICITY()) == null || (summaryScore = toxicity.getSummaryScore()) == null) ? null : summaryScore.getValue();
                    Intrinsics.checkNotNull(score);
                    // Continue only when the toxicity score is below the configured safe limit
                    if (score < mInsult) {
                        int type = activity.type;
                        String content = badWordMessage.getContent();
                        // type 0 means AdLoadClickListener has not set type to 1. In that case the
                        // stored time_delay grows by initialTime and generation waits that many
                        // seconds. Example: with time_delay 0 and initialTime 30, 30 is saved and
                        // generateImage runs after 30,000 ms. The next call reads 30, saves 60 and
                        // waits 60 s.
                        if (type == 0) {
                            Intrinsics.checkNotNullParameter(content, "content");
                            SharedPreferences sp = AppPreferences.sharedPreferences;
                            // AppPreferences must be initialised before this runs; otherwise an
                            // UninitializedPropertyAccessException is thrown.
                            if (sp == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                throw null;
                            }
                            int delay = sp.getInt("time_delay", 0);
                            AppPreferences.save(activity.initialTime + delay, "time_delay");
                            activity.getBinding().tipsText.setText(activity.getResources().getString(R.string.ad_fail_tips));
                            // Posting on the main looper makes the delayed generateImage call run
                            // on the UI thread.
                            new Handler(Looper.getMainLooper()).postDelayed(
                                    () -> activity.generateImage(content),
                                    (delay + activity.initialTime) * 1000
                            );
                        } else {
                            activity.generateImage(content);
                        }
                        return unit;
                    }
                }
                // Reached for a null message or for a score at or above the limit; the error
                // dialog gets an empty message.
                activity.showErrorDialog(defaultString);
                return unit;

            case 2:
                byte[] imageData = (byte[]) obj;
                int requestCode3 = ResultImageActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (imageData != null) {
                    activity.getBinding().loadingView.setVisibility(View.VISIBLE);
                    activity.getBinding().placeholderView.setVisibility(View.GONE);
                    activity.getBinding().resultImage.setVisibility(View.VISIBLE);
                    // decodeByteArray returns null for bytes it cannot decode, which leaves the
                    // view without an image. History is still saved from the raw bytes, with an
                    // empty URL.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                    activity.getBinding().resultImage.setImageBitmap(bitmap);
                    activity.saveHistory("", imageData);
                    // The progress animation is cancelled and then ended, and the activity's Timer
                    // is cancelled.
                    AnimatorSet progressAnimator = activity.progressAnimator;
                    if (progressAnimator != null) progressAnimator.cancel();
                    AnimatorSet progressAnimator2 = activity.progressAnimator;
                    if (progressAnimator2 != null) progressAnimator2.end();
                    Timer timer = activity.timer;
                    if (timer != null) timer.cancel();
                } else {
                    // Null bytes count as failure: the conti_fail_tipsl text goes through the
                    // shared Toast, which is created on first use and given new text afterwards,
                    // and the screen closes.
                    String fail = activity.getResources().getString(R.string.conti_fail_tipsl);
                    Intrinsics.checkNotNullExpressionValue(fail, "getString(...)");
                    Toast toast = com.bumptech.glide.e_2.z;
                    if (toast == null) {
                        com.bumptech.glide.e_2.z = Toast.makeText(activity, fail, Toast.LENGTH_SHORT);
                    } else {
                        toast.setText(fail);
                    }
                    Toast current = com.bumptech.glide.e_2.z;
                    Intrinsics.checkNotNull(current);
                    current.show();
                    activity.finish();
                }
                return unit;

            case 3:
                String resultString = (String) obj;
                int requestCode4 = ResultImageActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null or empty string clears stringEquals, so nothing is parsed and nothing
                // changes.
                if (resultString == null || (resultString.length() == 0)) {
                    stringEquals = false;
                }
                if (stringEquals) {
                    try {
                        // The string must be a JSON array whose first element is an array of
                        // arrays; the first string of each inner array is joined in order.
                        // Example: [[["Hel","x"],["lo","y"]]] gives "Hello". Any parse or shape
                        // error lands in the empty catch, so nothing is launched.
                        JSONArray array = new JSONArray(resultString).getJSONArray(0);
                        if (array != null) {
                            StringBuilder builder = new StringBuilder();
                            int len = array.length();
                            for (int j = 0; j < len; j++) {
                                builder.append(array.getJSONArray(j).getString(0));
                            }
                            HistoryViewModel viewModel2 = activity.getViewModel();
                            String s = builder.toString();
                            Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
                            // The coroutine runs in the view model's viewModelScope, so it is
                            // cancelled when that view model is cleared.
                            CoroutineLauncher.launch(
                                    androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2),
                                    null,
                                    new ResultPresenterCoroutine(viewModel2, s, null),
                                    3
                            );
                        }
                    } catch (Exception e) {
                    }
                }
                return unit;

            case 4:
                String errorMsg = (String) obj;
                int requestCode5 = ResultImageActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(errorMsg, "error");
                // Same effect as ReportSuccessCallback: close reportDialog if there is one and
                // show jubao_success.
                Dialog reportDialog = activity.reportDialog;
                if (reportDialog != null) reportDialog.dismiss();
                Toast.makeText(activity, R.string.jubao_success, Toast.LENGTH_SHORT).show();
                return unit;

            default:
                String inputUrl = (String) obj;
                int requestCode6 = ResultImageActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // This exact literal marker shows the generic error text and ends the screen
                // before any other check runs.
                if (inputUrl != null && inputUrl.equals("url空了")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    activity.finish();
                    return unit;
                }
                // The parsing path is skipped only when the activity came from page 2 and the
                // reply contains "error:"; that reply then falls through to the error dialog with
                // its own text. A null or empty reply also falls through, and the dialog gets an
                // empty message.
                if (activity.fromPage != 2 || inputUrl == null || inputUrl.length() == 0 || !StringsKt.contains(inputUrl.toString(), "error:", false)) {
                    String checkParam = inputUrl;
                    if (checkParam != null && checkParam.length() != 0) {
                        boolean isJson = false;
                        if (checkParam != null) {
                            try {
                                // Text that JsonParser rejects with JsonSyntaxException is treated
                                // as invalid: only the error Toast is shown and no dialog opens.
                                JsonParser.parseString(checkParam);
                                isJson = true;
                            } catch (JsonSyntaxException e) {
                                isJson = false;
                            }
                        }
                        Boolean valid = checkParam != null ? Boolean.valueOf(isJson) : null;
                        Intrinsics.checkNotNull(valid);
                        if (!valid.booleanValue()) {
                            String errText = activity.getResources().getString(R.string.error);
                            Toast toast = com.bumptech.glide.e_2.z;
                            if (toast == null) {
                                com.bumptech.glide.e_2.z = Toast.makeText(activity, errText, Toast.LENGTH_SHORT);
                            } else {
                                toast.setText(errText);
                            }
                            Toast current = com.bumptech.glide.e_2.z;
                            Intrinsics.checkNotNull(current);
                            current.show();
                            return unit;
                        }
                        ImageResultBean imageResultBean = checkParam != null ? JsonUtils.gson.fromJson(checkParam, ImageResultBean.class) : null;
                        // Only a status of exactly "succeeded" loads outputs. Any other status, or
                        // a null bean, shows the bean's error as a short Toast, which reads "null"
                        // when the error is absent.
                        if (Intrinsics.areEqual("succeeded", imageResultBean != null ? imageResultBean.getStatus() : null)) {
                            List<String> outputList = imageResultBean != null ? imageResultBean.getOutput() : null;
                            // A succeeded reply without an output list throws here; an empty list
                            // does nothing more.
                            Intrinsics.checkNotNull(outputList);
                            // Each output URL repeats the whole sequence: save to history, set the
                            // title, show the loading view on the UI thread through
                            // ResultTimerTask mode 0, stop the animator and timer, show
                            // image_result_tips, then load the URL. With several outputs, the last
                            // URL is loaded last.
                            for (String outputUrl : outputList) {
                                activity.saveHistory(outputUrl, null);
                                activity.getBinding().titleText.setText(activity.getResources().getString(R.string.image_result));
                                activity.runOnUiThread(new ResultTimerTask(activity, 0));
                                AnimatorSet timerAnimator = activity.progressAnimator;
                                if (timerAnimator != null) timerAnimator.cancel();
                                AnimatorSet timerAnimator2 = activity.progressAnimator;
                                if (timerAnimator2 != null) timerAnimator2.end();
                                Timer timer = activity.timer;
                                if (timer != null) timer.cancel();

                                String tip3 = activity.getResources().getString(R.string.image_result_tips);
                                Intrinsics.checkNotNullExpressionValue(tip3, "getString(...)");
                                Toast toast = com.bumptech.glide.e_2.z;
                                if (toast == null) {
                                    com.bumptech.glide.e_2.z = Toast.makeText(activity, tip3, Toast.LENGTH_SHORT);
                                } else {
                                    toast.setText(tip3);
                                }
                                Toast current = com.bumptech.glide.e_2.z;
                                Intrinsics.checkNotNull(current);
                                current.show();
                                activity.loadRemoteImage(outputUrl);
                            }
                        } else {
                            Toast.makeText(activity, String.valueOf(imageResultBean != null ? imageResultBean.getError() : null), Toast.LENGTH_SHORT).show();
                        }
                        return unit;
                    }
                }

                String errorTip = inputUrl;
                if (errorTip == null || errorTip.length() == 0) {
                    stringEquals = false;
                }
                // A non-empty reply becomes the dialog message; otherwise the empty defaultString
                // is used.
                activity.showErrorDialog(stringEquals ? errorTip : defaultString);
                return unit;
        }
    }
}

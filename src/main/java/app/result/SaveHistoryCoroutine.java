package app.result;

import android.app.Activity;
import android.content.Intent;

import core.HistoryDao;
import com.torravex.art.fantasy.bean.HistoryBean;
import com.torravex.art.fantasy.ui.ResultImageActivity;

/**
 * Coroutine step that deletes the activity's history entry, then returns RESULT_OK with result
 * 10010 and closes the activity.
 */
public final class SaveHistoryCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ResultImageActivity activity;
    public final HistoryDao historyDao;

    public SaveHistoryCoroutine(HistoryDao historyDao, ResultImageActivity resultImageActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = resultImageActivity;
        this.historyDao = historyDao;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ResultImageActivity resultImageActivity = this.activity;
        return new SaveHistoryCoroutine(this.historyDao, resultImageActivity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveHistoryCoroutine viewModelCoroutine = (SaveHistoryCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body runs directly, and unit is returned whatever it produces.
        viewModelCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);

        ResultImageActivity activity = this.activity;

        // Delete the history entry, then hand the result back to the caller
        HistoryBean bean = activity.historyBean;
        // With no history entry or no dao, nothing is deleted, but the result is still set and the
        // screen closed.
        if (bean != null) {
            HistoryDao dao = this.historyDao;
            if (dao != null) {
                dao.delete(bean);
            }
        }

        Intent intent = new Intent();
        intent.putExtra("result", 10010);
        // The result must be set before finish() for the caller to receive it. -1 is RESULT_OK.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();

        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Serves as the body of a coroutine launch. The constructor captures the dao and the activity's
 * current historyBean, and invoke writes that entry once when the coroutine runs.
 */
package app.result;

import com.torravex.art.fantasy.bean.HistoryBean;
import com.torravex.art.fantasy.ui.ResultImageActivity;

import core.HistoryDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launch block of ResultImageActivity.saveHistory: inserts the entry the activity has just built
 * and leaves the screen showing the picture.
 */
public final class SaveHistoryTask implements Function2<CoroutineScope, Continuation<Object>, Object> {
    public final HistoryDao historyDao;
    public final HistoryBean historyBean;

    public SaveHistoryTask(HistoryDao historyDao, ResultImageActivity activity, Continuation<Object> continuation) {
        this.historyDao = historyDao;
        // The bean is read at construction, so a later reassignment of activity.historyBean does
        // not reach this insert.
        this.historyBean = activity.historyBean;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<Object> continuation) {
        // A null dao or a null bean skips the insert without an error. Either way Unit is
        // returned, so the coroutine completes normally.
        if (historyDao != null && historyBean != null) {
            historyDao.insert(historyBean);
        }
        return Unit.INSTANCE;
    }
}

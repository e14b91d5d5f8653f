package app.result;

import android.content.Intent;

import app.dao.HistoryDaoImpl;
import app.ui.HistoryDao;
import com.torravex.art.fantasy.bean.HistoryBean;
import com.torravex.art.fantasy.ui.ResultImageActivity;

/**
 * Coroutine step that inserts the activity's history entry, then returns RESULT_OK with result
 * 10010 and closes the activity.
 */
public final class SaveHistoryCoroutine extends hb.h_2 implements ob.o_2 {
    public final ResultImageActivity activity;
    public final HistoryDao historyDao;

    public SaveHistoryCoroutine(HistoryDao historyDao, ResultImageActivity resultImageActivity, fb.d_2 continuation) {
        super(2, continuation);
        this.activity = resultImageActivity;
        this.historyDao = historyDao;
    }

    @Override
    public final fb.d_2 create(Object obj, fb.d_2 continuation) {
        ResultImageActivity resultImageActivity = this.activity;
        return new SaveHistoryCoroutine(this.historyDao, resultImageActivity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveHistoryCoroutine viewModelCoroutine = (SaveHistoryCoroutine) create((wb.y_2) obj, (fb.d_2) obj2);
        bb.v_2 unit = bb.v_2.a;
        // The body runs directly, and unit is returned whatever it produces.
        viewModelCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        gb.a_2 suspended = gb.a_2.COROUTINE_SUSPENDED;
        uc.d_2.C(obj);

        ResultImageActivity activity = this.activity;

        // Store the history entry in one transaction, then hand the result back to the caller
        HistoryBean bean = activity.historyBean;
        // With no history entry or no dao, nothing is stored, but the result is still set and the
        // screen closed.
        if (bean != null) {
            HistoryDao dao = this.historyDao;
            if (dao != null) {
                HistoryDaoImpl daoImpl = (HistoryDaoImpl) dao;
                y1.w_2 db = (y1.w_2) daoImpl.database;
                db.b();
                db.c();
                try {
                    y1.e_2 adapter = (y1.e_2) daoImpl.insertAdapter;
                    d2.i_2 stmt = adapter.c();
                    try {
                        adapter.t(stmt, bean);
                        stmt.p();
                    } finally {
                        adapter.q(stmt);
                    }
                    db.n();
                } finally {
                    db.j();
                }
            }
        }

        Intent intent = new Intent();
        intent.putExtra("result", 10010);
        // The result must be set before finish() for the caller to receive it. -1 is RESULT_OK.
        activity.setResult(-1, intent);
        activity.finish();

        return bb.v_2.a;
    }
}

/*
 * Loads every row of the history table as HistoryBean objects inside a Kotlin coroutine body. The
 * query runs synchronously within invokeSuspend, so the coroutine never actually suspends. It
 * returns the filled list, or null when no DAO was supplied.
 */
package app.history;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.torravex.art.fantasy.bean.HistoryBean;

import core.HistoryDao;

import generated.HistoryDao_Impl;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class HistoryLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  public final HistoryDao historyDao;

  public HistoryLoader(HistoryDao historyDao, Continuation continuation) {
    super(2, continuation);
    this.historyDao = historyDao;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Each coroutine start gets a fresh instance bound to the same DAO.
    return new HistoryLoader(this.historyDao, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Runs the new instance immediately with Unit as the resume value; the CoroutineScope argument
    // is only cast.
    return ((HistoryLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resume value is rethrown here, before any database work.
    ResultKt.throwOnFailure(obj);
    Object result = null;
    HistoryDao dao = this.historyDao;
    if (dao != null) {
      HistoryDao_Impl daoImpl = (HistoryDao_Impl) dao;
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM history", 0);
      // Room rejects this blocking query when it is called inside a suspending transaction.
      daoImpl.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(daoImpl.database, query, false, null);
      try {
        // Indexes are resolved once, before the loop. getColumnIndexOrThrow fails if a column is absent.
        int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
        int picUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "picUrl");
        int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
        // The column is named "propmt" in the table, and this string must match it exactly.
        int promptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "propmt");
        int styleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "style");
        int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
        // getCount sizes the list up front; an empty table yields an empty list, not null.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
          Integer uid = null;
          // Every column is null-checked before it is read, so a NULL uid becomes a null Integer
          // rather than 0, and a NULL image becomes a null array.
          if (cursor.isNull(uidIndex)) {
            uid = null;
          } else {
            uid = Integer.valueOf(cursor.getInt(uidIndex));
          }
          String picUrl = null;
          if (cursor.isNull(picUrlIndex)) {
            picUrl = null;
          } else {
            picUrl = cursor.getString(picUrlIndex);
          }
          String time = null;
          if (cursor.isNull(timeIndex)) {
            time = null;
          } else {
            time = cursor.getString(timeIndex);
          }
          String prompt = null;
          if (cursor.isNull(promptIndex)) {
            prompt = null;
          } else {
            prompt = cursor.getString(promptIndex);
          }
          String style = null;
          if (cursor.isNull(styleIndex)) {
            style = null;
          } else {
            style = cursor.getString(styleIndex);
          }
          byte[] image = null;
          if (cursor.isNull(imageIndex)) {
            image = null;
          } else {
            image = cursor.getBlob(imageIndex);
          }
          arrayList.add(new HistoryBean(uid, picUrl, time, prompt, style, image));
        }
        result = arrayList;
      } finally {
        // Runs even when a column lookup throws, so the cursor is closed and the query is returned
        // to Room's pool on every path.
        cursor.close();
        query.release();
      }
    }
    return result;
  }
}

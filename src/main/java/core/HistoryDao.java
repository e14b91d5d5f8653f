/*
 * Declares the two writes used on the history table, insert and delete, each taking one
 * HistoryBean.
 */
package core;

import com.torravex.art.fantasy.bean.HistoryBean;

/**
 * Room DAO of the history table. HistoryDB.historyDao() returns it; HistoryDao_Impl is the implementation.
 */
public interface HistoryDao {

    void insert(HistoryBean historyBean);

    void delete(HistoryBean historyBean);
}

/*
 * Forwards reads and writes of instance to NavigationHelper.historyDb, so both names always see
 * one database reference.
 */
package app.data

import app.ui.NavigationHelper
import com.torravex.art.fantasy.data.HistoryDB

/** The one history database, kept in NavigationHelper.historyDb, under the name the history loader uses. */
object HistoryDbHolder {
    var instance: HistoryDB?
        get() = NavigationHelper.historyDb
        set(value) {
            NavigationHelper.historyDb = value
        }
}

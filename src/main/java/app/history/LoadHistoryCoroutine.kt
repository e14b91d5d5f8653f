/*
 * Loads saved history entries for the history fragment and shows them in its two-column grid, or
 * shows its empty view when there are none. The coroutine body builds the Room database lazily
 * under a lock on HistoryDbHolder. It runs HistoryLoader on the IO dispatcher with the resulting
 * DAO, which is null when the fragment has no context. It then stores the list in fragment.items
 * and updates the views. The layout manager and adapter are created only on the first non-empty
 * load; later loads reuse them and pass the new list through update.
 */
package app.history

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.room.Room
import app.adapter.HistoryListAdapter
import app.data.HistoryDbHolder
import app.decoration.GridSpacingItemDecoration
import com.torravex.art.fantasy.bean.HistoryBean
import com.torravex.art.fantasy.data.HistoryDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementing the suspend (CoroutineScope) -> Unit function type lets an instance be passed
 * directly as a coroutine block.
 */
class LoadHistoryCoroutine(val fragment: HistoryFragment, c: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.context
        // Create the shared history database once, then take its DAO
        val dao = if (context != null) {
            // The outer check avoids taking the lock on every load, and the inner check stops two
            // concurrent callers from each building a database.
            if (HistoryDbHolder.instance == null) {
                synchronized(HistoryDbHolder::class) {
                    if (HistoryDbHolder.instance == null) {
                        HistoryDbHolder.instance = Room.databaseBuilder(
                            context.applicationContext,
                            HistoryDB::class.java,
                            "image"
                        ).build()
                    }
                }
            }
            HistoryDbHolder.instance?.historyDao()
        } else {
            null
        }
        // Only the query runs on IO; the view code below runs after resuming on the caller's
        // dispatcher, so the calling scope must be on the main thread.
        val loader = withContext(Dispatchers.IO) {
            HistoryLoader(dao, null).invokeSuspend(Unit) as List<HistoryBean>?
        }


        fragment.items = loader
        // A null list and an empty list both take the else branch and show the empty view.
        if (fragment.items.isNullOrEmpty().not()) {
            fragment.binding.recyclerView.visibility = View.VISIBLE
            fragment.binding.emptyView.visibility = View.GONE

            // Because of this null check, a repeat load does not add a second spacing decoration,
            // which would widen the gaps again.
            if (fragment.binding.recyclerView.layoutManager == null) {
                val layoutManager =
                    StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                fragment.binding.recyclerView.layoutManager = layoutManager
                fragment.binding.recyclerView.itemAnimator = null
                fragment.binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(7))
            }

            // The first adapter is wired to the fragment through ViewModelHolder; later loads keep
            // that adapter and only replace its data.
            if (fragment.adapter == null) {
                fragment.adapter = fragment.items?.let { HistoryListAdapter(it) }
                fragment.adapter?.viewModelHolder = ViewModelHolder(fragment)
                fragment.binding.recyclerView.adapter = fragment.adapter
            } else {
                fragment.adapter?.update(fragment.items ?: mutableListOf())
            }


        } else {
            fragment.binding.recyclerView.visibility = View.GONE
            fragment.binding.emptyView.visibility = View.VISIBLE
        }
    }


}

/*
 * Bottom-sheet dialog that shows a two-column grid of API models read from preferences.
 * onCreateView inflates the layout, requires the recycler view and the model title, and builds the
 * binding around them. The stored imageApiModels JSON is parsed into a FireBaseConfig. Its apiData
 * feeds a ModelAdapter, whose callback gets an ApiFragmentHost for this dialog. An empty stored
 * string shows a short toast instead, and the same root view is returned either way.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ModelAdapter
import app.base.BaseBottomSheetDialog
import app.data.AppPreferences
import app.databinding.DialogArtModelBinding
import app.decoration.GridSpacingItemDecoration
import app.history.AdLoadCallback2
import app.viewmodel.ArtModelFragmentTag
import app.views.ViewLookup
import com.bumptech.glide.e_2
import com.google.gson.Gson
import com.torravex.art.fantasy.R
import com.torravex.art.fantasy.bean.ApiDataItem
import com.torravex.art.fantasy.bean.FireBaseConfig
import com.torravex.art.fantasy.widget.FontTextView

class ArtModelDialog : BaseBottomSheetDialog() {
    /**
     * These two fields are assigned only on the non-empty preferences path, so reading either
     * field after the toast path throws.
     */
    lateinit var viewAdapter: ModelAdapter
    lateinit var viewManager: GridLayoutManager
    @JvmField var styleCallback: AdLoadCallback2? = null
    var binding: DialogArtModelBinding? = null

    init {
        // The class reference is resolved on construction; the result is not kept.
        ArtModelFragmentTag::class
    }

    override fun F() {
        super.F()
    }

    override fun G() {
        super.G()
    }

    override fun getTheme(): Int {
        return R.style.AppTheme_BottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_art_model, group, false)
        // Updated before each lookup so the exception below names the first missing child:
        // recycler_view if it is absent, otherwise tv_model.
        var missingId = R.id.recycler_view
        val recyclerView = ViewLookup.findChildView<RecyclerView>(view, R.id.recycler_view)
        if (recyclerView != null) {
            missingId = R.id.tv_model
            if (ViewLookup.findChildView<FontTextView>(view, R.id.tv_model) != null) {
                // Assumes the inflated root is a LinearLayout; any other root fails the cast.
                val layout = view as LinearLayout
                binding = DialogArtModelBinding(layout, recyclerView)
                val preferences = AppPreferences.sharedPreferences
                if (preferences == null) {
                    throw UninitializedPropertyAccessException("lateinit property sharedPreferences has not been initialized")
                }
                // A null result becomes empty, so a missing key takes the toast branch.
                val s = preferences.getString("imageApiModels", "") ?: ""
                if (s.length > 0) {
                    val config = Gson().fromJson(s, FireBaseConfig::class.java)
                    viewManager = GridLayoutManager(context, 2)
                    val apiData: List<ApiDataItem> = config.apiData
                    viewAdapter = ModelAdapter(apiData)
                    val modelList = binding!!.recyclerView
                    modelList.addItemDecoration(GridSpacingItemDecoration(10))
                    modelList.layoutManager = viewManager
                    modelList.adapter = viewAdapter
                    viewAdapter.callback = ApiFragmentHost(this)
                } else {
                    // No toast is shown when the dialog has no context.
                    val context = context
                    if (context != null) {
                        val message = resources.getString(R.string.check_ne)
                        // One Toast kept in e_2.z is reused: it is created on first use, and after
                        // that only its text is replaced.
                        val toast = e_2.z
                        if (toast == null) {
                            e_2.z = Toast.makeText(context, message, Toast.LENGTH_SHORT)
                        } else {
                            toast.setText(message)
                        }
                        e_2.z!!.show()
                    }
                }
                return binding!!.rootView
            }
        }
        // Reached when either required child is not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}

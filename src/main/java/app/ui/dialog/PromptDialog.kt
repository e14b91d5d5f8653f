/*
 * A bottom sheet that builds its own view binding from the inflated layout and fills a horizontal
 * list with a leading no-style row followed by the config's face styles. It hooks the list and the
 * confirm button to their handlers. SelectionState is read only when the view is created, so
 * styles that load later appear only after the view is made again.
 */
package app.ui.dialog

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiTypeAdapter
import app.base.BaseBottomSheetDialog
import app.databinding.DialogPromptBinding
import app.history.GenerateFragmentHolder
import app.state.SelectionState
import com.torravex.art.fantasy.R
import com.torravex.art.fantasy.bean.FaceStyleDataItem
import ui.listener.ClickHandler

/**
 * The Head tab's prompt sheet: the prompt, the config's face styles (row 0 = no style) and the
 * Generate button (ClickHandler 5), for the picked photo.
 */
class PromptDialog : BaseBottomSheetDialog() {
    @JvmField
    var binding: DialogPromptBinding? = null

    /** The face-style row chosen (0 = no style), set by the list's clicks. */
    @JvmField
    var selectedStylePosition = 0

    val selectedStyle: Int
        get() = selectedStylePosition

    @JvmField
    var selectedImage: Uri? = null

    @JvmField
    var callback: GenerateFragmentHolder? = null

    override fun getTheme(): Int = R.style.AppTheme_BottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_prompt, container, false)
        // The binding is built by hand from findViewById, so the root of dialog_prompt must be a
        // LinearLayout or the cast throws.
        val viewBinding = DialogPromptBinding(
            view as android.widget.LinearLayout,
            view.findViewById(R.id.et_prompt),
            view.findViewById(R.id.ry_face_style),
            view.findViewById(R.id.btn_confirm)
        )
        binding = viewBinding
        // This placeholder row puts list positions one ahead of faceStyleData: row 0 is no style,
        // and row 3 is faceStyleData[2].
        val styles = mutableListOf<Any?>(FaceStyleDataItem(getString(R.string.no_style), "", ""))
        // A null config list leaves only the no-style row.
        styles.addAll(SelectionState.faceStyleData ?: emptyList())
        val adapter = MultiTypeAdapter(0, styles)
        // Clicks in the list reach this sheet through the FaceStyleFragment holder, which keeps a
        // reference to it.
        adapter.listener = FaceStyleFragment(this)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        viewBinding.recyclerView.adapter = adapter
        // Mode 5 of ClickHandler is bound to the confirm button, with this sheet as its owner.
        viewBinding.btnConfirm.setOnClickListener(ClickHandler(this, 5))
        return view
    }
}

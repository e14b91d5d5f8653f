/*
 * Shows a list of model choices from a fixed list of ApiDataItem entries. Each row is inflated
 * from item_model_choose and wrapped in an ApiItemViewHolder that receives this adapter. Binding
 * looks up the row's views, loads the cover with rounded corners and toggles the premium badge. It
 * highlights the row whose position equals SelectionState.selectedModelIndex, shared state that
 * this adapter reads but never writes.
 */
package app.adapter

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.torravex.art.fantasy.R
import com.torravex.art.fantasy.bean.ApiDataItem
import com.torravex.art.fantasy.widget.FontTextView
import app.state.SelectionState
import app.ui.dialog.ApiFragmentHost

class ModelAdapter(@JvmField val data:List<ApiDataItem?>):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var callback: ApiFragmentHost?=null
      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int
      ): RecyclerView.ViewHolder {
        val layoutView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_model_choose, parent, false) as ConstraintLayout
        return ApiItemViewHolder(this, layoutView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val containerView=(holder as ApiItemViewHolder).containerView
        val ivAiImg=containerView.findViewById<AppCompatImageView>(R.id.iv_model)
        val ivPro=containerView.findViewById<RelativeLayout>(R.id.rl_pro)
        val ivBian=containerView.findViewById<View>(R.id.v_bian)
        val tvName=containerView.findViewById<FontTextView>(R.id.tv_model_title)
        // The corner radius is 15dp converted with the system display metrics rather than the
        // view's context, e.g. 45px at density 3. A null item passes a null cover to Glide.
        Glide.with(ivAiImg.context).load(data[position]?.cover).apply(RequestOptions().transform(RoundedCorners(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,15f,Resources.getSystem().displayMetrics).toInt()))).into(ivAiImg)
        // Both branches set visibility because recycled rows keep the previous item's state. A
        // null item or a null needPremium hides the badge.
        if(data[position]?.needPremium==true){
            ivPro.visibility=View.VISIBLE
        }else{
            ivPro.visibility=View.GONE
        }
        tvName.text=data[position]?.name
        // This only compares; when the shared index changes, the old and new rows must be notified
        // elsewhere before they redraw.
        if(SelectionState.selectedModelIndex==position){
            ivBian.visibility=View.VISIBLE
        }else{
            ivBian.visibility=View.GONE
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

}

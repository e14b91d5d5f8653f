/*
 * Drives one RecyclerView list whose row kind is fixed for the whole adapter by the constructor's
 * type, not per position: FaceStyleDataItem, LingganBean, LangueBean or RadioBean rows.
 * onCreateViewHolder picks the layout and holder from type, and onBindViewHolder casts the item at
 * each position to the matching bean and fills the row. getItemCount reports the list size.
 * Selection is a single index, selectedPosition, which binding compares against; callers change it
 * and then redraw the affected rows, for instance through c.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.torravex.art.fantasy.R
import com.torravex.art.fantasy.bean.FaceStyleDataItem
import com.torravex.art.fantasy.bean.LangueBean
import com.torravex.art.fantasy.bean.LingganBean
import com.torravex.art.fantasy.bean.RadioBean
import com.torravex.art.fantasy.widget.FontTextView

class MultiTypeAdapter(
    private val type: Int,
    private val dataSet: MutableList<Any?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Language lists start with no row selected, since -1 matches no position; every other type
     * starts with the first row selected.
     */
    var selectedPosition = if (type == TYPE_LANGUE) -1 else 0
    @JvmField var listener: Any? = null
    /**
     * This is the same list object as dataSet seen through an unchecked cast, so changes made
     * through either are visible through both; nothing checks the element types.
     */
    @JvmField val items = dataSet as MutableList<Nothing>
    /**
     * Rebinds just that row so it picks up a new selectedPosition or item; after a selection
     * change, both the previous and the new position need this call.
     */
    fun c(position: Int) = notifyItemChanged(position)
    /**
     * The viewType argument is ignored. TYPE_FACE_STYLE and TYPE_LINGGAN share
     * item_linggan_layout, and any value other than the first three, including TYPE_RADIO, gets
     * the radio layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            TYPE_LINGGAN -> {
                val layoutView1 = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_linggan_layout, parent, false)
                LingganHolder(this, layoutView1)
            }

            TYPE_LANGUE -> {
                val layoutView2 = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_langue_layout, parent, false)
                LanguageViewHolder(this, layoutView2)
            }

            TYPE_FACE_STYLE -> {
                val layoutView3 = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_linggan_layout, parent, false)
                FaceStyleViewHolder(this, layoutView3)
            }

            else -> {
                val layoutView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_radio_layout, parent, false)
                RadioHolder(this, layoutView)
            }
        }
    }

    /**
     * Each branch casts both the holder and the item to the classes created for this adapter's
     * type, so a dataSet holding other bean classes throws ClassCastException here. Every branch
     * sets both states of each toggled view because holders are recycled and keep the last row's
     * state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            TYPE_FACE_STYLE -> {
                holder as FaceStyleViewHolder
                val konBack: LinearLayout = holder.itemView.findViewById(R.id.ll_ling)
                val konBackNoStyle: LinearLayout = holder.itemView.findViewById(R.id.ll_no_style)
                val titlt: TextView = holder.itemView.findViewById(R.id.tv_content)
                val ivKon: ImageView = holder.itemView.findViewById(R.id.iv_ling)
                val ivLingganno: AppCompatImageView = holder.itemView.findViewById(R.id.iv_no_style)
                titlt.text = (dataSet[position] as FaceStyleDataItem?)?.name
                // Position 0 is always drawn as the placeholder tile with ic_art_load instead of a
                // cover, whatever item sits there; its name is still shown.
                if (position == 0) {
                    ivLingganno.setBackgroundDrawable(
                        holder.itemView.context.resources.getDrawable(R.drawable.ic_art_load)
                    )
                    konBackNoStyle.visibility = View.VISIBLE
                    ivKon.visibility = View.GONE
                } else {
                    Glide.with(ivKon.context)
                        .load((dataSet[position] as FaceStyleDataItem?)?.cover)
                        .apply(RequestOptions().transform(RoundedCorners(dp2px(ivKon.context, 5f))))
                        .into(ivKon)
                    konBackNoStyle.visibility = View.GONE
                    ivKon.visibility = View.VISIBLE
                }
                // Only the row equal to selectedPosition gets the selected background and the
                // isSelected flag; all others are reset to the normal background.
                if (position == selectedPosition) {
                    holder.itemView.isSelected = true
                    konBack.setBackgroundResource(R.drawable.bg_lingan_select)
                } else {
                    holder.itemView.isSelected = false
                    konBack.setBackgroundResource(R.drawable.bg_lingan_nomal)
                }

            }
            TYPE_LINGGAN->{
                holder as LingganHolder
                val konBack: LinearLayout = holder.itemView.findViewById(R.id.ll_ling)
                val konBackNoStyle: LinearLayout = holder.itemView.findViewById(R.id.ll_no_style)
                val titlt: TextView = holder.itemView.findViewById(R.id.tv_content)
                val ivKon: ImageView = holder.itemView.findViewById(R.id.iv_ling)
                val ivLingganno: AppCompatImageView = holder.itemView.findViewById(R.id.iv_no_style)
                titlt.text = (dataSet[position] as LingganBean?)?.text

                // Same position-0 placeholder rule as the face-style branch, with the image taken
                // from the item's id instead of a cover.
                if (position == 0) {
                    ivLingganno.setBackgroundDrawable(
                        holder.itemView.context.resources.getDrawable(R.drawable.ic_art_load)
                    )
                    konBackNoStyle.visibility = View.VISIBLE
                    ivKon.visibility = View.GONE
                } else {
                    // Loading a resource id also keys the request on app version and night mode
                    Glide.with(ivKon.context)
                        .load((dataSet[position] as LingganBean?)?.id)
                        .apply(RequestOptions().transform(RoundedCorners(dp2px(ivKon.context, 5f))))
                        .into(ivKon)
                    konBackNoStyle.visibility = View.GONE
                    ivKon.visibility = View.VISIBLE
                }
                if (position == selectedPosition) {
                    holder.itemView.isSelected = true
                    konBack.setBackgroundResource(R.drawable.bg_lingan_select)
                } else {
                    holder.itemView.isSelected = false
                    konBack.setBackgroundResource(R.drawable.bg_lingan_nomal)
                }

            }
            TYPE_LANGUE->{
                holder as LanguageViewHolder
                 val languText: TextView = holder.itemView.findViewById<FontTextView>(R.id.ft_langue)
                val ivChoose: AppCompatImageView = holder.itemView.findViewById(R.id.iv_langue_choose)
                // The cast here is non-null, so a null entry throws, unlike the nullable casts in
                // the other branches.
                languText.text=(dataSet[position] as LangueBean).langue
                if (position == selectedPosition) {
                    holder.itemView.isSelected = true
                    ivChoose.visibility = View.VISIBLE

                } else {
                    holder.itemView.isSelected = false
                    ivChoose.visibility = View.GONE
                }
            }
            else->{
                holder as RadioHolder
                val tvRadio: TextView = holder.itemView.findViewById(R.id.tv_radio)
                val radioNor: View = holder.itemView.findViewById(R.id.v_radio)
                val conRadioBack: LinearLayout = holder.itemView.findViewById(R.id.ll_radio)
                val lp: LinearLayout.LayoutParams =radioNor.getLayoutParams() as
                        LinearLayout.LayoutParams
                // radioSize is h divided by w and scales the preview's height against its fixed
                // width.
                val radioSize=(dataSet[position] as RadioBean).run {
                      h/w
                }
                // Width is 15% of 65dp, truncated. At density 2, dp2px gives 130, times 0.15 is
                // 19.5, so the width is 19px, and with radioSize 2 the height is 38px. Height
                // multiplies the already truncated width, so both sides start from the same base.
                lp.width = (dp2px(radioNor.context, 65f) * 0.15).toInt()
                lp.height = ((dp2px(radioNor.context, 65f) * 0.15).toInt() * radioSize).toInt()
                radioNor.setLayoutParams(lp)
                tvRadio.text=(dataSet[position] as RadioBean).radio
                // Selected rows use the selected backgrounds and app_color text; other rows use
                // the normal backgrounds and text_nav_color.
                if (position == selectedPosition) {
                    holder.itemView.isSelected = true
                    conRadioBack.setBackgroundResource(R.drawable.bg_radio_selected)
                    radioNor.setBackgroundResource(R.drawable.bg_radio_in_selected)

                    tvRadio.setTextColor(
                        tvRadio.context.resources
                            .getColor(R.color.app_color)
                    )
                } else {
                    holder.itemView.isSelected = false
                    conRadioBack.setBackgroundResource(R.drawable.bg_radio_nomal)
                    radioNor.setBackgroundResource(R.drawable.bg_radio_in_nomal)
                    tvRadio.setTextColor(
                        tvRadio.context.resources
                            .getColor(R.color.app_color)
                    )
                    // This second setTextColor overrides the one just before it, so unselected
                    // text ends up text_nav_color.
                    tvRadio.setTextColor(
                        tvRadio.context.resources
                            .getColor(R.color.text_nav_color)
                    )
                }
            }
        }
    }

    /**
     * Every branch returns dataSet.size, so the count is the list size whatever the type.
     */
    override fun getItemCount(): Int {
        return when (type) {
            TYPE_RADIO -> dataSet.size
            TYPE_LINGGAN -> dataSet.size
            TYPE_LANGUE -> dataSet.size
            TYPE_FACE_STYLE -> dataSet.size
            else -> dataSet.size
        }
    }

    /**
     * Converts dp to pixels by multiplying by the screen density and adding 0.5 before truncation,
     * which rounds to nearest for positive input: 5dp at density 2.75 is 13.75 + 0.5 = 14.25,
     * giving 14.
     */
    fun dp2px(context: Context, dpValue: Float): Int {
        val density = context.resources.displayMetrics.density
        return (dpValue * density + 0.5f).toInt()
    }

    /**
     * These are the values passed as the constructor's type. Only TYPE_FACE_STYLE, TYPE_LINGGAN
     * and TYPE_LANGUE are tested explicitly, so any other number behaves like TYPE_RADIO.
     */
    companion object {
        const val TYPE_RADIO: Int = 3
        const val TYPE_LINGGAN: Int = 2
        const val TYPE_LANGUE: Int = 1
        const val TYPE_FACE_STYLE=0
    }
}

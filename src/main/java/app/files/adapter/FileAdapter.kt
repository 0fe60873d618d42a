/*
 * Turns each FileItem in files into a list_item row showing its name, size and date, and hides or
 * fills a native ad slot in the same row. Ids are stable and taken from the file path, and each
 * position gets its own view type. Every bind wires five buttons to click-listener objects, each
 * built from this adapter, the row's item and its position. The save button is visible only on one
 * API level.
 */
package app.files.adapter

import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.obmeren.camscan.pdf.document.R
import com.obmeren.camscan.pdf.document.databinding.ListItemBinding
import extensions.hide
import extensions.show
import listeners.ItemActionListener
import models.FileItem

class FileAdapter(
    val activity: Activity,
    val files: ArrayList<FileItem>,
    var nativeAd: NativeAd?,
    @JvmField
    var listener: ItemActionListener
) : RecyclerView.Adapter<FileAdapter.ViewHolder>() {

    init {
        // Stable ids must be turned on before the adapter has observers, and setting it in init
        // meets that rule.
        setHasStableIds(true)
    }

    inner class ViewHolder(val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * files is the list object passed to the constructor, not a copy, so changes the caller makes
     * appear here after a notify call.
     */
    override fun getItemCount(): Int = files.size
    /**
     * Ids come from the file's path, so after a remove or insert each row keeps its own id instead
     * of taking the id of whatever moved into its slot.
     */
    override fun getItemId(position: Int): Long = files[position].path.hashCode().toLong()
    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(files[position]) {
            holder.binding.name.text = name
            holder.binding.size.text = size
            holder.binding.date.text = date
        }

        // Native ads are placed in the rows at positions 0, 2 and 5
        if ((position == 0 || position == 2 || position == 5)) {
            if (nativeAd != null) {
                holder.binding.adHolder.visibility = View.VISIBLE
                // A new NativeAdView is inflated on each bind without attaching it to a parent; it
                // is attached below through addView.
                val adView = activity.layoutInflater.inflate(
                    R.layout.native_ad_new_small_design,
                    null,
                    false
                ) as NativeAdView
                val ad = nativeAd!!
                // Registering each asset view with the ad view lets the ad SDK link clicks on
                // those views to the ad.
                adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
                adView.headlineView = adView.findViewById<View>(R.id.ad_headline)
                adView.bodyView = adView.findViewById<View>(R.id.ad_body)
                adView.callToActionView = adView.findViewById<View>(R.id.ad_call_to_action)
                adView.iconView = adView.findViewById<View>(R.id.ad_app_icon)
                (adView.headlineView as TextView).text = ad.headline
                // The media content is set only when the ad has one; an ad without media skips this
                // line.
                if (ad.mediaContent != null) {
                    adView.mediaView?.setMediaContent(ad.mediaContent!!)
                }
                adView.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                // A missing body or call to action keeps its space as INVISIBLE, while a missing
                // icon is GONE and collapses.
                if (ad.body == null) {
                    adView.bodyView?.visibility = View.INVISIBLE
                } else {
                    adView.bodyView?.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = ad.body
                }
                if (ad.callToAction == null) {
                    adView.callToActionView?.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView?.visibility = View.VISIBLE
                    (adView.callToActionView as Button).text = ad.callToAction
                }
                if (ad.icon == null) {
                    adView.iconView?.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(ad.icon?.drawable)
                    adView.iconView?.visibility = View.VISIBLE
                }
                // The ad is bound only after its asset views are registered and filled.
                adView.setNativeAd(ad)
                // Clearing first means a rebind replaces the previous ad view instead of stacking
                // a second one.
                holder.binding.adHolder.removeAllViews()
                holder.binding.adHolder.addView(adView)
            } else {
                holder.binding.adHolder.visibility = View.GONE
                holder.binding.adHolder.removeAllViews()
            }
        } else {
            // Children are left in place here; because view types are per position, a holder at
            // these positions has never had an ad added.
            holder.binding.adHolder.visibility = View.GONE
        }

        // Every row loads the same bundled PDF icon, with that same drawable as the placeholder.
        Glide.with(activity).load(R.drawable.ic_pdf).placeholder(R.drawable.ic_pdf).into(holder.binding.image)

        // Listeners are rebuilt on every bind, so each click reports the item and position from
        // the latest bind of this row.
        holder.binding.shareFile.setOnClickListener(
            ShareFileClickListener(
                this,
                files[position],
                position
            )
        )
        holder.binding.pdfFileCard.setOnClickListener(
            OpenFileClickListener(
                this,
                files[position],
                position
            )
        )
        holder.binding.renameFile.setOnClickListener(
            RenameFileClickListener(
                this,
                files[position],
                position
            )
        )
        // The save button appears only when the device runs API level 29; its click listener is
        // still set below at every level.
        if (Build.VERSION.SDK_INT == 29) {
            holder.binding.saveFile.show()
        } else {
            holder.binding.saveFile.hide()
        }
        holder.binding.saveFile.setOnClickListener(
            SaveFileClickListener(
                this,
                files[position],
                position
            )
        )
        holder.binding.deleteFile.setOnClickListener(
            DeleteFileClickListener(
                this,
                files[position],
                position
            )
        )
    }
}

/*
 * Handles the actions raised from rows of a file list: sharing, deleting, renaming, opening in the
 * PDF viewer and saving a copy. Row actions arrive in onItemAction as numeric codes, and delete
 * and rename are handed on to fileOptions. renameFile, the RenameListener callback, checks the
 * typed name, renames the file on disk, then updates the matching entry in files and refreshes
 * adapter. onConfirmed passes confirmations on to resultCallback.
 */
package app.callbacks

import android.content.Intent
import app.coroutines.Dialogs
import app.files.adapter.FileAdapter
import base.BaseActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.obmeren.camscan.pdf.document.activities.PdfViewerActivity
import app.ui.binding.InputBinding
import helpers.TransitionUtils
import java.io.File
import listeners.ConfirmListener
import listeners.ItemActionListener
import models.FileItem
import options.FileOptions
import app.utils.FileUtils

open class FilesActivity(layoutId: Int) : BaseActivity(layoutId), ItemActionListener,
    FileOptions.RenameListener, ConfirmListener {
    companion object{
        const val  NONE:Int = 0
    }
    var nativeAd: NativeAd? = null
    var adapter: FileAdapter? = null
    val files = ArrayList<FileItem>()
    var fileOptions: FileOptions? = null
    /**
     * Stays null until a caller assigns it; onConfirmed invokes it only with true.
     */
    var resultCallback: ((Boolean) -> Unit)? = null
    /**
     * Action codes: 0 shares the file, 1 deletes it, 2 asks for a new name, 3 opens the viewer and 4
     * saves a copy. Any other value does nothing.
     */
    override fun onItemAction(item: FileItem, action: Int, position: Int) {
        when (action) {
            0 -> FileUtils.shareFile(this, item.path)
            1 -> {
                // Delete hands adapter, files and position to fileOptions.moveFile, so adapter
                // must already be assigned whenever fileOptions is; with fileOptions null the
                // action is ignored.
                if (fileOptions != null) {
                    fileOptions!!.moveFile(item, adapter!!, files, position, this@FilesActivity)
                }
            }
            2 ->

                if (fileOptions != null) {
                fileOptions!!.showOption("Rename", item, position, files)
            }
            3 -> {
                // The viewer receives the file's path and name as extras, and the slide transition
                // runs right after startActivity.
                val intent = Intent(this, PdfViewerActivity::class.java)
                intent.putExtra("path", item.path)
                intent.putExtra("name", item.name)
                startActivity(intent)
                TransitionUtils.slide(this)
            }
            4 ->
                Dialogs.showSaveDialog(this, item)
        }
    }

    override fun renameFile(
        renameBinding: InputBinding?,
        item: FileItem,
        position: Int,
        files: ArrayList<FileItem>
    ) {
        var newName = renameBinding!!.input.text.toString()
        var result: String? = null
        // Keeps the directory part of the old path up to and including the last '/', then appends
        // the typed name and ".pdf"; for example "/docs/a.pdf" with input "b" gives "/docs/b.pdf".
        val newPath = item.path.substring(0, item.path.lastIndexOf('/') + 1) + newName + ".pdf"
        // Only a truly empty name is rejected here, because the check runs on the untrimmed text;
        // the trim is applied to newPath only.
        if (newName.isEmpty()) {
            result = "Please enter file name"
        } else if (File(newPath.trim()).exists()) {
            result = "file name already exist"
        } else {
            // If renameTo fails, nothing changes and the return below ends the method without a
            // toast; the final toast shows only the two validation messages.
            if (File(item.path).renameTo(File(newPath.trim())
                )
            ) {
                // The list entry gets the name with ".pdf" added and the trimmed path, so it
                // matches the renamed file on disk.
                files[position].name = "$newName.pdf"
                files[position].path = newPath.trim()
                FileUtils.showToast(this, "File is renamed", 0, 2)
                adapter?.notifyItemRangeChanged(position, 1)
                if (adapter == null) return
                adapter!!.notifyDataSetChanged()
            }
            return
        }
        FileUtils.showToast(this, result!!, 0, 2)
    }

    override fun onConfirmed() {
        resultCallback?.invoke(true)
    }
}

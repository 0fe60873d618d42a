/*
 * Shows the images being gathered for a PDF as a two-column grid and lets the user add more images
 * or crop one before saving. onCreate reads the "obj" extra to pick the mode and the "List" extra
 * for the starting paths, then wires the toolbar, the adapter and the add button. The gallery
 * picker and the cropper are started through launchers registered as fields, and their results go
 * to handler objects built with this activity. pendingCropIndex is set just before a crop starts,
 * so the tapped position is in place when the crop result returns.
 */
package com.obmeren.camscan.pdf.document.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.FilesActivity
import app.callbacks.PdfSaveClickListener
import app.coroutines.DismissClickListener
import app.coroutines.ExitToOptionsListener
import app.dialogs.CancelDialogListener
import app.files.adapter.ImageAdapter
import app.scan.CropResultHandler
import app.ui.binding.AdViewBinding
import app.ui.binding.CreatePdfHeaderBinding
import app.ui.binding.ScannedResultBinding
import common.AdBannerLoader
import androidx.viewbinding.ViewBindings
import handlers.GalleryResultHandler
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.obmeren.camscan.pdf.document.R
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import java.util.ArrayList

class ScannedResultActivity : FilesActivity(R.layout.activity_scanned_result), ImageAdapter.OnImageClickListener {
    // Binds the views of the inflated content layout on first access
    private val binding: ScannedResultBinding by object : Lazy<ScannedResultBinding> {
        // Stays null until every required view has been found; later reads return this same
        // binding.
        private var cached: ScannedResultBinding? = null

        override val value: ScannedResultBinding
            get() {
                val current = cached
                if (current == null) {
                    // Uses the first child of the window's content frame as the layout root, so
                    // the layout must already be attached on first access.
                    val childAt = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                    // Holds the ID of the view being looked up, so the exception names the first
                    // one missing; for example, if the progress bar is absent, id is
                    // R.id.progressBar when the checks fall through.
                    var id = R.id.adFrameBanner
                    val adFrame = ViewBindings.findChildViewById<View>(childAt, R.id.adFrameBanner)
                    if (adFrame != null) {
                        val adBinding = AdViewBinding.bind(adFrame)
                        id = R.id.addFiles
                        val addFiles = ViewBindings.findChildViewById<ExtendedFloatingActionButton>(childAt, R.id.addFiles)
                        if (addFiles != null) {
                            id = R.id.progressBar
                            val progressBar = ViewBindings.findChildViewById<ProgressBar>(childAt, R.id.progressBar)
                            if (progressBar != null) {
                                id = R.id.recyclerView
                                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(childAt, R.id.recyclerView)
                                if (recyclerView != null) {
                                    id = R.id.toolbarContent
                                    val toolbarView = ViewBindings.findChildViewById<View>(childAt, R.id.toolbarContent)
                                    if (toolbarView != null) {
                                        val toolbarBinding = CreatePdfHeaderBinding.bind(toolbarView)
                                        // The root is cast to ConstraintLayout, so a layout with a
                                        // different root type fails here with a
                                        // ClassCastException.
                                        return ScannedResultBinding(
                                            childAt as ConstraintLayout, adBinding, addFiles,
                                            progressBar, recyclerView, toolbarBinding
                                        ).also { cached = it }
                                    }
                                }
                            }
                        }
                    }
                    val resourceName = childAt.resources.getResourceName(id)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                return current
            }

        // A failed lookup throws before anything is cached, so this stays false and the next
        // access tries again.
        override fun isInitialized(): Boolean = cached != null
    }
    lateinit var adapter3: ImageAdapter
    lateinit var imagePaths: ArrayList<String>
    /**
     * Holds the "obj" extra as text; a missing extra becomes the string "null", which matches none
     * of the mode checks.
     */
    var source = ""

    /**
     * Registered as a field initializer so registration happens before the activity starts, which
     * the Activity Result API requires.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GalleryResultHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imagePaths = ArrayList()

        source = "${intent.getStringExtra("obj")}"

        // The gallery opens before the layout is set up, and its result goes to GalleryResultHandler.
        if (source == "isFromGallery"){
            val intent = Intent()
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            intent.action = Intent.ACTION_GET_CONTENT
            galleryLauncher.launch(intent)
        }

        binding.apply {

            // Taken once per onCreate, so every save from this screen uses the same name; if the
            // clock read 123, the file would be "PDF_123.pdf".
            val timeStamp : String = System.currentTimeMillis().toString()

            val fileName = "PDF_$timeStamp.pdf"

            AdBannerLoader.loadBannerAd(
                this@ScannedResultActivity, this.adFrameBanner.adView
            )

            toolbarContent.apply {
                backButton.setOnClickListener {
                    onBackPressed()
                }
                headerText.text = getString(R.string.scanner)

                // The save listener gets the binding, the activity and the file name built above.
                createPdfFiles.setOnClickListener (
                    PdfSaveClickListener(binding, this@ScannedResultActivity, fileName))
            }

            imagePaths.clear()

            // If "List" is absent, imagePaths stays the empty list made in onCreate and the grid
            // starts empty.
            if (intent.getStringArrayListExtra("List") != null){
                imagePaths = intent.getStringArrayListExtra("List")!!
            }

            recyclerView.layoutManager = GridLayoutManager(this@ScannedResultActivity, 2)
            // Built after the reassignment above, so the adapter gets the list from the intent
            // when one was sent.
            adapter3 = ImageAdapter(this@ScannedResultActivity, imagePaths, this@ScannedResultActivity)
            recyclerView.adapter = adapter3

            // This local shadows the field and reads the same extra again.
            val source = "${intent.getStringExtra("obj")}"
            // Only the single-side and double-side modes hide the add button; gallery mode and a
            // missing extra leave it visible.
            if (source == "isFromDoubleSide" || source == "isFromSingleSide")
                addFiles.visibility = View.GONE
            else addFiles.visibility = View.VISIBLE

            /*   add more files to create pdf */
            addFiles.setOnClickListener {
                binding.apply {
                    // Builds the same multi-select image picker as the one opened at launch, and
                    // its result goes through the same launcher.
                    val intent = Intent()
                    intent.type = "image/*"
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    intent.action = Intent.ACTION_GET_CONTENT
                    galleryLauncher.launch(intent)
                }
            }
        }
    }


    /**
     * Back never finishes the activity by itself, because super is not called; leaving happens
     * only through the Yes button's listener. The toolbar back button also comes here.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this, R.style.AlertDialogStyle)
            .setTitle("Cancel Process")
            .setMessage("Are you sure you want go back without creating pdf?")
            .setPositiveButton("Yes", ExitToOptionsListener(this))
            .setNegativeButton("No", DismissClickListener.INSTANCE)
            .setOnCancelListener(CancelDialogListener)
            .show()
    }

    var pendingCropIndex = 0  // Track which image is being cropped


    /**
     * Registered as a field, like the gallery launcher, so it exists before the activity starts
     * even though it is declared after onCreate.
     */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CropResultHandler(this))


    override fun onImageClick(path: String, position: Int) {
        // Set before launching; a second tap before a result comes back overwrites it with the
        // newer position.
        pendingCropIndex = position
        // FileProvider throws IllegalArgumentException if the file is outside the paths configured
        // for this authority.
        val uri = FileProvider.getUriForFile(this, "$packageName.fileProvider", File(path))
        val cropIntent = Intent(this, CropImageActivity::class.java)
        // The source URI and the crop options are nested in one bundle, which is passed under a
        // single extra below.
        val bundle = Bundle().apply {
            putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
            putParcelable("CROP_IMAGE_EXTRA_OPTIONS", CropImageOptions().apply {
                multiTouchEnabled = true
                guidelines = CropImageView.Guidelines.ON
            })
        }
        cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
        cropLauncher.launch(cropIntent)
    }
    companion object{
        const val INITIAL_COUNT = 0
    }

}

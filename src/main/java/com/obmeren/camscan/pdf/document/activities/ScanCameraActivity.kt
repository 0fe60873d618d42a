/*
 * Runs a document-scanning camera screen: CameraX preview, analysis and capture are bound to the
 * back camera, and the selected tab sets the scan mode flags. onCreate first prepares the capture
 * file, then asks for the camera provider asynchronously and binds the camera once it arrives on
 * the main thread. It also sets up the tabs and attaches click listeners, each of which gets the
 * activity or the binding. Captured paths and a file counter live in companion state shared across
 * instances. That state is reset on back press, and it is also cleared when cropping is cancelled.
 * A successful crop appends its copied file and opens ScannedResultActivity.
 */
package com.obmeren.camscan.pdf.document.activities

import app.utils.FileUtils
import common.AdBannerLoader
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.camera.camera2.Camera2Config
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import com.obmeren.camscan.pdf.document.R
import com.theartofdev.edmodo.cropper.CropImage
import com.google.common.util.concurrent.ListenableFuture
import app.callbacks.FilesActivity
import app.callbacks.ScanCameraBackButtonClickListener
import app.callbacks.ScanCameraClickListener
import app.callbacks.ScanCameraDoubleSideClickListener
import app.callbacks.ScanCameraFlashClickListener
import app.callbacks.ScanCameraSingleSideClickListener
import app.callbacks.ScanCameraTakePictureClickListener
import kotlin.jvm.internal.Ref
import app.ui.binding.ScanCameraBinding
import java.io.File
import java.util.ArrayList
import java.util.concurrent.Executor
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraXConfig
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.core.content.ContextCompat

class ScanCameraActivity : FilesActivity(R.layout.activity_scancamera), CameraXConfig.Provider,
    Executor {
    /**
     * Static state outlives any single activity instance, so paths gathered over several visits
     * build up until back press or a cancelled crop clears them.
     */
    companion object {
        @JvmField
        var imageCounter = 0
        @JvmField
        val selectedImagePaths = ArrayList<String>()
    }

    /**
     * Assigned only inside the camera provider listener in onCreate, so touching it earlier, for
     * example through enableTorch, throws UninitializedPropertyAccessException.
     */
    lateinit var camera: Camera
    var outputOptions: ImageCapture.OutputFileOptions? = null;
    var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null

    lateinit var imageOne: File
    @JvmField
    var singleSideMode = false
    var multipleSideMode = false
    @JvmField
    var tabChangePending = false
    private val viewBinding by viewBinding(ScanCameraBinding::bind)
    val imageAnalysis: ImageAnalysis = ImageAnalysis.Builder().build()

    val imageCapture: ImageCapture = ImageCapture.Builder().build()
    /**
     * The file name comes from the current counter: with imageCounter at 3 the target is
     * cameraPics/3.jpg. The counter is not advanced here, so repeated calls with the same counter
     * reuse one file.
     */
    fun prepareOutputFile() {
        imageOne = File(
            getExternalFilesDir("cameraPics").toString() + "/" + imageCounter + ".jpg"
        )
        val path: String = getExternalFilesDir("cameraPics").toString()

        outputOptions = ImageCapture.OutputFileOptions.Builder(imageOne).build()


    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the cropper are handled here; other request codes fall through after
        // the super call.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result: CropImage.ActivityResult? = if (data != null)
                data.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_RESULT)
            else null

            // On success, the cropped uri's content is copied into the external cache under its
            // display name. The cache path is then appended to the shared list.
            if (resultCode == RESULT_OK) {
                val resultUri = result!!.uri
                val path: String? = FileUtils.getFileName(this, resultUri!!)
                FileUtils.copyToExternalCache(this, resultUri, path)
                // The cache directory path is joined to the name returned by FileUtils.getFileName,
                // under which FileUtils.copyToExternalCache has just copied the uri's content.
                selectedImagePaths.add(externalCacheDir.toString() + "/" + path)
                val intent = Intent(this, ScannedResultActivity::class.java)
                // The whole accumulated list goes out, not just the newest image, tagged with the
                // single-side marker.
                intent.putExtra("List", selectedImagePaths)
                intent.putExtra("obj", "isFromSingleSide")
                startActivity(intent)
                // Finishing removes this screen from the back stack, so returning from the result
                // screen skips the camera.
                finish()
            } else {
                // A cancelled or failed crop discards every path gathered so far, not only the
                // current one.
                selectedImagePaths.clear()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Removes all captured pictures, and resetting the counter makes the next session name its
        // files from 0 again.
        File(getExternalFilesDir("cameraPics").toString()).deleteRecursively()
        imageCounter = 0
        selectedImagePaths.clear()

    }

    /**
     * Supplies the default Camera2 back end as the CameraX configuration.
     */
    override fun getCameraXConfig(): CameraXConfig {
        return Camera2Config.defaultConfig()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prepareOutputFile()
        cameraProviderFuture =
            ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor only after the future completes, so get() returns
        // the provider without blocking.
        cameraProviderFuture?.addListener({
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture!!.get()
            val preview: Preview = Preview.Builder().build()
            preview.setSurfaceProvider(viewBinding.viewFinder.surfaceProvider)
            // Binding to this activity's lifecycle starts and stops the camera with the activity,
            // with all three use cases sharing one camera session.
            camera = cameraProvider.bindToLifecycle(
                this,
                CameraSelector.DEFAULT_BACK_CAMERA,
                preview,
                imageAnalysis,
                imageCapture
            )
        }, ContextCompat.getMainExecutor(this))

        with(viewBinding) {
            // The half alpha dims the double-side option, marking single side as the starting
            // choice.
            doubleImage.alpha = .5f
            singleImage.alpha = 1f
            singleText.alpha = 1f
            doubleText.alpha = .5f
            AdBannerLoader.loadBannerAd(this@ScanCameraActivity, adFrameBanner.adView)


            tabLayout.apply {
                addTab(newTab().apply { text = "Single Document" })
                addTab(newTab().apply { text = "Multiple Documents" })
                addTab(newTab().apply { text = "Id Card" })
                // The listener is added before the tab is selected below, so that programmatic
                // selection already updates the mode flags.
                addOnTabSelectedListener(TabSelectionListener(viewBinding, this@ScanCameraActivity))
            }
            // In the add-more-files flow only the middle tab stays visible and selected, which
            // puts the screen in multiple-document mode.
            if (intent.getStringExtra("obj") == "adMoreFiles") {
                done.isVisible = true
                tabLayout.getTabAt(0)?.view?.visibility = View.GONE
                val tab = tabLayout.getTabAt(1)
                tab?.select()
                // Moves the indicator to tab 1 so it matches the selection while tabs 0 and 2 are
                // hidden.
                tabLayout.setScrollPosition(1, 0f, true, true)
                tabLayout.getTabAt(2)?.view?.visibility = View.GONE

            } else {
                tabLayout.getTabAt(0)?.view?.visibility = View.VISIBLE
                tabLayout.getTabAt(1)?.view?.visibility = View.VISIBLE
                tabLayout.getTabAt(2)?.view?.visibility = View.VISIBLE
            }
            takePicture.setOnClickListener(ScanCameraTakePictureClickListener(this@ScanCameraActivity))
            tabBackButton.setOnClickListener(ScanCameraBackButtonClickListener(viewBinding))
            done.setOnClickListener(ScanCameraClickListener(this@ScanCameraActivity, 0))
            idCardImage.clipToOutline = true
            done.isVisible = false

            viewBinding.doubleSide.setOnClickListener(
                ScanCameraDoubleSideClickListener(
                    this@ScanCameraActivity,
                    viewBinding
                )
            )
            viewBinding.singleSide.setOnClickListener(
                ScanCameraSingleSideClickListener(
                    this@ScanCameraActivity,
                    viewBinding
                )

            )

            // Relies on the flash view's first child being an ImageView; any other child type
            // makes this cast throw ClassCastException.
            val imageAction: ImageView = flash.getChildAt(0) as ImageView
            // A mutable int box that the flash listener can update between clicks, since a plain
            // local value would be captured by value.
            val flashState = Ref.IntRef()
            viewBinding.flash.setOnClickListener(
                ScanCameraFlashClickListener(
                    viewBinding,
                    imageAction,
                    flashState,
                    this@ScanCameraActivity
                )
            )
        }
    }

    fun enableTorch() {
        // Devices without a flash unit are skipped, so the call does nothing there instead of
        // asking cameraControl for a torch it lacks.
        if (camera.cameraInfo.hasFlashUnit()) {
            camera.cameraControl.enableTorch(true)
        }


    }

    /**
     * Runs each command at once on the calling thread, and every Exception it throws is caught and
     * either printed or silently dropped.
     */
    override fun execute(command: Runnable) {
        try {
            command.run()
        } catch (e: RuntimeException) {
            println("arithmetic exception catch")
        } catch (e: java.util.concurrent.ExecutionException) {
            println("array index outofbounds exception")
        } catch (ise: IllegalStateException) {
            println("parent exception class")
        } catch (e: InterruptedException) {

        } catch (e: Exception) {

        }
    }

    /**
     * Maps tab position to mode flags: 0 sets single, 1 sets multiple, 2 clears both and shows the
     * faces view, and any other position falls back to single.
     */
    private class TabSelectionListener(
        private val binding: ScanCameraBinding,
        private val activity: ScanCameraActivity
    ) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            when (tab.position) {
                0 -> {
                    binding.faces.isVisible = false
                    activity.apply {
                        singleSideMode = true
                        multipleSideMode = false
                    }
                }

                1 -> {
                    binding.faces.isVisible = false
                    activity.apply {
                        singleSideMode = false
                        multipleSideMode = true
                    }
                }

                2 -> {
                    binding.faces.isVisible = true
                    activity.apply {
                        singleSideMode = false
                        multipleSideMode = false
                    }
                }

                else -> {
                    binding.faces.isVisible = false
                    activity.apply {
                        singleSideMode = true
                        multipleSideMode = false
                    }
                }
            }

            // Every selection, whatever its position, clears the pending flag and hides the sides
            // text.
            activity.tabChangePending = false
            binding.textSides.isVisible = false
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            // No action needed
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            // No action needed
        }
    }
}

/*
 * Runs a form that collects photo and video attachments plus a subject, name, email and telephone,
 * and hands them to the view model for upload. Adding an attachment first checks the camera
 * permission, then opens a chooser that offers gallery picking and one entry per camera app. The
 * chooser's result comes back in onActivityResult, where the per-type limits and the size limit
 * are checked before the file is added. The capture file paths are set while the chooser is built,
 * kept across recreation through the saved state, and read when the result arrives. Sending
 * validates the form, and a view model event moves on to the success screen.
 */
package net.zenvevik.observator.ui.observator

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController
import io.reactivex.disposables.Disposable
import java.io.File
import net.zenvevik.core.dialogs.toast
import net.zenvevik.core.util.hasPermissions
import net.zenvevik.core.util.hideKeyboard
import net.zenvevik.observator.R
import net.zenvevik.observator.databinding.FragmentObserverBinding
import net.zenvevik.observator.ui.base.BaseFragment
import net.zenvevik.observator.ui.util.retrieveFileFromUri
import net.zenvevik.observator.ui.util.showPopup

/**
 * The name of the authority which is used for the FileProvider.
 * This has to be unique across the system and is used as a prefix for a content://_AUTHORITY_ uri
 */
const val AUTHORITY = "net.zenvevik.observator.provider"

/**
 * Request code for the camera permission, matched in onRequestPermissionsResult.
 */
const val PERMISSION_CODE_CAMERA = 7

/**
 * Request code for the chooser; onActivityResult ignores results with any other code.
 */
const val PICKER_REQUEST_CODE = 1

/**
 * Saved-state keys of the capture files, which the camera app's result needs after a recreation.
 */
const val KEY_IMAGE_PATH = "currentImagePath"
const val KEY_VIDEO_PATH = "currentVideoPath"

class ObserverFragment : BaseFragment<FragmentObserverBinding, ObserverViewModel>() {
    @LayoutRes
    override val layoutId: Int = R.layout.fragment_observer

    /**
     * Absolute path of the newest image capture file, or null before the first chooser is built;
     * each new chooser overwrites it, so only the latest capture can be found.
     */
    private var currentImagePath: String? = null
    private var currentVideoPath: String? = null

    private var keyboardDisposable: Disposable? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        firebaseTracker.setScreen(requireActivity(), ObserverAnalyticsTriggers.OBSERVER.value)
        cxenseTracker.setEvent(ObserverAnalyticsTriggers.CXSENSE.value)

        // The isAdded check keeps a late event from navigating once the fragment has left its
        // activity.
        viewModel.addEventHandler(this) {
            if (isAdded) {
                onViewModelEvent()
            }
        }

        binding.btnAddAttachment.setOnClickListener {
            firebaseTracker.setEvent(
                ObserverAnalyticsTriggers.ADD_ATTACHMENT.value,
                ObserverAnalyticsTriggers.ADD_ATTACHMENT.value
            )
            // Clears an old limit warning before a new pick; onActivityResult shows it again if
            // the limit is still reached.
            binding.bannerAttachmentLimit.visibility = View.GONE
            checkCameraPermission()
        }

        binding.btnClose.setOnClickListener {
            firebaseTracker.setEvent(
                ObserverAnalyticsTriggers.CLOSE_SCREEN.value,
                ObserverAnalyticsTriggers.CLOSE_SCREEN.value
            )
            // The confirmation dialog only appears when attachments would be lost; an empty form
            // closes at once.
            if (viewModel.attachments.size > 0) {
                showCancelFormDialog()
            } else {
                closeForm()
            }
        }
        binding.btnSend.setOnClickListener {
            firebaseTracker.setEvent(
                ObserverAnalyticsTriggers.SEND_ATTACHMENT.value,
                ObserverAnalyticsTriggers.SEND_ATTACHMENT.value
            )
            validateForm()
        }

        binding.btnCloseBannerInvalidForm.setOnClickListener { binding.bannerInvalidForm.visibility = View.GONE }
        binding.btnCloseBannerAttachmentLimit.setOnClickListener { binding.bannerAttachmentLimit.visibility = View.GONE }

        binding.btnCancelUpload.setOnClickListener {
            firebaseTracker.setEvent(
                ObserverAnalyticsTriggers.CANCEL_REQUEST.value,
                ObserverAnalyticsTriggers.CANCEL_REQUEST.value
            )
            viewModel.cancelUpload()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick is ignored, and it leaves the empty capture files in the
        // cache.
        if (requestCode == PICKER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Gallery picks return a content URI in data. Camera apps write to the EXTRA_OUTPUT
            // file and may return no data, so a non-empty temp file identifies which capture ran.
            // Both paths are set when the chooser is built, and kept in the saved state in case
            // the app is recreated before this result arrives.
            val uri: Uri? = when {
                data != null && data.data != null -> {
                    data.data
                }
                // A missing or unwritten file has length 0, so only the capture that was actually
                // taken matches; after a photo, the image file has bytes and the video file stays
                // at 0.
                currentImagePath?.let { File(it).length() > 0 } == true -> {
                    Uri.fromFile(File(currentImagePath!!))
                }
                currentVideoPath?.let { File(it).length() > 0 } == true -> {
                    Uri.fromFile(File(currentVideoPath!!))
                }
                else -> {
                    null
                }
            }
            if (uri != null) {
                // Camera results are file URIs that may give no MIME type, so the path is checked
                // as a fallback; capture files are named "image<millis>...jpg", so their path
                // contains "image".
                val type = context?.contentResolver?.getType(uri)
                val isImage = (type?.contains("image") == true || uri.path?.contains("image") == true)

                // At most 5 images and 1 video can be attached
                if (isImage && viewModel.attachments.count { it.isImage } == IMAGE_LIMIT) {
                    // The counts are compared with ==, so once a type reaches its limit, every
                    // further item of that type is refused here.
                    binding.bannerAttachmentLimit.visibility = View.VISIBLE
                    return
                } else if (!isImage && viewModel.attachments.count { !it.isImage } == VIDEO_LIMIT) {
                    binding.bannerAttachmentLimit.visibility = View.VISIBLE
                    return
                }

                // Any failure while copying or reading the URI is reported with the size-limit
                // dialog, and nothing is added.
                val file = try {
                    retrieveFileFromUri(requireContext(), uri, isImage)
                } catch (e: Exception) {
                    showSizeLimitDialog()
                    null
                }

                file?.let { result ->
                    if (!viewModel.isSizeLimitExceeded()) {
                        // The byte length goes through getAttachmentSize to get the size value
                        // stored with the attachment.
                        viewModel.addAttachment(result, result.name, viewModel.getAttachmentSize(result.length()), isImage)
                    } else {
                        showSizeLimitDialog()
                    }
                }
            } else {
                // Reached when the result has no data and neither capture file has any content.
                showAttachmentErrorDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both paths are null on a fresh start; after a recreation they let onActivityResult still
        // find the capture file.
        currentImagePath = savedInstanceState?.getString(KEY_IMAGE_PATH)
        currentVideoPath = savedInstanceState?.getString(KEY_VIDEO_PATH)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_IMAGE_PATH, currentImagePath)
        outState.putString(KEY_VIDEO_PATH, currentVideoPath)
    }

    /**
     * Every view model error shows the upload error dialog, whose negative button submits the form
     * again.
     */
    override fun onViewModelError(error: Throwable) {
        super.onViewModelError(error)
        showUploadErrorDialog()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSION_CODE_CAMERA -> {
                // Only a denial shows the toast; an empty result array falls into the else branch
                // and opens the chooser anyway.
                if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    toast("Ofera permisiuni de camera pentru a putea adauga atasamente.")
                } else {
                    dispatchAddAttachmentIntent()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Disposed before super so the subscription ends while the view is still in place.
        keyboardDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        // Any running upload is cancelled before the base class handles the back press.
        viewModel.cancelUpload()
        return super.onBackPressed()
    }

    /**
     * Any event from the view model counts as a successful send and moves to the success screen.
     */
    fun onViewModelEvent() {
        findNavController().navigate(ObserverFragmentDirections.actionObserverToSuccess())
    }

    private fun checkCameraPermission() {
        val permissions = arrayOf(Manifest.permission.CAMERA)

        if (!hasPermissions(Manifest.permission.CAMERA)) {
            requestPermissions(permissions, PERMISSION_CODE_CAMERA)
        } else {
            dispatchAddAttachmentIntent()
        }
    }

    /**
     * The gallery pick is the chooser's main intent, and the capture intents are added as extra
     * entries. Both capture files are created on every call, even for a type that is already full.
     */
    private fun createChooserIntent(): Intent {
        val imageCaptureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val videoCaptureIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)

        val photoFile: File? = createImageFile()
        // The FileProvider content URI lets the camera app write into this app's cache file.
        val imageUri = photoFile?.let { FileProvider.getUriForFile(requireContext(), AUTHORITY, it) }

        val videoFile: File? = createVideoFile()
        val videoUri = videoFile?.let { FileProvider.getUriForFile(requireContext(), AUTHORITY, it) }

        val intentList = ArrayList<Intent>()

        val cameraPackages = context?.packageManager?.queryIntentActivities(imageCaptureIntent, 0)
        val videoPackages = context?.packageManager?.queryIntentActivities(videoCaptureIntent, 0)

        if (viewModel.attachments.count { it.isImage } != IMAGE_LIMIT) {
            cameraPackages?.forEach { resolveInfo ->
                val packageName = resolveInfo.activityInfo.packageName
                val intent = Intent(imageCaptureIntent)
                // An explicit component per resolved activity makes each camera app its own
                // chooser entry, each carrying the output URI.
                intent.component = ComponentName(packageName, resolveInfo.activityInfo.name)
                intent.setPackage(packageName)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                intentList.add(intent)
            }
        }

        if (viewModel.attachments.count { !it.isImage } != VIDEO_LIMIT) {
            videoPackages?.forEach { resolveInfo ->
                val packageName = resolveInfo.activityInfo.packageName
                val intent = Intent(videoCaptureIntent)
                intent.component = ComponentName(packageName, resolveInfo.activityInfo.name)
                intent.setPackage(packageName)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri)
                intentList.add(intent)
            }
        }

        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

        // The gallery is narrowed to the media type that still has room; with both slots open it
        // asks for any type, narrowed to images and videos by EXTRA_MIME_TYPES.
        val mediaTypes = when {
            // When both limits are reached, this first branch wins, and onActivityResult then
            // refuses the picked video.
            viewModel.attachments.count { it.isImage } == IMAGE_LIMIT -> "video/*"
            viewModel.attachments.count { !it.isImage } == VIDEO_LIMIT -> "image/*"
            else -> "*/*"
        }
        // Setting the type alone would clear the gallery URI.
        galleryIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaTypes)
        if (mediaTypes == "*/*") galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        val chooserIntent = Intent.createChooser(galleryIntent, resources.getString(R.string.observer_select_source))
        // The capture intents appear next to the gallery entry in the chooser.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray())
        return chooserIntent
    }

    private fun dispatchAddAttachmentIntent() {
        // A new chooser is built each time, so every dispatch creates fresh capture files and
        // paths.
        startActivityForResult(createChooserIntent(), PICKER_REQUEST_CODE)
    }

    private fun createImageFile(): File {
        // createTempFile appends its own unique part to the timestamp prefix. With a null context
        // the directory is null, and java.io.File then uses the system temp directory.
        val timeStamp = System.currentTimeMillis()
        val imageFile = File.createTempFile(
            "image$timeStamp",
            ".jpg",
            context?.externalCacheDir
        )
        currentImagePath = imageFile.absolutePath
        return imageFile
    }

    private fun createVideoFile(): File {
        val timeStamp = System.currentTimeMillis()
        val videoFile = File.createTempFile(
            "video$timeStamp",
            ".mp4",
            context?.externalCacheDir
        )
        currentVideoPath = videoFile.absolutePath
        return videoFile
    }

    private fun closeForm() {
        // The keyboard is hidden before popping, while the view still exists.
        hideKeyboard(view)
        findNavController().popBackStack()
    }

    fun onImageRemovedClicked(item: AttachmentItemViewModel) {
        // Removal is ignored during an upload, so the attachment list stays the same while it is
        // being sent.
        if (!viewModel.uploading) {
            firebaseTracker.setEvent(
                ObserverAnalyticsTriggers.REMOVE_ATTACHMENT.value,
                ObserverAnalyticsTriggers.REMOVE_ATTACHMENT.value
            )
            viewModel.removeAttachment(item)
        }
    }

    private fun validateForm() {
        // With no attachments the invalid-form banner shows, and the subject is not checked.
        if (viewModel.attachments.isEmpty()) {
            binding.bannerInvalidForm.visibility = View.VISIBLE
            return
        }
        // Only the subject is validated; name, email and telephone are passed on as entered.
        if (!binding.subject.isValid) {
            binding.bannerInvalidForm.visibility = View.VISIBLE
        } else {
            binding.bannerInvalidForm.visibility = View.GONE
            submitForm()
        }
    }

    private fun submitForm() {
        // The values are read from the bindings at call time, so a retry from the error dialog
        // sends the current field contents.
        viewModel.submitForm(
            binding.subject.value,
            binding.name.value,
            binding.email.value,
            binding.telephone.value
        )
    }

    private fun showCancelFormDialog() {
        // Only the positive button acts, closing the form and dropping the attachments.
        showPopup(
            title = R.string.dialog_cancel_form,
            message = R.string.dialog_cancel_form_message,
            positiveButton = R.string.dialog_cancel_form_positive,
            negativeButton = R.string.dialog_cancel_form_negative,
            positiveButtonClickListener = { closeForm() },
        )
    }

    private fun showUploadErrorDialog() {
        // The negative button retries the submission; the positive button only dismisses the
        // dialog.
        showPopup(
            title = R.string.dialog_upload_error,
            message = R.string.dialog_upload_error_message,
            positiveButton = R.string.dialog_upload_error_positive,
            negativeButton = R.string.dialog_upload_error_negative,
            negativeButtonClickListener = { submitForm() },
        )
    }

    private fun showSizeLimitDialog() {
        // A single button that only dismisses the dialog.
        showPopup(
            title = R.string.dialog_size_limit,
            message = R.string.dialog_size_limit_message,
            positiveButton = R.string.dialog_size_limit_positive,
        )
    }

    private fun showAttachmentErrorDialog() {
        // Shown when a pick returned neither a URI nor a non-empty capture file.
        showPopup(
            title = R.string.dialog_attachment_error,
            message = R.string.dialog_attachment_error_message,
            positiveButton = R.string.dialog_attachment_error_positive,
        )
    }
}

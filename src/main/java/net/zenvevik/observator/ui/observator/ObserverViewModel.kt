/*
 * Backs a form that gathers a subject, contact fields and image or video attachments, then sends
 * them as one multipart POST through ObserverService. Bindable properties expose the attachment
 * list, whether more can be added, the formatted total size and the upload progress. The list and
 * the add flag are recomputed on every add or remove. submitForm runs the upload in a coroutine
 * kept in uploadJob so cancelUpload can stop it, while init collects the service's progress flow.
 */
package net.zenvevik.observator.ui.observator

import androidx.databinding.Bindable
import java.io.File
import java.text.DecimalFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.zenvevik.apiclient.Method
import net.zenvevik.core.binding.notifyChange
import net.zenvevik.observator.BR
import net.zenvevik.observator.service.ObserverService
import net.zenvevik.observator.ui.base.BaseViewModel

class ObserverViewModel(
    private val observerService: ObserverService
) : BaseViewModel<Unit>() {

    /**
     * Only the most recent upload is held here; each submitForm call replaces it, so cancelUpload
     * stops only the latest job.
     */
    private var uploadJob: Job? = null

    @get:Bindable
    var attachments: MutableList<AttachmentItemViewModel> by notifyChange(mutableListOf())
        private set

    @get:Bindable
    var uploadValue: String by notifyChange("0 MB")
        private set

    @get:Bindable
    var uploading: Boolean by notifyChange(false)
        private set

    @get:Bindable
    var uploadProgress: Float by notifyChange(0f)

    @get:Bindable
    var enabledAddAttachment: Boolean by notifyChange(true)
        private set

    /**
     * Not cached: every read and write goes straight to the service.
     */
    var onboardingShown: Boolean
        get() = observerService.getOnboardingShown()
        set(state) {
            observerService.setOnboardingShown(state)
        }

    init {
        launch {
            observerService.getUploadPercent().collect {
                // The service value is scaled by 100, so a reported 0.25 shows as 25.
                uploadProgress = it * 100
            }
        }
    }

    fun addAttachment(file: File, name: String, size: String, isImage: Boolean) {
        attachments.add(
            AttachmentItemViewModel(
                file, name, size, isImage
            )
        )
        val itemsInList = attachments.partition { it.isImage }
        val imagesInList = itemsInList.first
        val videosInList = itemsInList.second
        // Adding stays possible until both the image and the video limit are reached
        enabledAddAttachment = when {
            // Adding is disabled only when images equal IMAGE_LIMIT and videos equal VIDEO_LIMIT
            // at the same time; 5 images and 0 videos still allow adding.
            imagesInList.size == IMAGE_LIMIT -> {
                videosInList.size != VIDEO_LIMIT
            }

            else -> true
        }
        // Mutating the list does not go through the property setter, so the change is announced by
        // hand.
        notifyPropertyChanged(BR.attachments)
        notifyPropertyChanged(BR.enabledAddAttachment)
    }

    fun removeAttachment(item: AttachmentItemViewModel) {
        attachments.remove(item)
        val itemsInList = attachments.partition { it.isImage }
        val imagesInList = itemsInList.first
        val videosInList = itemsInList.second
        enabledAddAttachment = when {
            imagesInList.size == IMAGE_LIMIT -> {
                videosInList.size != VIDEO_LIMIT
            }

            else -> true
        }
        notifyPropertyChanged(BR.attachments)
        notifyPropertyChanged(BR.enabledAddAttachment)
    }

    fun submitForm(subject: String, name: String, email: String, phone: String) {
        val items = attachments.map { FileDetails(it.isImage, it.file) }
        // The size is taken from the files on disk, not from the size strings passed to
        // addAttachment.
        val attachmentsSize = items.sumOf { it.file.length() }
        uploadValue = getAttachmentSize(attachmentsSize)
        notifyPropertyChanged(BR.uploadValue)
        // The service replays the last upload's percent; a new upload starts from zero.
        uploadProgress = 0f
        uploadJob = launch {
            uploading = true
            try {
                observerService.submit(
                    method = Method.POST,
                    endpoint = System.getProperty("observator.upload.url") ?: "https://uploads.example/api/upload.php",
                    body = observerService.multipartBody {
                        "descriere".value(subject)
                        "nume".value(name)
                        "email".value(email)
                        "telefon".value(phone)
                        // Image keys use the position in the whole list, so [video, image, image]
                        // sends image1 and image2. Every video shares the key "video".
                        attachments.forEach { attachment: AttachmentItemViewModel ->
                            if (attachment.isImage) {
                                "image${attachments.indexOf(attachment)}".file(attachment.file)
                            } else {
                                "video".file(attachment.file)
                            }
                        }
                    },
                    headers = mapOf(
                        "Content-Type" to "multipart/form-data"
                    )
                )
            } catch (e: Exception) {
                emitError(e)
                uploading = false
                return@launch
            }

            try {
                // Files are deleted only after a successful submit. A failure while deleting is
                // reported, but uploading is still reset below.
                attachments.forEach { it.file.delete() }
                emit(Unit)
            } catch (e: Exception) {
                emitError(e)
            }

            uploading = false
        }
    }

    fun cancelUpload() {
        uploadJob?.cancel()
        uploading = false
    }

    fun isSizeLimitExceeded(): Boolean {
        var sizeLimit = 0f
        attachments.forEach {
            // BYTE_UNIT_SIZE is a Float, so both divisions keep fractions: a 524288-byte file adds
            // 0.5 MB.
            val kb = it.file.length() / BYTE_UNIT_SIZE
            val mb = kb / BYTE_UNIT_SIZE
            sizeLimit += mb.toFloat()
        }
        // The sum is in megabytes, so the limit is 1024 MB.
        return sizeLimit > ATTACHMENTS_SIZE_LIMIT
    }

    fun getAttachmentSize(attachmentSize: Long): String {
        // Bytes become kilobytes first. For example, 3145728 bytes gives 3072, which is over 1024,
        // so one more division gives 3 and raises the unit ordinal by one.
        var size = attachmentSize.toDouble() / BYTE_UNIT_SIZE
        var suffixUnit = FileSizeType.KILOBYTE.ordinal
        // The check is strict, so exactly 1024 KB stays "1024 Kb". Each pass adds one to the
        // ordinal, so the label chosen follows FileSizeType's declared order.
        while (size > BYTE_UNIT_SIZE) {
            size /= BYTE_UNIT_SIZE
            suffixUnit++
        }
        val df = DecimalFormat("#.##")
        val formattedSize = df.format(size)
        // Any ordinal past these three falls back to "Kb" without rescaling the number.
        return when (suffixUnit) {
            FileSizeType.KILOBYTE.ordinal -> "$formattedSize Kb"
            FileSizeType.MEGABYTE.ordinal -> "$formattedSize Mb"
            FileSizeType.GIGABYTE.ordinal -> "$formattedSize Gb"
            else -> "$formattedSize Kb"
        }
    }
}

/**
 * A Float, so every size division here is done in floating point.
 */
const val BYTE_UNIT_SIZE = 1024f
const val ATTACHMENTS_SIZE_LIMIT = 1024
const val IMAGE_LIMIT = 5
const val VIDEO_LIMIT = 1

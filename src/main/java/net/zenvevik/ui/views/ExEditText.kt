package net.zenvevik.ui.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText that reads as a form field: its [value] and whether it [isValid].
 */
open class ExEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    /**
     * The text as typed.
     */
    val value: String get() = text?.toString().orEmpty()

    /**
     * A field is valid when it holds more than blanks.
     */
    val isValid: Boolean get() = value.isNotBlank()
}

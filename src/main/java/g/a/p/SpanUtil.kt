package g.a.p

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.model.base.utils.setColorSpan

/**
 * Styles the first occurrence of a text in a SpannableString; an absent text is left as it is.
 */
object SpanUtil {
    fun setColor(s: SpannableString, text: String, color: Int) = s.setColorSpan(text, color)

    /** Sets the flags of the spans already laid over the text. */
    fun setSpanFlags(s: SpannableString, text: String, flags: Int) {
        val start = s.indexOf(text)
        if (start == -1) return
        s.getSpans(start, start + text.length, Any::class.java).forEach {
            s.setSpan(it, s.getSpanStart(it), s.getSpanEnd(it), flags)
        }
    }

    fun setBold(s: SpannableString, text: String, style: Int) {
        val start = s.indexOf(text)
        if (start == -1) return
        s.setSpan(StyleSpan(style), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

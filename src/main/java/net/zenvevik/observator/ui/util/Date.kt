/*
 * Formats a LocalDateTime for display relative to the device's current date: today, yesterday, or
 * an explicit date, each with the time. The pieces are passed to string resources and formatted
 * with Romanian month names. The two variants differ only in their resources and in when the year
 * is shown. The three formatters are top-level values that both variants share.
 */
package net.zenvevik.observator.ui.util

import android.content.Context

import java.util.Locale

import net.zenvevik.observator.R

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

/**
 * Built once and reused; threeten formatters are immutable. MMMM prints the full Romanian month
 * name.
 */
val timeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale("ro", "RO"))
val dateTimeFormatter = DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale("ro", "RO"))
val dateTimeFormatterNoYear = DateTimeFormatter.ofPattern("dd MMMM", Locale("ro", "RO"))

fun LocalDateTime.toRelativeTime(context: Context): String {
    val now = LocalDateTime.now()
    // Counts calendar days between the two dates and ignores the time, so 23:59 yesterday against
    // 00:01 today gives 1. A future date gives a negative count and falls to the else branch.
    val diffInDays = ChronoUnit.DAYS.between(toLocalDate(), now.toLocalDate())
    // A formatting failure yields an empty string rather than an exception.
    val time = try {
        timeFormatter.format(this)
    } catch (e: Exception) { "" }
    return when {
        diffInDays == 0L -> context.getString(R.string.friendly_time_today, time)
        diffInDays == 1L -> context.getString(R.string.friendly_time_yesterday, time)
        else -> {
            // The year is shown only for dates in an earlier year than now. A date three days ago
            // in the same year shows day and month only.
            val formatter = if (year < now.year) {
                dateTimeFormatter
            } else {
                dateTimeFormatterNoYear
            }
            val date = try {
                formatter.format(this)

            } catch (e: Exception) { "" }
            // The resource receives the date first, then the time.
            context.getString(R.string.friendly_time_days_ago, date, time)
        }
    }
}


fun LocalDateTime.toRelativeTimePublished(context: Context): String {
    val now = LocalDateTime.now()
    val diffInDays = ChronoUnit.DAYS.between(toLocalDate(), now.toLocalDate())
    val time = try {
        timeFormatter.format(this)
    } catch (e: Exception) { "" }
    return when {
        diffInDays == 0L -> context.getString(R.string.friendly_time_published_today, time)
        diffInDays == 1L -> context.getString(R.string.friendly_time_published_yesterday, time)
        else -> {
            val date = try {
                // Unlike toRelativeTime, older dates here always include the year.
                dateTimeFormatter.format(this)
            } catch (e: Exception) { "" }
            context.getString(R.string.friendly_time_published_days_ago, date, time)
        }
    }
}

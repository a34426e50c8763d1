/*
 * Stateless helpers that convert dates and hours between server strings, Calendar, SimpleDate,
 * SimpleHour and CalendarDay, and format them in French. They also format addresses, IBANs, phone
 * numbers and decimals, validate form fields, build accent-free search patterns, hide the
 * keyboard, and load, rotate or Base64-encode content read from a Uri. Most date formatting goes
 * through simpleDateToCalendar and then getDateWithFormat, which always uses Locale.FRANCE.
 * SimpleDate and CalendarDay are treated as having months 1 to 12, while Calendar uses 0 to 11, so
 * each conversion adds or subtracts one. Encoding runs encodeBase64, then encodePdfBase64, then
 * createTempFile, which share one cache file name.
 */
package com.midevio.worker.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.telephony.PhoneNumberUtils
import android.text.Html
import android.text.Spanned
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.midevio.worker.R
import com.midevio.worker.data.model.Address
import com.midevio.worker.data.model.Country
import com.midevio.worker.data.model.SimpleDate
import com.midevio.worker.data.model.SimpleHour
import com.midevio.worker.data.model.TimeSlot
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

object Utils {

    /**
     * Both strings go through fromServerDate and the resulting Calendars are compared. Any time
     * fields in the pattern therefore count, and an unparseable string becomes the current moment
     * instead of failing.
     */
    fun stringDateEquals(date1: String?, date2: String?, formatDate: FormatDate): Boolean =
        fromServerDate(date1, formatDate) == fromServerDate(date2, formatDate)

    @JvmStatic
    fun simpleHourEquals(simpleHour1: SimpleHour?, simpleHour2: SimpleHour?): Boolean {
        // Two nulls are equal. Exactly one null is unequal. Otherwise only hour and minute are
        // compared.
        if (simpleHour1 == null && simpleHour2 == null) return true
        if (simpleHour1 == null || simpleHour2 == null) return false
        if (simpleHour1.hour != simpleHour2.hour) return false
        if (simpleHour1.minute != simpleHour2.minute) return false
        return true
    }

    @JvmStatic
    fun fromServerDateToSimpleDate(serverDate: String): SimpleDate? =
        try {
            // Expects year, month and day in that order, separated by hyphens. Extra parts are
            // ignored. A missing or non-numeric part throws inside the try and yields null.
            val array = serverDate.split("-")
            SimpleDate().apply {
                this.year = array[0].toInt()
                this.month = array[1].toInt()
                this.day = array[2].toInt()
            }
        } catch (e: Exception) {
            null
        }

    @JvmStatic
    fun calendarToSimpleDate(calendar: Calendar): SimpleDate =
        SimpleDate().apply {
            year = calendar.get(Calendar.YEAR)
            // Calendar months start at 0, so January (0) becomes month 1 here.
            month = calendar.get(Calendar.MONTH) + 1
            day = calendar.get(Calendar.DAY_OF_MONTH)
        }

    fun stringToSimpleDateWithFormat(string: String?, formatDate: FormatDate): SimpleDate =
        calendarToSimpleDate(fromServerDate(string, formatDate))

    fun fromServerHoursToSimpleHour(serverHour: String): SimpleHour? =
        try {
            // "8:05" gives hour 8 and minute 5, and any seconds part is ignored. "8" alone throws
            // on index 1 and returns null.
            val array = serverHour.split(":")
            SimpleHour().apply {
                this.hour = array[0].toInt()
                this.minute = array[1].toInt()
            }
        } catch (e: Exception) {
            null
        }

    fun textOrEmpty(text: String?): String = text ?: String()

    /**
     * Null and empty both give an empty string, so no dangling separator is added. The two helpers
     * below follow the same rule with a space and a line break.
     */
    fun textWithCommaOrEmpty(text: String?): String {
        if (text == null) return String()
        return if (text.isEmpty()) String() else "$text, "
    }

    fun textWithSpaceOrEmpty(text: String?): String {
        if (text == null) return String()
        return if (text.isEmpty()) String() else "$text "
    }

    fun textWithEnterOrEmpty(text: String?): String {
        if (text == null) return String()
        return if (text.isEmpty()) String() else "$text\n"
    }

    /**
     * With street "A", zip "B" and city "C" this gives "A B C". An empty street gives "B C", and a
     * null address gives an empty string.
     */
    fun formatAddressOneLine(address: Address?): String =
        address?.let {
            "${textWithSpaceOrEmpty(it.street)}${textWithSpaceOrEmpty(it.zipCode)}${textOrEmpty(it.city)}"
        } ?: String()


    /**
     * Same parts as formatAddressOneLine, but the street is followed by a comma: "A, B C".
     */
    fun formatAddressWithComma(address: Address?): String =
        address?.let {
            "${textWithCommaOrEmpty(it.street)}${textWithSpaceOrEmpty(it.zipCode)}${textOrEmpty(it.city)}"
        } ?: String()

    /**
     * The street sits on its own line: "A\nB C".
     */
    fun formatAddressTwoLines(address: Address?): String =
        address?.let {
            "${textWithEnterOrEmpty(it.street)}${textWithSpaceOrEmpty(it.zipCode)}${textOrEmpty(it.city)}"
        } ?: String()

    @JvmStatic
    fun convertDpToPixel(dp: Float, context: Context): Float {
        // Scales by densityDpi over the 160 dpi baseline. For example, 10 dp at 480 dpi gives 10 ×
        // 3 = 30 px.
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * Only the length is checked. Any string of 32 or more characters passes, whatever its
     * content.
     */
    fun isGuID(id: String): Boolean = id.length >= 32

    @JvmStatic
    fun fromHtml(html: String?): Spanned {
        // FROM_HTML_MODE_LEGACY keeps the older one-argument parsing behaviour on API 24 and
        // above.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html)
        }
    }

    fun formatIban(iban: String): String {
        var formated = String()
        for (index in 0 until iban.length) {
            // A space goes before every character whose index is a non-zero multiple of 4, so
            // "ABCDEFGHIJ" becomes "ABCD EFGH IJ".
            if (index != 0 && index % 4 == 0) formated += " "
            formated += iban[index]
        }
        return formated
    }

    fun formatPhoneNumber(phoneNumber: String): String {
        // Dots are removed before formatting. On API 21 and above the number is formatted with
        // France as the default country.
        val value = phoneNumber.replace(".", String())
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            PhoneNumberUtils.formatNumber(value, Locale.FRANCE.country)
        else
            PhoneNumberUtils.formatNumber(value)
    }

    @JvmStatic
    fun getFormatMonthYearDate(date: SimpleDate): String =
        capitalizeFirstLetter(getDateWithFormat(simpleDateToCalendar(date), FormatDate.MONTH_YYYY))

    @JvmStatic
    fun getDateWithFormat(calendar: Calendar, formatDate: FormatDate): String =
        getDateWithFormat(calendar.time, formatDate)

    /**
     * Always formats with Locale.FRANCE, so month and day names come out in French whatever the
     * device locale.
     */
    @JvmStatic
    fun getDateWithFormat(time: Date?, formatDate: FormatDate): String =
        SimpleDateFormat(formatDate.pattern, Locale.FRANCE).format(time)


    @JvmStatic
    fun getMonth(context: Context, monthIndex: Int): String =
        context.resources.getStringArray(R.array.material_calendar_months_array)[monthIndex]


    @JvmStatic
    fun autoCorrection(name: String): String {
        // Removes one space after each apostrophe or hyphen. "A-  B" becomes "A- B", not "A-B".
        if (!name.contains("- ") && !name.contains("' ")) return name

        //on supprime l'espace qui suit une ' ou un -.
        return name.replace("' ", "'")
            .replace("- ", "-")
    }


    fun getDays(context: Context, date: Date?): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). The days array must therefore list
        // seven names starting with Sunday.
        return context.resources.getStringArray(R.array.days)[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }

    /**
     * Returns local midnight of the date. Calendar is lenient by default, so out-of-range values
     * roll over: day 32 of month 1 becomes 1 February.
     */
    @JvmStatic
    fun simpleDateToCalendar(date: SimpleDate): Calendar = Calendar.getInstance().apply {
        set(date.year, date.month - 1, date.day)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    @JvmStatic
    fun calendarDayToSimpleDate(calendarDay: CalendarDay): SimpleDate =
        SimpleDate().apply {
            // Fields are copied without a month offset, so CalendarDay months are treated here as
            // 1 to 12, matching the minus one in convertCalendarDayToStringWithFormat.
            day = calendarDay.day
            month = calendarDay.month
            year = calendarDay.year
        }

    @JvmStatic
    fun simpleDateToCalendarDay(simpleDate: SimpleDate): CalendarDay =
        CalendarDay.from(simpleDate.year, simpleDate.month, simpleDate.day)

    @JvmStatic
    fun convertCalendarDayToStringWithFormat(calendarDay: CalendarDay, format: FormatDate): String {
        val cal = Calendar.getInstance()
        // Only the date is set, so the current time of day remains. That matters only for patterns
        // with time fields, such as DATE_6.
        cal.set(calendarDay.year, calendarDay.month - 1, calendarDay.day)
        return getDateWithFormat(cal, format)
    }

    @JvmStatic
    fun fromServerDate(serverDate: String?, formatDate: FormatDate): Calendar {
        // Parsing uses the device locale, unlike formatting, which uses French. parse reads from
        // the start of the text and may stop before its end, so a pattern like "yyyy-MM-dd" also
        // accepts a longer timestamp.
        val sdf = SimpleDateFormat(formatDate.pattern, Locale.getDefault())
        val date: Date = try {
            sdf.parse(serverDate)
        } catch (e: Exception) {
            // A null or unparseable input falls back to the current moment rather than throwing.
            Date()
        }
        val calendar = Calendar.getInstance(Locale.FRENCH)
        calendar.time = date
        return calendar
    }

    /**
     * Patterns for SimpleDateFormat. DATE_2 and DD_DASH_MM_DASH_YYYY are identical. EEEE_DD_MONTH
     * outputs a literal trailing colon.
     */
    enum class FormatDate(val pattern: String) {
        DATE_1("ddMMyyyy"),
        DATE_2("dd-MM-yyyy"),
        DATE_3("yyyyMMdd"),
        DATE_4("yyyy-MM-dd"),
        DATE_5("dd/MM/yyyy"),
        DATE_6("yyyy-MM-dd'T'HH:mm:ss"),
        DATE_7("yyyyMM"),
        DATE_8("yyyy-MM"),
        DD_MONTH("dd MMMM"),
        EEEE("EEEE"),
        MMMM("MMMM"),
        EEEE_DD_MONTH("EEEE dd MMMM:"),
        MONTH_YYYY("MMMM yyyy"),
        DD_MONTH_YYYY("dd MMMM yyyy"),
        DD_DASH_MM_DASH_YYYY("dd-MM-yyyy"),
        EEEE_DD_MM_YYYY("EEEE dd/MM/yyyy"),
        EEE_DD_MMM_YYYY_HH_mm_ss("EEE dd MMM yyyy HH:mm:ss")
    }

    enum class FormatHour(val pattern: String) {
        /**
         * String.format patterns. %01d leaves the hour unpadded and %02d pads the minute, so hour
         * 8 and minute 5 give "8:05" or "8h05".
         */
        H_COLON_MM("%01d:%02d"),
        H_HOUR_SEPARATOR_MM("%01dh%02d")
    }

    @JvmStatic
    fun numberToTwoDigitString(number: Int): String = String.format("%02d", number)

    @JvmStatic
    fun convertSimpleDateToFormatedDate(date: SimpleDate): String =
        "${numberToTwoDigitString(date.day)}/${numberToTwoDigitString(date.month)}/${date.year}"

    @JvmStatic
    fun convertSimpleDateToStringWithFormat(date: SimpleDate, format: FormatDate): String =
        getDateWithFormat(simpleDateToCalendar(date), format)

    @JvmStatic
    fun convertSimpleDateToWeekDay(date: SimpleDate): String =
        capitalizeFirstLetter(convertSimpleDateToStringWithFormat(date, FormatDate.EEEE))

    @JvmStatic
    fun convertSimpleDateToString(context: Context, date: SimpleDate): String {
        val calendar = simpleDateToCalendar(date)
        // The weekday is capitalised and the French month name is left as produced. Both are
        // passed with the padded day to the summary string resource.
        val dayName = capitalizeFirstLetter(getDateWithFormat(calendar, FormatDate.EEEE))
        val dayNumber = numberToTwoDigitString(date.day)
        val monthName = getDateWithFormat(calendar, FormatDate.MMMM)
        return context.getString(R.string.time_record_summary_day_format, dayName, dayNumber, monthName)
    }

    @JvmStatic
    fun convertDatesToString(context: Context, startDate: SimpleDate, endDate: SimpleDate): String {
        // l'année n'est répétée sur la première date que si elle diffère de celle de fin
        val firstPart = getDateWithFormat(
            simpleDateToCalendar(startDate),
            if (startDate.year != endDate.year) FormatDate.DD_MONTH_YYYY else FormatDate.DD_MONTH
        )
        // The end date always carries its year. When both years match, the start part is reduced
        // to day and month only.
        val endPart = convertSimpleDateToStringWithFormat(endDate, FormatDate.DD_MONTH_YYYY)
        return context.getString(R.string.time_record_dates_format, firstPart, endPart)
    }

    @JvmStatic
    fun convertSimpleHourToString(simpleHour: SimpleHour?, formatHour: FormatHour): String? {
        // A null hour returns null instead of an empty string.
        return simpleHour?.run { String.format(formatHour.pattern, hour, minute) }
    }

    @JvmStatic
    fun doubleToString(d: Double): String =
        DecimalFormat("#.##").format(d).replace(".", ",")

    @JvmStatic
    fun getStartTimeSlot(context: Context, startTimeSlot: TimeSlot?): String =
        when (startTimeSlot) {
            // Only AM maps to morning. Every other value, including null, starts at noon.
            TimeSlot.AM -> context.getString(R.string.morning)
            else -> context.getString(R.string.noon)
        }

    @JvmStatic
    fun getEndTimeSlot(context: Context, endTimeSlot: TimeSlot?): String =
        when (endTimeSlot) {
            // An AM slot ends at noon. Every other value, including null, ends in the evening.
            TimeSlot.AM -> context.getString(R.string.noon)
            else -> context.getString(R.string.evening)
        }

    @JvmStatic
    fun setFirstCapOnMonth(month: String): String {
        // Needs a non-empty string, because substring(0, 1) throws on an empty one.
        // capitalizeFirstLetter below behaves the same way.
        return month.substring(0, 1).uppercase(Locale.getDefault()) + month.substring(1)
    }


    @JvmStatic
    fun startsWithAVowel(monthYear: String): Boolean {
        // "y" counts as a vowel here. An empty string returns false.
        return monthYear.isNotEmpty() && monthYear[0].toString().lowercase(Locale.getDefault()) in "aeyuio"
    }

    @JvmStatic
    fun capitalizeFirstLetter(content: String): String =
        content.substring(0, 1).uppercase(Locale.getDefault()) + content.substring(1)

    @JvmStatic
    fun isCityNotValid(city: String): Boolean {
        // Allows ASCII letters, digits, spaces and the listed accented Latin letters. An empty
        // string matches, so it is not reported as invalid.
        val pattern = Pattern.compile("^[a-zA-Z0-9\u00e0\u00e8\u00ec\u00f2\u00f9\u00c0\u00c8\u00cc\u00d2\u00d9\u00e1\u00e9\u00ed\u00f3\u00fa\u00fd\u00c1\u00c9\u00cd\u00d3\u00da\u00dd\u00e2\u00ea\u00ee\u00f4\u00fb\u00c2\u00ca\u00ce\u00d4\u00db\u00e3\u00f1\u00f5\u00c3\u00d1\u00d5\u00e4\u00eb\u00ef\u00f6\u00fc\u00ff\u00c4\u00cb\u00cf\u00d6\u00dc\u0178\u00e7\u00c7\u00df\u00d8\u00f8\u00c5\u00e5\u00c6\u00e6\u0153 ]*\$")
        // Returns true for invalid input: a leading space, a double space, or a character outside
        // the pattern. A single trailing space is still accepted.
        return city.startsWith(" ") || city.contains("  ") || !pattern.matcher(city).matches()
    }

    @JvmStatic
    fun isFirstNameNotValid(firstName: String): Boolean {
        // Only unaccented ASCII letters, spaces, hyphens and apostrophes pass, so "Élise" is
        // reported invalid. A leading apostrophe and "-'" are accepted, while "'-" and a trailing
        // apostrophe are rejected.
        val pattern = Pattern.compile("^[a-zA-Z \\-']*\$")
        return firstName.startsWith("-") || firstName.startsWith(" ")
                || firstName.endsWith("-") || firstName.endsWith(" ")
                || firstName.endsWith("'")
                || firstName.contains("  ")
                || firstName.contains("--")
                || firstName.contains("''")
                || firstName.contains("'-")
                || !pattern.matcher(firstName).matches()
    }

    @JvmStatic
    fun isLastNameNotValid(lastName: String): Boolean {
        val pattern = Pattern.compile("^[a-zA-Z \\-']*\$")
        // Adds uppercase civility prefixes to the first-name rules. The prefix checks are
        // case-sensitive: "MR X" is rejected, but "mr x" fails only if another rule catches it. "-
        // " and "' " are rejected here, and autoCorrection removes exactly those.
        return lastName.startsWith("-") || lastName.startsWith(" ")
                || lastName.endsWith("-") || lastName.endsWith(" ")
                || lastName.endsWith("'")
                || lastName.contains("  ")
                || lastName.contains("--")
                || lastName.contains("''")
                || lastName.startsWith("M.") || lastName.startsWith("M ")
                || lastName.startsWith("MR ") || lastName.startsWith("MR.")
                || lastName.startsWith("MME ") || lastName.startsWith("MME.")
                || lastName.startsWith("MLE ") || lastName.startsWith("MLE.")
                || lastName.startsWith("MONSIEUR")
                || lastName.startsWith("MADAME")
                || lastName.startsWith("MADEMOISELLE")
                || lastName.contains("'-")
                || lastName.contains("- ")
                || lastName.contains("' ")
                || !pattern.matcher(lastName).matches()
    }

    @JvmStatic
    fun isPhoneFrenchValid(phone: String): Boolean = phone.length == 10

    @JvmStatic
    fun isPhoneOtherValid(phone: String): Boolean = phone.length <= 20

    @JvmStatic
    fun isPostCodeNotValid(postCode: String, country: Country): Boolean {
        val pattern = Pattern.compile("^[a-zA-Z0-9\u00e0\u00e8\u00ec\u00f2\u00f9\u00c0\u00c8\u00cc\u00d2\u00d9\u00e1\u00e9\u00ed\u00f3\u00fa\u00fd\u00c1\u00c9\u00cd\u00d3\u00da\u00dd\u00e2\u00ea\u00ee\u00f4\u00fb\u00c2\u00ca\u00ce\u00d4\u00db\u00e3\u00f1\u00f5\u00c3\u00d1\u00d5\u00e4\u00eb\u00ef\u00f6\u00fc\u00ff\u00c4\u00cb\u00cf\u00d6\u00dc\u0178\u00e7\u00c7\u00df\u00d8\u00f8\u00c5\u00e5\u00c6\u00e6\u0153\\-]*\$")
        val digitsPattern = Pattern.compile("^[0-9]*\$")
        // Compares the country's name with "FRANCE". French codes must be exactly five ASCII
        // digits.
        return if (country.name == "FRANCE") {
            postCode.startsWith("-") || postCode.endsWith("-")
                    || postCode.contains("--")
                    || postCode.length != 5 || !digitsPattern.matcher(postCode).matches()
        } else {
            // Other countries allow up to 11 letters, digits, accented letters or hyphens, with no
            // spaces. An empty code passes.
            postCode.startsWith("-") || postCode.endsWith("-")
                    || postCode.contains("--")
                    || postCode.length > 11 || !pattern.matcher(postCode).matches()
        }
    }

    // espace, tiret et apostrophe s'équivalent dans la recherche
    fun getPatternForSearch(searchString: String): Pattern {
        // Every space, hyphen or apostrophe becomes a group matching any of the three, e.g. "a-b"
        // becomes "a( |-|')b" and matches "A b". Other characters are matched literally.
        val parsedstring_token = searchString.split(" ", "-", "'").joinToString("( |-|')") { Pattern.quote(it) }

        // Consecutive separators each keep their own group: "a--b" splits into "a", "" and "b", so
        // it needs exactly two separators between a and b. CASE_INSENSITIVE without UNICODE_CASE
        // folds only ASCII letters, so accented letters must match their case exactly.
        return Pattern.compile(parsedstring_token, Pattern.CASE_INSENSITIVE)
    }

    @JvmStatic
    fun getMatcherForSearch(stringToMatch: String?, searchString: String): Matcher {
        return getPatternForSearch(searchString).matcher(stringToMatch)
    }

    @JvmStatic
    fun isValidEmail(target: CharSequence?): Boolean =
        !target.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(target).matches()

    @JvmStatic
    fun hideKeyboard(context: Context, view: View?) {
        // A null view makes this a no-op. The keyboard is hidden using the view's window token.
        if (view == null) return
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
            hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    @Throws(IOException::class)
    fun getBitmapFromUri(context: Context, uri: Uri?): Bitmap {
        // A null Uri, a null descriptor or a failed decode all end in the IOException below. The
        // descriptor is closed once decoding is done.
        val parcelFileDescriptor = uri?.let { context.contentResolver.openFileDescriptor(it, "r") }
        val image: Bitmap? = parcelFileDescriptor?.let { BitmapFactory.decodeFileDescriptor(it.fileDescriptor) }
        parcelFileDescriptor?.close()
        return image ?: throw IOException("Unable to decode image")
    }

    @Throws(IOException::class)
    fun rotateImageIfRequired(img: Bitmap, filePath: String?): Bitmap {
        val file = File(filePath)
        // The file is opened on every API level, so a missing file raises FileNotFoundException,
        // an IOException. ExifInterface reads from the stream from API 24 and from the path below
        // that.
        val exif = FileInputStream(file).use { input ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ExifInterface(input) else ExifInterface(filePath)
        }
        // Only the three pure rotations are applied, using Glide's TransformationUtils. Flipped,
        // transposed or missing orientations return the bitmap unchanged.
        return when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> TransformationUtils.rotateImage(img, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> TransformationUtils.rotateImage(img, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> TransformationUtils.rotateImage(img, 270)
            else -> img
        }
    }

    @JvmStatic
    fun encodeBase64(context: Context, uri: Uri?): String? {
        return encodePdfBase64(context, uri)
    }

    @Throws(IOException::class)
    private fun createTempFile(context: Context, fileUri: Uri): File? {
        var inputFile: InputStream? = null
        try {
            val contentResolver = context.contentResolver

            inputFile = contentResolver.openInputStream(fileUri)
            // Every call writes to the same file name in the cache directory, overwriting any
            // earlier copy.
            val cacheFile = File(context.cacheDir, "cacheFileAppeal.srl")
            cacheFile.outputStream().use { fileOut ->
                val buffer = ByteArray(4 * 1024)
                var read = 0
                // Each read stores its byte count in read, and that many bytes from the 4 KiB
                // buffer are written. The loop stops when read returns -1 at the end of the
                // stream.
                while (inputFile?.read(buffer).also { if (it != null) read = it } != -1) {
                    fileOut.write(buffer, 0, read)
                }
                fileOut.flush()
            }
            return cacheFile
        } catch (e: IOException) {
            // An IOException is printed and null is returned. The input stream is closed in
            // finally, and the output by use.
            e.printStackTrace()
        } finally {
            inputFile?.close()
        }

        return null
    }

    private fun encodePdfBase64(context: Context, uri: Uri?): String? {
        try {
            // A null Uri, or one with a null path, returns null without reading anything.
            if (uri != null) {
                if (uri.path != null) {
                    val file = createTempFile(context, uri)
                    if (file != null) {
                        // The whole file is loaded into memory and encoded with commons-codec's
                        // non-chunked Base64, so the output has no line breaks. Base64 output is
                        // ASCII, so decoding it as UTF-8 gives the same text.
                        val bytes = org.apache.commons.codec.binary.Base64.encodeBase64(org.apache.commons.io.FileUtils.readFileToByteArray(file))
                        val value = String(bytes, StandardCharsets.UTF_8)
                        file.delete()
                        return value
                    }
                }
            }
        } catch (e: IOException) {
            // IOExceptions are logged with Timber and turned into a null result.
            timber.log.Timber.e(e)
        }
        return null
    }
}

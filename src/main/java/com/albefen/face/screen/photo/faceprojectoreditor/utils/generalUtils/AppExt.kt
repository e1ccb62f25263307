/*
 * Top-level helpers and Kotlin extensions used by the app's Android screens. They cover view
 * visibility and enablement, reading and checking text fields, number rounding and formatting,
 * date and time formatting, and starting activities. The observe and observer wrappers turn widget
 * callbacks into plain lambdas. The functions do not call each other, except computeFinalValue,
 * which uses roundUp, and timeDialog, which uses timeFormat. No state is shared at file level, and
 * every call builds its own formatter, Random, Intent or listener. The TextWatcher, tab and scroll
 * wrappers add another listener on each call, while the spinner, seek bar and single-click
 * wrappers replace the existing one.
 */
package com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.albefen.face.screen.photo.faceprojectoreditor.R
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import java.util.regex.Pattern

/**
 * Scales the bitmap to exactly 200x200 whatever its aspect ratio, then writes it as a quality-100
 * JPEG into app-private storage. It returns a file Uri, or null after printing any exception.
 */
fun bitmapToUriConverter(mBitmap: Bitmap, context: Context): Uri? {
    var uri: Uri? = null
    try {

        val options = BitmapFactory.Options()
        options.inSampleSize = calculateInSampleSize(options, 100, 100)
        options.inJustDecodeBounds = false

        val newBitmap = Bitmap.createScaledBitmap(mBitmap, 200, 200, true)

        // The File only supplies the name and path. openFileOutput writes into the same filesDir,
        // so Uri.fromFile points at the written file. The random int can be negative, giving names
        // such as Image-42.jpeg, and a repeated value overwrites that earlier file.
        val file = File(context.filesDir, "Image" + Random().nextInt() + ".jpeg")
        val fOut = context.openFileOutput(file.name, Context.MODE_PRIVATE)

        newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
        fOut.flush()
        fOut.close()

        uri = Uri.fromFile(file)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return uri
}

/**
 * Finds the largest power of two by which the image can be divided while both halved dimensions
 * stay at least the requested size. Example: 1000x800 with a 100x100 request gives halves of 500
 * and 400; the loop doubles through 2, 4 and 8, stops when 500/16=31 falls below 100, and returns
 * 8. A zero size skips the branch and returns 1.
 */
fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {

    // Raw height and width of image
    val height = options.outHeight
    val width = options.outWidth
    var inSampleSize = 1

    if (height > reqHeight || width > reqWidth) {

        val halfHeight = height / 2
        val halfWidth = width / 2

        // Calculate the largest inSampleSize value that is a power of 2 and keeps both
        // halved dimensions at least as large as the requested ones
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2
        }
    }
    return inSampleSize
}

fun getMobileVersion(): Int {
    return Build.VERSION.SDK_INT
}

fun EditText.isValidPhone(): Boolean {
    var flag = false
    // The pattern is matched against the trimmed text, but the length check of at least 6 counts
    // the untrimmed text, including any surrounding spaces.
    if (!TextUtils.isEmpty(this.text.toString().trim()) && Patterns.PHONE.matcher(text.toString().trim())
            .matches() && this.text.toString().length >= 6
    ) {
        flag = true
    }
    return flag
}

/**
 * Hides the soft keyboard of whichever window this view belongs to, identified by its window
 * token.
 */
fun View.hideKeyboard() {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)

}

fun String.isValidPassword(): Boolean {
    // Requires at least one digit, one uppercase ASCII letter and one of the listed symbols, no
    // whitespace anywhere, and 4 or more characters. Example: "Ab1@" matches, but "ab1@" fails
    // because it has no uppercase letter.
    val PASSWORD_PATTERN =
        "^(?=.*[0-9])(?=.*[A-Z])(?=.*[@#\$%^&+=!])(?=\\S+\$).{4,}\$"
    val pattern = Pattern.compile(PASSWORD_PATTERN)
    val matcher = pattern.matcher(this)
    return matcher.matches()
}

fun EditText.isEmailValid(): Boolean {
    return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches()
}

fun Fragment.manageTillKeyboard(string: String, textView: TextView) {
    // Appends the string to the view's current text. The Fragment receiver is not used.
    textView.setText("${textView.text}$string")
}

fun Fragment.clearTillKeyBoard(pinView: TextView) {
    pinView.setText("")
}

fun Fragment.generateOrderId(branchId: Int?, cashierId: Int?, lastOrderId: Int): String {
    // The parts are joined without separators, so branch 3, cashier 7 and last order 41 give
    // "ORD3742". A null id is written by the string template as the text "null".
    return "ORD$branchId$cashierId${lastOrderId + 1}"
}


fun View.preventTwoClick() {
    // A disabled view ignores clicks, so a second tap within 500 ms is dropped. The posted
    // runnable re-enables the view after the delay.
    isEnabled = false
    this.postDelayed({ isEnabled = true }, 500)
}

fun View.disabled() {
    isEnabled = false
}

fun View.randomColor(): Int {
    val rnd = Random()
    // Alpha is fixed at 255, so the color is always opaque. The View receiver is not used.
    return Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))
}

fun EditText.scrollEditText() {
    this.setOnTouchListener { v: View, event: MotionEvent ->
        if (this.hasFocus()) {
            // While the field has focus, each touch asks the parent not to intercept, so the field
            // scrolls its own text instead of the parent scrolling.
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_SCROLL -> {
                    // ACTION_SCROLL releases that request and consumes the event. Every other
                    // action returns false, so the EditText still handles it normally.
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    return@setOnTouchListener true
                }
            }
        }
        false
    }
}

fun ImageView.loadImage(resourceID: Int?) {
    // Glide loads the drawable resource id into this view, tied to the view's context.
    Glide.with(this.context)
        .load(resourceID)
        .into(this)

}

fun ImageView.loadImage(resourceID: String?) {
    // Same as the Int overload, but the image source is given as a string path or URL.
    Glide.with(this.context)
        .load(resourceID)
        .into(this)

}

fun String.splitString(): List<String> {
    // Example: "a, b ,c" becomes [a, b, c]. An empty string gives a list holding one empty string.
    return split(",").map { it.trim() }
}

fun <T> List<T>.second(): T {
    // The guard covers only an empty list. A one-element list reaches this[1], which throws
    // IndexOutOfBoundsException.
    if (isEmpty()) throw NoSuchElementException("List is empty.")
    return this[1]
}

fun <T> List<T>.third(): T {
    // As in second, only an empty list is caught here. Lists with one or two elements throw from
    // the index access.
    if (isEmpty()) throw NoSuchElementException("List is empty.")
    return this[2]
}

fun TextView.round(value: String) {
    // Rounding UP moves away from zero at the second decimal, so "2.341" becomes "2.35". Text that
    // is not a number throws NumberFormatException.
    text = BigDecimal(value).setScale(2, RoundingMode.UP).toString()
}

fun Double.round(): String {
    // The BigDecimal is built from the Double's shortest decimal string rather than its binary
    // value. With UP rounding, 1.001 gives "1.01".
    return BigDecimal("$this").setScale(2, RoundingMode.UP).toString()
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun TextView.defaultTextColor() {
    this.setTextColor(ContextCompat.getColor(this.context, R.color.black))
}

fun ImageView.defaultImageColor() {
    this.setColorFilter(ContextCompat.getColor(this.context, R.color.black));
}

fun View.gone() {
    visibility = View.GONE
}

fun EditText.string(): String {
    return this.text.toString().trim()
}

fun String?.requireString(): String {
    return "$this"
}

fun EditText.error(errorMessage: String?) {
    // The generic required-field message is set first and replaced when a message is given.
    // Focusing the field then takes the user to it.
    this.error = this.context.getString(R.string.field_required)
    if (errorMessage != null) {
        this.error = errorMessage
    }
    this.requestFocus()
}

fun Fragment.showAlertDialog(msg: String) {
    // An empty message is replaced by a fixed fallback text. requireActivity throws if the
    // fragment is not attached.
    AlertMessageDialog.newInstance(
        if (msg.isEmpty()) "Unable to process your request \nPlease try again later !!" else msg
    ).show(requireActivity().supportFragmentManager, AlertMessageDialog.TAG)
}

fun Fragment.removeSpace(string: String): String {
    // Removes only the space character; tabs and other whitespace stay.
    return string.replace(" ", "")
}

fun getIndex(spinner: Spinner, myString: String): Int {
    var index = 0
    // Compares each item's toString ignoring case, and the first match wins. When nothing matches,
    // 0 is returned, the same as a match at position 0.
    for (i in 0 until spinner.count) {
        if (spinner.getItemAtPosition(i).toString().equals(
                myString, ignoreCase = true
            )
        ) {
            index = i
            break
        }
    }
    return index
}


fun Activity.shareText() {
    // Sends a plain-text share through a chooser, with the app name as subject. trimIndent strips
    // the blank first and last lines of the literal. Any exception, such as no app able to handle
    // the share, is swallowed.
    try {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        val shareMessage = ("\n               " +
                "\nLet me recommend you this application\n\n" +
                "https://play.google.com/store/apps/details?id=com.albefen.face.screen.photo.faceprojectoreditor\n                ")
            .trimIndent()
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        startActivity(Intent.createChooser(intent, "choose one"))
    } catch (e: Exception) {
    }
}

fun Double.roundDecimal(digit: Int): String {
    // Formats in the default locale, so the separator may be a comma. Formatter rounds half up, so
    // 3.14159 with 2 digits gives "3.14".
    return String.format("%." + digit + "f", this);
}

fun Double.computeFinalValue(): Double {
    val decimalFormat = DecimalFormat(".###", DecimalFormatSymbols(Locale.US)).apply {
        roundingMode = RoundingMode.FLOOR
    }
    val finalRate = decimalFormat.format(this.roundUp())
    return finalRate.toDouble()
}

/**
 * Building from toString avoids the binary expansion of the double. BigDecimal(2.675) is
 * 2.67499..., which would round to 2.67, while "2.675" rounds to 2.68.
 */
fun Double.roundUp() =
    BigDecimal(this.toString()).setScale(2, RoundingMode.HALF_UP).toDouble()

fun View.setOnSingleClickListener(l: (View) -> Unit) {
    // Replaces any click listener already set on the view.
    val listener = OnSingleClickListener(l)
    setOnClickListener(listener)
}

fun Activity.actionView(url: String) {
    // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required, or
    // startActivity throws. ActivityNotFoundException is not caught here.
    this.applicationContext?.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    )
}

fun Activity.openActivityWithExist(clazz: Class<out Activity>) {
    val intent = Intent(this, clazz)
    startActivity(intent)
    // Finishing after the start takes the current activity off the back stack, so Back skips it.
    finish()
}

fun Activity.openActivity(clazz: Class<out Activity>) {
    val intent = Intent(this, clazz)
    startActivity(intent)
}

fun Activity.openActivityWithExist(clazz: Class<out Activity>, hasExtra: Boolean) {
    val intent = Intent(this, clazz)
    startActivity(intent)
    finish()
}

fun Activity.openActivityForResult(clazz: Class<out Activity>, requestCode: Int) {
    val intent = Intent(this, clazz)
    // The result comes back to this activity's onActivityResult with the same requestCode.
    startActivityForResult(intent, requestCode)
}

fun View.setAnimation(animation: Int) {
    val animation = AnimationUtils.loadAnimation(context, animation)
    startAnimation(animation)
}

fun View.animationClear(animation: Int) {
    val animation = AnimationUtils.loadAnimation(context, animation)
    clearAnimation()
}

fun Activity.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Fragment.showToast(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}

fun View.showSnackBar(message: String) {
    val snackbar = Snackbar
        .make(this, message, Snackbar.LENGTH_LONG)
    snackbar.show()
}


/**
 * Uses the runtime class, so a subclass reports its own name.
 */
fun Fragment.getSimpleName(): String = this::class.java.simpleName

/**
 * requireContext throws if the fragment is not attached.
 */
fun Fragment.getColorCustom(color: Int) = ContextCompat.getColor(requireContext(), color)

fun getColorCustom(color: Int, context: Context) = ContextCompat.getColor(context, color)

/**
 * Null maps to the sentinel -1, which callers cannot tell apart from a real -1.
 */
fun Int?.require(): Int = this ?: -1

fun getVersionName(): String = "5"

fun getVersionCode(): Int = 5

fun String?.require() = this ?: ""

/**
 * Parses "yyyy-MM-dd HH:mm:ss" as UTC and returns only the date in the device zone. A late-evening
 * UTC time can therefore come out as the next day in a zone east of UTC. Text that does not parse
 * throws ParseException.
 */
fun String.getDateWithCurrentTimeZone(): String {
    val utcFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

    //UTC time
    utcFormat.timeZone = TimeZone.getTimeZone("UTC")
    val utcDate: Date? = utcFormat.parse(this)
    utcFormat.timeZone = TimeZone.getDefault()
    return "${utcDate?.dateWithCurrentTimeZone()}"
}

fun Date.dateWithCurrentTimeZone(): String {
    val utcFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    utcFormat.timeZone = TimeZone.getDefault()
    return "${utcFormat.format(this)}"
}

//dd-M-yyyy hh:mm:a
fun Fragment.getCurrentDateAndTime12Hours(): String {
    // Uses the default locale, so the AM/PM marker follows the device language. The Fragment
    // receiver is not used, and the result matches the top-level overload.
    val c: Date = Calendar.getInstance().time

    val df = SimpleDateFormat("dd-M-yyyy hh:mm:a")
    val formattedDate: String = df.format(c)
    return formattedDate
}

fun getCurrentDateAndTime12Hours(): String {
    val c: Date = Calendar.getInstance().time

    val df = SimpleDateFormat("dd-M-yyyy hh:mm:a")
    val formattedDate: String = df.format(c)
    return formattedDate
}

fun String.changeDateTimeFormat(oldFormat: String, newFormat: String): String {
    // Both patterns use the device's default zone, so the clock time is only reformatted, not
    // shifted. Text that does not match oldFormat throws ParseException.
    val oldDateFormat = SimpleDateFormat(oldFormat);
    val newDateFormat = SimpleDateFormat(newFormat)
    newDateFormat.timeZone = TimeZone.getDefault()
    return newDateFormat.format(oldDateFormat.parse(this));
}

fun getCurrentDate(): String {
    val c: Date = Calendar.getInstance().time

    val df = SimpleDateFormat("dd-M-yyyy")
    val formattedDate: String = df.format(c)
    return formattedDate
}

fun getPastDay(): Calendar {
    val now: Calendar = Calendar.getInstance()
    // Returns a Calendar one day back at the same time of day. add rolls month and year boundaries
    // over.
    now.add(Calendar.DAY_OF_MONTH, -1)
    return now
}

fun currentTimeWithFormat(): String {
    val c: Date = Calendar.getInstance().time
    val timeFormat = SimpleDateFormat("hh:mm:ss a", Locale.US)
    // c.time here is epoch milliseconds. DateFormat.format accepts a Number as milliseconds, so
    // the current time is printed.
    return timeFormat.format(c.time)
}

fun timeFormat(string: Date): String {
    val timeFormat = SimpleDateFormat("hh:mm:ss a", Locale.US)
    return timeFormat.format(string)
}

fun timeDialog(context: Context, string: (String) -> Unit) {

    val cal = Calendar.getInstance()
    // Opens in 24-hour mode, preset to the current hour and minute. On confirm, the chosen hour
    // and minute are written into the same Calendar. The seconds in the returned "hh:mm:ss a"
    // string are those from when the dialog was created.
    val timePicker = TimePickerDialog(
        context, { timePicker, hour, minute ->
            cal.set(Calendar.MINUTE, minute)
            cal.set(Calendar.HOUR_OF_DAY, hour)
            string(timeFormat(cal.time))

        }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true
    )
    timePicker.show()
}

fun String.getDouble(): Double {
    // Any text that does not parse gives 0.0, which callers cannot tell apart from a real "0".
    return try {
        this.toDouble()
    } catch (e: Exception) {
        0.0
    }
}


fun Fragment.getColorToLoad(id: Int) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) requireContext().getColor(id) else requireContext().resources.getColor(
        id
    )

fun EditText.getString(): String {
    // Unlike string(), the text is not trimmed.
    if (this.text.isNullOrEmpty()) {
        return ""
    } else {
        return "${this.text}"
    }
}

fun TextView.getString(): String {
    if (this.text.isNullOrEmpty()) {
        return ""
    } else {
        return "${this.text}"
    }
}

fun EditText.getInt(): Int {
    // Kotlin's toInt does not trim, so "12 " fails and gives 0. Out-of-range text such as
    // "3000000000" also gives 0.
    return try {
        "${this.text}".toInt()
    } catch (e: Exception) {
        0
    }
}

fun TextView.getInt(): Int {
    return try {
        "${this.text}".toInt()
    } catch (e: Exception) {
        0
    }
}


fun View.width(score: Float?): LinearLayout.LayoutParams? {
    if (score != null)
        // Width 0 with weight score lets the LinearLayout share space by weight. The height of 40
        // is raw pixels. The View receiver is not used.
        return LinearLayout.LayoutParams(0, 40, score)
    else return null
}


fun EditText.getDouble(): Double {
    // Only empty text is guarded here, so "abc" throws NumberFormatException, unlike the TextView
    // version.
    if (this.text.isNullOrEmpty()) {
        return 0.0
    } else {
        return "${this.text}".toDouble()
    }
}

fun TextView.getDouble(): Double {
    return try {
        "${this.text}".toDouble()
    } catch (e: Exception) {
        0.0
    }
}

fun Double.of(amount: Double): Double {
    // Treats the receiver as a percentage of amount, so 15.0.of(200.0) is 30.0.
    return (this / 100) * amount
}


//EditText
fun EditText.observe(afterTextChanged: (String) -> Unit) {
    // Adds a watcher without removing earlier ones, so each call stacks another callback. The
    // lambda gets the whole text after every edit.
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
            afterTextChanged.invoke(p0.toString())
        }

    })
}

fun TabLayout.observe(tabPosition: (Int) -> Unit) {
    // Only a new selection fires. Reselecting the current tab does nothing.
    this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            tabPosition.invoke(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }

    })
}

fun TabLayout.observePosition(tabPosition: (Int) -> Unit) {
    // Behaves the same as TabLayout.observe.
    this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            tabPosition.invoke(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }

    })
}

/**
 * SRC_IN replaces the image's colors with the tint and keeps its alpha.
 */
fun ImageView.setImageTint(color: Int) = this.setColorFilter(
    ContextCompat.getColor(this.context, color),
    android.graphics.PorterDuff.Mode.SRC_IN
)

fun RecyclerView.observer(endHasReached: (Boolean) -> Unit) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Fires each time scrolling stops and the list cannot move further down, so repeated
            // flings at the end fire repeatedly. The value passed is always true.
            if (!recyclerView.canScrollVertically(1)
                && newState == RecyclerView.SCROLL_STATE_IDLE
            ) {
                endHasReached.invoke(true)
            }
        }
    })

}

fun View.enabled() {
    isEnabled = true
}

fun Spinner.observer(name: (Int) -> Unit) {
    // Replaces any existing selection listener and forwards only the position.
    this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parentView: AdapterView<*>?,
            selectedItemView: View?,
            position: Int,
            id: Long
        ) {
            name.invoke(position)
        }

        override fun onNothingSelected(parentView: AdapterView<*>?) {
        }

    }
}

fun <T> Spinner.setAdapter(list: List<T>, resourceID: Int) {
    // ArrayAdapter shows each item's toString in the given layout and uses the platform dropdown
    // layout for the open list.
    val arrayAdapter = android.widget.ArrayAdapter(
        context, resourceID,
        list
    )
    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    this.adapter = arrayAdapter
}

/**
 * The context must be an Activity or the cast throws. WRITE_SETTINGS is granted only on the system
 * settings screen, so a false result means that screen is open with request code 295, and its
 * outcome arrives in that Activity's onActivityResult.
 */
fun permissionCheck(context: Context): Boolean {
    var isGranted = true
    if (!Settings.System.canWrite(context)) {
        (context as Activity).startActivityForResult(
            Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.packageName)), 295
        )
        isGranted = false
    } else {
        isGranted = true
    }
    return isGranted
}

fun Fragment.getUDID(): String {
    // Returns Settings.Secure.ANDROID_ID read through the fragment's content resolver.
    return Settings.Secure.getString(
        this.context?.contentResolver,
        Settings.Secure.ANDROID_ID
    )
}


fun SeekBar.observer(progress: (Int) -> Unit) {
    this.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(
            seekBar: SeekBar?,
            progressValue: Int,
            fromUser: Boolean
        ) {
            // Reads seekBar.progress, which equals progressValue here. fromUser is not checked, so
            // changes made in code fire too.
            if (seekBar != null) {
                val currentProgress = seekBar.progress
                progress.invoke(currentProgress)
            }

        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    })
}

/**
 * Parses both times as HH:mm:ss and integer-divides the millisecond difference by 86,400,000 to
 * get whole days. Example: 08:00:00 to 20:00:00 is 43,200,000 ms, which gives 0.
 */
fun String.durationMinutBetween(endTime: String): Long {
    val simpleDateFormat = SimpleDateFormat("HH:mm:ss")
    val firstTime = simpleDateFormat.parse(this)
    val secondTime = simpleDateFormat.parse(endTime)
    val difference = secondTime.time - firstTime.time //expect result in millisecond
    val days = difference / (1000 * 60 * 60 * 24) //convert into days
    return days
}

@SuppressLint("PackageManagerGetSignatures")
fun Activity.generate(key: String = "SHA256"){
    try {
        val info = packageManager.getPackageInfo(
            "com.albefen.face.screen.photo.faceprojectoreditor",
            PackageManager.GET_SIGNATURES
        )
        for (signature in info.signatures) {
            // A digest is built per signing signature, by default SHA256.
            val md = MessageDigest.getInstance(key)
            md.update(signature.toByteArray())
            val sig = md.digest()
            for (element in sig) {
                // Masking with 0xFF turns a negative byte into 0..255, so byte -1 becomes "ff"
                // rather than a sign-extended value.
                val hex = Integer.toHexString(0xFF and element.toInt())
                if (hex.length == 1) {
                }
            }
        }
    } catch (e: Exception) {
    }
}

fun calculatePercentage(value: Double, total: Double): Int {

    // Conversion truncates, so 45 of 60 gives 75 and 1 of 3 gives 33. A total of 0 gives Infinity
    // or NaN, which toInt turns into Int.MAX_VALUE or 0.
    return (value * 100 / total).toInt();
}

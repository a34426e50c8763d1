/*
 * Kotlin extension helpers for Android views, plus a few small utilities. They inflate layouts,
 * resolve a content Uri to a file path through MediaStore, combine nullable values into pairs and
 * triples, hide the keyboard, loop a text animation and round image corners. The functions share
 * no state, and the JvmName annotation lets Java call them as static methods of ViewUtils.
 */
@file:JvmName("ViewUtils")

package com.midevio.worker.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.graphics.Paint
import android.net.Uri
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView

/**
 * JvmOverloads lets Java callers omit attachToRoot, which defaults to false, while the parent
 * still supplies the inflated view's layout params.
 */
@JvmOverloads
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

/**
 * Returns null when the query gives no cursor or an empty one, and the finally block closes the
 * cursor even on that early return. getColumnIndexOrThrow throws if the DATA column is absent.
 */
fun Activity.getRealPathFromUri(contentUri: Uri): String? {
    var cursor: Cursor? = null
    return try {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        cursor = contentResolver.query(contentUri, proj, null, null, null)
        val column_index = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        if (cursor?.moveToFirst() != true) return null
        column_index?.let { cursor?.getString(it) }
    } finally {
        cursor?.close()
    }
}

/**
 * NONE skips locking, so the value must only be read from one thread.
 */
fun <T> lazyFast(operation: () -> T) = lazy(LazyThreadSafetyMode.NONE) { operation() }

fun TextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/**
 * Spreads the pair into two arguments, for example (2 to 3).let { a, b -> a * b } gives 6.
 */
fun <P1, P2, R> Pair<P1, P2>.let(f: (P1, P2) -> R): R = f(first, second)

fun <P1, P2, P3, R> Triple<P1, P2, P3>.let(f: (P1, P2, P3) -> R): R =
    f(first, second, third)

/**
 * The elvis returns inside the arguments stop construction early, so 1 and null yields null and 1
 * and 2 yields Pair(1, 2).
 */
infix fun <A, B> A?.and(that: B?): Pair<A, B>? {
    return Pair(
    this ?: return null,
    that ?: return null
)
}

/**
 * Chains with and, so a and b third c is non-null only when all three values are non-null.
 */
infix fun <P1, P2, P3> Pair<P1, P2>?.third(third: P3?): Triple<P1, P2, P3>? {
    val (first, second) = this ?: return null
    return Triple(first, second, third ?: return null)
}

val RecyclerView.ViewHolder.context: Context get() = itemView.context

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    })
}

/**
 * Returns false when no view has focus, otherwise the result that hideSoftInputFromWindow reports.
 */
fun Activity.hideKeyboard(): Boolean {
    val view = currentFocus
    return view?.let {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    } ?: false
}


/**
 * The text slides in from the left edge and fades in over 1500 ms. After a 1500 ms delay, it
 * slides out to the right and fades over 200 ms.
 */
fun TextView.animateTexts(texts: Array<String>): AnimatorSet? {
    if (texts.isEmpty()) {
        return null
    }
    var index = 0
    val width = context.resources.displayMetrics.widthPixels
    val set = AnimatorSet()
    text = texts[index]
    set.play(
        ObjectAnimator.ofFloat(
            this,
            View.TRANSLATION_X,
            -width.toFloat(),
            0f
        ).setDuration(1500)
    ).with(
        ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).setDuration(1500)
    ).before(
        ObjectAnimator.ofFloat(
            this,
            View.TRANSLATION_X,
            0f,
            width.toFloat()
        ).setDuration(200).apply { startDelay = 1500 }
    ).before(
        ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).setDuration(200)
            .apply { startDelay = 1500 }
    )
    // Cancel also fires onAnimationEnd, so the flag stops the restart. onAnimationStart clears the
    // flag so a later start loops again.
    set.addListener(object : Animator.AnimatorListener {
        private var cancelled = false

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // When animation ends, show the next text and start again
            if (cancelled) return
            // With three texts, index goes 1, 2, 3, and modulo shows texts 1, 2, 0.
            text = texts[++index % texts.size]
            animation.start()
        }

        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
        }

        override fun onAnimationStart(animation: Animator) {
            cancelled = false
        }
    })
    set.start()

    return set
}

fun ShapeableImageView.roundImageView(radius: Float) {
    val builder = this.shapeAppearanceModel.toBuilder()
    // Corner family 0 is rounded, and the bottom corners keep the existing model's shape.
    builder.setTopLeftCorner(0, radius)
    builder.setTopRightCorner(0, radius)
    this.shapeAppearanceModel = builder.build()
}

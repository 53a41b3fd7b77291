/*
 * A Kotlin facade over the Java *ExtKt helpers: every function only forwards its receiver and
 * arguments, so results and null handling are those helpers'. The file JVM name makes Java see
 * these as static methods of ExtFacades.
 */
@file:JvmName("ExtFacades")

package com.garveria.czi.common.ext

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment

// Kotlin callers import the *ExtKt helpers (written in Java) as top-level or extension functions:
// these forward to them. The plain forms carry their own JVM names so they do not clash with the
// extension forms.

fun Activity.showShortToast(str: String?) = ToastExtKt.showShortToast(this, str)
fun Fragment.showShortToast(str: String?) = ToastExtKt.showShortToast(this, str)
fun Activity.showSuccessToast(str: String?) = ToastExtKt.showSuccessToast(this, str)
fun Fragment.showSuccessToast(str: String?) = ToastExtKt.showSuccessToast(this, str)
fun Activity.showWarnToast(str: String?) = ToastExtKt.showWarnToast(this, str)
fun Fragment.showWarnToast(str: String?) = ToastExtKt.showWarnToast(this, str)

/**
 * Without the rename, Fragment.showShortToast(str) and showShortToast(fragment, str) would both
 * compile to showShortToast(Fragment, String); the Activity and Fragment overloads can share the
 * new name because their parameter types differ.
 */
@JvmName("showShortToastOf") fun showShortToast(activity: Activity, str: String?) = ToastExtKt.showShortToast(activity, str)
@JvmName("showShortToastOf") fun showShortToast(fragment: Fragment, str: String?) = ToastExtKt.showShortToast(fragment, str)
@JvmName("showSuccessToastOf") fun showSuccessToast(activity: Activity, str: String?) = ToastExtKt.showSuccessToast(activity, str)
@JvmName("showSuccessToastOf") fun showSuccessToast(fragment: Fragment, str: String?) = ToastExtKt.showSuccessToast(fragment, str)
@JvmName("showWarnToastOf") fun showWarnToast(activity: Activity, str: String?) = ToastExtKt.showWarnToast(activity, str)
@JvmName("showWarnToastOf") fun showWarnToast(fragment: Fragment, str: String?) = ToastExtKt.showWarnToast(fragment, str)

fun Fragment.dpToPx(value: Int) = DpiExtKt.dpToPx(this, value)
fun View.dpToPx(value: Int) = DpiExtKt.dpToPx(this, value)
/**
 * Only the Fragment form has a plain counterpart; View callers use the extension.
 */
@JvmName("dpToPxOf") fun dpToPx(fragment: Fragment, value: Int) = DpiExtKt.dpToPx(fragment, value)

/**
 * The vararg arrives as an Array<String> and is passed on as that array, not spread.
 */
fun Activity.hasPermissions(vararg permissions: String) = PermissionExtKt.hasPermissions(this, permissions)
fun Fragment.hasPermissions(vararg permissions: String) = PermissionExtKt.hasPermissions(this, permissions)

/**
 * Both string helpers return the helper's result unchanged.
 */
fun String.toCommandByteArray(): ByteArray = StringExtKt.toCommandByteArray(this)
fun String.updateFileNameExtension(newExtension: String): String = StringExtKt.updateFileNameExtension(this, newExtension)

fun Byte.wrapInt() = NumberExtKt.wrapInt(this)
/**
 * The Int and Long overloads resolve by receiver type, so 1.toByteArray() and 1L.toByteArray()
 * reach different helper overloads.
 */
fun Int.toByteArray(): ByteArray = NumberExtKt.toByteArray(this)
fun Long.toByteArray(): ByteArray = NumberExtKt.toByteArray(this)
/**
 * Reverses the byte array back through NumberExtKt.toLong.
 */
fun ByteArray.toLong() = NumberExtKt.toLong(this)
